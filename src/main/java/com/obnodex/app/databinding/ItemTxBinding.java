/*
 * Holds typed references to every view of one statement row: three body containers for bet, win
 * and generic content, plus shared amount, balance, date and description fields. inflate loads
 * R.layout.item_tx without attaching it during inflation, optionally adds it to the parent, then
 * calls bind. bind looks up each child by id in a fixed order and constructs the binding only once
 * all are found. The binding sets no text or visibility; callers fill the fields afterward.
 * Because bind only reads the view tree, it can be called on any existing row root.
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
 * Binding for R.layout.item_tx. One wallet statement row.
 */
public final class ItemTxBinding implements ViewBinding {
  /**
   * The row's top-level LinearLayout, returned by getRoot for placing the row in a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutBetBody, layoutGenericBody and layoutWinBody are all required, so every inflated row
   * must contain all three containers whatever the caller later does with them; bind fails on the
   * first one absent.
   */
  @NonNull
  public final LinearLayout layoutBetBody;

  @NonNull
  public final LinearLayout layoutGenericBody;

  @NonNull
  public final LinearLayout layoutWinBody;

  @NonNull
  public final TextView tvBetGame;

  @NonNull
  public final TextView tvBetGameType;

  @NonNull
  public final TextView tvBetMarket;

  @NonNull
  public final TextView tvBetPlay;

  @NonNull
  public final TextView tvCurrentBal;

  @NonNull
  public final TextView tvPrevBal;

  @NonNull
  public final TextView tvTxAction;

  /**
   * tvTxAmount and tvTxAmountFormatted are separate views; the binding keeps both and leaves their
   * contents to the caller.
   */
  @NonNull
  public final TextView tvTxAmount;

  @NonNull
  public final TextView tvTxAmountFormatted;

  @NonNull
  public final TextView tvTxDate;

  @NonNull
  public final TextView tvTxDesc;

  @NonNull
  public final TextView tvWinBidAmount;

  @NonNull
  public final TextView tvWinBidPlay;

  @NonNull
  public final TextView tvWinGame;

  @NonNull
  public final TextView tvWinGameType;

  @NonNull
  public final TextView tvWinMarket;

  @NonNull
  public final TextView tvWinPlayDate;

