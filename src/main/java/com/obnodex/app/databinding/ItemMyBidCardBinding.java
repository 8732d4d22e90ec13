/*
 * Binds one card of the my bids tab: six text views for amount, game type, market, number, session
 * and time. bind resolves them in that order and throws with the first absent id, so an instance
 * never has a null view. Callers fill the card through these fields and attach it through getRoot.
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
 * Binding for R.layout.item_my_bid_card. One card of the my bids tab.
 */
public final class ItemMyBidCardBinding implements ViewBinding {
  /**
   * The LinearLayout that getRoot returns; list code attaches or reuses this view as the card.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  /**
   * Same field name as in the bid history card, but it refers to a view in a different layout.
   */
  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after each of the six lookups returned a view.
   */
  private ItemMyBidCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvGameType, @NonNull TextView tvMarket, @NonNull TextView tvNumber,
      @NonNull TextView tvSession, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvGameType = tvGameType;
    this.tvMarket = tvMarket;
    this.tvNumber = tvNumber;
    this.tvSession = tvSession;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBidCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the caller decides. attachToParent true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemMyBidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_bid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBidCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With tvSession missing, the first four lookups succeed, id holds R.id.tvSession, and tvTime
    // is not searched.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvMarket;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to LinearLayout is the final check, done only when all six views are present.
      return new ItemMyBidCardBinding((LinearLayout) rootView, tvAmount, tvGameType, tvMarket,
          tvNumber, tvSession, tvTime);
    }
    // The exception names the view as package:id/entry, so the failing id can be read without
    // looking it up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
