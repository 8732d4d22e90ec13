package app.bulk

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.betting.BetConfirmItem
import app.ui.bid.BidAdapter

/**
 * The bet confirmation sheet shared by the bulk pana and jackpot screens: lists the bets (number,
 * points, type), the total against the wallet balance, and runs [onConfirm] only when the user
 * confirms. Cancel, back or an outside tap only close it.
 */
object BulkBetSubmitter {
    @JvmStatic
    fun submit(
        activity: Activity,
        title: String,
        label: String,
        subtitle: String?,
        items: List<BetConfirmItem>,
        wallet: Double,
        onConfirm: () -> Unit,
    ) {
        val total = items.sumOf { it.points }
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad / 2, pad, 0)
        }
        content.addView(TextView(activity).apply {
            text = if (subtitle.isNullOrBlank()) label else "$label · $subtitle"
        })
        content.addView(RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = BidAdapter(3, items)
        })
        // Amounts are shown in whole rupees, like the play screens' totals.
        content.addView(TextView(activity).apply {
            text = "${items.size} bet(s) · Total ₹${total.toInt()}\n" +
                "Wallet ₹${wallet.toInt()} · After ₹${(wallet - total).toInt()}"
        })
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(content)
            .setPositiveButton("Confirm") { _, _ -> onConfirm() }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
