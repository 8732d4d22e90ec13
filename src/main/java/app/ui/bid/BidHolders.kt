package app.ui.bid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.data.model.BidModel
import com.obnodex.app.databinding.ItemBidCardBinding

/** A bid history card (item_bid_card) of BidAdapter type 0. */
class BidCardViewHolder(val binding: ItemBidCardBinding) : RecyclerView.ViewHolder(binding.root)

/** The footer row under the My bids cards (item_bid_list_end). */
class BidListEndViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** The number a My bids card shows: the digit, else the number, else a dash (as BidAdapter type 0). */
fun bidNumber(bid: BidModel): String = bid.digit?.takeIf { it.isNotBlank() } ?: bid.number.ifBlank { "—" }
