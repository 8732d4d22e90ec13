/*
 * Binds the starline rates header layout to its root LinearLayout and four TextViews: tvRateDp,
 * tvRateSingle, tvRateSp and tvRateTp. inflate builds R.layout.header_starline_rates and calls
 * bind. bind checks each id in field order and throws NullPointerException naming the first absent
 * one. Otherwise the constructor stores all four. The layout matches HeaderJackpotRatesBinding
 * except for one more rate field.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.header_starline_rates. The rates header of the starline list (ratesHeader).
 */
public final class HeaderStarlineRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRateDp;

  @NonNull
  public final TextView tvRateSingle;

  @NonNull
  public final TextView tvRateSp;

  @NonNull
  public final TextView tvRateTp;

  private HeaderStarlineRatesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRateDp,
      @NonNull TextView tvRateSingle, @NonNull TextView tvRateSp, @NonNull TextView tvRateTp) {
    this.rootView = rootView;
    this.tvRateDp = tvRateDp;
    this.tvRateSingle = tvRateSingle;
    this.tvRateSp = tvRateSp;
    this.tvRateTp = tvRateTp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStarlineRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStarlineRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the header root is returned; a given parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.header_starline_rates, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStarlineRatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, tvRateDp, tvRateSingle, tvRateSp, tvRateTp, so when several
      // are missing the message names the earliest in that order.
      id = R.id.tvRateDp;
      TextView tvRateDp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDp == null) {
        break missingId;
      }

      id = R.id.tvRateSingle;
      TextView tvRateSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateSingle == null) {
        break missingId;
      }

      id = R.id.tvRateSp;
      TextView tvRateSp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateSp == null) {
        break missingId;
      }

      id = R.id.tvRateTp;
      TextView tvRateTp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTp == null) {
        break missingId;
      }

      // Reached only with all four found; the cast requires a LinearLayout root, and argument
      // order must match the constructor since all four are TextViews.
      return new HeaderStarlineRatesBinding((LinearLayout) rootView, tvRateDp, tvRateSingle,
          tvRateSp, tvRateTp);
    }
    // Example: tvRateDp found but tvRateSingle absent leaves id at R.id.tvRateSingle, so the
    // message names it even if tvRateSp and tvRateTp are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
