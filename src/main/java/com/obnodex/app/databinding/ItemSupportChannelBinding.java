/*
 * Wraps one inflated support-channel row so callers reach its logo, chevron and two text views
 * through typed fields instead of repeated lookups. Both inflate overloads load
 * R.layout.item_support_channel without attaching it during inflation, then hand the root to bind.
 * bind finds each child by id and builds the instance, and it can also be called directly on a row
 * inflated elsewhere. A binding exists only when the root is a LinearLayout holding every required
 * child; otherwise bind throws before anything is returned.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.item_support_channel. One support channel row.
 */
public final class ItemSupportChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChannelChevron;

  @NonNull
  public final ImageView ivSupportChannelLogo;

  /**
   * Not looked up by id: bind passes the root view into this slot as well, so llChannel and
   * getRoot() are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final TextView tvSupportChannel;

  @NonNull
  public final TextView tvSupportChannelDesc;

  private ItemSupportChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChannelChevron, @NonNull ImageView ivSupportChannelLogo,
      @NonNull LinearLayout llChannel, @NonNull TextView tvSupportChannel,
      @NonNull TextView tvSupportChannelDesc) {
    this.rootView = rootView;
    this.ivChannelChevron = ivChannelChevron;
    this.ivSupportChannelLogo = ivSupportChannelLogo;
    this.llChannel = llChannel;
    this.tvSupportChannel = tvSupportChannel;
    this.tvSupportChannelDesc = tvSupportChannelDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterward only on request, so a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_support_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivChannelChevron;
      ImageView ivChannelChevron = ViewBindings.findChildViewById(rootView, id);
      // Checks run in this order, so if several views are absent the error names the first one
      // here. id is set before each lookup, so it still holds the failing id after the break.
      if (ivChannelChevron == null) {
        break missingId;
      }

      id = R.id.ivSupportChannelLogo;
      ImageView ivSupportChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportChannelLogo == null) {
        break missingId;
      }

      id = R.id.tvSupportChannel;
      TextView tvSupportChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportChannel == null) {
        break missingId;
      }

      id = R.id.tvSupportChannelDesc;
      TextView tvSupportChannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportChannelDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSupportChannelBinding((LinearLayout) rootView, ivChannelChevron,
          ivSupportChannelLogo, (LinearLayout) rootView, tvSupportChannel, tvSupportChannelDesc);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
