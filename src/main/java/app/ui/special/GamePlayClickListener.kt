package app.ui.special

import android.view.View
import com.obnodex.app.data.model.SpecialGame

/**
 * Hands a tapped special-game row to the list's callback. kind only tells the tap origin apart
 * (0 jackpot play button, 1 jackpot row, 2 starline play button, 3 starline card); all do the same.
 */
class GamePlayClickListener(
    private val listener: (Any) -> Unit,
    private val game: SpecialGame,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener(game)
    }
}
