/*
 * Binds the activity_biometric_lock layout to typed fields. These are a login button, an included
 * back-bar binding, an image, four separate mpin inputs and two text views. inflate builds the
 * tree and calls bind, which resolves each id in order and wraps the included layout in
 * LayoutAuthBackBinding. The result is either a complete binding or a NullPointerException naming
 * the first id not found.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_biometric_lock. The app lock screen (MPIN or biometric).
 */
public final class ActivityBiometricLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * A nested binding for the included layout, not a view. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutAuthBackBinding incBack;

  @NonNull
  public final ImageView ivInlineTouchId;

  @NonNull
  public final EditText mpin1;

  @NonNull
  public final EditText mpin2;

  @NonNull
  public final EditText mpin3;

  @NonNull
  public final EditText mpin4;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForgotMpin;

  /**
   * Private; every argument comes from a lookup in bind that has already been checked for null.
   */
  private ActivityBiometricLockBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull LayoutAuthBackBinding incBack, @NonNull ImageView ivInlineTouchId,
      @NonNull EditText mpin1, @NonNull EditText mpin2, @NonNull EditText mpin3,
      @NonNull EditText mpin4, @NonNull TextView tvError, @NonNull TextView tvForgotMpin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.incBack = incBack;
    this.ivInlineTouchId = ivInlineTouchId;
    this.mpin1 = mpin1;
    this.mpin2 = mpin2;
    this.mpin3 = mpin3;
    this.mpin4 = mpin4;
    this.tvError = tvError;
    this.tvForgotMpin = tvForgotMpin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true. In that
    // case parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_biometric_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id and then looks it up. If mpin3 and mpin4 are both absent, the block is
    // left at mpin3 with id equal to R.id.mpin3, so mpin4 is never checked.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.incBack;
      View incBack = ViewBindings.findChildViewById(rootView, id);
      if (incBack == null) {
        break missingId;
      }
      // The found include root is handed to LayoutAuthBackBinding.bind, so the nested views are
      // resolved against that included subtree.
      LayoutAuthBackBinding binding_incBack = LayoutAuthBackBinding.bind(incBack);

      id = R.id.ivInlineTouchId;
      ImageView ivInlineTouchId = ViewBindings.findChildViewById(rootView, id);
      if (ivInlineTouchId == null) {
        break missingId;
      }

      // The four inputs are resolved one by one in the order mpin1 to mpin4. Each has its own
      // field, so callers address each input separately.
      id = R.id.mpin1;
      EditText mpin1 = ViewBindings.findChildViewById(rootView, id);
      if (mpin1 == null) {
        break missingId;
      }

      id = R.id.mpin2;
      EditText mpin2 = ViewBindings.findChildViewById(rootView, id);
      if (mpin2 == null) {
        break missingId;
      }

      id = R.id.mpin3;
      EditText mpin3 = ViewBindings.findChildViewById(rootView, id);
      if (mpin3 == null) {
        break missingId;
      }

      id = R.id.mpin4;
      EditText mpin4 = ViewBindings.findChildViewById(rootView, id);
      if (mpin4 == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvForgotMpin;
      TextView tvForgotMpin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotMpin == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityBiometricLockBinding((LinearLayout) rootView, btnLogin, binding_incBack,
          ivInlineTouchId, mpin1, mpin2, mpin3, mpin4, tvError, tvForgotMpin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
