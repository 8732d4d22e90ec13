/*
 * Binds the views of the activity_app_lock layout to typed fields. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up the back button, the switch and the subtitle
 * text, then returns one binding that holds them. Callers reach those views through the public
 * fields, and reach the whole tree through getRoot.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_app_lock. The app lock settings screen.
 */
public final class ActivityAppLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final SwitchCompat swBio;

  @NonNull
  public final TextView tvBioSub;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * once an instance exists.
   */
  private ActivityAppLockBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull SwitchCompat swBio, @NonNull TextView tvBioSub) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.swBio = swBio;
    this.tvBioSub = tvBioSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is done separately below. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_app_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching. If btnBack is found but swBio is not, id still
    // holds R.id.swBio when the block is left, so the exception names swBio even if tvBioSub is
    // missing too.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.swBio;
      SwitchCompat swBio = ViewBindings.findChildViewById(rootView, id);
      if (swBio == null) {
        break missingId;
      }

      id = R.id.tvBioSub;
      TextView tvBioSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBioSub == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAppLockBinding((LinearLayout) rootView, btnBack, swBio, tvBioSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
