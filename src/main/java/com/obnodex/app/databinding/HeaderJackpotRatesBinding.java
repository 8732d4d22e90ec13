/*
 * Binds the jackpot rates header layout to its root LinearLayout and three TextViews, tvRateJodi,
 * tvRateLeft and tvRateRight. inflate builds R.layout.header_jackpot_rates and calls bind. bind
 * checks the three ids in that order and throws NullPointerException naming the first absent one.
 * Otherwise the constructor stores all three and getRoot returns the header root.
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
 * Binding for R.layout.header_jackpot_rates. The rates header of the jackpot list (jackpotRates).
 */
public final class HeaderJackpotRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRateJodi;

  @NonNull
  public final TextView tvRateLeft;

  @NonNull
  public final TextView tvRateRight;

  private HeaderJackpotRatesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRateJodi,
      @NonNull TextView tvRateLeft, @NonNull TextView tvRateRight) {
    this.rootView = rootView;
    this.tvRateJodi = tvRateJodi;
    this.tvRateLeft = tvRateLeft;
    this.tvRateRight = tvRateRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderJackpotRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; the
    // three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderJackpotRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the header root, not parent, is returned; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.header_jackpot_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderJackpotRatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvRateJodi;
      TextView tvRateJodi = ViewBindings.findChildViewById(rootView, id);
      if (tvRateJodi == null) {
        break missingId;
      }

      id = R.id.tvRateLeft;
      TextView tvRateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLeft == null) {
        break missingId;
      }

      id = R.id.tvRateRight;
      TextView tvRateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRateRight == null) {
        break missingId;
      }

      // Only these three children are bound, and the cast requires the header root to be a
      // LinearLayout.
      return new HeaderJackpotRatesBinding((LinearLayout) rootView, tvRateJodi, tvRateLeft,
          tvRateRight);
    }
    // Example: tvRateJodi and tvRateLeft present but tvRateRight absent leaves id at
    // R.id.tvRateRight at the break, and that resource name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
