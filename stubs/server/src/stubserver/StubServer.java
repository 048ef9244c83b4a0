/*
 * Answers the app's HTTP calls from one Store. handle logs each request in received and wraps it
 * in a Req, and dispatch then tries the routes in order; each route builds JSON, HTML or media
 * from the catalogue and the caller's account. Its answers are sample data, not a real service's:
 * "{base}" in any answer becomes the address the client used, and sign-in tokens never run out.
 * Any exception thrown while handling becomes a JSON body with isSuccessful false.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the servers the news-reader app talks to, for local runs and tests. It replaces the
 * app's own backend API (the Retrofit API in app/data/api under {@code /api/}, AuthApi at the root, the
 * article render URL {@code api/v1/Render/Article/{id}} behind the configuration's
 * articleRenderBaseUrl and the reader event tracker), and gives plain stand-ins for the sign-in
 * service AppAuth calls ({@code oauth/authorize}, {@code oauth/token}, {@code oauth/logout}), the ad
 * server ({@code prebid/display}) and partner ad script ({@code sdk/android.js}), the consent-manager
 * page ({@code delivery/appcmp_v5.php}) and the analytics hit endpoint ({@code piwik.php}).
 * Every answer is computed from the request and the sample catalogue in stubs/server/data; accounts,
 * tokens, saved and read articles live in memory. Paths match case-insensitively, with or without
 * the {@code /api} prefix. Binds 127.0.0.1 only. Start: {@code bash stubs/server/run PORT}, or
 * {@link #start(int)} in-process.
 */
public final class StubServer {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_INSTANT;
    /** Served at GET /. "(user)" routes need "Authorization: Bearer <accessToken from Oauth/Token>". */
    static final String ROUTES = String.join("\n",
            "Reader stub server. App API routes also answer under /api/... ; paths are case-insensitive.",
            "GET  /api/v1/Configuration                       header region: north|south|coast",
            "GET  /api/v1/Pinch/PageByPath?path=/news|/sport|/culture|/region/{r}|/podcast|/podcast/{id}|/podcast/episode?articleId=N",
            "GET  /api/v1/Articles/GetArticle/{type}/{id}     GET .../GetArticlesByLoadMoreToken?token=  GET .../GetSpokenArticleUrl/{type}/{id}",
            "POST /api/v1/Articles/Search                     {keywords, classifications:[{id,string,classificationType}], take, skip}",
            "GET  /api/v1/Render/Article/{id}?articleType=    article HTML; GET /media/img/{name}.png|jpg?w=&h=  GET /media/audio/{name}.wav",
            "POST /Oauth/Token                                {loginId,password} or {grantType:refresh_token,subscriber,refreshToken}",
            "POST /api/v2/oauth/SendResetPasswordInstructions?email=   (any Authorization header)",
            "POST /api/v1/CustomerAccount/CreateAccount {email[,password]}   GET .../GetAccount (user)   POST .../ForgetAccount (user)",
            "GET  /api/v1/Newsletters/ListNewsletters         POST .../Subscribe|Unsubscribe?subscriptionTypeId= (user)",
            "GET  /api/v2/articles-saved?skip&take&includeArticleMetadata (user)   PUT|DELETE /api/v2/articles-saved/{type}/{id} (user)",
            "GET|DELETE /api/v2/articles-read (user)          PUT /api/v2/articles-read/retention-period  body \"OneWeek\" (user)",
            "GET  /api/v2/advertisements?advertisementType=Obituary|JobPosting|DisplayAd&skip&take&from&till&keyword",
            "GET  /api/v2/Publications   GET /api/v2/Editions?start&end&publicationId&category&prefetchImageDimensions",
            "GET  /api/v2/Editions/{id}?includeZippedAssets=true   GET /api/v2/Editions/{id}/package.zip",
            "GET  /api/v1/Interstitials/List   GET /api/v1/notification-banners",
            "Stand-ins: GET|POST /oauth/authorize, POST /oauth/token (form), GET /oauth/logout, POST /prebid/display,",
            "  GET /sdk/android.js, /optoutconsent, /event/mraid, GET /delivery/appcmp_v5.php, /piwik.php, /matomo.php, GET /web/{page}",
            "Newsroom stand-in: POST /stub/articles {headline[,intro,category,region]} publishes an article now (it leads its pages from the next load)",
            "");
    private final Store store;
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private static final Map<HttpServer, StubServer> RUNNING = Collections.synchronizedMap(new WeakHashMap<>());

    private StubServer(Store store) { this.store = store; }

    /** One request as it came in: its method, path and headers (names in lower case, first values). */
    public static final class Received {
        public final String method, path;
        private final Map<String, String> headers = new LinkedHashMap<>();

        Received(HttpExchange ex) {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getPath();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        }

        public String header(String name) { return headers.get(name.toLowerCase(Locale.ROOT)); }

        @Override
        public String toString() { return method + " " + path + " " + headers; }
    }

    /** The requests the server started by {@link #start(int)} has received so far, oldest first. */
    public static List<Received> received(HttpServer server) { return List.copyOf(RUNNING.get(server).received); }

    public static void main(String[] args) throws IOException {
        HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening on http://127.0.0.1:" + s.getAddress().getPort() + "/");
    }