  /**
   * Private, so instances come only from bind, which checks each child for null before calling it.
   */
  private ItemTxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBetBody,
      @NonNull LinearLayout layoutGenericBody, @NonNull LinearLayout layoutWinBody,
      @NonNull TextView tvBetGame, @NonNull TextView tvBetGameType, @NonNull TextView tvBetMarket,
      @NonNull TextView tvBetPlay, @NonNull TextView tvCurrentBal, @NonNull TextView tvPrevBal,
      @NonNull TextView tvTxAction, @NonNull TextView tvTxAmount,
      @NonNull TextView tvTxAmountFormatted, @NonNull TextView tvTxDate,
      @NonNull TextView tvTxDesc, @NonNull TextView tvWinBidAmount, @NonNull TextView tvWinBidPlay,
      @NonNull TextView tvWinGame, @NonNull TextView tvWinGameType, @NonNull TextView tvWinMarket,
      @NonNull TextView tvWinPlayDate) {
    this.rootView = rootView;
    this.layoutBetBody = layoutBetBody;
    this.layoutGenericBody = layoutGenericBody;
    this.layoutWinBody = layoutWinBody;
    this.tvBetGame = tvBetGame;
    this.tvBetGameType = tvBetGameType;
    this.tvBetMarket = tvBetMarket;
    this.tvBetPlay = tvBetPlay;
    this.tvCurrentBal = tvCurrentBal;
    this.tvPrevBal = tvPrevBal;
    this.tvTxAction = tvTxAction;
    this.tvTxAmount = tvTxAmount;
    this.tvTxAmountFormatted = tvTxAmountFormatted;
    this.tvTxDate = tvTxDate;
    this.tvTxDesc = tvTxDesc;
    this.tvWinBidAmount = tvWinBidAmount;
    this.tvWinBidPlay = tvWinBidPlay;
    this.tvWinGame = tvWinGame;
    this.tvWinGameType = tvWinGameType;
    this.tvWinMarket = tvWinMarket;
    this.tvWinPlayDate = tvWinPlayDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is inflated without layout
    // params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the parent's
    // type; the manual addView below then attaches only on request. Calling with attachToParent
    // true and a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view that was not
    // found, and the return inside the block is the only success exit. Example: if tvBetMarket and
    // tvWinMarket are both missing, the break happens at tvBetMarket, so the exception names that
    // id and tvWinMarket is never searched.
    missingId: {
      id = R.id.layoutBetBody;
      LinearLayout layoutBetBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetBody == null) {
        break missingId;
      }

      id = R.id.layoutGenericBody;
      LinearLayout layoutGenericBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenericBody == null) {
        break missingId;
      }

      id = R.id.layoutWinBody;
      LinearLayout layoutWinBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinBody == null) {
        break missingId;
      }

      id = R.id.tvBetGame;
      TextView tvBetGame = ViewBindings.findChildViewById(rootView, id);
      if (tvBetGame == null) {
        break missingId;
      }

      id = R.id.tvBetGameType;
      TextView tvBetGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvBetGameType == null) {
        break missingId;
      }

      id = R.id.tvBetMarket;
      TextView tvBetMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBetMarket == null) {
        break missingId;
      }

      id = R.id.tvBetPlay;
      TextView tvBetPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvBetPlay == null) {
        break missingId;
      }

      id = R.id.tvCurrentBal;
      TextView tvCurrentBal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBal == null) {
        break missingId;
      }

      id = R.id.tvPrevBal;
      TextView tvPrevBal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevBal == null) {
        break missingId;
      }

      id = R.id.tvTxAction;
      TextView tvTxAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTxAction == null) {
        break missingId;
      }

      id = R.id.tvTxAmount;
      TextView tvTxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTxAmount == null) {
        break missingId;
      }

      id = R.id.tvTxAmountFormatted;
      TextView tvTxAmountFormatted = ViewBindings.findChildViewById(rootView, id);
      if (tvTxAmountFormatted == null) {
        break missingId;
      }

      id = R.id.tvTxDate;
      TextView tvTxDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTxDate == null) {
        break missingId;
      }

      id = R.id.tvTxDesc;
      TextView tvTxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTxDesc == null) {
        break missingId;
      }

      id = R.id.tvWinBidAmount;
      TextView tvWinBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWinBidAmount == null) {
        break missingId;
      }

      id = R.id.tvWinBidPlay;
      TextView tvWinBidPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvWinBidPlay == null) {
        break missingId;
      }

      id = R.id.tvWinGame;
      TextView tvWinGame = ViewBindings.findChildViewById(rootView, id);
      if (tvWinGame == null) {
        break missingId;
      }

      id = R.id.tvWinGameType;
      TextView tvWinGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvWinGameType == null) {
        break missingId;
      }

      id = R.id.tvWinMarket;
      TextView tvWinMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvWinMarket == null) {
        break missingId;
      }

      id = R.id.tvWinPlayDate;
      TextView tvWinPlayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinPlayDate == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if item_tx's root is not a LinearLayout. Arguments
      // must follow the constructor order exactly, because many parameters share the TextView type
      // and a swap would still compile.
      return new ItemTxBinding((LinearLayout) rootView, layoutBetBody, layoutGenericBody,
          layoutWinBody, tvBetGame, tvBetGameType, tvBetMarket, tvBetPlay, tvCurrentBal, tvPrevBal,
          tvTxAction, tvTxAmount, tvTxAmountFormatted, tvTxDate, tvTxDesc, tvWinBidAmount,
          tvWinBidPlay, tvWinGame, tvWinGameType, tvWinMarket, tvWinPlayDate);
    }
    // Reached only after a break. getResourceName gives the package:id/name form of the missing
    // id, and the NullPointerException carries it so the absent view is named in the crash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
