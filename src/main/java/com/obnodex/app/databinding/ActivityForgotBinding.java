/*
 * Binds the activity_forgot layout, which keeps three panels for the mobile number, OTP and new
 * MPIN steps in a single tree, along with 31 required entries in all. Most entries are plain views
 * found by id. Three are included layouts: bind finds each include's root as a plain View and
 * wraps it with LayoutAuthBackBinding.bind, storing the nested binding rather than the view. A
 * missing entry ends bind with a NullPointerException naming its id. A complete set goes through
 * the private constructor into final fields, and getRoot exposes the LinearLayout root.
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
 * Binding for R.layout.activity_forgot. The MPIN reset screen: mobile, OTP and new MPIN panels.
 */
public final class ActivityForgotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContactAdmin;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSendOtp;

  /**
   * confirm1 to confirm4 are four separate EditTexts, each with its own id. bind requires all
   * four, just as it does for the mpin and otp groups.
   */
  @NonNull
  public final EditText confirm1;

  @NonNull
  public final EditText confirm2;

  @NonNull
  public final EditText confirm3;

  @NonNull
  public final EditText confirm4;

  /**
   * etMobile, etOtp and etPassword are single EditText fields, bound separately from the four-cell
   * groups.
   */
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final EditText etPassword;

  /**
   * Holds a LayoutAuthBackBinding built from the included view with this id, not the view itself,
   * so the included layout's views are reached through this object.
   */
  @NonNull
  public final LayoutAuthBackBinding incBackMobile;

  @NonNull
  public final LayoutAuthBackBinding incBackMpin;

  @NonNull
  public final LayoutAuthBackBinding incBackOtp;

  /**
   * llOtpTimer and llResendOtp are LinearLayout containers, while tvOtpTimer and tvResendOtp are
   * TextViews with their own ids. bind requires every one of the four independently.
   */
  @NonNull
  public final LinearLayout llOtpTimer;

  @NonNull
  public final LinearLayout llResendOtp;

  @NonNull
  public final EditText mpin1;

  @NonNull
  public final EditText mpin2;

  @NonNull
  public final EditText mpin3;

  @NonNull
  public final EditText mpin4;

  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  /**
   * All three panels must exist at once in the one layout. bind does not choose between them or
   * change their visibility.
   */
  @NonNull
  public final LinearLayout panelMobile;

  @NonNull
  public final LinearLayout panelMpin;

  @NonNull
  public final LinearLayout panelOtp;

  @NonNull
  public final TextView tvBackLogin;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOtpPhone;

  @NonNull
  public final TextView tvOtpTimer;

  @NonNull
  public final TextView tvResendOtp;

  /**
   * Takes 31 views and nested bindings in the same order bind collects them; the three include
   * arguments are already-built LayoutAuthBackBinding objects.
   */
  private ActivityForgotBinding(@NonNull LinearLayout rootView, @NonNull Button btnContactAdmin,
      @NonNull Button btnReset, @NonNull Button btnSendOtp, @NonNull EditText confirm1,
      @NonNull EditText confirm2, @NonNull EditText confirm3, @NonNull EditText confirm4,
      @NonNull EditText etMobile, @NonNull EditText etOtp, @NonNull EditText etPassword,
      @NonNull LayoutAuthBackBinding incBackMobile, @NonNull LayoutAuthBackBinding incBackMpin,
      @NonNull LayoutAuthBackBinding incBackOtp, @NonNull LinearLayout llOtpTimer,
      @NonNull LinearLayout llResendOtp, @NonNull EditText mpin1, @NonNull EditText mpin2,
      @NonNull EditText mpin3, @NonNull EditText mpin4, @NonNull EditText otp1,
      @NonNull EditText otp2, @NonNull EditText otp3, @NonNull EditText otp4,
      @NonNull LinearLayout panelMobile, @NonNull LinearLayout panelMpin,
      @NonNull LinearLayout panelOtp, @NonNull TextView tvBackLogin, @NonNull TextView tvMsg,
      @NonNull TextView tvOtpPhone, @NonNull TextView tvOtpTimer, @NonNull TextView tvResendOtp) {
    this.rootView = rootView;
    this.btnContactAdmin = btnContactAdmin;
    this.btnReset = btnReset;
    this.btnSendOtp = btnSendOtp;
    this.confirm1 = confirm1;
    this.confirm2 = confirm2;
    this.confirm3 = confirm3;
    this.confirm4 = confirm4;
    this.etMobile = etMobile;
    this.etOtp = etOtp;
    this.etPassword = etPassword;
    this.incBackMobile = incBackMobile;
    this.incBackMpin = incBackMpin;
    this.incBackOtp = incBackOtp;
    this.llOtpTimer = llOtpTimer;
    this.llResendOtp = llResendOtp;
    this.mpin1 = mpin1;
    this.mpin2 = mpin2;
    this.mpin3 = mpin3;
    this.mpin4 = mpin4;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.panelMobile = panelMobile;
    this.panelMpin = panelMpin;
    this.panelOtp = panelOtp;
    this.tvBackLogin = tvBackLogin;
    this.tvMsg = tvMsg;
    this.tvOtpPhone = tvOtpPhone;
    this.tvOtpTimer = tvOtpTimer;
    this.tvResendOtp = tvResendOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; the parent is
    // used only for LayoutParams.
    View root = inflater.inflate(R.layout.activity_forgot, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup first writes its id, so a break carries the id of the first missing entry out
    // of the block. The order here, from btnContactAdmin to tvResendOtp, decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.btnContactAdmin;
      Button btnContactAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnContactAdmin == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSendOtp;
      Button btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.confirm1;
      EditText confirm1 = ViewBindings.findChildViewById(rootView, id);
      if (confirm1 == null) {
        break missingId;
      }

      id = R.id.confirm2;
      EditText confirm2 = ViewBindings.findChildViewById(rootView, id);
      if (confirm2 == null) {
        break missingId;
      }

      id = R.id.confirm3;
      EditText confirm3 = ViewBindings.findChildViewById(rootView, id);
      if (confirm3 == null) {
        break missingId;
      }

      id = R.id.confirm4;
      EditText confirm4 = ViewBindings.findChildViewById(rootView, id);
      if (confirm4 == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.incBackMobile;
      // Looked up as a plain View, so any root class in the included layout is accepted. The null
      // check runs before LayoutAuthBackBinding.bind, so a missing include is reported as
      // incBackMobile.
      View incBackMobile = ViewBindings.findChildViewById(rootView, id);
      if (incBackMobile == null) {
        break missingId;
      }
      // No catch surrounds this call, so whatever LayoutAuthBackBinding.bind raises for the
      // included layout passes through unchanged, and the lookups after it do not run.
      LayoutAuthBackBinding binding_incBackMobile = LayoutAuthBackBinding.bind(incBackMobile);

      id = R.id.incBackMpin;
      View incBackMpin = ViewBindings.findChildViewById(rootView, id);
      if (incBackMpin == null) {
        break missingId;
      }
      // Same wrapping for the second include, which gets its own LayoutAuthBackBinding instance.
      LayoutAuthBackBinding binding_incBackMpin = LayoutAuthBackBinding.bind(incBackMpin);

      id = R.id.incBackOtp;
      View incBackOtp = ViewBindings.findChildViewById(rootView, id);
      if (incBackOtp == null) {
        break missingId;
      }
      // Third include, bound the same way; the three nested bindings share nothing.
      LayoutAuthBackBinding binding_incBackOtp = LayoutAuthBackBinding.bind(incBackOtp);

      id = R.id.llOtpTimer;
      LinearLayout llOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (llOtpTimer == null) {
        break missingId;
      }

      id = R.id.llResendOtp;
      LinearLayout llResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (llResendOtp == null) {
        break missingId;
      }

      // The mpin cells are checked after llResendOtp and before otp1. If mpin2 and otp3 are both
      // missing, the error names mpin2.
      id = R.id.mpin1;
      EditText mpin1 = ViewBindings.findChildViewById(rootView, id);
      if (mpin1 == null) {
        break missingId;
      }

      id = R.id.mpin2;
      EditText mpin2 = ViewBindings.findChildViewById(rootView, id);
      if (mpin2 == null) {
        break missingId;
      }

      id = R.id.mpin3;
      EditText mpin3 = ViewBindings.findChildViewById(rootView, id);
      if (mpin3 == null) {
        break missingId;
      }

      id = R.id.mpin4;
      EditText mpin4 = ViewBindings.findChildViewById(rootView, id);
      if (mpin4 == null) {
        break missingId;
      }

      id = R.id.otp1;
      EditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp2;
      EditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp3;
      EditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp4;
      EditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      // The panel containers are checked late. A layout missing a panel but also an earlier entry,
      // such as etOtp, reports that earlier entry instead.
      id = R.id.panelMobile;
      LinearLayout panelMobile = ViewBindings.findChildViewById(rootView, id);
      if (panelMobile == null) {
        break missingId;
      }

      id = R.id.panelMpin;
      LinearLayout panelMpin = ViewBindings.findChildViewById(rootView, id);
      if (panelMpin == null) {
        break missingId;
      }

      id = R.id.panelOtp;
      LinearLayout panelOtp = ViewBindings.findChildViewById(rootView, id);
      if (panelOtp == null) {
        break missingId;
      }

      id = R.id.tvBackLogin;
      TextView tvBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLogin == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvOtpPhone;
      TextView tvOtpPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpPhone == null) {
        break missingId;
      }

      id = R.id.tvOtpTimer;
      TextView tvOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTimer == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      // The nested bindings, not the include views, go to the constructor; the cast makes the root
      // a LinearLayout, or throws ClassCastException if it is another class.
      return new ActivityForgotBinding((LinearLayout) rootView, btnContactAdmin, btnReset,
          btnSendOtp, confirm1, confirm2, confirm3, confirm4, etMobile, etOtp, etPassword,
          binding_incBackMobile, binding_incBackMpin, binding_incBackOtp, llOtpTimer, llResendOtp,
          mpin1, mpin2, mpin3, mpin4, otp1, otp2, otp3, otp4, panelMobile, panelMpin, panelOtp,
          tvBackLogin, tvMsg, tvOtpPhone, tvOtpTimer, tvResendOtp);
    }
    // The message carries the full resource name, for example one ending in id/otp4, built from
    // the id left by the last break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
