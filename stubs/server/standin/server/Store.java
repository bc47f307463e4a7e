// Part of the stand-in API server (see ApiServer): its state. Seed data (products, ads, tags, app version)
// comes from stubs/server/seed.json; users, sessions, SMS codes and recorded events are made at run time.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {

    public static class User {
        public final int id;
        public final String phone;
        /** SHA-256 of the password, hex; null until one is set. */
        private String passwordHash;

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        public boolean hasPassword() {
            return passwordHash != null;
        }

        public void setPassword(String password) {
            passwordHash = sha256(password);
        }

        public boolean checkPassword(String password) {
            return passwordHash != null && passwordHash.equals(sha256(password));
        }
    }

    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One call of eventTrack/add (id, type) or userActionRecord/add (actionType); userId 0 when logged out. */
    public static class Event {
        public final String kind;
        public final int userId;
        public final Map<String, String> params;

        Event(String kind, int userId, Map<String, String> params) {
            this.kind = kind;
            this.userId = userId;
            this.params = params;
        }
    }

    public final JsonObject seed;
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final List<Event> events = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1);
    private final SecureRandom random = new SecureRandom();

    public Store(JsonObject seed) {
        this.seed = seed;
    }

    /** Reads stubs/server/seed.json from the project directory (the working directory of tests and the start). */
    public static Store fromSeed() {
        Path file = Paths.get("stubs", "server", "seed.json");
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(r).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("seed data missing: " + file.toAbsolutePath(), e);
        }
    }

    public User userByPhone(String phone) {
        for (User u : users.values())
            if (u.phone.equals(phone))
                return u;
        return null;
    }

    public User addUser(String phone) {
        User u = new User(nextUserId.getAndIncrement(), phone);
        users.put(u.id, u);
        return u;
    }

    /** Starts a session for the user and returns its token. */
    public String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.id);
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    public User userOfToken(String token) {
        Integer id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    /** Makes a new 6-digit SMS code for the phone (what the SMS would carry); tests read it back here. */
    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }
}
