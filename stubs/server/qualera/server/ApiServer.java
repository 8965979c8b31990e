/*
 * Stands in for the app's own API server (no address of it is in the tree). unnamed/ApiClient posts
 * JSON {"action": name, ...params} to baseUrl + name and reads {status, message, data, uname?};
 * this server does the work on data it keeps in memory and in target/stub-server/store.json, and
 * serves the files it hands out by URL (leaderboards, challenge scoreboards, tutor images) and a
 * checkout page that takes no payment. It listens on 127.0.0.1 only. Licence and payment calls
 * are always refused and no reply carries "prcv" or "pif". The tutor's language model is not
 * rebuilt: chat_completion is answered by a plain stand-in (see chatCompletion).
 * The sync reply also carries the live-chat stand-in's credentials (LiveChatServer.CREDENTIALS).
 */
package qualera.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    public static final int DEFAULT_PORT = 8765;
    /** Tokens a new tutor account starts with. */
    public static final long FREE_TOKENS = 20000;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static ExecutorService executor;
    private static File dir;
    private static Store store;

    /** Everything the server keeps; saved as JSON after each change. */
    static final class Store {
        /** Synced users by key (device key, else hash, else username). */
        Map<String, Map<String, Object>> users = new LinkedHashMap<>();
        /** Key of the user who synced last: the calls other than sync carry no user of their own. */
        String currentUser = "";
        /** Best score per user, keyed "tag|subject". */
        Map<String, Map<String, Map<String, Object>>> scores = new LinkedHashMap<>();
        /** Challenge entries per round, per user key. */
        Map<String, Map<String, Map<String, Object>>> rounds = new LinkedHashMap<>();
        List<Map<String, Object>> feedback = new ArrayList<>();
        List<Map<String, Object>> forms = new ArrayList<>();
        /** Tutor accounts by auth key. */
        Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
        /** Token checkouts by id; none is ever paid. */
        Map<String, Map<String, Object>> checkouts = new LinkedHashMap<>();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("qualera.api.port", DEFAULT_PORT);
        int chatPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("qualera.chat.port", port + 1);
        start(port);
        LiveChatServer.start(chatPort);
        System.out.println("API server on http://127.0.0.1:" + port + "/ ; live chat on http://127.0.0.1:" + chatPort + "/");
    }

    /** Starts the API server on 127.0.0.1:port, keeping its data under qualera.server.dir (default target/stub-server). */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        dir = new File(System.getProperty("qualera.server.dir", "target/stub-server"));
        new File(dir, "files").mkdirs();
        File saved = new File(dir, "store.json");
        store = saved.isFile() ? GSON.fromJson(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8), Store.class) : new Store();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The port the server is bound to, or -1 when stopped. */
    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/") && "GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            // Lecture materials the classroom downloads (lecture/material/<name>.lem), kept under files/.
            if (path.startsWith("/lecture/material/") && "GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, path.substring(1));
                return;
            }
            if (path.startsWith("/checkout/")) {
                checkoutPage(exchange, path.substring("/checkout/".length()));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain; charset=utf-8", "Only POST is served here.".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, Object> params = GSON.fromJson(body, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            if (params == null) {
                params = new LinkedHashMap<>();
            }
            // The action is the path after the base URL; notify/<formKey> keeps its slash.
            String action = path.length() > 1 ? path.substring(1) : str(params.get("action"));
            Map<String, Object> reply;
            synchronized (ApiServer.class) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                reply = act(action, params, "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/");
                save();
            }
            send(exchange, reply == null ? 404 : 200, "application/json; charset=utf-8",
                    GSON.toJson(reply == null ? reply(false, "Unknown action: " + action, null) : reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json; charset=utf-8",
                    GSON.toJson(reply(false, "The request could not be read: " + e.getMessage(), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs one action; null when the action is unknown. base is this server's URL as the client reached it. */
    static Map<String, Object> act(String action, Map<String, Object> p, String base) throws IOException {
        if (action.startsWith("notify/")) {
            return notifyForm(action.substring("notify/".length()), p);
        }
        switch (action) {
            case "sync": return sync(p);
            case "leaderboard": return leaderboard(p, base);
            case "challenge_start": return challengeStart(p);
            case "challenge_submit": return challengeSubmit(p);
            case "challenge_scoreboard": return challengeScoreboard(p, base);
            case "feedback": return feedback(p);
            case "chat_media": return chatMedia(p, base);
            case "chat_completion": return chatCompletion(p);
            case "create": return createAccount(p);
            case "verify_email": return verifyEmail(p);
            case "reset": return resetAccount(p);
            case "refresh": return refreshTokens(p);
            case "buy_tokens": return buyTokens(p, base);
            case "pin_activation":
                return reply(false, "PIN activation is not available. Your product was not activated.", null);
            case "pay_online":
                return reply(false, "Online payment is not available. No payment was taken.", null);
            case "acknowledge_inapp_purchase":
                return reply(false, "This purchase could not be verified. Nothing was credited.", null);
            default: return null;
        }
    }

    // ---- users and scores ----

    private static Map<String, Object> sync(Map<String, Object> p) {
        String key = firstNonBlank(str(p.get("device_key")), str(p.get("hash")), str(p.get("username")), "anonymous");
        Map<String, Object> user = store.users.get(key);
        if (user == null) {
            user = new LinkedHashMap<>();
            store.users.put(key, user);
        }
        for (String field : new String[]{"hash", "name", "email", "phone", "country", "state", "school", "regno",
                "subject_combo", "device_key", "product_name", "product_short_name", "product_version", "author_id",
                "token", "package", "platform"}) {
            if (p.containsKey(field)) {
                user.put(field, str(p.get(field)));
            }
        }
        // A username the app already holds is kept; otherwise the server makes one (sent back as uname).
        String username = str(p.get("username"));
        if (username.length() <= 1 || isTaken(username, key)) {
            username = str(user.get("username"));
            if (username.length() <= 1) {
                username = newUsername(str(p.get("name")));
            }
        }
        user.put("username", username);
        user.put("last_sync", System.currentTimeMillis());
        store.currentUser = key;

        List<Object> scores = new ArrayList<>();
        if (p.get("scores") instanceof List) {
            scores.addAll((List<?>) p.get("scores"));
        }
        if (p.get("performance") instanceof Map && ((Map<?, ?>) p.get("performance")).get("score") instanceof List) {
            scores.addAll((List<?>) ((Map<?, ?>) p.get("performance")).get("score"));
        }
        Map<String, Map<String, Object>> best = store.scores.computeIfAbsent(key, k -> new LinkedHashMap<>());
        for (Object o : scores) {
            if (!(o instanceof Map)) {
                continue;
            }
            Map<?, ?> s = (Map<?, ?>) o;
            String slot = str(s.get("tag")) + "|" + str(s.get("subject"));
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("tag", str(s.get("tag")));
            entry.put("subject", str(s.get("subject")));
            entry.put("score", num(s.get("score")));
            entry.put("time", num(s.get("time")));
            entry.put("percent", num(s.get("percent")));
            if (s.containsKey("aggregate")) {
                entry.put("aggregate", num(s.get("aggregate")));
            }
            Map<String, Object> old = best.get(slot);
            if (old == null || num(entry.get("score")) > num(old.get("score"))
                    || (num(entry.get("score")) == num(old.get("score")) && num(entry.get("time")) < num(old.get("time")))) {
                best.put(slot, entry);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("username", username);
        data.put("scores", best.size());
        Map<String, Object> reply = reply(true, "Your data has been synchronised.", data);
        reply.put("uname", username);
        reply.putAll(LiveChatServer.CREDENTIALS);
        return reply;
    }

    private static boolean isTaken(String username, String ownKey) {
        for (Map.Entry<String, Map<String, Object>> e : store.users.entrySet()) {
            if (!e.getKey().equals(ownKey) && username.equalsIgnoreCase(str(e.getValue().get("username")))) {
                return true;
            }
        }
        return false;
    }

    /** The first word of the name, letters and digits only, plus four digits, unused by any other user. */
    private static String newUsername(String name) {
        String stem = name.trim().split("\\s+")[0].replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
        if (stem.length() < 2) {
            stem = "user";
        }
        String username;
        do {
            username = stem + (1000 + RANDOM.nextInt(9000));
        } while (isTaken(username, ""));
        return username;
    }

    /** The user a call is made for: the one named in the params, else the one who synced last. */
    private static Map<String, Object> currentUser(Map<String, Object> p) {
        String key = firstNonBlank(str(p.get("device_key")), str(p.get("hash")), "");
        if (key.length() > 0 && store.users.containsKey(key)) {
            store.currentUser = key;
        }
        return store.users.get(store.currentUser);
    }

    private static Map<String, Object> leaderboard(Map<String, Object> p, String base) throws IOException {
        String tag = str(p.get("tag"));
        String subject = str(p.get("subject"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Map<String, Object>>> e : store.scores.entrySet()) {
            Map<String, Object> score = e.getValue().get(tag + "|" + subject);
            Map<String, Object> user = store.users.get(e.getKey());
            if (score == null || user == null) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("username", str(user.get("username")));
            row.put("name", str(user.get("name")));
            row.put("state", str(user.get("state")));
            row.put("country", str(user.get("country")));
            row.put("score", score.get("score"));
            row.put("time", score.get("time"));
            row.put("platform", str(user.get("platform")));
            row.put("school", str(user.get("school")));
            row.put("percent", score.get("percent"));
            if (score.containsKey("aggregate")) {
                row.put("aggregate", score.get("aggregate"));
            }
            rows.add(row);
        }
        // Best first: higher score, then less time.
        rows.sort(Comparator.comparingDouble((Map<String, Object> r) -> -num(r.get("score"))).thenComparingDouble(r -> num(r.get("time"))));
        String name = "leaderboard/" + LiveChatServer.sha256Hex(tag + "|" + subject).substring(0, 16) + ".json";
        writeFile(name, GSON.toJson(rows));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", base + "files/" + name);
        data.put("count", rows.size());
        return reply(true, "Leaderboard for " + subject + " in " + tag + ".", data);
    }

    // ---- challenge rounds ----

    private static Map<String, Object> challengeStart(Map<String, Object> p) {
        Map<String, Object> user = currentUser(p);
        if (user == null || str(user.get("username")).length() <= 1) {
            return reply(false, "Please synchronise your profile to get a username before you compete.", null);
        }
        String round = intText(p.get("round"));
        Map<String, Object> entry = store.rounds.computeIfAbsent(round, k -> new LinkedHashMap<>())
                .computeIfAbsent(store.currentUser, k -> new LinkedHashMap<>());
        if (entry.containsKey("submit_date")) {
            return reply(false, "You have already submitted your result for round " + round + ".", null);
        }
        entry.put("subjects", p.get("subjects"));
        entry.putIfAbsent("start_date", System.currentTimeMillis());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("round", Long.parseLong(round));
        data.put("subjects", p.get("subjects"));
        data.put("start_date", entry.get("start_date"));
        return reply(true, "Round " + round + " has started. Good luck!", data);
    }

    private static Map<String, Object> challengeSubmit(Map<String, Object> p) {
        Map<String, Object> user = currentUser(p);
        if (user == null) {
            return reply(false, "Please synchronise your profile before you submit.", null);
        }
        String round = intText(p.get("round"));
        Map<String, Object> entry = store.rounds.computeIfAbsent(round, k -> new LinkedHashMap<>())
                .computeIfAbsent(store.currentUser, k -> new LinkedHashMap<>());
        // A repeated submit (the app retries until it is told the result is posted) keeps the first.
        if (!entry.containsKey("submit_date")) {
            entry.put("total_score", num(p.get("total_score")));
            entry.put("total_time", num(p.get("total_time")));
            entry.put("results", p.get("results"));
            entry.put("submit_date", System.currentTimeMillis());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("round", Long.parseLong(round));
        data.put("total_score", entry.get("total_score"));
        data.put("total_time", entry.get("total_time"));
        return reply(true, "Your result for round " + round + " has been submitted.", data);
    }

    /** Writes the round's submitted results as the JSON list DataSyncTask kind 0 reads, and answers with its URL. */
    private static Map<String, Object> challengeScoreboard(Map<String, Object> p, String base) throws IOException {
        String round = intText(p.get("round"));
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Map<String, Object>> entries = store.rounds.get(round);
        if (entries != null) {
            for (Map.Entry<String, Map<String, Object>> e : entries.entrySet()) {
                Map<String, Object> entry = e.getValue();
                Map<String, Object> user = store.users.get(e.getKey());
                if (!entry.containsKey("submit_date") || user == null) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("round", Integer.parseInt(round));
                row.put("name", str(user.get("name")));
                row.put("username", str(user.get("username")));
                row.put("platform", str(user.get("platform")));
                row.put("country", str(user.get("country")));
                row.put("state", str(user.get("state")));
                row.put("school", str(user.get("school")));
                // The app keeps results as JSON text and parses it again (ChallengeResultTable.getResultMap).
                row.put("results", GSON.toJson(entry.get("results")));
                row.put("total_score", entry.get("total_score"));
                row.put("total_time", entry.get("total_time"));
                rows.add(row);
            }
        }
        String name = "scoreboard/round-" + round + ".json";
        writeFile(name, GSON.toJson(rows));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", base + "files/" + name);
        data.put("count", rows.size());
        return reply(true, "Scoreboard for round " + round + ".", data);
    }

    // ---- posts ----

    private static Map<String, Object> feedback(Map<String, Object> p) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("feedback_data", p.get("feedback_data"));
        post.put("user", store.currentUser);
        post.put("date", System.currentTimeMillis());
        store.feedback.add(post);
        return reply(true, "Thank you. Your report has been received.", new LinkedHashMap<>());
    }

    private static Map<String, Object> notifyForm(String formKey, Map<String, Object> p) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("form_key", formKey);
        post.put("form", p.get("form"));
        post.put("user", store.currentUser);
        post.put("date", System.currentTimeMillis());
        store.forms.add(post);
        return reply(true, "Thank you. Your response has been received.", new LinkedHashMap<>());
    }

    // ---- AI tutor ----

    private static Map<String, Object> chatMedia(Map<String, Object> p, String base) throws IOException {
        Map<String, Object> account = store.accounts.get(str(p.get("auth_key")));
        if (account == null) {
            return reply(false, "Your AI tutor account is not set up. Please verify your email address in the tutor settings.", null);
        }
        String extension = str(p.get("extension"));
        if (!extension.matches("\\.[A-Za-z0-9]{1,5}")) {
            return reply(false, "Unsupported file type.", null);
        }
        byte[] media;
        try {
            media = Base64.getMimeDecoder().decode(str(p.get("media")));
        } catch (IllegalArgumentException e) {
            return reply(false, "The file could not be read.", null);
        }
        if (media.length == 0) {
            return reply(false, "The file is empty.", null);
        }
        String filename = UUID.randomUUID().toString().replace("-", "") + extension.toLowerCase(Locale.ROOT);
        File file = new File(new File(dir, "files"), "chat_media/" + filename);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), media);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("filename", filename);
        data.put("url", base + "files/chat_media/" + filename);
        data.put("size", media.length);
        return reply(true, "File uploaded.", data);
    }

    /**
     * A stand-in for the tutor's language model, which is not rebuilt here: the reply is made from
     * the request alone (the last message it carries), and the tokens it counts are taken from the
     * account. The answer is the assistant message {role, content} in data, with the balances. A
     * last user message that is one of the request's tools' names followed by its JSON arguments is
     * answered with a call of that tool (tool_calls), and a tool's reply with text made from it.
     */
    private static Map<String, Object> chatCompletion(Map<String, Object> p) {
        Map<String, Object> account = store.accounts.get(str(p.get("auth_key")));
        if (account == null) {
            return reply(false, "Your AI tutor account is not set up. Please verify your email address in the tutor settings.", null);
        }
        Map<?, ?> chat = p.get("chat_data") instanceof Map ? (Map<?, ?>) p.get("chat_data") : new LinkedHashMap<>();
        List<?> messages = chat.get("messages") instanceof List ? (List<?>) chat.get("messages") : new ArrayList<>();
        String role = "";
        String last = "";
        boolean image = false;
        int size = 0;
        for (Object o : messages) {
            if (!(o instanceof Map)) {
                continue;
            }
            String content = str(((Map<?, ?>) o).get("content"));
            size += content.length();
            String r = str(((Map<?, ?>) o).get("role"));
            if ("system".equalsIgnoreCase(r)) {
                continue;
            }
            if (content.startsWith("media://image/")) {
                image = true;
                continue;
            }
            role = r;
            last = content;
        }
        String content;
        if (last.trim().isEmpty()) {
            content = "Hello! What would you like to study today?";
        } else if ("tool".equalsIgnoreCase(role)) {
            content = "Here is what I found: " + shorten(last, 600);
        } else {
            content = "You asked: \"" + shorten(last.trim(), 300) + "\"" + (image ? " about the image you sent" : "")
                    + ". This is the offline tutor stand-in, which repeats your question instead of answering it.";
        }
        Map<String, Object> call = "user".equalsIgnoreCase(role) ? toolCall(chat.get("tools"), last.trim()) : null;
        if (call != null) {
            content = "";
        }
        long used = Math.max(1, (size + content.length()) / 4);
        long free = (long) num(account.get("free_token"));
        long paid = (long) num(account.get("paid_token"));
        if (free + paid < used) {
            return reply(false, "You do not have enough tokens left. Please buy more tokens in the tutor settings.", null);
        }
        long fromFree = Math.min(free, used);
        account.put("free_token", free - fromFree);
        account.put("paid_token", paid - (used - fromFree));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("role", "assistant");
        data.put("content", content);
        if (call != null) {
            data.put("tool_calls", List.of(call));
        }
        data.put("model", str(p.get("model")));
        data.put("provider", str(p.get("provider")));
        data.put("tokens_used", used);
        data.put("free_token", account.get("free_token"));
        data.put("paid_token", account.get("paid_token"));
        return reply(true, "", data);
    }

    /** The call of the tool named at the start of message with the JSON object after the name, or null. */
    private static Map<String, Object> toolCall(Object tools, String message) {
        int brace = message.indexOf('{');
        if (brace < 1 || !(tools instanceof List)) {
            return null;
        }
        String name = message.substring(0, brace).trim();
        String arguments = message.substring(brace);
        try {
            GSON.fromJson(arguments, LinkedHashMap.class);
        } catch (RuntimeException e) {
            return null;
        }
        for (Object tool : (List<?>) tools) {
            Object function = tool instanceof Map ? ((Map<?, ?>) tool).get("function") : null;
            if (function instanceof Map && name.equals(str(((Map<?, ?>) function).get("name")))) {
                Map<String, Object> named = new LinkedHashMap<>();
                named.put("name", name);
                named.put("arguments", arguments);
                Map<String, Object> call = new LinkedHashMap<>();
                call.put("id", "call_" + randomHex(8));
                call.put("type", "function");
                call.put("function", named);
                return call;
            }
        }
        return null;
    }

    private static Map<String, Object> newAccount(String email) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("email", email);
        account.put("auth_key", randomHex(16));
        account.put("free_token", FREE_TOKENS);
        account.put("paid_token", 0L);
        account.put("verify_code", "");
        store.accounts.put(str(account.get("auth_key")), account);
        return account;
    }

    private static Map<String, Object> balances(Map<String, Object> account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("auth_key", account.get("auth_key"));
        data.put("email", account.get("email"));
        data.put("free_token", account.get("free_token"));
        data.put("paid_token", account.get("paid_token"));
        return data;
    }

    private static Map<String, Object> createAccount(Map<String, Object> p) {
        return reply(true, "Your AI tutor account has been created.", balances(newAccount(str(p.get("email")).trim())));
    }

    /** Finds the account by auth key, else by email, else opens one; makes a code and "mails" it (to the server log). */
    private static Map<String, Object> verifyEmail(Map<String, Object> p) {
        String email = str(p.get("email")).trim();
        if (!email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) {
            return reply(false, "Please provide a valid email address.", null);
        }
        Map<String, Object> account = store.accounts.get(str(p.get("auth_key")));
        if (account == null) {
            account = findByEmail(email);
        }
        if (account == null) {
            account = newAccount(email);
        }
        account.put("email", email);
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        account.put("verify_code", code);
        System.out.println("[api] verification code for " + email + ": " + code);
        Map<String, Object> data = balances(account);
        data.put("verify_code", code);
        return reply(true, "A verification code has been sent to " + email + ".", data);
    }

    /** Issues a new auth key for the account (the old one stops working); balances stay. */
    private static Map<String, Object> resetAccount(Map<String, Object> p) {
        Map<String, Object> account = store.accounts.remove(str(p.get("auth_key")));
        if (account == null) {
            account = findByEmail(str(p.get("email")).trim());
            if (account != null) {
                store.accounts.remove(str(account.get("auth_key")));
            }
        }
        if (account == null) {
            return reply(false, "No AI tutor account was found. Please verify your email address first.", null);
        }
        account.put("auth_key", randomHex(16));
        store.accounts.put(str(account.get("auth_key")), account);
        return reply(true, "Your AI tutor account has been reset.", balances(account));
    }

    private static Map<String, Object> refreshTokens(Map<String, Object> p) {
        Map<String, Object> account = store.accounts.get(str(p.get("auth_key")));
        if (account == null) {
            return reply(false, "No AI tutor account was found. Please verify your email address first.", null);
        }
        return reply(true, "Free tokens: " + (long) num(account.get("free_token")) + ", paid tokens: "
                + (long) num(account.get("paid_token")) + ".", balances(account));
    }

    /** Answers with a checkout page on this server; it takes no payment and credits nothing. */
    private static Map<String, Object> buyTokens(Map<String, Object> p, String base) {
        Map<String, Object> account = store.accounts.get(str(p.get("auth_key")));
        if (account == null) {
            return reply(false, "No AI tutor account was found. Please verify your email address first.", null);
        }
        long quantity = (long) num(p.get("quantity"));
        if (quantity <= 0) {
            return reply(false, "Please provide the number of tokens to buy.", null);
        }
        String id = randomHex(8);
        Map<String, Object> checkout = new LinkedHashMap<>();
        checkout.put("auth_key", account.get("auth_key"));
        checkout.put("quantity", quantity);
        checkout.put("email", str(p.get("email")));
        checkout.put("country", str(p.get("country")));
        checkout.put("paid", false);
        store.checkouts.put(id, checkout);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", base + "checkout/" + id);
        data.put("quantity", quantity);
        return reply(true, "Proceed to the checkout page to buy " + quantity + " tokens.", data);
    }

    private static Map<String, Object> findByEmail(String email) {
        for (Map<String, Object> account : store.accounts.values()) {
            if (email.length() > 0 && email.equalsIgnoreCase(str(account.get("email")))) {
                return account;
            }
        }
        return null;
    }

    private static void checkoutPage(HttpExchange exchange, String id) throws IOException {
        Map<String, Object> checkout;
        synchronized (ApiServer.class) {
            checkout = store.checkouts.get(id);
        }
        String text = checkout == null ? "<p>This checkout does not exist.</p>"
                : "<p>Checkout for " + (long) num(checkout.get("quantity")) + " tokens.</p>"
                + "<p>Payment is not available on this server: no payment was taken and no tokens were credited.</p>";
        send(exchange, checkout == null ? 404 : 200, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><title>Checkout</title></head><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- plumbing ----

    static Map<String, Object> reply(boolean status, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("message", message);
        reply.put("data", data == null ? new LinkedHashMap<>() : data);
        return reply;
    }

    private static void writeFile(String name, String text) throws IOException {
        File file = new File(new File(dir, "files"), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void serveFile(HttpExchange exchange, String name) throws IOException {
        File root = new File(dir, "files").getCanonicalFile();
        File file = new File(root, name).getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void save() throws IOException {
        Files.write(new File(dir, "store.json").toPath(), GSON.toJson(store).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    static String str(Object value) {
        return value == null ? "" : value instanceof Double && (Double) value == Math.rint((Double) value)
                ? String.valueOf(((Double) value).longValue()) : value.toString();
    }

    private static double num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(str(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String intText(Object value) {
        return String.valueOf((long) num(value));
    }

    private static String firstNonBlank(String... values) {
        for (String value : values) {
            if (value != null && value.trim().length() > 0) {
                return value.trim();
            }
        }
        return "";
    }

    private static String shorten(String text, int max) {
        return text.length() <= max ? text : text.substring(0, max) + "…";
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xFF));
        }
        return sb.toString();
    }
}
