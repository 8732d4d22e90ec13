/*
 * Binds the side menu, whose root is a ScrollView rather than a LinearLayout. It exposes the inner
 * content container, two icons, the menu entry rows and four text fields. inflate loads
 * R.layout.layout_drawer detached, adds it to the parent only on request and calls bind. bind
 * searches for every child by id in a fixed order and constructs the binding only when all are
 * found, so a drawer layout missing any listed row cannot be bound at all. The binding sets no
 * listeners or text; it only holds references for callers to wire up.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.layout_drawer. The side menu of the main screen.
 */
public final class LayoutDrawerBinding implements ViewBinding {
  /**
   * Typed ScrollView to match the cast in bind, and getRoot returns this narrower type so callers
   * can use ScrollView methods without casting.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A child container found by id under the scroll view, separate from the root itself.
   */
  @NonNull
  public final LinearLayout drawerContent;

  @NonNull
  public final ImageView ivCloseMenu;

  @NonNull
  public final ImageView ivProfileEdit;

  /**
   * Each ll field is a LinearLayout row; the binding holds them only as containers and leaves any
   * behaviour to callers.
   */
  @NonNull
  public final LinearLayout llChangeMPin;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llCheckUpdates;

  @NonNull
  public final LinearLayout llFundAdd;

  @NonNull
  public final LinearLayout llFundBank;

  @NonNull
  public final LinearLayout llFundBankHist;

  @NonNull
  public final LinearLayout llFundDepHist;

  @NonNull
  public final LinearLayout llFunds;

  @NonNull
  public final LinearLayout llFundUpi;

  @NonNull
  public final LinearLayout llFundUpiHist;

  @NonNull
  public final LinearLayout llFundWdHist;

  @NonNull
  public final LinearLayout llFundWithdraw;

  @NonNull
  public final LinearLayout llGameRate;

  @NonNull
  public final LinearLayout llHowToPlay;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShareApplication;

  @NonNull
  public final LinearLayout llSideProfileCard;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final LinearLayout llUserIdea;

  @NonNull
  public final LinearLayout llWdAddBank;

  @NonNull
  public final LinearLayout llWdAddUpi;

  @NonNull
  public final LinearLayout llWithdrawalDetails;

  /**
   * tvMobileNo, tvProfileName, tvUserName and tvVersionName are the only TextViews here; their
   * text is set by callers, not by the binding.
   */
  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private: every argument comes from bind after its null check. Parameter order must match the
   * call in bind, since most parameters share the LinearLayout type and a swap would still
   * compile.
   */
  private LayoutDrawerBinding(@NonNull ScrollView rootView, @NonNull LinearLayout drawerContent,
      @NonNull ImageView ivCloseMenu, @NonNull ImageView ivProfileEdit,
      @NonNull LinearLayout llChangeMPin, @NonNull LinearLayout llChart,
      @NonNull LinearLayout llCheckUpdates, @NonNull LinearLayout llFundAdd,
      @NonNull LinearLayout llFundBank, @NonNull LinearLayout llFundBankHist,
      @NonNull LinearLayout llFundDepHist, @NonNull LinearLayout llFunds,
      @NonNull LinearLayout llFundUpi, @NonNull LinearLayout llFundUpiHist,
      @NonNull LinearLayout llFundWdHist, @NonNull LinearLayout llFundWithdraw,
      @NonNull LinearLayout llGameRate, @NonNull LinearLayout llHowToPlay,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llShareApplication, @NonNull LinearLayout llSideProfileCard,
      @NonNull LinearLayout llTerms, @NonNull LinearLayout llUserIdea,
      @NonNull LinearLayout llWdAddBank, @NonNull LinearLayout llWdAddUpi,
      @NonNull LinearLayout llWithdrawalDetails, @NonNull TextView tvMobileNo,
      @NonNull TextView tvProfileName, @NonNull TextView tvUserName,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.drawerContent = drawerContent;
    this.ivCloseMenu = ivCloseMenu;
    this.ivProfileEdit = ivProfileEdit;
    this.llChangeMPin = llChangeMPin;
    this.llChart = llChart;
    this.llCheckUpdates = llCheckUpdates;
    this.llFundAdd = llFundAdd;
    this.llFundBank = llFundBank;
    this.llFundBankHist = llFundBankHist;
    this.llFundDepHist = llFundDepHist;
    this.llFunds = llFunds;
    this.llFundUpi = llFundUpi;
    this.llFundUpiHist = llFundUpiHist;
    this.llFundWdHist = llFundWdHist;
    this.llFundWithdraw = llFundWithdraw;
    this.llGameRate = llGameRate;
    this.llHowToPlay = llHowToPlay;
    this.llLogout = llLogout;
    this.llNotification = llNotification;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSetting = llSetting;
    this.llShareApplication = llShareApplication;
    this.llSideProfileCard = llSideProfileCard;
    this.llTerms = llTerms;
    this.llUserIdea = llUserIdea;
    this.llWdAddBank = llWdAddBank;
    this.llWdAddUpi = llWdAddUpi;
    this.llWithdrawalDetails = llWithdrawalDetails;
    this.tvMobileNo = tvMobileNo;
    this.tvProfileName = tvProfileName;
    this.tvUserName = tvUserName;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Covariant override: ViewBinding declares View, and this returns ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is neither given container layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; passing parent lets the inflater apply
    // layout params for its type, and addView then attaches the root. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block whose only normal exit is the return; every break leaves id holding the view
    // that was not found. Example: if llFundAdd and tvVersionName are both absent, the break
    // happens at llFundAdd, which is searched first, so the message names llFundAdd and
    // tvVersionName is never searched.
    missingId: {
      // drawerContent is searched first, so a layout missing its content container is reported by
      // that id before any row.
      id = R.id.drawerContent;
      LinearLayout drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }

      id = R.id.ivCloseMenu;
      ImageView ivCloseMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMenu == null) {
        break missingId;
      }

