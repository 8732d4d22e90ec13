package app.util

import com.obnodex.app.data.model.SpecialGame
import java.util.Locale

/**
 * Orders special-game slots by their time of day ("9:30 PM", "21:30"), read from the display time,
 * then the time label, then the time. Slots without a readable time go last, ties keep id order.
 */
object GameOrder : (SpecialGame, SpecialGame) -> Int {

    private val timeRegex = Regex("(\\d{1,2}):(\\d{2})\\s*(AM|PM)?", RegexOption.IGNORE_CASE)

    override fun invoke(a: SpecialGame, b: SpecialGame): Int {
        val byTime = minutesOf(a).compareTo(minutesOf(b))
        return if (byTime != 0) byTime else a.id.compareTo(b.id)
    }

    private fun minutesOf(g: SpecialGame): Int {
        val text = g.displayTime ?: g.timeLabel ?: g.time ?: g.name
        val m = timeRegex.find(text) ?: return Int.MAX_VALUE
        var hour = m.groupValues[1].toInt()
        val minute = m.groupValues[2].toInt()
        when (m.groupValues[3].uppercase(Locale.ROOT)) {
            "AM" -> if (hour == 12) hour = 0
            "PM" -> if (hour != 12) hour += 12
        }
        return hour * 60 + minute
    }
}
