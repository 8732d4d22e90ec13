/*
 * Binds the bottom-bar tab layout to typed fields: an icon, a label, an inner content container
 * and a dot view. Inflating goes through bind, which resolves the four ids in order and throws
 * with the first missing one. As a result, any instance carries all four views.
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
 * Binding for R.layout.item_bottom_tab. One tab of the bottom bar.
 */
public final class ItemBottomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  /**
   * A nested LinearLayout, found by id below the root. It is a separate object from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llTabContent;

  @NonNull
  public final TextView tvTabLabel;

  /**
   * Typed as plain View, so the layout may use any view class for the dot and bind still accepts
   * it.
   */
  @NonNull
  public final View vTabDot;

  private ItemBottomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull LinearLayout llTabContent, @NonNull TextView tvTabLabel, @NonNull View vTabDot) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.llTabContent = llTabContent;
    this.tvTabLabel = tvTabLabel;
    this.vTabDot = vTabDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only supplies layout params, and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static ItemBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a missing label, the first two lookups succeed, id is left as R.id.tvTabLabel, and
    // vTabDot is never searched.
    missingId: {
      id = R.id.ivTabIcon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.llTabContent;
      LinearLayout llTabContent = ViewBindings.findChildViewById(rootView, id);
      if (llTabContent == null) {
        break missingId;
      }

      id = R.id.tvTabLabel;
      TextView tvTabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLabel == null) {
        break missingId;
      }

      id = R.id.vTabDot;
      View vTabDot = ViewBindings.findChildViewById(rootView, id);
      if (vTabDot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new ItemBottomTabBinding((LinearLayout) rootView, ivTabIcon, llTabContent, tvTabLabel,
          vTabDot);
    }
    // getResourceName gives the package:id/entry form so the exception names the view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
