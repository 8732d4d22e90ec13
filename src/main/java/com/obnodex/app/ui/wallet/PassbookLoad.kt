package com.obnodex.app.ui.wallet

import android.widget.Toast
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.databinding.FragmentPassbookBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.obnodex.app.data.repo.WalletRepository

/**
 * loadTransactions: the selected day's transactions (date in Asia/Kolkata, yyyy-MM-dd) into
 * fragment.transactions, then the filters. The spinner runs on the binding of the call.
 */
class LoadTransactionsJob(
    private val binding: FragmentPassbookBinding,
    private val fragment: PassbookFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        binding.swipeRefresh.isRefreshing = true
        try {
            val day = fragment.isoDateFormat.format(fragment.calendar.time)
            val res = RetrofitClient.api(ObnoDexApp.instance.prefs).passbook(day)
            val body = res.body()
            if (res.isSuccessful && body?.success == true) {
                fragment.transactions = body.data?.transactions ?: emptyList<Any>()
                fragment.applyFilters()
            } else {
                Toast.makeText(binding.root.context, body?.message ?: "Could not load transactions", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(binding.root.context, R.string.network_error, Toast.LENGTH_SHORT).show()
        } finally {
            binding.swipeRefresh.isRefreshing = false
        }
    }
}

/** The passbook's start job: reloads the day while the view is STARTED (ViewStartedCollector). */
class InitialLoadJob(
    private val fragment: PassbookFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ViewStartedCollector(fragment).collect()
}

/**
 * While STARTED: every change of the wallet balance (a deposit, a bid, a withdrawal) reloads the
 * selected day, so the passbook follows what the user does elsewhere in the app.
 */
suspend fun collectWhileStarted(fragment: PassbookFragment) {
    WalletRepository.balanceStore.collect { fragment.loadTransactions() }
}
