/*
 * Binds the home tab layout to typed references. These are four action Buttons, an ImageButton
 * with a search EditText and its hint, two tab and two card TextViews, a notice TextView, a
 * SwipeRefreshLayout, kingRow, marketsList, marketsStateHost and three included state layouts.
 * inflate builds R.layout.fragment_home and calls bind. bind fetches twenty children in field
 * order and stops at the first absent one with a NullPointerException naming its id. A returned
 * binding therefore has every field set.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.fragment_home. The home tab: notice, actions, game types, search and the market cards.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddMoney;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final ImageButton btnClearMarketSearch;

  @NonNull
  public final Button btnWhatsApp;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final TextView cardJackpot;

  @NonNull
  public final TextView cardStarline;

  @NonNull
  public final EditText etMarketSearch;

  @NonNull
  public final LinearLayout kingRow;

  @NonNull
  public final LinearLayout marketsList;

  @NonNull
  public final FrameLayout marketsStateHost;

  @NonNull
  public final ViewStateEmptyBinding stateEmpty;

  @NonNull
  public final ViewStateErrorBinding stateError;

  @NonNull
  public final ViewStateSkeletonBinding stateSkeleton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tabCricket;

  @NonNull
  public final TextView tabMainMarkets;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMarketSearchHint;

  @NonNull
  public final TextView tvNotice;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddMoney,
      @NonNull Button btnCall, @NonNull ImageButton btnClearMarketSearch,
      @NonNull Button btnWhatsApp, @NonNull Button btnWithdraw, @NonNull TextView cardJackpot,
      @NonNull TextView cardStarline, @NonNull EditText etMarketSearch,
      @NonNull LinearLayout kingRow, @NonNull LinearLayout marketsList,
      @NonNull FrameLayout marketsStateHost, @NonNull ViewStateEmptyBinding stateEmpty,
      @NonNull ViewStateErrorBinding stateError, @NonNull ViewStateSkeletonBinding stateSkeleton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tabCricket,
      @NonNull TextView tabMainMarkets, @NonNull TextView tvEmpty,
      @NonNull TextView tvMarketSearchHint, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btnAddMoney = btnAddMoney;
    this.btnCall = btnCall;
    this.btnClearMarketSearch = btnClearMarketSearch;
    this.btnWhatsApp = btnWhatsApp;
    this.btnWithdraw = btnWithdraw;
    this.cardJackpot = cardJackpot;
    this.cardStarline = cardStarline;
    this.etMarketSearch = etMarketSearch;
    this.kingRow = kingRow;
    this.marketsList = marketsList;
    this.marketsStateHost = marketsStateHost;
    this.stateEmpty = stateEmpty;
    this.stateError = stateError;
    this.stateSkeleton = stateSkeleton;
    this.swipeRefresh = swipeRefresh;
    this.tabCricket = tabCricket;
    this.tabMainMarkets = tabMainMarkets;
    this.tvEmpty = tvEmpty;
    this.tvMarketSearchHint = tvMarketSearchHint;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ attributes are not turned into LayoutParams,
    // and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is returned; a given parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddMoney;
      // The first of twenty lookups; each assigns id first, so a break leaves id naming the view
      // being sought.
      Button btnAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnClearMarketSearch;
      ImageButton btnClearMarketSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearMarketSearch == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      Button btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.cardJackpot;
      TextView cardJackpot = ViewBindings.findChildViewById(rootView, id);
      if (cardJackpot == null) {
        break missingId;
      }

      id = R.id.cardStarline;
      TextView cardStarline = ViewBindings.findChildViewById(rootView, id);
      if (cardStarline == null) {
        break missingId;
      }

      id = R.id.etMarketSearch;
      EditText etMarketSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMarketSearch == null) {
        break missingId;
      }

      id = R.id.kingRow;
      LinearLayout kingRow = ViewBindings.findChildViewById(rootView, id);
      if (kingRow == null) {
        break missingId;
      }

      id = R.id.marketsList;
      LinearLayout marketsList = ViewBindings.findChildViewById(rootView, id);
      if (marketsList == null) {
        break missingId;
      }

      id = R.id.marketsStateHost;
      FrameLayout marketsStateHost = ViewBindings.findChildViewById(rootView, id);
      if (marketsStateHost == null) {
        break missingId;
      }

      id = R.id.stateEmpty;
      // Included state layouts are found as plain View and wrapped right away by their binding
      // class, before the next id is tried.
      View stateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stateEmpty == null) {
        break missingId;
      }
      ViewStateEmptyBinding binding_stateEmpty = ViewStateEmptyBinding.bind(stateEmpty);

      id = R.id.stateError;
      View stateError = ViewBindings.findChildViewById(rootView, id);
      if (stateError == null) {
        break missingId;
      }
      ViewStateErrorBinding binding_stateError = ViewStateErrorBinding.bind(stateError);

      id = R.id.stateSkeleton;
      View stateSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (stateSkeleton == null) {
        break missingId;
      }
      ViewStateSkeletonBinding binding_stateSkeleton = ViewStateSkeletonBinding.bind(stateSkeleton);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabCricket;
      TextView tabCricket = ViewBindings.findChildViewById(rootView, id);
      if (tabCricket == null) {
        break missingId;
      }

      id = R.id.tabMainMarkets;
      TextView tabMainMarkets = ViewBindings.findChildViewById(rootView, id);
      if (tabMainMarkets == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMarketSearchHint;
      TextView tvMarketSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketSearchHint == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast requires a LinearLayout root.
      // Argument order must match the constructor exactly, since many neighbours are TextViews or
      // Buttons and a swap would still compile.
      return new FragmentHomeBinding((LinearLayout) rootView, btnAddMoney, btnCall,
          btnClearMarketSearch, btnWhatsApp, btnWithdraw, cardJackpot, cardStarline, etMarketSearch,
          kingRow, marketsList, marketsStateHost, binding_stateEmpty, binding_stateError,
          binding_stateSkeleton, swipeRefresh, tabCricket, tabMainMarkets, tvEmpty,
          tvMarketSearchHint, tvNotice);
    }
    // Example: a layout lacking only tvNotice passes nineteen checks, and the message names
    // tvNotice because id was set to R.id.tvNotice just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
