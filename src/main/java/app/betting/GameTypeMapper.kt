package app.betting

import com.obnodex.app.data.model.StarlineType
import com.obnodex.app.ui.play.JackpotSubgamesActivity
import java.util.Locale

/**
 * Turns the server's jackpot subgames (raw JSON objects) into the play types. Each subgame is
 * matched to one of the four built-in types by its type key, key, bet code or name ("Single Pana",
 * "SINGLE_PANNA" and "single_panel" are the same type); the server's name and emoji are kept.
 * A gali subgame (jodi, andar, bahar) becomes the "gali" type, played on GaliPlayActivity.
 * Other types are left out, since no play mode exists for them.
 */
object GameTypeMapper {

    fun toSubgameTypes(subgames: List<Any?>): List<StarlineType> = subgames.mapNotNull { item ->
        val fields: Map<*, *> = when (item) {
            is Map<*, *> -> item
            is StarlineType -> mapOf("type_key" to item.typeKey, "key" to item.key, "bet_type" to item.betType,
                "name" to item.name, "emoji" to item.emoji)
            else -> return@mapNotNull null
        }
        val text = { k: String -> fields[k]?.toString()?.takeIf { it.isNotBlank() } }
        val keys = listOf("type_key", "key", "bet_type", "type", "name").mapNotNull { text(it) }.map { normalize(it) }
        val key = keys.firstOrNull { k -> builtIn().any { it.typeKey == k } }
            ?: keys.firstOrNull { it in galiKeys }?.let { GALI }
            ?: return@mapNotNull null
        val base = builtIn().firstOrNull { it.typeKey == key } ?: galiType
        base.copy(name = text("name") ?: base.name, emoji = text("emoji") ?: base.emoji)
    }

    const val GALI = "gali"
    private val galiKeys = setOf(GALI, "jodi", "andar", "bahar", "andar_bahar")
    private val galiType = StarlineType(GALI, "Gali", null, "JODI", GALI, false, GALI)

    private fun builtIn(): List<StarlineType> = JackpotSubgamesActivity.gameTypes.filterIsInstance<StarlineType>()

    private fun normalize(raw: String): String = raw.trim().lowercase(Locale.ROOT)
        .replace(Regex("[^a-z0-9]+"), "_")
        .replace("panna", "panel")
        .replace("pana", "panel")
        .replace("patti", "panel")
}
