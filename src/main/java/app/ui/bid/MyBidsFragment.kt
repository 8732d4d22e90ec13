package app.ui.bid

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.widget.DispatchingTextWatcher
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.model.BidModel
import com.obnodex.app.ui.bid.BidCard
import com.obnodex.app.ui.bids.BidHistoryActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The My bids tab (MainActivity tab 0): the user's bids of today as cards, one per market, game type,
 * session and time (GameListAdapter kind 0 with its list-end footer). It reloads while STARTED on
 * every BetStateCleaner event (a bid placed elsewhere), on each return to the tab, on pull to refresh
 * and on the search text.
 */
class MyBidsFragment : Fragment() {
    private lateinit var adapter: GameListAdapter
    private var loadJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_bids, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = GameListAdapter({ card -> showCard(card as BidCard) }, 0)
        val rv = view.requireViewById<RecyclerView>(R.id.rvMyBids)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        view.requireViewById<SwipeRefreshLayout>(R.id.swipeMyBids).setOnRefreshListener { refresh() }
        view.requireViewById<EditText>(R.id.etMyBidsSearch).addTextChangedListener(DispatchingTextWatcher(this, 1))
        view.requireViewById<View>(R.id.btnBidHistory).setOnClickListener { startActivity(Intent(requireContext(), BidHistoryActivity::class.java)) }
        viewLifecycleOwner.lifecycleScope.launch { collectBidEventsWhileStarted(this@MyBidsFragment) }
    }

    /** Events are only collected while STARTED, so each return to the tab reloads as well. */
    override fun onStart() {
        super.onStart()
        refresh()
    }

    /** Reloads the user's bids and shows those matching the search text. */
    fun refresh() {
        val root = view ?: return
        val swipe = root.requireViewById<SwipeRefreshLayout>(R.id.swipeMyBids)
        val empty = root.requireViewById<TextView>(R.id.tvMyBidsEmpty)
        val query = root.requireViewById<EditText>(R.id.etMyBidsSearch).text?.toString()?.trim()?.lowercase(Locale.ROOT) ?: ""
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            swipe.isRefreshing = true
            try {
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                val res = RetrofitClient.api(ObnoDexApp.instance.prefs).bids(today, null)
                val body = res.body()
                if (res.isSuccessful && body?.success == true) {
                    val bids = (body.data ?: emptyList()).filter { b ->
                        query.isEmpty() || listOf(b.gameName, b.subGameName, b.number, b.digit ?: "")
                            .any { it.lowercase(Locale.ROOT).contains(query) }
                    }
                    val cards = groupCards(bids)
                    adapter.setItems(cards)
                    empty.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    Toast.makeText(root.context, body?.message ?: "Could not load your bids", Toast.LENGTH_SHORT).show()
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Toast.makeText(root.context, R.string.network_error, Toast.LENGTH_SHORT).show()
            } finally {
                swipe.isRefreshing = false
            }
        }
    }

    /** One card per market, game type, session and time, in the server's order. */
    private fun groupCards(bids: List<BidModel>): List<BidCard> =
        bids.groupBy { listOf(it.gameName, it.subGameName.ifBlank { it.gameType ?: "" }, it.betOn, it.datetimeLabel.ifBlank { it.dateLabel }) }
            .map { (key, group) -> BidCard(key[0], key[1], key[3], key[2].ifBlank { "open" }, group) }

    /** A card tap: every bid of the card with its points and status. */
    private fun showCard(card: BidCard) {
        val lines = card.bids.joinToString("\n") { b ->
            val bid = b as BidModel
            "${bidNumber(bid)}  ·  ₹${bid.points?.takeIf { it.isNotBlank() } ?: bid.amount}  ·  ${bid.statusBadge?.takeIf { it.isNotBlank() } ?: bid.status.ifBlank { "pending" }}"
        }
        AlertDialog.Builder(requireContext())
            .setTitle("${card.market.uppercase(Locale.US)} · ${card.gameType} · ${card.session.uppercase(Locale.US)}")
            .setMessage(card.time + "\n\n" + lines + "\n\nTotal: ₹" + card.totalAmount().toInt())
            .setPositiveButton("OK", null)
            .show()
    }
}
