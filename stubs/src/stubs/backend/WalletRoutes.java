// Stand-in backend: the wallet. Balance, deposit orders (UPI app, gateway page, QR/bank with a UTR), their status,
// the histories, the statement, one day's passbook, and withdrawal requests. The payment side is billing: an order
// stays PENDING until a test's own call marks it paid (State.markPaid); only then does the balance rise.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class WalletRoutes {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final java.time.ZoneId IST = java.time.ZoneId.of("Asia/Kolkata");
    private static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.US);

    private WalletRoutes() {}

    static void register(StubBackend b) {
        State s = b.state;
        JsonObject dep = s.data.getAsJsonObject("deposit");
        JsonObject wd = s.data.getAsJsonObject("withdraw");
        double minDeposit = dep.get("min_deposit").getAsDouble();

        b.userRoute("deposit.php?action=meta", call -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : dep.entrySet()) m.put(e.getKey(), StubBackend.GSON.fromJson(e.getValue(), Object.class));
            List<String> modes = modes(dep);
            m.put("gateway_enabled", modes.contains("gateway"));
            m.put("upi_enabled", modes.contains("upi"));
            m.put("qr_enabled", modes.contains("qr"));
            m.put("bank_enabled", modes.contains("bank"));
            m.put("mobile", call.user.mobile);
            m.put("formatted_balance", money(call.user.balance));
            return StubBackend.ok("OK", m);
        });
        b.userRoute("deposit.php?action=create_order", call -> {
            double amount = number(call.get("amount"));
            String mode = call.get("mode").toLowerCase(Locale.US);
            if (amount < minDeposit) return StubBackend.fail("Minimum deposit is ₹" + (int) minDeposit);
            if (!modes(dep).contains(mode)) return StubBackend.fail("This payment method is not available");
            State.Order o = new State.Order();
            o.id = "ORD" + (100000 + s.orders.size() + 1);
            o.userId = call.user.id;
            o.amount = amount;
            o.mode = mode;
            o.at = s.walletNow();
            s.orders.put(o.id, o);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("order_id", o.id);
            out.put("amount", amount);
            out.put("status", o.status);
            String upi = upiLink(dep, o.id, amount);
            if (mode.equals("upi") || mode.equals("gateway")) out.put("upi_intent", upi);
            if (mode.equals("gateway")) out.put("payment_url", b.baseUrl() + "gateway.php?order_id=" + o.id);
            return StubBackend.ok("Order created", out);
        });
        // The gateway's page (a WebView opens it, without the app's token): the order, its UPI link handed to the app's
        // SaraUpi bridge, and buttons for the UPI apps. There is no way to pay here: the order stays as billing left it.
        b.publicRoute("gateway.php", call -> {
            State.Order o = s.orders.get(call.get("order_id"));
            if (o == null) return StubBackend.html("<html><body><h3>Order not found</h3></body></html>");
            String upi = upiLink(dep, o.id, o.amount);
            return StubBackend.html("<html><head><meta name=viewport content='width=device-width'></head><body>"
                    + "<h3>Pay ₹" + money(o.amount) + "</h3><p>Order " + o.id + " · " + o.status + "</p>"
                    + "<p><a href='" + upi + "'>Pay with any UPI app</a></p>"
                    + "<button onclick=\"SaraUpi.openApp('phonepe')\">PhonePe</button> "
                    + "<button onclick=\"SaraUpi.openApp('gpay')\">Google Pay</button> "
                    + "<button onclick=\"SaraUpi.openApp('paytm')\">Paytm</button>"
                    + "<script>if (window.SaraUpi) SaraUpi.setUpi('" + upi + "');</script></body></html>");
        });
        b.userRoute("deposit.php?action=status", call -> {
            State.Order o = order(s, call);
            return o == null ? StubBackend.fail("Order not found") : StubBackend.ok("OK", status(o, call.user));
        });
        // The UPI app's reference cannot be checked against a bank here: the order keeps the status billing gave it.
        b.userRoute("deposit.php?action=verify", call -> {
            State.Order o = order(s, call);
            if (o == null) return StubBackend.fail("Order not found");
            return StubBackend.ok("SUCCESS".equals(o.status) ? "Payment verified" : "Payment not received yet", status(o, call.user));
        });
        b.userRoute("deposit.php?action=submit_utr", call -> {
            State.Order o = order(s, call);
            String utr = call.get("utr");
            if (o == null) return StubBackend.fail("Order not found");
            if (utr.length() < 6) return StubBackend.fail("Enter valid UTR / Transaction ID");
            if (!"PENDING".equals(o.status) || o.utr != null) return StubBackend.fail("This order is already closed");
            for (State.Order x : s.orders.values()) {
                if (utr.equalsIgnoreCase(x.utr)) return StubBackend.fail("This UTR was already submitted");
            }
            o.utr = utr;
            return StubBackend.ok("UTR submitted — wait for approval", null);
        });

        b.userRoute("wallet.php?action=history", call -> {
            List<Map<String, Object>> items = new ArrayList<>();
            String type = call.get("type");
            if (type.equals("withdraw")) {
                for (State.Withdrawal w : s.withdrawals) {
                    if (w.userId != call.user.id) continue;
                    items.add(0, item(w.id, "WD" + w.id, "Withdrawal WD" + w.id + " to " + w.method.toUpperCase(Locale.US) + " " + w.payTo + " · " + label(w.status),
                            w.amount, w.status, w.at, "withdraw", false));
                }
            } else if (type.equals("tx")) {
                for (State.Tx t : s.transactions) {
                    if (t.userId != call.user.id) continue;
                    Map<String, Object> i = item(t.id, "TX" + t.id, t.description, t.amount, "SUCCESS", t.at, t.type, t.credit);
                    i.put("balance_before", t.balanceBefore);
                    i.put("balance_after", t.balanceAfter);
                    items.add(0, i);
                }
            } else {
                for (State.Order o : s.orders.values()) {
                    if (o.userId != call.user.id) continue;
                    items.add(0, item(0, o.id, "Deposit " + o.id + " via " + o.mode.toUpperCase(Locale.US) + " · " + label(o.status),
                            o.amount, o.status, o.at, "deposit", true));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("items", items);
            return StubBackend.ok("OK", data);
        });
        b.userRoute("wallet.php?action=statement", call -> txList(s, call.user, null));
        b.userRoute("wallet.php?action=passbook", call -> {
            try {
                return txList(s, call.user, LocalDate.parse(call.get("date")));
            } catch (RuntimeException e) {
                return StubBackend.fail("Invalid date");
            }
        });

        b.userRoute("withdraw.php?action=meta", call -> {
            AuthRoutes.Extras x = b.auth.extras(call.user);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balance", call.user.balance);
            m.put("formatted_balance", money(call.user.balance));
            m.put("min_withdraw", wd.get("min_withdraw").getAsDouble());
            m.put("max_withdraw", wd.get("max_withdraw").getAsDouble());
            m.put("upi_id", x.upiId);
            m.put("bank_name", x.bank == null ? null : x.bank.get("bank_name"));
            m.put("account_no", x.bank == null ? null : x.bank.get("account_no"));
            m.put("ifsc", x.bank == null ? null : x.bank.get("ifsc"));
            m.put("is_open", true);
            m.put("timing_text", wd.get("timing_text").getAsString());
            return StubBackend.ok("OK", m);
        });
        b.userRoute("withdraw.php?action=submit", call -> {
            double amount = number(call.get("amount"));
            String method = call.get("method");
            AuthRoutes.Extras x = b.auth.extras(call.user);
            String payTo = method.equals("upi") ? x.upiId : method.equals("bank") && x.bank != null ? "A/C " + x.bank.get("account_no") : null;
            if (amount < wd.get("min_withdraw").getAsDouble()) return StubBackend.fail("Minimum withdrawal is ₹" + wd.get("min_withdraw").getAsInt());
            if (amount > wd.get("max_withdraw").getAsDouble()) return StubBackend.fail("Maximum withdrawal is ₹" + wd.get("max_withdraw").getAsInt());
            if (amount > call.user.balance) return StubBackend.fail("Insufficient balance");
            if (payTo == null) return StubBackend.fail("Add your payout details first");
            State.Withdrawal w = new State.Withdrawal();
            w.id = s.withdrawals.size() + 1;
            w.userId = call.user.id;
            w.amount = amount;
            w.method = method;
            w.payTo = payTo;
            w.at = s.walletNow();
            s.withdrawals.add(w);
            s.record(call.user, "withdraw", "Withdrawal request WD" + w.id, -amount);
            return StubBackend.ok("Withdrawal request sent", null);
        });

        // The user's own bids of one day (the clock's zone), of one category or all: My bids and the bid history.
        b.userRoute("bets.php?action=list", call -> {
            LocalDate day;
            try {
                day = LocalDate.parse(call.get("date"));
            } catch (RuntimeException e) {
                return StubBackend.fail("Invalid date");
            }
            String category = call.get("category");
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.Bid bid : s.bidsOf(call.user)) {
                if (!bid.placedAt.toLocalDate().equals(day) || !category.isEmpty() && !category.equals(bid.category)) continue;
                out.add(bid(bid));
            }
            return StubBackend.ok("OK", out);
        });
    }

    private static Map<String, Object> bid(State.Bid bid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", bid.id);
        m.put("game_name", bid.gameName);
        m.put("bet_on", bid.betOn);
        m.put("sub_game_name", bid.subGameName);
        m.put("game_type", bid.gameType);
        m.put("digit", bid.digit);
        m.put("number", bid.number);
        m.put("points", money(bid.amount));
        m.put("amount", money(bid.amount));
        m.put("balance_before", money(bid.balanceBefore));
        m.put("balance_before_display", "₹" + money(bid.balanceBefore));
        m.put("balance_after", money(bid.balanceAfter));
        m.put("balance_after_display", "₹" + money(bid.balanceAfter));
        m.put("datetime_label", bid.placedAt.format(LABEL));
        m.put("date_label", bid.placedAt.toLocalDate().toString());
        m.put("status", bid.status);
        m.put("win_amount", bid.winAmount);
        m.put("potential_win", bid.potentialWin);
        return m;
    }

    private static String upiLink(JsonObject dep, String orderId, double amount) {
        return "upi://pay?pa=" + dep.get("upi").getAsString() + "&pn=" + dep.get("payee").getAsString()
                + "&am=" + String.format(Locale.US, "%.2f", amount) + "&tr=" + orderId + "&tn=Deposit&cu=INR";
    }

    private static List<String> modes(JsonObject dep) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : dep.getAsJsonArray("payment_modes")) out.add(e.getAsString());
        return out;
    }

    private static State.Order order(State s, StubBackend.Call call) {
        State.Order o = s.orders.get(call.get("order_id"));
        return o == null || o.userId != call.user.id ? null : o;
    }

    private static Map<String, Object> status(State.Order o, State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", o.status);
        m.put("order_id", o.id);
        m.put("amount", o.amount);
        m.put("utr", o.utr);
        m.put("balance", u.balance);
        m.put("formatted_balance", money(u.balance));
        m.put("already", "SUCCESS".equals(o.status));
        return m;
    }

    private static Map<String, Object> item(int id, String no, String desc, double amount, String status,
                                            java.time.LocalDateTime at, String type, boolean credit) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", id);
        i.put("request_no", no);
        i.put("description", desc);
        i.put("amount", amount);
        i.put("status", status);
        i.put("date_label", at.format(LABEL));
        i.put("created_at", at.format(STAMP));
        i.put("type", type);
        i.put("is_credit", credit);
        i.put("transaction_amount_formatted", (credit ? "+" : "-") + "₹" + money(amount));
        return i;
    }

    /** The user's wallet transactions and bids (of one day, or all), newest first. */
    private static StubBackend.Reply txList(State s, State.User u, LocalDate day) {
        List<Object[]> rows = new ArrayList<>();
        for (State.Tx t : s.transactions) {
            if (t.userId != u.id || day != null && !t.at.toLocalDate().equals(day)) continue;
            Map<String, Object> m = tx(t.id, t.description, t.type, t.type, t.credit, t.amount, t.balanceBefore, t.balanceAfter, t.at);
            rows.add(new Object[] {t.at, m});
        }
        for (State.Bid bid : s.bids) {
            java.time.LocalDateTime at = bid.placedAt.atZone(s.clock.getZone()).withZoneSameInstant(IST).toLocalDateTime();
            if (bid.userId != u.id || day != null && !at.toLocalDate().equals(day)) continue;
            Map<String, Object> m = tx(100000 + bid.id, "Bet on " + bid.gameName + " " + bid.number, "bet", "bet", false,
                    bid.amount, bid.balanceBefore, bid.balanceAfter, at);
            m.put("bid_play", bid.number);
            m.put("game", bid.gameName);
            m.put("game_type", bid.subGameName);
            m.put("market", "gali".equals(bid.category) ? "Gali" : bid.gameName);
            m.put("bid_amount", money(bid.amount));
            m.put("play_date", at.toLocalDate().toString());
            rows.add(new Object[] {at, m});
        }
        rows.sort((a, c) -> ((java.time.LocalDateTime) c[0]).compareTo((java.time.LocalDateTime) a[0]));
        List<Object> list = new ArrayList<>();
        for (Object[] r : rows) list.add(r[1]);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("transactions", list);
        return StubBackend.ok("OK", data);
    }

    private static Map<String, Object> tx(int id, String desc, String type, String kind, boolean credit, double amount,
                                          double before, double after, java.time.LocalDateTime at) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("description", desc);
        m.put("amount", amount);
        m.put("type", type);
        m.put("card_kind", kind);
        m.put("is_credit", credit);
        m.put("balance_before", before);
        m.put("balance_after", after);
        m.put("created_at", at.format(STAMP));
        m.put("formatted_date", at.format(LABEL));
        m.put("previous_balance_formatted", "₹" + money(before));
        m.put("transaction_amount_formatted", (credit ? "+" : "-") + "₹" + money(amount));
        m.put("current_balance_formatted", "₹" + money(after));
        return m;
    }

    /** PENDING → Pending, as the history rows show a status. */
    private static String label(String status) {
        return status.charAt(0) + status.substring(1).toLowerCase(Locale.US);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
