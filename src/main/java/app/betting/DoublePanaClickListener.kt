/*
 * Handles the clicks on the double pana betting screen, choosing its behaviour from an action code
 * given when the listener is created. Action 1 builds a dialog for picking the open or close
 * session, gated by the activity's betState and by any bids already picked. Any action other than
 * 0 or 1 checks the picked bids against the wallet balance. It then hands them to BulkBetSubmitter
 * together with a callback that starts DoublePanaBetSubmitter.
 */
package app.betting

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import app.bulk.BulkBetSubmitter
import app.ui.bindSessionRow
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.R
import com.obnodex.app.databinding.DialogSelectGameTypeBinding
import com.obnodex.app.ui.play.DoublePanaActivity
import java.util.Locale
import kotlinx.coroutines.launch

class DoublePanaClickListener(val activity: DoublePanaActivity, val action: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        // The code is 0 to close the screen, 1 to open the session picker, and any other value to
        // check and submit the bids.
        when (action) {
            0 -> activity.finish()
            1 -> {
                val marketName = activity.marketName
                val playGate = activity.betState
                val current = activity.betOn
                val hasSelection = activity.bids.isNotEmpty()
                val onSelected: (String) -> Unit = { session -> activity.onGameTypeSelected(session) }
                // Open is offered only while it is enabled and its result is not yet published;
                // close only needs closeEnabled.
                val openAllowed = playGate.openEnabled && !playGate.openResultPublished
                val closeAllowed = playGate.closeEnabled
                // Closing the dialog without choosing does nothing, so betOn and the picked bids
                // stay as they were.
                val onDismissed: () -> Unit = {}
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val binding = DialogSelectGameTypeBinding.inflate(LayoutInflater.from(activity))
                dialog.setContentView(binding.root)
                val window = dialog.window
                if (window != null) {
                    // The default dialog background is replaced by a transparent one. On a
                    // 1080px-wide screen at density 3.0, the margin is (15*3*2)=90px, giving a
                    // 990px window.
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Full screen width minus a 15dp margin on each side
                    window.setLayout(
                        activity.resources.displayMetrics.widthPixels
                                - (15 * activity.resources.displayMetrics.density * 2).toInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    window.setGravity(Gravity.CENTER)
                }
                // A blank or whitespace-only market name falls back to "Game" in both session
                // headers.
                var title = marketName.trim()
                if (title.isBlank()) {
                    title = "Game"
                }
                binding.ProviderNameOpen.text = activity.getString(R.string.slide_for_star_game_open, title)
                binding.ProviderNameClose.text = activity.getString(R.string.slide_for_star_game_close, title)
                val llStartOpenGame: LinearLayoutCompat = binding.llStartOpenGame
                val tvOpenBidStatus: TextView = binding.tvOpenBidStatus
                val ivGameRunningOpen: AppCompatImageView = binding.ivGameRunningOpen
                val ivGameStatusOpen: AppCompatImageView = binding.ivGameStatusOpen
                // The same helper fills each session row from its allowed flag, given the running
                // and time-over texts for that session.
                bindSessionRow(
                    openAllowed,
                    llStartOpenGame,
                    tvOpenBidStatus,
                    ivGameRunningOpen,
                    ivGameStatusOpen,
                    activity.getString(R.string.bid_running_for_open),
                    activity.getString(R.string.bid_time_over_for_open)
                )
                val llStartCloseGame: LinearLayoutCompat = binding.llStartCloseGame
                val tvCloseBidStatus: TextView = binding.tvCloseBidStatus
                val ivGameRunningClose: AppCompatImageView = binding.ivGameRunningClose
                val ivGameStatusClose: AppCompatImageView = binding.ivGameStatusClose
                bindSessionRow(
                    closeAllowed,
                    llStartCloseGame,
                    tvCloseBidStatus,
                    ivGameRunningClose,
                    ivGameStatusClose,
                    activity.getString(R.string.bid_running_for_close),
                    activity.getString(R.string.bid_time_over_for_close)
                )
                // Locale.ROOT lowercasing makes "OPEN" or "Open" match as well. Any other betOn
                // value falls to the last branch and hides the mix-bid warning.
                val currentLower = current.lowercase(Locale.ROOT)
                // Bids already picked for one session block switching to the other one
                if (hasSelection && currentLower == "open") {
                    binding.llStartCloseGame.visibility = View.GONE
                    binding.llMixBidTry.visibility = View.VISIBLE
                    binding.tvMixBidMessage.setText(R.string.msg_open_selected_close_attempt)
                } else if (hasSelection && currentLower == "close") {
                    binding.llStartOpenGame.visibility = View.GONE
                    binding.llMixBidTry.visibility = View.VISIBLE
                    binding.tvMixBidMessage.setText(R.string.msg_close_selected_open_attempt)
                } else {
                    binding.llMixBidTry.visibility = View.GONE
                }
                // This records whether the dismissal came from a selection, so the dismiss
                // listener can tell a choice from a cancel.
                var chosen = false
                binding.llStartOpenGame.setOnClickListener {
                    // The same gates are checked again on click, so a row that stays visible but
                    // is not allowed, or that conflicts with bids already picked, does nothing.
                    if (openAllowed && !(hasSelection && currentLower == "close")) {
                        // This is set before dismiss() so the dismiss listener sees that a session
                        // was chosen.
                        chosen = true
                        dialog.dismiss()
                        onSelected("open")
                    }
                }
                binding.llStartCloseGame.setOnClickListener {
                    if (closeAllowed && !(hasSelection && currentLower == "open")) {
                        chosen = true
                        dialog.dismiss()
                        onSelected("close")
                    }
                }
                binding.incClose.ivClose.setOnClickListener { dialog.dismiss() }
                dialog.setOnDismissListener {
                    if (!chosen) {
                        onDismissed()
                    }
                }
                // A tap outside also dismisses the dialog, which counts as a dismissal without a
                // choice.
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
            else -> {
                val selected = activity.bids
                if (selected.isEmpty()) {
                    Toast.makeText(
                        activity,
                        "Select at least one digit with points",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val total = selected.sumOf { it.points }
                    // Balance text that does not parse counts as 0.0, so any positive total then
                    // fails the check. For example, balance "250.50" against a total of 300 shows
                    // "Required: ₹300, Available: ₹250", because toInt truncates.
                    val wallet = WalletRepository.balanceText().toDoubleOrNull() ?: 0.0
                    if (wallet < total) {
                        Toast.makeText(
                            activity,
                            "Insufficient balance. Required: " + "\u20b9${total.toInt()}" + ", Available: " + "\u20b9${wallet.toInt()}",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        val market = activity.marketName
                        // Mode 2 is labelled Single Pana Bulk; every other mode is labelled Double
                        // Pana Bulk.
                        val panaLabel = if (activity.mode == 2) {
                            "Single Pana Bulk"
                        } else {
                            "Double Pana Bulk"
                        }
                        // Each picked bid becomes one confirm item of pana, points and session, in
                        // the same order.
                        val items = ArrayList<BetConfirmItem>(selected.size)
                        for (b in selected) {
                            items.add(BetConfirmItem(b.pana, b.points, b.session))
                        }
                        // The last argument is the callback handed to the submitter. It disables
                        // btnPlace and then launches DoublePanaBetSubmitter on the activity's
                        // lifecycle scope.
                        BulkBetSubmitter.submit(
                            activity,
                            market,
                            panaLabel,
                            null,
                            items,
                            wallet,
                            {
                                // The place button is disabled before the submission coroutine is
                                // launched.
                                activity.binding.btnPlace.isEnabled = false
                                activity.lifecycleScope.launch { DoublePanaBetSubmitter(activity).submit() }
                            }
                        )
                    }
                }
            }
        }
    }
}
