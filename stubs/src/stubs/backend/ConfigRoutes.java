// Stand-in backend: the public bootstrap calls (app configuration and the update check).
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class ConfigRoutes {

    private ConfigRoutes() {}

    static void register(StubBackend b) {
        State s = b.state;
        b.publicRoute("app_config.php", call -> {
            JsonObject app = s.data.getAsJsonObject("app");
            Map<String, Object> support = new LinkedHashMap<>();
            support.put("whatsapp", app.get("support_whatsapp").getAsString());
            support.put("call", app.get("support_call").getAsString());
            Map<String, Object> cfg = new LinkedHashMap<>();
            cfg.put("app_name", app.get("name").getAsString());
            cfg.put("app_status", s.maintenance ? "maintenance" : "live");
            cfg.put("maintenance", s.maintenance);
            cfg.put("server_time", s.dateTime().toString());
            cfg.put("support", support);
            return StubBackend.ok("OK", cfg);
        });
        b.publicRoute("app_update.php", call -> {
            int current = call.appVersionCode;
            Map<String, Object> upd = new LinkedHashMap<>();
            boolean newer = s.latestVersionCode > current;
            upd.put("latest_version_code", s.latestVersionCode);
            upd.put("latest_version_name", s.latestVersionName);
            upd.put("force_update", newer && s.forceUpdate);
            upd.put("apk_url", newer ? b.baseUrl() + s.data.getAsJsonObject("app").get("apk_url").getAsString().replaceFirst("^/+", "") : null);
            return StubBackend.ok(newer ? "Update available" : "App is up to date", upd);
        });
    }

    static int parseInt(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
