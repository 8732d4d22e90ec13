/*
 * Holds typed references to the views of the activity_gali_play layout, whose root is a
 * LinearLayout, so callers reach each view through a field instead of a lookup by id. Both inflate
 * overloads end in bind. bind looks up every required view under the root and throws at the first
 * one that is absent. When all are present, it passes them to the private constructor. Since the
 * constructor is private, every instance comes from bind, so each public field holds a view that
 * was actually found. The binding only stores references; it sets no text, listeners or adapters.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the 24 view fields
 * are final and are set once in the constructor.
 */
public final class ActivityGaliPlayBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; it is kept private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnBell;

  /**
   * Typed as a TextView, unlike the other btn fields, which are ImageButtons; bind looks it up
   * with that type, so a layout that changes its class breaks bind.
   */
  @NonNull
  public final TextView btnPlace;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final EditText etCopyAmount;

  @NonNull
  public final EditText etCopyDigits;

  @NonNull
  public final EditText etCrossAmount;

  @NonNull
  public final EditText etCrossDigits;

  @NonNull
  public final LinearLayout paneCopy;

  @NonNull
  public final LinearLayout paneCrossing;

  @NonNull
  public final LinearLayout paneJodi;

  @NonNull
  public final RecyclerView rvAndar;

  @NonNull
  public final RecyclerView rvBahar;

  @NonNull
  public final RecyclerView rvJodi;

  @NonNull
  public final TextView tabCopy;

  @NonNull
  public final TextView tabCrossing;

  @NonNull
  public final TextView tabJodi;

  @NonNull
  public final TextView tvBal;

  @NonNull
  public final TextView tvCloses;

  @NonNull
  public final TextView tvOpenBadge;

  @NonNull
  public final TextView tvOpenState;

  @NonNull
  public final TextView tvSumCount;

  @NonNull
  public final TextView tvSumTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has returned a non-null view; each argument is
   * stored unchanged in the field of the same name.
   */
  private ActivityGaliPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnBell, @NonNull TextView btnPlace, @NonNull ImageButton btnRefresh,
      @NonNull EditText etCopyAmount, @NonNull EditText etCopyDigits,
      @NonNull EditText etCrossAmount, @NonNull EditText etCrossDigits,
      @NonNull LinearLayout paneCopy, @NonNull LinearLayout paneCrossing,
      @NonNull LinearLayout paneJodi, @NonNull RecyclerView rvAndar, @NonNull RecyclerView rvBahar,
      @NonNull RecyclerView rvJodi, @NonNull TextView tabCopy, @NonNull TextView tabCrossing,
      @NonNull TextView tabJodi, @NonNull TextView tvBal, @NonNull TextView tvCloses,
      @NonNull TextView tvOpenBadge, @NonNull TextView tvOpenState, @NonNull TextView tvSumCount,
      @NonNull TextView tvSumTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBell = btnBell;
    this.btnPlace = btnPlace;
    this.btnRefresh = btnRefresh;
    this.etCopyAmount = etCopyAmount;
    this.etCopyDigits = etCopyDigits;
    this.etCrossAmount = etCrossAmount;
    this.etCrossDigits = etCrossDigits;
    this.paneCopy = paneCopy;
    this.paneCrossing = paneCrossing;
    this.paneJodi = paneJodi;
    this.rvAndar = rvAndar;
    this.rvBahar = rvBahar;
    this.rvJodi = rvJodi;
    this.tabCopy = tabCopy;
    this.tabCrossing = tabCrossing;
    this.tabJodi = tabJodi;
    this.tvBal = tvBal;
    this.tvCloses = tvCloses;
    this.tvOpenBadge = tvOpenBadge;
    this.tvOpenState = tvOpenState;
    this.tvSumCount = tvSumCount;
    this.tvSumTotal = tvSumTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGaliPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's own layout params from the XML are not applied; use
    // the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGaliPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root and not the parent,
    // and bind needs that root; a non-null parent still supplies layout params. Attaching is done
    // by hand just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gali_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGaliPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null skips the constructor call with id still set
    // to that view's id. If tvBal and tvTitle were both absent, the search stops at tvBal, and
    // only tvBal is named in the message.
    missingId: {
      id = R.id.btnBack;
      // The view type comes from the local variable. If the view with this id is of another class,
      // the assignment throws ClassCastException rather than yielding null.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBell;
      ImageButton btnBell = ViewBindings.findChildViewById(rootView, id);
      if (btnBell == null) {
        break missingId;
      }

      id = R.id.btnPlace;
      TextView btnPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnPlace == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.etCopyAmount;
      EditText etCopyAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCopyAmount == null) {
        break missingId;
      }

      id = R.id.etCopyDigits;
      EditText etCopyDigits = ViewBindings.findChildViewById(rootView, id);
      if (etCopyDigits == null) {
        break missingId;
      }

      id = R.id.etCrossAmount;
      EditText etCrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCrossAmount == null) {
        break missingId;
      }

      id = R.id.etCrossDigits;
      EditText etCrossDigits = ViewBindings.findChildViewById(rootView, id);
      if (etCrossDigits == null) {
        break missingId;
      }

      id = R.id.paneCopy;
      LinearLayout paneCopy = ViewBindings.findChildViewById(rootView, id);
      if (paneCopy == null) {
        break missingId;
      }

      id = R.id.paneCrossing;
      LinearLayout paneCrossing = ViewBindings.findChildViewById(rootView, id);
      if (paneCrossing == null) {
        break missingId;
      }

      id = R.id.paneJodi;
      LinearLayout paneJodi = ViewBindings.findChildViewById(rootView, id);
      if (paneJodi == null) {
        break missingId;
      }

      id = R.id.rvAndar;
      RecyclerView rvAndar = ViewBindings.findChildViewById(rootView, id);
      if (rvAndar == null) {
        break missingId;
      }

      id = R.id.rvBahar;
      RecyclerView rvBahar = ViewBindings.findChildViewById(rootView, id);
      if (rvBahar == null) {
        break missingId;
      }

      id = R.id.rvJodi;
      RecyclerView rvJodi = ViewBindings.findChildViewById(rootView, id);
      if (rvJodi == null) {
        break missingId;
      }

      id = R.id.tabCopy;
      TextView tabCopy = ViewBindings.findChildViewById(rootView, id);
      if (tabCopy == null) {
        break missingId;
      }

      id = R.id.tabCrossing;
      TextView tabCrossing = ViewBindings.findChildViewById(rootView, id);
      if (tabCrossing == null) {
        break missingId;
      }

      id = R.id.tabJodi;
      TextView tabJodi = ViewBindings.findChildViewById(rootView, id);
      if (tabJodi == null) {
        break missingId;
      }

      id = R.id.tvBal;
      TextView tvBal = ViewBindings.findChildViewById(rootView, id);
      if (tvBal == null) {
        break missingId;
      }

      id = R.id.tvCloses;
      TextView tvCloses = ViewBindings.findChildViewById(rootView, id);
      if (tvCloses == null) {
        break missingId;
      }

      id = R.id.tvOpenBadge;
      TextView tvOpenBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBadge == null) {
        break missingId;
      }

      id = R.id.tvOpenState;
      TextView tvOpenState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenState == null) {
        break missingId;
      }

      id = R.id.tvSumCount;
      TextView tvSumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCount == null) {
        break missingId;
      }

      id = R.id.tvSumTotal;
      TextView tvSumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException here, even
      // after every child was found.
      return new ActivityGaliPlayBinding((LinearLayout) rootView, btnBack, btnBell, btnPlace,
          btnRefresh, etCopyAmount, etCopyDigits, etCrossAmount, etCrossDigits, paneCopy,
          paneCrossing, paneJodi, rvAndar, rvBahar, rvJodi, tabCopy, tabCrossing, tabJodi, tvBal,
          tvCloses, tvOpenBadge, tvOpenState, tvSumCount, tvSumTotal, tvTitle);
    }
    // Turns the int id into a readable name, for example "com.obnodex.app:id/tvBal", so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a binding with a missing field;
    // the exception's message ends with the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
