/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout,
 * plus two nested bindings for included layouts. Callers get an instance from inflate, which
 * builds the view tree and passes its root to bind, or from bind directly on a view already
 * inflated. bind resolves each required id in a fixed order and builds the instance only when
 * every lookup succeeds. Otherwise it throws, naming the first id it could not find. The private
 * constructor sets every field once, so a binding never switches to other views.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_main. The main screen: header, fragment container, bottom tabs and the drawer.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LayoutBottomNavBinding bottomNavInclude;

  @NonNull
  public final ImageButton btnBell;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final LinearLayout chipWallet;

  @NonNull
  public final LinearLayout dashboardColumn;

  /**
   * Not looked up by id: bind passes the cast root here as well as to rootView, so drawerLayout
   * and getRoot() are the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Binding of the included drawer layout, made by LayoutDrawerBinding.bind from the view found
   * under R.id.drawerPanel.
   */
  @NonNull
  public final LayoutDrawerBinding drawerPanel;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout homeHero;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final View statusBarGold;

  @NonNull
  public final TextView tvBellBadge;

  @NonNull
  public final TextView tvHeaderBalance;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LayoutBottomNavBinding bottomNavInclude, @NonNull ImageButton btnBell,
      @NonNull ImageButton btnMenu, @NonNull ImageButton btnRefresh,
      @NonNull LinearLayout chipWallet, @NonNull LinearLayout dashboardColumn,
      @NonNull DrawerLayout drawerLayout, @NonNull LayoutDrawerBinding drawerPanel,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout homeHero,
      @NonNull ImageView imgLogo, @NonNull View statusBarGold, @NonNull TextView tvBellBadge,
      @NonNull TextView tvHeaderBalance) {
    this.rootView = rootView;
    this.bottomNavInclude = bottomNavInclude;
    this.btnBell = btnBell;
    this.btnMenu = btnMenu;
    this.btnRefresh = btnRefresh;
    this.chipWallet = chipWallet;
    this.dashboardColumn = dashboardColumn;
    this.drawerLayout = drawerLayout;
    this.drawerPanel = drawerPanel;
    this.fragmentContainer = fragmentContainer;
    this.homeHero = homeHero;
    this.imgLogo = imgLogo;
    this.statusBarGold = statusBarGold;
    this.tvBellBadge = tvBellBadge;
    this.tvHeaderBalance = tvHeaderBalance;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. Here parent only supplies
    // layout params, and the addView below does any attaching, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both btnBell and
      // imgLogo are absent, only btnBell reaches the exception.
      id = R.id.bottomNavInclude;
      View bottomNavInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavInclude == null) {
        break missingId;
      }
      // The included view is bound at once, before the next id is searched, so its own checks run
      // at this point in the order.
      LayoutBottomNavBinding binding_bottomNavInclude = LayoutBottomNavBinding.bind(bottomNavInclude);

      id = R.id.btnBell;
      // The assignment casts to ImageButton, so a view of another class under this id raises
      // ClassCastException instead of the missing-view error.
      ImageButton btnBell = ViewBindings.findChildViewById(rootView, id);
      if (btnBell == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.chipWallet;
      LinearLayout chipWallet = ViewBindings.findChildViewById(rootView, id);
      if (chipWallet == null) {
        break missingId;
      }

      id = R.id.dashboardColumn;
      LinearLayout dashboardColumn = ViewBindings.findChildViewById(rootView, id);
      if (dashboardColumn == null) {
        break missingId;
      }

      id = R.id.drawerPanel;
      View drawerPanel = ViewBindings.findChildViewById(rootView, id);
      if (drawerPanel == null) {
        break missingId;
      }
      LayoutDrawerBinding binding_drawerPanel = LayoutDrawerBinding.bind(drawerPanel);

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.homeHero;
      LinearLayout homeHero = ViewBindings.findChildViewById(rootView, id);
      if (homeHero == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.statusBarGold;
      View statusBarGold = ViewBindings.findChildViewById(rootView, id);
      if (statusBarGold == null) {
        break missingId;
      }

      id = R.id.tvBellBadge;
      TextView tvBellBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBellBadge == null) {
        break missingId;
      }

      id = R.id.tvHeaderBalance;
      TextView tvHeaderBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBalance == null) {
        break missingId;
      }

      // The arguments are positional, and neighbours such as the three ImageButtons share a type,
      // so their order must match the constructor's parameters or fields get the wrong views. A
      // root that is not a DrawerLayout throws ClassCastException at this cast.
      return new ActivityMainBinding((DrawerLayout) rootView, binding_bottomNavInclude, btnBell,
          btnMenu, btnRefresh, chipWallet, dashboardColumn, (DrawerLayout) rootView,
          binding_drawerPanel, fragmentContainer, homeHero, imgLogo, statusBarGold, tvBellBadge,
          tvHeaderBalance);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
