/*
 * Binds the activity_change_mpin layout to typed fields for three buttons, three text inputs and a
 * message view. Both inflate overloads end in bind, which looks up each id in a fixed order. bind
 * builds the binding only after all seven views are found; otherwise it throws with the first
 * missing id.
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
 * Binding for R.layout.activity_change_mpin. The change MPIN screen.
 */
public final class ActivityChangeMpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final EditText etCurrent;

  @NonNull
  public final EditText etNew;

  @NonNull
  public final TextView tvMsg;

  /**
   * Only bind calls this, so no instance exists with a null field.
   */
  private ActivityChangeMpinBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnCancel, @NonNull Button btnUpdate, @NonNull EditText etConfirm,
      @NonNull EditText etCurrent, @NonNull EditText etNew, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.etConfirm = etConfirm;
    this.etCurrent = etCurrent;
    this.etNew = etNew;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed to the inflater defers attaching to the addView call below. That call needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMpinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup that just ran. A failure after btnUpdate, for example
    // at etConfirm, leaves id at R.id.etConfirm for the error message.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The inputs are resolved as etConfirm, etCurrent, then etNew. This order decides which one
      // is reported when several are absent.
      id = R.id.etConfirm;
      EditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.etCurrent;
      EditText etCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etCurrent == null) {
        break missingId;
      }

      id = R.id.etNew;
      EditText etNew = ViewBindings.findChildViewById(rootView, id);
      if (etNew == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Field order in the call must match the constructor. etConfirm, etCurrent and etNew share a
      // type, so a swap would go unnoticed by the compiler.
      return new ActivityChangeMpinBinding((LinearLayout) rootView, btnBack, btnCancel, btnUpdate,
          etConfirm, etCurrent, etNew, tvMsg);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
