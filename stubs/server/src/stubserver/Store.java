/*
 * Keeps the sample catalogue read from the data files and, only in memory, the accounts, tokens
 * and authorization codes. Nothing is written back, so each new Store, and so each start, begins
 * again from the files. Unlike a real sign-in service, nothing here has a time limit: an access
 * token stays valid until its account is deleted, even after a refresh has issued new ones.
 */
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The sample catalogue (read from data/*.json) and the in-memory state of accounts and tokens. */
@SuppressWarnings("unchecked")
final class Store {
    static final class Account {
        long id;
        String email, password, firstName, lastName, retention = "OneMonth";
        List<Object> accessLevels = new ArrayList<>(), subscriptions = new ArrayList<>();
        final Set<Integer> newsletters = new LinkedHashSet<>();
        final LinkedHashMap<Integer, Instant> saved = new LinkedHashMap<>(), read = new LinkedHashMap<>();
    }

    final Map<String, Object> config;
    final List<Map<String, Object>> categories, podcasts, ads, publications;
    /** Articles and podcast episodes by id, in catalogue order; episodes carry "podcastId". */
    final Map<Integer, Map<String, Object>> articles = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    /** Authorization codes of the sign-in stand-in: code -> {account, redirectUri, challenge, method}. */
    final Map<String, Object[]> authCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextAccountId = 1000;

    Store() throws IOException {
        config = (Map<String, Object>) read("config.json");
        Map<String, Object> a = (Map<String, Object>) read("articles.json");
        categories = list(a.get("categories"));
        podcasts = list(a.get("podcasts"));
        for (Map<String, Object> art : Store.<Map<String, Object>>list(a.get("articles"))) articles.put(num(art.get("articleId")), art);
        for (Map<String, Object> p : podcasts) {
            for (Map<String, Object> ep : Store.<Map<String, Object>>list(p.get("episodes"))) {
                ep.put("podcastId", p.get("id"));
                ep.put("category", 4L);
                articles.put(num(ep.get("articleId")), ep);
            }
        }
        ads = list(((Map<String, Object>) read("ads.json")).get("advertisements"));
        publications = list(((Map<String, Object>) read("editions.json")).get("publications"));
        Instant now = Instant.now();
        for (Map<String, Object> m : Store.<Map<String, Object>>list(((Map<String, Object>) read("accounts.json")).get("accounts"))) {
            Account acc = new Account();
            acc.id = num(m.get("id"));
            acc.email = (String) m.get("email");
            acc.password = (String) m.get("password");
            acc.firstName = (String) m.get("firstName");
            acc.lastName = (String) m.get("lastName");
            acc.accessLevels = list(m.get("accessLevels"));
            acc.subscriptions = list(m.get("subscriptions"));
            for (Object n : list(m.get("newsletters"))) acc.newsletters.add(num(n));
            int k = 0;
            // Sample entries are given times one hour apart going back from start-up, saved ones
            // first: with two saved and one read, the read entry is three hours old.
            for (Object s : list(m.get("saved"))) acc.saved.put(num(s), now.minus(++k, ChronoUnit.HOURS));
            for (Object s : list(m.get("read"))) acc.read.put(num(s), now.minus(++k, ChronoUnit.HOURS));
            accounts.put(acc.email.toLowerCase(), acc);
        }
    }

    static <T> List<T> list(Object o) {
        return o == null ? new ArrayList<>() : (List<T>) o;
    }

    static int num(Object o) {
        return o == null ? 0 : ((Number) o).intValue();
    }

    /** Data files: -Dstubserver.data, then the classpath (stubserver/data/), then stubs/server/data near the working dir or the classes. */
    private static Object read(String name) throws IOException {
        String dir = System.getProperty("stubserver.data");
        if (dir != null) return parse(Files.readString(Paths.get(dir, name)));
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/data/" + name)) {
            if (in != null) return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        List<Path> roots = new ArrayList<>();
        roots.add(Paths.get("").toAbsolutePath());
        try {
            roots.add(Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
            // no code source: rely on the working directory
        }
        for (Path root : roots) {
            for (Path p = root; p != null; p = p.getParent()) {
                for (Path c : List.of(p.resolve("stubs/server/data"), p.resolve("data"))) {
                    if (Files.isRegularFile(c.resolve("accounts.json"))) return parse(Files.readString(c.resolve(name)));
                }
            }
        }
        throw new IOException("Stub server data file not found: " + name + " (set -Dstubserver.data=<dir>)");
    }

    private static Object parse(String text) {
        return Json.parse(text);
    }

    String token(String prefix) {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return prefix + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    synchronized Account byEmail(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase());
    }

    synchronized Account byAccessToken(String token) {
        return token == null ? null : accessTokens.get(token);
    }

    /** Returns {accessToken, refreshToken} for a fresh session of the account. */
    synchronized String[] issueTokens(Account acc) {
        String at = token("at-"), rt = token("rt-");
        accessTokens.put(at, acc);
        refreshTokens.put(rt, acc);
        return new String[] {at, rt};
    }

    /** Refresh-token grant: the old refresh token is used up; null when it is unknown. */
    synchronized String[] refresh(String refreshToken, String subscriber) {
        Account acc = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (acc == null || (subscriber != null && !subscriber.isEmpty() && !subscriber.equals(String.valueOf(acc.id)))) return null;
        refreshTokens.remove(refreshToken);
        return issueTokens(acc);
    }

    synchronized Account create(String email, String password) {
        if (byEmail(email) != null) return null;
        Account acc = new Account();
        acc.id = ++nextAccountId;
        acc.email = email.trim();
        acc.password = password;
        acc.accessLevels.add("Registered");
        accounts.put(acc.email.toLowerCase(), acc);
        return acc;
    }

    synchronized void delete(Account acc) {
        accounts.values().remove(acc);
        accessTokens.values().removeIf(a -> a == acc);
        refreshTokens.values().removeIf(a -> a == acc);
    }
}
