/*
 * Binds one passbook row with four text views for amount, description, kind and time. bind looks
 * them up in that order and either builds the binding or throws naming the first missing id. A
 * LinearLayout root is required, and getRoot returns it as that type.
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
 * Binding for R.layout.item_passbook_tx. One passbook row.
 */
public final class ItemPassbookTxBinding implements ViewBinding {
  /**
   * Root of the row; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so each field here has been checked by bind.
   */
  private ItemPassbookTxBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvDesc, @NonNull TextView tvKind, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvKind = tvKind;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassbookTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. When attachToParent is true, it
   * must be non-null for addView.
   */
  @NonNull
  public static ItemPassbookTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_passbook_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassbookTxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both tvDesc and tvTime are absent, the block exits at tvDesc and that is the only id
    // reported.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvKind;
      TextView tvKind = ViewBindings.findChildViewById(rootView, id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast happens after the four lookups; a non-LinearLayout root throws
      // ClassCastException.
      return new ItemPassbookTxBinding((LinearLayout) rootView, tvAmount, tvDesc, tvKind, tvTime);
    }
    // Looks up the package:id/entry name for the failing id so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
