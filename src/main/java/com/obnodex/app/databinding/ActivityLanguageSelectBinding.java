/*
 * Binds the activity_language_select layout to typed fields: a continue button and four rows, each
 * held as an ItemLanguageRowBinding. The inflate overloads build the view tree and hand its root
 * to bind. bind resolves btnContinue first and then each row in turn, binding every found row view
 * into its nested binding. The result is either an instance with all five references set or a
 * NullPointerException naming the first id that was absent.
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
 * Binding for R.layout.activity_language_select. The first-run language picker.
 */
public final class ActivityLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only widget held directly; the row fields below hold nested bindings rather than views.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ItemLanguageRowBinding rowEn;

  @NonNull
  public final ItemLanguageRowBinding rowHi;

  @NonNull
  public final ItemLanguageRowBinding rowMr;

  @NonNull
  public final ItemLanguageRowBinding rowTe;

  /**
   * Private constructor, so instances come only from bind after each lookup has been checked.
   */
  private ActivityLanguageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull ItemLanguageRowBinding rowEn,
      @NonNull ItemLanguageRowBinding rowHi, @NonNull ItemLanguageRowBinding rowMr,
      @NonNull ItemLanguageRowBinding rowTe) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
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
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the addView below is called on
    // it.
    View root = inflater.inflate(R.layout.activity_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.rowEn;
      View rowEn = ViewBindings.findChildViewById(rootView, id);
      if (rowEn == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view.
      ItemLanguageRowBinding binding_rowEn = ItemLanguageRowBinding.bind(rowEn);

      id = R.id.rowHi;
      View rowHi = ViewBindings.findChildViewById(rootView, id);
      if (rowHi == null) {
        break missingId;
      }
      ItemLanguageRowBinding binding_rowHi = ItemLanguageRowBinding.bind(rowHi);

      id = R.id.rowMr;
      View rowMr = ViewBindings.findChildViewById(rootView, id);
      if (rowMr == null) {
        break missingId;
      }
      ItemLanguageRowBinding binding_rowMr = ItemLanguageRowBinding.bind(rowMr);

      id = R.id.rowTe;
      View rowTe = ViewBindings.findChildViewById(rootView, id);
      if (rowTe == null) {
        break missingId;
      }
      ItemLanguageRowBinding binding_rowTe = ItemLanguageRowBinding.bind(rowTe);

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new ActivityLanguageSelectBinding((LinearLayout) rootView, btnContinue, binding_rowEn,
          binding_rowHi, binding_rowMr, binding_rowTe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
