/*
 * Binds the activity_login layout, which holds three panels (panelEnter, panelLogin and panelOtp)
 * along with their fields, buttons, help links and three back controls. Callers get an instance
 * from inflate, which inflates the layout and calls bind, or they call bind on an existing root.
 * bind checks forty-one ids in a fixed order and wraps three of them in LayoutAuthBackBinding. On
 * success every field is set; otherwise it throws a NullPointerException naming the first missing
 * id. All three panels are bound at once, and nothing here changes their visibility or reads their
 * input, so switching panels and collecting text is up to the caller.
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
 * Binding for R.layout.activity_login. The sign-in screen: mobile entry, OTP and MPIN panels.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; the only field not found by id, since it is the view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCallSupport and btnWaSupport are real Buttons and are found first, since lookups follow the
   * alphabetical order of the ids.
   */
  @NonNull
  public final Button btnCallSupport;

  /**
   * Typed TextView despite the btn prefix, so only TextView members are available on it; bind
   * casts whatever carries this id to TextView.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final Button btnLogin;

  /**
   * btnTabLogin and btnTabRegister are TextViews as well. The binding records no selected tab, so
   * any tab state lives outside this class.
   */
  @NonNull
  public final TextView btnTabLogin;

  @NonNull
  public final TextView btnTabRegister;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final Button btnWaSupport;

  /**
   * etLoginMobile and etMobile are two distinct EditTexts under different ids; nothing here
   * mirrors text typed into one into the other.
   */
  @NonNull
  public final EditText etLoginMobile;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etReferral;

  @NonNull
  public final EditText etRegName;

  /**
   * incBackEnter, incBackLogin and incBackOtp share one nested binding type but are separate
   * instances over separate views, so a listener set on one back control affects only that one.
   */
  @NonNull
  public final LayoutAuthBackBinding incBackEnter;

  @NonNull
  public final LayoutAuthBackBinding incBackLogin;

  @NonNull
  public final LayoutAuthBackBinding incBackOtp;

  @NonNull
  public final LinearLayout llNeedAnyHelp;

  /**
   * llOtpTimer and llResendOtp are separate containers from tvOtpTimer and tvResendOtp, so hiding
   * a container and setting its label text go through two different references.
   */
  @NonNull
  public final LinearLayout llOtpTimer;

  @NonNull
  public final LinearLayout llReferralField;

  /**
   * llRegisterFields and llReferralField are containers held as LinearLayouts, so a whole group of
   * inputs can be toggled through one reference.
   */
  @NonNull
  public final LinearLayout llRegisterFields;

  @NonNull
  public final LinearLayout llResendOtp;

  /**
   * mpin1 to mpin4 are four independent EditTexts in a fixed order. The binding neither limits
   * their length nor joins their text, so a caller building one value must read all four in that
   * order.
   */
  @NonNull
  public final EditText mpin1;

  @NonNull
  public final EditText mpin2;

  @NonNull
  public final EditText mpin3;

  @NonNull
  public final EditText mpin4;

  /**
   * otp1 to otp4 follow the same pattern as the mpin fields: four separate references that the
   * binding does not link or combine.
   */
  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  /**
   * The three panels are all required and all bound together, whichever one the screen starts
   * with.
   */
  @NonNull
  public final LinearLayout panelEnter;

  @NonNull
  public final LinearLayout panelLogin;

  @NonNull
  public final LinearLayout panelOtp;

  @NonNull
  public final TextView tvAuthSubtitle;

  @NonNull
  public final TextView tvAuthTitle;

  @NonNull
  public final TextView tvContactSupport;

  /**
   * A single error TextView; the binding has no separate error view for each panel.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForgotMpin;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvOtpHelp;

  /**
   * An ordinary TextView; the binding copies nothing from etMobile or etLoginMobile into it.
   */
  @NonNull
  public final TextView tvOtpPhone;

  @NonNull
  public final TextView tvOtpTimer;

  @NonNull
  public final TextView tvResendOtp;

  /**
   * Takes forty-one views in the same order bind passes them. Many share a type, so a swapped pair
   * of EditTexts or TextViews would compile and quietly bind the wrong field.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnCallSupport,
      @NonNull TextView btnContinue, @NonNull Button btnLogin, @NonNull TextView btnTabLogin,
      @NonNull TextView btnTabRegister, @NonNull Button btnVerifyOtp, @NonNull Button btnWaSupport,
      @NonNull EditText etLoginMobile, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull EditText etReferral, @NonNull EditText etRegName,
      @NonNull LayoutAuthBackBinding incBackEnter, @NonNull LayoutAuthBackBinding incBackLogin,
      @NonNull LayoutAuthBackBinding incBackOtp, @NonNull LinearLayout llNeedAnyHelp,
      @NonNull LinearLayout llOtpTimer, @NonNull LinearLayout llReferralField,
      @NonNull LinearLayout llRegisterFields, @NonNull LinearLayout llResendOtp,
      @NonNull EditText mpin1, @NonNull EditText mpin2, @NonNull EditText mpin3,
      @NonNull EditText mpin4, @NonNull EditText otp1, @NonNull EditText otp2,
      @NonNull EditText otp3, @NonNull EditText otp4, @NonNull LinearLayout panelEnter,
      @NonNull LinearLayout panelLogin, @NonNull LinearLayout panelOtp,
      @NonNull TextView tvAuthSubtitle, @NonNull TextView tvAuthTitle,
      @NonNull TextView tvContactSupport, @NonNull TextView tvError,
      @NonNull TextView tvForgotMpin, @NonNull TextView tvLegal, @NonNull TextView tvOtpHelp,
      @NonNull TextView tvOtpPhone, @NonNull TextView tvOtpTimer, @NonNull TextView tvResendOtp) {
    this.rootView = rootView;
    this.btnCallSupport = btnCallSupport;
    this.btnContinue = btnContinue;
    this.btnLogin = btnLogin;
    this.btnTabLogin = btnTabLogin;
    this.btnTabRegister = btnTabRegister;
    this.btnVerifyOtp = btnVerifyOtp;
    this.btnWaSupport = btnWaSupport;
    this.etLoginMobile = etLoginMobile;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etReferral = etReferral;
    this.etRegName = etRegName;
    this.incBackEnter = incBackEnter;
    this.incBackLogin = incBackLogin;
    this.incBackOtp = incBackOtp;
    this.llNeedAnyHelp = llNeedAnyHelp;
    this.llOtpTimer = llOtpTimer;
    this.llReferralField = llReferralField;
    this.llRegisterFields = llRegisterFields;
    this.llResendOtp = llResendOtp;
    this.mpin1 = mpin1;
    this.mpin2 = mpin2;
    this.mpin3 = mpin3;
    this.mpin4 = mpin4;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.panelEnter = panelEnter;
    this.panelLogin = panelLogin;
    this.panelOtp = panelOtp;
    this.tvAuthSubtitle = tvAuthSubtitle;
    this.tvAuthTitle = tvAuthTitle;
    this.tvContactSupport = tvContactSupport;
    this.tvError = tvError;
    this.tvForgotMpin = tvForgotMpin;
    this.tvLegal = tvLegal;
    this.tvOtpHelp = tvOtpHelp;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With forty-one lookups, a layout missing several ids reports only the first in this order.
    // For example, if both btnLogin and tvResendOtp are gone, btnLogin is reported, and restoring
    // it may then reveal tvResendOtp.
    missingId: {
      id = R.id.btnCallSupport;
      Button btnCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSupport == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      // The lookup result is cast to TextView on assignment, so a view of an unrelated class under
      // btnContinue throws ClassCastException here rather than reaching the break; a Button passes
      // because it extends TextView.
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnTabLogin;
      TextView btnTabLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnTabLogin == null) {
        break missingId;
      }

      id = R.id.btnTabRegister;
      TextView btnTabRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnTabRegister == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.btnWaSupport;
      Button btnWaSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnWaSupport == null) {
        break missingId;
      }

      id = R.id.etLoginMobile;
      EditText etLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etReferral;
      EditText etReferral = ViewBindings.findChildViewById(rootView, id);
      if (etReferral == null) {
        break missingId;
      }

      id = R.id.etRegName;
      EditText etRegName = ViewBindings.findChildViewById(rootView, id);
      if (etRegName == null) {
        break missingId;
      }

      id = R.id.incBackEnter;
      // Included back controls are located as plain Views and wrapped only after their own null
      // check.
      View incBackEnter = ViewBindings.findChildViewById(rootView, id);
      if (incBackEnter == null) {
        break missingId;
      }
      // Each wrap happens right after its lookup, so a nested binding is built for incBackEnter
      // even when a later id, such as incBackLogin, turns out to be missing and bind throws.
      LayoutAuthBackBinding binding_incBackEnter = LayoutAuthBackBinding.bind(incBackEnter);

      id = R.id.incBackLogin;
      View incBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (incBackLogin == null) {
        break missingId;
      }
      LayoutAuthBackBinding binding_incBackLogin = LayoutAuthBackBinding.bind(incBackLogin);

      id = R.id.incBackOtp;
      View incBackOtp = ViewBindings.findChildViewById(rootView, id);
      if (incBackOtp == null) {
        break missingId;
      }
      LayoutAuthBackBinding binding_incBackOtp = LayoutAuthBackBinding.bind(incBackOtp);

      id = R.id.llNeedAnyHelp;
      LinearLayout llNeedAnyHelp = ViewBindings.findChildViewById(rootView, id);
      if (llNeedAnyHelp == null) {
        break missingId;
      }

      id = R.id.llOtpTimer;
      LinearLayout llOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (llOtpTimer == null) {
        break missingId;
      }

      id = R.id.llReferralField;
      LinearLayout llReferralField = ViewBindings.findChildViewById(rootView, id);
      if (llReferralField == null) {
        break missingId;
      }

      id = R.id.llRegisterFields;
      LinearLayout llRegisterFields = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterFields == null) {
        break missingId;
      }

      id = R.id.llResendOtp;
      LinearLayout llResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (llResendOtp == null) {
        break missingId;
      }

      id = R.id.mpin1;
      // The four mpin lookups run in numeric order, so a layout lacking mpin3 has it reported only
      // after mpin1 and mpin2 are found.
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

      id = R.id.panelEnter;
      // panelEnter is looked up after all the field and button ids, so a missing panel is reported
      // only if every earlier id exists.
      LinearLayout panelEnter = ViewBindings.findChildViewById(rootView, id);
      if (panelEnter == null) {
        break missingId;
      }

      id = R.id.panelLogin;
      LinearLayout panelLogin = ViewBindings.findChildViewById(rootView, id);
      if (panelLogin == null) {
        break missingId;
      }

      id = R.id.panelOtp;
      LinearLayout panelOtp = ViewBindings.findChildViewById(rootView, id);
      if (panelOtp == null) {
        break missingId;
      }

      id = R.id.tvAuthSubtitle;
      TextView tvAuthSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAuthTitle;
      TextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTitle == null) {
        break missingId;
      }

      id = R.id.tvContactSupport;
      TextView tvContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupport == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvForgotMpin;
      TextView tvForgotMpin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotMpin == null) {
        break missingId;
      }

      id = R.id.tvLegal;
      TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = R.id.tvOtpHelp;
      TextView tvOtpHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpHelp == null) {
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

      // The root is cast to LinearLayout; any other root type throws ClassCastException after all
      // forty-one lookups have passed.
      return new ActivityLoginBinding((LinearLayout) rootView, btnCallSupport, btnContinue,
          btnLogin, btnTabLogin, btnTabRegister, btnVerifyOtp, btnWaSupport, etLoginMobile,
          etMobile, etPassword, etReferral, etRegName, binding_incBackEnter, binding_incBackLogin,
          binding_incBackOtp, llNeedAnyHelp, llOtpTimer, llReferralField, llRegisterFields,
          llResendOtp, mpin1, mpin2, mpin3, mpin4, otp1, otp2, otp3, otp4, panelEnter, panelLogin,
          panelOtp, tvAuthSubtitle, tvAuthTitle, tvContactSupport, tvError, tvForgotMpin, tvLegal,
          tvOtpHelp, tvOtpPhone, tvOtpTimer, tvResendOtp);
    }
    // Reached only through a break, with id still holding the value set just before the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
