// Stand-in backend: sign-in (OTP, MPIN login, register, forgot/reset MPIN), the signed-in user's profile,
// push choices and MPIN change, the payout UPI id and bank account. OTPs are 4 digits and are printed to the
// log, where the real server would send an SMS; a test reads them with lastOtp(mobile).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class AuthRoutes {

    /** The extra details a user keeps here: contact email, push choices, payout UPI id and bank account. */
    static final class Extras {
        String email;
        boolean pushResults = true;
        boolean pushOffers = true;
        String upiId;
        Map<String, Object> bank;
    }

    private final State state;
    private final SecureRandom random = new SecureRandom();
    /** Pending OTPs by "type:mobile" (type login, register or forgot). */
    private final Map<String, String> otps = new LinkedHashMap<>();
    /** OTPs already verified for registration, by mobile. */
    private final Map<String, String> verifiedRegister = new LinkedHashMap<>();
    private final Map<String, String> lastOtp = new LinkedHashMap<>();
    private final Map<Integer, Extras> extras = new LinkedHashMap<>();

    private AuthRoutes(State state) {
        this.state = state;
    }

    /** The last OTP sent to this mobile (any type), as the log shows it; null when none. */
    public String lastOtp(String mobile) {
        synchronized (state) {
            return lastOtp.get(mobile);
        }
    }

    static AuthRoutes register(StubBackend b) {
        AuthRoutes a = new AuthRoutes(b.state);
        a.routes(b);
        return a;
    }

    Extras extras(State.User u) {
        return extras.computeIfAbsent(u.id, id -> new Extras());
    }

    private static boolean isMobile(String m) {
        return m.matches("\\d{10}");
    }

    private static boolean isMpin(String p) {
        return p.matches("\\d{4,8}");
    }

    private String sendOtp(String type, String mobile) {
        String otp = String.format(Locale.US, "%04d", random.nextInt(10000));
        otps.put(type + ":" + mobile, otp);
        lastOtp.put(mobile, otp);
        System.out.println("[stand-in SMS] " + otp + " is your OTP to " + type + " (mobile " + mobile + ")");
        return otp;
    }

    private static Map<String, Object> userJson(State.User u) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", u.id);
        user.put("name", u.name);
        user.put("mobile", u.mobile);
        user.put("balance", u.balance);
        user.put("formatted_balance", String.format(Locale.US, "%.2f", u.balance));
        return user;
    }

    private Map<String, Object> session(State.User u) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", state.login(u));
        data.put("user", userJson(u));
        return data;
    }

    private void routes(StubBackend b) {
        b.publicRoute("auth.php?action=send_otp", call -> {
            String mobile = call.get("mobile");
            String type = call.get("type").isEmpty() ? "login" : call.get("type");
            if (!isMobile(mobile)) return StubBackend.fail("Enter valid 10-digit mobile");
            State.User u = state.user(mobile);
            if ("login".equals(type) && u == null) return StubBackend.fail("Mobile number not registered");
            if ("register".equals(type) && u != null) return StubBackend.fail("Mobile number already registered");
            sendOtp(type, mobile);
            return StubBackend.ok("OTP sent to +91 " + mobile, null);
        });
        b.publicRoute("auth.php?action=verify_otp", call -> {
            String mobile = call.get("mobile");
            String type = call.get("type").isEmpty() ? "login" : call.get("type");
            String otp = call.get("otp");
            String expected = otps.get(type + ":" + mobile);
            if (expected == null || !expected.equals(otp)) return StubBackend.fail("Invalid OTP");
            otps.remove(type + ":" + mobile);
            if ("register".equals(type)) verifiedRegister.put(mobile, otp);
            return StubBackend.ok("OTP verified", null);
        });
        b.publicRoute("auth.php?action=login", call -> {
            String mobile = call.get("mobile");
            String mpin = call.get("mpin").isEmpty() ? call.get("password") : call.get("mpin");
            State.User u = state.user(mobile);
            if (u == null) return StubBackend.fail("Mobile number not registered");
            if (!u.mpin.equals(mpin)) return StubBackend.fail("Invalid MPIN");
            return StubBackend.ok("Login successful", session(u));
        });
        b.publicRoute("auth.php?action=register", call -> {
            String mobile = call.get("mobile");
            String name = call.get("name");
            String mpin = call.get("mpin");
            if (!isMobile(mobile)) return StubBackend.fail("Enter valid 10-digit mobile");
            if (state.user(mobile) != null) return StubBackend.fail("Mobile number already registered");
            String verified = verifiedRegister.get(mobile);
            if (verified == null || !verified.equals(call.get("otp"))) return StubBackend.fail("Verify your mobile number first");
            if (name.length() < 2) return StubBackend.fail("Enter your full name");
            if (!isMpin(mpin)) return StubBackend.fail("MPIN must be 4 to 8 digits");
            verifiedRegister.remove(mobile);
            State.User u = state.addUser(name, mobile, mpin);
            return StubBackend.ok("Registration successful", session(u));
        });
        b.publicRoute("auth.php?action=check_mobile", call -> {
            String mobile = call.get("mobile");
            if (!isMobile(mobile)) return StubBackend.fail("Enter valid 10-digit mobile");
            return state.user(mobile) == null
                    ? StubBackend.fail("Mobile number not registered")
                    : StubBackend.ok("Account found", null);
        });
        b.publicRoute("auth.php?action=forgot", call -> {
            String mobile = call.get("mobile");
            if (state.user(mobile) == null) return StubBackend.fail("Mobile number not registered");
            sendOtp("forgot", mobile);
            return StubBackend.ok("OTP sent to +91 " + mobile, null);
        });
        b.publicRoute("auth.php?action=reset", call -> {
            String mobile = call.get("mobile");
            State.User u = state.user(mobile);
            if (u == null) return StubBackend.fail("Mobile number not registered");
            String expected = otps.get("forgot:" + mobile);
            if (expected == null || !expected.equals(call.get("otp"))) return StubBackend.fail("Invalid OTP");
            String mpin = call.get("mpin");
            if (!isMpin(mpin)) return StubBackend.fail("MPIN must be 4 to 8 digits");
            otps.remove("forgot:" + mobile);
            u.mpin = mpin;
            return StubBackend.ok("MPIN reset successfully", null);
        });

        b.userRoute("profile.php?action=get", call -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("name", call.user.name);
            p.put("mobile", call.user.mobile);
            p.put("email", extras(call.user).email);
            return StubBackend.ok("OK", p);
        });
        b.userRoute("profile.php?action=update_email", call -> {
            String email = call.get("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return StubBackend.fail("Enter a valid email");
            extras(call.user).email = email;
            return StubBackend.ok("Email updated", null);
        });
        b.userRoute("profile.php?action=change_mpin", call -> {
            String oldMpin = call.get("old_mpin");
            String newMpin = call.get("new_mpin");
            if (!call.user.mpin.equals(oldMpin)) return StubBackend.fail("Current MPIN is incorrect");
            if (!isMpin(newMpin)) return StubBackend.fail("MPIN must be 4 to 8 digits");
            if (!newMpin.equals(call.get("confirm_mpin"))) return StubBackend.fail("New MPIN and confirm do not match");
            call.user.mpin = newMpin;
            return StubBackend.ok("MPIN changed successfully", null);
        });
        b.userRoute("profile.php?action=push_settings", call -> {
            Extras e = extras(call.user);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("results", e.pushResults);
            p.put("offers", e.pushOffers);
            return StubBackend.ok("OK", p);
        });
        b.userRoute("profile.php?action=save_push_settings", call -> {
            Extras e = extras(call.user);
            e.pushResults = "1".equals(call.get("results"));
            e.pushOffers = "1".equals(call.get("offers"));
            return StubBackend.ok("Settings saved", null);
        });

        b.userRoute("account.php?action=upi", call -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("upi_id", extras(call.user).upiId);
            return StubBackend.ok("OK", p);
        });
        b.userRoute("account.php?action=save_upi", call -> {
            String upi = call.get("upi_id");
            if (!upi.matches("[a-z0-9.\\-_]{2,50}@[a-z]{2,32}")) return StubBackend.fail("Invalid UPI ID");
            extras(call.user).upiId = upi;
            return StubBackend.ok("UPI ID saved", null);
        });
        b.userRoute("account.php?action=bank", call -> StubBackend.ok("OK", extras(call.user).bank));
        b.userRoute("account.php?action=ifsc", call -> {
            Map<String, Object> bank = branch(call.get("ifsc"));
            return bank == null ? StubBackend.fail("IFSC code not found") : StubBackend.ok("OK", bank);
        });
        b.userRoute("account.php?action=save_bank", call -> {
            String ifsc = call.get("ifsc").toUpperCase(Locale.US);
            Map<String, Object> bank = branch(ifsc);
            if (bank == null) return StubBackend.fail("IFSC code not found");
            if (call.get("holder_name").length() < 2) return StubBackend.fail("Enter the account holder name");
            if (!call.get("account_no").matches("\\d{9,18}")) return StubBackend.fail("Invalid account number");
            bank.put("holder_name", call.get("holder_name"));
            bank.put("account_no", call.get("account_no"));
            extras(call.user).bank = bank;
            return StubBackend.ok("Bank details saved", null);
        });
    }

    /** A bank branch from the data file's "ifsc" table, or null. */
    private Map<String, Object> branch(String ifsc) {
        JsonObject table = state.data.has("ifsc") ? state.data.getAsJsonObject("ifsc") : new JsonObject();
        JsonElement e = table.get(ifsc.toUpperCase(Locale.US));
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("ifsc", ifsc.toUpperCase(Locale.US));
        bank.put("bank_name", o.get("bank").getAsString());
        bank.put("branch", o.get("branch").getAsString());
        bank.put("state", o.get("state").getAsString());
        bank.put("city", o.get("city").getAsString());
        return bank;
    }
}
