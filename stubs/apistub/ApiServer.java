// Stand-in for the app's web API (app.example, service.example, sessions.example,
// paddle-tracker.example), which cannot be reached here: a small HTTP server on the JDK's
// com.sun.net.httpserver with an in-memory store, answering the /api/v1 paths the app calls and
// the password-reset page.
// Start it alone with its main (port as first argument) or in-process with ApiServer.start(0).
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Every record of the store takes its id from one counter, so an id names one record only (the
 * GPS download accepts an activity id or a GPS id). Uploaded files are kept in memory and served
 * back under /uploads/.
 */
public class ApiServer {

    /** Spots farther than this from the asked point are not "near". */
    static final double NEAR_KM = 50.0;

    private static final String API_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private final HttpServer server;
    private final ExecutorService executor;

    private long nextId = 1;
    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> spots = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> activities = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> pictures = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> gpsFiles = new LinkedHashMap<>();
    private final List<Map<String, Object>> livePositions = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes a free port.
     */
    public static ApiServer start(int port) {
        try {
            ApiServer apiServer = new ApiServer(port);
            apiServer.server.start();
            return apiServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer apiServer = start(port);
        System.out.println("API stand-in listening on " + apiServer.url()
                + " (run the app with -Dsuptrotters.server=" + apiServer.url() + ")");
    }

    /** A request as the routes see it. */
    static final class Call {
        String method;
        List<String> path = new ArrayList<>();
        /** Query, JSON body and multipart text fields, merged. */
        Map<String, Object> fields = new LinkedHashMap<>();
        Map<String, Upload> uploads = new LinkedHashMap<>();

        String segment(int i) {
            return i < path.size() ? path.get(i) : null;
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> section(String name) {
            Object nested = fields.get(name);
            return nested instanceof Map ? (Map<String, Object>) nested : fields;
        }
    }

    /** An uploaded file part. */
    static final class Upload {
        final String fileName;
        final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** An answer: a status and a JSON value, or raw bytes. */
    static final class Answer {
        final int status;
        final Object json;
        final byte[] bytes;
        final String contentType;

        Answer(int status, Object json) {
            this(status, json, null, "application/json; charset=utf-8");
        }

        Answer(int status, Object json, byte[] bytes, String contentType) {
            this.status = status;
            this.json = json;
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Call call = readCall(exchange);
            synchronized (this) {
                answer = route(call);
            }
        } catch (RuntimeException e) {
            answer = error(400, "Bad request: " + e.getMessage());
        }
        byte[] body = answer.bytes != null ? answer.bytes : Json.write(answer.json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Call readCall(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        for (String segment : exchange.getRequestURI().getPath().split("/")) {
            if (!segment.isEmpty()) {
                call.path.add(segment);
            }
        }
        readForm(call, exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            readMultipart(call, contentType, body);
        } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            readForm(call, new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            call.fields.putAll(Json.parseObject(new String(body, StandardCharsets.UTF_8)));
        }
        return call;
    }

    /** Reads name=value pairs, as a query or a posted HTML form sends them. */
    private static void readForm(Call call, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            call.fields.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Splits a multipart/form-data body; ISO-8859-1 keeps each byte as one char.
     */
    private static void readMultipart(Call call, String contentType, byte[] body) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) {
                boundary = param.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name == null) {
                continue;
            }
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                call.uploads.put(name, new Upload(fileName, data));
            } else {
                call.fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerParam(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private Answer route(Call call) {
        if ("uploads".equals(call.segment(0)) && "GET".equals(call.method)) {
            return download(call);
        }
        if ("users".equals(call.segment(0)) && "password".equals(call.segment(1))) {
            return passwordReset(call);
        }
        if (!"api".equals(call.segment(0)) || !"v1".equals(call.segment(1))) {
            return error(404, "Not found");
        }
        String resource = call.segment(2);
        String sub = call.segment(3);
        String method = call.method;
        if ("sessions".equals(resource)) {
            if ("POST".equals(method) && sub == null) {
                return login(call);
            }
            if ("POST".equals(method) && "facebook".equals(sub)) {
                return facebookLogin(call);
            }
        } else if ("users".equals(resource)) {
            if ("POST".equals(method) && sub == null) {
                return register(call);
            }
            if ("GET".equals(method) && "email_availability".equals(sub)) {
                return emailAvailability(call);
            }
            if ("GET".equals(method) && sub != null) {
                return showUser(call, sub);
            }
            if ("PUT".equals(method) && sub != null) {
                return updateUser(call, sub);
            }
        } else if ("spots".equals(resource)) {
            if ("POST".equals(method)) {
                return createSpot(call);
            }
            if ("GET".equals(method) && sub != null) {
                return showSpot(call, sub);
            }
            if ("GET".equals(method)) {
                return nearSpots(call);
            }
        } else if ("boards".equals(resource) || "paddles".equals(resource)) {
            if ("POST".equals(method)) {
                return createGear(call, resource);
            }
        } else if ("activities".equals(resource)) {
            if ("POST".equals(method)) {
                return createActivity(call);
            }
            if ("GET".equals(method)) {
                return listActivities(call);
            }
            if ("DELETE".equals(method) && sub != null) {
                return deleteActivity(call, sub);
            }
        } else if ("pictures".equals(resource)) {
            if ("POST".equals(method)) {
                return uploadPicture(call);
            }
        } else if ("gps_positions".equals(resource)) {
            if ("POST".equals(method) && "live".equals(sub)) {
                return addLivePosition(call);
            }
            if ("POST".equals(method) && sub == null) {
                return uploadGps(call);
            }
            if ("GET".equals(method) && sub != null) {
                return downloadGps(call, sub);
            }
        }
        return error(404, "Not found");
    }

    // ---- helpers

    static Answer error(int status, String message) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("error", message);
        return new Answer(status, json);
    }

    private static String text(Map<String, Object> fields, String name) {
        Object value = fields.get(name);
        return value == null ? null : String.valueOf(value);
    }

    private static Double number(Map<String, Object> fields, String name) {
        Object value = fields.get(name);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? null : Double.valueOf(String.valueOf(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Long id(String segment) {
        try {
            return Long.valueOf(segment);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static SimpleDateFormat dateFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static String now() {
        return dateFormat(API_DATE).format(new Date());
    }

    /**
     * A date sent in the API's form or in Java's Date.toString form, in the API's form; null when
     * it is neither.
     */
    static String apiDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{API_DATE, "EEE MMM dd HH:mm:ss zzz yyyy"}) {
            try {
                return dateFormat(API_DATE).format(dateFormat(pattern).parse(text));
            } catch (java.text.ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /** The user whose token the call carries, or null. */
    private Map<String, Object> caller(Call call) {
        String token = text(call.fields, "token");
        Long userId = token == null ? null : tokens.get(token);
        return userId == null ? null : users.get(userId);
    }

    private String newToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    private Map<String, Object> userByEmail(String email) {
        for (Map<String, Object> user : users.values()) {
            if (email != null && email.equalsIgnoreCase(text(user, "email"))) {
                return user;
            }
        }
        return null;
    }

    /** The user as the API shows it: without password or Facebook token. */
    private static Map<String, Object> userJson(Map<String, Object> user) {
        Map<String, Object> json = new LinkedHashMap<>(user);
        json.remove("password");
        json.remove("facebook_token");
        return json;
    }

    private static Map<String, Object> session(String token, Map<String, Object> user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("token", token);
        json.put("user_id", user.get("id"));
        return json;
    }

    private static Boolean bool(Object value) {
        if (value == null) {
            return null;
        }
        return value instanceof Boolean ? (Boolean) value : Boolean.valueOf(String.valueOf(value));
    }

    private static Answer unauthorized() {
        return error(401, "You need to sign in or sign up before continuing.");
    }

    // ---- sessions and users

    private Answer login(Call call) {
        Map<String, Object> fields = call.section("user");
        Map<String, Object> user = userByEmail(text(fields, "email"));
        String password = text(fields, "password");
        if (user == null || password == null || !password.equals(user.get("password"))) {
            return error(401, "Invalid email or password.");
        }
        return new Answer(200, session(newToken((Long) user.get("id")), user));
    }

    private Answer facebookLogin(Call call) {
        String facebookToken = text(call.fields, "facebook_token");
        if (facebookToken == null || facebookToken.isEmpty()) {
            return error(401, "Invalid Facebook token.");
        }
        Map<String, Object> user = null;
        for (Map<String, Object> candidate : users.values()) {
            if (facebookToken.equals(candidate.get("facebook_token"))) {
                user = candidate;
            }
        }
        if (user == null) {
            user = newUser();
            user.put("facebook_token", facebookToken);
        }
        return new Answer(200, session(newToken((Long) user.get("id")), user));
    }

    private Map<String, Object> newUser() {
        Map<String, Object> user = new LinkedHashMap<>();
        long userId = nextId++;
        user.put("id", userId);
        user.put("profile_id", nextId++);
        user.put("email", null);
        user.put("firstname", null);
        user.put("lastname", null);
        user.put("birthdate", null);
        user.put("country", null);
        user.put("male", Boolean.FALSE);
        user.put("avatar", null);
        user.put("created_at", now());
        user.put("boards", new ArrayList<Map<String, Object>>());
        user.put("paddles", new ArrayList<Map<String, Object>>());
        users.put(userId, user);
        return user;
    }

    private Answer register(Call call) {
        Map<String, Object> fields = call.section("user");
        String email = text(fields, "email");
        String password = text(fields, "password");
        if (email == null || !email.contains("@")) {
            return error(422, "Email is invalid.");
        }
        if (userByEmail(email) != null) {
            return error(422, "Email has already been taken.");
        }
        if (password == null || password.isEmpty()) {
            return error(422, "Password can't be blank.");
        }
        Map<String, Object> user = newUser();
        user.put("password", password);
        applyProfile(user, fields);
        Upload avatar = call.uploads.get("avatar");
        if (avatar != null) {
            String path = "/uploads/avatars/" + user.get("id") + "/" + avatar.fileName;
            files.put(path, avatar.data);
            user.put("avatar", path);
        }
        Map<String, Object> json = userJson(user);
        json.putAll(session(newToken((Long) user.get("id")), user));
        return new Answer(201, json);
    }

    private static void applyProfile(Map<String, Object> user, Map<String, Object> fields) {
        for (String name : new String[]{"email", "firstname", "lastname", "birthdate", "country"}) {
            if (fields.containsKey(name)) {
                user.put(name, text(fields, name));
            }
        }
        if (fields.containsKey("male")) {
            user.put("male", bool(fields.get("male")));
        }
    }

    private Answer emailAvailability(Call call) {
        String email = text(call.fields, "email");
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("email", email);
        json.put("available", email != null && userByEmail(email) == null);
        return new Answer(200, json);
    }

    private Answer showUser(Call call, String segment) {
        if (caller(call) == null) {
            return unauthorized();
        }
        Map<String, Object> user = users.get(id(segment));
        return user == null ? error(404, "User not found.") : new Answer(200, userJson(user));
    }

    private Answer updateUser(Call call, String segment) {
        Map<String, Object> user = caller(call);
        if (user == null || !user.get("id").equals(id(segment))) {
            return unauthorized();
        }
        Map<String, Object> fields = call.section("user");
        Map<String, Object> owner = userByEmail(text(fields, "email"));
        if (owner != null && owner != user) {
            return error(422, "Email has already been taken.");
        }
        applyProfile(user, fields);
        return new Answer(200, userJson(user));
    }

    /**
     * Adds a board or a paddle to the caller's gear, which the user's JSON lists; gear is set
     * outside the app, which only reads it.
     */
    @SuppressWarnings("unchecked")
    private Answer createGear(Call call, String kind) {
        Map<String, Object> user = caller(call);
        if (user == null) {
            return unauthorized();
        }
        Map<String, Object> fields = call.section(kind.substring(0, kind.length() - 1));
        String name = text(fields, "name");
        if (name == null || name.trim().isEmpty()) {
            return error(422, "Name can't be blank.");
        }
        Map<String, Object> gear = new LinkedHashMap<>();
        gear.put("id", nextId++);
        gear.put("name", name);
        gear.put("image", text(fields, "image"));
        gear.put("user_id", user.get("id"));
        gear.put("created_at", now());
        gear.put("updated_at", now());
        gear.put("deleted_at", null);
        ((List<Map<String, Object>>) user.get(kind)).add(gear);
        return new Answer(201, gear);
    }

    /** The reset page, a form that posts the email, and its answer: whether the email is known. */
    private Answer passwordReset(Call call) {
        String page;
        if ("GET".equals(call.method) && "new".equals(call.segment(2))) {
            page = "<form method=\"post\" action=\"/users/password\">"
                    + "<input type=\"email\" name=\"email\"><input type=\"submit\" value=\"Reset\"></form>";
        } else if ("POST".equals(call.method) && call.segment(2) == null) {
            page = userByEmail(text(call.fields, "email")) != null
                    ? "<p>This email is known.</p>"
                    : "<p>This email is not known.</p>";
        } else {
            return error(404, "Not found");
        }
        return new Answer(200, null, ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8),
                "text/html; charset=utf-8");
    }

    // ---- spots

    private Answer createSpot(Call call) {
        Map<String, Object> user = caller(call);
        if (user == null) {
            return unauthorized();
        }
        Map<String, Object> fields = call.section("spot");
        String name = text(fields, "name");
        if (name == null || name.trim().isEmpty()) {
            return error(422, "Name can't be blank.");
        }
        Map<String, Object> spot = new LinkedHashMap<>();
        long spotId = nextId++;
        spot.put("id", spotId);
        spot.put("name", name);
        spot.put("latitude", number(fields, "latitude"));
        spot.put("longitude", number(fields, "longitude"));
        spot.put("city", text(fields, "city"));
        spot.put("country", text(fields, "country_code"));
        spot.put("user_id", user.get("id"));
        spot.put("created_at", now());
        spots.put(spotId, spot);
        return new Answer(201, spot);
    }

    private Answer showSpot(Call call, String segment) {
        if (caller(call) == null) {
            return unauthorized();
        }
        Map<String, Object> spot = spots.get(id(segment));
        return spot == null ? error(404, "Spot not found.") : new Answer(200, spot);
    }

    /** The spots within NEAR_KM of latitude/longitude, nearest first. */
    private Answer nearSpots(Call call) {
        final Double lat = number(call.fields, "latitude");
        final Double lng = number(call.fields, "longitude");
        if (lat == null || lng == null) {
            return error(422, "Latitude and longitude can't be blank.");
        }
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> spot : spots.values()) {
            if (spot.get("latitude") != null && spot.get("longitude") != null
                    && kilometres(lat, lng, number(spot, "latitude"), number(spot, "longitude")) <= NEAR_KM) {
                near.add(spot);
            }
        }
        Collections.sort(near, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare(kilometres(lat, lng, number(a, "latitude"), number(a, "longitude")),
                        kilometres(lat, lng, number(b, "latitude"), number(b, "longitude")));
            }
        });
        return new Answer(200, near);
    }

    static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- pictures and GPS files

    private Answer uploadPicture(Call call) {
        Map<String, Object> user = caller(call);
        if (user == null) {
            return unauthorized();
        }
        Upload upload = call.uploads.get("picture");
        if (upload == null || upload.data.length == 0) {
            return error(422, "Picture can't be blank.");
        }
        Map<String, Object> picture = new LinkedHashMap<>();
        long pictureId = nextId++;
        String url = "/uploads/pictures/" + pictureId + "/" + upload.fileName;
        String thumb = "/uploads/pictures/" + pictureId + "/thumb_" + upload.fileName;
        files.put(url, upload.data);
        // The thumb is served with the same bytes as the picture.
        files.put(thumb, upload.data);
        picture.put("id", pictureId);
        // Pictures and the track image go out as whole URLs: the app shows them as it gets them.
        picture.put("url", url() + url);
        picture.put("thumb", url() + thumb);
        picture.put("user_id", user.get("id"));
        picture.put("activity_id", null);
        picture.put("created_at", now());
        pictures.put(pictureId, picture);
        List<Object> json = new ArrayList<>();
        json.add(picture);
        return new Answer(201, json);
    }

    /** Reads a track: a JSON array of [latitude, longitude] pairs, as the app writes it. */
    static List<double[]> track(byte[] data) {
        List<double[]> points = new ArrayList<>();
        Object parsed = Json.parse(new String(data, StandardCharsets.UTF_8));
        if (!(parsed instanceof List)) {
            throw new IllegalArgumentException("not a JSON array");
        }
        for (Object item : (List<?>) parsed) {
            List<?> pair = (List<?>) item;
            points.add(new double[]{((Number) pair.get(0)).doubleValue(), ((Number) pair.get(1)).doubleValue()});
        }
        return points;
    }

    private Answer uploadGps(Call call) {
        Map<String, Object> user = caller(call);
        if (user == null) {
            return unauthorized();
        }
        Upload upload = call.uploads.get("gps");
        if (upload == null) {
            return error(422, "GPS file can't be blank.");
        }
        List<double[]> points;
        try {
            points = track(upload.data);
        } catch (RuntimeException e) {
            return error(422, "GPS file is not a track: " + e.getMessage());
        }
        double distance = 0;
        for (int i = 1; i < points.size(); i++) {
            distance += kilometres(points.get(i - 1)[0], points.get(i - 1)[1], points.get(i)[0], points.get(i)[1]);
        }
        Map<String, Object> gps = new LinkedHashMap<>();
        long gpsId = nextId++;
        gps.put("id", gpsId);
        gps.put("points", points.size());
        gps.put("distance", distance * 1000.0);
        gps.put("user_id", user.get("id"));
        gps.put("activity_id", null);
        gps.put("created_at", now());
        gpsFiles.put(gpsId, gps);
        files.put("/gps/" + gpsId, upload.data);
        return new Answer(201, gps);
    }

    /** The GPS file of an activity, or a GPS file by its own id. */
    private Answer downloadGps(Call call, String segment) {
        Map<String, Object> user = caller(call);
        if (user == null) {
            return unauthorized();
        }
        Long id = id(segment);
        Map<String, Object> activity = activities.get(id);
        Object gpsId = activity != null ? activity.get("gps_id") : id;
        Map<String, Object> gps = gpsFiles.get(gpsId);
        if (gps == null || !user.get("id").equals(gps.get("user_id"))) {
            return error(404, "GPS positions not found.");
        }
        return new Answer(200, null, files.get("/gps/" + gpsId), "application/json; charset=utf-8");
    }

    private Answer addLivePosition(Call call) {
        Map<String, Object> user = caller(call);
        if (user == null) {
            return unauthorized();
        }
        Map<String, Object> fields = call.section("gps_position");
        if (number(fields, "latitude") == null || number(fields, "longitude") == null) {
            return error(422, "Latitude and longitude can't be blank.");
        }
        Map<String, Object> position = new LinkedHashMap<>(fields);
        position.remove("token");
        position.put("id", nextId++);
        position.put("user_id", user.get("id"));
        livePositions.add(position);
        return new Answer(201, position);
    }

    // ---- activities

    /**
     * Stores the activity; the sender's GPS file and pictures not yet linked to an activity are
     * linked to it.
     */
    private Answer createActivity(Call call) {
        Map<String, Object> user = caller(call);
        if (user == null) {
            return unauthorized();
        }
        Map<String, Object> activity = new LinkedHashMap<>(call.section("activity"));
        activity.remove("token");
        long activityId = nextId++;
        activity.put("id", activityId);
        activity.put("user_id", user.get("id"));
        activity.put("platform", text(call.fields, "platform"));
        activity.put("when", apiDate(text(activity, "when")));
        activity.put("created_at", now());
        Object gpsId = null;
        for (Map<String, Object> gps : gpsFiles.values()) {
            if (gps.get("activity_id") == null && user.get("id").equals(gps.get("user_id"))) {
                gpsId = gps.get("id");
            }
        }
        if (gpsId != null) {
            gpsFiles.get(gpsId).put("activity_id", activityId);
        }
        activity.put("gps_id", gpsId);
        activity.put("gps_image", gpsId != null ? url() + "/uploads/gps_images/" + activityId + ".png" : null);
        List<Object> linked = new ArrayList<>();
        for (Map<String, Object> picture : pictures.values()) {
            if (picture.get("activity_id") == null && user.get("id").equals(picture.get("user_id"))) {
                picture.put("activity_id", activityId);
                linked.add(picture);
            }
        }
        activity.put("pictures", linked);
        activities.put(activityId, activity);
        return new Answer(201, activity);
    }

    private Answer listActivities(Call call) {
        Map<String, Object> user = caller(call);
        if (user == null) {
            return unauthorized();
        }
        List<Map<String, Object>> own = new ArrayList<>();
        for (Map<String, Object> activity : activities.values()) {
            if (user.get("id").equals(activity.get("user_id"))) {
                own.add(activity);
            }
        }
        return new Answer(200, own);
    }

    private Answer deleteActivity(Call call, String segment) {
        Map<String, Object> user = caller(call);
        if (user == null) {
            return unauthorized();
        }
        Map<String, Object> activity = activities.get(id(segment));
        if (activity == null || !user.get("id").equals(activity.get("user_id"))) {
            return error(404, "Activity not found.");
        }
        activities.remove(activity.get("id"));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", activity.get("id"));
        json.put("deleted", Boolean.TRUE);
        return new Answer(200, json);
    }

    // ---- files

    private Answer download(Call call) {
        String path = "/" + String.join("/", call.path);
        if (path.startsWith("/uploads/gps_images/") && path.endsWith(".png")) {
            Long activityId = id(path.substring("/uploads/gps_images/".length(), path.length() - 4));
            Map<String, Object> activity = activities.get(activityId);
            if (activity != null && activity.get("gps_id") != null) {
                return new Answer(200, null, drawTrack(track(files.get("/gps/" + activity.get("gps_id")))), "image/png");
            }
        } else if (files.containsKey(path)) {
            return new Answer(200, null, files.get(path), "application/octet-stream");
        }
        return error(404, "Not found");
    }

    /** Draws the track as a line on a 300x300 PNG. */
    static byte[] drawTrack(List<double[]> points) {
        int size = 300;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0x1E88E5));
        g.setStroke(new BasicStroke(3f));
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (double[] p : points) {
            minLat = Math.min(minLat, p[0]);
            maxLat = Math.max(maxLat, p[0]);
            minLng = Math.min(minLng, p[1]);
            maxLng = Math.max(maxLng, p[1]);
        }
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 1e-9);
        for (int i = 1; i < points.size(); i++) {
            g.drawLine(x(points.get(i - 1), minLng, span, size), y(points.get(i - 1), maxLat, span, size),
                    x(points.get(i), minLng, span, size), y(points.get(i), maxLat, span, size));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static int x(double[] p, double minLng, double span, int size) {
        return 10 + (int) ((p[1] - minLng) / span * (size - 20));
    }

    private static int y(double[] p, double maxLat, double span, int size) {
        return 10 + (int) ((maxLat - p[0]) / span * (size - 20));
    }
}
