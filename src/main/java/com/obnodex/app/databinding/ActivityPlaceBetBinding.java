/*
 * Gives typed access to the views of the activity_place_bet layout: a LinearLayout root with three
 * text inputs, a back and a place button, a swap container, a second-digit row and several labels.
 * inflate builds the tree and calls bind, which resolves each required id in a fixed order. The
 * binding exists only when every view is present; otherwise a NullPointerException names the first
 * missing id. Fields are final, so the references never change after construction.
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
 * Binding for R.layout.activity_place_bet. The single-number play screen (sangams, families, cycle...).
 */
public final class ActivityPlaceBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPlace;

  /**
   * Typed as LinearLayout, so the layout must use a LinearLayout, or a subclass, under
   * R.id.btnSwapHalf, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnSwapHalf;

  @NonNull
  public final EditText etDigit2;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final LinearLayout rowDigit2;

  @NonNull
  public final TextView tvBetNote;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvSessionBadge;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSwapHalfLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind, after every argument has been checked for null.
   */
  private ActivityPlaceBetBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnPlace, @NonNull LinearLayout btnSwapHalf, @NonNull EditText etDigit2,
      @NonNull EditText etNumber, @NonNull EditText etPoints, @NonNull LinearLayout rowDigit2,
      @NonNull TextView tvBetNote, @NonNull TextView tvHint, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvSessionBadge, @NonNull TextView tvSubtitle,
      @NonNull TextView tvSwapHalfLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPlace = btnPlace;
    this.btnSwapHalf = btnSwapHalf;
    this.etDigit2 = etDigit2;
    this.etNumber = etNumber;
    this.etPoints = etPoints;
    this.rowDigit2 = rowDigit2;
    this.tvBetNote = tvBetNote;
    this.tvHint = tvHint;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvSessionBadge = tvSessionBadge;
    this.tvSubtitle = tvSubtitle;
    this.tvSwapHalfLabel = tvSwapHalfLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_place_bet, parent, false);
    // This branch dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before searching, so after a break id names the view that failed.
      // For example, if etNumber and tvTitle are both absent, the message names etNumber.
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

      id = R.id.btnSwapHalf;
      // The assignment casts to LinearLayout, so a Button placed under this id would raise
      // ClassCastException rather than the missing-view error.
      LinearLayout btnSwapHalf = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapHalf == null) {
        break missingId;
      }

      id = R.id.etDigit2;
      EditText etDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit2 == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etPoints;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.rowDigit2;
      LinearLayout rowDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (rowDigit2 == null) {
        break missingId;
      }

      id = R.id.tvBetNote;
      TextView tvBetNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBetNote == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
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

      id = R.id.tvSwapHalfLabel;
      TextView tvSwapHalfLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapHalfLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Three EditTexts and eight TextViews sit in adjacent same-typed runs. Swapping, say,
      // etDigit2 and etNumber would compile yet bind each field to the other input, so the order
      // must follow the constructor.
      return new ActivityPlaceBetBinding((LinearLayout) rootView, btnBack, btnPlace, btnSwapHalf,
          etDigit2, etNumber, etPoints, rowDigit2, tvBetNote, tvHint, tvLabel1, tvLabel2,
          tvSessionBadge, tvSubtitle, tvSwapHalfLabel, tvTitle);
    }
    // Only reachable through a break. The failed id becomes its full resource name, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
