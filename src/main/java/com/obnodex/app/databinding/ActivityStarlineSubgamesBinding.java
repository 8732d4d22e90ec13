/*
 * Binds the starline game-type layout: a LinearLayout root, a back button, a RecyclerView for the
 * types and two text views. Both inflate overloads defer to bind, which resolves the four children
 * once and builds the object only when all of them exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_starline_subgames. The starline game types.
 */
public final class ActivityStarlineSubgamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * The RecyclerView gets no adapter or layout manager here; the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvTypes;

  /**
   * Required to exist like every other field; bind does not change its visibility.
   */
  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once every child is non-null.
   */
  private ActivityStarlineSubgamesBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull RecyclerView rvTypes, @NonNull TextView tvClosed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvTypes = rvTypes;
    this.tvClosed = tvClosed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarlineSubgamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlineSubgamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_starline_subgames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarlineSubgamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in field order, so with btnBack present, a missing rvTypes is reported before
      // tvClosed or tvTitle are checked.
      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tvClosed;
      TextView tvClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityStarlineSubgamesBinding((LinearLayout) rootView, btnBack, rvTypes,
          tvClosed, tvTitle);
    }
    // Turns the failing id into its full resource name, for example the entry for tvClosed, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
