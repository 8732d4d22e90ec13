/*
 * Shows the home screen's markets as cards, with a search box that filters them and skeleton,
 * empty and error states around the list. Data comes from the repository state flow collected in
 * onViewCreated and goes into applyMarkets, which sorts and stores it. From there filterMarkets
 * and showMarkets either rebind the existing cards or rebuild them, and bindMarketCard fills each
 * card. allMarkets and hasMarkets are the shared state: hasMarkets gates filtering and the reload
 * on resume, and it is cleared on error, on empty data and when the view is destroyed. Action
 * buttons and open cards run their clicks through pendingRequestGuard.call.
 */
package app.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.R
import com.obnodex.app.data.model.MarketModel
import com.obnodex.app.databinding.FragmentHomeBinding
import com.obnodex.app.databinding.ItemMarketCardBinding
import androidx.appcompat.app.AlertDialog
import effects.SharedEffects
import guard.PendingRequestGuard
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import utils.ContentState as HomeUiState
import ui.MarketOrder
import ui.show
import ui.showError

class HomeMarketsFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the `!!` uses assume the view exists,
     * while code that can run after the view is gone uses `?.`.
     */
    @JvmField var binding: FragmentHomeBinding? = null
    private var allMarkets = emptyList<MarketModel>()
    @JvmField var lastQuery = ""
    /**
     * Holds the latest search text exactly as typed, untrimmed; filtering itself works from the
     * text passed to it or read from the edit field.
     */
    @JvmField var pendingQuery = ""
    /**
     * True only while a non-empty list has been applied and not yet dropped; while it is false,
     * filterMarkets returns at once and onResume skips its reload.
     */
    private var hasMarkets = false
    private var pendingRequestGuard: PendingRequestGuard? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        selectTab(0)
        binding?.tvNotice?.isSelected = true
        // On the first resume this is still false, so only the reloadMarkets(false) from
        // onViewCreated runs; later resumes refetch with the loader.
        if (hasMarkets) {
            reloadMarkets(showLoader = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The guard is built only when an activity is attached; every guarded click uses `?.`, so
        // without the guard those taps do nothing.
        activity?.let { activity ->
            pendingRequestGuard = PendingRequestGuard(activity, viewLifecycleOwner.lifecycleScope)
        }

        binding!!.swipeRefresh.setOnRefreshListener { reloadMarkets(showLoader = true) }

        binding!!.btnAddMoney.setOnClickListener {
            pendingRequestGuard?.call { HomeActionClickListener(this, 0).onClick(it) }
        }
        binding!!.btnWithdraw.setOnClickListener {
            pendingRequestGuard?.call { HomeActionClickListener(this, 1).onClick(it) }
        }
        binding!!.btnWhatsApp.setOnClickListener {
            pendingRequestGuard?.openWhatsApp()
        }
        binding!!.btnCall.setOnClickListener {
            pendingRequestGuard?.openCall()
        }

        selectTab(0)

        binding!!.kingRow.clipToOutline = true

        binding!!.tabMainMarkets.setOnClickListener { selectTab(0) }

        binding!!.cardStarline.setOnClickListener {
            pendingRequestGuard?.call { HomeActionClickListener(this, 5).onClick(it) }
        }
        binding!!.cardJackpot.setOnClickListener {
            pendingRequestGuard?.call { HomeActionClickListener(this, 6).onClick(it) }
        }
        binding!!.tabCricket.setOnClickListener {
            Toast.makeText(requireContext(), R.string.feature_coming_soon, Toast.LENGTH_SHORT).show()
        }

        val etMarketSearch = binding!!.etMarketSearch
        val btnClearMarketSearch = binding!!.btnClearMarketSearch
        // Every edit refilters at once, including the clear button's setText(""), so clearing the
        // search brings back the full list.
        etMarketSearch.doAfterTextChanged { text ->
            val query = text?.toString().orEmpty()
            btnClearMarketSearch.isVisible = query.isNotEmpty()
            pendingQuery = query
            filterMarkets(query)
        }
        btnClearMarketSearch.setOnClickListener { etMarketSearch.setText("") }

        binding!!.stateError.root.showError(null, null) { reloadMarkets(showLoader = true) }
        binding!!.tvNotice.isSelected = true

        // collectLatest drops the handling of an older state when a newer one arrives, and the
        // view's scope stops collection once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            RepositoryProvider.get(this@HomeMarketsFragment).state.collectLatest { state ->
                when (val mode = state.marketsMode) {
                    // The skeleton only replaces an empty screen; during a reload the current
                    // cards stay visible.
                    ScreenState.Loading -> if (allMarkets.isEmpty()) showState(HomeUiState.SKELETON)
                    ScreenState.Empty -> applyMarkets(emptyList())
                    is ScreenState.Error -> {
                        // An error drops the shown markets, so resume will not auto-reload, and
                        // filtering stays off until new data arrives.
                        hasMarkets = false
                        clearMarketAnimations()
                        binding?.marketsList?.removeAllViews()
                        binding!!.stateError.root.showError(null, mode.message) { reloadMarkets(showLoader = true) }
                        showState(HomeUiState.ERROR)
                    }
                    ScreenState.Idle -> if (allMarkets.isNotEmpty()) showState(HomeUiState.CONTENT)
                    is ScreenState.Success -> applyMarkets(mode.data)
                }

                val welcomePopup = state.marketsWelcomePopup
                // consumeWelcomePopup is called after the dialog is shown; showWelcomePopup also
                // checks a stored preference flag before it shows anything.
                if (welcomePopup is ScreenState.Success) {
                    showWelcomePopup(welcomePopup.data)
                    RepositoryProvider.get(this@HomeMarketsFragment).consumeWelcomePopup()
                }
            }
        }

        // First fetch, without the loader; the state collector above turns its result into the
        // list.
        reloadMarkets(showLoader = false)
    }

    override fun onDestroyView() {
        // Must run before binding is cleared, because clearMarketAnimations reaches the cards
        // through binding and returns early once it is null.
        clearMarketAnimations()
        super.onDestroyView()
        binding = null
        hasMarkets = false
    }

    private fun applyMarkets(markets: List<MarketModel>) {
        // The sorted copy is kept for filtering. A whitespace-only query fails isNotBlank and
        // shows the full list with no hint, which matches filterMarkets trimming such a query to
        // empty.
        allMarkets = markets.sortedWith(Comparator(MarketOrder))
        val query = binding!!.etMarketSearch.text?.toString() ?: ""
        if (markets.isEmpty()) {
            hasMarkets = false
            binding!!.marketsList.removeAllViews()
            binding!!.stateEmpty.root.show(
                getString(R.string.empty_markets_title),
                getString(R.string.empty_markets_body),
                getString(R.string.retry),
                { reloadMarkets(showLoader = true) },
                "🎲"
            )
            showState(HomeUiState.EMPTY)
        } else {
            hasMarkets = true
            if (query.isNotBlank()) filterMarkets(query)
            else showMarkets(allMarkets, query = false)
        }
    }

    /**
     * 0 selects main markets, 1 the starline card, 2 the jackpot card and 3 cricket; any other
     * index styles all four as unselected. Without a view it does nothing.
     */
    fun selectTab(tabIndex: Int) {
        val b = binding ?: return
        b.tabMainMarkets.styleTab(tabIndex == 0)
        b.cardStarline.styleTab(tabIndex == 1)
        b.cardJackpot.styleTab(tabIndex == 2)
        b.tabCricket.styleTab(tabIndex == 3)
    }

    private fun TextView.styleTab(selected: Boolean) {
        setBackgroundResource(if (selected) R.drawable.bg_sara_home_type_selected else R.drawable.bg_sara_home_type_default)
        // Text stays white in both states; only the background marks the selection.
        setTextColor(Color.WHITE)
    }

    private fun reloadMarkets(showLoader: Boolean) {
        // viewLifecycleOwner throws when the fragment has no view, so this bails out first. The
        // swipe spinner is stopped once loadMarkets returns, whatever state it produced.
        if (binding == null || !isAdded) return
        viewLifecycleOwner.lifecycleScope.launch {
            RepositoryProvider.get(this@HomeMarketsFragment).loadMarkets(showLoader)
            binding?.swipeRefresh?.isRefreshing = false
        }
    }

    fun filterMarkets(query: String) {
        // Nothing to filter yet, or the shown markets were dropped by an error. Typing before the
        // first load would otherwise show the empty "No markets found" state, and after an error the
        // stale markets.
        if (!hasMarkets) return
        // The match is case-insensitive on name, initials or status text: "  MIL " becomes "mil"
        // and matches a market named "Milan". An all-space query gives an empty needle, which
        // shows every market and no hint.
        val needle = query.trim().lowercase()
        val filtered = if (needle.isEmpty()) {
            allMarkets
        } else {
            allMarkets.filter { market ->
                market.name.lowercase().contains(needle) ||
                    market.initials.lowercase().contains(needle) ||
                    market.statusText.lowercase().contains(needle)
            }
        }
        showMarkets(filtered, query = needle.isNotEmpty())
    }

    private fun showMarkets(markets: List<MarketModel>, query: Boolean) {
        // When a search finds nothing, the button clears the search, and the text watcher then
        // restores the full list; without a search, the button reloads instead.
        if (markets.isEmpty()) {
            showState(HomeUiState.EMPTY)
            binding!!.stateEmpty.root.show(
                if (query) "No markets found" else getString(R.string.empty_markets_title),
                if (query) "Try another name — e.g. Kalyan, Milan, Main Bazar" else getString(R.string.empty_markets_body),
                if (query) "Clear search" else getString(R.string.retry),
                { if (query) binding!!.etMarketSearch.setText("") else reloadMarkets(showLoader = true) },
                if (query) "🔍" else "🎲"
            )
            binding!!.tvMarketSearchHint.text = "0 matches"
            binding!!.tvMarketSearchHint.isVisible = query
            return
        }
        showState(HomeUiState.CONTENT)
        if (query) {
            // For example, 1 result gives "1 market found" and 3 results give "3 markets found".
            binding!!.tvMarketSearchHint.text = "${markets.size} market${if (markets.size == 1) "" else "s"} found"
            binding!!.tvMarketSearchHint.isVisible = true
        } else {
            binding!!.tvMarketSearchHint.isVisible = false
        }

        val container = binding!!.marketsList
        // When the card count already matches, the cards are rebound in order instead of inflated
        // again. Because of this reuse, bindMarketCard sets or clears every visibility and
        // listener on a card.
        if (container.childCount == markets.size && markets.isNotEmpty()) {
            markets.forEachIndexed { index, market ->
                val itemBinding = ItemMarketCardBinding.bind(container.getChildAt(index))
                bindMarketCard(itemBinding, market)
            }
            return
        }

        // Stops the timing effects on the old cards before they are removed.
        clearMarketAnimations()
        container.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        markets.forEach { market ->
            val itemBinding = ItemMarketCardBinding.inflate(inflater, container, false)
            bindMarketCard(itemBinding, market)
            container.addView(itemBinding.root)
        }
    }

    private fun bindMarketCard(itemBinding: ItemMarketCardBinding, market: MarketModel) {
        val context = requireContext()
        itemBinding.tvMarketName.text = market.name.uppercase(Locale.ROOT)

        // Fallback initials come from the name when none are given: "Main Bazar" gives "MB",
        // "Kalyan" gives "KA", "X" gives "X", and a blank name gives "MK".
        var initials = market.initials.trim()
        if (initials.isBlank()) {
            val parts = market.name.trim().split(Regex("\\s+")).filter { it.isNotBlank() }
            initials = when {
                parts.size >= 2 -> (parts[0].firstOrNull()?.uppercase() ?: "") + (parts[1].firstOrNull()?.uppercase() ?: "")
                parts.size == 1 && parts[0].length >= 2 -> parts[0].take(2).uppercase(Locale.ROOT)
                parts.size == 1 -> parts[0].uppercase(Locale.ROOT)
                else -> "MK"
            }
        }
        itemBinding.tvInitials.text = initials
        itemBinding.tvOpenTime.text = market.openTime.ifBlank { "—" }
        itemBinding.tvCloseTime.text = market.closeTime.ifBlank { "—" }
        // Shown when the market has no result text yet.
        val result = market.resultDisplay.trim().ifBlank { "***-**-***" }
        itemBinding.tvResultDisplay.text = result

        // A market counts as a holiday when the flag is set or either status field equals HOLIDAY,
        // ignoring case. A holiday overrides isPlayable, so a playable market on holiday shows as
        // locked.
        val isHoliday = market.isHoliday || market.statusCode.equals("HOLIDAY", true) || market.statusText.equals("HOLIDAY", true)
        val isOpenApi = market.isPlayable && !isHoliday
        // The chart button is visible and active for open and closed markets alike.
        itemBinding.btnChart.isVisible = true
        itemBinding.btnChart.setOnClickListener {
            pendingRequestGuard?.call {
                MarketClickListener(this, context, market).onClick(it)
            }
        }

        itemBinding.cardRoot.setCardBackgroundColor(Color.WHITE)
        itemBinding.cardRoot.strokeColor = Color.parseColor("#F7CCD4")

        if (isOpenApi) {
            itemBinding.tvInitials.setBackgroundResource(R.drawable.bg_avatar_open)
            itemBinding.btnPlay.isVisible = true
            itemBinding.btnLocked.isVisible = false
            itemBinding.tvClosedLabel.isVisible = false
            itemBinding.tvStatusBadge.text = when {
                market.statusText.isNotBlank() -> market.statusText
                else -> "Open"
            }
            itemBinding.tvStatusBadge.setBackgroundResource(R.drawable.bg_badge_green)
            itemBinding.tvStatusBadge.setTextColor(Color.parseColor("#7A0C1F"))

            val openPlay = View.OnClickListener {
                pendingRequestGuard?.call {
                    MarketClickListener(market, this, context).onClick(it)
                }
            }
            itemBinding.cardRoot.setOnClickListener(openPlay)
            itemBinding.btnPlay.setOnClickListener(openPlay)
            // The hidden button's listener is cleared because showMarkets reuses cards, and a card
            // that changed state would otherwise keep the handler from its previous binding.
            itemBinding.btnLocked.setOnClickListener(null)
        } else {
            itemBinding.tvInitials.setBackgroundResource(R.drawable.bg_avatar_closed)
            itemBinding.btnPlay.isVisible = false
            itemBinding.btnLocked.isVisible = true
            itemBinding.tvClosedLabel.isVisible = false
            // Closed cards say Holiday or Closed and ignore statusText, unlike open cards.
            itemBinding.tvStatusBadge.text = if (isHoliday) "Holiday" else "Closed"
            itemBinding.tvStatusBadge.setBackgroundResource(R.drawable.bg_badge_red)
            itemBinding.tvStatusBadge.setTextColor(Color.parseColor("#7A0C1F"))

            val lockedClick = View.OnClickListener {
                Toast.makeText(context, "${market.name} is closed", Toast.LENGTH_SHORT).show()
            }
            itemBinding.cardRoot.setOnClickListener(lockedClick)
            itemBinding.btnLocked.setOnClickListener(lockedClick)
            itemBinding.btnPlay.setOnClickListener(null)
        }
    }

    /**
     * Exactly one of the list and the state host is visible; inside the host only the child that
     * matches the state shows, and CONTENT hides all three. tvEmpty is always hidden.
     */
    private fun showState(state: HomeUiState) {
        val b = binding ?: return
        val isContent = state == HomeUiState.CONTENT
        b.marketsList.isVisible = isContent
        b.marketsStateHost.isVisible = !isContent
        b.stateSkeleton.root.isVisible = state == HomeUiState.SKELETON
        b.stateEmpty.root.isVisible = state == HomeUiState.EMPTY
        b.stateError.root.isVisible = state == HomeUiState.ERROR
        b.tvEmpty.isVisible = false
    }

    private fun showWelcomePopup(message: String) {
        if (!isAdded) return
        // The flag is cleared before the dialog is built, so the popup is not tried again even if
        // the context turns out to be missing below.
        if (!ObnoDexApp.get().prefs.pendingWelcomePopup) return
        ObnoDexApp.get().prefs.pendingWelcomePopup = false

        val ctx = context ?: return
        val sheet = layoutInflater.inflate(R.layout.dialog_welcome, null, false)
        sheet.findViewById<TextView>(R.id.tvWelcomeBody)!!.text =
            (if (message.isBlank()) "Welcome to Nova Games ★ Play big. Win big." else message)
                .replace("Nova Games", "Nova Games", ignoreCase = true)
                .replace("Orbit", "Nova Games", ignoreCase = true)

        val builder = AlertDialog.Builder(ctx)
        builder.setView(sheet)
        val dialog = builder.create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        sheet.findViewById<TextView>(R.id.btnWelcomePlay)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        // The width is set after show() to 88% of the screen: 1080 px gives 950 px, truncated from
        // 950.4.
        dialog.window?.setLayout((resources.displayMetrics.widthPixels * 0.88f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * For each card's timing view, this removes its UiCache entry and cancels it through
     * SharedEffects, cancels the view's animator, and resets rotationX to 0. Children without a
     * timing view are skipped.
     */
    private fun clearMarketAnimations() {
        val container = binding?.marketsList ?: return
        for (index in 0 until container.childCount) {
            val itemView = container.getChildAt(index) ?: continue
            val timingView = itemView.findViewById<TextView>(R.id.tvTiming) ?: continue
            SharedEffects.cancel(UiCache.cache.remove(timingView))
            timingView.animate().cancel()
            timingView.rotationX = 0f
        }
    }
}
