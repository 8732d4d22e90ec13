/*
 * Shows the wallet balance and the recent statement, and sends the wallet buttons to the deposit,
 * withdraw, history and statement screens. onViewCreated wires the buttons and then collects
 * WalletRepository.balanceStore while the view is at least STARTED. Each emission writes the
 * balance text and calls load(), and a pull to refresh calls load() as well. load fetches the
 * wallet statement, passes the transactions and the shared timeFormat to the adapter, and toggles
 * the empty message, with the swipe spinner shown while the request runs.
 */
package com.obnodex.app.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import formatting.TxFormatter
import kotlinx.coroutines.launch
import com.obnodex.app.data.repo.WalletRepository
import transactions.TxCategories
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The wallet tab (MainActivity tab 3): the balance, add money / withdraw, the histories and the
 * statement, and the recent transactions (PassbookTxAdapter viewType 1, rows by [formatter]).
 */
class WalletFragment : Fragment() {
    /**
     * The adapter is a fragment field, so it outlives a recreated view; each load replaces its
     * rows through updateItems.
     */
    private val adapter = PassbookTxAdapter(1)
    /**
     * Row times are always shown in India time, whatever the device zone: an instant at 14:30 UTC
     * is 14:30 + 5:30 = 20:00 there, and shows as "... 08:00 PM".
     */
    private val timeFormat = SimpleDateFormat("dd MMM, hh:mm a", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("Asia/Kolkata")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wallet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rv = view.requireViewById<RecyclerView>(R.id.rvWalletTx)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        view.requireViewById<View>(R.id.btnWalletAdd).setOnClickListener {
            startActivity(Intent(requireContext(), DepositActivity::class.java))
        }
        view.requireViewById<View>(R.id.btnWalletWithdraw).setOnClickListener {
            startActivity(Intent(requireContext(), WithdrawActivity::class.java))
        }
        view.requireViewById<View>(R.id.btnWalletDepositHistory).setOnClickListener { openHistory("deposit") }
        view.requireViewById<View>(R.id.btnWalletWithdrawHistory).setOnClickListener { openHistory("withdraw") }
        view.requireViewById<View>(R.id.btnWalletStatement).setOnClickListener {
            startActivity(Intent(requireContext(), WalletTxActivity::class.java))
        }
        view.requireViewById<SwipeRefreshLayout>(R.id.swipeWallet).setOnRefreshListener { load() }
        val balance = view.requireViewById<TextView>(R.id.tvWalletBalance)
        // The coroutine runs in the view's lifecycle scope, so the collection ends with the view
        // rather than with the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each balance change (and each return to the tab) shows the balance and reloads
                WalletRepository.balanceStore.collect {
                    // The text is read from WalletRepository.currentBalance() rather than from the
                    // emitted value.
                    balance.text = "₹ " + WalletRepository.currentBalance()
                    load()
                }
            }
        }
    }

    private fun openHistory(type: String) {
        startActivity(Intent(requireContext(), HistoryActivity::class.java).putExtra("type", type))
    }

    private fun load() {
        // After onDestroyView the view is null, and a load requested then does nothing, which also
        // keeps viewLifecycleOwner below from being read without a view.
        val root = view ?: return
        val swipe = root.requireViewById<SwipeRefreshLayout>(R.id.swipeWallet)
        val empty = root.requireViewById<TextView>(R.id.tvWalletEmpty)
        viewLifecycleOwner.lifecycleScope.launch {
            swipe.isRefreshing = true
            try {
                val res = RetrofitClient.api(ObnoDexApp.instance.prefs).walletStatement()
                val body = res.body()
                // Rows change only when the HTTP call succeeds and the body's success flag is
                // true; a missing data or transactions field becomes an empty list, which shows
                // the empty message.
                if (res.isSuccessful && body?.success == true) {
                    val items = body.data?.transactions ?: emptyList()
                    adapter.updateItems(items, timeFormat)
                    empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    // On failure the rows already shown stay, and the server's message is
                    // preferred over the fixed text.
                    Toast.makeText(root.context, body?.message ?: "Could not load transactions", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Any exception, including a body that cannot be parsed, gives the generic network
                // toast.
                Toast.makeText(root.context, R.string.network_error, Toast.LENGTH_SHORT).show()
            } finally {
                // In finally, so the spinner stops on success, failure and exception alike.
                swipe.isRefreshing = false
            }
        }
    }

    /**
     * A single formatter instance exists per process, shared by every row that uses it.
     */
    companion object {
        /** The row formatter of PassbookTxAdapter viewType 1: the passbook's rules. */
        @JvmField
        val formatter: TxFormatter = TxCategories(0, 0)
    }
}
