/*
 * Gives typed access to the views of the activity_gateway_payment layout: a top bar, a WebView, a
 * loading indicator, an error panel, a row of payment app entries and bottom action buttons. The
 * inflate overloads create the view tree and hand its root to bind. bind checks each required id
 * in turn and builds the binding only when all 19 are present; otherwise it throws with the name
 * of the first missing id. The binding only wires references. It does not load pages, set the
 * WebView up or change any view's visibility.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Instances exist only through bind, because the constructor is private; each field therefore
 * refers to a view found in this layout.
 */
public final class ActivityGatewayPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a FrameLayout and not a button type, so code that treats it as a button can use
   * only View-level methods such as click listeners.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppCompatButton btnCancelPayment;

  @NonNull
  public final AppCompatButton btnCheckStatus;

  /**
   * This field and the next two btnGw fields are LinearLayouts acting as tappable rows; bind
   * checks only that they exist with that type.
   */
  @NonNull
  public final LinearLayout btnGwGpay;

  @NonNull
  public final LinearLayout btnGwPaytm;

  @NonNull
  public final LinearLayout btnGwPhonepe;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final LinearLayout panelBottomActions;

  @NonNull
  public final LinearLayout panelError;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final LinearLayout rowGwUpiApps;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TextView tvBannerInfo;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvHeaderSubtitle;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvStatusTicker;

  /**
   * The WebView is only located here; any settings, clients or loaded URL must be applied by the
   * code that uses the binding.
   */
  @NonNull
  public final WebView webViewGateway;

  /**
   * Receives views already checked by bind, in the same order as the field declarations, and
   * stores each one unchanged.
   */
  private ActivityGatewayPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull AppCompatButton btnCancelPayment,
      @NonNull AppCompatButton btnCheckStatus, @NonNull LinearLayout btnGwGpay,
      @NonNull LinearLayout btnGwPaytm, @NonNull LinearLayout btnGwPhonepe,
      @NonNull AppCompatButton btnRetry, @NonNull LinearLayout panelBottomActions,
      @NonNull LinearLayout panelError, @NonNull ProgressBar progressLoading,
      @NonNull LinearLayout rowGwUpiApps, @NonNull FrameLayout topBar,
      @NonNull TextView tvBannerInfo, @NonNull TextView tvErrorDesc, @NonNull TextView tvErrorTitle,
      @NonNull TextView tvHeaderSubtitle, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvStatusTicker, @NonNull WebView webViewGateway) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancelPayment = btnCancelPayment;
    this.btnCheckStatus = btnCheckStatus;
    this.btnGwGpay = btnGwGpay;
    this.btnGwPaytm = btnGwPaytm;
    this.btnGwPhonepe = btnGwPhonepe;
    this.btnRetry = btnRetry;
    this.panelBottomActions = panelBottomActions;
    this.panelError = panelError;
    this.progressLoading = progressLoading;
    this.rowGwUpiApps = rowGwUpiApps;
    this.topBar = topBar;
    this.tvBannerInfo = tvBannerInfo;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorTitle = tvErrorTitle;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvStatusTicker = tvStatusTicker;
    this.webViewGateway = webViewGateway;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that bind was given, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityGatewayPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so layout params written on
    // the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the layout root rather than the
    // parent; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gateway_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached, if requested, before bind checks its children, so a failure
    // here leaves it inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked from btnBack down to webViewGateway. If both btnRetry and tvErrorTitle were
    // missing, id holds btnRetry when the block is left, so only btnRetry is reported.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so a view whose class does not match the declared local type
      // raises ClassCastException at this assignment instead of a null.
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelPayment;
      AppCompatButton btnCancelPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPayment == null) {
        break missingId;
      }

      id = R.id.btnCheckStatus;
      AppCompatButton btnCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckStatus == null) {
        break missingId;
      }

      id = R.id.btnGwGpay;
      LinearLayout btnGwGpay = ViewBindings.findChildViewById(rootView, id);
      if (btnGwGpay == null) {
        break missingId;
      }

      id = R.id.btnGwPaytm;
      LinearLayout btnGwPaytm = ViewBindings.findChildViewById(rootView, id);
      if (btnGwPaytm == null) {
        break missingId;
      }

      id = R.id.btnGwPhonepe;
      LinearLayout btnGwPhonepe = ViewBindings.findChildViewById(rootView, id);
      if (btnGwPhonepe == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.panelBottomActions;
      LinearLayout panelBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomActions == null) {
        break missingId;
      }

      id = R.id.panelError;
      LinearLayout panelError = ViewBindings.findChildViewById(rootView, id);
      if (panelError == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rowGwUpiApps;
      LinearLayout rowGwUpiApps = ViewBindings.findChildViewById(rootView, id);
      if (rowGwUpiApps == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBannerInfo;
      TextView tvBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerInfo == null) {
        break missingId;
      }

      id = R.id.tvErrorDesc;
      TextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderSubtitle;
      TextView tvHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvStatusTicker;
      TextView tvStatusTicker = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTicker == null) {
        break missingId;
      }

      id = R.id.webViewGateway;
      WebView webViewGateway = ViewBindings.findChildViewById(rootView, id);
      if (webViewGateway == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; with another root class,
      // construction fails here with ClassCastException.
      return new ActivityGatewayPaymentBinding((LinearLayout) rootView, btnBack, btnCancelPayment,
          btnCheckStatus, btnGwGpay, btnGwPaytm, btnGwPhonepe, btnRetry, panelBottomActions,
          panelError, progressLoading, rowGwUpiApps, topBar, tvBannerInfo, tvErrorDesc, tvErrorTitle,
          tvHeaderSubtitle, tvHeaderTitle, tvStatusTicker, webViewGateway);
    }
    // getResourceName gives a name such as "com.obnodex.app:id/btnRetry" for the id left by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view; the message joins a fixed prefix to the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