    /** Starts a server with fresh in-memory state; port 0 picks a free port. */
    public static HttpServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        StubServer stub = new StubServer(new Store());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", stub::handle);
        RUNNING.put(server, stub);
        server.start();
        return server;
    }

    // ---------------------------------------------------------------- request plumbing

    static final class HttpError extends RuntimeException {
        final int status;
        private static final long serialVersionUID = 1L;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    static final class Req {
        final HttpExchange ex;
        final String method, route, base, body;
        final Map<String, String> query;
        Matcher m;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            String r = path.toLowerCase(Locale.ROOT);
            route = r.startsWith("/api/") ? r.substring(4) : r;
            query = form(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }

        int qi(String name, int dflt) {
            String v = q(name);
            try {
                return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Query parameter " + name + " must be a number");
            }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String authority() { return base.substring("http://".length()); }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = null;
        received.add(new Received(ex));
        try {
            r = new Req(ex);
            dispatch(r);
        } catch (HttpError e) {
            if (e.status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
            send(ex, e.status, "application/json", Json.write(result(false, e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | ClassCastException e) {
            send(ex, 400, "application/json", Json.write(result(false, "Bad request: " + e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", Json.write(result(false, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** An article's audio lasts as long as its data says (durationSeconds), half a second where it says nothing. */
    private long audioMillis(int articleId) {
        Map<String, Object> a = store.articles.get(articleId);
        Object seconds = a == null ? null : a.get("durationSeconds");
        // durationSeconds 90 gives 90000 ms, that is 720000 bytes of 8 kHz silence; the
        // catalogue's audio is never real sound.
        return seconds == null ? 500 : Store.num(seconds) * 1000L;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** JSON answer; "{base}" in data strings becomes this server's address as the client sees it. */
    private static void json(Req r, int status, Object value) throws IOException {
        send(r.ex, status, "application/json; charset=utf-8", Json.write(value).replace("{base}", r.base).getBytes(StandardCharsets.UTF_8));
    }

    private static void html(Req r, int status, String page) throws IOException {
        send(r.ex, status, "text/html; charset=utf-8", page.replace("{base}", r.base).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> result(boolean ok, String message) {
        return Json.obj("isSuccessful", ok, "message", message);
    }

    private static Map<String, Object> jsonBody(Req r) {
        Object o = r.body.isBlank() ? new LinkedHashMap<>() : Json.parse(r.body);
        if (!(o instanceof Map)) throw new HttpError(400, "Expected a JSON object body");
        @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
        return m;
    }

    /** First non-empty value among the given keys (the app's DTO names, then common aliases). */
    private static String str(Map<String, ?> m, String... keys) {
        for (String k : keys) {
            Object v = m.get(k);
            if (v != null && !String.valueOf(v).isEmpty()) return String.valueOf(v);
        }
        return null;
    }

    private static boolean at(Req r, String method, String regex) {
        if (!method.equals(r.method) && !"ANY".equals(method)) return false;
        r.m = Pattern.compile(regex).matcher(r.route);
        return r.m.matches();
    }

    /**
     * Routes are tried top to bottom, and the first whose method and pattern match wins. Opt-out,
     * MRAID event and analytics hits get 204 No Content and are kept nowhere but the received log.
     */
    private void dispatch(Req r) throws Exception {
        if (at(r, "GET", "/?")) send(r.ex, 200, "text/plain; charset=utf-8", ROUTES.getBytes(StandardCharsets.UTF_8));
        // configuration and pages
        else if (at(r, "GET", "/v1/configuration")) json(r, 200, configuration(r));
        else if (at(r, "GET", "/v1/pinch/pagebypath")) json(r, 200, pageByPath(r));
        // articles
        else if (at(r, "GET", "/v1/articles/getarticle/([^/]+)/(\\d+)")) json(r, 200, getArticle(r, Integer.parseInt(r.m.group(2))));
        else if (at(r, "GET", "/v1/articles/getarticlesbyloadmoretoken")) json(r, 200, loadMore(r));
        else if (at(r, "GET", "/v1/articles/getspokenarticleurl/([^/]+)/(\\d+)")) json(r, 200, spokenUrl(r, Integer.parseInt(r.m.group(2))));
        else if (at(r, "POST", "/v1/articles/search")) json(r, 200, search(r));
        else if (at(r, "GET", "/v1/render/article/(\\d+)")) render(r, Integer.parseInt(r.m.group(1)));
        // accounts and sign-in
        else if (at(r, "POST", "/v1/customeraccount/createaccount")) json(r, 200, createAccount(r));
        else if (at(r, "GET", "/v1/customeraccount/getaccount")) json(r, 200, userDto(user(r)));
        else if (at(r, "POST", "/v1/customeraccount/forgetaccount")) { store.delete(user(r)); json(r, 200, result(true, null)); }
        else if (at(r, "POST", "/oauth/token")) token(r);
        else if (at(r, "POST", "/v2/oauth/sendresetpasswordinstructions")) json(r, 200, resetPassword(r));
        else if (at(r, "ANY", "/oauth/authorize")) authorize(r);
        else if (at(r, "GET", "/oauth/logout")) logout(r);
        // newsletters
        else if (at(r, "GET", "/v1/newsletters/listnewsletters")) json(r, 200, newsletters(r));
        else if (at(r, "POST", "/v1/newsletters/(subscribe|unsubscribe)")) json(r, 200, subscribe(r, r.m.group(1).equals("subscribe")));
        // saved and read articles
        else if (at(r, "GET", "/v2/articles-saved")) json(r, 200, userArticles(r, user(r).saved, "savedDateTime", false));
        else if (at(r, "PUT", "/v2/articles-saved/([^/]+)/(\\d+)")) json(r, 200, save(r, Integer.parseInt(r.m.group(2))));
        else if (at(r, "DELETE", "/v2/articles-saved/([^/]+)/(\\d+)")) json(r, 200, unsave(r, Integer.parseInt(r.m.group(2))));
        else if (at(r, "GET", "/v2/articles-read")) json(r, 200, userArticles(r, user(r).read, "readDateTime", true));
        else if (at(r, "DELETE", "/v2/articles-read")) { Store.Account a = user(r); synchronized (store) { a.read.clear(); } json(r, 200, true); }
        else if (at(r, "PUT", "/v2/articles-read/retention-period")) json(r, 200, retention(r));
        // classified ads, e-paper, banners
        else if (at(r, "GET", "/v2/advertisements")) json(r, 200, advertisements(r));
        else if (at(r, "GET", "/v2/publications")) json(r, 200, Json.obj("publications", store.publications.stream()
                .map(p -> Json.obj("id", p.get("id"), "name", p.get("name"), "category", p.get("category"))).collect(Collectors.toList())));
        else if (at(r, "GET", "/v2/editions")) json(r, 200, editions(r));
        else if (at(r, "GET", "/v2/editions/([^/]+)")) json(r, 200, editionMeta(r, r.m.group(1)));
        else if (at(r, "GET", "/v2/editions/([^/]+)/package\\.zip")) editionZip(r, r.m.group(1));
        else if (at(r, "GET", "/v1/interstitials/list")) json(r, 200, store.config.get("interstitials"));
        else if (at(r, "GET", "/v1/notification-banners")) json(r, 200, banners());
        // media and plain web pages
        else if (at(r, "GET", "/media/img/([\\w.-]+)\\.(png|jpg|jpeg)")) send(r.ex, 200, r.m.group(2).equals("png") ? "image/png" : "image/jpeg",
                Media.image(r.m.group(1), r.qi("w", 640), r.qi("h", 360), r.m.group(2).equals("png") ? "png" : "jpg"));
        else if (at(r, "GET", "/media/audio/(?:episode|spoken)-(\\d+)\\.wav")) send(r.ex, 200, "audio/wav", Media.silentWav(audioMillis(Integer.parseInt(r.m.group(1)))));
        else if (at(r, "GET", "/media/audio/[\\w.-]+\\.wav")) send(r.ex, 200, "audio/wav", Media.silentWav());
        else if (at(r, "GET", "/web/.*")) html(r, 200, "<html><body><h1>" + esc(r.route.substring(r.route.lastIndexOf('/') + 1)) + "</h1><p>Sample web page.</p></body></html>");
        // ad services, consent, analytics stand-ins
        else if (at(r, "POST", "/prebid/display")) json(r, 200, prebid(r));
        else if (at(r, "ANY", "/optoutconsent|/event/mraid")) send(r.ex, 204, null, new byte[0]);
        else if (at(r, "GET", "/sdk/android\\.js")) send(r.ex, 200, "application/javascript", PARTNER_AD_PAGE_SCRIPT.getBytes(StandardCharsets.UTF_8));
        else if (at(r, "GET", "/delivery/appcmp_v5\\.php")) html(r, 200, "<html><body><h1>Privacy choices</h1><p>Sample consent page for app "
                + esc(r.q("cdid")) + ".</p><button onclick=\"location.hash='accept'\">Accept all</button> "
                + "<button onclick=\"location.hash='reject'\">Reject all</button></body></html>");
        else if (at(r, "ANY", "/(piwik|matomo)\\.php")) send(r.ex, 204, null, new byte[0]);
        // newsroom stand-in
        else if (at(r, "POST", "/stub/articles")) json(r, 200, publish(r));
        else throw new HttpError(404, "No route for " + r.method + " " + r.ex.getRequestURI().getPath());
    }

    // ---------------------------------------------------------------- helpers for users and dates

    private Store.Account optionalUser(Req r) {
        String auth = r.header("Authorization");
        // Besides a Bearer header, a query parameter named token is taken as the access token.
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : r.q("token");
        return store.byAccessToken(token);
    }

    private Store.Account user(Req r) {
        Store.Account a = optionalUser(r);
        if (a == null) throw new HttpError(401, "Sign in first: this endpoint needs a user's bearer token");
        return a;
    }

    private static String ago(long hours) {
        // Times are computed from now, not stored, so an article with hoursAgo 3 looks three hours
        // old whenever it is fetched.
        return ISO.format(Instant.now().truncatedTo(ChronoUnit.SECONDS).minus(hours, ChronoUnit.HOURS));
    }

    private static LocalDate day(String s, String name) {
        if (s == null || s.isBlank()) return null;
        try {
            if (s.length() >= 10 && s.charAt(4) == '-') return LocalDate.parse(s.substring(0, 10));
            return LocalDate.parse(s.substring(0, 10), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        } catch (RuntimeException e) {
            throw new HttpError(400, name + " must be a date like 2024-05-31 or 31-05-2024");
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    // ---------------------------------------------------------------- configuration

    @SuppressWarnings("unchecked")
    private Map<String, Object> region(String header) {
        List<Map<String, Object>> regions = Store.list(store.config.get("regions"));
        return regions.stream().filter(x -> String.valueOf(x.get("header")).equalsIgnoreCase(header)).findFirst().orElse(regions.get(0));
    }

    @SuppressWarnings("unchecked")
    private Object configuration(Req r) {
        Map<String, Object> region = region(r.header("region"));
        Map<String, Object> cfg = store.config;
        List<Object> menus = new ArrayList<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) cfg.get("menus")).entrySet()) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> it : Store.<Map<String, Object>>list(e.getValue())) {
                items.add(Json.obj("type", it.get("type"),
                        "name", String.valueOf(it.get("name")).replace("{regionName}", String.valueOf(region.get("name"))),
                        "path", String.valueOf(it.get("path")).replace("{region}", String.valueOf(region.get("header"))),
                        "icon", it.get("icon"), "sortOrder", it.get("sortOrder"), "menuItems", List.of()));
            }
            menus.add(Json.obj("name", e.getKey(), "type", e.getKey(), "menuItems", items));
        }
        return Json.obj(
                "regionsConfiguration", Json.obj("regions", cfg.get("regions")),
                "menuConfiguration", Json.obj("menus", menus),
                "apiConfiguration", Json.obj("articleRenderBaseUrl", r.authority(), "websiteUrl", r.base + "/"),
                "cookieWallConfiguration", cfg.get("cookieWall"),
                "myNewsfeedConfiguration", cfg.get("myNews"));
    }

    // ---------------------------------------------------------------- articles

    private String category(int id) {
        return store.categories.stream().filter(c -> Store.num(c.get("id")) == id).map(c -> (String) c.get("name")).findFirst().orElse("News");
    }

    private Map<String, Object> podcast(int id) {
        return store.podcasts.stream().filter(p -> Store.num(p.get("id")) == id).findFirst().orElse(null);
    }

    private Map<String, Object> dossier(Map<String, Object> p) {
        String img = "{base}/media/img/podcast-" + p.get("id") + ".png?w=400&h=400";
        return Json.obj("id", p.get("id"), "name", p.get("name"), "key", img, "imageUrl", img,
                "description", p.get("description"), "baseColor", p.get("baseColor"), "pageNumber", null);
    }

    /** News articles (no podcast episodes), newest first; region-bound ones only for that region. */
    private List<Map<String, Object>> news(int category, String region, boolean regionalOnly) {
        return store.articles.values().stream()
                .filter(a -> a.get("podcastId") == null && (category == 0 || Store.num(a.get("category")) == category))
                .filter(a -> a.get("region") == null ? !regionalOnly : ((String) a.get("region")).equalsIgnoreCase(region))
                .sorted(Comparator.comparingInt(a -> Store.num(a.get("hoursAgo")))).collect(Collectors.toList());
    }

    private List<Map<String, Object>> episodes(Integer podcastId) {
        return store.articles.values().stream()
                .filter(a -> a.get("podcastId") != null && (podcastId == null || Store.num(a.get("podcastId")) == podcastId))
                .sorted(Comparator.comparingInt(a -> Store.num(a.get("hoursAgo")))).collect(Collectors.toList());
    }

    private Map<String, Object> article(int id) {
        Map<String, Object> a = store.articles.get(id);
        if (a == null) throw new HttpError(404, "No article with id " + id);
        return a;
    }

    /** ArticleDto; related articles (same podcast or category) are one level deep. */
    private Map<String, Object> articleDto(Map<String, Object> a, boolean withRelated) {
        int id = Store.num(a.get("articleId"));
        Map<String, Object> pod = a.get("podcastId") == null ? null : podcast(Store.num(a.get("podcastId")));
        String cat = category(Store.num(a.get("category")));
        String img = "{base}/media/img/article-" + id + ".png?w=640&h=360";
        String audio = "{base}/media/audio/" + (pod != null ? "episode-" : "spoken-") + id + ".wav";
        List<Object> media = new ArrayList<>(List.of(Json.obj("key", img, "type", "image", "url", img, "caption", a.get("headline"))));
        List<Object> custom = new ArrayList<>();
        if (pod != null) {
            media.add(Json.obj("key", "episode-" + id, "type", "audio", "url", audio, "caption", null));
            custom.add(Json.obj("key", "Url", "value", audio, "number", null));
            custom.add(Json.obj("key", "Duratie", "value", String.valueOf(a.get("durationSeconds")), "number", a.get("durationSeconds")));
        }
        List<Object> related = new ArrayList<>();
        if (withRelated) {
            List<Map<String, Object>> pool = pod != null ? episodes(Store.num(a.get("podcastId"))) : news(Store.num(a.get("category")), null, false);
            pool.stream().filter(o -> o != a).limit(3).forEach(o -> related.add(articleDto(o, false)));
        }
        String body = pod != null ? "<p>" + a.get("intro") + "</p>" : (String) a.get("body");
        return Json.obj("articleId", id, "articleType", "InternetArticle",
                "classification", Json.obj("articleType", pod != null ? "Podcast" : "Article", "category", cat, "name", cat,
                        "categoryId", Store.num(a.get("category")), "mainCategory", cat,
                        "dossiers", pod != null ? List.of(dossier(pod)) : List.of(),
                        "isHighlighted", Boolean.TRUE.equals(a.get("highlighted")), "isMainNewsItem", Boolean.TRUE.equals(a.get("highlighted")),
                        "isBreakingNews", Boolean.TRUE.equals(a.get("breaking"))),
                "displayDate", ago(Store.num(a.get("hoursAgo"))), "headline", a.get("headline"), "intro", a.get("intro"), "body", body,
                "media", media,
                "metadata", Json.obj("accessLevel", a.getOrDefault("accessLevel", "Free"),
                        "display", Json.obj("isLiveArticle", Boolean.TRUE.equals(a.get("live"))),
                        "social", Json.obj("imageUrl", img, "title", a.get("headline"), "description", a.get("intro"),
                                "url", "{base}/api/v1/Render/Article/" + id),
                        "relatedArticles", related, "redirectUrl", null, "appWebViewUrl", null),
                "customProperties", custom, "isPodcast", pod != null,
                "classificationArticleType", pod != null ? "PodcastEpisode" : "NewsArticle",
                "spokenArticleAvailable", pod == null);
    }

    private List<Object> dtos(List<Map<String, Object>> list) {
        return list.stream().map(a -> (Object) articleDto(a, false)).collect(Collectors.toList());
    }

    private void markRead(Req r, int id) {
        Store.Account a = optionalUser(r);
        if (a == null) return;
        synchronized (store) {
            a.read.remove(id);
            a.read.put(id, Instant.now());
        }
    }

    private Object getArticle(Req r, int id) {
        Map<String, Object> a = article(id);
        markRead(r, id);
        return articleDto(a, true);
    }

    private Object spokenUrl(Req r, int id) {
        Map<String, Object> a = article(id);
        if (a.get("podcastId") != null) throw new HttpError(404, "Podcast episodes have no spoken version");
        return Json.obj("url", "{base}/media/audio/spoken-" + id + ".wav");
    }

    private void render(Req r, int id) throws IOException {
        Map<String, Object> a = store.articles.get(id);
        if (a == null) { html(r, 404, "<html><body><h1>Article not found</h1></body></html>"); return; }
        markRead(r, id);
        String audio = "{base}/media/audio/" + (a.get("podcastId") != null ? "episode-" : "spoken-") + id + ".wav";
        html(r, 200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc((String) a.get("headline")) + "</title></head><body><article data-article-id=\"" + id
                + "\" data-article-type=\"" + esc(r.q("articleType")) + "\"><h1>" + esc((String) a.get("headline")) + "</h1>"
                + "<p class=\"date\">" + ago(Store.num(a.get("hoursAgo"))) + "</p><img src=\"{base}/media/img/article-" + id
                + ".png?w=640&amp;h=360\" alt=\"\"><p class=\"intro\">" + esc((String) a.get("intro")) + "</p>"
                + (a.get("body") != null ? a.get("body") : "") + "<audio controls src=\"" + audio + "\"></audio>"
                + "<p><a href=\"" + audio + "\">Listen to this article</a></p></article></body></html>");
    }

    // ---------------------------------------------------------------- pages

    private Map<String, Object> component(String id, String name, Map<String, Object> settings, List<Object> articles,
                                          List<Object> ads, List<Object> dossiers, boolean include) {
        return Json.obj("id", id, "name", name, "componentSettings", settings, "contents",
                Json.obj("articles", include ? articles : List.of(), "ads", include ? ads : List.of(), "dossiers", include ? dossiers : List.of()));
    }

    private static Map<String, Object> settings(String type, String cellType, String title, String pagePath, Integer count,
                                                String loadMoreToken, String adUnitId, String adSize) {
        return Json.obj("type", type, "cellType", cellType, "sectionTitle", title, "pagePath", pagePath,
                "backgroundColor", null, "foregroundColor", null, "borderPosition", null, "numberOfArticles", count,
                "appStyle", null, "displayType", null, "loadMoreToken", loadMoreToken, "adUnitId", adUnitId, "adSize", adSize);
    }

    /**
     * A load-more token is only the Base64url of its query, with no state kept on the server:
     * category 1, region north, regional true, skip 5 and take 5 encode the text 1|north|true|5|5,
     * and loadMore splits it back into these five fields.
     */
    private static String moreToken(int category, String region, boolean regional, int skip, int take) {
        String raw = category + "|" + (region == null ? "" : region) + "|" + regional + "|" + skip + "|" + take;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(raw.getBytes(StandardCharsets.UTF_8));
    }

    private Object pageByPath(Req r) {
        String path = r.q("path");
        if (path == null || path.isBlank()) throw new HttpError(400, "Query parameter path is required");
        boolean include = !"false".equalsIgnoreCase(r.q("includeContents"));
        int qm = path.indexOf('?');
        Map<String, String> pq = form(qm < 0 ? null : path.substring(qm + 1));
        String p = (qm < 0 ? path : path.substring(0, qm)).toLowerCase(Locale.ROOT);
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        List<Object> comps = new ArrayList<>();
        if (p.equals("/podcast")) {
            comps.add(component("podcast-0", "Podcasts", settings("SectionHeader", "SectionHeaderA", "Podcasts", p, null, null, null, null), List.of(), List.of(), List.of(), include));
            comps.add(component("podcast-1", "Channels", settings("List", "PodcastChannelTypeA", "All podcasts", p, store.podcasts.size(), null, null, null),
                    List.of(), List.of(), store.podcasts.stream().map(x -> (Object) dossier(x)).collect(Collectors.toList()), include));
            comps.add(component("podcast-2", "Latest episodes", settings("ImageSlider", "PodcastTeaserSliderA", "Latest episodes", p, 5, null, null, null),
                    dtos(episodes(null).stream().limit(5).collect(Collectors.toList())), List.of(), List.of(), include));
        } else if (p.startsWith("/podcast/episode")) {
            String idText = pq.get("articleId");
            Map<String, Object> ep = idText == null || !idText.matches("\\d+") ? null : store.articles.get(Integer.parseInt(idText));
            if (ep == null || ep.get("podcastId") == null) throw new HttpError(404, "No podcast episode for path " + path);
            Map<String, Object> pod = podcast(Store.num(ep.get("podcastId")));
            comps.add(component("episode-" + idText, (String) ep.get("headline"), settings("Hero", "PodcastEpisodeDetails", (String) pod.get("name"), path, 1, null, null, null),
                    List.of(articleDto(ep, true)), List.of(), List.of(dossier(pod)), include));
            comps.add(component("episode-" + idText + "-more", "More episodes", settings("List", "PodcastEpisodeTypeA", "More episodes", "/podcast/" + pod.get("id"), null, null, null, null),
                    dtos(episodes(Store.num(pod.get("id"))).stream().filter(x -> x != ep).collect(Collectors.toList())), List.of(), List.of(), include));
        } else if (p.matches("/podcast/\\d+")) {
            Map<String, Object> pod = podcast(Integer.parseInt(p.substring(9)));
            if (pod == null) throw new HttpError(404, "No podcast for path " + path);
            List<Map<String, Object>> eps = episodes(Store.num(pod.get("id")));
            comps.add(component("channel-" + pod.get("id"), (String) pod.get("name"), settings("Hero", "PodcastDetails", (String) pod.get("name"), p, null, null, null, null),
                    List.of(), List.of(), List.of(dossier(pod)), include));
            comps.add(component("channel-" + pod.get("id") + "-episodes", "Episodes", settings("List", "PodcastEpisodes", "Episodes", p, eps.size(), null, null, null),
                    dtos(eps), List.of(), List.of(), include));
        } else {
            String region = r.header("region");
            String key = p.equals("/") ? "/news" : p;
            if (key.startsWith("/region/")) { region = key.substring(8); key = "/region"; }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> specs = (List<Map<String, Object>>) ((Map<String, Object>) store.config.get("pages")).get(key);
            if (specs == null) throw new HttpError(404, "No page for path " + path);
            region = (String) region(region).get("header");
            int n = 0;
            for (Map<String, Object> s : specs) {
                String type = (String) s.get("type"), cell = (String) s.get("cellType"), title = (String) s.get("title");
                List<Object> arts = new ArrayList<>(), ads = new ArrayList<>();
                String more = null;
                Integer take = s.get("take") == null ? null : Store.num(s.get("take"));
                if (Boolean.TRUE.equals(s.get("ads"))) {
                    store.ads.stream().filter(a -> "DisplayAd".equals(a.get("advertisementType"))).forEach(a -> ads.add(adDto(a)));
                } else if (Boolean.TRUE.equals(s.get("episodes"))) {
                    arts = dtos(episodes(null).stream().limit(take == null ? 5 : take).collect(Collectors.toList()));
                } else if (s.containsKey("category")) {
                    int cat = Store.num(s.get("category")), skip = Store.num(s.get("skip"));
                    boolean regional = Boolean.TRUE.equals(s.get("regional"));
                    List<Map<String, Object>> all = news(cat, region, regional);
                    int t = take == null ? all.size() : take;
                    arts = dtos(all.stream().skip(skip).limit(t).collect(Collectors.toList()));
                    if (skip + t < all.size() && "Column".equals(type)) more = moreToken(cat, region, regional, skip + t, t);
                }
                comps.add(component(key.substring(1) + "-" + n++, title != null ? title : type,
                        settings(type, cell, title, p, take, more, (String) s.get("adUnitId"), (String) s.get("adSize")), arts, ads, List.of(), include));
            }
        }
        return Json.obj("components", comps);
    }

    /** The newsroom's part: an article published now, newest of its category (default News) from the next page load. */
    private Object publish(Req r) {
        Map<String, Object> b = jsonBody(r);
        String headline = str(b, "headline");
        if (headline == null || headline.isBlank()) throw new HttpError(400, "headline is required");
        Map<String, Object> a = new LinkedHashMap<>();
        synchronized (store) {
            // Ids continue after the largest in the catalogue (1001 when it is empty), and
            // hoursAgo 0 puts the new article first in news(), which sorts by hoursAgo.
            int id = store.articles.keySet().stream().mapToInt(Integer::intValue).max().orElse(1000) + 1;
            a.put("articleId", id);
            a.put("category", b.get("category") == null ? 1 : Store.num(b.get("category")));
            a.put("hoursAgo", 0);
            a.put("headline", headline);
            a.put("intro", str(b, "intro") != null ? str(b, "intro") : "");
            a.put("body", "<p>" + esc(headline) + "</p>");
            if (str(b, "region") != null) a.put("region", str(b, "region"));
            store.articles.put(id, a);
        }
        return articleDto(a, false);
    }

    private Object loadMore(Req r) {
        String token = r.q("token");
        String[] f;
        try {
            f = new String(Base64.getUrlDecoder().decode(token == null ? "" : token), StandardCharsets.UTF_8).split("\\|", -1);
            if (f.length != 5) throw new IllegalArgumentException();
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "Unknown or malformed load-more token");
        }
        int cat = Integer.parseInt(f[0]), skip = Integer.parseInt(f[3]), take = Integer.parseInt(f[4]);
        List<Map<String, Object>> all = news(cat, f[1], Boolean.parseBoolean(f[2]));
        List<Object> arts = dtos(all.stream().skip(skip).limit(take).collect(Collectors.toList()));
        return Json.obj("articles", arts, "loadMoreToken", skip + take < all.size() ? moreToken(cat, f[1], Boolean.parseBoolean(f[2]), skip + take, take) : null);
    }

    // ---------------------------------------------------------------- search

    private Object search(Req r) {
        Map<String, Object> b = jsonBody(r);
        String kw = str(b, "keywords", "keyword");
        int take = b.get("take") == null ? 10 : Store.num(b.get("take")), skip = Store.num(b.get("skip"));
        if (take < 0 || skip < 0) throw new HttpError(400, "take and skip must not be negative");
        String[] terms = kw == null ? new String[0] : kw.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Map<String, Object>> hits = store.articles.values().stream().filter(a -> {
            String text = (a.get("headline") + " " + a.get("intro") + " " + a.get("body") + " " + category(Store.num(a.get("category")))).toLowerCase(Locale.ROOT);
            for (String t : terms) if (!t.isEmpty() && !text.contains(t)) return false;
            return true;
        }).sorted(Comparator.comparingInt(a -> Store.num(a.get("hoursAgo")))).collect(Collectors.toList());
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> a : hits) counts.merge(Store.num(a.get("category")), 1, Integer::sum);
        List<Object> facets = counts.entrySet().stream().map(e -> (Object) Json.obj("name", category(e.getKey()), "id", e.getKey(), "count", e.getValue()))
                .collect(Collectors.toList());
        List<Map<String, Object>> classes = Store.list(b.get("classifications"));
        if (!classes.isEmpty()) {
            hits = hits.stream().filter(a -> classes.stream().anyMatch(c -> "Dossier".equalsIgnoreCase(str(c, "classificationType"))
                    ? Store.num(c.get("id")) == Store.num(a.get("podcastId"))
                    : Store.num(c.get("id")) == Store.num(a.get("category")))).collect(Collectors.toList());
        }
        return Json.obj("keywords", kw, "totalCount", hits.size(), "facets", facets,
                "articles", dtos(hits.stream().skip(skip).limit(take).collect(Collectors.toList())));
    }

    // ---------------------------------------------------------------- accounts and sign-in

    private Map<String, Object> userDto(Store.Account a) {
        synchronized (store) {
            Map<String, Object> meta = Json.obj("readArticlesRetentionPeriod", a.retention, "articleRetentionPeriod", a.retention,
                    "newsletterIds", new ArrayList<>(a.newsletters));
            return Json.obj("id", a.id, "email", a.email, "firstName", a.firstName, "lastName", a.lastName,
                    "name", ((a.firstName == null ? "" : a.firstName) + " " + (a.lastName == null ? "" : a.lastName)).trim(),
                    "username", a.email, "metadata", meta, "accessLevels", a.accessLevels, "roles", a.accessLevels,
                    "subscriptions", a.subscriptions, "dataplanId", null);
        }
    }

    private Object createAccount(Req r) {
        Map<String, Object> b = jsonBody(r);
        String email = str(b, "email");
        // Without a password the account gets "changeme", and the result message tells the caller
        // so; no confirmation is sent anywhere.
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return result(false, "Enter a valid e-mail address");
        String password = str(b, "password");
        Store.Account a = store.create(email, password != null ? password : "changeme");
        if (a == null) return result(false, "An account with this e-mail address already exists");
        return result(true, "Account created for " + a.email + (password == null ? "; sign in with the password 'changeme'" : ""));
    }

    private Object resetPassword(Req r) {
        // Only the presence of an Authorization header is checked, not its value. Nothing is sent:
        // the answer only says whether the address belongs to an account.
        if (r.header("Authorization") == null) throw new HttpError(401, "Authorization header required");
        String email = r.q("email");
        if (store.byEmail(email) == null) return result(false, "No account is known for this e-mail address");
        return result(true, "Reset instructions sent to " + email);
    }

    private static Map<String, Object> authResult(Store.Account a, String[] t, String error) {
        boolean ok = t != null;
        // expiresIn says 3600 seconds, but Store never expires a token, so a client never sees one
        // run out.
        return Json.obj("isSuccessful", ok, "ok", ok, "message", error, "accessToken", ok ? t[0] : null, "refreshToken", ok ? t[1] : null,
                "tokenType", ok ? "Bearer" : null, "expiresIn", ok ? 3600 : null, "subscriber", ok ? String.valueOf(a.id) : null);
    }

    private Store.Account checkPassword(String login, String password) {
        Store.Account a = store.byEmail(login);
        return a != null && a.password.equals(password) ? a : null;
    }

    /** Oauth/Token: JSON body (the app's CredentialsDto) or a standard OAuth form post (AppAuth). */
    private void token(Req r) throws Exception {
        String type = r.header("Content-Type");
        boolean formPost = type != null && type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded");
        Map<String, ?> b = formPost ? form(r.body) : jsonBody(r);
        String grant = str(b, "grantType", "grant_type");
        String refresh = str(b, "refreshToken", "refresh_token");
        Store.Account acc = null;
        String[] t = null;
        String error;
        // With no grant type, a refresh token on its own selects the refresh grant. Any other
        // request without a grant type falls through to the e-mail and password check, where
        // OAuth's token endpoint, which requires grant_type, would refuse it.
        if ("refresh_token".equals(grant) || (grant == null && refresh != null)) {
            t = store.refresh(refresh, str(b, "subscriber"));
            if (t != null) acc = store.byAccessToken(t[0]);
            error = "Unknown or already used refresh token";
        } else if ("authorization_code".equals(grant)) {
            Object[] c;
            // The code is removed before it is checked, so a wrong verifier or redirect_uri also
            // uses it up. An unused code has no time limit, unlike the short lifetime OAuth asks
            // for.
            synchronized (store) { c = store.authCodes.remove(str(b, "code")); }
            error = "Unknown, used or mismatched authorization code (check code, code_verifier and redirect_uri)";
            // A missing redirect_uri is accepted here, though OAuth requires it at this step when
            // the authorization request carried one, as it always does for this server. client_id
            // is never checked.
            if (c != null && pkceOk((String) c[2], (String) c[3], str(b, "code_verifier"))
                    && (str(b, "redirect_uri") == null || str(b, "redirect_uri").equals(c[1]))) {
                acc = (Store.Account) c[0];
                t = store.issueTokens(acc);
            }
        } else {
            acc = checkPassword(str(b, "loginId", "username", "email", "login"), str(b, "password"));
            if (acc != null) t = store.issueTokens(acc);
            error = "Wrong e-mail address or password";
        }
        if (!formPost) {
            json(r, 200, authResult(acc, t, t == null ? error : null));
        } else if (t == null) {
            json(r, 400, Json.obj("error", "invalid_grant", "error_description", error));
        } else {
            // The scope names openid, but no id_token is returned, unlike an OpenID Connect token
            // response.
            json(r, 200, Json.obj("access_token", t[0], "token_type", "Bearer", "expires_in", 3600, "refresh_token", t[1], "scope", "openid profile"));
        }
    }

    /**
     * A code issued without a challenge passes with any verifier. Every method other than plain,
     * even a missing one, is treated as S256, whereas PKCE treats a missing method as plain.
     */
    private static boolean pkceOk(String challenge, String method, String verifier) throws Exception {
        if (challenge == null) return true;
        if (verifier == null) return false;
        if ("plain".equalsIgnoreCase(method)) return challenge.equals(verifier);
        byte[] d = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        return challenge.equals(Base64.getUrlEncoder().withoutPadding().encodeToString(d));
    }

    /** Sign-in page: GET shows the form, POST checks the password and redirects back with a code. */
    private void authorize(Req r) throws IOException {
        // client_id, response_type and scope are ignored, and any redirect_uri is accepted, since
        // there is no list of registered clients to match it against.
        Map<String, String> p = new LinkedHashMap<>(r.query);
        if ("POST".equals(r.method)) p.putAll(form(r.body));
        String redirect = p.get("redirect_uri");
        if (redirect == null || redirect.isEmpty()) throw new HttpError(400, "redirect_uri is required");
        String error = null;
        if ("POST".equals(r.method)) {
            Store.Account a = checkPassword(p.get("email"), p.get("password"));
            if (a != null) {
                String code = store.token("code-");
                synchronized (store) { store.authCodes.put(code, new Object[] {a, redirect, p.get("code_challenge"), p.get("code_challenge_method")}); }
                String loc = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code) + (p.get("state") != null ? "&state=" + enc(p.get("state")) : "");
                r.ex.getResponseHeaders().set("Location", loc);
                send(r.ex, 302, null, new byte[0]);
                return;
            }
            error = "Wrong e-mail address or password";
        }
        StringBuilder hidden = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().equals("email") && !e.getKey().equals("password")) {
                hidden.append("<input type=\"hidden\" name=\"").append(esc(e.getKey())).append("\" value=\"").append(esc(e.getValue())).append("\">");
            }
        }
        html(r, error == null ? 200 : 401, "<html><body><h1>Sign in</h1>" + (error == null ? "" : "<p class=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"{base}/oauth/authorize\">" + hidden
                + "<input name=\"email\" type=\"email\" value=\"" + esc(p.getOrDefault("login_hint", p.get("email"))) + "\">"
                + "<input name=\"password\" type=\"password\"><button type=\"submit\">Sign in</button></form></body></html>");
    }

    /**
     * Logging out ends nothing: access and refresh tokens stay valid, and the handler only
     * redirects to post_logout_redirect_uri with state copied over, or shows a signed-out page
     * when that is missing.
     */
    private void logout(Req r) throws IOException {
        String back = r.q("post_logout_redirect_uri");
        if (back == null) { html(r, 200, "<html><body><p>You are signed out.</p></body></html>"); return; }
        String state = r.q("state");
        r.ex.getResponseHeaders().set("Location", back + (state == null ? "" : (back.contains("?") ? "&" : "?") + "state=" + enc(state)));
        send(r.ex, 302, null, new byte[0]);
    }

    // ---------------------------------------------------------------- newsletters, saved and read articles

    private Object newsletters(Req r) {
        Store.Account a = optionalUser(r);
        List<Object> out = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> n : Store.<Map<String, Object>>list(store.config.get("newsletters"))) {
                out.add(Json.obj("id", n.get("id"), "name", n.get("name"), "display", Json.obj("display", n.get("display")),
                        "subscribed", a != null && a.newsletters.contains(Store.num(n.get("id")))));
            }
        }
        return out;
    }

    private Object subscribe(Req r, boolean on) {
        Store.Account a = user(r);
        int id = r.qi("subscriptionTypeId", -1);
        if (Store.<Map<String, Object>>list(store.config.get("newsletters")).stream().noneMatch(n -> Store.num(n.get("id")) == id)) {
            throw new HttpError(404, "No newsletter with subscriptionTypeId " + id);
        }
        synchronized (store) {
            if (on) a.newsletters.add(id); else a.newsletters.remove(id);
        }
        return result(true, null);
    }

    private static final Map<String, Integer> RETENTION_DAYS = Map.of("OneWeek", 7, "OneMonth", 30, "ThreeMonths", 91, "OneYear", 365);

    /** Saved or read articles of the signed-in user, newest first, paged by skip/take. */
    private Object userArticles(Req r, LinkedHashMap<Integer, Instant> entries, String dateKey, boolean applyRetention) {
        int skip = r.qi("skip", 0), take = r.qi("take", 20);
        boolean include = !"false".equalsIgnoreCase(r.q("includeArticleMetadata"));
        Store.Account a = user(r);
        List<Map.Entry<Integer, Instant>> list;
        synchronized (store) {
            Integer days = RETENTION_DAYS.get(a.retention);
            // Old read entries are removed only when this list is fetched, not as time passes.
            // ThreeMonths counts as 91 days, and a retention string not in RETENTION_DAYS keeps
            // entries forever, since days is then null.
            if (applyRetention && days != null) entries.values().removeIf(t -> t.isBefore(Instant.now().minus(days, ChronoUnit.DAYS)));
            list = new ArrayList<>(entries.entrySet());
        }
        list.sort(Map.Entry.<Integer, Instant>comparingByValue().reversed());
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, Instant> e : list.stream().skip(skip).limit(take).collect(Collectors.toList())) {
            Map<String, Object> art = store.articles.get(e.getKey());
            out.add(Json.obj("articleId", e.getKey(), "articleType", "InternetArticle", dateKey, ISO.format(e.getValue().truncatedTo(ChronoUnit.SECONDS)),
                    "article", include && art != null ? articleDto(art, false) : null));
        }
        return Json.obj("articles", out, "totalCount", list.size());
    }

    private Object save(Req r, int id) {
        Store.Account a = user(r);
        article(id);
        synchronized (store) {
            a.saved.remove(id);
            a.saved.put(id, Instant.now());
        }
        return true;
    }

    private Object unsave(Req r, int id) {
        Store.Account a = user(r);
        synchronized (store) { return a.saved.remove(id) != null; }
    }

    private Object retention(Req r) {
        Store.Account a = user(r);
        Object v;
        try {
            v = r.body.isBlank() ? null : Json.parse(r.body);
        } catch (IllegalArgumentException e) {
            v = r.body.trim();
        }
        if (!(v instanceof String) || ((String) v).isBlank()) throw new HttpError(400, "Send the retention period as a JSON string, e.g. \"OneMonth\"");
        synchronized (store) { a.retention = (String) v; }
        return true;
    }

    // ---------------------------------------------------------------- classified ads

    private Map<String, Object> adDto(Map<String, Object> a) {
        int id = Store.num(a.get("advertisementId"));
        String type = (String) a.get("advertisementType");
        String img = "{base}/media/img/ad-" + id + ".png?w=600&h=400", thumb = "{base}/media/img/ad-" + id + ".png?w=200&h=133";
        Map<String, Object> out = Json.obj("advertisementId", id, "advertisementType", type,
                "customer", Json.obj("id", 7000 + id, "name", a.get("customer")),
                "schedule", Json.obj("startDate", ago(24L * Store.num(a.get("daysAgo"))), "endDate", null));
        String key = "Obituary".equals(type) ? "obituary" : "JobPosting".equals(type) ? "jobOffer" : "htmlContent";
        @SuppressWarnings("unchecked")
        Map<String, Object> detail = new LinkedHashMap<>((Map<String, Object>) a.get(key));
        detail.put("imageUrl", img);
        detail.put("thumbnailUrl", thumb);
        Object died = detail.get("deceasedDate");
        if (died instanceof String && ((String) died).startsWith("{daysAgo:")) {
            detail.put("deceasedDate", LocalDate.now(ZoneOffset.UTC).minusDays(Integer.parseInt(((String) died).replaceAll("\\D", ""))).toString());
        }
        out.put(key, detail);
        return out;
    }

    private Object advertisements(Req r) {
        String type = r.q("advertisementType"), kw = r.q("keyword");
        LocalDate from = day(r.q("from"), "from"), till = day(r.q("till"), "till");
        int skip = r.qi("skip", 0), take = r.qi("take", 10);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<Map<String, Object>> hits = store.ads.stream()
                .filter(a -> type == null || type.isEmpty() || type.equalsIgnoreCase((String) a.get("advertisementType")))
                .filter(a -> {
                    LocalDate start = today.minusDays(Store.num(a.get("daysAgo")));
                    return (from == null || !start.isBefore(from)) && (till == null || !start.isAfter(till));
                })
                .filter(a -> kw == null || kw.isBlank() || Json.write(a).toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT)))
                .sorted(Comparator.comparingInt(a -> Store.num(a.get("daysAgo")))).collect(Collectors.toList());
        return Json.obj("advertisements", hits.stream().skip(skip).limit(take).map(a -> (Object) adDto(a)).collect(Collectors.toList()),
                "totalCount", hits.size());
    }

    // ---------------------------------------------------------------- e-paper

    /** All editions, newest first, dated back from today by each publication's rhythm. */
    private List<Map<String, Object>> allEditions() {
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (Map<String, Object> p : store.publications) {
            for (int k = 0; k < Store.num(p.get("count")); k++) {
                String id = String.valueOf(Store.num(p.get("firstEditionId")) + k);
                // Edition k of a publication is dated k × everyDays before today, so dates move
                // with the calendar: with everyDays 7, the edition with k = 2 is 14 days old.
                LocalDate d = today.minusDays((long) k * Store.num(p.get("everyDays")));
                boolean restricted = p.get("restrictedFrom") != null && k >= Store.num(p.get("restrictedFrom"));
                out.add(Json.obj("id", id, "publicationId", p.get("id"), "publicationName", p.get("name"), "category", p.get("category"),
                        "title", p.get("name") + " " + d, "publicationDate", d + "T00:00:00Z", "date", d.toString(),
                        "thumbnailUrl", "{base}/media/img/edition-" + id + ".png?w=300&h=400", "imageWidth", 300, "imageHeight", 400,
                        "pageCount", p.get("pageCount"), "isRestricted", restricted, "index", k));
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> e) -> (String) e.get("date")).reversed());
        return out;
    }

    private Map<String, Object> edition(String id) {
        return allEditions().stream().filter(e -> e.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new HttpError(404, "No edition with id " + id));
    }

    private Object editions(Req r) {
        LocalDate start = day(r.q("start"), "start"), end = day(r.q("end"), "end");
        String pub = r.q("publicationId"), cat = r.q("category");
        boolean dims = !"false".equalsIgnoreCase(r.q("prefetchImageDimensions"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> e : allEditions()) {
            LocalDate d = LocalDate.parse((String) e.get("date"));
            if ((start != null && d.isBefore(start)) || (end != null && d.isAfter(end))) continue;
            if (pub != null && !pub.isEmpty() && !pub.equals(String.valueOf(e.get("publicationId")))) continue;
            if (cat != null && !cat.isEmpty() && !cat.equalsIgnoreCase((String) e.get("category"))) continue;
            Map<String, Object> copy = new LinkedHashMap<>(e);
            copy.remove("date");
            copy.remove("index");
            if (!dims) { copy.put("imageWidth", null); copy.put("imageHeight", null); }
            list.add(copy);
        }
        return Json.obj("newspapers", list, "totalCount", list.size());
    }

    private Object editionMeta(Req r, String id) {
        Map<String, Object> e = edition(id);
        Store.Account a = optionalUser(r);
        // Any account with at least one subscription may open every restricted edition;
        // subscriptions are not matched to publications.
        boolean authorized = !Boolean.TRUE.equals(e.get("isRestricted")) || (a != null && !a.subscriptions.isEmpty());
        boolean zip = "true".equalsIgnoreCase(r.q("includeZippedAssets"));
        return Json.obj("id", id, "publicationId", e.get("publicationId"), "publicationDate", e.get("publicationDate"),
                "type", "Zip", "hasNoType", false, "available", true, "isAuthorized", authorized,
                "notAuthorizedReason", authorized ? null : "Unsubscribed", "pageCount", e.get("pageCount"),
                "downloadUrl", zip && authorized ? "{base}/api/v2/Editions/" + id + "/package.zip" : null);
    }

    private void editionZip(Req r, String id) throws IOException {
        Map<String, Object> e = edition(id);
        List<Map<String, Object>> pool = news(0, null, false);
        // The package is generated anew on each request, and the news list is rotated by the
        // edition's index, so consecutive editions lead with different articles.
        int start = Store.num(e.get("index")) % pool.size();
        List<Map<String, Object>> arts = new ArrayList<>(pool.subList(start, pool.size()));
        arts.addAll(pool.subList(0, start));
        r.ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"edition-" + id + ".zip\"");
        send(r.ex, 200, "application/zip", Media.editionZip(e, arts, r.base));
    }

    private Object banners() {
        List<Object> out = new ArrayList<>();
        Instant now = Instant.now();
        for (Map<String, Object> b : Store.<Map<String, Object>>list(store.config.get("banners"))) {
            Instant from = now.plus(Store.num(b.get("startHours")), ChronoUnit.HOURS), to = now.plus(Store.num(b.get("endHours")), ChronoUnit.HOURS);
            // Windows are recomputed from now on each call, so a banner with startHours -1 and
            // endHours 2 is always shown and never reaches its end.
            if (now.isBefore(from) || now.isAfter(to)) continue;
            out.add(Json.obj("id", b.get("id"), "startDateTime", ISO.format(from.truncatedTo(ChronoUnit.SECONDS)),
                    "endDateTime", ISO.format(to.truncatedTo(ChronoUnit.SECONDS)), "bannerMessage", b.get("message"),
                    "message", b.get("message"), "buttonText", b.get("buttonText"), "buttonUrl", b.get("buttonUrl")));
        }
        return out;
    }

    // ---------------------------------------------------------------- ad server stand-in

    /**
     * The partner ad page script (sdk/android.js) that the app's ad web view runs in each ad page once
     * it has loaded. It answers the view's calls: setMetaScale() lets an ad that sizes itself
     * (noScaling) lay out at the device width, getRenderedHeight() gives the height in CSS px the page
     * rendered at (the view takes it as its height), and resizeAdToFit(viewWidth, viewHeight, adWidth,
     * adHeight) scales a fixed-size ad into the view. A tap on the ad's link navigates, which the
     * view hands to the MRAID bridge to open in a browser; mraid.open does the same for MRAID ads.
     */
    static final String PARTNER_AD_PAGE_SCRIPT = """
            function setMetaScale() {
              var meta = document.querySelector('meta[name=viewport]');
              if (!meta) { meta = document.createElement('meta'); meta.name = 'viewport'; (document.head || document.documentElement).appendChild(meta); }
              meta.content = 'width=device-width, initial-scale=1';
            }
            function getRenderedHeight() {
              return Math.ceil(document.body.getBoundingClientRect().height);
            }
            function resizeAdToFit(viewWidth, viewHeight, adWidth, adHeight) {
              if (!adWidth || !adHeight) return;
              var scale = Math.min(viewWidth / adWidth, viewHeight / adHeight) / (window.devicePixelRatio || 1);
              document.body.style.transformOrigin = '0 0';
              document.body.style.transform = 'scale(' + scale + ')';
            }
            """;

    /**
     * Each slot gets a made-up bid with no auction. The second, fourth and further even-numbered
     * slots get gambling creatives unless rejections.gambling is true, and a slot's preview, when
     * given, is returned as the ad markup as is.
     */
    private Object prebid(Req r) {
        Map<String, Object> b = jsonBody(r);
        boolean noGambling = b.get("rejections") instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) b.get("rejections")).get("gambling"));
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> slot : Store.<Map<String, Object>>list(b.get("slots"))) {
            boolean gambling = n++ % 2 == 1 && !noGambling;
            String id = str(slot, "id", "adSlot"), creative = (gambling ? "cr-gaming-" : "cr-") + n;
            // The creative booked for the ad unit (config.json's partnerAds), else a 300 x 250 one.
            Map<String, Object> booked = store.config.get("partnerAds") instanceof Map
                    ? (Map<String, Object>) ((Map<String, Object>) store.config.get("partnerAds")).get(id) : null;
            int w = booked != null ? ((Number) booked.get("width")).intValue() : 300, h = booked != null ? ((Number) booked.get("height")).intValue() : 250;
            String link = booked != null ? (String) booked.get("link") : "https://shop.example/offer";
            boolean noScaling = booked != null && Boolean.TRUE.equals(booked.get("noScaling"));
            String ad = slot.get("preview") != null ? String.valueOf(slot.get("preview"))
                    : "<a href=\"" + link + "\"><img src=\"{base}/media/img/" + creative + ".png?w=" + w + "&h=" + h + "\" width=\"" + w + "\" height=\"" + h + "\"></a>";
            out.add(Json.obj("id", id, "adSlot", str(slot, "adSlot", "id"), "width", w, "height", h, "ad", ad, "creativeId", creative,
                    "meta", Json.obj("networkId", "net-1", "networkName", "Sample Network", "agencyId", "ag-1", "agencyName", "Sample Agency",
                            "advertiserId", "adv-" + n, "advertiserName", gambling ? "Sample Games" : "Sample Shop",
                            "advertiserDomains", List.of(gambling ? "games.example" : "shop.example")),
                    "optOutExt", Json.obj("noSafeFrame", false, "tags", gambling ? List.of("gambling") : List.of(), "noScaling", noScaling)));
        }
        return out;
    }
}
