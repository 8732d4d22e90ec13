/*
 * Binds the staged jackpot row layout, which has a delete button and two text views for the number
 * and points. bind checks the button first, then the number and then the points, and builds the
 * binding only when all three exist. Callers get the button so they can attach a click listener
 * that removes this row.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.item_jackpot_staged_row. One staged jackpot bet.
 */
public final class ItemJackpotStagedRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only clickable child this binding exposes; any listener set on it is tied to this one
   * row's view.
   */
  @NonNull
  public final Button btnDeleteRow;

  @NonNull
  public final TextView tvStagedNumber;

  @NonNull
  public final TextView tvStagedPoints;

  /**
   * Private, so bind is the only way to get an instance and every field has passed its null check.
   */
  private ItemJackpotStagedRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteRow,
      @NonNull TextView tvStagedNumber, @NonNull TextView tvStagedPoints) {
    this.rootView = rootView;
    this.btnDeleteRow = btnDeleteRow;
    this.tvStagedNumber = tvStagedNumber;
    this.tvStagedPoints = tvStagedPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJackpotStagedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching. When attachToParent is true, the root is added through addView
   * instead, so parent must be non-null then.
   */
  @NonNull
  public static ItemJackpotStagedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jackpot_staged_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJackpotStagedRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the button is present but tvStagedNumber is not, id ends as R.id.tvStagedNumber and
    // tvStagedPoints is never looked up.
    missingId: {
      id = R.id.btnDeleteRow;
      Button btnDeleteRow = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRow == null) {
        break missingId;
      }

      id = R.id.tvStagedNumber;
      TextView tvStagedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStagedNumber == null) {
        break missingId;
      }

      id = R.id.tvStagedPoints;
      TextView tvStagedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvStagedPoints == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only once all three children are found.
      return new ItemJackpotStagedRowBinding((LinearLayout) rootView, btnDeleteRow, tvStagedNumber,
          tvStagedPoints);
    }
    // Converts the failing id to its resource name so the NullPointerException names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
