/*
 * Binds the starline play layout to its LinearLayout root and nine children: back and place
 * buttons, a horizontal filter strip, a numbers RecyclerView and four text views. Inflation
 * through either overload leads into bind, which finds each child once in field order and stops at
 * the first one missing. The result only holds references; filling the filter row or the list is
 * left to the caller.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_starline_play. The starline play screen.
 */
public final class ActivityStarlinePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPlace;

  /**
   * filterRow and filterScroll are looked up by separate ids, so each is reachable directly
   * without walking the other's children.
   */
  @NonNull
  public final LinearLayout filterRow;

  @NonNull
  public final HorizontalScrollView filterScroll;

  /**
   * No adapter or layout manager is set here; the caller provides both.
   */
  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final TextView tvBal;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvTitle;

  /**
   * Ten parameters, root first and then the fields in declaration order; reached only from bind
   * once all nine lookups succeed.
   */
  private ActivityStarlinePlayBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnPlace, @NonNull LinearLayout filterRow,
      @NonNull HorizontalScrollView filterScroll, @NonNull RecyclerView rvNumbers,
      @NonNull TextView tvBal, @NonNull TextView tvHint, @NonNull TextView tvMarket,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPlace = btnPlace;
    this.filterRow = filterRow;
    this.filterScroll = filterScroll;
    this.rvNumbers = rvNumbers;
    this.tvBal = tvBal;
    this.tvHint = tvHint;
    this.tvMarket = tvMarket;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarlinePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlinePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The false flag keeps the inflater from attaching,
    // and addView below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_starline_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarlinePlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPlace;
      Button btnPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnPlace == null) {
        break missingId;
      }

      id = R.id.filterRow;
      LinearLayout filterRow = ViewBindings.findChildViewById(rootView, id);
      if (filterRow == null) {
        break missingId;
      }

      id = R.id.filterScroll;
      // The found view is cast to HorizontalScrollView at this assignment, so another view class
      // under filterScroll throws ClassCastException.
      HorizontalScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.rvNumbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      id = R.id.tvBal;
      TextView tvBal = ViewBindings.findChildViewById(rootView, id);
      if (tvBal == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMarket;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a LinearLayout throws here, after all
      // children were found.
      return new ActivityStarlinePlayBinding((LinearLayout) rootView, btnBack, btnPlace, filterRow,
          filterScroll, rvNumbers, tvBal, tvHint, tvMarket, tvTitle);
    }
    // If only rvNumbers and tvTitle were missing, the lookup stops at rvNumbers and the message
    // names it alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
