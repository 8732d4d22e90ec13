/*
 * Gives typed references to the server address layout: a LinearLayout root, two buttons, an
 * EditText for the base URL and a hint text view. Inflating through either overload or binding an
 * existing tree leads to the same bind step, which finds each child once and fails fast if any is
 * absent. No listeners or text are set here; callers set them on the returned fields.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_server_config. The server address screen.
 */
public final class ActivityServerConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUseBuildDefault;

  @NonNull
  public final EditText etBaseUrl;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so bind is the only way to get an instance, and every field it fills is non-null.
   */
  private ActivityServerConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnUseBuildDefault, @NonNull EditText etBaseUrl, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnUseBuildDefault = btnUseBuildDefault;
    this.etBaseUrl = etBaseUrl;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root, while parent still supplies layout params;
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_server_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUseBuildDefault;
      Button btnUseBuildDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnUseBuildDefault == null) {
        break missingId;
      }

      // The found view is cast to EditText at this assignment, so a view of another class under
      // etBaseUrl throws ClassCastException.
      id = R.id.etBaseUrl;
      EditText etBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (etBaseUrl == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivityServerConfigBinding((LinearLayout) rootView, btnSave, btnUseBuildDefault,
          etBaseUrl, tvHint);
    }
    // If btnSave and btnUseBuildDefault exist but etBaseUrl does not, id holds R.id.etBaseUrl and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
