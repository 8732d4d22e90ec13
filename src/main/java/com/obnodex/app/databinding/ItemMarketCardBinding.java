/*
 * Binds the market card shown on the home tab to typed fields for its buttons, labels and times.
 * The root is a MaterialCardView, and the cardRoot field is that same object, not a child found by
 * id. bind looks up eleven children in field order, then casts the root twice to fill both
 * rootView and cardRoot. If any child is absent it throws naming the first missing id, so the card
 * never holds a null view.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import com.obnodex.app.R;

/**
 * Binding for R.layout.item_market_card. One market card on the home tab.
 */
public final class ItemMarketCardBinding implements ViewBinding {
  /**
   * The same MaterialCardView as cardRoot; getRoot returns it typed as a card, so callers can use
   * card methods without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Chart, locked and play are three separate required buttons, and bind throws if any one is
   * absent.
   */
  @NonNull
  public final Button btnChart;

  @NonNull
  public final Button btnLocked;

  @NonNull
  public final Button btnPlay;

  /**
   * Not searched for by id: bind passes the root itself here, so changing cardRoot's styling
   * changes the whole card returned by getRoot.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final TextView tvClosedLabel;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvResultDisplay;

  @NonNull
  public final TextView tvStatusBadge;

  @NonNull
  public final TextView tvTiming;

  /**
   * Takes thirteen views, with rootView and cardRoot bound to the same object.
   */
  private ItemMarketCardBinding(@NonNull MaterialCardView rootView, @NonNull Button btnChart,
      @NonNull Button btnLocked, @NonNull Button btnPlay, @NonNull MaterialCardView cardRoot,
      @NonNull TextView tvClosedLabel, @NonNull TextView tvCloseTime, @NonNull TextView tvInitials,
      @NonNull TextView tvMarketName, @NonNull TextView tvOpenTime,
      @NonNull TextView tvResultDisplay, @NonNull TextView tvStatusBadge,
      @NonNull TextView tvTiming) {
    this.rootView = rootView;
    this.btnChart = btnChart;
    this.btnLocked = btnLocked;
    this.btnPlay = btnPlay;
    this.cardRoot = cardRoot;
    this.tvClosedLabel = tvClosedLabel;
    this.tvCloseTime = tvCloseTime;
    this.tvInitials = tvInitials;
    this.tvMarketName = tvMarketName;
    this.tvOpenTime = tvOpenTime;
    this.tvResultDisplay = tvResultDisplay;
    this.tvStatusBadge = tvStatusBadge;
    this.tvTiming = tvTiming;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params. Attaching happens through addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemMarketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order but skip cardRoot, which is the root itself. A card missing
    // tvOpenTime still has its first seven views found before the exit, and only tvOpenTime is
    // named.
    missingId: {
      id = R.id.btnChart;
      Button btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      id = R.id.btnLocked;
      Button btnLocked = ViewBindings.findChildViewById(rootView, id);
      if (btnLocked == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.tvClosedLabel;
      TextView tvClosedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedLabel == null) {
        break missingId;
      }

      id = R.id.tvCloseTime;
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvMarketName;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvResultDisplay;
      TextView tvResultDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDisplay == null) {
        break missingId;
      }

      id = R.id.tvStatusBadge;
      TextView tvStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBadge == null) {
        break missingId;
      }

      // tvTiming is the last lookup; reaching the return means all eleven children were found.
      id = R.id.tvTiming;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      // The same cast is done twice so both rootView and cardRoot get the root. A root of another
      // type throws ClassCastException before either assignment.
      return new ItemMarketCardBinding((MaterialCardView) rootView, btnChart, btnLocked, btnPlay,
          (MaterialCardView) rootView, tvClosedLabel, tvCloseTime, tvInitials, tvMarketName,
          tvOpenTime, tvResultDisplay, tvStatusBadge, tvTiming);
    }
    // Converts the failing int id, such as the one for btnPlay, into a package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
