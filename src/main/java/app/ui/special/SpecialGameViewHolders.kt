/*
 * Holds the child views of the jackpot slot and starline card rows, so an adapter can bind them
 * without looking them up again. Both holders use the same view ids. Views that every layout must
 * have come from requireViewById, which throws at construction if the id is missing. The status
 * icon, the status bar and the starline subtitle come from findViewById and stay null when a
 * layout lacks them, so binding code has to null-check them.
 */
package app.ui.special

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.R

/** A jackpot slot row (item_jackpot_slot). */
class JackpotSlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.requireViewById<TextView>(R.id.tvTitle)
    val resultView: TextView = view.requireViewById<TextView>(R.id.tvResult)
    val playLabel: TextView = view.requireViewById<TextView>(R.id.tvPlayLabel)
    val statusView: TextView = view.requireViewById<TextView>(R.id.tvStatus)
    val iconView: ImageView = view.requireViewById<ImageView>(R.id.ivIcon)
    /**
     * Nullable: a layout without ivStatusIcon leaves this null instead of failing while the holder
     * is built.
     */
    val statusIcon: ImageView? = view.findViewById<ImageView>(R.id.ivStatusIcon)
    val statusBar: View? = view.findViewById<View>(R.id.vStatusBar)
    /**
     * Required, because the play button is the tap target that every row needs.
     */
    val playButton: View = view.requireViewById<View>(R.id.btnPlay)
}

/** A starline game card (item_starline_card): the time in the title, AM/PM in the subtitle. */
class StarlineCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.requireViewById<TextView>(R.id.tvTitle)
    /**
     * Only the starline card has a subtitle, and here it is optional, so a card layout without
     * tvSubtitle still builds.
     */
    val subtitleView: TextView? = view.findViewById<TextView>(R.id.tvSubtitle)
    val resultView: TextView = view.requireViewById<TextView>(R.id.tvResult)
    val playLabel: TextView = view.requireViewById<TextView>(R.id.tvPlayLabel)
    val statusView: TextView = view.requireViewById<TextView>(R.id.tvStatus)
    val iconView: ImageView = view.requireViewById<ImageView>(R.id.ivIcon)
    val statusIcon: ImageView? = view.findViewById<ImageView>(R.id.ivStatusIcon)
    val statusBar: View? = view.findViewById<View>(R.id.vStatusBar)
    val playButton: View = view.requireViewById<View>(R.id.btnPlay)
}
