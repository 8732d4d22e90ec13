/*
 * Binds the activity_deposit layout to typed fields: four buttons, two text inputs, a LinearLayout
 * panel and two text views. The inflate overloads build the tree and call bind. bind checks each
 * id in order and either returns a fully populated binding or throws, naming the first id it could
 * not find.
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
 * Binding for R.layout.activity_deposit. The add money screen.
 */
public final class ActivityDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitUtr;

  @NonNull
  public final Button btnUpiGpay;

  @NonNull
  public final Button btnUpiPaytm;

  @NonNull
  public final Button btnUpiPhonepe;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etUtr;

  /**
   * Typed as LinearLayout, so callers can treat it as a container, for example to show or hide it
   * as a group.
   */
  @NonNull
  public final LinearLayout panelUtr;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvOrderId;

  /**
   * Private; bind is the only caller, and it passes views that were already checked for null.
   */
  private ActivityDepositBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitUtr,
      @NonNull Button btnUpiGpay, @NonNull Button btnUpiPaytm, @NonNull Button btnUpiPhonepe,
      @NonNull EditText etAmount, @NonNull EditText etUtr, @NonNull LinearLayout panelUtr,
      @NonNull TextView tvBalance, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
    this.btnSubmitUtr = btnSubmitUtr;
    this.btnUpiGpay = btnUpiGpay;
    this.btnUpiPaytm = btnUpiPaytm;
    this.btnUpiPhonepe = btnUpiPhonepe;
    this.etAmount = etAmount;
    this.etUtr = etUtr;
    this.panelUtr = panelUtr;
    this.tvBalance = tvBalance;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater. A true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id being checked. If the first button is found but the second is not, id is
    // R.id.btnUpiGpay at the break, and later ids are never searched.
    missingId: {
      id = R.id.btnSubmitUtr;
      Button btnSubmitUtr = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitUtr == null) {
        break missingId;
      }

      // The three buttons that follow btnSubmitUtr are resolved one after another, so their order
      // decides which one is reported first.
      id = R.id.btnUpiGpay;
      Button btnUpiGpay = ViewBindings.findChildViewById(rootView, id);
      if (btnUpiGpay == null) {
        break missingId;
      }

      id = R.id.btnUpiPaytm;
      Button btnUpiPaytm = ViewBindings.findChildViewById(rootView, id);
      if (btnUpiPaytm == null) {
        break missingId;
      }

      id = R.id.btnUpiPhonepe;
      Button btnUpiPhonepe = ViewBindings.findChildViewById(rootView, id);
      if (btnUpiPhonepe == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etUtr;
      EditText etUtr = ViewBindings.findChildViewById(rootView, id);
      if (etUtr == null) {
        break missingId;
      }

      // The panel and the inputs are separate lookups, so a layout that nests etUtr inside
      // panelUtr still needs both ids to be present.
      id = R.id.panelUtr;
      LinearLayout panelUtr = ViewBindings.findChildViewById(rootView, id);
      if (panelUtr == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      // All nine views are present at this point. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityDepositBinding((LinearLayout) rootView, btnSubmitUtr, btnUpiGpay,
          btnUpiPaytm, btnUpiPhonepe, etAmount, etUtr, panelUtr, tvBalance, tvOrderId);
    }
    // Reached only by a break. id then names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
