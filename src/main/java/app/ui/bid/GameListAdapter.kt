/*
 * Backs a RecyclerView whose row kind is fixed per instance by the constructor's viewType: 0 for
 * bid cards plus an end footer, 1 for staged bets, 2 for text/amount pairs, 3 for subgames, 4 for
 * jackpot slots, 5 for starline cards, 6 for support topics, and anything else for numeric chips.
 * The untyped items list is cast in onBindViewHolder to whatever that mode expects, so callers
 * must supply matching elements. onCreateViewHolder and onBindViewHolder branch on the same mode.
 * Each bind wires click handlers that route back through clickListener, the holder or the adapter.
 * setItems swaps the list and forces a full rebind.
 */
package app.ui.bid

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obnodex.app.ui.bid.BidCard
import com.obnodex.app.ui.bid.MyBidCardViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.betting.BidItemViewHolder
import app.betting.MarketSubgameViewHolder
import app.betting.StagedBet
import app.betting.StagedRowViewHolder
import app.listeners.DispatchClickListener
import app.ui.adapter.ActionClickListener
import app.ui.special.GamePlayClickListener
import app.ui.special.JackpotSlotViewHolder
import app.ui.special.StarlineCardViewHolder
import app.ui.support.SupportChannelViewHolder
import app.ui.support.SupportTopic
import com.obnodex.app.R
import com.obnodex.app.data.model.BidModel
import com.obnodex.app.data.model.SpecialGame
import com.obnodex.app.data.model.SubgameModel
import com.obnodex.app.databinding.ItemJackpotStagedRowBinding
import com.obnodex.app.databinding.ItemMyBidCardBinding
import com.obnodex.app.databinding.ItemSubgameBinding
import com.obnodex.app.databinding.ItemSupportChannelBinding
import com.obnodex.app.ui.wallet.TextHolder
import java.util.Locale

/**
 * Every element of items must be the type its mode's bind branch casts to; a mismatch throws
 * ClassCastException when the row is bound.
 */
