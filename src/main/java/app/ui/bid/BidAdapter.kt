/*
 * Binds one of seven row kinds into a RecyclerView from one adapter class, where the integer type
 * set at construction picks both the view holder and how the shared items value is read. Types 0
 * to 5 treat items as a list of bid cards, notice rows, rate groups, bet confirmation rows,
 * special games or wallet transactions. Any other type treats items as a DoublePanaActivity and
 * reads its digits and selectedDigits. getItemCount, onCreateViewHolder and onBindViewHolder each
 * switch on the same type, so a row's holder and its data come from the same branch. Most of the
 * bind work turns loosely filled backend fields into display text, falling back from preformatted
 * strings to raw values to fixed defaults.
 */
package app.ui.bid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.R
import app.auth.login.ActionClickListener as RowClickListener
import com.obnodex.app.data.model.BidModel
import com.obnodex.app.data.model.SpecialGame
import com.obnodex.app.data.model.TxModel
import com.obnodex.app.databinding.ItemBidCardBinding
import com.obnodex.app.databinding.ItemTxBinding
import app.listeners.DispatchClickListener
import app.ui.adapter.ActionClickListener
import app.ui.adapter.GameRateViewHolder
import app.ui.adapter.LabelViewHolder
import app.ui.adapter.RateGroup
import com.obnodex.app.ui.adapter.RateToggleListener
import app.ui.adapter.RowItem
import app.betting.BetConfirmItem
import app.betting.StarlineViewHolder
import app.betting.TextViewHolder
import com.obnodex.app.ui.play.DoublePanaActivity
import com.obnodex.app.ui.special.SpecialGameViewHolder
import com.obnodex.app.ui.wallet.TxViewHolder
import java.util.Locale

class BidAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's life, so every row of one adapter uses the same layout. It must
     * agree with what items holds, or the casts in getItemCount and onBindViewHolder fail with
     * ClassCastException.
     */
    val type: Int
    /**
     * Declared as Any because it holds either a List for types 0 to 5 or the DoublePanaActivity
     * itself. setItems can replace it later.
     */
    var items: Any

    /**
     * Takes a ready list whose elements must be the model that type's bind branch casts to; for
     * example, type 5 needs TxModel entries.
     */
    constructor(type: Int, items: List<*>) {
        this.type = type
        this.items = items
    }

    /**
     * Stores the activity reference itself with type 6, which falls into the else branches. Each
     * count and bind therefore reads the activity's current digits and selectedDigits.
     */
    constructor(activity: DoublePanaActivity) {
        this.type = 6
        this.items = activity
    }

    /**
     * Starts with an empty list, so getItemCount returns 0 for types 0 to 5 until setItems
     * supplies data.
     */
    constructor(type: Int) {
        this.type = type
        this.items = emptyList<Any>()
    }

    /**
     * The count follows whichever source the type names. Only size is read, so for the list types
     * the element class is not checked here.
     */
    override fun getItemCount(): Int = when (type) {
        0 -> (items as List<BidModel>).size
        1 -> (items as List<RowItem>).size
        2 -> (items as List<RateGroup>).size
        3 -> (items as List<BetConfirmItem>).size
        4 -> (items as List<SpecialGame>).size
        5 -> (items as List<TxModel>).size
        else -> (items as DoublePanaActivity).digits.size
    }

    /**
     * viewType is ignored and the adapter's own type decides the layout, so one adapter never
     * mixes row kinds. Views are inflated with attachToRoot false because RecyclerView attaches
     * them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.type) {
            0 -> BidCardViewHolder(ItemBidCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> LabelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notice_card, parent, false))
            2 -> GameRateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rate_section, parent, false))
            3 -> StarlineViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bet_confirm_row, parent, false))
            4 -> SpecialGameViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_subgame, parent, false))
            5 -> TxViewHolder(ItemTxBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> TextViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_bulk_digit, parent, false) as TextView)
        }

    /**
     * Each branch casts the holder and the element back to the classes its onCreateViewHolder
     * branch produced. Every visible view is set on each bind, because reused holders otherwise
     * keep the text, colors and visibility of an earlier position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.type) {
            0 -> {
                val bh = holder as BidCardViewHolder
                val bet = (items as List<BidModel>)[position]
                val hb = bh.binding

                // Card title: use the model's title, else build "GAME_BETON (subgame)"
                val cardTitle = bet.cardTitle?.takeIf { it.isNotBlank() } ?: run {
                    // Example: gameName "Day Game" with blank betOn and subGameName gives
                    // "DAY_GAME_OPEN (single)". Only spaces in the game name become underscores.
                    val g = bet.gameName.uppercase().replace(" ", "_")
                    val bo = bet.betOn.uppercase().ifBlank { "OPEN" }
                    val sg = bet.subGameName.lowercase().ifBlank { "single" }
                    "${g}_${bo} ($sg)"
                }
                hb.tvCardTitle.text = cardTitle

                // Game Type & Digit
                val gameType = bet.gameType?.takeIf { it.isNotBlank() } ?: bet.betOn.uppercase().ifBlank { "OPEN" }
                // The game type falls back to betOn in upper case, then "OPEN". The digit falls
                // back to the number field, then a dash.
                hb.tvGameType.text = "Game Type: $gameType"
                val digit = bet.digit?.takeIf { it.isNotBlank() } ?: bet.number.ifBlank { "—" }
                hb.tvDigit.text = "Digit: $digit"

                // Points
                val pointsStr = bet.points?.takeIf { it.isNotBlank() } ?: bet.amount
                // points is used when it is non-blank; otherwise the raw amount string is shown as
                // it is.
                hb.tvPoints.text = "Points: $pointsStr"

                // Balance Before / After
                val backendBefore = bet.balanceBeforeDisplay?.takeIf { it.isNotBlank() }
                    ?: bet.balanceBefore?.takeIf { it.isNotBlank() }?.let { if (it.startsWith("₹")) it else "₹$it" }
                    ?: "₹0.00"

                // Each side prefers its display string as given. A raw value gains a leading ₹
                // unless it already has one, so "120.5" becomes "₹120.5", and a missing value
                // becomes "₹0.00". Because raw values always gain the ₹, the bare "0.00" in the
                // zero test below can only come from a display string.
                val backendAfter = bet.balanceAfterDisplay?.takeIf { it.isNotBlank() }
                    ?: bet.balanceAfter?.takeIf { it.isNotBlank() }?.let { if (it.startsWith("₹")) it else "₹$it" }
                    ?: "₹0.00"

                // Both strings must look like zero for the balances to count as unknown. If only one
                // side is zero, both backend values are shown unchanged.
                val isZeroBalances = (backendBefore == "₹0.00" || backendBefore == "0.00" || backendBefore == "₹0")
                                     && (backendAfter == "₹0.00" || backendAfter == "0.00" || backendAfter == "₹0")

                if (isZeroBalances) {
                    // The backend kept no balances for this bid, and today's wallet balance says
                    // nothing about the balances at bid time, so none is shown.
                    hb.tvBalBefore.text = "Balance Before: —"
                    hb.tvBalAfter.text = "Balance After: —"
                } else {
                    hb.tvBalBefore.text = "Balance Before: $backendBefore"
                    hb.tvBalAfter.text = "Balance After: $backendAfter"
                }

                // Date & Time
                val dateStr = bet.dateDisplay?.takeIf { it.isNotBlank() }
                    ?: "Date: ${bet.datetimeLabel.ifBlank { bet.dateLabel }}"
                // Strings that already contain AM or PM, in any case, are kept as they are. Others
                // are parsed after a leading "Date:" label is removed, and that label is put back
                // on the result when it was there.
                val formattedDate = if (dateStr.isBlank()) "" else {
                    val trimmed = dateStr.trim()
                    if (trimmed.contains("AM", true) || trimmed.contains("PM", true)) {
                        trimmed
                    } else {
                        val prefixPresent = trimmed.startsWith("Date:", true)
                        val cleanVal = if (prefixPresent) {
                            trimmed.removePrefix("Date:").removePrefix("Date :").trim()
                        } else {
                            trimmed
                        }
                        try {
                            // SimpleDateFormat.parse throws ParseException when the text does not
                            // begin with this pattern, so a value with only hours and minutes
                            // lands in the catch below and is retried with the shorter pattern.
                            // The output is day-month-year with a 12-hour clock and an AM/PM
                            // marker, using Locale.US.
                            val d = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(cleanVal)
                            if (d != null) {
                                val df = java.text.SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", java.util.Locale.US)
                                val res = df.format(d)
                                if (prefixPresent) "Date: $res" else res
                            } else {
                                // Fallback to yyyy-MM-dd HH:mm
                                try {
                                    val d2 = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).parse(cleanVal)
                                    if (d2 != null) {
                                        val df2 = java.text.SimpleDateFormat("dd-MM-yyyy hh:mm a", java.util.Locale.US)
                                        val res2 = df2.format(d2)
                                        if (prefixPresent) "Date: $res2" else res2
                                    } else {
                                        trimmed
                                    }
                                } catch (e2: Exception) {
                                    trimmed
                                }
                            }
                        } catch (e: Exception) {
                            try {
                                val d2 = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).parse(cleanVal)
                                if (d2 != null) {
                                    val df2 = java.text.SimpleDateFormat("dd-MM-yyyy hh:mm a", java.util.Locale.US)
                                    val res2 = df2.format(d2)
                                    if (prefixPresent) "Date: $res2" else res2
                                } else {
                                    trimmed
                                }
                            } catch (e2: Exception) {
                                // When neither pattern parses, the trimmed text is shown
                                // unchanged. For example, blank datetimeLabel and dateLabel give
                                // "Date: ", which trims to "Date:", fails both parses and is shown
                                // as "Date:".
                                trimmed
                            }
                        }
                    }
                }
                hb.tvBidDate.text = formattedDate

                // Status Logic
                val statusLower = bet.status.lowercase()
                // Win is tested before loss, so a status containing words from both groups shows
                // as a win. Anything matching neither group falls through to the pending branch.
                val isWinCard = statusLower.contains("won") || statusLower.contains("win")
                val isLossCard = statusLower.contains("lost") || statusLower.contains("loss")

                if (isWinCard) {
                    // The amount comes from winAmount, then potentialWin, then points times 9.5.
                    // Whole values drop their decimals and others keep two, so 95.0 shows "95" and
                    // 47.5 shows "47.50".
                    val winNum = if (bet.winAmount > 0) {
                        if (bet.winAmount % 1.0 == 0.0) bet.winAmount.toInt().toString() else String.format(java.util.Locale.US, "%.2f", bet.winAmount)
                    } else if (bet.potentialWin > 0) {
                        if (bet.potentialWin % 1.0 == 0.0) bet.potentialWin.toInt().toString() else String.format(java.util.Locale.US, "%.2f", bet.potentialWin)
                    } else {
                        // points is used when it parses as a number, otherwise amount, and 10.0
                        // when neither parses. For example, points "10" gives 10 × 9.5 = 95, and
                        // points "5" gives 47.5.
                        val b = bet.points?.let { it.toDoubleOrNull() }
                            ?: bet.amount.toDoubleOrNull() ?: 10.0
                        val v = b * 9.5
                        if (v % 1.0 == 0.0) v.toInt().toString() else String.format(java.util.Locale.US, "%.2f", v)
                    }
                    hb.tvBidStatus.setTextColor(android.graphics.Color.parseColor("#16A34A"))
                    hb.tvBidStatus.text = "Congratulations! You Won (Rs.$winNum)"
                } else if (isLossCard) {
                    hb.tvBidStatus.setTextColor(android.graphics.Color.parseColor("#DC2626"))
                    hb.tvBidStatus.text = "Better luck next time"
                } else {
                    // The pending badge text and color come from the backend, with "Best of luck
                    // ⏳" and a fixed color as the defaults.
                    val statusText = bet.statusBadge?.takeIf { it.isNotBlank() } ?: "Best of luck ⏳"
                    val statusCol = bet.statusColor?.takeIf { it.isNotBlank() } ?: "#D97706"
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read, so an unreadable statusColor falls back to the fixed default color.
                    try {
                        hb.tvBidStatus.setTextColor(android.graphics.Color.parseColor(statusCol))
                    } catch (e: Exception) {
                        hb.tvBidStatus.setTextColor(android.graphics.Color.parseColor("#D97706"))
                    }
                    hb.tvBidStatus.text = statusText
                }
            }
            1 -> {
                val vh = holder as LabelViewHolder
                val it = (items as List<RowItem>)[position]
                // Icon and title are joined with two spaces into one label. The click listener is
                // set on every bind, so a reused row does not keep the previous item's listener.
                vh.label.text = "${it.icon}  ${it.title}"
                vh.text.text = it.sub
                vh.itemView.setOnClickListener(RowClickListener(it, 5))
            }
            2 -> {
                val vh = holder as GameRateViewHolder
                val group = (items as List<RateGroup>)[position]

                // A new RateToggleListener is made on each bind and passed, together with this
                // group, to the DispatchClickListener on ratesLayout.
                val listener = RateToggleListener(0, this, vh)

                vh.gameName.text = group.title
                vh.gameMessage.text = group.message
                // The expanded state is read from the RateGroup, not the holder, so it survives
                // recycling. The arrow is turned 180 degrees while the group is open.
                vh.subGameLayout.visibility = if (group.expanded) View.VISIBLE else View.GONE
                vh.expandAllIcon.rotation = if (group.expanded) 180.0f else 0.0f
                vh.ratesLayout.setOnClickListener(DispatchClickListener(4, group, listener))

                val container = vh.subRowsLayout
                // Sub rows are rebuilt from scratch on each bind. Without removeAllViews, a
                // recycled holder would keep the previous group's rows and show them beside the
                // new ones.
                container.removeAllViews()
                val inflater = LayoutInflater.from(vh.itemView.context)
                val perUnit = vh.itemView.context.getString(R.string.game_rate_ka)
                for (item in group.items) {
                    val row = inflater.inflate(R.layout.item_rate_sub, container, false)
                    row.findViewById<TextView>(R.id.tvGameType)!!.text = item.name
                    val priceView = row.findViewById<TextView>(R.id.tvGamePrice)!!
                    val rate = item.rate
                    // Take the last number found in the rate text
                    val lastMatch = Regex("([0-9]+(?:\\.[0-9]+)?)").findAll(rate).lastOrNull()
                    // Example: rate "10 = 95" gives "95". "100.0" parses as a whole number and
                    // shows "100", while "9.50" stays "9.50". Text with no number is shown
                    // trimmed, and empty text becomes a dash.
                    var price = lastMatch?.value ?: rate.trim()
                    val priceValue = price.toDoubleOrNull()
                    if (priceValue != null && priceValue % 1.0 == 0.0) {
                        price = priceValue.toInt().toString()
                    } else if (price.isBlank()) {
                        price = "—"
                    }
                    // The price line reads "1", then the game_rate_ka string, then the price.
                    priceView.text = "1 $perUnit $price"

                    val logoView = row.findViewById<ImageView>(R.id.ivGameLogo)!!
                    // Names are lower-cased with Locale.ROOT, so matching does not depend on the
                    // device language. Branches are tried top to bottom and the first match wins,
                    // so specific names come first: "single digit bulk" before "single digit", and
                    // "jodi" with "bulk" before plain "jodi". Because "jodi" and "red" are tested
                    // before the panna names, a name holding either never reaches a panna icon.
                    // Names matching nothing get ic_game_sp_dp_tp.
                    val name = item.name.lowercase(Locale.ROOT)
                    logoView.setImageResource(
                        when {
                            name.contains("single digit bulk") -> R.drawable.ic_game_single_digit_bulk
                            name.contains("single digit") || name == "single" -> R.drawable.ic_game_single_digit
                            name.contains("jodi") && name.contains("bulk") -> R.drawable.ic_game_jodi_digit_bulk
                            name.contains("red") -> R.drawable.ic_game_red_bracket
                            name.contains("jodi") -> R.drawable.ic_game_jodi_jack_pot
                            name.contains("single panna bulk") || name.contains("single pana bulk") -> R.drawable.ic_game_single_pana_bulk
                            name.contains("double panna bulk") || name.contains("double pana bulk") -> R.drawable.ic_game_double_pana_bulk
                            name.contains("triple panna bulk") || name.contains("triple pana bulk") -> R.drawable.ic_game_triple_pana_bulk
                            name.contains("single panna") || name.contains("single pana") -> R.drawable.ic_game_single_pana
                            name.contains("double panna") || name.contains("double pana") -> R.drawable.ic_game_double_pana
                            name.contains("triple panna") || name.contains("triple pana") -> R.drawable.ic_game_triple_pana
                            name.contains("sp motor") || name.contains("sp moter") -> R.drawable.ic_game_sp_motor
                            name.contains("dp motor") || name.contains("dp moter") -> R.drawable.ic_game_dp_motor
                            name.contains("odd") -> R.drawable.ic_game_odd_even
                            name.contains("panel") || name.contains("panal") -> R.drawable.ic_game_panal_group
                            name.contains("half sangam") -> R.drawable.ic_game_half_sangam_b
                            name.contains("full sangam") -> R.drawable.ic_game_full_sangam
                            name.contains("left") || name.contains("right") -> R.drawable.ic_game_digit_base_jack_pot
                            name.contains("choice") -> R.drawable.ic_game_choice_pana_sp_dp
                            else -> R.drawable.ic_game_sp_dp_tp
                        }
                    )
                    container.addView(row)
                }
            }
            3 -> {
                val bh = holder as StarlineViewHolder
                val it = (items as List<BetConfirmItem>)[position]
                bh.digitView.text = it.digit
                // Whole point values drop their decimals, so 20.0 shows "20" and 12.5 shows
                // "12.50". The type is upper-cased with Locale.US, so the text does not depend on
                // the device language.
                bh.pointsView.text =
                    if (it.points % 1.0 == 0.0) it.points.toInt().toString() else String.format(
                        java.util.Locale.US,
                        "%.2f",
                        it.points
                    )
                bh.typeView.text = it.type.uppercase(java.util.Locale.US)
            }
            4 -> {
                val bh = holder as SpecialGameViewHolder
                val game = (items as List<SpecialGame>)[position]
                bh.nameView.text = game.name
                // An empty name shows "·" in place of an initial.
                bh.initialView.text = game.name.firstOrNull()?.uppercaseChar()?.toString() ?: "·"
            }
            5 -> {
                val bh = holder as TxViewHolder
                val item = (items as List<TxModel>)[position]
                val hb = bh.binding

                val desc = (item.description ?: item.type ?: "Transaction")
                    .trim().replace("\\u20b9", "₹")

                // The description falls back to type, then "Transaction", and a literal
                // backslash-u20b9 sequence in it becomes the rupee sign. The backend's isCredit
                // wins when present. Otherwise direction is inferred with debit words checked
                // first, so a debit match forces Debit even when credit words also appear.
                val isCredit = item.isCredit ?: run {
                    val ty = (item.type ?: "").trim().lowercase()
                    val dd = desc.lowercase()
                    val betWord = "b" + "e" + "t"
                    // Example: description "Bet placed" starts with "bet " and counts as a debit.
                    // "Withdraw refund" is not taken as a debit because of "refund", but it
                    // matches no credit word either, so it still shows Debit, which is the result
                    // whenever nothing matches.
                    val isBet = ty in listOf("debit", "withdraw", "withdrawal", betWord) || dd.startsWith("$betWord ") || dd.startsWith("played ") || dd.contains(" · debit") || (dd.contains("withdraw") && !dd.contains("refund") && !dd.contains("cancel"))
                    !isBet && (ty in listOf("credit", "deposit", "win", "bonus", "refund") || dd.contains("won ") || dd.contains("win ") || dd.contains("deposit") || dd.contains("bonus") || ty == "credit" || dd.contains("credit"))
                }

                // Colors for credit vs debit action names
                val colorCredit = "#16A34A"
                val colorDebit = "#DC2626"

                // isCredit sets this label and color, and it also drives the sign and the derived
                // balances further down.
                if (isCredit) {
                    hb.tvTxAction.text = "Credit"
                    hb.tvTxAction.setTextColor(android.graphics.Color.parseColor(colorCredit))
                } else {
                    hb.tvTxAction.text = "Debit"
                    hb.tvTxAction.setTextColor(android.graphics.Color.parseColor(colorDebit))
                }

                // Amount (e.g., "4 ₹" or "4.50 ₹")
                val amtNum = item.amount
                // Locale.US keeps a dot as the decimal separator whatever the device language.
                val amtStr = if (amtNum % 1.0 == 0.0) ("${amtNum.toInt()} ₹") else (String.format(java.util.Locale.US, "%.2f ₹", amtNum))
                hb.tvTxAmount.text = amtStr

                // Date: prefer the formatted date, else the creation time
                val rawDate = item.formattedDate?.takeIf { it.isNotBlank() } ?: item.createdAt ?: ""
                // When both date fields are missing, TxViewHolder.formatDate receives an empty
                // string.
                hb.tvTxDate.text = TxViewHolder.formatDate(rawDate)

                // A backend cardKind decides the body when present. Otherwise the kind is "bet"
                // for type "bet" or a description starting with "bet " or "played ". It is "win"
                // for type "win" or a description containing "won". Bet is tested first, so a bet
                // description that mentions a win still gets the bet body.
                val kind = item.cardKind?.lowercase() ?: run {
                    val ty = (item.type ?: "").trim().lowercase()
                    val dd = desc.lowercase()
                    val betWord = "b" + "e" + "t"
                    if (ty == betWord || dd.startsWith("$betWord ") || dd.startsWith("played ")) "bet" else if (ty == "win" || dd.contains("won") || dd.contains("add money by win")) "win" else "generic"
                }

                // Exactly one of the three bodies is made visible on every bind, because a
                // recycled holder may come from a row of another kind. Any cardKind other than
                // "bet" or "win" uses the generic body.
                if (kind == "bet") {
                    hb.layoutBetBody.visibility = android.view.View.VISIBLE
                    hb.layoutWinBody.visibility = android.view.View.GONE
                    hb.layoutGenericBody.visibility = android.view.View.GONE

                    hb.tvBetPlay.text = "Bid Play: ${item.bidPlay ?: "—"}"
                    hb.tvBetGame.text = "Game: ${item.game ?: "Market"}"
                    hb.tvBetGameType.text = "Type: ${item.gameType ?: "Single Digit"}"
                    hb.tvBetMarket.text = "Market: ${item.market ?: "OPEN"}"
                } else if (kind == "win") {
                    hb.layoutBetBody.visibility = android.view.View.GONE
                    hb.layoutWinBody.visibility = android.view.View.VISIBLE
                    hb.layoutGenericBody.visibility = android.view.View.GONE

                    hb.tvWinGame.text = "Game: ${item.game ?: "Market"}"
                    hb.tvWinGameType.text = "Game Type: ${item.gameType ?: "Single Digit"}"
                    hb.tvWinMarket.text = "Market: ${item.market ?: "OPEN"}"
                    hb.tvWinBidPlay.text = "Bid Play: ${item.bidPlay ?: "—"}"
                    hb.tvWinBidAmount.text = "Bid Amount: ${item.bidAmount ?: "—"}"
                    // The play date falls back to the formatted date and then the creation time.
                    // formatDate is called with null when all three are missing.
                    val winDate = item.playDate ?: item.formattedDate ?: item.createdAt
                    hb.tvWinPlayDate.text = "Play Date: ${TxViewHolder.formatDate(winDate)}"
                } else {
                    hb.layoutBetBody.visibility = android.view.View.GONE
                    hb.layoutWinBody.visibility = android.view.View.GONE
                    hb.layoutGenericBody.visibility = android.view.View.VISIBLE
                    hb.tvTxDesc.text = desc
                }

                // Balances and transaction amount
                val previousBalanceFormatted = item.previousBalanceFormatted
                // The "Previous Balance:" label is stripped from a backend string because it is
                // added again below. Otherwise balanceBefore is shown with two decimals, or the
                // earlier balance is worked back from balanceAfter. With 150 after and an amount
                // of 50, a credit gives ₹100.00, floored at zero, and a debit gives ₹200.00.
                val prevBalDisplay = if (previousBalanceFormatted != null && previousBalanceFormatted.isNotBlank()) {
                    previousBalanceFormatted.removePrefix("Previous Balance:").trim()
                } else {
                    item.balanceBefore?.let {
                        "₹" + String.format(java.util.Locale.US, "%.2f", it)
                    } ?: item.balanceAfter?.let {
                        val after = it
                        val amt = item.amount
                        val before = if (isCredit) (after - amt).coerceAtLeast(0.0) else after + amt
                        "₹" + String.format(java.util.Locale.US, "%.2f", before)
                    } ?: "₹0.00"
                }
                hb.tvPrevBal.text = "Previous Balance: $prevBalDisplay"

                // Without a backend string, the sign comes from isCredit and the amount is
                // formatted as in the amount line above, so a debit of 30 gives "-30 ₹".
                val txAmountFormatted = item.transactionAmountFormatted?.takeIf { it.isNotBlank() } ?: run {
                    val sign = if (isCredit) "+" else "-"
                    val absAmt = if (amtNum % 1.0 == 0.0) ("${amtNum.toInt()} ₹") else (String.format(java.util.Locale.US, "%.2f ₹", amtNum))
                    "$sign$absAmt"
                }
                val fullTxText = "Transaction Amount: $txAmountFormatted"
                val spanTx = android.text.SpannableStringBuilder(fullTxText)
                // The credit highlight uses a different color string from the Credit label, while
                // the debit highlight reuses the Debit label's color.
                val txHighlightColor = android.graphics.Color.parseColor(if (isCredit) "#10B981" else "#DC2626")
                // Offset 20 is the length of "Transaction Amount: ", so the color and bold cover
                // only the amount after the label. This offset must stay equal to the label's
                // length.
                spanTx.setSpan(
                    android.text.style.ForegroundColorSpan(txHighlightColor),
                    20,
                    fullTxText.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanTx.setSpan(
                    android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                    20,
                    fullTxText.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                hb.tvTxAmountFormatted.text = spanTx

                val currentBalanceFormatted = item.currentBalanceFormatted
                // The spaced and then the unspaced "Current Balance" label is stripped, since the
                // label is added again below. Otherwise balanceAfter is shown with two decimals,
                // or it is computed as balanceBefore plus a credit or minus a debit, floored at
                // zero. For example, 100 before and a debit of 30 give "70.00 ₹". Unlike the
                // previous balance, this value puts ₹ after the number.
                val currBalDisplay = if (currentBalanceFormatted != null && currentBalanceFormatted.isNotBlank()) {
                    currentBalanceFormatted.removePrefix("Current Balance :").removePrefix("Current Balance:").trim()
                } else {
                    item.balanceAfter?.let {
                        String.format(java.util.Locale.US, "%.2f ₹", it)
                    } ?: item.balanceBefore?.let {
                        val before = it
                        val amt = item.amount
                        val calcAfter = if (isCredit) amt + before else (before - amt).coerceAtLeast(0.0)
                        String.format(java.util.Locale.US, "%.2f ₹", calcAfter)
                    } ?: "0.00 ₹"
                }
                hb.tvCurrentBal.text = "Current Balance : $currBalDisplay"
            }
            else -> {
                val tvv = holder as TextViewHolder
                // The digit list is read from the activity on every bind, so a change there
                // appears once the row is rebound.
                val it = (items as DoublePanaActivity).digits[position]
                tvv.textView.text = it.toString()
                // The holder was built with this adapter, so its adapter's items is the same
                // activity. The selected background is used when the digit is in selectedDigits.
                tvv.textView.setBackgroundResource(if ((tvv.adapter.items as DoublePanaActivity).selectedDigits.contains(it)) R.drawable.bg_bulk_digit_selected else R.drawable.bg_bulk_digit)
                val activity = tvv.adapter.items as DoublePanaActivity
                // The digit is cast to Int for the listener, and the listener is replaced on every
                // bind so a reused cell carries its new digit.
                tvv.textView.setOnClickListener(ActionClickListener(activity, it as Int, 2))
            }
        }
    }

    /**
     * Replaces the data wholesale and redraws every row, with no per-item change events. type does
     * not change, so newItems must hold the model class that type's bind branch expects.
     */
    fun setItems(newItems: List<Any>) {
        items = newItems
        notifyDataSetChanged()
    }
}
