// Stand-in backend: the home screen's markets (times and results from the data file, open or closed by
// the clock) and the push-token registration.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HomeRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    private HomeRoutes() {}

    static void register(StubBackend b) {
        State s = b.state;
        b.userRoute("games.php?action=markets", call -> {
            LocalTime now = s.time();
            List<Map<String, Object>> markets = new ArrayList<>();
            JsonArray list = s.data.has("markets") ? s.data.getAsJsonArray("markets") : new JsonArray();
            for (JsonElement e : list) {
                markets.add(market(e.getAsJsonObject(), now));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("markets", markets);
            JsonObject app = s.data.getAsJsonObject("app");
            data.put("welcome_popup", app.has("welcome_popup") ? app.get("welcome_popup").getAsString() : null);
            return StubBackend.ok("OK", data);
        });
        b.userRoute("wallet.php?action=balance", call -> {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", call.user.id);
            user.put("name", call.user.name);
            user.put("mobile", call.user.mobile);
            user.put("balance", call.user.balance);
            user.put("formatted_balance", String.format(Locale.US, "%.2f", call.user.balance));
            return StubBackend.ok("OK", user);
        });
        b.userRoute("notifications.php?action=count", call ->
                StubBackend.ok("OK", Map.of("unread_count", s.unreadNotifications(call.user))));
        Map<Integer, String> pushTokens = new LinkedHashMap<>();
        b.userRoute("push.php?action=register", call -> {
            String token = call.get("token");
            if (token.isEmpty()) return StubBackend.fail("Token required");
            pushTokens.put(call.user.id, token);
            return StubBackend.ok("Registered", null);
        });
    }

    /** One market as the app reads it: open until its close time unless it is a holiday. */
    static Map<String, Object> market(JsonObject m, LocalTime now) {
        String name = m.get("name").getAsString();
        String open = m.get("open_time").getAsString();
        String close = m.get("close_time").getAsString();
        boolean holiday = m.has("holiday") && m.get("holiday").getAsBoolean();
        boolean playable = !holiday && now.isBefore(LocalTime.parse(close.toUpperCase(Locale.US), TIME));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", m.get("id").getAsInt());
        out.put("name", name);
        out.put("initials", m.has("initials") ? m.get("initials").getAsString() : "");
        out.put("open_time", open);
        out.put("close_time", close);
        out.put("result_display", m.has("result") ? m.get("result").getAsString() : "");
        out.put("is_holiday", holiday);
        out.put("is_playable", playable);
        out.put("status_code", holiday ? "HOLIDAY" : playable ? "OPEN" : "CLOSED");
        out.put("status_text", holiday ? "Holiday" : playable ? "Betting is running" : "Closed for today");
        out.put("default_bet_on", now.isBefore(LocalTime.parse(open.toUpperCase(Locale.US), TIME)) ? "open" : "close");
        return out;
    }
}