class GameListAdapter(
    private var items: List<Any>,
    @JvmField val clickListener: (Any) -> Unit,
    private val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with no items, so in mode 0 getItemCount returns 0 and even the footer stays hidden
     * until setItems supplies data.
     */
    constructor(clickListener: (Any) -> Unit, viewType: Int) : this(emptyList(), clickListener, viewType)

    override fun getItemViewType(position: Int): Int {
        // Bid list: the row after the last item is the list-end footer
        if (viewType == 0) {
            // With 3 items, positions 0 to 2 give card type 0, and position 3, the extra row
            // counted by getItemCount, gives footer type 1.
            return if (position < items.size) 0 else 1
        }
        return 0
    }

    override fun getItemCount(): Int {
        if (viewType == 0) {
            // One extra slot for the footer, added only when there is at least one item, so an
            // empty list shows nothing rather than a lone footer.
            return if (items.isEmpty()) 0 else items.size + 1
        }
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener = clickListener
        // This branches on this.viewType, the adapter's fixed mode; the parameter of the same name
        // is the row type from getItemViewType and matters only inside mode 0, where it picks
        // footer or card.
        return when (this.viewType) {
            0 -> {
                if (viewType == 1) {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_bid_list_end, parent, false)
                    BidListEndViewHolder(view)
                } else {
                    val binding = ItemMyBidCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    MyBidCardViewHolder(binding, listener)
                }
            }

            1 -> {
                val binding = ItemJackpotStagedRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StagedRowViewHolder(binding)
            }

            2 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_motor_bid, parent, false)
                // Receives this adapter; onBindViewHolder later hands bidHolder.adapter to the
                // remove button's DispatchClickListener.
                BidItemViewHolder(this, view)
            }

            3 -> {
                val binding = ItemSubgameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MarketSubgameViewHolder(this, binding)
            }

            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_jackpot_slot, parent, false)
                JackpotSlotViewHolder(view)
            }

            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_starline_card, parent, false)
                StarlineCardViewHolder(view)
            }

            6 -> {
                val binding = ItemSupportChannelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SupportChannelViewHolder(binding, listener)
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_quick_chip, parent, false)
                // The chip layout's root is cast to TextView, so it must be one; TextHolder also
                // gets this adapter, which the chip's click listener uses.
                TextHolder(this, view as TextView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listener = clickListener
        when (viewType) {
            0 -> {
                // The type check lets the footer holder pass unbound; its position equals
                // items.size, so items[position] would be out of range for it.
                if (holder is MyBidCardViewHolder) {
                    val myBidCard = items[position] as BidCard
                    val binding = holder.binding
                    binding.tvMarket.text = myBidCard.market.uppercase(Locale.US)
                    binding.tvGameType.text = myBidCard.gameType.uppercase(Locale.US)
                    binding.tvTime.text = myBidCard.time
                    binding.tvSession.text = "●  ${myBidCard.session.uppercase(Locale.US)}"
                    // Precondition: the card holds at least one bid, since first() throws on an
                    // empty list; only that first bid's number is shown.
                    binding.tvNumber.text = bidNumber(myBidCard.bids.first() as BidModel)
                    // toInt truncates, so a total of 150.75 shows as ₹150.
                    binding.tvAmount.text = "₹${myBidCard.totalAmount().toInt()}"
                    binding.root.setOnClickListener(DispatchClickListener(1, holder, myBidCard))
                }
            }

            1 -> {
                val stagedHolder = holder as StagedRowViewHolder
                val bet = items[position] as StagedBet
                val binding = stagedHolder.binding
                binding.tvStagedNumber.text = bet.number
                binding.tvStagedPoints.text = bet.points.toInt().toString()
                // The listener captures the bind-time position; setItems rebinds every row, which
                // keeps that index current after the list is replaced.
                binding.btnDeleteRow.setOnClickListener(ActionClickListener(listener, position, 4))
            }

            2 -> {
                val bidHolder = holder as BidItemViewHolder
                val pair = items[position] as Pair<CharSequence, Number>
                bidHolder.pannaView.text = pair.first
                bidHolder.amountView.text = "₹${pair.second.toDouble().toInt()}"
                bidHolder.removeButton.setOnClickListener(
                    DispatchClickListener(
                        11,
                        bidHolder.adapter,
                        pair
                    )
                )
            }

            3 -> {
                val subgameHolder = holder as MarketSubgameViewHolder
                val subgameModel = items[position] as SubgameModel
                val binding = subgameHolder.binding
                binding.tvSubName.text = subgameModel.getName()
                // A null or blank emoji from the model counts as missing and falls back to a guess
                // from the lowercased name.
                binding.tvSubIcon.text = subgameModel.getEmoji()?.takeIf { it.isNotBlank() } ?: run {
                    val name = subgameModel.getName()
                    val lowerCase = name.lowercase(Locale.ROOT)
                    // Order matters because the checks use contains, so combined and more specific
                    // phrases come first: "Single Digit Bulk" gets 🔢 before the plain single digit
                    // case, and "Half Sangam A" gets 🌓 before the plain "half sangam" case.
                    when {
                        lowerCase.contains("single digit") && lowerCase.contains("bulk") -> "🔢"
                        lowerCase.contains("single digit") -> "1️⃣"
                        lowerCase.contains("jodi") && lowerCase.contains("bulk") -> "🎲"
                        lowerCase.contains("digit based jodi") -> "❌"
                        lowerCase.contains("red jodi") -> "🔴"
                        lowerCase.contains("jodi family") -> "👥"
                        lowerCase.contains("jodi") -> "2️⃣"
                        lowerCase.contains("single pan") && lowerCase.contains("bulk") -> "📋"
                        lowerCase.contains("single pan") -> "🅰\uFE0F"
                        lowerCase.contains("double pan") && lowerCase.contains("bulk") -> "📑"
                        lowerCase.contains("double pan") -> "🅱\uFE0F"
                        lowerCase.contains("triple") -> "3️⃣"
                        lowerCase.contains("sp motor") -> "🏎\uFE0F"
                        lowerCase.contains("dp motor") -> "🚲"
                        lowerCase.contains("sp dp") || lowerCase.contains("choice panna") -> "🎯"
                        lowerCase.contains("two digit") -> "🔄"
                        lowerCase.contains("odd even") -> "⚖\uFE0F"
                        lowerCase.contains("pana family") -> "👨‍👩‍👧"
                        lowerCase.contains("full sangam") -> "🌕"
                        lowerCase.contains("half sangam a") -> "🌓"
                        lowerCase.contains("half sangam") -> "🌔"
                        // The generic family check comes after jodi family and pana family, so
                        // those keep their own icons.
                        lowerCase.contains("family") -> "👥"
                        lowerCase.contains("cycle") -> "🔁"
                        lowerCase.contains("panel") -> "🧩"
                        // sp and dp match only as the whole trimmed name; names that merely
                        // contain them, such as sp motor, are handled earlier.
                        lowerCase.trim() == "sp" -> "📌"
                        lowerCase.trim() == "dp" -> "📍"
                        else -> "🎲"
                    }
                }
                val root = binding.root
                root.setOnClickListener(DispatchClickListener(12, subgameHolder.callback, subgameModel))
            }

            4 -> {
                val slotHolder = holder as JackpotSlotViewHolder
                val game = items[position] as SpecialGame
                // A non-blank name wins; otherwise the label is the first non-null of display
                // time, time label and time, and "Jackpot" if all are null.
                val label = game.getName()
                    .takeIf { !it.isBlank() }
                    ?: game.getDisplayTime()
                    ?: game.getTimeLabel()
                    ?: game.getTime()
                    ?: "Jackpot"
                slotHolder.titleView.text = label.uppercase(Locale.ROOT)
                val isOpen = game.isOpen()
                val resultView = slotHolder.resultView
                // The background and result color are reset on every bind because recycled holders
                // keep whatever an earlier row set.
                resultView.setBackgroundResource(0)
                resultView.setTextColor(Color.parseColor("#3C2F1F"))
                resultView.text = game.getResultDisplay() ?: "**"
                slotHolder.playLabel.text = "PLAY GAME"
                val iconView = slotHolder.iconView
                val statusIcon = slotHolder.statusIcon
                val statusBar = slotHolder.statusBar
                val statusView = slotHolder.statusView
                val playButton = slotHolder.playButton
                // Both branches set the same set of properties, so a recycled row never mixes open
                // and closed styling; statusBar and statusIcon are optional and are skipped when
                // the holder has none.
                if (isOpen) {
                    statusView.text = "Live"
                    statusView.setTextColor(Color.parseColor("#7A0C1F"))
                    statusBar?.setBackgroundColor(Color.parseColor("#7A0C1F"))
                    statusIcon?.setImageResource(R.drawable.ic_sara_status_running)
                    playButton.setBackgroundResource(R.drawable.shape_sara_bottom_nav_selected)
                    playButton.isEnabled = true
                    slotHolder.playLabel.setTextColor(Color.WHITE)
                    iconView.setColorFilter(Color.WHITE)
                } else {
                    statusView.text = "Closed"
                    statusView.setTextColor(Color.parseColor("#E20600"))
                    statusBar?.setBackgroundColor(Color.parseColor("#E20600"))
                    statusIcon?.setImageResource(R.drawable.ic_sara_status_closed)
                    playButton.setBackgroundResource(R.drawable.shape_sara_home_play_btn_disabled)
                    playButton.isEnabled = true
                    slotHolder.playLabel.setTextColor(Color.parseColor("#8A6A3A"))
                    iconView.setColorFilter(Color.parseColor("#8A6A3A"))
                }
                // The button and the whole row share the listener and the game but pass 0 and 1
                // respectively; mode 5 passes 2 and 3.
                slotHolder.playButton.setOnClickListener(GamePlayClickListener(listener, game, 0))
                slotHolder.itemView.setOnClickListener(GamePlayClickListener(listener, game, 1))
            }

            5 -> {
                val cardHolder = holder as StarlineCardViewHolder
                val starlineGame = items[position] as SpecialGame
                // Falls back from display time to time to name; if all three are null, the text
                // becomes empty.
                val rawTime = starlineGame.getDisplayTime() ?: starlineGame.getTime() ?: starlineGame.getName()
                val timeText = rawTime?.trim() ?: ""
                // Splits a leading clock time from an optional AM/PM. For example, "9:30 pm Slot"
                // gives "9:30" and "PM", while "Evening" does not match, so the whole text becomes
                // the title with no meridiem.
                val match = Regex(
                    "^(\\d{1,2}:\\d{2})\\s*(AM|PM)?",
                    RegexOption.IGNORE_CASE
                ).find(timeText)
                val timeParts = if (match != null) {
                    val group1 = match.groupValues[1]
                    // An optional group that did not match yields an empty string, so "10:00"
                    // gives meridiem "" and the subtitle is hidden below.
                    val group2 = (match.groupValues.getOrNull(2) ?: "").uppercase(Locale.ROOT)
                    Pair(group1, group2)
                } else {
                    Pair(timeText, "")
                }
                val time = timeParts.first
                val meridiem = timeParts.second
                cardHolder.titleView.text = time
                cardHolder.subtitleView?.apply {
                    text = meridiem
                    visibility = if (meridiem.isBlank()) android.view.View.GONE else android.view.View.VISIBLE
                }
                val isOpen = starlineGame.isOpen()
                val resultView = cardHolder.resultView
                resultView.setBackgroundResource(0)
                resultView.setTextColor(Color.parseColor("#3C2F1F"))
                // Placeholder shown when the game has no result to display.
                resultView.text = starlineGame.getResultDisplay() ?: "***-*"
                cardHolder.playLabel.text = "PLAY GAME"
                val iconView = cardHolder.iconView
                val statusIcon = cardHolder.statusIcon
                val statusBar = cardHolder.statusBar
                val statusView = cardHolder.statusView
                val playButton = cardHolder.playButton
                if (isOpen) {
                    statusView.text = "Live"
                    statusView.setTextColor(Color.parseColor("#7A0C1F"))
                    statusBar?.setBackgroundColor(Color.parseColor("#7A0C1F"))
                    statusIcon?.setImageResource(R.drawable.ic_sara_status_running)
                    playButton.setBackgroundResource(R.drawable.shape_sara_bottom_nav_selected)
                    playButton.isEnabled = true
                    cardHolder.playLabel.setTextColor(Color.WHITE)
                    iconView.setColorFilter(Color.WHITE)
                } else {
                    statusView.text = "Closed"
                    statusView.setTextColor(Color.parseColor("#E20600"))
                    statusBar?.setBackgroundColor(Color.parseColor("#E20600"))
                    statusIcon?.setImageResource(R.drawable.ic_sara_status_closed)
                    playButton.setBackgroundResource(R.drawable.shape_sara_home_play_btn_disabled)
                    playButton.isEnabled = true
                    cardHolder.playLabel.setTextColor(Color.parseColor("#8A6A3A"))
                    iconView.setColorFilter(Color.parseColor("#8A6A3A"))
                }
                playButton.setOnClickListener(GamePlayClickListener(listener, starlineGame, 2))
                cardHolder.itemView.setOnClickListener(GamePlayClickListener(listener, starlineGame, 3))
            }

            6 -> {
                val channelHolder = holder as SupportChannelViewHolder
                val supportTopic = items[position] as SupportTopic
                // Resolves the topic's color resource against the row's context; the same color
                // tints the title and the chevron.
                val color = ContextCompat.getColor(channelHolder.itemView.context, supportTopic.colorRes)
                val binding = channelHolder.binding
                binding.tvSupportChannel.text = supportTopic.title
                binding.tvSupportChannel.setTextColor(color)
                binding.tvSupportChannelDesc.text = supportTopic.description
                binding.ivSupportChannelLogo.setImageResource(supportTopic.logoRes)
                // An alpha of 28 out of 255 is about 11% opacity, a faint wash of the topic color
                // behind the logo; the chevron background below uses 30, about 12%.
                binding.ivSupportChannelLogo.backgroundTintList =
                    android.content.res.ColorStateList.valueOf(
                        Color.argb(28, Color.red(color), Color.green(color), Color.blue(color))
                    )
                binding.ivChannelChevron.imageTintList =
                    android.content.res.ColorStateList.valueOf(color)
                binding.ivChannelChevron.backgroundTintList =
                    android.content.res.ColorStateList.valueOf(
                        Color.argb(30, Color.red(color), Color.green(color), Color.blue(color))
                    )
                binding.llChannel.setOnClickListener(
                    DispatchClickListener(
                        16,
                        holder,
                        supportTopic
                    )
                )
            }

            else -> {
                val chipHolder = holder as TextHolder
                // Chip items are Numbers truncated to Int, so 500.0 shows as "500", and a click
                // passes that int to the holder's adapter with code 7.
                val num = (items[position] as Number).toInt()
                val text = num.toString()
                chipHolder.textView.text = text
                chipHolder.textView.setOnClickListener(ActionClickListener(chipHolder.adapter, num, 7))
            }
        }
    }

    /**
     * Stores the caller's list as it is, without diffing; notifyDataSetChanged rebinds all visible
     * rows, which also refreshes positions captured by click listeners.
     */
    fun setItems(newItems: List<Any>) {
        items = newItems
        notifyDataSetChanged()
    }
}
