/*
 * Runs the signed-in main screen: a header with the wallet balance and notification bell, a side
 * drawer of account, funds and help entries, and a five-tab bottom bar that swaps fragments into
 * one container. onCreate sends a user who is not logged in to LoginActivity and returns before
 * any view is bound, so later code checks the lateinit bindings with isInitialized. currentTab
 * drives both the look of the bottom bar and which fragment showTab installs. The balance comes
 * from the API into WalletRepository, which the header observes. Bet and notification pollers
 * start in onCreate and onResume and are stopped in onDestroy.
 */
package com.obnodex.app.ui.main

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import base.BaseActivity

import app.ui.bid.MyBidsFragment

import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.prefs.AppPrefs
import com.obnodex.app.databinding.ActivityMainBinding
import com.obnodex.app.databinding.ItemBottomTabBinding
import com.obnodex.app.databinding.LayoutBottomNavBinding
import com.obnodex.app.databinding.LayoutDrawerBinding
import com.obnodex.app.ui.auth.LoginActivity
import com.obnodex.app.ui.wallet.PassbookFragment
import com.obnodex.app.ui.wallet.WalletFragment
import com.obnodex.app.ui.wallet.DepositActivity
import com.obnodex.app.ui.wallet.HistoryActivity
import com.obnodex.app.ui.wallet.WithdrawActivity
import com.obnodex.app.ui.account.AddUpiActivity
import com.obnodex.app.ui.account.BankDetailsActivity
import com.obnodex.app.ui.content.ChartsActivity
import com.obnodex.app.ui.profile.ChangeMpinActivity
import com.obnodex.app.ui.profile.EditProfileActivity
import com.obnodex.app.ui.profile.NotificationsActivity

import app.core.AppContainer

import app.home.HomeMarketsFragment

import support.SupportFragment

