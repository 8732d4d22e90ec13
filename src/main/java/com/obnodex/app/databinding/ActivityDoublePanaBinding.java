/*
 * Holds direct, typed references to the views of the activity_double_pana layout, so callers need
 * no repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each of thirteen required children by id, checks that each is present, and hands them all
 * to the private constructor. If a view is missing, bind stops with a NullPointerException that
 * names its id, so a returned binding never holds a null field.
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
 * Binding for R.layout.activity_double_pana. The pana grid play screen with a bids table.
 */
public final class ActivityDoublePanaBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts the view it receives to LinearLayout, so a root of any
   * other class fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxBids;

  @NonNull
  public final Button btnBack;

  /**
   * Bound as a LinearLayout rather than a Button, so the layout entry with this id must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout btnGameType;

  @NonNull
  public final Button btnPlace;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final LinearLayout llBidRows;

  /**
   * Only the reference is stored; this class attaches no adapter and no layout manager.
   */
  @NonNull
  public final RecyclerView rvDigits;

  @NonNull
  public final TextView tvBal;

  @NonNull
  public final TextView tvColPana;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvTotalBids;

  @NonNull
  public final TextView tvTotalPoints;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityDoublePanaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxBids,
      @NonNull Button btnBack, @NonNull LinearLayout btnGameType, @NonNull Button btnPlace,
      @NonNull EditText etPoints, @NonNull LinearLayout llBidRows, @NonNull RecyclerView rvDigits,
      @NonNull TextView tvBal, @NonNull TextView tvColPana, @NonNull TextView tvGameType,
      @NonNull TextView tvMarket, @NonNull TextView tvTotalBids, @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.boxBids = boxBids;
    this.btnBack = btnBack;
    this.btnGameType = btnGameType;
    this.btnPlace = btnPlace;
    this.etPoints = etPoints;
    this.llBidRows = llBidRows;
    this.rvDigits = rvDigits;
    this.tvBal = tvBal;
    this.tvColPana = tvColPana;
    this.tvGameType = tvGameType;
    this.tvMarket = tvMarket;
    this.tvTotalBids = tvTotalBids;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoublePanaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not turned into
    // LayoutParams, and the returned tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoublePanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. attachToRoot stays false
    // so the inflater returns the layout root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_double_pana, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoublePanaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view. The checks run in this fixed order, so if both btnPlace and tvBal are absent the error
    // names btnPlace.
    missingId: {
      id = R.id.boxBids;
      // findChildViewById is generic, so its result is cast to LinearLayout here. A view with this
      // id but an incompatible class throws ClassCastException instead of breaking out.
      LinearLayout boxBids = ViewBindings.findChildViewById(rootView, id);
      if (boxBids == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGameType;
      LinearLayout btnGameType = ViewBindings.findChildViewById(rootView, id);
      if (btnGameType == null) {
        break missingId;
      }

      id = R.id.btnPlace;
      Button btnPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnPlace == null) {
        break missingId;
      }

      id = R.id.etPoints;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.llBidRows;
      LinearLayout llBidRows = ViewBindings.findChildViewById(rootView, id);
      if (llBidRows == null) {
        break missingId;
      }

      id = R.id.rvDigits;
      RecyclerView rvDigits = ViewBindings.findChildViewById(rootView, id);
      if (rvDigits == null) {
        break missingId;
      }

      id = R.id.tvBal;
      TextView tvBal = ViewBindings.findChildViewById(rootView, id);
      if (tvBal == null) {
        break missingId;
      }

      id = R.id.tvColPana;
      TextView tvColPana = ViewBindings.findChildViewById(rootView, id);
      if (tvColPana == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvMarket;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tvTotalBids;
      TextView tvTotalBids = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBids == null) {
        break missingId;
      }

      id = R.id.tvTotalPoints;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityDoublePanaBinding((LinearLayout) rootView, boxBids, btnBack, btnGameType,
          btnPlace, etPoints, llBidRows, rvDigits, tvBal, tvColPana, tvGameType, tvMarket,
          tvTotalBids, tvTotalPoints);
    }
    // getResourceName turns the int id back into a full name of the form package:id/entry, for
    // example one ending in id/tvMarket, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
