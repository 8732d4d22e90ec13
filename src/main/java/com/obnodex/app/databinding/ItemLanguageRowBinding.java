/*
 * Binds the language row of the first-run picker: four text views for a check mark, a code, a
 * native name and a title. bind finds each by id in that order and throws with the first missing
 * one. The light row class resolves the same four ids against its own layout, so code that fills
 * these fields can be reused across the two.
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
 * Binding for R.layout.item_language_row. One language row of the first-run picker.
 */
public final class ItemLanguageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView rather than a checkbox, so any checked state is whatever text or visibility the
   * caller sets on it.
   */
  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvNative;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after each lookup returned a view.
   */
  private ItemLanguageRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheck,
      @NonNull TextView tvCode, @NonNull TextView tvNative, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCheck = tvCheck;
    this.tvCode = tvCode;
    this.tvNative = tvNative;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the inflated root its layout params. The root is added to the parent only
   * through addView, and only when attachToParent is true.
   */
  @NonNull
  public static ItemLanguageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error only: with tvCheck and tvTitle both absent, the message names
    // tvCheck.
    missingId: {
      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvNative;
      TextView tvNative = ViewBindings.findChildViewById(rootView, id);
      if (tvNative == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout after the four lookups means a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ItemLanguageRowBinding((LinearLayout) rootView, tvCheck, tvCode, tvNative, tvTitle);
    }
    // Gives a name of the form package:id/tvNative, for example, rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
