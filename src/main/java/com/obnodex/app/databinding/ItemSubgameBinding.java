/*
 * Binds the sub-game tile layout. Its root is a FrameLayout holding nested containers, an image
 * icon, a text icon, a name label and an underline view. bind searches for seven children in field
 * order and throws naming the first one absent. It then casts the root to FrameLayout, so the
 * image and text icons are both required even if a caller shows only one.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.item_subgame. One sub-game tile.
 */
public final class ItemSubgameBinding implements ViewBinding {
  /**
   * A FrameLayout root, unlike most of the other row bindings, so getRoot returns a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The circle container, its own FrameLayout found by id below the root and separate from
   * rootView.
   */
  @NonNull
  public final FrameLayout flSubCircle;

  /**
   * ivSubIcon and tvSubIcon are both required; bind throws if either is absent, whichever icon the
   * caller uses.
   */
  @NonNull
  public final ImageView ivSubIcon;

  /**
   * llGame and llSubRow are two separate nested LinearLayouts, each looked up by its own id.
   */
  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llSubRow;

  @NonNull
  public final TextView tvSubIcon;

  @NonNull
  public final TextView tvSubName;

  /**
   * Typed as plain View, so the underline may be any view class in the layout.
   */
  @NonNull
  public final View vSubUnderline;

  /**
   * Called only from bind, after each of the seven lookups returned a view.
   */
  private ItemSubgameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSubCircle,
      @NonNull ImageView ivSubIcon, @NonNull LinearLayout llGame, @NonNull LinearLayout llSubRow,
      @NonNull TextView tvSubIcon, @NonNull TextView tvSubName, @NonNull View vSubUnderline) {
    this.rootView = rootView;
    this.flSubCircle = flSubCircle;
    this.ivSubIcon = ivSubIcon;
    this.llGame = llGame;
    this.llSubRow = llSubRow;
    this.tvSubIcon = tvSubIcon;
    this.tvSubName = tvSubName;
    this.vSubUnderline = vSubUnderline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params. addView runs only
   * if attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemSubgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubgameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The containers are checked first. If llGame is missing, id stays at R.id.llGame and the
    // icon, name and underline lookups are skipped.
    missingId: {
      id = R.id.flSubCircle;
      FrameLayout flSubCircle = ViewBindings.findChildViewById(rootView, id);
      if (flSubCircle == null) {
        break missingId;
      }

      id = R.id.ivSubIcon;
      ImageView ivSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubIcon == null) {
        break missingId;
      }

      id = R.id.llGame;
      LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.llSubRow;
      LinearLayout llSubRow = ViewBindings.findChildViewById(rootView, id);
      if (llSubRow == null) {
        break missingId;
      }

      id = R.id.tvSubIcon;
      TextView tvSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSubIcon == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.vSubUnderline;
      View vSubUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vSubUnderline == null) {
        break missingId;
      }

      // The cast to FrameLayout comes last, so a root of another type fails with
      // ClassCastException only after all seven children were found.
      return new ItemSubgameBinding((FrameLayout) rootView, flSubCircle, ivSubIcon, llGame,
          llSubRow, tvSubIcon, tvSubName, vSubUnderline);
    }
    // Turns the failing int id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
