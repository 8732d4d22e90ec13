/*
 * Binds the views of the activity_app_update layout to typed fields. Either inflate overload
 * inflates the layout, optionally adds it to a parent, and then calls bind. bind finds the back
 * button, the two action buttons and the version text in a fixed order. It returns a binding whose
 * fields stay fixed for its lifetime, and it throws as soon as one view is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_app_update. The app update screen.
 */
public final class ActivityAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCheckAgain;

  @NonNull
  public final Button btnDownloadUpdateNow;

  @NonNull
  public final TextView tvCurrentVersion;

  /**
   * Private, so bind is the only path that creates a binding, and only with four found views.
   */
  private ActivityAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnCheckAgain, @NonNull Button btnDownloadUpdateNow,
      @NonNull TextView tvCurrentVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckAgain = btnCheckAgain;
    this.btnDownloadUpdateNow = btnDownloadUpdateNow;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because addView below does the attaching. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order btnBack, btnCheckAgain, btnDownloadUpdateNow, tvCurrentVersion. If
    // the last two are both absent, id holds R.id.btnDownloadUpdateNow at the break, and only that
    // name is reported.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheckAgain;
      Button btnCheckAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAgain == null) {
        break missingId;
      }

      id = R.id.btnDownloadUpdateNow;
      Button btnDownloadUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadUpdateNow == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root is cast to LinearLayout, which
      // throws if the layout's root is another type.
      return new ActivityAppUpdateBinding((LinearLayout) rootView, btnBack, btnCheckAgain,
          btnDownloadUpdateNow, tvCurrentVersion);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
