/*
 * Binds the activity_language layout, which has a back button plus four rows, each wrapped in its
 * own ItemLanguageRowLightBinding. inflate turns the layout into views and passes the root to
 * bind. bind finds the back button and the four row views by id, wraps each row in a nested
 * binding, and returns an instance, or throws a NullPointerException naming the first id not
 * found. The four row fields share one binding type but are separate instances bound to separate
 * views.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_language. The language setting screen.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ItemLanguageRowLightBinding rowEn;

  @NonNull
  public final ItemLanguageRowLightBinding rowHi;

  @NonNull
  public final ItemLanguageRowLightBinding rowMr;

  @NonNull
  public final ItemLanguageRowLightBinding rowTe;

  /**
   * Takes the nested row bindings rather than raw views, so callers reach a row's own children
   * through rowEn, rowHi, rowMr and rowTe.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull ItemLanguageRowLightBinding rowEn, @NonNull ItemLanguageRowLightBinding rowHi,
      @NonNull ItemLanguageRowLightBinding rowMr, @NonNull ItemLanguageRowLightBinding rowTe) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rowEn = rowEn;
    this.rowHi = rowHi;
    this.rowMr = rowMr;
    this.rowTe = rowTe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rowEn;
      // A row is found as a plain View and only then bound, so the missing-view check runs before
      // the nested bind ever sees it.
      View rowEn = ViewBindings.findChildViewById(rootView, id);
      if (rowEn == null) {
        break missingId;
      }
      ItemLanguageRowLightBinding binding_rowEn = ItemLanguageRowLightBinding.bind(rowEn);

      id = R.id.rowHi;
      View rowHi = ViewBindings.findChildViewById(rootView, id);
      if (rowHi == null) {
        break missingId;
      }
      ItemLanguageRowLightBinding binding_rowHi = ItemLanguageRowLightBinding.bind(rowHi);

      id = R.id.rowMr;
      View rowMr = ViewBindings.findChildViewById(rootView, id);
      if (rowMr == null) {
        break missingId;
      }
      ItemLanguageRowLightBinding binding_rowMr = ItemLanguageRowLightBinding.bind(rowMr);

      id = R.id.rowTe;
      View rowTe = ViewBindings.findChildViewById(rootView, id);
      if (rowTe == null) {
        break missingId;
      }
      ItemLanguageRowLightBinding binding_rowTe = ItemLanguageRowLightBinding.bind(rowTe);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLanguageBinding((LinearLayout) rootView, btnBack, binding_rowEn,
          binding_rowHi, binding_rowMr, binding_rowTe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
