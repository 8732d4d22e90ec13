/*
 * Binds the bottom tab bar: a LinearLayout root holding a content container, a margin bar view and
 * five tab sub-layouts, each wrapped in its own ItemBottomTabBinding. For each tab, bind first
 * checks that the view exists and then binds it with ItemBottomTabBinding.bind, so tab bindings
 * are built in the order bids, home, passbook, support, wallet. inflate loads
 * R.layout.layout_bottom_nav detached, attaches it on request and delegates to bind. Any failure,
 * here or inside a tab's own bind, stops construction, and no LayoutBottomNavBinding is returned.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.layout_bottom_nav. The bottom tab bar of the main screen.
 */
public final class LayoutBottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout navBarContent;

  /**
   * Typed as plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View navMarginBar;

  /**
   * Nested bindings rather than raw views: each wraps the tab view found under its id, and callers
   * reach the tab through this binding.
   */
  @NonNull
  public final ItemBottomTabBinding tabBids;

  @NonNull
  public final ItemBottomTabBinding tabHome;

  @NonNull
  public final ItemBottomTabBinding tabPassbook;

  @NonNull
  public final ItemBottomTabBinding tabSupport;

  @NonNull
  public final ItemBottomTabBinding tabWallet;

  private LayoutBottomNavBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout navBarContent, @NonNull View navMarginBar,
      @NonNull ItemBottomTabBinding tabBids, @NonNull ItemBottomTabBinding tabHome,
      @NonNull ItemBottomTabBinding tabPassbook, @NonNull ItemBottomTabBinding tabSupport,
      @NonNull ItemBottomTabBinding tabWallet) {
    this.rootView = rootView;
    this.navBarContent = navBarContent;
    this.navMarginBar = navMarginBar;
    this.tabBids = tabBids;
    this.tabHome = tabHome;
    this.tabPassbook = tabPassbook;
    this.tabSupport = tabSupport;
    this.tabWallet = tabWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_nav, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.navBarContent;
      LinearLayout navBarContent = ViewBindings.findChildViewById(rootView, id);
      if (navBarContent == null) {
        break missingId;
      }

      id = R.id.navMarginBar;
      View navMarginBar = ViewBindings.findChildViewById(rootView, id);
      if (navMarginBar == null) {
        break missingId;
      }

      // Each tab is looked up as a plain View and checked for null here. Only then is it handed to
      // ItemBottomTabBinding.bind, whose own exceptions pass straight out of this method because
      // nothing here catches them.
      id = R.id.tabBids;
      View tabBids = ViewBindings.findChildViewById(rootView, id);
      if (tabBids == null) {
        break missingId;
      }
      // Runs before the next tab is looked up, so a problem inside the bids tab surfaces even if a
      // later tab id is also missing.
      ItemBottomTabBinding binding_tabBids = ItemBottomTabBinding.bind(tabBids);

      id = R.id.tabHome;
      View tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }
      ItemBottomTabBinding binding_tabHome = ItemBottomTabBinding.bind(tabHome);

      id = R.id.tabPassbook;
      View tabPassbook = ViewBindings.findChildViewById(rootView, id);
      if (tabPassbook == null) {
        break missingId;
      }
      ItemBottomTabBinding binding_tabPassbook = ItemBottomTabBinding.bind(tabPassbook);

      id = R.id.tabSupport;
      View tabSupport = ViewBindings.findChildViewById(rootView, id);
      if (tabSupport == null) {
        break missingId;
      }
      ItemBottomTabBinding binding_tabSupport = ItemBottomTabBinding.bind(tabSupport);

      id = R.id.tabWallet;
      View tabWallet = ViewBindings.findChildViewById(rootView, id);
      if (tabWallet == null) {
        break missingId;
      }
      ItemBottomTabBinding binding_tabWallet = ItemBottomTabBinding.bind(tabWallet);

      // The raw tab views are not stored; only their bindings are, along with the cast root and
      // the two plain children.
      return new LayoutBottomNavBinding((LinearLayout) rootView, navBarContent, navMarginBar,
          binding_tabBids, binding_tabHome, binding_tabPassbook, binding_tabSupport,
          binding_tabWallet);
    }
    // Reached only through a break, so the message names a missing direct lookup from this method,
    // never a failure inside a tab binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
