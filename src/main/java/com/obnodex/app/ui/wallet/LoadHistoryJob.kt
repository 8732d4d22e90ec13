/*
 * Fetches one history list and fills the activity's adapter. It moves the screen between the
 * skeleton, content, empty and error states through HistoryActivity.showState.
 */
package com.obnodex.app.ui.wallet

import com.obnodex.app.ObnoDexApp
import com.obnodex.app.data.api.RetrofitClient
import utils.ContentState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * HistoryActivity's load block: the list of historyType ("deposit", "withdraw" or "tx"). A first
 * load shows the skeleton; an empty answer the empty state, a failure the error state with its
 * retry.
 */
class LoadHistoryJob(
    private val activity: HistoryActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = activity.binding
        // The skeleton is shown only on a first load. If rows are already shown, or the
        // pull-to-refresh spinner is running, the current content stays until the answer arrives.
        if (activity.adapter.items.isEmpty() && !binding.swipeRefresh.isRefreshing) {
            HistoryActivity.showState(activity, ContentState.SKELETON)
        }
        try {
            val res = RetrofitClient.api(ObnoDexApp.instance.prefs).walletHistory(activity.historyType)
            val body = res.body()
            if (res.isSuccessful && body?.success == true) {
                val items = body.data?.items ?: emptyList()
                activity.adapter.setItems(items)
                binding.stateEmpty.tvStateTitle.text = "Nothing here yet"
                // For example, a title of "Deposits" gives "Your deposits will show here."
                binding.stateEmpty.tvStateBody.text = "Your ${binding.tvTitle.text.toString().lowercase()} will show here."
                HistoryActivity.showState(activity, if (items.isEmpty()) ContentState.EMPTY else ContentState.CONTENT)
            } else {
                // A failed reply replaces the error text but leaves the adapter's rows in place.
                binding.stateError.tvStateBody.text = body?.message ?: "Could not load the list"
                HistoryActivity.showState(activity, ContentState.ERROR)
            }
        } catch (e: Exception) {
            binding.stateError.tvStateBody.text = activity.getString(com.obnodex.app.R.string.network_error)
            HistoryActivity.showState(activity, ContentState.ERROR)
        } finally {
            // This runs on every outcome, so the refresh spinner stops after a success, a server
            // error or an exception.
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
