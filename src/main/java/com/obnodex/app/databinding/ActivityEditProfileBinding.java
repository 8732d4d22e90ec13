/*
 * Gives typed access to the eight required views of the activity_edit_profile layout: three
 * buttons and five text views. inflate builds the tree and defers to bind. bind looks up each id
 * in turn, then either passes all eight to the private constructor or throws a
 * NullPointerException naming the first absent id. Every field is final, so one instance stays
 * tied to one view tree.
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
 * Binding for R.layout.activity_edit_profile. The profile screen.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameHeader;

  @NonNull
  public final TextView tvEmail;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnContact, @NonNull Button btnDone, @NonNull TextView tvAvatar,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvNameHeader,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    // Assigned second, although it is the last constructor argument and the last id bind checks.
    // The order of these final-field assignments has no effect on the result.
    this.tvEmail = tvEmail;
    this.btnBack = btnBack;
    this.btnContact = btnContact;
    this.btnDone = btnDone;
    this.tvAvatar = tvAvatar;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNameHeader = tvNameHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here, but attachment stays false so the return value is the layout
    // root. With true, the inflater would return the parent instead and bind would search from the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block stands in for eight nested ifs. Any break jumps past the return to the
    // error path, carrying the id set just before the failing lookup.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContact;
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameHeader;
      TextView tvNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHeader == null) {
        break missingId;
      }

      // Checked last, so if tvEmail and any earlier view are both missing, the error names the
      // earlier one.
      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; getRoot's return type relies on
      // that.
      return new ActivityEditProfileBinding((LinearLayout) rootView, btnBack, btnContact, btnDone,
          tvAvatar, tvMobile, tvName, tvNameHeader, tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
