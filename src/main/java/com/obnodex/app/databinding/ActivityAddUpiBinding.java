/*
 * Binds the UPI details screen's layout to typed view fields. inflate loads
 * R.layout.activity_add_upi, adds the root to a parent when asked, and hands it to bind. bind
 * looks up each required child by id, wraps the two included layouts in their own bindings, and
 * builds the binding only when all four views are found; otherwise it throws a
 * NullPointerException naming the first missing view.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_add_upi. The UPI details screen.
 */
public final class ActivityAddUpiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionButtonBinding incButton;

  @NonNull
  public final LayoutToolbarBinding incToolbar;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final EditText edtUpiId;

  private ActivityAddUpiBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionButtonBinding incButton, @NonNull LayoutToolbarBinding incToolbar,
      @NonNull LinearLayout llHeader,
      @NonNull EditText edtUpiId) {
    this.rootView = rootView;
    this.edtUpiId = edtUpiId;
    this.incButton = incButton;
    this.incToolbar = incToolbar;
    this.llHeader = llHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUpiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, so the caller sizes
    // the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards makes inflate return the layout root
    // itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_upi, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUpiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.incButton;
      View incButton = ViewBindings.findChildViewById(rootView, id);
      if (incButton == null) {
        break missingId;
      }
      // The included layout's views are checked by its own binding class, so a missing view inside
      // it throws from there.
      LayoutActionButtonBinding binding_incButton = LayoutActionButtonBinding.bind(incButton);

      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_incToolbar = LayoutToolbarBinding.bind(incToolbar);

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.edtUpiId;
      EditText edtUpiId = ViewBindings.findChildViewById(rootView, id);
      if (edtUpiId == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout.
      return new ActivityAddUpiBinding((LinearLayout) rootView, binding_incButton,
          binding_incToolbar, llHeader, edtUpiId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
