package app.ui.special

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.R

/** A jackpot slot row (item_jackpot_slot). */
class JackpotSlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.tvTitle)
    val resultView: TextView = view.findViewById(R.id.tvResult)
    val playLabel: TextView = view.findViewById(R.id.tvPlayLabel)
    val statusView: TextView = view.findViewById(R.id.tvStatus)
    val iconView: ImageView = view.findViewById(R.id.ivIcon)
    val statusIcon: ImageView? = view.findViewById(R.id.ivStatusIcon)
    val statusBar: View? = view.findViewById(R.id.vStatusBar)
    val playButton: View = view.findViewById(R.id.btnPlay)
}

/** A starline game card (item_starline_card): the time in the title, AM/PM in the subtitle. */
class StarlineCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.tvTitle)
    val subtitleView: TextView? = view.findViewById(R.id.tvSubtitle)
    val resultView: TextView = view.findViewById(R.id.tvResult)
    val playLabel: TextView = view.findViewById(R.id.tvPlayLabel)
    val statusView: TextView = view.findViewById(R.id.tvStatus)
    val iconView: ImageView = view.findViewById(R.id.ivIcon)
    val statusIcon: ImageView? = view.findViewById(R.id.ivStatusIcon)
    val statusBar: View? = view.findViewById(R.id.vStatusBar)
    val playButton: View = view.findViewById(R.id.btnPlay)
}
