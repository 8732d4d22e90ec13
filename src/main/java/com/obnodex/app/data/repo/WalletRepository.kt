package com.obnodex.app.data.repo

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.prefs.AppPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The wallet balance shared by every screen. balanceStore holds it as a plain number text
 * ("1234.50", null while unknown); formatBalance adds the currency sign for display. Every update
 * is also kept in prefs, so the next start shows the last balance at once.
 */
object WalletRepository {

    @JvmField
    val balanceStore: MutableStateFlow<String?> = MutableStateFlow(null)

    // ---- updates from answers ----

    /** Takes the new balance from a bet answer's data map: formatted_balance, else balance. */
    @JvmStatic
    fun update(data: Map<String, Any>?) {
        val value = data?.get("formatted_balance") ?: data?.get("balance") ?: return
        setBalance(value.toString())
    }

    @JvmStatic
    fun updateFromResponse(data: Map<String, Any>?) = update(data)

    /** Accepts an answer's data map, or a balance given as text or number. */
    @JvmStatic
    fun updateBalance(data: Any?) {
        when (data) {
            null -> return
            is Map<*, *> -> {
                val value = data["formatted_balance"] ?: data["balance"] ?: return
                setBalance(value.toString())
            }
            else -> setBalance(data.toString())
        }
    }

    @JvmStatic
    fun updateBalance(balance: String, prefs: AppPrefs) = saveBalance(balance, prefs)

    @JvmStatic
    fun setBalance(balance: String) = saveBalance(balance, AppContainer.get().prefs)

    @JvmStatic
    fun saveBalance(balance: String?, prefs: AppPrefs) {
        val plain = plain(balance) ?: return
        prefs.cachedBalance = plain
        balanceStore.value = plain
    }

    // ---- fetching ----

    /** Fetches the balance from the server; false on an HTTP error, success false or no network. */
    suspend fun syncBalance(): Boolean = fetch(AppContainer.get().prefs)

    suspend fun refreshBalance(): Boolean = fetch(AppContainer.get().prefs)

    suspend fun fetchBalance(): Boolean = fetch(AppContainer.get().prefs)

    /** After bets were paid for: the server holds the reduced balance, so it is fetched again. */
    suspend fun deductBalance(prefs: AppPrefs) {
        fetch(prefs)
    }

    private suspend fun fetch(prefs: AppPrefs): Boolean {
        return try {
            val res = RetrofitClient.api(prefs).walletBalance()
            val body = res.body()
            if (res.isSuccessful && body?.success == true) {
                val user = body.data
                if (user != null) saveBalance(user.formattedBalance ?: user.balance.toString(), prefs)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    // ---- reading ----

    @JvmStatic
    fun getBalance(): String? = balanceStore.value

    /** The balance as a plain number text, "0" while unknown. */
    @JvmStatic
    fun balanceText(): String = balanceStore.value ?: "0"

    @JvmStatic
    fun currentBalance(): String = balanceText()

    @JvmStatic
    fun cachedBalance(prefs: AppPrefs): String? = plain(prefs.cachedBalance)

    /** "₹1234.50"; an unknown balance shows as "₹0". */
    @JvmStatic
    fun formatBalance(balance: String?): String = "\u20b9" + (plain(balance) ?: "0")

    // ---- binding to views ----

    @JvmStatic
    fun showBalance(view: TextView, balance: String?) {
        view.text = formatBalance(balance)
    }

    /** Calls onBalance with every known balance while the owner is started. */
    @JvmStatic
    fun observe(owner: LifecycleOwner, onBalance: (String) -> Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                balanceStore.collect { if (it != null) onBalance(it) }
            }
        }
    }

    @JvmStatic
    fun bindBalance(owner: LifecycleOwner, view: TextView) {
        showBalance(view, balanceStore.value ?: cachedBalance(AppContainer.get().prefs))
        observe(owner) { showBalance(view, it) }
    }

    @JvmStatic
    fun observeBalance(owner: LifecycleOwner, view: TextView) = bindBalance(owner, view)

    /** Strips the currency sign, grouping commas and spaces; null when nothing numeric is left. */
    private fun plain(balance: String?): String? =
        balance?.filter { it.isDigit() || it == '.' || it == '-' }?.takeIf { it.isNotEmpty() }
}
