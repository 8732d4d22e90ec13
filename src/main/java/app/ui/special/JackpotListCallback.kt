/*
 * Two function objects for the jackpot list screen. One handles a tapped game: when the game is
 * closed it toasts the game's title, otherwise it opens the subgames screen with the game's id and
 * title. The other writes a balance string into the header.
 */
package app.ui.special

import android.content.Intent
import app.common.showToast
import com.obnodex.app.data.model.SpecialGame
import com.obnodex.app.ui.play.JackpotSubgamesActivity
import com.obnodex.app.ui.special.JackpotListActivity

class JackpotListCallback(private val activity: JackpotListActivity) : (SpecialGame) -> Unit {
    override fun invoke(g: SpecialGame) {
        // A blank name falls back to displayTime, then time, and then the literal "Jackpot" when
        // all of them are null.
        val title = g.name.ifBlank { g.displayTime ?: g.timeLabel ?: g.time ?: "Jackpot" }
        if (!g.isOpen) { activity.showToast(title); return }
        activity.startActivity(
            Intent(activity, JackpotSubgamesActivity::class.java)
                .putExtra("game_id", g.id)
                .putExtra("display_time", title)
        )
    }
}

class JackpotBalanceCallback(private val activity: JackpotListActivity) : (String) -> Unit {
    override fun invoke(balance: String) {
        activity.binding.tvHeaderBal.text = balance
    }
}
