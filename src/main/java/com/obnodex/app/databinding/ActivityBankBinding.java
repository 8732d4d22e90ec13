/*
 * Binds the activity_bank layout to typed fields. The fields cover seven text inputs, a
 * holder-name input, two LinearLayout containers and two included sub-layouts. The inflate
 * overloads create the view tree and call bind, which looks up each id in a fixed order. For each
 * include, bind passes the found root to that include's own binding class, so those nested views
 * are reached through incButton and incToolbar. The first id that cannot be found stops the
 * binding with a NullPointerException naming it.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_bank. The bank details screen.
 */
public final class ActivityBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAccountNo;

  @NonNull
  public final EditText edtBankCity;

  @NonNull
  public final EditText edtBankName;

  @NonNull
  public final EditText edtBankState;

  @NonNull
  public final EditText edtBranchName;

  @NonNull
  public final EditText edtConfirmAccountNo;

  @NonNull
  public final EditText edtIfscCode;

  /**
   * Holds a nested binding rather than a raw view. Its own fields give access to the views inside
   * the included layout.
   */
  @NonNull
  public final LayoutActionButtonBinding incButton;

  /**
   * Built the same way as incButton, from the view found under R.id.incToolbar.
   */
  @NonNull
  public final LayoutToolbarBinding incToolbar;

  @NonNull
  public final LinearLayout llBankOtherInfo;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final EditText edtHolderName;

  /**
   * edtHolderName comes last in the parameter list but is assigned first. Assignment order has no
   * effect, because each field is set exactly once before the constructor returns.
   */
  private ActivityBankBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAccountNo,
      @NonNull EditText edtBankCity, @NonNull EditText edtBankName, @NonNull EditText edtBankState,
      @NonNull EditText edtBranchName, @NonNull EditText edtConfirmAccountNo,
      @NonNull EditText edtIfscCode, @NonNull LayoutActionButtonBinding incButton,
      @NonNull LayoutToolbarBinding incToolbar, @NonNull LinearLayout llBankOtherInfo,
      @NonNull LinearLayout llHeader,
      @NonNull EditText edtHolderName) {
    this.rootView = rootView;
    this.edtHolderName = edtHolderName;
    this.edtAccountNo = edtAccountNo;
    this.edtBankCity = edtBankCity;
    this.edtBankName = edtBankName;
    this.edtBankState = edtBankState;
    this.edtBranchName = edtBranchName;
    this.edtConfirmAccountNo = edtConfirmAccountNo;
    this.edtIfscCode = edtIfscCode;
    this.incButton = incButton;
    this.incToolbar = incToolbar;
    this.llBankOtherInfo = llBankOtherInfo;
    this.llHeader = llHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the detached root. The view is added to
    // parent only when the flag asks for it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress. With edtBankCity present and edtBankName missing, the
    // break leaves id at R.id.edtBankName, and that name appears in the thrown message.
    missingId: {
      id = R.id.edtAccountNo;
      EditText edtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNo == null) {
        break missingId;
      }

      id = R.id.edtBankCity;
      EditText edtBankCity = ViewBindings.findChildViewById(rootView, id);
      if (edtBankCity == null) {
        break missingId;
      }

      id = R.id.edtBankName;
      EditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edtBankState;
      EditText edtBankState = ViewBindings.findChildViewById(rootView, id);
      if (edtBankState == null) {
        break missingId;
      }

      id = R.id.edtBranchName;
      EditText edtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (edtBranchName == null) {
        break missingId;
      }

      id = R.id.edtConfirmAccountNo;
      EditText edtConfirmAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmAccountNo == null) {
        break missingId;
      }

      id = R.id.edtIfscCode;
      EditText edtIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (edtIfscCode == null) {
        break missingId;
      }

      id = R.id.incButton;
      // Found as a plain View because only the included layout's root is needed here. The typed
      // views inside it are resolved by the nested bind call.
      View incButton = ViewBindings.findChildViewById(rootView, id);
      if (incButton == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      LayoutActionButtonBinding binding_incButton = LayoutActionButtonBinding.bind(incButton);

      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // Same pattern as incButton: find the included root, then delegate to the nested binding's
      // bind.
      LayoutToolbarBinding binding_incToolbar = LayoutToolbarBinding.bind(incToolbar);

      id = R.id.llBankOtherInfo;
      LinearLayout llBankOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBankOtherInfo == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // edtHolderName is looked up last. It is reported missing only when every earlier id was
      // found.
      id = R.id.edtHolderName;
      EditText edtHolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtHolderName == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // the EditText type, so swapping two would compile yet bind fields to the wrong inputs.
      return new ActivityBankBinding((LinearLayout) rootView, edtAccountNo, edtBankCity,
          edtBankName, edtBankState, edtBranchName, edtConfirmAccountNo, edtIfscCode,
          binding_incButton, binding_incToolbar, llBankOtherInfo, llHeader, edtHolderName);
    }
    // Reached only through a break. id then holds the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
