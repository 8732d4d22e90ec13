/*
 * Holds direct references to the views of the activity_jackpot_subgames layout so callers avoid
 * repeated id lookups. Callers get an instance from one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or they call bind on a root they already have. bind looks
 * up all seven ids under that root. It then either returns an instance with every field set or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_jackpot_subgames. The jackpot game types.
 */
public final class ActivityJackpotSubgamesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final TextView tvBal;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvOpenBadge;

  @NonNull
  public final TextView tvRightTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed the null
   * checks there first.
   */
  private ActivityJackpotSubgamesBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull RecyclerView rvTypes, @NonNull TextView tvBal, @NonNull TextView tvClosed,
      @NonNull TextView tvOpenBadge, @NonNull TextView tvRightTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvTypes = rvTypes;
    this.tvBal = tvBal;
    this.tvClosed = tvClosed;
    this.tvOpenBadge = tvOpenBadge;
    this.tvRightTime = tvRightTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJackpotSubgamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJackpotSubgamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater derive layout params without
    // attaching. The attach, when asked for, happens on the next line instead, and parent must
    // then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_jackpot_subgames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJackpotSubgamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order. If tvBal and tvTitle were both absent, id would hold
    // R.id.tvBal when the break fires, and only that name would be reported.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tvBal;
      TextView tvBal = ViewBindings.findChildViewById(rootView, id);
      if (tvBal == null) {
        break missingId;
      }

      id = R.id.tvClosed;
      TextView tvClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tvOpenBadge;
      TextView tvOpenBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBadge == null) {
        break missingId;
      }

      id = R.id.tvRightTime;
      TextView tvRightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, even after all seven
      // lookups succeed.
      return new ActivityJackpotSubgamesBinding((LinearLayout) rootView, btnBack, rvTypes, tvBal,
          tvClosed, tvOpenBadge, tvRightTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
