/*
 * Each request is logged, its body and query are parsed, and its decoded path segments are routed
 * under one lock to a handler that reads and changes in-memory maps of users, sessions, bookings,
 * carts and tokens. The handler returns a status with a JSON tree or PDF bytes, which handle
 * writes back. The process-wide registry keeps the handler of the instance that registered first,
 * so that instance's maps serve every class loader. Sessions come from loginResponse and are
 * checked by sessionUser, while carts turn into unpaid bookings through completed, and those take
 * seats that seatsLeft counts. Any RuntimeException thrown while routing is answered with 400 and
 * its message.
 */
package com.braririo.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the app's REST servers (the app API under "api/app/", the booking API under
 * "api/v2/", the voucher PDFs and the device-wallet payment), which can't be had here. It runs
 * in-process on 127.0.0.1 with a free port, keeps its state in memory, seeded from
 * server/seed.json, and computes every answer from the request and that state.
 * <p>
 * The test run starts it before any test ({@link StartListener}, registered with surefire) and
 * sets the system property {@link #BASE_URL_PROPERTY} to {@link #baseUrl()}, the setting the
 * app's BuildConfigHandler.baseUrl is taken from. The running server is kept in the system
 * properties, so {@link #shared()} finds the same one from Robolectric's class loaders;
 * {@link #stop()} and {@link #restart()} take it down and up on the same port; {@link #requests()}
 * lists the requests it has received.
 */
public final class ApiServer {

    public static final String BASE_URL_PROPERTY = "braririo.base_url";
    private static final String REGISTRY = "braririo.api.server";
    private static ApiServer shared;

    /** Starts the server when the test run starts, before any Application is created. */
    public static class StartListener extends org.junit.runner.notification.RunListener {
        @Override
        public void testRunStarted(org.junit.runner.Description description) {
            shared();
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /**
     * Tokens are added on every successful sign-in and never removed here, so a user may hold
     * several live sessions at once.
     */
    private final Map<String, String> sessions = new LinkedHashMap<>();   // token -> email
    private final Map<Long, JsonObject> bookings = new LinkedHashMap<>();
    private final Map<String, JsonObject> carts = new LinkedHashMap<>();
    private final Map<String, String> pushTokens = new LinkedHashMap<>(); // push token -> email
    /**
     * Nothing here expires a v2 token: the check at the top of v2 looks only at membership, not at
     * the expiresIn time handed out with it.
     */
    private final List<String> apiTokens = new ArrayList<>();
    /** {HttpServer or null, HttpHandler, port, request log}: JDK types only, shared by every class loader. */
    private Object[] running;

    /** The server of this process, started on first use. */
    public static synchronized ApiServer shared() {
        if (shared == null) {
            shared = new ApiServer();
            synchronized (System.getProperties()) {
                Object[] running = (Object[]) System.getProperties().get(REGISTRY);
                if (running == null) {
                    running = new Object[]{null, (HttpHandler) shared::handle, 0, new CopyOnWriteArrayList<String>()};
                    System.getProperties().put(REGISTRY, running);
                }
                shared.running = running;
            }
            shared.restart();
            System.setProperty(BASE_URL_PROPERTY, shared.baseUrl());
        }
        return shared;
    }

    private ApiServer() {
        seed = JsonParser.parseReader(new InputStreamReader(
                ApiServer.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(str(u.getAsJsonObject(), "email"), u.getAsJsonObject().deepCopy());
        }
        for (JsonElement b : seed.getAsJsonArray("bookings")) {
            JsonObject booking = b.getAsJsonObject().deepCopy();
            // Seed bookings hold an offset rather than a date: inDays 3 becomes today plus three
            // days, so past and upcoming lists are the same on whatever day the tests run.
            booking.addProperty("date", LocalDate.now().plusDays(booking.get("inDays").getAsLong()).toString());
            booking.addProperty("cancelled", false);
            bookings.put(booking.get("id").getAsLong(), booking);
        }
    }

    /** Base URL of the site, ending in "/"; the APIs live under "api/app/" and "api/v2/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + running[2] + "/";
    }

    /** "METHOD path" of each request received so far, in order. */
    @SuppressWarnings("unchecked")
    public List<String> requests() {
        return (List<String>) running[3];
    }

    public void stop() {
        synchronized (running) {
            if (running[0] != null) ((HttpServer) running[0]).stop(0);
            running[0] = null;
        }
    }

    public void restart() {
        synchronized (running) {
            if (running[0] != null) return;
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), (Integer) running[2]), 0);
                http.createContext("/", (HttpHandler) running[1]);
                http.start();
                running[2] = http.getAddress().getPort();
                running[0] = http;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // region Dispatch
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String method = ex.getRequestMethod();
        requests().add(method + " " + path);
        JsonObject body = readBody(ex);
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String[] p = split(path);
        Object[] out;
        synchronized (this) {
            try {
                out = route(method, p, body, query, ex.getRequestHeaders().getFirst("Authorization"));
            } catch (RuntimeException e) {
                // Every failure, such as an unknown activity or booking, a missing path segment or
                // an unparsable number or date, gets status 400 here. A null message is sent as
                // the text "null".
                out = new Object[]{400, errors(String.valueOf(e.getMessage()))};
            }
        }
        int code = (Integer) out[0];
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (out[1] instanceof byte[]) {
            bytes = (byte[]) out[1];
            type = "application/pdf";
        } else {
            bytes = gson.toJson((JsonElement) out[1]).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object[] route(String m, String[] p, JsonObject body, Map<String, String> q, String auth) {
        if (p.length >= 2 && p[0].equals("api") && p[1].equals("app")) return app(m, tail(p, 2), body, q);
        if (p.length >= 2 && p[0].equals("api") && p[1].equals("v2")) return v2(m, tail(p, 2), body, auth);
        if (m.equals("POST") && p.length == 1 && p[0].equals("payments")) return ok(payment(body));
        if (m.equals("GET") && p.length == 6 && p[1].equals("voucher") && p[5].equals("pdf")) return voucher(p);
        return notFound();
    }

    private Object[] app(String m, String[] p, JsonObject b, Map<String, String> q) {
        String first = p.length > 0 ? p[0] : "";
        if (m.equals("POST")) {
            switch (first) {
                case "login": return ok(login(str(b, "user"), str(b, "pass")));
                case "sign-up": return ok(signUp(b));
                case "edit-user": return ok(editUser(b));
                case "reset-pass": return ok(resetPassword(str(b, "email")));
                case "booking-prices": return ok(prices(b));
                case "booking-calendar": return ok(calendar(b));
                case "booking-activity":
                    if (p.length == 2 && p[1].equals("modify")) return refusable(modify(b));
                    if (p.length == 4 && p[3].equals("cancel")) return refusable(cancel(Long.parseLong(p[1]), Long.parseLong(p[2])));
                    break;
                case "push-token": return pushToken(p.length > 1 ? p[1] : "", b);
            }
            if (p.length >= 2) {
                String lang = p[0];
                String what = p[1];
                if (what.equals("activities-newsletter")) return ok(newsletter(lang, b));
                if (what.equals("booking")) return ok(oneBooking(b));
                JsonObject user = sessionUser(b);
                if (user == null) return new Object[]{401, errors("Your session has expired, please log in again")};
                String email = str(user, "email");
                if (what.equals("bookings") && p.length >= 4) {
                    String city = p[p.length - 1];
                    Integer year = p.length == 5 ? Integer.valueOf(p[3]) : null;
                    return ok(bookingList(email, lang, city, year, p[2].equals("pending")));
                }
                if (what.equals("bookings-grouped") && p.length == 3) return ok(grouped(email, p[2].equals("pending")));
                if (what.equals("delete-booking")) return refusable(deleteBooking(email, b));
            }
        } else if (m.equals("GET")) {
            switch (first) {
                case "android-app-login-with-google-callback": return ok(socialLogin("google", p[1], null));
                case "app-login-with-facebook-callback": return ok(socialLogin("facebook", p[1], p[2]));
                case "booking-activity": return ok(activityBookingDetail(Long.parseLong(p[1]), Long.parseLong(p[2])));
                case "booking-transfer": return ok(transferBookingDetail(Long.parseLong(p[1]), Long.parseLong(p[2])));
                case "booking-completed": return ok(completed(p[1], p[2]));
                case "remote-config": return ok(remoteConfig(p[1]));
            }
            if (p.length >= 2) {
                String lang = p[0];
                switch (p[1]) {
                    case "destinations": return ok(destinations(lang));
                    case "activities": return ok(activities(lang, p[2], q.get("currency")));
                    case "activity": return activity(lang, p[2], p[3], q.get("currency"));
                    case "activity_partial": return activityHtml(lang, p[p.length - 1], q.get("currency"));
                }
            }
        } else if (m.equals("DELETE") && first.equals("push-token")) {
            boolean known = pushTokens.remove(p[1]) != null;
            return known ? ok(messages("Token deleted")) : new Object[]{404, errors("Unknown token")};
        }
        return notFound();
    }

    private Object[] v2(String m, String[] p, JsonObject b, String auth) {
        if (m.equals("POST") && p.length == 2 && p[0].equals("auth") && p[1].equals("token")) {
            String token = UUID.randomUUID().toString();
            apiTokens.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            // The expiry is computed one hour ahead in local time without an offset, but nothing
            // here ever compares against it.
            o.addProperty("expiresIn", LocalDateTime.now().plusHours(1).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            return ok(o);
        }
        if (auth == null || !apiTokens.contains(auth.replace("Bearer ", ""))) {
            return new Object[]{401, errors("Invalid token")};
        }
        if (m.equals("POST") && p.length == 3 && p[0].equals("activities") && p[2].equals("availability")) {
            return ok(availability(Integer.parseInt(p[1]), b));
        }
        if (m.equals("POST") && p[0].equals("carts")) {
            JsonObject cart = p.length == 1 ? null : carts.get(p[1]);
            if (p.length > 1 && cart == null) return notFound();
            return ok(addToCart(cart, b));
        }
        return notFound();
    }
    // endregion

    // region Users
    // The sign-up and reset-password errors are in the server's language, Spanish: the app turns
    // them into its own texts (StringExt's buildErrorMessage).
    private JsonObject login(String email, String pass) {
        JsonObject user = users.get(email);
        if (user == null || !str(user, "pass").equals(pass)) {
            return loginResponse(null, "Incorrect e-mail or password");
        }
        return loginResponse(user, null);
    }

    private JsonObject signUp(JsonObject b) {
        String email = str(b, "email");
        // The only test of the address here is that it contains an @.
        if (email.isEmpty() || !email.contains("@")) return loginResponse(null, "La direcci\u00f3n de correo no es v\u00e1lida.");
        if (users.containsKey(email)) return loginResponse(null, String.format("El correo electr\u00f3nico %s ya est\u00e1 registrado", email));
        if (str(b, "pass").length() < 8) return loginResponse(null, "Contrase\u00f1a no v\u00e1lida.");
        JsonObject user = new JsonObject();
        for (String k : new String[]{"name", "surname", "email", "pass", "city", "country", "phone"}) {
            user.addProperty(k, str(b, k));
        }
        user.addProperty("prefijo", str(b, "prefix"));
        users.put(email, user);
        return loginResponse(user, null);
    }

    private JsonObject editUser(JsonObject b) {
        String email = sessions.get(str(b, "token"));
        JsonObject user = email == null ? null : users.get(email);
        if (user == null || !email.equals(str(b, "emailOld"))) return loginResponse(null, "Your session has expired, please log in again");
        String newPass = str(b, "passnew");
        if (!newPass.isEmpty()) {
            if (!str(user, "pass").equals(str(b, "pass"))) return loginResponse(null, "Incorrect password");
            user.addProperty("pass", newPass);
        }
        String newEmail = str(b, "email");
        if (!newEmail.isEmpty() && !newEmail.equals(email)) {
            if (users.containsKey(newEmail)) return loginResponse(null, "This e-mail is already registered");
            users.remove(email);
            users.put(newEmail, user);
            user.addProperty("email", newEmail);
            for (JsonObject booking : bookings.values()) {
                if (str(booking, "email").equals(email)) booking.addProperty("email", newEmail);
            }
        }
        for (String k : new String[]{"name", "surname", "phone"}) {
            if (!str(b, k).isEmpty()) user.addProperty(k, str(b, k));
        }
        if (!str(b, "prefix").isEmpty()) user.addProperty("prefijo", str(b, "prefix"));
        return loginResponse(user, null);
    }

    private JsonObject resetPassword(String email) {
        // No e-mail is sent and nothing is changed: only the user's existence decides between the
        // error and the message.
        if (!users.containsKey(email)) return errors("No tenemos a ning\u00fan usuario registrado con este email");
        return messages("We have sent an e-mail to " + email + " to reset your password");
    }

    /** Tokens handed out by the sign-in stand-in look like "google:<email>" / "facebook:<email>". */
    private JsonObject socialLogin(String provider, String token, String city) {
        String t = decode(token);
        if (!t.startsWith(provider + ":") || !t.contains("@")) return loginResponse(null, "The " + provider + " sign-in was refused");
        String email = t.substring(provider.length() + 1);
        JsonObject user = users.get(email);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("email", email);
            user.addProperty("name", email.substring(0, email.indexOf('@')));
            user.addProperty("pass", UUID.randomUUID().toString());
            if (city != null) user.addProperty("city", decode(city));
            users.put(email, user);
        }
        return loginResponse(user, null);
    }

    private JsonObject loginResponse(JsonObject user, String error) {
        JsonObject o = error == null ? messages() : errors(error);
        if (user == null) {
            o.add("user", JsonNull.INSTANCE);
            return o;
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, str(user, "email"));
        JsonObject u = user.deepCopy();
        u.remove("pass");
        u.addProperty("token", token);
        o.add("user", u);
        return o;
    }

    private JsonObject sessionUser(JsonObject b) {
        String email = sessions.get(str(b, "token"));
        return email != null && email.equals(str(b, "email")) ? users.get(email) : null;
    }

    /** The e-mail is optional: with nobody signed in the app sends none, and the token is kept as anonymous. */
    private Object[] pushToken(String email, JsonObject b) {
        if (!email.isEmpty() && !users.containsKey(decode(email))) return new Object[]{404, errors("Unknown user")};
        pushTokens.put(str(b, "token"), email.isEmpty() ? "anonymous" : decode(email));
        return ok(messages("Token saved"));
    }
    // endregion

    // region Destinations and activities
    private JsonObject destinations(String lang) {
        JsonArray countries = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            JsonObject country = c.getAsJsonObject().deepCopy();
            JsonArray cities = new JsonArray();
            for (JsonElement slug : country.getAsJsonArray("cities")) {
                JsonObject city = seed.getAsJsonObject("cities").getAsJsonObject(slug.getAsString()).deepCopy();
                int count = activitiesOf(slug.getAsString()).size();
                city.addProperty("numActivities", count);
                city.addProperty("imageSlugCountry", str(country, "imageSlugCountry"));
                cities.add(city);
            }
            country.remove("cities");
            country.add("destinations", cities);
            country.addProperty("numActivities", cities.size());
            countries.add(country);
        }
        JsonObject o = messages();
        o.add("destinations", countries);
        // No zones are ever served.
        o.add("zones", new JsonArray());
        return o;
    }

    private List<JsonObject> activitiesOf(String city) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : seed.getAsJsonArray("activities")) {
            if (str(a.getAsJsonObject(), "city").equals(city)) list.add(a.getAsJsonObject());
        }
        return list;
    }

    private JsonObject activityById(long id) {
        for (JsonElement a : seed.getAsJsonArray("activities")) {
            if (a.getAsJsonObject().get("id").getAsLong() == id) return a.getAsJsonObject();
        }
        throw new IllegalArgumentException("Unknown activity " + id);
    }

    private JsonObject activityJson(JsonObject a, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.get("id").getAsInt());
        o.addProperty("name", translated(a, "names", lang));
        o.addProperty("description", translated(a, "description", lang));
        o.addProperty("firstDescription", translated(a, "description", lang));
        o.addProperty("url", "/" + str(a, "city") + "/" + str(a, "slug"));
        o.addProperty("urlTranslated", "/" + str(a, "city") + "/" + str(a, "slug"));
        o.addProperty("urlCityTranslated", str(a, "city"));
        o.addProperty("imageSlugCity", str(a, "city"));
        for (String k : new String[]{"rating", "numReviews", "latitude", "longitude", "duration", "freeCancelHours"}) {
            o.add(k, a.get(k));
        }
        if (a.has("meetingPoint")) o.add("meetingPoint", a.getAsJsonObject("meetingPoint").get("address"));
        // Spanish gets langId 1 and every other language gets 2.
        o.addProperty("langId", lang.equals("es") ? 1 : 2);
        o.addProperty("popularity", a.get("numReviews").getAsInt());
        JsonObject price = new JsonObject();
        price.addProperty("EUR", a.get("price").getAsDouble());
        // Dollars use a fixed rate and are rounded to cents, so 20 euros gives round(2360)/100 =
        // 23.6.
        price.addProperty("USD", Math.round(a.get("price").getAsDouble() * 118) / 100.0);
        // The other currencies the app prices in, at fixed rates from the euro.
        String[] codes = {"GBP", "BRL", "MXN", "ARS", "COP", "CLP", "PEN"};
        double[] rates = {0.86, 5.4, 18.5, 940, 4300, 1000, 4.0};
        for (int i = 0; i < codes.length; i++) {
            price.addProperty(codes[i], Math.round(a.get("price").getAsDouble() * rates[i] * 100) / 100.0);
        }
        o.add("minPrice", price);
        o.add("officialPrice", price);
        JsonObject image = new JsonObject();
        image.addProperty("file", str(a, "slug"));
        image.addProperty("folder", str(a, "city"));
        JsonArray images = new JsonArray();
        images.add(image);
        o.add("images", images);
        JsonObject category = new JsonObject();
        category.addProperty("id", str(a, "category"));
        category.addProperty("slug", str(a, "category"));
        category.addProperty("name", str(a, "category"));
        JsonArray categories = new JsonArray();
        categories.add(category);
        o.add("categories", categories);
        return o;
    }

    /**
     * The currency argument is ignored, so prices always come as the full per-currency table from
     * activityJson.
     */
    private JsonObject activities(String lang, String city, String currency) {
        JsonArray results = new JsonArray();
        for (JsonObject a : activitiesOf(decode(city).replace("/", ""))) results.add(activityJson(a, lang));
        JsonObject o = messages();
        o.add("results", results);
        return o;
    }

    private Object[] activity(String lang, String city, String slug, String currency) {
        for (JsonObject a : activitiesOf(city)) {
            if (str(a, "slug").equals(slug)) {
                JsonObject o = messages();
                o.add("activity", activityJson(a, lang));
                return ok(o);
            }
        }
        return notFound();
    }

    private JsonObject newsletter(String lang, JsonObject b) {
        JsonArray results = new JsonArray();
        for (JsonElement url : b.getAsJsonArray("list_activities")) {
            for (JsonElement a : seed.getAsJsonArray("activities")) {
                JsonObject json = activityJson(a.getAsJsonObject(), lang);
                if (url.getAsString().replaceAll("/$", "").endsWith(str(json, "url"))) results.add(json);
            }
        }
        JsonObject o = messages();
        o.add("results", results);
        return o;
    }

    private Object[] activityHtml(String lang, String slug, String currency) {
        JsonObject a = null;
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            if (str(e.getAsJsonObject(), "slug").equals(slug)) a = e.getAsJsonObject();
        }
        if (a == null) return notFound();
        // The currency only labels the amounts: each one is the euro price times the ticket
        // factor, whatever currency is asked.
        String cur = currency == null || currency.isEmpty() ? "EUR" : currency;
        JsonObject d = new JsonObject();
        d.addProperty("firstDescription", translated(a, "description", lang));
        JsonObject desc = new JsonObject();
        desc.addProperty("initDiv", "<div>");
        desc.addProperty("firstDescription", "<p>" + translated(a, "description", lang) + "</p>");
        desc.addProperty("mainDescription", "<h2>" + translated(a, "names", lang) + "</h2>");
        desc.addProperty("endDiv", "</div>");
        d.add("description_html", desc);
        JsonObject details = new JsonObject();
        details.addProperty("initDiv", "<div>");
        details.addProperty("duration", "<p>" + a.get("duration").getAsInt() / 60.0 + " h</p>");
        details.addProperty("lang", "<p>" + lang + "</p>");
        // The instructions, provider and review lines below are fixed texts or seed numbers, the
        // same for every activity apart from the city name and counts.
        details.addProperty("instructions", "<p>Show your voucher at the meeting point.</p>");
        details.addProperty("endDiv", "</div>");
        d.add("details", details);
        JsonObject cancel = new JsonObject();
        cancel.addProperty("cancelPolicy", "<p>Free cancellation up to " + a.get("freeCancelHours").getAsInt() + " hours before.</p>");
        d.add("cancellations", cancel);
        JsonObject prices = new JsonObject();
        JsonArray types = seed.getAsJsonArray("ticketTypes");
        prices.addProperty("numIndex", String.valueOf(types.size()));
        prices.addProperty("initDiv", "<ul>");
        for (int i = 0; i < types.size(); i++) {
            JsonObject t = types.get(i).getAsJsonObject();
            prices.addProperty(String.valueOf(i + 1), "<li>" + str(t, "text") + ": " + price(a, t) + " " + cur + "</li>");
        }
        prices.addProperty("endDiv", "</ul>");
        d.add("prices", prices);
        JsonObject comments = new JsonObject();
        comments.addProperty("numIndex", "1");
        comments.addProperty("1", "<p>" + a.get("numReviews").getAsInt() + " reviews, " + a.get("rating").getAsDouble() + "/10</p>");
        d.add("comments", comments);
        JsonObject provider = new JsonObject();
        provider.addProperty("numIndex", "1");
        provider.addProperty("1", "<p>Local guides of " + str(a, "city") + "</p>");
        d.add("provider_faqs", provider);
        JsonObject o = messages();
        o.add("activity", d);
        return ok(o);
    }

    private double price(JsonObject activity, JsonObject ticketType) {
        return activity.get("price").getAsDouble() * ticketType.get("factor").getAsDouble();
    }

    private JsonObject prices(JsonObject b) {
        JsonObject a = activityById(b.get("idActivity").getAsLong());
        JsonObject o = messages();
        JsonArray productTypes = new JsonArray();
        JsonObject product = new JsonObject();
        // There is only one product type (id 1), named after the activity in English, and every
        // price row refers to it.
        product.addProperty("id", 1);
        product.addProperty("text", translated(a, "names", "en"));
        productTypes.add(product);
        o.add("productTypes", productTypes);
        JsonArray ticketTypes = new JsonArray();
        JsonArray prices = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("ticketTypes")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.remove("factor");
            ticketTypes.add(t);
            JsonObject p = new JsonObject();
            p.addProperty("productType", 1);
            p.addProperty("ticketType", t.get("id").getAsInt());
            p.addProperty("price", price(a, e.getAsJsonObject()));
            // There are no discounts here: the offer price always equals the price.
            p.addProperty("offerPrice", price(a, e.getAsJsonObject()));
            prices.add(p);
        }
        o.add("ticketTypes", ticketTypes);
        o.add("prices", prices);
        // Single supplements are never offered.
        o.add("singleSupplements", new JsonArray());
        o.addProperty("activityType", 1);
        o.addProperty("seats", seatsLeft(a.get("id").getAsLong(), str(b, "date")));
        return o;
    }

    private int seatsLeft(long activityId, String date) {
        int taken = 0;
        for (JsonObject booking : bookings.values()) {
            if (booking.get("activity") != null && booking.get("activity").getAsLong() == activityId
                    && str(booking, "date").equals(date) && !booking.get("cancelled").getAsBoolean()) {
                taken += booking.get("paxes").getAsInt();
            }
        }
        // Each activity has a fixed 10 seats per date, with cancelled bookings not counted. With 3
        // and 4 seats taken, 3 remain, and overbooking is floored at 0.
        return Math.max(0, 10 - taken);
    }

    private JsonObject availability(int activityId, JsonObject b) {
        activityById(activityId);
        int paxes = 0;
        if (b.has("passengers")) {
            for (Map.Entry<String, JsonElement> e : b.getAsJsonObject("passengers").entrySet()) paxes += e.getValue().getAsInt();
        }
        String date = str(b, "date");
        // The check reserves nothing. Seats are only taken by stored bookings, including the
        // unpaid ones that completed keeps.
        boolean available = !date.isEmpty() && !LocalDate.parse(date).isBefore(LocalDate.now())
                && paxes > 0 && paxes <= seatsLeft(activityId, date);
        JsonObject o = messages();
        o.addProperty("available", available);
        return o;
    }
    // endregion

    // region Cart
    private JsonObject addToCart(JsonObject cart, JsonObject item) {
        if (cart == null) {
            cart = new JsonObject();
            // Carts are never removed, so ids and pins follow the count of carts made so far: the
            // first cart is 1000 with pin 4000, and the second is 1001 with pin 4007.
            String id = String.valueOf(1000 + carts.size());
            cart.addProperty("cart", id);
            cart.addProperty("pin", String.valueOf(4000 + carts.size() * 7));
            cart.add("items", new JsonArray());
            carts.put(id, cart);
        }
        JsonObject a = activityById(item.get("idActivity").getAsLong());
        double total = 0;
        int paxes = 0;
        if (item.has("passengers")) {
            for (Map.Entry<String, JsonElement> e : item.getAsJsonObject("passengers").entrySet()) {
                for (JsonElement t : seed.getAsJsonArray("ticketTypes")) {
                    if (t.getAsJsonObject().get("id").getAsString().equals(e.getKey())) {
                        total += price(a, t.getAsJsonObject()) * e.getValue().getAsInt();
                        paxes += e.getValue().getAsInt();
                    }
                }
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("idActivity", a.get("id").getAsInt());
        line.addProperty("title", translated(a, "names", "en"));
        line.addProperty("date", str(item, "date"));
        line.addProperty("hour", str(item, "hour"));
        line.addProperty("paxes", paxes);
        line.addProperty("price", total);
        cart.getAsJsonArray("items").add(line);
        double cartTotal = 0;
        for (JsonElement e : cart.getAsJsonArray("items")) cartTotal += e.getAsJsonObject().get("price").getAsDouble();
        cart.addProperty("total", cartTotal);
        JsonObject o = messages();
        o.addProperty("cart", str(cart, "cart"));
        o.addProperty("action", baseUrl() + "cart?c=" + str(cart, "cart") + "&p=" + str(cart, "pin"));
        o.add("items", cart.getAsJsonArray("items").deepCopy());
        o.addProperty("total", cartTotal);
        return o;
    }

    /** The bookings a paid cart turns into; a cart is paid through the web flow, so here all are pending payment. */
    private JsonObject completed(String cartId, String pin) {
        JsonObject cart = carts.get(cartId);
        if (cart == null || !str(cart, "pin").equals(pin)) return errors("Unknown cart");
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject a = activityById(line.get("idActivity").getAsLong());
            JsonObject city = seed.getAsJsonObject("cities").getAsJsonObject(str(a, "city"));
            JsonObject booking = new JsonObject();
            booking.addProperty("id", Long.parseLong(cartId) * 100 + n++);
            booking.addProperty("pin", pin);
            booking.addProperty("bookingType", "activity");
            booking.add("title", line.get("title"));
            booking.addProperty("actUrl", "/" + str(a, "city") + "/" + str(a, "slug"));
            booking.addProperty("cityId", city.get("priority").getAsInt());
            booking.addProperty("cityName", str(city, "name"));
            booking.addProperty("cityUrl", str(city, "url"));
            // Language, e-mail, currency and symbols are fixed on every booking made from a cart,
            // whatever the request.
            booking.addProperty("language", "en");
            booking.addProperty("actLang", "en");
            booking.addProperty("actIdioma", 20);
            booking.addProperty("mainPictureAct", baseUrl() + "img/" + str(a, "slug") + ".jpg");
            booking.add("latitude", a.get("latitude"));
            booking.add("longitude", a.get("longitude"));
            booking.addProperty("email", "");
            booking.addProperty("targetBraririo", "app");
            booking.add("date", line.get("date"));
            booking.add("time", line.get("hour"));
            booking.add("totalPaxes", line.get("paxes"));
            booking.add("totalPrice", line.get("price"));
            booking.add("totalPriceInDisplayCurrency", line.get("price"));
            booking.add("gananciaEuros", line.get("price"));
            booking.addProperty("currency", "EUR");
            booking.addProperty("currencySymbol", "€");
            booking.addProperty("depositCurrency", "EUR");
            booking.addProperty("depositCurrencySymbol", "€");
            list.add(booking);
            // Kept as a booking, unpaid and of no account, so that its details open from the summary.
            JsonObject kept = new JsonObject();
            kept.add("id", booking.get("id"));
            kept.addProperty("pin", Long.parseLong(pin));
            kept.add("activity", line.get("idActivity"));
            kept.add("date", line.get("date"));
            kept.add("time", line.get("hour"));
            kept.add("paxes", line.get("paxes"));
            kept.addProperty("paid", false);
            kept.addProperty("cancelled", false);
            bookings.putIfAbsent(kept.get("id").getAsLong(), kept);
        }
        JsonObject o = messages();
        o.add("bookings", list);
        o.addProperty("total", cart.get("total").getAsDouble());
        return o;
    }

    private JsonObject payment(JsonObject b) {
        JsonObject o = new JsonObject();
        // Every device-wallet payment is refused. The amount is echoed back, and the reference is
        // a new random UUID.
        o.addProperty("resultCode", "Refused");
        o.addProperty("refusalReason", "Device-wallet payments are not available");
        o.addProperty("pspReference", UUID.randomUUID().toString());
        o.add("amount", b.get("amount"));
        return o;
    }
    // endregion

    // region Bookings
    private JsonObject bookingJson(JsonObject b, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.get("id").getAsLong());
        o.addProperty("date", str(b, "date"));
        o.addProperty("time", str(b, "time"));
        o.addProperty("totalPaxes", b.get("paxes").getAsInt());
        o.addProperty("currencySymbol", "€");
        boolean cancelled = b.get("cancelled").getAsBoolean();
        // Status is 6 for cancelled, otherwise 1 for paid and 0 for unpaid.
        o.addProperty("status", cancelled ? 6 : b.get("paid").getAsBoolean() ? 1 : 0);
        // Both kinds: a transfer's row opens its details with this pin (the app's activityPin).
        o.addProperty("pin", b.get("pin").getAsInt());
        if (b.has("activity")) {
            JsonObject a = activityById(b.get("activity").getAsLong());
            JsonObject city = seed.getAsJsonObject("cities").getAsJsonObject(str(a, "city"));
            o.addProperty("bookingType", "activity");
            o.addProperty("title", translated(a, "names", lang));
            o.addProperty("actUrl", "/" + str(a, "city") + "/" + str(a, "slug"));
            o.addProperty("actLang", lang);
            o.addProperty("cityName", str(city, "name"));
            o.addProperty("cityUrl", str(city, "url"));
            o.addProperty("cityId", str(a, "city"));
            o.addProperty("totalPrice", a.get("price").getAsDouble() * b.get("paxes").getAsInt());
            o.addProperty("deposit", deposit(b));
        } else {
            JsonObject t = b.getAsJsonObject("transfer");
            JsonObject city = seed.getAsJsonObject("cities").getAsJsonObject(str(t, "city"));
            o.addProperty("bookingType", "transfer");
            o.addProperty("randomPin", b.get("pin").getAsInt());
            o.addProperty("pickUpZoneName", str(t, "from"));
            o.addProperty("dropOffZoneName", str(t, "to"));
            o.addProperty("trayectoTexto", str(t, "from") + " - " + str(t, "to"));
            o.addProperty("cityName", str(city, "name"));
            o.addProperty("cityUrl", str(city, "url"));
            o.addProperty("cityId", str(t, "city"));
            o.addProperty("totalPrice", t.get("price").getAsDouble());
            o.addProperty("depositAmount", deposit(b));
        }
        return o;
    }

    /** What was paid in advance: the whole price once the booking is paid, else nothing. */
    private double deposit(JsonObject b) {
        if (!b.get("paid").getAsBoolean()) return 0.0;
        return b.has("activity") ? activityById(b.get("activity").getAsLong()).get("price").getAsDouble() * b.get("paxes").getAsInt()
                : b.getAsJsonObject("transfer").get("price").getAsDouble();
    }

    private boolean inCity(JsonObject b, String city) {
        String c = decode(city).replace("/", "");
        String bookingCity = b.has("activity") ? str(activityById(b.get("activity").getAsLong()), "city") : str(b.getAsJsonObject("transfer"), "city");
        return c.isEmpty() || c.equals("all") || bookingCity.equals(c);
    }

    private JsonObject bookingList(String email, String lang, String city, Integer year, boolean pending) {
        JsonObject groups = new JsonObject();
        for (String k : new String[]{"pending", "future", "past", "cancelled"}) groups.add(k, new JsonArray());
        LocalDate today = LocalDate.now();
        for (JsonObject b : bookings.values()) {
            LocalDate date = LocalDate.parse(str(b, "date"));
            if (!str(b, "email").equals(email) || !inCity(b, city) || (year != null && date.getYear() != year)) continue;
            if (date.isBefore(today) == pending) continue;
            String group = b.get("cancelled").getAsBoolean() ? "cancelled"
                    : !pending ? "past" : b.get("paid").getAsBoolean() ? "future" : "pending";
            groups.getAsJsonArray(group).add(bookingJson(b, lang));
        }
        JsonObject parent = messages();
        parent.add("bookings", groups);
        JsonArray results = new JsonArray();
        results.add(parent);
        JsonObject o = messages();
        o.add("results", results);
        return o;
    }

    private JsonObject grouped(String email, boolean pending) {
        Map<Integer, Map<String, JsonObject>> years = new LinkedHashMap<>();
        LocalDate today = LocalDate.now();
        for (JsonObject b : bookings.values()) {
            LocalDate date = LocalDate.parse(str(b, "date"));
            if (!str(b, "email").equals(email) || date.isBefore(today) == pending || b.get("cancelled").getAsBoolean()) continue;
            String slug = b.has("activity") ? str(activityById(b.get("activity").getAsLong()), "city") : str(b.getAsJsonObject("transfer"), "city");
            JsonObject city = seed.getAsJsonObject("cities").getAsJsonObject(slug);
            JsonObject entry = years.computeIfAbsent(date.getYear(), y -> new LinkedHashMap<>()).computeIfAbsent(slug, c -> {
                JsonObject e = new JsonObject();
                e.addProperty("name", str(city, "name"));
                e.addProperty("url", str(city, "url"));
                e.addProperty("nameTranslated", str(city, "name"));
                e.addProperty("imageSlugCity", str(city, "imageSlugCity"));
                e.addProperty("imageSlugCountry", "");
                e.addProperty("activities", 0);
                e.addProperty("transfers", 0);
                e.addProperty("date", str(b, "date"));
                return e;
            });
            String kind = b.has("activity") ? "activities" : "transfers";
            entry.addProperty(kind, entry.get(kind).getAsInt() + 1);
        }
        JsonArray results = new JsonArray();
        for (Map.Entry<Integer, Map<String, JsonObject>> y : years.entrySet()) {
            JsonObject year = new JsonObject();
            year.addProperty("year", y.getKey());
            JsonArray cities = new JsonArray();
            for (JsonObject c : y.getValue().values()) cities.add(c);
            year.add("cities", cities);
            results.add(year);
        }
        JsonObject o = messages();
        o.add("results", results);
        return o;
    }

    private JsonObject findBooking(long id, long pin) {
        JsonObject b = bookings.get(id);
        if (b == null || b.get("pin").getAsLong() != pin) throw new IllegalArgumentException("Unknown booking");
        return b;
    }

    /**
     * Only the id and pin are checked, with no session, and the booking is filed under cancelled
     * or else pending, whatever its date or payment.
     */
    private JsonObject oneBooking(JsonObject req) {
        JsonObject b = findBooking(req.get("idBooking").getAsLong(), req.get("pinBooking").getAsLong());
        JsonObject groups = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(bookingJson(b, "en"));
        groups.add(b.get("cancelled").getAsBoolean() ? "cancelled" : "pending", list);
        JsonObject parent = messages();
        parent.add("bookings", groups);
        JsonArray results = new JsonArray();
        results.add(parent);
        JsonObject o = messages();
        o.add("results", results);
        return o;
    }

    /** Only an unpaid booking, or one already cancelled, may be deleted from the user's list. */
    private JsonObject deleteBooking(String email, JsonObject req) {
        JsonObject b = findBooking(req.get("idBooking").getAsLong(), req.get("pinBooking").getAsLong());
        if (!str(b, "email").equals(email)) return errors("Unknown booking");
        if (b.get("paid").getAsBoolean() && !b.get("cancelled").getAsBoolean()) return errors("A paid booking must be cancelled first");
        bookings.remove(b.get("id").getAsLong());
        return messages("Booking deleted");
    }

    /** Whether an activity booking can still be cancelled, modified: upcoming, not cancelled, before the free-cancel hours. */
    private boolean[] changeable(JsonObject b) {
        JsonObject a = activityById(b.get("activity").getAsLong());
        LocalDate date = LocalDate.parse(str(b, "date"));
        boolean upcoming = !date.isBefore(LocalDate.now()) && !b.get("cancelled").getAsBoolean();
        boolean cancellable = upcoming && LocalDateTime.now().plusHours(a.get("freeCancelHours").getAsInt()).toLocalDate().isBefore(date);
        return new boolean[]{cancellable, upcoming};
    }

    private JsonObject customer(JsonObject o, JsonObject b) {
        JsonObject user = users.get(str(b, "email"));
        o.addProperty("email", str(b, "email"));
        o.addProperty("name", str(user, "name"));
        o.addProperty("surname", str(user, "surname"));
        o.addProperty("phone", str(user, "phone"));
        o.addProperty("phonePrefix", str(user, "prefijo"));
        o.addProperty("date", str(b, "date"));
        o.addProperty("time", str(b, "time"));
        o.addProperty("people", b.get("paxes").getAsInt());
        o.addProperty("currency", "EUR");
        o.addProperty("depositCurrency", "EUR");
        o.addProperty("deposit", deposit(b));
        o.addProperty("providerName", "Local guides");
        JsonArray phones = new JsonArray();
        // Every booking shows the same provider name and phone.
        phones.add("+390600000000");
        o.add("providerPhone", phones);
        return o;
    }

    private JsonObject activityBookingDetail(long id, long pin) {
        JsonObject b = findBooking(id, pin);
        if (!b.has("activity")) throw new IllegalArgumentException("Unknown booking");
        JsonObject a = activityById(b.get("activity").getAsLong());
        JsonObject city = seed.getAsJsonObject("cities").getAsJsonObject(str(a, "city"));
        JsonObject o = customer(new JsonObject(), b);
        boolean[] changeable = changeable(b);
        o.addProperty("id", id);
        o.addProperty("pin", pin);
        o.addProperty("activityId", a.get("id").getAsLong());
        o.addProperty("title", translated(a, "names", "en"));
        o.addProperty("url", "/" + str(a, "city") + "/" + str(a, "slug"));
        o.addProperty("cityName", str(city, "name"));
        o.addProperty("cityUrl", str(city, "url"));
        // The booking date is always today, not the day the booking was made.
        o.addProperty("bookingDate", LocalDate.now().toString());
        o.addProperty("headerImageUrl", baseUrl() + "img/" + str(a, "slug") + ".jpg");
        o.add("latitude", a.get("latitude"));
        o.add("longitude", a.get("longitude"));
        if (a.has("meetingPoint")) {
            JsonObject m = a.getAsJsonObject("meetingPoint");
            JsonObject point = new JsonObject();
            point.add("direccion", m.get("address"));
            point.addProperty("direccionCompleta", str(m, "address") + ", " + str(city, "name"));
            point.add("longitud", m.get("longitude"));
            point.add("latitud", m.get("latitude"));
            o.add("meetingPoint", point);
        }
        // Every passenger is described as an adult, whatever ticket types were booked.
        o.addProperty("peopleAsText", b.get("paxes").getAsInt() + " adults");
        double total = a.get("price").getAsDouble() * b.get("paxes").getAsInt();
        o.addProperty("totalPrice", total);
        o.addProperty("totalPriceInDisplayCurrency", total);
        o.addProperty("tourGrade", translated(a, "names", "en"));
        o.addProperty("voucher", 1);
        if (b.get("paid").getAsBoolean()) {
            // One voucher for the whole booking: its reference, a QR image and the lead name.
            JsonObject voucher = new JsonObject();
            voucher.addProperty("ticketRefNumber", id + "-" + pin);
            voucher.addProperty("qrCode", baseUrl() + "img/qr-" + id + "-" + pin + ".png");
            voucher.addProperty("paxName", str(o, "name") + " " + str(o, "surname"));
            JsonArray vouchers = new JsonArray();
            vouchers.add(voucher);
            o.add("voucherData", vouchers);
        }
        o.addProperty("additionalInformation", "");
        o.addProperty("cancelPolicyText", "Free cancellation up to " + a.get("freeCancelHours").getAsInt() + " hours before.");
        o.addProperty("cancelPrice", changeable[0] ? "0" : String.valueOf(total));
        if (!changeable[1]) o.addProperty("notModifiableText", "This booking can no longer be modified.");
        return o;
    }

    private JsonObject transferBookingDetail(long id, long pin) {
        JsonObject b = bookings.get(id);
        if (b == null || !b.has("transfer") || b.get("pin").getAsLong() != pin) throw new IllegalArgumentException("Unknown booking");
        JsonObject t = b.getAsJsonObject("transfer");
        JsonObject o = customer(new JsonObject(), b);
        o.addProperty("id", id);
        o.addProperty("randomPin", pin);
        o.addProperty("from", str(t, "from"));
        o.addProperty("to", str(t, "to"));
        o.addProperty("textRoute", str(t, "from") + " - " + str(t, "to"));
        o.addProperty("totalPrice", t.get("price").getAsDouble());
        o.addProperty("totalPriceInDisplayCurrency", t.get("price").getAsDouble());
        // The transfer cancellation text is fixed at 24 hours rather than taken from the seed.
        o.addProperty("cancellation", "Free cancellation up to 24 hours before.");
        o.addProperty("language", "en");
        o.addProperty("acceptsEUR", true);
        return o;
    }

    private JsonObject cancel(long id, long pin) {
        if (!changeable(findBooking(id, pin))[0]) return errors("This booking can no longer be cancelled");
        findBooking(id, pin).addProperty("cancelled", true);
        return messages("Booking cancelled");
    }

    private JsonObject modify(JsonObject req) {
        long id = req.get("idBooking").getAsLong();
        long pin = req.get("pinBooking").getAsLong();
        JsonObject b = findBooking(id, pin);
        if (!changeable(b)[1]) return errors("This booking can no longer be modified");
        String date = str(req, "date").isEmpty() ? str(b, "date") : str(req, "date");
        if (LocalDate.parse(date).isBefore(LocalDate.now())) return errors("Choose a future date");
        int paxes = req.has("paxes") ? req.get("paxes").getAsInt() : b.get("paxes").getAsInt();
        if (paxes > seatsLeft(b.get("activity").getAsLong(), date) + (date.equals(str(b, "date")) ? b.get("paxes").getAsInt() : 0)) {
            return errors("Not enough seats on " + date);
        }
        b.addProperty("date", date);
        if (!str(req, "time").isEmpty()) b.addProperty("time", str(req, "time"));
        b.addProperty("paxes", paxes);
        return messages("Booking modified");
    }

    /** Days between startDate and endDate on which the booking's activity has seats for it. */
    private JsonObject calendar(JsonObject req) {
        // Only a known activity booking id is needed, with no session or pin. An unknown id gets
        // an error with status 200.
        JsonObject b = bookings.get(req.get("idBooking").getAsLong());
        if (b == null || !b.has("activity")) return errors("Unknown booking");
        Map<Integer, Map<Integer, JsonArray>> years = new java.util.TreeMap<>();
        LocalDate today = LocalDate.now();
        for (LocalDate d = LocalDate.parse(str(req, "startDate")); !d.isAfter(LocalDate.parse(str(req, "endDate"))); d = d.plusDays(1)) {
            int free = seatsLeft(b.get("activity").getAsLong(), d.toString()) + (d.toString().equals(str(b, "date")) ? b.get("paxes").getAsInt() : 0);
            if (d.isBefore(today) || free < b.get("paxes").getAsInt()) continue;
            JsonObject day = new JsonObject();
            day.addProperty("date", d.toString());
            JsonArray hours = new JsonArray();
            // Each free day offers only the booking's current time.
            hours.add(str(b, "time"));
            day.add("hours", hours);
            years.computeIfAbsent(d.getYear(), y -> new java.util.TreeMap<>()).computeIfAbsent(d.getMonthValue(), m -> new JsonArray()).add(day);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, Map<Integer, JsonArray>> y : years.entrySet()) {
            JsonArray months = new JsonArray();
            for (Map.Entry<Integer, JsonArray> m : y.getValue().entrySet()) {
                JsonObject month = new JsonObject();
                month.add(String.valueOf(m.getKey()), m.getValue());
                months.add(month);
            }
            JsonObject year = new JsonObject();
            year.add(String.valueOf(y.getKey()), months);
            data.add(year);
        }
        JsonObject o = messages();
        o.add("data", data);
        return o;
    }

    private Object[] voucher(String[] p) {
        JsonObject b = bookings.get(Long.parseLong(p[2]));
        if (b == null || !b.get("pin").getAsString().equals(p[3])) return notFound();
        String text = "Voucher " + p[2] + " " + str(b, "date") + " " + str(b, "time") + " x" + b.get("paxes").getAsInt();
        // The voucher is a one-page PDF holding a single text line with the id, date, time and
        // passenger count.
        String stream = "BT /F1 18 Tf 40 760 Td (" + text + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Offsets are character counts, which stay exact as byte offsets because ISO-8859-1
            // encodes every character as one byte.
            xref.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj").append(objects[i]).append(" endobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return new Object[]{200, pdf.toString().getBytes(StandardCharsets.ISO_8859_1)};
    }

    private JsonObject remoteConfig(String key) {
        JsonObject o = new JsonObject();
        JsonObject values = seed.has("remoteConfig") ? seed.getAsJsonObject("remoteConfig") : new JsonObject();
        // An unknown key, or a seed without remoteConfig, gives a null value instead of an error.
        o.add("value", values.has(key) ? values.get(key) : JsonNull.INSTANCE);
        return o;
    }
    // endregion

    // region Helpers
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String translated(JsonObject a, String key, String lang) {
        JsonObject t = a.getAsJsonObject(key);
        return t.has(lang) ? t.get(lang).getAsString() : t.get("en").getAsString();
    }

    private static JsonObject messages(String... messages) {
        JsonObject o = new JsonObject();
        o.add("errors", new JsonArray());
        JsonArray m = new JsonArray();
        for (String s : messages) m.add(s);
        o.add("messages", m);
        return o;
    }

    private static JsonObject errors(String error) {
        JsonObject o = messages();
        o.getAsJsonArray("errors").add(error);
        return o;
    }

    private static Object[] ok(JsonElement body) {
        return new Object[]{200, body};
    }

    /** A refusal (an answer with errors) goes out with an error status, as the app reads only 2xx as done. */
    private static Object[] refusable(JsonObject body) {
        return new Object[]{body.getAsJsonArray("errors").size() == 0 ? 200 : 409, body};
    }

    private static Object[] notFound() {
        return new Object[]{404, errors("Not found")};
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) parts.add(decode(s));
        return parts.toArray(new String[0]);
    }

    private static String[] tail(String[] p, int from) {
        String[] t = new String[p.length - from];
        System.arraycopy(p, from, t, 0, t.length);
        return t;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        }
        return q;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        byte[] bytes = buffer.toByteArray();
        if (bytes.length == 0) return new JsonObject();
        JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
    // endregion
}
