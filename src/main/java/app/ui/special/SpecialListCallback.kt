/*
 * Callbacks for the special list screen. A closed game only toasts its time label. An open game
 * opens the starline subgames screen with its id, time label and name. The balance callback shows
 * the balance after a rupee sign.
 */
package app.ui.special

import android.content.Intent
import app.common.showToast
import com.obnodex.app.data.model.SpecialGame
import com.obnodex.app.ui.play.StarlineSubgamesActivity
import com.obnodex.app.ui.special.SpecialListActivity

class SpecialListCallback(private val activity: SpecialListActivity) : (SpecialGame) -> Unit {
    override fun invoke(g: SpecialGame) {
        if (!g.isOpen) {
            // The label falls back from displayTime to time to name. There is no blank check here.
            activity.showToast(g.displayTime ?: g.time ?: g.name)
            return
        }
        activity.startActivity(
            Intent(activity, StarlineSubgamesActivity::class.java)
                .putExtra("game_id", g.id)
                .putExtra("display_time", g.displayTime ?: g.time ?: g.name)
                .putExtra("game_name", g.name)
        )
    }
}

class SpecialBalanceCallback(private val activity: SpecialListActivity) : (String) -> Unit {
    override fun invoke(balance: String) {
        activity.binding.tvHeaderBal.text = "\u20b9 $balance"
    }
}
