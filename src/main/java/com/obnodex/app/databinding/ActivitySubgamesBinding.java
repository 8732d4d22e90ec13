/*
 * Binds the market sub-game layout to its LinearLayout root and ten children: a back button, bell
 * and refresh image buttons, a sub-game RecyclerView, two tab text views and four status texts.
 * Inflating through either overload, or binding an existing tree, ends in bind. bind looks up each
 * child once in field order and throws on the first one that is absent.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_subgames. The sub-game grid of one market, with the open/close session tabs.
 */
public final class ActivitySubgamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageButton btnBell;

  @NonNull
  public final ImageButton btnRefresh;

  /**
   * No adapter or layout manager is set on this RecyclerView here.
   */
  @NonNull
  public final RecyclerView rvSubgames;

  /**
   * tabClose and tabOpen are ordinary TextViews; nothing in this class links them or tracks which
   * one is active.
   */
  @NonNull
  public final TextView tabClose;

  @NonNull
  public final TextView tabOpen;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvSessionPill;

  @NonNull
  public final TextView tvStatusNote;

  /**
   * Eleven parameters matching the fields in order, root first; code outside bind cannot reach
   * this constructor.
   */
  private ActivitySubgamesBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull ImageButton btnBell, @NonNull ImageButton btnRefresh,
      @NonNull RecyclerView rvSubgames, @NonNull TextView tabClose, @NonNull TextView tabOpen,
      @NonNull TextView tvBalance, @NonNull TextView tvGameName, @NonNull TextView tvSessionPill,
      @NonNull TextView tvStatusNote) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBell = btnBell;
    this.btnRefresh = btnRefresh;
    this.rvSubgames = rvSubgames;
    this.tabClose = tabClose;
    this.tabOpen = tabOpen;
    this.tvBalance = tvBalance;
    this.tvGameName = tvGameName;
    this.tvSessionPill = tvSessionPill;
    this.tvStatusNote = tvStatusNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubgamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubgamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does so only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_subgames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubgamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBell;
      // Assigning to ImageButton casts the found view, so a plain Button under btnBell throws
      // ClassCastException.
      ImageButton btnBell = ViewBindings.findChildViewById(rootView, id);
      if (btnBell == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.rvSubgames;
      RecyclerView rvSubgames = ViewBindings.findChildViewById(rootView, id);
      if (rvSubgames == null) {
        break missingId;
      }

      // Lookups follow the field order, which is alphabetical, so tabClose is checked before
      // tabOpen.
      id = R.id.tabClose;
      TextView tabClose = ViewBindings.findChildViewById(rootView, id);
      if (tabClose == null) {
        break missingId;
      }

      id = R.id.tabOpen;
      TextView tabOpen = ViewBindings.findChildViewById(rootView, id);
      if (tabOpen == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvSessionPill;
      TextView tvSessionPill = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionPill == null) {
        break missingId;
      }

      id = R.id.tvStatusNote;
      TextView tvStatusNote = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNote == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySubgamesBinding((LinearLayout) rootView, btnBack, btnBell, btnRefresh,
          rvSubgames, tabClose, tabOpen, tvBalance, tvGameName, tvSessionPill, tvStatusNote);
    }
    // If both tabs are missing, id holds R.id.tabClose, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
