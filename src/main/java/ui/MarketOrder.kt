package ui

import com.obnodex.app.data.model.MarketModel

/**
 * Home list order: markets taking bets first, then the rest; inside each group by open time as
 * the backend writes it ("10:15 AM" style), then by name.
 */
object MarketOrder : (MarketModel, MarketModel) -> Int {

    private val timeFormat = java.text.SimpleDateFormat("hh:mm a", java.util.Locale.US)

    override fun invoke(a: MarketModel, b: MarketModel): Int {
        val open = compareValues(!isOpen(a), !isOpen(b))
        if (open != 0) return open
        val time = compareValues(minutes(a.openTime), minutes(b.openTime))
        if (time != 0) return time
        return a.name.compareTo(b.name, ignoreCase = true)
    }

    private fun isOpen(m: MarketModel): Boolean =
        m.isPlayable && !m.isHoliday && !m.statusCode.equals("HOLIDAY", true) && !m.statusText.equals("HOLIDAY", true)

    /** Minutes after midnight, or Int.MAX_VALUE when the time cannot be read (sorted last). */
    private fun minutes(text: String): Int = try {
        val date = synchronized(timeFormat) { timeFormat.parse(text.trim().uppercase(java.util.Locale.US)) }
        val cal = java.util.Calendar.getInstance().apply { time = date!! }
        cal.get(java.util.Calendar.HOUR_OF_DAY) * 60 + cal.get(java.util.Calendar.MINUTE)
    } catch (e: Exception) {
        Int.MAX_VALUE
    }
}
