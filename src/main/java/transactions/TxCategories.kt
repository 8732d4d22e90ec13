/*
 * Turns a TxModel into what the passbook row shows: whether the money came in, a type label and a
 * time string. categoryOf drives kindLabel and is static so that other code can group rows by the
 * same rule. isCredit keeps its own word lists and does not use the category. The type and
 * description are lowercased before both matches, so their case from the server does not matter.
 */
package transactions

import com.obnodex.app.data.model.TxModel
import formatting.TxFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The passbook's formatter and its category rule (PassbookFragment.formatter). [id] and [flags]
 * are the values the fragment builds it with; they do not change the rules.
 */
class TxCategories(val id: Int, val flags: Int) : TxFormatter {

    /** An explicit is_credit wins; otherwise debit words first, then credit words. */
    override fun isCredit(tx: TxModel): Boolean = tx.isCredit ?: run {
        val type = (tx.type ?: "").trim().lowercase(Locale.ROOT)
        val desc = (tx.description ?: "").lowercase(Locale.ROOT)
        // Example: type "refund" with description "withdraw refund" is not a debit, because
        // "refund" cancels the withdraw match, and the refund type then makes it a credit.
        val debit = type in listOf("debit", "withdraw", "withdrawal", "bet") || desc.startsWith("bet ") ||
            desc.startsWith("played ") || (desc.contains("withdraw") && !desc.contains("refund") && !desc.contains("cancel"))
        // A debit match beats any credit word: "bet placed with bonus" starts with "bet " and is a
        // debit. A row matching neither list also returns false.
        !debit && (type in listOf("credit", "deposit", "win", "bonus", "refund") || desc.contains("won ") ||
            desc.contains("win ") || desc.contains("deposit") || desc.contains("bonus") || desc.contains("credit"))
    }

    override fun kindLabel(tx: TxModel): CharSequence {
        // A non-blank header label from the server is shown as it is, ahead of every category
        // rule.
        tx.headerLabel?.takeIf { it.isNotBlank() }?.let { return it }
        return when (categoryOf(tx)) {
            "deposit" -> "Deposit"
            "withdraw" -> "Withdrawal"
            "gali" -> if (tx.cardKind == "win") "Gali win" else "Gali bid"
            "games" -> if (tx.cardKind == "win" || tx.type == "win") "Win" else "Bid"
            else -> tx.type?.takeIf { it.isNotBlank() }?.replaceFirstChar { it.uppercase() } ?: "Transaction"
        }
    }

    /** created_at is "yyyy-MM-dd HH:mm:ss" (or without seconds) in IST; other text is shown as sent. */
    override fun formatTime(tx: TxModel, timeFormat: SimpleDateFormat?): String {
        // Without created_at, the preformatted date is shown, or an empty string when that is
        // missing too.
        val raw = tx.createdAt ?: return tx.formattedDate ?: ""
        // The caller's format wins; the default gives 12-hour time such as "09:05 PM".
        val out = timeFormat ?: SimpleDateFormat("hh:mm a", Locale.US)
        // The seconds pattern comes first. Text without seconds makes it throw, and the shorter
        // pattern then reads that text.
        for (pattern in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")) {
            try {
                val parser = SimpleDateFormat(pattern, Locale.US)
                parser.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
                parser.parse(raw.trim())?.let { return out.format(it) }
            } catch (e: Exception) {
            }
        }
        // Text that neither pattern can read is returned unchanged.
        return raw
    }

    companion object {
        /** "deposit", "withdraw", "gali", "games" or "other". */
        @JvmStatic
        fun categoryOf(tx: TxModel): String {
            val type = (tx.type ?: "").trim().lowercase(Locale.ROOT)
            val kind = (tx.cardKind ?: "").lowercase(Locale.ROOT)
            val desc = (tx.description ?: "").lowercase(Locale.ROOT)
            // Game, market and game type are joined with spaces, so "gali" is found in any one of
            // them.
            val where = ((tx.game ?: "") + " " + (tx.market ?: "") + " " + (tx.gameType ?: "")).lowercase(Locale.ROOT)
            return when {
                // Order matters: deposit wins over everything, then withdraw, then gali. So a
                // description "deposit for gali" gives "deposit".
                type == "deposit" || desc.contains("deposit") -> "deposit"
                type == "withdraw" || type == "withdrawal" || desc.contains("withdraw") -> "withdraw"
                where.contains("gali") || desc.contains("gali") -> "gali"
                // "won " needs the trailing space: "won 500" matches, but a description ending in
                // "won" does not.
                kind == "bet" || kind == "win" || type == "bet" || type == "win" || desc.startsWith("bet ") ||
                    desc.startsWith("played ") || desc.contains("won ") -> "games"
                else -> "other"
            }
        }
    }
}
