/*
 * Binds the jackpot capsule layout: a text view for the number and an editable field for its
 * points. bind checks for the EditText first and then the TextView, and throws if either is
 * absent, so callers can read and write both without null checks.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.item_jackpot_capsule. One number with its points field (jackpot fix-number mode).
 */
public final class ItemJackpotCapsuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so code can read the points the user typed from this field and also set them.
   */
  @NonNull
  public final EditText etCapsulePoints;

  @NonNull
  public final TextView tvCapsuleNumber;

  private ItemJackpotCapsuleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCapsulePoints, @NonNull TextView tvCapsuleNumber) {
    this.rootView = rootView;
    this.etCapsulePoints = etCapsulePoints;
    this.tvCapsuleNumber = tvCapsuleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJackpotCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but never attaches; addView runs only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemJackpotCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jackpot_capsule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJackpotCapsuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only two lookups. If etCapsulePoints is missing, the block exits before tvCapsuleNumber is
    // searched, so the message names etCapsulePoints even when both are absent.
    missingId: {
      id = R.id.etCapsulePoints;
      EditText etCapsulePoints = ViewBindings.findChildViewById(rootView, id);
      if (etCapsulePoints == null) {
        break missingId;
      }

      id = R.id.tvCapsuleNumber;
      TextView tvCapsuleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleNumber == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another type fails with
      // ClassCastException after both children were found.
      return new ItemJackpotCapsuleBinding((LinearLayout) rootView, etCapsulePoints,
          tvCapsuleNumber);
    }
    // The thrown message holds a name like package:id/tvCapsuleNumber instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
