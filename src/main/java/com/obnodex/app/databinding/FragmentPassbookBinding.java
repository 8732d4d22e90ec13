/*
 * Binds the passbook tab layout to typed references: two Buttons, btnDate, five chip TextViews,
 * emptyBox, a search EditText, the rvTx RecyclerView, a SwipeRefreshLayout and three more
 * TextViews. inflate builds R.layout.fragment_passbook and calls bind, which requires all fifteen
 * children in field order. bind throws NullPointerException naming the first missing id. Unlike
 * the home and videos bindings, no child here is an included layout, so every field is a plain
 * view.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.fragment_passbook. The passbook tab: one day of transactions with filters.
 */
public final class FragmentPassbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout btnDate;

  @NonNull
  public final Button btnStatement;

  @NonNull
  public final TextView chipAll;

  @NonNull
  public final TextView chipDeposits;

  @NonNull
  public final TextView chipGali;

  @NonNull
  public final TextView chipGames;

  @NonNull
  public final TextView chipWithdrawals;

  @NonNull
  public final LinearLayout emptyBox;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvTx;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayLabel;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPassbookBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull LinearLayout btnDate, @NonNull Button btnStatement, @NonNull TextView chipAll,
      @NonNull TextView chipDeposits, @NonNull TextView chipGali, @NonNull TextView chipGames,
      @NonNull TextView chipWithdrawals, @NonNull LinearLayout emptyBox,
      @NonNull EditText etSearch, @NonNull RecyclerView rvTx,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvDate,
      @NonNull TextView tvDayLabel, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDate = btnDate;
    this.btnStatement = btnStatement;
    this.chipAll = chipAll;
    this.chipDeposits = chipDeposits;
    this.chipGali = chipGali;
    this.chipGames = chipGames;
    this.chipWithdrawals = chipWithdrawals;
    this.emptyBox = emptyBox;
    this.etSearch = etSearch;
    this.rvTx = rvTx;
    this.swipeRefresh = swipeRefresh;
    this.tvDate = tvDate;
    this.tvDayLabel = tvDayLabel;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is left detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; parent, when given, supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_passbook, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassbookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDate;
      // If the layout uses another view class for this id, the result of findChildViewById fails
      // with ClassCastException on this assignment rather than reporting a missing view.
      LinearLayout btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnStatement;
      Button btnStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnStatement == null) {
        break missingId;
      }

      id = R.id.chipAll;
      TextView chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipDeposits;
      TextView chipDeposits = ViewBindings.findChildViewById(rootView, id);
      if (chipDeposits == null) {
        break missingId;
      }

      id = R.id.chipGali;
      TextView chipGali = ViewBindings.findChildViewById(rootView, id);
      if (chipGali == null) {
        break missingId;
      }

      id = R.id.chipGames;
      TextView chipGames = ViewBindings.findChildViewById(rootView, id);
      if (chipGames == null) {
        break missingId;
      }

      id = R.id.chipWithdrawals;
      TextView chipWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (chipWithdrawals == null) {
        break missingId;
      }

      id = R.id.emptyBox;
      LinearLayout emptyBox = ViewBindings.findChildViewById(rootView, id);
      if (emptyBox == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvTx;
      RecyclerView rvTx = ViewBindings.findChildViewById(rootView, id);
      if (rvTx == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDayLabel;
      TextView tvDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLabel == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All fifteen references are non-null here. Argument order must match the constructor
      // exactly, since seven TextViews sit among the parameters and a swap would still compile.
      return new FragmentPassbookBinding((LinearLayout) rootView, btnBack, btnDate, btnStatement,
          chipAll, chipDeposits, chipGali, chipGames, chipWithdrawals, emptyBox, etSearch, rvTx,
          swipeRefresh, tvDate, tvDayLabel, tvEmpty);
    }
    // Example: btnBack through chipDeposits found and chipGali absent leaves id at R.id.chipGali
    // when the break fires, so that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
