// In-memory state of the stand-in backend (users, sessions, settings); data.json gives the fixed configuration.
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {

    public static final class User {
        public final int id;
        public String name;
        public final String mobile;
        public String mpin;
        public double balance;

        User(int id, String name, String mobile, String mpin) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
            this.mpin = mpin;
        }
    }

    /** The data file: markets, rates, notices and the other configuration a real backend keeps. */
    public final JsonObject data;
    /** Settings a test or the console may change: maintenance flag, newest app version. */
    public boolean maintenance;
    public int latestVersionCode;
    public String latestVersionName;
    public boolean forceUpdate;
    /** The stand-in's clock: every open/close rule reads the time through it, so a test can fix it. */
    public Clock clock = Clock.systemDefaultZone();

    public LocalTime time() {
        return LocalTime.now(clock);
    }

    public LocalDateTime dateTime() {
        return LocalDateTime.now(clock);
    }

    final Map<String, User> usersByMobile = new LinkedHashMap<>();
    final Map<String, User> sessions = new LinkedHashMap<>();

    State(JsonObject data) {
        this.data = data;
        JsonObject app = data.getAsJsonObject("app");
        maintenance = app.get("maintenance").getAsBoolean();
        latestVersionCode = app.get("latest_version_code").getAsInt();
        latestVersionName = app.get("latest_version_name").getAsString();
        forceUpdate = app.get("force_update").getAsBoolean();
    }

    public User addUser(String name, String mobile, String mpin) {
        User u = new User(usersByMobile.size() + 1, name, mobile, mpin);
        usersByMobile.put(mobile, u);
        return u;
    }

    public User user(String mobile) {
        return usersByMobile.get(mobile);
    }

    /** Opens a session for the user and returns its token. */
    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        return token;
    }

    /** Ends every open session of the user, as a server does when it signs a user out; their tokens then get 401. */
    public synchronized void endSessions(User u) {
        sessions.values().removeIf(s -> s == u);
    }

    User userForToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    // ---- bids: one record type for every category (main markets, starline, gali/jackpot); bets.php?action=list reads it
    /** One placed bid, with the fields BidModel shows (list routes format them). */
    public static final class Bid {
        public int id;
        public int userId;
        /** "main", "starline" or "gali". */
        public String category;
        public int gameId;
        public String gameName;
        public int subGameId;
        public String subGameName;
        /** The bet type code (e.g. SINGLE_PANEL) or the sub-game kind (e.g. jodi). */
        public String gameType;
        /** "open"/"close" for main markets, "" for starline/gali. */
        public String betOn = "";
        /** A second part of the bid (sangam digit, family/cycle key), or null. */
        public String digit;
        public String number;
        public double amount;
        public double balanceBefore;
        public double balanceAfter;
        public java.time.LocalDateTime placedAt;
        /** "pending", "won" or "lost". */
        public String status = "pending";
        public double winAmount;
        public double potentialWin;
    }

    public final java.util.List<Bid> bids = new java.util.ArrayList<>();

    /** Records a bid for the user: takes its amount from the balance and notes the balance before and after. */
    public Bid addBid(User u, Bid bid) {
        bid.id = bids.size() + 1;
        bid.userId = u.id;
        bid.balanceBefore = u.balance;
        u.balance -= bid.amount;
        bid.balanceAfter = u.balance;
        bids.add(bid);
        return bid;
    }

    /** The user's bids, newest first. */
    public java.util.List<Bid> bidsOf(User u) {
        java.util.List<Bid> out = new java.util.ArrayList<>();
        for (int i = bids.size() - 1; i >= 0; i--) if (bids.get(i).userId == u.id) out.add(bids.get(i));
        return out;
    }

    // ---- wallet: every balance change as a transaction; deposit orders (billing: pending until a test marks one
    // paid); withdrawal requests
    public static final class Tx {
        public int id;
        public int userId;
        /** deposit, withdraw, bonus, refund... (bids are read from their own records). */
        public String type;
        public String description;
        public double amount;
        public boolean credit;
        public double balanceBefore;
        public double balanceAfter;
        public java.time.LocalDateTime at;
    }

    public static final class Order {
        public String id;
        public int userId;
        public double amount;
        /** upi, gateway, qr or bank. */
        public String mode;
        /** PENDING, SUCCESS or FAILED. */
        public String status = "PENDING";
        public String utr;
        public java.time.LocalDateTime at;
    }

    public static final class Withdrawal {
        public int id;
        public int userId;
        public double amount;
        /** upi or bank, and where the money goes. */
        public String method;
        public String payTo;
        public String status = "PENDING";
        public java.time.LocalDateTime at;
    }

    public final java.util.List<Tx> transactions = new java.util.ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final java.util.List<Withdrawal> withdrawals = new java.util.ArrayList<>();

    /** The wallet's time: India's wall clock (the app shows days and times in Asia/Kolkata). */
    public java.time.LocalDateTime walletNow() {
        return LocalDateTime.now(clock.withZone(java.time.ZoneId.of("Asia/Kolkata")));
    }

    /** Changes the user's balance by [signed] and records it. */
    public Tx record(User u, String type, String description, double signed) {
        Tx t = new Tx();
        t.id = transactions.size() + 1;
        t.userId = u.id;
        t.type = type;
        t.description = description;
        t.amount = Math.abs(signed);
        t.credit = signed >= 0;
        t.balanceBefore = u.balance;
        u.balance += signed;
        t.balanceAfter = u.balance;
        t.at = walletNow();
        transactions.add(t);
        return t;
    }

    /** The payment side's answer for an order, called only from tests: the order is paid and the balance rises. */
    public synchronized void markPaid(String orderId, String utr) {
        Order o = orders.get(orderId);
        if (o == null || !"PENDING".equals(o.status)) return;
        o.status = "SUCCESS";
        if (o.utr == null) o.utr = utr;
        User u = null;
        for (User x : usersByMobile.values()) if (x.id == o.userId) u = x;
        record(u, "deposit", "Deposit " + o.id + " via " + o.mode.toUpperCase(java.util.Locale.US), o.amount);
    }

    // --- shell and content: the bell's notifications and each user's referral code ---

    /** One notification sent to a user; the bell counts those not read. */
    public static final class Notification {
        public final String title;
        public final String message;
        public boolean read;

        Notification(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    final Map<Integer, List<Notification>> notifications = new LinkedHashMap<>();
    final Map<Integer, String> referralCodes = new LinkedHashMap<>();

    public Notification notify(User u, String title, String message) {
        Notification n = new Notification(title, message);
        notifications.computeIfAbsent(u.id, k -> new ArrayList<>()).add(n);
        return n;
    }

    public int unreadNotifications(User u) {
        int count = 0;
        for (Notification n : notifications.getOrDefault(u.id, List.of())) {
            if (!n.read) count++;
        }
        return count;
    }

    /** The user's referral code, made once from the user's id and mobile and kept. */
    public String referralCode(User u) {
        return referralCodes.computeIfAbsent(u.id, k -> "OBX" + u.id + u.mobile.substring(Math.max(0, u.mobile.length() - 4)));
    }
}
