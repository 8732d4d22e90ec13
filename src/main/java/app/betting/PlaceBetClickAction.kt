/*
 * Click handler that disables the place button, then launches the submission in the activity's
 * lifecycleScope, so the work is cancelled if the activity is destroyed.
 */
package app.betting

import androidx.lifecycle.lifecycleScope
import com.obnodex.app.ui.play.PlaceBetActivity
import kotlinx.coroutines.launch

/** Place action: disables the button, then submits cycle bets when kind == 0, family bets otherwise. */
class PlaceBetClickAction(
    private val activity: PlaceBetActivity,
    private val bids: List<String>,
    private val amount: Double,
    private val seed: String,
    private val total: Double,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        activity.binding.btnPlace.isEnabled = false
        activity.lifecycleScope.launch {
            // Only kind 0 takes the cycle path, and CycleBetSubmitter re-enables the button in its
            // finally block.
            when (kind) {
                0 -> CycleBetSubmitter(bids, amount, activity, seed, total).submit()
                else -> activity.placeFamilyBets(bids, amount, seed, total)
            }
        }
    }
}
