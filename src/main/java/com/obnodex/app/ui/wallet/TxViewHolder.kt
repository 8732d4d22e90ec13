package com.obnodex.app.ui.wallet

import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.databinding.ItemTxBinding
import java.text.SimpleDateFormat
import java.util.Locale

/** A statement card (item_tx) of BidAdapter type 5. */
class TxViewHolder(val binding: ItemTxBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * "yyyy-MM-dd HH:mm:ss" becomes "dd-MM-yyyy hh:mm:ss a" ("yyyy-MM-dd HH:mm" becomes
         * "dd-MM-yyyy hh:mm a"); text with AM/PM, or in another form, is shown trimmed as sent.
         */
        @JvmStatic
        fun formatDate(raw: String?): String {
            val text = raw?.trim() ?: return ""
            if (text.isEmpty() || text.contains("AM", true) || text.contains("PM", true)) return text
            for ((from, to) in listOf("yyyy-MM-dd HH:mm:ss" to "dd-MM-yyyy hh:mm:ss a", "yyyy-MM-dd HH:mm" to "dd-MM-yyyy hh:mm a")) {
                try {
                    val date = SimpleDateFormat(from, Locale.US).parse(text)
                    if (date != null) return SimpleDateFormat(to, Locale.US).format(date)
                } catch (e: Exception) {
                }
            }
            return text
        }
    }
}
