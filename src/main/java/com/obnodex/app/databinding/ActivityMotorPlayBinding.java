/*
 * Gives typed access to the views of the activity_motor_play layout: a LinearLayout root holding
 * two input fields, three buttons, a RecyclerView, a bids container and several labels. inflate
 * builds the tree and delegates to bind, which resolves each required id in turn and constructs
 * the binding only after every lookup has returned a view. The first missing id ends the search
 * and surfaces as a NullPointerException carrying that id's resource name. All fields are final,
 * so a binding keeps pointing at the same views for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_motor_play. The SP/DP motor play screen.
 */
public final class ActivityMotorPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxBids;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPlace;

  @NonNull
  public final EditText etMotor;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final RecyclerView rvBids;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSessionBadge;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, and only after checking each view argument for null, so no public field
   * here is ever null.
   */
  private ActivityMotorPlayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxBids,
      @NonNull Button btnAdd, @NonNull Button btnBack, @NonNull Button btnPlace,
      @NonNull EditText etMotor, @NonNull EditText etPoints, @NonNull RecyclerView rvBids,
      @NonNull TextView tvCount, @NonNull TextView tvHint, @NonNull TextView tvSessionBadge,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.boxBids = boxBids;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnPlace = btnPlace;
    this.etMotor = etMotor;
    this.etPoints = etPoints;
    this.rvBids = rvBids;
    this.tvCount = tvCount;
    this.tvHint = tvHint;
    this.tvSessionBadge = tvSessionBadge;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotorPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotorPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent at most supplies layout params. Attaching happens only
    // through the explicit addView.
    View root = inflater.inflate(R.layout.activity_motor_play, parent, false);
    // parent is dereferenced on this branch, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotorPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so when a lookup fails and the block is left, id names
      // exactly the view that was not found.
      id = R.id.boxBids;
      LinearLayout boxBids = ViewBindings.findChildViewById(rootView, id);
      if (boxBids == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPlace;
      Button btnPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnPlace == null) {
        break missingId;
      }

      id = R.id.etMotor;
      EditText etMotor = ViewBindings.findChildViewById(rootView, id);
      if (etMotor == null) {
        break missingId;
      }

      id = R.id.etPoints;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.rvBids;
      // The assignment casts to RecyclerView, so another view class under R.id.rvBids raises
      // ClassCastException, not the missing-view error.
      RecyclerView rvBids = ViewBindings.findChildViewById(rootView, id);
      if (rvBids == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSessionBadge;
      TextView tvSessionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionBadge == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The six trailing TextViews are adjacent
      // parameters, so a swapped argument here would still compile but bind, say, tvTitle to the
      // subtitle view.
      return new ActivityMotorPlayBinding((LinearLayout) rootView, boxBids, btnAdd, btnBack,
          btnPlace, etMotor, etPoints, rvBids, tvCount, tvHint, tvSessionBadge, tvSubtitle, tvTitle,
          tvTotal);
    }
    // getResourceName expands the failed id into its full resource name. The thrown message is the
    // fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
