// Stand-in backend: the content screens (chart games and the chart page, game rates, notices, videos, referral),
// from the data file and the user's records.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContentRoutes {

    private ContentRoutes() {}

    static void register(StubBackend b) {
        State s = b.state;
        b.userRoute("charts.php", call -> {
            JsonArray games = games(s, call.get("type"));
            if (games == null) return StubBackend.fail("Unknown chart type");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : games) {
                JsonObject g = e.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", g.get("id").getAsInt());
                item.put("name", g.get("name").getAsString());
                item.put("initial", g.has("initials") ? g.get("initials").getAsString() : null);
                item.put("subtitle", g.has("open_time") ? g.get("open_time").getAsString() + " - " + g.get("close_time").getAsString() : null);
                out.add(item);
            }
            return StubBackend.ok("OK", out);
        });
        b.publicRoute("chartnew", call -> StubBackend.html(chartPage(s, call.get("type"), call.get("game_id"), call.get("view"))));
        b.userRoute("rates.php", call -> StubBackend.ok("OK", s.data.get("rates")));
        b.userRoute("notices.php", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("notices", s.data.get("notices"));
            out.put("support_whatsapp", s.data.getAsJsonObject("app").get("support_whatsapp").getAsString());
            return StubBackend.ok("OK", out);
        });
        b.userRoute("videos.php", call -> StubBackend.ok("OK", s.data.get("videos")));
        b.userRoute("referral.php", call -> {
            String code = s.referralCode(call.user);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("referral_code", code);
            out.put("referral_link", b.baseUrl() + "?ref=" + code);
            return StubBackend.ok("OK", out);
        });
    }

    /** The games of a chart tab: main markets, starline or gali games; null for another type. */
    private static JsonArray games(State s, String type) {
        String key = type.isEmpty() || type.equals("main") ? "markets" : type.equals("starline") || type.equals("gali") ? type + "_games" : null;
        if (key == null) return null;
        return s.data.has(key) ? s.data.getAsJsonArray(key) : new JsonArray();
    }

    /** The chart page: the game's recorded results, jodi (the middle two digits) or panel (the whole result). */
    static String chartPage(State s, String type, String gameId, String view) {
        JsonArray games = games(s, type);
        JsonObject game = null;
        for (JsonElement e : games == null ? new JsonArray() : games) {
            if (e.getAsJsonObject().get("id").getAsString().equals(gameId)) game = e.getAsJsonObject();
        }
        if (game == null) return "<html><body><p>No chart for this game</p></body></html>";
        boolean jodi = view.equals("jodi");
        StringBuilder page = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body><h3>")
                .append(game.get("name").getAsString()).append(jodi ? " Jodi Chart" : " Panel Chart").append("</h3><table>");
        JsonObject results = s.data.has("chart_results") ? s.data.getAsJsonObject("chart_results") : new JsonObject();
        JsonArray rows = results.has(type + ":" + gameId) ? results.getAsJsonArray(type + ":" + gameId) : new JsonArray();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            String result = r.get("result").getAsString();
            String[] parts = result.split("-");
            String shown = jodi ? (parts.length == 3 ? parts[1] : "**") : result;
            page.append("<tr><td>").append(r.get("date").getAsString()).append("</td><td>").append(shown).append("</td></tr>");
        }
        return page.append("</table></body></html>").toString();
    }
}
