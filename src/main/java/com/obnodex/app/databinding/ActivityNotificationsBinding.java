/*
 * Binds the activity_notifications layout: a LinearLayout root with three buttons, a status label
 * and two SwitchCompat toggles. inflate builds the tree and passes it to bind, which looks up each
 * required id in order and constructs the binding only when all are present. A missing id raises a
 * NullPointerException naming that id. Fields are final and set once by the private constructor.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_notifications. The notification settings screen.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnFixBattery;

  @NonNull
  public final Button btnSavePush;

  @NonNull
  public final TextView tvBatteryStatus;

  @NonNull
  public final SwitchCompat swPushOffers;

  @NonNull
  public final SwitchCompat swPushResults;

  private ActivityNotificationsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnFixBattery, @NonNull Button btnSavePush,
      @NonNull TextView tvBatteryStatus,
      @NonNull SwitchCompat swPushOffers,
      @NonNull SwitchCompat swPushResults) {
    // Fields are assigned in a different order from the parameters, which is harmless. Only the
    // parameter order matters, and bind must pass its views in that order.
    this.rootView = rootView;
    this.swPushResults = swPushResults;
    this.swPushOffers = swPushOffers;
    this.btnBack = btnBack;
    this.btnFixBattery = btnFixBattery;
    this.btnSavePush = btnSavePush;
    this.tvBatteryStatus = tvBatteryStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. parent only supplies layout params unless the addView below
    // runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFixBattery;
      Button btnFixBattery = ViewBindings.findChildViewById(rootView, id);
      if (btnFixBattery == null) {
        break missingId;
      }

      id = R.id.btnSavePush;
      Button btnSavePush = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePush == null) {
        break missingId;
      }

      id = R.id.tvBatteryStatus;
      TextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      // Cast to SwitchCompat on assignment, so a plain Switch or another class under this id
      // throws ClassCastException.
      id = R.id.swPushOffers;
      SwitchCompat swPushOffers = ViewBindings.findChildViewById(rootView, id);
      if (swPushOffers == null) {
        break missingId;
      }

      id = R.id.swPushResults;
      SwitchCompat swPushResults = ViewBindings.findChildViewById(rootView, id);
      if (swPushResults == null) {
        break missingId;
      }

      // swPushOffers precedes swPushResults exactly as in the constructor. Both are SwitchCompat,
      // so swapping them would compile and silently wire each field to the other toggle.
      return new ActivityNotificationsBinding((LinearLayout) rootView, btnBack, btnFixBattery,
          btnSavePush, tvBatteryStatus, swPushOffers, swPushResults);
    }
    // Reached only via a break. id is the failed lookup, expanded to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
