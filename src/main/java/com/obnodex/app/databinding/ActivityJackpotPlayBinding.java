/*
 * Holds typed references to the seventeen required views of the activity_jackpot_play layout:
 * buttons, two mode toggles, an amount field, a chip grid, a tab strip, two lists and text views.
 * inflate builds the tree and calls bind. bind looks up every id in a fixed order, then either
 * calls the private constructor with all seventeen or throws a NullPointerException with the
 * resource name of the first missing one. The fields are final and public, so callers read the
 * views directly from the returned object.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_jackpot_play. The jackpot play screen with the staged bets table.
 */
public final class ActivityJackpotPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddBets;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDeleteAll;

  /**
   * btnModeFixAmount and btnModeFixNumber are TextViews, not Buttons; bind casts them to TextView,
   * so Button-specific calls need a further cast.
   */
  @NonNull
  public final TextView btnModeFixAmount;

  @NonNull
  public final TextView btnModeFixNumber;

  @NonNull
  public final EditText etFixAmountPoints;

  /**
   * The type is android.widget.GridLayout, so the layout must use that framework class for this
   * id. Any other GridLayout class fails the cast in bind.
   */
  @NonNull
  public final GridLayout glFixAmountChips;

  /**
   * hsvTabs and llTabsContainer are required separately; bind checks only that each id is present,
   * not how the two views are nested.
   */
  @NonNull
  public final HorizontalScrollView hsvTabs;

  @NonNull
  public final LinearLayout llFixAmountContainer;

  @NonNull
  public final LinearLayout llModeToggle;

  @NonNull
  public final LinearLayout llTabsContainer;

  /**
   * Two separate lists, rvCapsules and rvStagedBets; only the references are stored, with no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvCapsules;

  @NonNull
  public final RecyclerView rvStagedBets;

  @NonNull
  public final TextView tvBal;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvTotalPoints;

  /**
   * Parameter order matches the lookup order in bind, and each argument is already checked for
   * null.
   */
  private ActivityJackpotPlayBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddBets,
      @NonNull Button btnBack, @NonNull Button btnConfirm, @NonNull Button btnDeleteAll,
      @NonNull TextView btnModeFixAmount, @NonNull TextView btnModeFixNumber,
      @NonNull EditText etFixAmountPoints, @NonNull GridLayout glFixAmountChips,
      @NonNull HorizontalScrollView hsvTabs, @NonNull LinearLayout llFixAmountContainer,
      @NonNull LinearLayout llModeToggle, @NonNull LinearLayout llTabsContainer,
      @NonNull RecyclerView rvCapsules, @NonNull RecyclerView rvStagedBets,
      @NonNull TextView tvBal, @NonNull TextView tvHeaderTitle, @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.btnAddBets = btnAddBets;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnDeleteAll = btnDeleteAll;
    this.btnModeFixAmount = btnModeFixAmount;
    this.btnModeFixNumber = btnModeFixNumber;
    this.etFixAmountPoints = etFixAmountPoints;
    this.glFixAmountChips = glFixAmountChips;
    this.hsvTabs = hsvTabs;
    this.llFixAmountContainer = llFixAmountContainer;
    this.llModeToggle = llModeToggle;
    this.llTabsContainer = llTabsContainer;
    this.rvCapsules = rvCapsules;
    this.rvStagedBets = rvStagedBets;
    this.tvBal = tvBal;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJackpotPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJackpotPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind searches; with true
    // it would return the parent.
    View root = inflater.inflate(R.layout.activity_jackpot_play, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJackpotPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If btnConfirm is missing, id holds R.id.btnConfirm at the break, the fourteen later lookups
    // are skipped, and that id is reported.
    missingId: {
      id = R.id.btnAddBets;
      Button btnAddBets = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBets == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnDeleteAll;
      Button btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.btnModeFixAmount;
      TextView btnModeFixAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnModeFixAmount == null) {
        break missingId;
      }

      id = R.id.btnModeFixNumber;
      TextView btnModeFixNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnModeFixNumber == null) {
        break missingId;
      }

      id = R.id.etFixAmountPoints;
      EditText etFixAmountPoints = ViewBindings.findChildViewById(rootView, id);
      if (etFixAmountPoints == null) {
        break missingId;
      }

      // The generic lookup is cast to GridLayout at this assignment; a view with this id but
      // another class raises ClassCastException rather than the missing-view error.
      id = R.id.glFixAmountChips;
      GridLayout glFixAmountChips = ViewBindings.findChildViewById(rootView, id);
      if (glFixAmountChips == null) {
        break missingId;
      }

      id = R.id.hsvTabs;
      HorizontalScrollView hsvTabs = ViewBindings.findChildViewById(rootView, id);
      if (hsvTabs == null) {
        break missingId;
      }

      id = R.id.llFixAmountContainer;
      LinearLayout llFixAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFixAmountContainer == null) {
        break missingId;
      }

      id = R.id.llModeToggle;
      LinearLayout llModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (llModeToggle == null) {
        break missingId;
      }

      id = R.id.llTabsContainer;
      LinearLayout llTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabsContainer == null) {
        break missingId;
      }

      id = R.id.rvCapsules;
      RecyclerView rvCapsules = ViewBindings.findChildViewById(rootView, id);
      if (rvCapsules == null) {
        break missingId;
      }

      id = R.id.rvStagedBets;
      RecyclerView rvStagedBets = ViewBindings.findChildViewById(rootView, id);
      if (rvStagedBets == null) {
        break missingId;
      }

      id = R.id.tvBal;
      TextView tvBal = ViewBindings.findChildViewById(rootView, id);
      if (tvBal == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPoints;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // Reached only when all seventeen views exist; the root cast to LinearLayout fails with
      // ClassCastException for any other root class.
      return new ActivityJackpotPlayBinding((LinearLayout) rootView, btnAddBets, btnBack,
          btnConfirm, btnDeleteAll, btnModeFixAmount, btnModeFixNumber, etFixAmountPoints,
          glFixAmountChips, hsvTabs, llFixAmountContainer, llModeToggle, llTabsContainer,
          rvCapsules, rvStagedBets, tvBal, tvHeaderTitle, tvTotalPoints);
    }
    // getResourceName maps the id left by the break to its package:id/entry name, such as one
    // ending in id/rvCapsules, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
