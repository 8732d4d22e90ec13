// Stand-in backend: the special games. Starline and gali/jackpot games come from the data file with their time
// (a game takes bets until its time, by State.clock), result, rates and bet types; a bet is checked (type, number,
// open state, limits, balance), recorded and deducted, and the answer carries the new balance.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SpecialRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    private SpecialRoutes() {}

    static void register(StubBackend b) {
        State s = b.state;
        for (String area : new String[]{"starline", "gali"}) {
            JsonObject conf = s.data.getAsJsonObject(area);
            b.userRoute(area + ".php?action=games", call -> {
                List<Map<String, Object>> games = new ArrayList<>();
                for (JsonElement e : conf.getAsJsonArray("games")) games.add(game(e.getAsJsonObject(), s.time()));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("rates", StubBackend.GSON.fromJson(conf.get("rates"), Map.class));
                data.put("games", games);
                return StubBackend.ok("OK", data);
            });
            b.userRoute(area + ".php?action=subgames", call -> {
                JsonObject g = find(conf, call.get("game_id"));
                if (g == null) return StubBackend.fail("Game not found");
                JsonElement types = area.equals("starline") ? conf.get("types")
                        : conf.getAsJsonObject("types").get(g.has("kind") ? g.get("kind").getAsString() : "jackpot");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("game", game(g, s.time()));
                data.put("subgames", StubBackend.GSON.fromJson(types, List.class));
                return StubBackend.ok("OK", data);
            });
        }
        JsonObject starline = s.data.getAsJsonObject("starline");
        JsonObject gali = s.data.getAsJsonObject("gali");
        b.userRoute("starline.php?action=place", call ->
                place(s, call, starline, "starline", one(call.get("number"), call.get("bet_type"), call.get("amount"))));
        b.userRoute("gali.php?action=place", call ->
                place(s, call, gali, "gali", one(call.get("number"), call.get("type"), call.get("amount"))));
        b.userRoute("gali.php?action=place_batch", call -> {
            JsonElement bets;
            try {
                bets = JsonParser.parseString(call.get("bets"));
            } catch (RuntimeException e) {
                return StubBackend.fail("Invalid bets");
            }
            if (!bets.isJsonArray() || bets.getAsJsonArray().isEmpty()) return StubBackend.fail("No bets");
            return place(s, call, gali, "gali", bets.getAsJsonArray());
        });
    }

    private static JsonArray one(String number, String type, String amount) {
        JsonObject o = new JsonObject();
        o.addProperty("number", number);
        o.addProperty("bet_type", type);
        o.addProperty("amount", amount);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject find(JsonObject conf, String id) {
        for (JsonElement e : conf.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean open(JsonObject g, LocalTime now) {
        return now.isBefore(LocalTime.parse(g.get("time").getAsString().toUpperCase(Locale.US), TIME));
    }

    /** One game as the lists read it (SpecialGame / SpecialGameInfo). */
    static Map<String, Object> game(JsonObject g, LocalTime now) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.get("id").getAsInt());
        m.put("name", g.get("name").getAsString());
        m.put("display_time", g.get("time").getAsString());
        m.put("time", g.get("time").getAsString());
        m.put("is_open", open(g, now));
        String result = g.has("result") ? g.get("result").getAsString() : "";
        m.put("result_display", result.isEmpty() ? null : result);
        return m;
    }

    private static String text(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull() && !o.get(k).getAsString().trim().isEmpty()) return o.get(k).getAsString().trim();
        }
        return "";
    }

    private static StubBackend.Reply place(State s, StubBackend.Call call, JsonObject conf, String category, JsonArray items) {
        JsonObject g = find(conf, call.get("game_id"));
        if (g == null) return StubBackend.fail("Game not found");
        if (!open(g, s.time())) return StubBackend.fail("Betting is closed for " + g.get("time").getAsString());
        double min = conf.get("min_bet").getAsDouble(), max = conf.get("max_bet").getAsDouble();
        JsonObject rates = conf.getAsJsonObject("rates");
        List<State.Bid> bids = new ArrayList<>();
        double total = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String type = text(it, "bet_type", "type").toUpperCase(Locale.ROOT);
            String number = text(it, "number", "value");
            String kind = Lottery.kindOf(type);
            if (kind == null) return StubBackend.fail("Unknown bet type " + type);
            if (!Lottery.valid(kind, number)) return StubBackend.fail("Invalid number " + number + " for " + type);
            double amount;
            try {
                amount = Double.parseDouble(text(it, "amount", "points"));
            } catch (NumberFormatException ex) {
                return StubBackend.fail("Invalid amount");
            }
            if (amount < min || amount > max) {
                return StubBackend.fail("Each bid must be between \u20b9" + (int) min + " and \u20b9" + (int) max);
            }
            State.Bid bid = new State.Bid();
            bid.category = category;
            bid.gameId = g.get("id").getAsInt();
            String name = g.get("name").getAsString();
            bid.gameName = name.isEmpty() ? g.get("time").getAsString() : name;
            bid.subGameName = type;
            bid.gameType = type;
            bid.number = number;
            bid.amount = amount;
            bid.potentialWin = rates.has(type) ? amount * rates.get(type).getAsDouble() : 0;
            bids.add(bid);
            total += amount;
        }
        if (total > call.user.balance) {
            return StubBackend.fail("Insufficient balance. Required: \u20b9" + BetRoutes.money(total)
                    + ", Available: \u20b9" + BetRoutes.money(call.user.balance));
        }
        for (State.Bid bid : bids) {
            bid.placedAt = s.dateTime();
            s.addBid(call.user, bid);
        }
        return StubBackend.ok(bids.size() == 1 ? "Bet placed successfully" : bids.size() + " bets placed successfully",
                BetRoutes.balance(call.user));
    }
}
