// Stand-in backend: a market's sub-games and its sessions (open until the open time, close until the close time,
// by State.clock), and the bets of the main markets: each bid is checked (session, number for the category,
// limits), the total against the balance, then every bid is recorded and the balance deducted.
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

final class BetRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    private BetRoutes() {}

    static void register(StubBackend b) {
        State s = b.state;
        b.userRoute("games.php?action=subgames", call -> {
            JsonObject market = market(s, call.get("game_id"));
            if (market == null) return StubBackend.fail("Game not found");
            List<Map<String, Object>> subs = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("subgames")) {
                JsonObject g = e.getAsJsonObject();
                if (g.has("listed") && !g.get("listed").getAsBoolean()) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"id", "name", "emoji", "kind", "open_only", "min_bet", "max_bet"}) {
                    m.put(k, StubBackend.GSON.fromJson(g.get(k), Object.class));
                }
                m.put("id", g.get("id").getAsInt());
                subs.add(m);
            }
            Map<String, Object> game = new LinkedHashMap<>();
            game.put("id", market.get("id").getAsInt());
            game.put("name", market.get("name").getAsString());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("formatted_balance", money(call.user.balance));
            data.put("game", game);
            data.put("subgames", subs);
            data.put("session", session(market, s.time()));
            return StubBackend.ok("OK", data);
        });
        b.userRoute("bets.php?action=place", call -> {
            JsonObject bid = new JsonObject();
            bid.addProperty("value", call.get("value"));
            bid.addProperty("digit2", call.get("number"));
            bid.addProperty("amount", call.get("amount"));
            JsonArray one = new JsonArray();
            one.add(bid);
            return place(s, call, one, call.get("bet_on"));
        });
        b.userRoute("bets.php?action=place_multiple", call -> {
            JsonElement bets;
            try {
                bets = JsonParser.parseString(call.get("bets"));
            } catch (RuntimeException e) {
                return StubBackend.fail("Invalid bets");
            }
            if (!bets.isJsonArray() || bets.getAsJsonArray().isEmpty()) return StubBackend.fail("No bets");
            return place(s, call, bets.getAsJsonArray(), "");
        });
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static JsonObject market(State s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("markets")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static LocalTime at(JsonObject m, String key) {
        return LocalTime.parse(m.get(key).getAsString().toUpperCase(Locale.US), TIME);
    }

    /** Which sessions still take bets: open before the open time, close before the close time; none on a holiday. */
    static Map<String, Object> session(JsonObject market, LocalTime now) {
        boolean holiday = market.has("holiday") && market.get("holiday").getAsBoolean();
        boolean open = !holiday && now.isBefore(at(market, "open_time"));
        boolean close = !holiday && now.isBefore(at(market, "close_time"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("open_enabled", open);
        m.put("close_enabled", close);
        m.put("default_bet_on", open ? "open" : "close");
        m.put("status_note", holiday ? "Holiday: no betting today" : !close ? "Betting is closed for today"
                : !open ? "Open session closed: close session only" : "");
        m.put("open_result_published", !open);
        return m;
    }

    private static JsonObject category(State s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("subgames")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    /** Checks every bid, then the total against the balance; records them all or none. */
    private static StubBackend.Reply place(State s, StubBackend.Call call, JsonArray items, String betOnParam) {
        JsonObject market = market(s, call.get("game_id"));
        if (market == null) return StubBackend.fail("Game not found");
        JsonObject cat = category(s, call.get("category_id"));
        if (cat == null) return StubBackend.fail("Unknown game type");
        String kind = cat.get("kind").getAsString();
        Map<String, Object> sess = session(market, s.time());
        double min = cat.get("min_bet").getAsDouble(), max = cat.get("max_bet").getAsDouble();
        List<State.Bid> bids = new ArrayList<>();
        double total = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String number = !text(it, "value").isEmpty() ? text(it, "value")
                    : !text(it, "number").isEmpty() ? text(it, "number") : text(it, "digit");
            String betOn = !text(it, "bet_on").isEmpty() ? text(it, "bet_on") : betOnParam;
            if (betOn.isEmpty()) betOn = (String) sess.get("default_bet_on");
            betOn = betOn.toLowerCase(Locale.ROOT);
            if (!betOn.equals("open") && !betOn.equals("close")) return StubBackend.fail("Invalid session: " + betOn);
            if (!(Boolean) sess.get(betOn + "_enabled")) {
                return StubBackend.fail("Betting for the " + betOn + " session is closed");
            }
            if (betOn.equals("close") && cat.get("open_only").getAsBoolean()) {
                return StubBackend.fail(cat.get("name").getAsString() + " is played in the open session only");
            }
            if (!Lottery.valid(kind, number)) return StubBackend.fail("Invalid number " + number + " for " + cat.get("name").getAsString());
            double amount;
            try {
                amount = Double.parseDouble(text(it, "amount"));
            } catch (NumberFormatException ex) {
                return StubBackend.fail("Invalid amount");
            }
            if (amount < min || amount > max) {
                return StubBackend.fail("Each bid must be between \u20b9" + (int) min + " and \u20b9" + (int) max);
            }
            State.Bid bid = new State.Bid();
            bid.category = "main";
            bid.gameId = market.get("id").getAsInt();
            bid.gameName = market.get("name").getAsString();
            bid.subGameId = cat.get("id").getAsInt();
            bid.subGameName = cat.get("name").getAsString();
            bid.gameType = kind;
            bid.betOn = betOn;
            String second = !text(it, "digit2").isEmpty() ? text(it, "digit2") : text(it, "seed");
            bid.digit = second.isEmpty() ? null : second;
            bid.number = number;
            bid.amount = amount;
            JsonObject rates = s.data.getAsJsonObject("payout_rates");
            bid.potentialWin = rates.has(kind) ? amount * rates.get(kind).getAsDouble() : 0;
            bids.add(bid);
            total += amount;
        }
        if (total > call.user.balance) {
            return StubBackend.fail("Insufficient balance. Required: \u20b9" + money(total) + ", Available: \u20b9" + money(call.user.balance));
        }
        for (State.Bid bid : bids) {
            bid.placedAt = s.dateTime();
            s.addBid(call.user, bid);
        }
        return StubBackend.ok(bids.size() == 1 ? "Bid placed successfully" : bids.size() + " bids placed successfully",
                balance(call.user));
    }

    /** The new balance, as every placing call answers it. */
    static Map<String, Object> balance(State.User u) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", u.balance);
        data.put("formatted_balance", money(u.balance));
        return data;
    }
}
