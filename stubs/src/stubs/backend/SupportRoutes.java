// Stand-in backend: the support chat. A user opens a chat (one open chat per user), sends messages and polls
// for the messages after the last id seen (their own included). An agent's reply comes in through agentReply,
// or over HTTP through support_console.php?action=reply (chat_id, text), as a support console would post it.
package stubs.backend;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SupportRoutes {

    static final class Chat {
        final int id;
        final int userId;
        final List<Map<String, Object>> messages = new ArrayList<>();

        Chat(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final String AGENT = "Priya (Support)";

    private final State state;
    private final Map<Integer, Chat> chats = new LinkedHashMap<>();
    private int nextMessageId = 1;

    private SupportRoutes(State state) {
        this.state = state;
    }

    static SupportRoutes register(StubBackend b) {
        SupportRoutes s = new SupportRoutes(b.state);
        s.routes(b);
        return s;
    }

    /** Posts an agent's reply into a chat; false when there is no such chat. */
    public boolean agentReply(int chatId, String text) {
        synchronized (state) {
            Chat chat = chats.get(chatId);
            if (chat == null || text == null || text.isBlank()) return false;
            add(chat, "agent", text.trim());
            return true;
        }
    }

    /** The open chat of a user (by mobile), or 0. */
    public int chatIdOf(String mobile) {
        synchronized (state) {
            State.User u = state.user(mobile);
            if (u == null) return 0;
            for (Chat c : chats.values()) {
                if (c.userId == u.id) return c.id;
            }
            return 0;
        }
    }

    private void add(Chat chat, String sender, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextMessageId++);
        m.put("text", text);
        m.put("sender", sender);
        m.put("created_at", state.time().format(TIME));
        chat.messages.add(m);
    }

    private Chat chatOf(State.User u, int chatId) {
        Chat chat = chats.get(chatId);
        return chat != null && chat.userId == u.id ? chat : null;
    }

    private void routes(StubBackend b) {
        b.userRoute("support.php?action=start", call -> {
            Chat chat = null;
            for (Chat c : chats.values()) {
                if (c.userId == call.user.id) chat = c;
            }
            if (chat == null) {
                chat = new Chat(chats.size() + 1, call.user.id);
                chats.put(chat.id, chat);
                add(chat, "agent", "Hello " + call.user.name + ", how can we help you?");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("chat_id", chat.id);
            data.put("status", "open");
            data.put("agent_name", AGENT);
            return StubBackend.ok("Chat started", data);
        });
        b.userRoute("support.php?action=send", call -> {
            Chat chat = chatOf(call.user, ConfigRoutes.parseInt(call.get("chat_id")));
            if (chat == null) return StubBackend.fail("Chat not found");
            String text = call.get("text");
            if (text.isEmpty()) return StubBackend.fail("Message is empty");
            add(chat, "user", text);
            return StubBackend.ok("Sent", null);
        });
        b.userRoute("support.php?action=poll", call -> {
            Chat chat = chatOf(call.user, ConfigRoutes.parseInt(call.get("chat_id")));
            if (chat == null) return StubBackend.fail("Chat not found");
            int lastId = ConfigRoutes.parseInt(call.get("last_id"));
            List<Map<String, Object>> newer = new ArrayList<>();
            for (Map<String, Object> m : chat.messages) {
                if ((Integer) m.get("id") > lastId) newer.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("agent_name", AGENT);
            data.put("messages", newer);
            return StubBackend.ok("OK", data);
        });
        b.publicRoute("support_console.php?action=reply", call -> {
            Chat chat = chats.get(ConfigRoutes.parseInt(call.get("chat_id")));
            if (chat == null || call.get("text").isEmpty()) return StubBackend.fail("Chat not found");
            add(chat, "agent", call.get("text"));
            return StubBackend.ok("Sent", null);
        });
    }
}