      id = R.id.ivProfileEdit;
      ImageView ivProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEdit == null) {
        break missingId;
      }

      id = R.id.llChangeMPin;
      LinearLayout llChangeMPin = ViewBindings.findChildViewById(rootView, id);
      if (llChangeMPin == null) {
        break missingId;
      }

      id = R.id.llChart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.llCheckUpdates;
      LinearLayout llCheckUpdates = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdates == null) {
        break missingId;
      }

      id = R.id.llFundAdd;
      LinearLayout llFundAdd = ViewBindings.findChildViewById(rootView, id);
      if (llFundAdd == null) {
        break missingId;
      }

      id = R.id.llFundBank;
      LinearLayout llFundBank = ViewBindings.findChildViewById(rootView, id);
      if (llFundBank == null) {
        break missingId;
      }

      id = R.id.llFundBankHist;
      LinearLayout llFundBankHist = ViewBindings.findChildViewById(rootView, id);
      if (llFundBankHist == null) {
        break missingId;
      }

      id = R.id.llFundDepHist;
      LinearLayout llFundDepHist = ViewBindings.findChildViewById(rootView, id);
      if (llFundDepHist == null) {
        break missingId;
      }

      // Lookup order follows the field declaration order. When adding a row, keep the field, this
      // lookup sequence and the constructor arguments aligned.
      id = R.id.llFunds;
      LinearLayout llFunds = ViewBindings.findChildViewById(rootView, id);
      if (llFunds == null) {
        break missingId;
      }

      id = R.id.llFundUpi;
      LinearLayout llFundUpi = ViewBindings.findChildViewById(rootView, id);
      if (llFundUpi == null) {
        break missingId;
      }

      id = R.id.llFundUpiHist;
      LinearLayout llFundUpiHist = ViewBindings.findChildViewById(rootView, id);
      if (llFundUpiHist == null) {
        break missingId;
      }

      id = R.id.llFundWdHist;
      LinearLayout llFundWdHist = ViewBindings.findChildViewById(rootView, id);
      if (llFundWdHist == null) {
        break missingId;
      }

      id = R.id.llFundWithdraw;
      LinearLayout llFundWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llFundWithdraw == null) {
        break missingId;
      }

      id = R.id.llGameRate;
      LinearLayout llGameRate = ViewBindings.findChildViewById(rootView, id);
      if (llGameRate == null) {
        break missingId;
      }

      id = R.id.llHowToPlay;
      LinearLayout llHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (llHowToPlay == null) {
        break missingId;
      }

      // llLogout is required like every other row; removing it from the layout makes bind throw
      // for the whole drawer.
      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llShareApplication;
      LinearLayout llShareApplication = ViewBindings.findChildViewById(rootView, id);
      if (llShareApplication == null) {
        break missingId;
      }

      id = R.id.llSideProfileCard;
      LinearLayout llSideProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (llSideProfileCard == null) {
        break missingId;
      }

      id = R.id.llTerms;
      LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.llUserIdea;
      LinearLayout llUserIdea = ViewBindings.findChildViewById(rootView, id);
      if (llUserIdea == null) {
        break missingId;
      }

      id = R.id.llWdAddBank;
      LinearLayout llWdAddBank = ViewBindings.findChildViewById(rootView, id);
      if (llWdAddBank == null) {
        break missingId;
      }

      id = R.id.llWdAddUpi;
      LinearLayout llWdAddUpi = ViewBindings.findChildViewById(rootView, id);
      if (llWdAddUpi == null) {
        break missingId;
      }

      id = R.id.llWithdrawalDetails;
      LinearLayout llWithdrawalDetails = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalDetails == null) {
        break missingId;
      }

      // The text views are checked last, so a missing text view is reported only when every row
      // above it is present.
      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Cast to ScrollView, not LinearLayout, so a layout whose root is some other type fails with
      // ClassCastException. Arguments follow the constructor order, which a swap between two
      // same-typed rows would still compile past.
      return new LayoutDrawerBinding((ScrollView) rootView, drawerContent, ivCloseMenu,
          ivProfileEdit, llChangeMPin, llChart, llCheckUpdates, llFundAdd, llFundBank,
          llFundBankHist, llFundDepHist, llFunds, llFundUpi, llFundUpiHist, llFundWdHist,
          llFundWithdraw, llGameRate, llHowToPlay, llLogout, llNotification, llPrivacyPolicy,
          llSetting, llShareApplication, llSideProfileCard, llTerms, llUserIdea, llWdAddBank,
          llWdAddUpi, llWithdrawalDetails, tvMobileNo, tvProfileName, tvUserName, tvVersionName);
    }
    // Reached only through a break; getResourceName converts the saved id to its package:id/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
