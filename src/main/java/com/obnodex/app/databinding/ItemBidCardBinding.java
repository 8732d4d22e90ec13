/*
 * Holds typed references to the eight text views of the bid card layout, so a caller can fill in
 * one bid without looking up views again. Both inflate overloads end in bind, and a caller that
 * already has an inflated view can call bind directly. bind looks up each child id in a fixed
 * order and either builds an instance with all eight views or throws with the name of the first id
 * it could not find. Because of this, an instance never holds a null view.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.item_bid_card. One bid in the bid history.
 */
public final class ItemBidCardBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot so a list or parent can attach or reuse the whole
   * row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalAfter;

  @NonNull
  public final TextView tvBalBefore;

  @NonNull
  public final TextView tvBidDate;

  @NonNull
  public final TextView tvBidStatus;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvDigit;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvPoints;

  /**
   * Private, so instances come only from bind, which has already checked that each view exists.
   */
  private ItemBidCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalAfter,
      @NonNull TextView tvBalBefore, @NonNull TextView tvBidDate, @NonNull TextView tvBidStatus,
      @NonNull TextView tvCardTitle, @NonNull TextView tvDigit, @NonNull TextView tvGameType,
      @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.tvBalAfter = tvBalAfter;
    this.tvBalBefore = tvBalBefore;
    this.tvBidDate = tvBidDate;
    this.tvBidStatus = tvBidStatus;
    this.tvCardTitle = tvCardTitle;
    this.tvDigit = tvDigit;
    this.tvGameType = tvGameType;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params for the root, and
   * attaching is left to addView. If attachToParent is true, parent must not be null, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ItemBidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order. If both tvBidDate and tvPoints are absent, id holds
    // R.id.tvBidDate when the block is left, and only that name reaches the message.
    missingId: {
      id = R.id.tvBalAfter;
      TextView tvBalAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvBalAfter == null) {
        break missingId;
      }

      id = R.id.tvBalBefore;
      TextView tvBalBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBalBefore == null) {
        break missingId;
      }

      id = R.id.tvBidDate;
      TextView tvBidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBidDate == null) {
        break missingId;
      }

      id = R.id.tvBidStatus;
      TextView tvBidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBidStatus == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvDigit;
      TextView tvDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemBidCardBinding((LinearLayout) rootView, tvBalAfter, tvBalBefore, tvBidDate,
          tvBidStatus, tvCardTitle, tvDigit, tvGameType, tvPoints);
    }
    // Turns the int id into a readable name of the form package:id/entry, for example one ending
    // in id/tvBidStatus when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
