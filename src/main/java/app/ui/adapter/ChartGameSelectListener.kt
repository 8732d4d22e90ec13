package app.ui.adapter

import android.content.Intent
import com.obnodex.app.data.model.ChartGameItem
import com.obnodex.app.ui.content.ChartDetailActivity
import com.obnodex.app.ui.content.ChartsActivity

/**
 * A chart row's buttons: opens the chart page of that game for the selected tab, in the view the
 * button asks for ("jodi" or "panel").
 */
class ChartGameSelectListener(private val activity: ChartsActivity) : (ChartGameItem, String) -> Unit {
    override fun invoke(game: ChartGameItem, view: String) {
        val intent = Intent(activity, ChartDetailActivity::class.java)
        intent.putExtra("type", activity.selectedTab)
        intent.putExtra("game_id", game.id)
        intent.putExtra("game_name", game.name)
        intent.putExtra("view", view)
        activity.startActivity(intent)
    }
}
