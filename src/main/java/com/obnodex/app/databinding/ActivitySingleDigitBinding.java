/*
 * Binds the single digit layout to seventeen typed child references plus its LinearLayout root.
 * These cover the header buttons, the balance and title texts, a digit RecyclerView, the bulk
 * entry controls and the bid summary. Callers inflate through an overload or pass an existing tree
 * to bind. Either way, bind looks up every child once, in declaration order, and constructs the
 * object only when all are found. The object holds only these references and sets no state on
 * them.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_single_digit. The single digit play screen (normal and bulk).
 */
public final class ActivitySingleDigitBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout only; its own children are not looked up here.
   */
  @NonNull
  public final LinearLayout boxBids;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageButton btnBell;

  @NonNull
  public final Button btnPlace;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final LinearLayout bulkDigitRow;

  @NonNull
  public final EditText etBulkAmount;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; the caller must supply both
   * before it can show items.
   */
  @NonNull
  public final RecyclerView rvDigits;

  @NonNull
  public final TextView tvBal;

  @NonNull
  public final TextView tvBidsList;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvModeHint;

  @NonNull
  public final TextView tvSessionBadge;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTotal;

  /**
   * Eighteen parameters, root first and then the fields in order; only bind calls this, so none of
   * them can be null.
   */
  private ActivitySingleDigitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxBids,
      @NonNull Button btnBack, @NonNull ImageButton btnBell, @NonNull Button btnPlace,
      @NonNull ImageButton btnRefresh, @NonNull Button btnSelectAll,
      @NonNull LinearLayout bulkDigitRow, @NonNull EditText etBulkAmount,
      @NonNull RecyclerView rvDigits, @NonNull TextView tvBal, @NonNull TextView tvBidsList,
      @NonNull TextView tvGameTitle, @NonNull TextView tvMarket, @NonNull TextView tvModeHint,
      @NonNull TextView tvSessionBadge, @NonNull TextView tvSub, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.boxBids = boxBids;
    this.btnBack = btnBack;
    this.btnBell = btnBell;
    this.btnPlace = btnPlace;
    this.btnRefresh = btnRefresh;
    this.btnSelectAll = btnSelectAll;
    this.bulkDigitRow = bulkDigitRow;
    this.etBulkAmount = etBulkAmount;
    this.rvDigits = rvDigits;
    this.tvBal = tvBal;
    this.tvBidsList = tvBidsList;
    this.tvGameTitle = tvGameTitle;
    this.tvMarket = tvMarket;
    this.tvModeHint = tvModeHint;
    this.tvSessionBadge = tvSessionBadge;
    this.tvSub = tvSub;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleDigitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; passing false here and calling addView afterwards
    // keeps attaching under this class's control.
    View root = inflater.inflate(R.layout.activity_single_digit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleDigitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup assigns id first, so a break always leaves id set to the view that was not
      // found.
      id = R.id.boxBids;
      LinearLayout boxBids = ViewBindings.findChildViewById(rootView, id);
      if (boxBids == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBell;
      // btnBell and btnRefresh are typed as ImageButton while the other buttons are Button. A view
      // of a different class under either id makes this assignment throw ClassCastException.
      ImageButton btnBell = ViewBindings.findChildViewById(rootView, id);
      if (btnBell == null) {
        break missingId;
      }

      id = R.id.btnPlace;
      Button btnPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnPlace == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      Button btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.bulkDigitRow;
      LinearLayout bulkDigitRow = ViewBindings.findChildViewById(rootView, id);
      if (bulkDigitRow == null) {
        break missingId;
      }

      id = R.id.etBulkAmount;
      EditText etBulkAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBulkAmount == null) {
        break missingId;
      }

      id = R.id.rvDigits;
      RecyclerView rvDigits = ViewBindings.findChildViewById(rootView, id);
      if (rvDigits == null) {
        break missingId;
      }

      id = R.id.tvBal;
      TextView tvBal = ViewBindings.findChildViewById(rootView, id);
      if (tvBal == null) {
        break missingId;
      }

      id = R.id.tvBidsList;
      TextView tvBidsList = ViewBindings.findChildViewById(rootView, id);
      if (tvBidsList == null) {
        break missingId;
      }

      id = R.id.tvGameTitle;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tvMarket;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tvModeHint;
      TextView tvModeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvModeHint == null) {
        break missingId;
      }

      id = R.id.tvSessionBadge;
      TextView tvSessionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionBadge == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // all children were found.
      return new ActivitySingleDigitBinding((LinearLayout) rootView, boxBids, btnBack, btnBell,
          btnPlace, btnRefresh, btnSelectAll, bulkDigitRow, etBulkAmount, rvDigits, tvBal,
          tvBidsList, tvGameTitle, tvMarket, tvModeHint, tvSessionBadge, tvSub, tvTotal);
    }
    // With sixteen views present and only tvTotal missing, all sixteen are found first and the
    // message then names tvTotal's resource. A missing boxBids stops the search at the first step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
