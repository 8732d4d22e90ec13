/*
 * Maps the session picker dialog layout to typed references. These are an included close layout,
 * four AppCompatImageView icons, two LinearLayoutCompat containers, one LinearLayout row and five
 * TextViews. inflate builds R.layout.dialog_select_game_type and calls bind. bind requires all
 * thirteen children and wraps incClose in LayoutDialogCloseBinding before checking the rest. The
 * first id not found ends the search with a NullPointerException naming it, so bind never returns
 * a partly filled binding.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.dialog_select_game_type. The open/close session picker dialog.
 */
public final class DialogSelectGameTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutDialogCloseBinding incClose;

  @NonNull
  public final AppCompatImageView ivGameRunningClose;

  @NonNull
  public final AppCompatImageView ivGameRunningOpen;

  @NonNull
  public final AppCompatImageView ivGameStatusClose;

  @NonNull
  public final AppCompatImageView ivGameStatusOpen;

  @NonNull
  public final LinearLayout llMixBidTry;

  @NonNull
  public final LinearLayoutCompat llStartCloseGame;

  @NonNull
  public final LinearLayoutCompat llStartOpenGame;

  @NonNull
  public final TextView ProviderNameClose;

  @NonNull
  public final TextView ProviderNameOpen;

  @NonNull
  public final TextView tvCloseBidStatus;

  @NonNull
  public final TextView tvMixBidMessage;

  @NonNull
  public final TextView tvOpenBidStatus;

  private DialogSelectGameTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDialogCloseBinding incClose, @NonNull AppCompatImageView ivGameRunningClose,
      @NonNull AppCompatImageView ivGameRunningOpen, @NonNull AppCompatImageView ivGameStatusClose,
      @NonNull AppCompatImageView ivGameStatusOpen, @NonNull LinearLayout llMixBidTry,
      @NonNull LinearLayoutCompat llStartCloseGame, @NonNull LinearLayoutCompat llStartOpenGame,
      @NonNull TextView ProviderNameClose, @NonNull TextView ProviderNameOpen,
      @NonNull TextView tvCloseBidStatus, @NonNull TextView tvMixBidMessage,
      @NonNull TextView tvOpenBidStatus) {
    this.rootView = rootView;
    this.incClose = incClose;
    this.ivGameRunningClose = ivGameRunningClose;
    this.ivGameRunningOpen = ivGameRunningOpen;
    this.ivGameStatusClose = ivGameStatusClose;
    this.ivGameStatusOpen = ivGameStatusOpen;
    this.llMixBidTry = llMixBidTry;
    this.llStartCloseGame = llStartCloseGame;
    this.llStartOpenGame = llStartOpenGame;
    this.ProviderNameClose = ProviderNameClose;
    this.ProviderNameOpen = ProviderNameOpen;
    this.tvCloseBidStatus = tvCloseBidStatus;
    this.tvMixBidMessage = tvMixBidMessage;
    this.tvOpenBidStatus = tvOpenBidStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the dialog root detached and without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; any attaching happens by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGameTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.incClose;
      // The included close layout is checked first, so a missing incClose is reported before any
      // icon or label.
      View incClose = ViewBindings.findChildViewById(rootView, id);
      if (incClose == null) {
        break missingId;
      }
      // Wrapping happens at once, before the remaining twelve lookups run.
      LayoutDialogCloseBinding binding_incClose = LayoutDialogCloseBinding.bind(incClose);

      id = R.id.ivGameRunningClose;
      AppCompatImageView ivGameRunningClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGameRunningClose == null) {
        break missingId;
      }

      id = R.id.ivGameRunningOpen;
      AppCompatImageView ivGameRunningOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivGameRunningOpen == null) {
        break missingId;
      }

      id = R.id.ivGameStatusClose;
      AppCompatImageView ivGameStatusClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGameStatusClose == null) {
        break missingId;
      }

      id = R.id.ivGameStatusOpen;
      AppCompatImageView ivGameStatusOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivGameStatusOpen == null) {
        break missingId;
      }

      id = R.id.llMixBidTry;
      LinearLayout llMixBidTry = ViewBindings.findChildViewById(rootView, id);
      if (llMixBidTry == null) {
        break missingId;
      }

      id = R.id.llStartCloseGame;
      LinearLayoutCompat llStartCloseGame = ViewBindings.findChildViewById(rootView, id);
      if (llStartCloseGame == null) {
        break missingId;
      }

      id = R.id.llStartOpenGame;
      LinearLayoutCompat llStartOpenGame = ViewBindings.findChildViewById(rootView, id);
      if (llStartOpenGame == null) {
        break missingId;
      }

      id = R.id.ProviderNameClose;
      TextView ProviderNameClose = ViewBindings.findChildViewById(rootView, id);
      if (ProviderNameClose == null) {
        break missingId;
      }

      id = R.id.ProviderNameOpen;
      TextView ProviderNameOpen = ViewBindings.findChildViewById(rootView, id);
      if (ProviderNameOpen == null) {
        break missingId;
      }

      id = R.id.tvCloseBidStatus;
      TextView tvCloseBidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBidStatus == null) {
        break missingId;
      }

      id = R.id.tvMixBidMessage;
      TextView tvMixBidMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMixBidMessage == null) {
        break missingId;
      }

      id = R.id.tvOpenBidStatus;
      TextView tvOpenBidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBidStatus == null) {
        break missingId;
      }

      // All thirteen references are non-null here. Arguments must follow the constructor's
      // parameter order exactly: neighbouring parameters share a type, four image views and five
      // TextViews, so a swap would still compile and silently misbind.
      return new DialogSelectGameTypeBinding((LinearLayout) rootView, binding_incClose,
          ivGameRunningClose, ivGameRunningOpen, ivGameStatusClose, ivGameStatusOpen, llMixBidTry,
          llStartCloseGame, llStartOpenGame, ProviderNameClose, ProviderNameOpen, tvCloseBidStatus,
          tvMixBidMessage, tvOpenBidStatus);
    }
    // Example: incClose and the four icons present but llMixBidTry absent leaves id at
    // R.id.llMixBidTry when the break fires, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
