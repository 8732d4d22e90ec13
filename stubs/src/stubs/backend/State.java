// In-memory state of the stand-in backend (users, sessions, settings); data.json gives the fixed configuration.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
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
}