import com.obnodex.app.data.repo.WalletRepository
import app.betting.BetStateCleaner
import sync.BetPoller
import sync.NotificationPoller
import sync.StartupSync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    /**
     * Stays unset when onCreate redirects to login, which is why the observer, updateBellBadge,
     * showTab and closeDrawerIfOpen check isInitialized before using it.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Both of these are bound to views that already exist inside the main layout, not inflated on
     * their own, so they are valid only after setContentView.
     */
    private lateinit var drawerBinding: LayoutDrawerBinding
    private lateinit var bottomNavBinding: LayoutBottomNavBinding

    /**
     * Holds the selected tab index, 0 to 4. It starts at 2 (home), so the first updateBottomTabs
     * call and the back handler treat home as selected before any showTab call.
     */
    private var currentTab = 2
    /**
     * Set by each showTab call to the fragment it just committed.
     */
    private var currentFragment: Fragment? = null

    /**
     * The answer is ignored: granted or refused, the callback loads notifications.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { loadNotifications() }

    /** The permission is asked once per screen; the request itself pauses and resumes the screen. */
    private var notificationPermissionAsked = false

    /**
     * This is lazy because it reads bottomNavBinding, which is bound only in onCreate. Its first
     * use is in updateBottomTabs, called from setupBottomNav after that binding exists. Each
     * tabIndex matches the index that setupTab and showTab use for the same view.
     */
    private val tabItems by lazy {
        listOf(
            TabItem(0, R.string.nav_bids, R.drawable.ic_nav_bids_active, R.drawable.ic_nav_bids, bottomNavBinding.tabBids),
            TabItem(1, R.string.nav_passbook, R.drawable.ic_nav_passbook_active, R.drawable.ic_nav_passbook, bottomNavBinding.tabPassbook),
            TabItem(2, R.string.nav_home, R.drawable.ic_nav_home_active, R.drawable.ic_nav_home, bottomNavBinding.tabHome),
            TabItem(3, R.string.nav_wallet, R.drawable.ic_nav_wallet_active, R.drawable.ic_nav_wallet, bottomNavBinding.tabWallet),
            TabItem(4, R.string.nav_support, R.drawable.ic_nav_support_active, R.drawable.ic_nav_support, bottomNavBinding.tabSupport),
        )
    }

    /**
     * Holds the animators started by the latest updateBottomTabs call. The next call cancels them
     * first, so a quick second tap never leaves two scale animations running on one icon.
     */
    private val tabAnimators = mutableListOf<AnimatorSet>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check comes before any inflation. The early return leaves every lateinit binding
        // unset.
        if (!appPrefs.isLoggedIn) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        // The window draws edge to edge, so the insets listener below must add the system-bar
        // padding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Dark status bar with light icons, light navigation bar with dark icons.
        window.statusBarColor = Color.parseColor("#7A0C1F")
        window.navigationBarColor = ContextCompat.getColor(this, R.color.sara_bottom_nav_bar)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = true
        }
        // These contrast flags exist from API 29. Turning them off stops the system from laying
        // its own scrim over the bar colours set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The drawer panel and bottom bar are included layouts, so they are bound to the views
        // inside ActivityMainBinding.
        drawerBinding = LayoutDrawerBinding.bind(binding.drawerPanel.root)
        bottomNavBinding = LayoutBottomNavBinding.bind(binding.bottomNavInclude.root)

        // Keeps the drawer content and the bottom tab bar clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Example: a bottom inset of 48 px gives a hitBoost of 43 (48 × 0.9 = 43.2, truncated
            // by toInt). The tab row then gets 91 px of bottom padding, while navMarginBar is
            // sized to exactly 48 px.
            val bottomInset = bars.bottom
            drawerBinding.drawerContent.setPadding(0, bars.top, 0, bottomInset)
            val hitBoost = (bottomInset * 0.9f).toInt()
            bottomNavBinding.navBarContent.updatePadding(bottom = bottomInset + hitBoost)
            // The cast requires navMarginBar's parent to be a LinearLayout.
            bottomNavBinding.navMarginBar.layoutParams =
                (bottomNavBinding.navMarginBar.layoutParams as LinearLayout.LayoutParams).apply {
                    height = bottomInset
                }
            // Returning the insets unchanged lets child views still receive them.
            insets
        }
        // This asks for a fresh inset pass, so the listener runs even if insets were dispatched
        // before it was attached.
        binding.root.requestApplyInsets()

        binding.btnMenu.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        // The refresh button uses the default force = false, so a failed refresh here shows no
        // toast.
        binding.btnRefresh.setOnClickListener { lifecycleScope.launch { refreshWalletBalance() } }
        // The wallet chip opens tab 3, and the logo returns to tab 2.
        binding.chipWallet.setOnClickListener { showTab(3) }
        binding.btnBell.setOnClickListener {
            // Zeroing the shared count also reaches the collector started below, which keeps the
            // badge hidden until a new count arrives.
            BetStateCleaner.notificationsCount.value = 0
            updateBellBadge(0)
            startActivity(Intent(this, NotificationsActivity::class.java))
        }
        binding.imgLogo.setOnClickListener { showTab(2) }

        updateDrawerProfile()
        drawerBinding.tvVersionName.text = "v1.0.5"

        setupDrawerListeners()
        setupBottomNav()

        // StartupSync.started is shared, not per instance. It is set before the launch, so a
        // recreated MainActivity does not start a second sync in the same process.
        if (!StartupSync.started && !isFinishing && !isDestroyed) {
            StartupSync.started = true
            val prefs = AppContainer.get().prefs
            // This uses its own IO scope rather than lifecycleScope, so destroying this activity
            // does not cancel the sync.
            CoroutineScope(Dispatchers.IO).launch {
                StartupSync.run(prefs, this@MainActivity)
            }
        }

        // Each balance the repository publishes is formatted into the header. The guard covers
        // callbacks that arrive when binding was never set.
        WalletRepository.observe(this) { balance ->
            if (::binding.isInitialized) binding.tvHeaderBalance.text = WalletRepository.formatBalance(balance)
        }
        // The collector lives as long as lifecycleScope and updates the bell badge on every new
        // count.
        lifecycleScope.launch { BetStateCleaner.notificationsCount.collect { updateBellBadge(it) } }
        lifecycleScope.launch { refreshWalletBalance() }

        // After recreation the fragment manager restores the earlier fragment, so only a fresh
        // start picks a tab. An out-of-range open_tab is clamped: 7 becomes 4 and -1 becomes 0.
        if (savedInstanceState == null) {
            showTab(intent.getIntExtra("open_tab", 2).coerceIn(0, 4), animate = false)
        }
        loadHeaderBalance()
        checkForUpdateIfDue(this)
        requestNotificationPermission()

        // Both flags are removed from the held intent, so later reads of getIntent see no welcome
        // request.
        val fromLogin = intent.getBooleanExtra("from_login", false)
        val justRegistered = intent.getBooleanExtra("just_registered", false)
        if (fromLogin || justRegistered) {
            intent.removeExtra("from_login")
            intent.removeExtra("just_registered")
            // post defers the dialog until the root view has been attached and laid out.
            binding.root.post {
                showNotifyDialog(
                    context = this,
                    title = "Welcome",
                    message = "Openings and closings of markets are updated in real time",
                    positiveText = "OK",
                    onPositive = {
                        if (justRegistered) {
                            // After OK, only a new registration goes on to DepositActivity. A
                            // plain login just closes the dialog.
                            startActivity(Intent(this, DepositActivity::class.java))
                        }
                    },
                )
            }
        }

        // Both pollers receive lifecycleScope, so the jobs they launch end with this activity.
        // onResume calls start again.
        BetPoller.start(lifecycleScope, appPrefs)
        NotificationPoller.start(lifecycleScope, appPrefs)
        lifecycleScope.launch { AppContainer.get().betRepository.loadBets(this@MainActivity, appPrefs) }

        // Back first closes an open drawer, then returns any other tab to home, and finishes only
        // from home.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    closeDrawerIfOpen()
                } else if (currentTab != 2) {
                    showTab(2)
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Clears each poller's shared running flag, cancels its job and drops the job reference before
     * the activity is torn down.
     */
    override fun onDestroy() {
        BetPoller.running.set(false)
        BetPoller.job?.cancel()
        BetPoller.job = null
        NotificationPoller.running.set(false)
        NotificationPoller.job?.cancel()
        NotificationPoller.job = null
        super.onDestroy()
    }

    /**
     * This runs when an existing instance receives a new intent. setIntent makes later getIntent
     * calls see it. The default of -1, like any value outside 0..4, leaves the current tab as it
     * is, unlike onCreate, which clamps.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val tab = intent.getIntExtra("open_tab", -1)
        if (tab in 0..4) showTab(tab, animate = true)
    }

    /**
     * The cached balance is shown first, so the header is filled while the network refresh is
     * still running.
     */
    override fun onResume() {
        super.onResume()
        val cached = WalletRepository.cachedBalance(appPrefs)
        if (::binding.isInitialized) {
            binding.tvHeaderBalance.text = WalletRepository.formatBalance(cached)
        }
        loadHeaderBalance()
        requestNotificationPermission()
        // The isFinishing check keeps the pollers from restarting on an activity that is closing,
        // for example after handleUnauthorized has called finish.
        if (!isFinishing) {
            BetPoller.start(lifecycleScope, appPrefs)
            NotificationPoller.start(lifecycleScope, appPrefs)
        }
        if (appPrefs.isLoggedIn) {
            lifecycleScope.launch { refreshWalletBalance() }
        }
        lifecycleScope.launch { AppContainer.get().updateChecker.checkForUpdateIfDue(this@MainActivity) }
    }

    private fun setupDrawerListeners() = with(drawerBinding) {
        ivCloseMenu.setOnClickListener { binding.drawerLayout.closeDrawers() }
        llLogout.setOnClickListener {
            // The dialog's buttons are swapped: the positive button is labelled no and only
            // dismisses, while the negative button, labelled yes, logs out and shows a message.
            AlertDialog.Builder(this@MainActivity, android.R.style.Theme_DeviceDefault_Dialog_Alert)
                .setMessage(R.string.confirm_logout)
                .setPositiveButton(R.string.no, null)
                .setNegativeButton(R.string.yes) { _, _ -> handleUnauthorized(showMessage = true) }
                .show()
        }
        // Each entry bound with bindClick closes the drawer before opening its screen.
        llSideProfileCard.bindClick { startActivity(Intent(this@MainActivity, EditProfileActivity::class.java)) }
        ivProfileEdit.bindClick { startActivity(Intent(this@MainActivity, EditProfileActivity::class.java)) }
        llChangeMPin.bindClick { startActivity(Intent(this@MainActivity, ChangeMpinActivity::class.java)) }
        // An empty listener makes this row clickable but does nothing, and unlike the bindClick
        // rows it leaves the drawer open. The same holds for llWithdrawalDetails.
        llFunds.setOnClickListener { }
        llFundAdd.bindClick { startActivity(Intent(this@MainActivity, DepositActivity::class.java)) }
        // The extra tells WithdrawActivity to open in withdraw mode.
        llFundWithdraw.bindClick { startActivity(Intent(this@MainActivity, WithdrawActivity::class.java).apply { putExtra(WithdrawActivity.EXTRA_MODE, WithdrawActivity.MODE_WITHDRAW) }) }
        llFundBank.bindClick { startActivity(Intent(this@MainActivity, BankDetailsActivity::class.java)) }
        llFundUpi.bindClick { startActivity(Intent(this@MainActivity, AddUpiActivity::class.java)) }
        // Both history entries open HistoryActivity. The type extra, deposit or withdraw, chooses
        // which list it shows.
        llFundDepHist.bindClick { startActivity(Intent(this@MainActivity, HistoryActivity::class.java).apply { putExtra("type", "deposit") }) }
        llFundWdHist.bindClick { startActivity(Intent(this@MainActivity, HistoryActivity::class.java).apply { putExtra("type", "withdraw") }) }
        llFundBankHist.bindClick { startActivity(Intent(this@MainActivity, BankDetailsActivity::class.java)) }
        llFundUpiHist.bindClick { startActivity(Intent(this@MainActivity, AddUpiActivity::class.java)) }
        llWithdrawalDetails.setOnClickListener { }
        llWdAddUpi.bindClick { startActivity(Intent(this@MainActivity, AddUpiActivity::class.java).putExtra("from_withdraw", true)) }
        llWdAddBank.bindClick { startActivity(Intent(this@MainActivity, BankDetailsActivity::class.java)) }
        llChart.bindClick { startActivity(Intent(this@MainActivity, ChartsActivity::class.java)) }
        llNotification.bindClick { startActivity(Intent(this@MainActivity, NotificationsActivity::class.java)) }
        // The help paths are resolved against the server base URL by openExternalUrl.
        llHowToPlay.bindClick { openExternalUrl("Helps/how-to-play") }
        llUserIdea.bindClick { openExternalUrl("Helps/ideas") }
        llGameRate.bindClick { openExternalUrl("Helps/game-rate") }
        llSetting.bindClick { openExternalUrl("Helps/appSetting") }
        llCheckUpdates.bindClick { lifecycleScope.launch { AppContainer.get().updateChecker.checkForUpdate(this@MainActivity) } }
        llPrivacyPolicy.bindClick { openExternalUrl("Helps/privacy-policy") }
        llTerms.bindClick { openExternalUrl("Helps/terms-condition") }
        // Shares a plain-text link built like openExternalUrl's: a base of X/ becomes
        // X/Helps/playstore. The link is sent through the system chooser.
        llShareApplication.bindClick { val share = "${appPrefs.baseUrl.trimEnd('/')}/Helps/playstore"; startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply { type = "text/plain"; putExtra(Intent.EXTRA_TEXT, share) }, getString(R.string.share_application))) }
    }

    // Drawer entries close the drawer before running their action.
    private fun View.bindClick(action: () -> Unit) {
        // The drawer starts closing before the action runs, so it slides shut while the next
        // screen opens.
        setOnClickListener {
            closeDrawerIfOpen()
            action()
        }
    }

    private fun openExternalUrl(path: String) {
        // Trimming on both sides leaves exactly one slash at the join: base X/ with path
        // /Helps/ideas gives X/Helps/ideas.
        val url = appPrefs.baseUrl.trimEnd('/') + "/" + path.trimStart('/')
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: Exception) {
            // When no activity can open the URL, or startActivity throws for any other reason, the
            // URL is shown in a toast instead.
            Toast.makeText(this, url, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupBottomNav() {
        setupTab(bottomNavBinding.tabBids, getString(R.string.nav_bids), 0)
        setupTab(bottomNavBinding.tabPassbook, getString(R.string.nav_passbook), 1)
        setupTab(bottomNavBinding.tabHome, getString(R.string.nav_home), 2)
        setupTab(bottomNavBinding.tabWallet, getString(R.string.nav_wallet), 3)
        setupTab(bottomNavBinding.tabSupport, getString(R.string.nav_support), 4)
        // Only the bids and support icons get this extra padding, which makes those two icons
        // smaller inside their slots.
        val p = resources.getDimensionPixelSize(R.dimen._1sdp)
        bottomNavBinding.tabBids.ivTabIcon.setPadding(p, p, p, p)
        bottomNavBinding.tabSupport.ivTabIcon.setPadding(p, p, p, p)
        // Clipping is turned off so a selected icon's overshoot to 1.08 scale can spill past its
        // container.
        bottomNavBinding.root.clipToOutline = false
        bottomNavBinding.root.clipChildren = false
        bottomNavBinding.root.clipToPadding = false
        // Paints the starting state from currentTab without animation.
        updateBottomTabs(animate = false)
    }

    private fun setupTab(binding: ItemBottomTabBinding, label: String, tab: Int) {
        binding.tvTabLabel.text = label
        // The template tint and colour filter are cleared here. updateBottomTabs then sets a tint
        // for each state.
        binding.ivTabIcon.imageTintList = null
        binding.ivTabIcon.clearColorFilter()
        // A tap calls showTab with the default animate = true.
        binding.root.setOnClickListener { showTab(tab) }
    }

    /**
     * showTab builds a new fragment on every call, even when the tab is already selected, and
     * replaces the container's contents with it.
     */
    fun showTab(tab: Int, animate: Boolean = true) {
        currentTab = tab
        updateBottomTabs(animate)

        if (::binding.isInitialized) {
            // homeTab is true for tabs 0, 1 and 3. Those tabs hide the hero, use a light status
            // strip and dark status icons. Tabs 2 and 4 show the hero on the dark strip with light
            // icons.
            val homeTab = tab == 0 || tab == 1 || tab == 3
            binding.homeHero.visibility = if (homeTab) View.GONE else View.VISIBLE
            val statusColor = if (homeTab) Color.parseColor("#F9F7F4") else Color.parseColor("#7A0C1F")
            binding.statusBarGold.setBackgroundColor(statusColor)
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = homeTab
            binding.dashboardColumn.setBackgroundColor(Color.parseColor("#F9F7F4"))
        }

        // Any index not listed, including 2, falls to HomeMarketsFragment.
        val fragment: Fragment = when (tab) {
            0 -> MyBidsFragment()
            1 -> PassbookFragment()
            3 -> WalletFragment()
            4 -> SupportFragment()
            else -> HomeMarketsFragment()
        }

        // Opening support also clears the bell badge and the shared pending count, and reloads
        // bets.
        if (tab == 4) {
            runOnUiThread { updateBellBadge(0) }
            BetStateCleaner.pendingCount.value = 0
            lifecycleScope.launch { AppContainer.get().betRepository.loadBets(this@MainActivity, appPrefs) }
        }

        currentFragment = fragment
        // commit is asynchronous: the new fragment appears after the main thread runs the
        // transaction.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    /**
     * updateBottomTabs restyles all five tabs from currentTab and can animate the change.
     */
    private fun updateBottomTabs(animate: Boolean) {
        tabAnimators.forEach { it.cancel() }
        tabAnimators.clear()

        tabItems.forEach { item ->
            val selected = item.tabIndex == currentTab
            val v = item.tabBinding
            v.ivTabIcon.apply {
                if (selected) {
                    setImageResource(item.activeIcon)
                    imageTintList = ColorStateList.valueOf(Color.WHITE)
                } else {
                    setImageResource(item.inactiveIcon)
                    imageTintList = ColorStateList.valueOf(Color.parseColor("#8E8E93"))
                }
            }
            // Every tab keeps its label visible and its dot hidden, whether selected or not.
            v.tvTabLabel.visibility = View.VISIBLE
            v.tvTabLabel.alpha = 1f
            v.vTabDot.visibility = View.GONE

            if (selected) {
                v.llTabContent.setBackgroundResource(R.drawable.shape_sara_bottom_nav_selected)
                v.tvTabLabel.setTextColor(Color.WHITE)
                if (animate) {
                    // The selected icon pops from 0.85 to 1.08 and back to 1 over 320 ms, with an
                    // overshoot easing.
                    AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(v.ivTabIcon, View.SCALE_X, 0.85f, 1.08f, 1f),
                            ObjectAnimator.ofFloat(v.ivTabIcon, View.SCALE_Y, 0.85f, 1.08f, 1f),
                        )
                        duration = 320
                        interpolator = OvershootInterpolator(0.9f)
                        tabAnimators += this
                    }.start()
                } else {
                    v.ivTabIcon.scaleX = 1f
                    v.ivTabIcon.scaleY = 1f
                }
            } else {
                v.llTabContent.background = null
                v.tvTabLabel.setTextColor(Color.parseColor("#8E8E93"))
                if (animate) {
                    // Each unselected icon eases from its current scale back to 1 in 180 ms, so an
                    // icon caught mid-pop settles without a jump.
                    AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(v.ivTabIcon, View.SCALE_X, v.ivTabIcon.scaleX, 1f),
                            ObjectAnimator.ofFloat(v.ivTabIcon, View.SCALE_Y, v.ivTabIcon.scaleY, 1f),
                        )
                        duration = 180
                        tabAnimators += this
                    }.start()
                } else {
                    // Without animation the scale is set straight to 1, so an animator cancelled
                    // above cannot leave an icon partly scaled.
                    v.ivTabIcon.scaleX = 1f
                    v.ivTabIcon.scaleY = 1f
                }
            }
        }
    }

    /**
     * Launches a refresh with force = false, so a failure shows no toast.
     */
    private fun loadHeaderBalance() {
        lifecycleScope.launch { refreshWalletBalance() }
    }

    /**
     * Returns true only on an HTTP success whose body also reports success. A 200 response with
     * success false falls to the last branch. A 401 logs out silently. Other failures and thrown
     * exceptions show a toast only when force is true.
     */
    private suspend fun refreshWalletBalance(force: Boolean = false): Boolean {
        return try {
            val balance = RetrofitClient.api(appPrefs).walletBalance()
            if (balance.isSuccessful && balance.body()?.success == true) {
                // Saving through WalletRepository reaches the header observer set up in onCreate,
                // so the header needs no direct update here.
                WalletRepository.saveBalance(balance.body()?.data?.formattedBalance, appPrefs)
                updateDrawerProfile()
                true
            } else if (balance.code() == 401) {
                handleUnauthorized(showMessage = false)
                false
            } else {
                if (force) Toast.makeText(this, balance.body()?.message ?: "Refresh failed", Toast.LENGTH_SHORT).show()
                false
            }
        } catch (_: Exception) {
            if (force) Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * Runs on lifecycleScope, on the main thread. The new-task and clear-task flags empty the back
     * stack, so Back from the login screen cannot return here.
     */
    private fun handleUnauthorized(showMessage: Boolean) {
        lifecycleScope.launch {
            appPrefs.clearSession()
            if (showMessage) {
                Toast.makeText(this@MainActivity, "Logged out", Toast.LENGTH_SHORT).show()
            }
            startActivity(
                Intent(this@MainActivity, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    /**
     * Example initials: "Asha Rao" gives AR, and "madhu" gives MA. A null or blank name is shown
     * as User, which gives US.
     */
    private fun updateDrawerProfile() {
        if (!::drawerBinding.isInitialized) return
        val name = appPrefs.userName?.ifBlank { "User" } ?: "User"
        drawerBinding.tvUserName.text = name
        drawerBinding.tvMobileNo.text = appPrefs.userMobile.orEmpty().ifBlank { "Not Set" }
        drawerBinding.tvProfileName.text = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.let {
            when {
                it.size >= 2 -> "${it[0].first().uppercaseChar()}${it[1].first().uppercaseChar()}"
                it.isNotEmpty() -> it[0].take(2).uppercase()
                else -> "S7"
            }
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions load straight
     * away. Once asked, a refused permission loads the notifications as a granted one does.
     */
    private fun requestNotificationPermission() {
        // Below API 33 the permission is not requested; notifications load directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            loadNotifications()
            return
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            loadNotifications()
        } else if (!notificationPermissionAsked) {
            notificationPermissionAsked = true
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            loadNotifications()
        }
    }

    /**
     * The fetch runs on lifecycleScope with this activity as its context.
     */
    private fun loadNotifications() {
        lifecycleScope.launch { AppContainer.get().notificationsRepository.fetchNotifications(this@MainActivity) }
    }

    /**
     * Negative counts are raised to zero. Zero hides the badge, 150 shows 99+, and 7 shows 7.
     */
    private fun updateBellBadge(count: Int) {
        if (!::binding.isInitialized) return
        val safe = count.coerceAtLeast(0)
        binding.tvBellBadge.visibility = if (safe > 0) View.VISIBLE else View.GONE
        binding.tvBellBadge.text = if (safe > 99) "99+" else safe.toString()
    }

    /**
     * This is public and does nothing before the binding exists or while the drawer is closed.
     */
    fun closeDrawerIfOpen() {
        if (::binding.isInitialized && binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        }
    }

    /**
     * updateBottomTabs chooses activeIcon or inactiveIcon by comparing tabIndex with currentTab,
     * and styles the tab through tabBinding.
     */
    private data class TabItem(
        val tabIndex: Int,
        val label: Int,
        val activeIcon: Int,
        val inactiveIcon: Int,
        val tabBinding: ItemBottomTabBinding,
    )

    companion object {
        /** No tab requested (the open_tab extra's "none" value). */
        const val NONE = -1

        /**
         * Each read goes back to AppContainer.get().prefs instead of holding a copy.
         */
        private val appPrefs: AppPrefs
            get() = AppContainer.get().prefs
    }
}
