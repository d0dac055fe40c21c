// Stand-in for the app's own backend endpoints (OAuth, user, tours, photos, checkout, logos, levels, groups, links, countries, invoices).
package com.brivolin.stub.backend;

import com.brivolin.stub.backend.BackendServer.Auth;
import com.brivolin.stub.backend.BackendServer.Call;
import com.brivolin.stub.backend.BackendServer.Raw;
import com.brivolin.stub.backend.BackendState.Account;
import com.brivolin.stub.backend.BackendState.Group;
import com.brivolin.stub.backend.BackendState.Invoice;
import com.brivolin.stub.backend.BackendState.Level;
import com.brivolin.stub.backend.BackendState.Link;
import com.brivolin.stub.backend.BackendState.Logo;
import com.brivolin.stub.backend.BackendState.Photo;
import com.brivolin.stub.backend.BackendState.Plan;
import com.brivolin.stub.backend.BackendState.Tour;
import com.brivolin.stub.backend.BackendState.Upload;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.brivolin.stub.backend.BackendServer.fail;
import static com.brivolin.stub.backend.BackendState.bool;
import static com.brivolin.stub.backend.BackendState.dbl;
import static com.brivolin.stub.backend.BackendState.num;
import static com.brivolin.stub.backend.BackendState.str;

final class ApiRoutes {
    private static final List<String> BILLING_KEYS = Arrays.asList("ragioneSociale", "indirizzo", "cap", "citta",
            "provincia", "nazione", "privato", "pIva", "codiceFiscale", "email", "pec", "sdiCode");
    private static final List<String> PHOTO_SERVER_KEYS = Arrays.asList("idCustomPano", "idPano", "downloadUrl", "thumbnailUrl");

    private final BackendServer server;
    private final BackendState st;

    ApiRoutes(BackendServer server) {
        this.server = server;
        this.st = server.state;
    }

    void register() {
        BackendServer s = server;
        // OAuth and account
        s.route("POST", "oauth/v2/token", Auth.NONE, this::token);
        s.route("POST", "api/user", Auth.NONE, this::register);
        s.route("GET", "api/user:confirmRegistration", Auth.NONE, this::confirm);
        s.route("GET", "api/user", Auth.REQUIRED, c -> c.user.toJson(c.now));
        s.route("PUT", "api/user", Auth.REQUIRED, this::modifyProfile);
        s.route("PATCH", "api/user:passwordChange", Auth.REQUIRED, this::changePassword);
        s.route("POST", "api/user:passwordRecovery", Auth.NONE, this::recoverPassword);
        s.route("GET", "api/billinginformation", Auth.REQUIRED, c -> {
            if (c.user.billing == null) throw fail(404, "not_found", "no billing information");
            return c.user.billing;
        });
        s.route("POST", "api/billinginformation", Auth.REQUIRED, c -> saveBilling(c, true));
        s.route("PUT", "api/billinginformation", Auth.REQUIRED, c -> saveBilling(c, false));
        s.route("POST", "api/devicetoken", Auth.OPTIONAL, this::deviceToken);
        s.route("GET", "api/countries/{s}", Auth.NONE, c -> countries(c.text(1)));
        s.route("GET", "api/invoices", Auth.REQUIRED, this::invoices);
        s.route("GET", "api/invoice/{id}/pdf", Auth.REQUIRED, this::invoicePdf);
        // tours
        s.route("GET", "api/viewmakes", Auth.REQUIRED, this::tours);
        s.route("GET", "api/viewmake/{id}", Auth.REQUIRED, c -> tourJson(ownedTour(c, c.id(1)), c));
        s.route("PUT", "api/viewmake/{id}", Auth.REQUIRED, this::modifyTour);
        s.route("GET", "tour/{id}", Auth.NONE, this::tourPage);
        // photos
        s.route("POST", "api/viewmake/{id}/photo:Upload", Auth.REQUIRED, c -> upload(c, "photo"));
        s.route("POST", "api/viewmake/{id}/blur:Upload", Auth.REQUIRED, c -> upload(c, "blur"));
        s.route("POST", "api/viewmake/{id}/photo", Auth.REQUIRED, this::createPhoto);
        s.route("GET", "api/viewmake/{id}/photos", Auth.REQUIRED, this::photos);
        s.route("POST", "api/viewmake/{id}/photo:batch-cut", Auth.REQUIRED, this::batchCut);
        s.route("GET", "api/photo/{id}", Auth.REQUIRED, c -> photoJson(ownedPhoto(c, c.id(1)), c));
        s.route("PUT", "api/photo/{id}", Auth.REQUIRED, this::updatePhoto);
        s.route("DELETE", "api/photo/{id}", Auth.REQUIRED, c -> {
            st.deletePhoto(ownedPhoto(c, c.id(1)));
            return null;
        });
        s.route("GET", "api/photo:Download/{id}", Auth.REQUIRED, c -> new Raw(200, "image/jpeg", ownedPhoto(c, c.id(1)).image));
        s.route("GET", "api/photo/{id}/thumbnail", Auth.NONE, this::thumbnail);
        s.route("GET", "api/photo/{id}/blur:Download", Auth.REQUIRED, c -> {
            Photo p = ownedPhoto(c, c.id(1));
            if (p.blurMask == null) throw fail(404, "not_found", "photo has no blur mask");
            return new Raw(200, "image/png", p.blurMask);
        });
        // checkout
        s.route("GET", "api/tipipacchettoviewmake", Auth.REQUIRED, c -> {
            JsonArray a = new JsonArray();
            for (Plan p : st.plans) a.add(p.toJson());
            return a;
        });
        for (String path : new String[]{"api/payment", "api/payment:PayByBraintree", "api/payment:PayByBraintreeRenew",
                "api/payment:PayByBraintreeUpgrade"})
            s.route(path.equals("api/payment") ? "GET" : "POST", path, Auth.REQUIRED, c -> {
                // Every card path fails with 502 before any state changes, so in this stub only
                // the credit routes below can buy, renew or upgrade a tour's licence.
                throw fail(502, "payment_refused", "card payments are not available: nothing was charged");
            });
        s.route("POST", "api/payment:PayByTourmakeCredits", Auth.REQUIRED, this::buyByCredits);
        s.route("POST", "api/payment:PayByTourmakeCreditsRenew", Auth.REQUIRED, this::renewByCredits);
        s.route("POST", "api/payment:PayByTourmakeCreditsUpgrade", Auth.REQUIRED, this::upgradeByCredits);
        s.route("POST", "api/payment:CalculateUpgrade", Auth.REQUIRED, this::calculateUpgrade);
        // nadir logos
        s.route("GET", "api/viewmake/{id}/logo", Auth.REQUIRED, c -> {
            JsonArray a = new JsonArray();
            long tourId = ownedTour(c, c.id(1)).id;
            for (Logo l : st.logos.values()) if (l.tourId == tourId) a.add(l.toJson());
            return a;
        });
        s.route("GET", "api/viewmake/{id}/logo/{id}", Auth.REQUIRED, c -> ownedLogo(c).toJson());
        s.route("PUT", "api/viewmake/{id}/logo/{id}", Auth.REQUIRED, this::updateLogo);
        s.route("DELETE", "api/viewmake/{id}/logo/{id}", Auth.REQUIRED, c -> {
            Logo l = ownedLogo(c);
            st.logos.remove(l.id);
            for (Photo p : st.photosOf(l.tourId))
                if (Long.valueOf(l.id).equals(num(p.details, "logo"))) p.details.add("logo", null);
            return null;
        });
        s.route("GET", "api/viewmake/{id}/logo:Download/{id}", Auth.REQUIRED, c -> new Raw(200, "image/png", ownedLogo(c).image));
        s.route("POST", "api/viewmake/{id}/logo:Upload", Auth.REQUIRED, this::uploadLogo);
        // levels and groups
        s.route("GET", "api/viewmake/{id}/levels", Auth.REQUIRED, c -> {
            long tourId = ownedTour(c, c.id(1)).id;
            JsonArray a = new JsonArray();
            st.levels.values().stream().filter(l -> l.tourId == tourId).sorted(Comparator.comparingInt(l -> l.number))
                    .forEach(l -> a.add(l.toJson()));
            return a;
        });
        s.route("POST", "api/viewmake/{id}/level", Auth.REQUIRED, c -> {
            Level l = new Level(st.nextId(), ownedTour(c, c.id(1)).id);
            st.levels.put(l.id, l);
            return applyLevel(l, c.json());
        });
        s.route("PUT", "api/level/{id}", Auth.REQUIRED, c -> applyLevel(owned(c, st.levels.get(c.id(1)), "level"), c.json()));
        s.route("DELETE", "api/level/{id}", Auth.REQUIRED, c -> {
            Level l = owned(c, st.levels.get(c.id(1)), "level");
            st.levels.remove(l.id);
            clearPhotoRef(l.tourId, "level", l.id);
            return null;
        });
        s.route("GET", "api/viewmake/{id}/groups", Auth.REQUIRED, c -> {
            long tourId = ownedTour(c, c.id(1)).id;
            JsonArray a = new JsonArray();
            for (Group g : st.groups.values()) if (g.tourId == tourId) a.add(g.toJson());
            return a;
        });
        s.route("POST", "api/viewmake/{id}/group", Auth.REQUIRED, c -> {
            Group g = new Group(st.nextId(), ownedTour(c, c.id(1)).id);
            st.groups.put(g.id, g);
            return applyGroup(g, c.json());
        });
        s.route("PUT", "api/group/{id}", Auth.REQUIRED, c -> applyGroup(owned(c, st.groups.get(c.id(1)), "group"), c.json()));
        s.route("DELETE", "api/group/{id}", Auth.REQUIRED, c -> {
            Group g = owned(c, st.groups.get(c.id(1)), "group");
            st.groups.remove(g.id);
            clearPhotoRef(g.tourId, "group", g.id);
            return null;
        });
        // links between photos
        s.route("POST", "api/link", Auth.REQUIRED, c -> {
            Link l = new Link(st.nextId());
            applyLink(c, l, c.json());
            st.links.put(l.id, l);
            return linkJson(l, l.fromPhoto);
        });
        s.route("GET", "api/photo/{id}/links", Auth.REQUIRED, c -> {
            Photo p = ownedPhoto(c, c.id(1));
            JsonArray a = new JsonArray();
            for (Link l : st.links.values())
                if (l.fromPhoto == p.id || l.toPhoto == p.id) a.add(linkJson(l, p.id));
            return a;
        });
        s.route("PUT", "api/link/{id}", Auth.REQUIRED, c -> {
            Link l = ownedLink(c);
            applyLink(c, l, c.json());
            return linkJson(l, l.fromPhoto);
        });
        s.route("DELETE", "api/link/{id}", Auth.REQUIRED, c -> {
            st.links.remove(ownedLink(c).id);
            return null;
        });
    }

    // ---- OAuth and account ----

    private Object token(Call c) {
        Map<String, String> f = c.form();
        if (!server.clientId.equals(f.get("client_id")) || !server.clientSecret.equals(f.get("client_secret")))
            throw fail(400, "invalid_client", "The client credentials are invalid");
        Account a;
        String refresh;
        if ("password".equals(f.get("grant_type"))) {
            a = st.accountByEmail(f.get("username"));
            if (a == null || !a.checkPassword(f.get("password")))
                throw fail(400, "invalid_grant", "Invalid username and password combination");
            refresh = BackendState.randomToken();
            st.refreshTokens.put(refresh, a.id);
        } else if ("refresh_token".equals(f.get("grant_type"))) {
            refresh = f.get("refresh_token");
            Long id = refresh == null ? null : st.refreshTokens.get(refresh);
            if (id == null) throw fail(400, "invalid_grant", "Invalid refresh token");
            a = st.accounts.get(id);
        } else {
            throw fail(400, "unsupported_grant_type", "Invalid grant_type parameter or parameter missing");
        }
        String access = BackendState.randomToken();
        st.accessTokens.put(access, new BackendState.Token(a.id, c.now + st.accessTokenLifetimeMs));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("expires_in", st.accessTokenLifetimeMs / 1000);
        o.addProperty("token_type", "bearer");
        o.add("scope", null);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    private Object register(Call c) {
        JsonObject r = c.json();
        String email = str(r, "email"), password = str(r, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password == null || password.isEmpty())
            throw fail(422, "invalid_request", "e-mail and password are required");
        if (!bool(r, "privacyConditionAccepted") || !bool(r, "termsAndConditionAccepted"))
            throw fail(422, "invalid_request", "privacy and terms must be accepted");
        if (st.accountByEmail(email) != null) throw fail(400, "email_already_registered", "e-mail already registered");
        Account a = new Account(st.nextId(), email.trim(), password);
        a.firstName = str(r, "nome");
        a.lastName = str(r, "cognome");
        a.country = str(r, "nazione");
        a.province = str(r, "provincia");
        a.confirmToken = BackendState.randomToken();
        st.accounts.put(a.id, a);
        return a.toJson(c.now);
    }

    private Object confirm(Call c) {
        String token = c.query.get("token");
        for (Account a : st.accounts.values())
            if (token != null && token.equals(a.confirmToken)) {
                a.confirmed = true;
                a.confirmToken = null;
                JsonObject o = new JsonObject();
                o.addProperty("email", a.email);
                o.addProperty("confirmed", true);
                return o;
            }
        throw fail(404, "not_found", "unknown or used confirmation token");
    }

    private Object modifyProfile(Call c) {
        JsonObject r = c.json();
        Account a = c.user;
        if (r.has("nome")) a.firstName = str(r, "nome");
        if (r.has("cognome")) a.lastName = str(r, "cognome");
        if (r.has("agenzia")) a.agency = str(r, "agenzia");
        if (r.has("sitoweb")) a.website = str(r, "sitoweb");
        if (r.has("nazione")) a.country = str(r, "nazione");
        if (r.has("indirizzo")) a.address = str(r, "indirizzo");
        if (r.has("cap")) a.zipCode = str(r, "cap");
        if (r.has("provincia")) a.province = str(r, "provincia");
        if (r.has("nc")) a.streetNumber = str(r, "nc");
        if (r.has("citta")) a.city = str(r, "citta");
        if (r.has("telefono")) a.phone = str(r, "telefono");
        return a.toJson(c.now);
    }

    private Object changePassword(Call c) {
        JsonObject r = c.json();
        if (!c.user.checkPassword(str(r, "oldPassword"))) throw fail(400, "invalid_password", "the current password is wrong");
        String next = str(r, "newPassword");
        if (next == null || next.isEmpty()) throw fail(422, "invalid_request", "a new password is required");
        c.user.setPassword(next);
        return null;
    }

    private Object recoverPassword(Call c) {
        Account a = st.accountByEmail(c.form().get("email"));
        if (a == null) throw fail(404, "not_found", "no account with this e-mail");
        a.recoveryToken = BackendState.randomToken();
        return null;
    }

    private Object saveBilling(Call c, boolean create) {
        if (!create && c.user.billing == null) throw fail(404, "not_found", "no billing information");
        JsonObject r = c.json(), b = new JsonObject();
        for (String k : BILLING_KEYS) b.add(k, r.has(k) ? r.get(k) : null);
        if (!b.get("privato").isJsonNull() && !b.get("privato").isJsonPrimitive()) throw fail(422, "invalid_request", "privato");
        if (b.get("privato").isJsonNull()) b.addProperty("privato", false);
        c.user.billing = b;
        return b;
    }

    private Object deviceToken(Call c) {
        JsonObject r = c.json();
        String token = str(r, "token");
        if (token == null || token.isEmpty()) throw fail(422, "invalid_request", "token is required");
        BackendState.DeviceToken d = st.deviceTokens.computeIfAbsent(token, k -> new BackendState.DeviceToken());
        d.accountId = c.user == null ? null : c.user.id;
        d.locale = str(r, "locale");
        return null;
    }

    /** Country codes and names in the asked language, from the JDK's locale data. */
    private Object countries(String locale) {
        Locale language = Locale.forLanguageTag(locale.replace('_', '-'));
        Collator collator = Collator.getInstance(language);
        List<String[]> list = new ArrayList<>();
        for (String code : Locale.getISOCountries())
            list.add(new String[]{code, new Locale("", code).getDisplayCountry(language)});
        list.sort((x, y) -> collator.compare(x[1], y[1]));
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (String[] e : list) map.put(e[0], e[1]);
        return map;
    }

    private Object invoices(Call c) {
        List<Invoice> mine = new ArrayList<>();
        for (Invoice i : st.invoices.values()) if (i.accountId == c.user.id) mine.add(i);
        mine.sort(Comparator.comparingLong((Invoice i) -> i.date).reversed());
        int perPage = Math.max(1, c.intQuery("per_page", 50)), page = Math.max(1, c.intQuery("page", 1));
        JsonArray data = new JsonArray();
        for (Invoice i : mine.subList(Math.min(mine.size(), (page - 1) * perPage), Math.min(mine.size(), page * perPage))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i.id);
            o.addProperty("full_number", i.number());
            o.addProperty("invoice_date", i.dateText());
            o.addProperty("grand_total", i.total());
            data.add(o);
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("current", page);
        paging.addProperty("pages", Math.max(1, (mine.size() + perPage - 1) / perPage));
        paging.addProperty("per_page", perPage);
        paging.addProperty("total", mine.size());
        JsonObject o = new JsonObject();
        o.add("paging", paging);
        o.add("data", data);
        return o;
    }

    private Object invoicePdf(Call c) {
        Invoice i = st.invoices.get(c.id(1));
        if (i == null || i.accountId != c.user.id) throw fail(404, "not_found", "no such invoice");
        List<String> lines = new ArrayList<>(Arrays.asList("Invoice " + i.number(), "Date: " + i.dateText(), "",
                "Customer: " + name(c.user), c.user.email, ""));
        JsonObject b = c.user.billing;
        if (b != null) lines.addAll(1, Arrays.asList(String.valueOf(str(b, "ragioneSociale")),
                str(b, "indirizzo") + ", " + str(b, "cap") + " " + str(b, "citta") + " " + str(b, "nazione")));
        lines.add(i.description);
        lines.add("Total: " + i.total());
        return new Raw(200, "application/pdf", HttpParts.pdf(lines));
    }

    private static String name(Account a) {
        return (a.firstName == null ? "" : a.firstName) + " " + (a.lastName == null ? "" : a.lastName);
    }

    // ---- tours ----

    private Tour ownedTour(Call c, long id) {
        return owned(c, st.tours.get(id), "tour");
    }

    /** The object if it belongs (through its tour) to the caller; 404 otherwise. */
    private <T> T owned(Call c, T item, String what) {
        Long tourId = item instanceof Tour ? Long.valueOf(((Tour) item).id)
                : item instanceof Level ? ((Level) item).tourId
                : item instanceof Group ? ((Group) item).tourId
                : item instanceof Photo ? ((Photo) item).tourId : null;
        Tour t = tourId == null ? null : st.tours.get(tourId);
        if (t == null || t.ownerId != c.user.id) throw fail(404, "not_found", "no such " + what);
        return item;
    }

    private Photo ownedPhoto(Call c, long id) {
        return owned(c, st.photos.get(id), "photo");
    }

    JsonObject tourJson(Tour t, Call c) {
        List<Photo> photos = st.photosOf(t.id);
        long weight = 0;
        for (Photo p : photos) weight += p.image.length + (p.blurMask == null ? 0 : p.blurMask.length);
        JsonObject o = new JsonObject();
        o.addProperty("idCustomTour", t.id);
        o.addProperty("nome", t.name);
        o.addProperty("isHd", t.hd);
        o.addProperty("thumbnailUrl", photos.isEmpty() ? null : c.base() + "api/photo/" + photos.get(0).id + "/thumbnail");
        o.addProperty("viewmakeUrl", c.base() + "tour/" + t.id);
        o.addProperty("numeroPanoCorrenti", photos.size());
        o.addProperty("dataCreazione", t.created / 1000);
        o.addProperty("numeroPanoMassime", t.maxPanoramas);
        o.addProperty("pesoTotale", weight);
        o.addProperty("yearsOfLicense", t.licenseYears);
        o.addProperty("isLicenseExpired", t.licensed() && t.licenseExpiry < c.now);
        o.addProperty("isInUpgradePeriod", t.licensed() && t.licenseExpiry >= c.now && c.now - t.licensedAt <= BackendState.UPGRADE_PERIOD_MS);
        o.addProperty("lastLicenseEuroPrice", t.lastLicensePrice);
        o.addProperty("lastLicenseNCredits", t.lastLicenseCredits);
        o.addProperty("tour_latitude", t.latitude);
        o.addProperty("tour_longitude", t.longitude);
        o.addProperty("tour_place_id", t.placeId);
        return o;
    }

    private Object tours(Call c) {
        int size = Math.max(1, c.intQuery("pageSize", 20)), page = Math.max(1, c.intQuery("pageNumber", 1));
        List<Tour> mine = new ArrayList<>();
        for (Tour t : st.tours.values()) if (t.ownerId == c.user.id) mine.add(t);
        JsonArray a = new JsonArray();
        for (Tour t : mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size)))
            a.add(tourJson(t, c));
        return a;
    }

    private Object modifyTour(Call c) {
        Tour t = ownedTour(c, c.id(1));
        JsonObject r = c.json();
        if (r.has("nome")) t.name = str(r, "nome");
        if (r.has("tour_place_id")) t.placeId = str(r, "tour_place_id");
        if (r.has("tour_latitude")) t.latitude = dbl(r, "tour_latitude");
        if (r.has("tour_longitude")) t.longitude = dbl(r, "tour_longitude");
        return tourJson(t, c);
    }

    /** The online tour (viewmakeUrl): a plain page with the tour's photos. */
    private Object tourPage(Call c) {
        Tour t = st.tours.get(c.id(1));
        if (t == null) throw fail(404, "not_found", "no such tour");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(t.name)).append("</title></head><body><h1>").append(escape(t.name)).append("</h1>");
        for (Photo p : st.photosOf(t.id))
            html.append("<figure><img src=\"/api/photo/").append(p.id).append("/thumbnail\" alt=\"\"><figcaption>")
                    .append(escape(p.details.has("description") ? str(p.details, "description") : "")).append("</figcaption></figure>");
        return new Raw(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- photos ----

    private Object upload(Call c, String kind) {
        Tour t = ownedTour(c, c.id(1));
        HttpParts.Part file = c.parts().get("file");
        if (file == null || file.body.length == 0) throw fail(422, "invalid_request", "a file part is required");
        Upload u = new Upload(st.nextId(), c.user.id, t.id, kind, file.body);
        st.uploads.put(u.id, u);
        JsonObject o = new JsonObject();
        o.addProperty("uploadId", u.id);
        return o;
    }

    private Upload takeUpload(Tour t, Long uploadId, String kind) {
        Upload u = uploadId == null ? null : st.uploads.get(uploadId);
        if (u == null || u.tourId != t.id || !u.kind.equals(kind) || (u.used && kind.equals("photo")))
            throw fail(400, "invalid_upload", "no such unused " + kind + " upload");
        u.used = true;
        return u;
    }

    private Object createPhoto(Call c) {
        Tour t = ownedTour(c, c.id(1));
        if (!t.streetViewOnly && (!t.licensed() || t.licenseExpiry < c.now))
            throw fail(403, "no_licence", "the tour holds no valid licence");
        if (st.photosOf(t.id).size() >= t.maxPanoramas) throw fail(403, "licence_full", "the licence allows " + t.maxPanoramas + " panoramas");
        JsonObject r = c.json();
        JsonObject ref = r.has("uploadReference") && r.get("uploadReference").isJsonObject() ? r.getAsJsonObject("uploadReference") : null;
        Upload u = takeUpload(t, num(ref, "uploadId"), "photo");
        Photo p = new Photo(st.nextId(), t.id, u.bytes);
        p.details.addProperty("description", str(r, "description"));
        st.photos.put(p.id, p);
        return photoJson(p, c);
    }

    JsonObject photoJson(Photo p, Call c) {
        JsonObject o = p.details.deepCopy();
        o.addProperty("idCustomPano", p.id);
        o.addProperty("idPano", p.idPano);
        o.addProperty("downloadUrl", c.base() + "api/photo:Download/" + p.id);
        o.addProperty("thumbnailUrl", c.base() + "api/photo/" + p.id + "/thumbnail");
        if (!o.has("description")) o.add("description", null);
        return o;
    }

    private Object photos(Call c) {
        Tour t = ownedTour(c, c.id(1));
        int size = Math.max(1, c.intQuery("pageSize", 20)), page = Math.max(1, c.intQuery("pageNumber", 1));
        List<Photo> list = st.photosOf(t.id);
        JsonArray a = new JsonArray();
        for (Photo p : list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)))
            a.add(photoJson(p, c));
        return a;
    }

    private Object updatePhoto(Call c) {
        Photo p = ownedPhoto(c, c.id(1));
        Tour t = st.tours.get(p.tourId);
        JsonObject r = c.json();
        checkRef(r, "group", id -> st.groups.containsKey(id) && st.groups.get(id).tourId == t.id);
        checkRef(r, "level", id -> st.levels.containsKey(id) && st.levels.get(id).tourId == t.id);
        checkRef(r, "logo", id -> st.logos.containsKey(id) && st.logos.get(id).tourId == t.id);
        JsonElement blur = r.get("blur");
        if (blur != null && !blur.isJsonNull()) {
            p.blurMask = takeUpload(t, findUploadId(blur), "blur").bytes;
            if (num(r, "lastBlurUpdate") == null) r.addProperty("lastBlurUpdate", c.now / 1000);
        } else if (num(r, "lastBlurUpdate") == null) {
            p.blurMask = null;
        }
        for (Map.Entry<String, JsonElement> e : r.entrySet())
            if (!PHOTO_SERVER_KEYS.contains(e.getKey())) p.details.add(e.getKey(), e.getValue());
        return photoJson(p, c);
    }

    private interface IdCheck {
        boolean ok(long id);
    }

    private static void checkRef(JsonObject r, String key, IdCheck check) {
        Long id = num(r, key);
        if (id != null && !check.ok(id)) throw fail(400, "invalid_reference", "no such " + key + " in this tour");
    }

    private static Long findUploadId(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        Long id = num(e.getAsJsonObject(), "uploadId");
        if (id != null) return id;
        for (Map.Entry<String, JsonElement> child : e.getAsJsonObject().entrySet()) {
            id = findUploadId(child.getValue());
            if (id != null) return id;
        }
        return null;
    }

    private Object batchCut(Call c) {
        Tour t = ownedTour(c, c.id(1));
        JsonObject r = c.json();
        if (!r.has("panos") || !r.get("panos").isJsonArray()) throw fail(422, "invalid_request", "panos is required");
        List<Photo> list = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("panos")) {
            Photo p = st.photos.get(e.getAsLong());
            if (p == null || p.tourId != t.id) throw fail(400, "invalid_reference", "photo " + e + " is not in this tour");
            list.add(p);
        }
        for (Photo p : list) p.cutRequestedAt = c.now;
        return null;
    }

    private Object thumbnail(Call c) {
        Photo p = st.photos.get(c.id(1));
        if (p == null) throw fail(404, "not_found", "no such photo");
        return new Raw(200, "image/jpeg", HttpParts.thumbnail(p.image, 512));
    }

    private void clearPhotoRef(long tourId, String key, long id) {
        for (Photo p : st.photosOf(tourId))
            if (Long.valueOf(id).equals(num(p.details, key))) p.details.add(key, null);
    }

    // ---- checkout ----

    private Plan plan(JsonObject r, Long fallback) {
        Long type = num(r, "idTipoPac", "type", "tipo", "idTipoPacchetto", "packId", "pack");
        Plan plan = st.plan(type != null ? type : fallback == null ? -1 : fallback);
        if (plan == null) throw fail(400, "invalid_pack", "unknown pack");
        return plan;
    }

    private static int years(JsonObject r) {
        Long n = num(r, "count", "anni", "years", "quantity", "quantita", "numeroAnni");
        if (n != null && (n < 1 || n > 10)) throw fail(400, "invalid_request", "years must be 1 to 10");
        return n == null ? 1 : n.intValue();
    }

    private void pay(Call c, int credits, String what) {
        if (!st.spendCredits(c.user, credits, what, c.now))
            throw fail(400, "insufficient_credits", "this needs " + credits + " credits, the account has " + c.user.credits);
    }

    private Object buyByCredits(Call c) {
        JsonObject r = c.json();
        Plan plan = plan(r, null);
        int years = years(r), cost = plan.creditsPerYear * years;
        String name = str(r, "nome");
        pay(c, cost, "Licence " + plan.name + ", " + years + " year(s): " + name);
        Tour t = new Tour(st.nextId(), c.user.id, name, c.now);
        t.license(plan, years, cost, c.now);
        st.tours.put(t.id, t);
        JsonObject o = new JsonObject();
        o.addProperty("idCustomTour", t.id);
        return o;
    }

    private Object renewByCredits(Call c) {
        JsonObject r = c.json();
        Tour t = ownedTour(c, num(r, "idCustomTour") == null ? -1 : num(r, "idCustomTour"));
        Plan plan = plan(r, t.planId);
        int years = years(r), cost = plan.creditsPerYear * years;
        pay(c, cost, "Renewal " + plan.name + ", " + years + " year(s): " + t.name);
        t.license(plan, years, cost, c.now);
        return null;
    }

    private int[] upgradeCost(Tour t, Plan plan, long now) {
        Plan old = t.planId == null ? null : st.plan(t.planId);
        if (old == null || !t.licensed() || t.licenseExpiry < now) throw fail(400, "no_licence", "only a valid licence can be upgraded");
        if (plan.panoramas < old.panoramas || (plan.panoramas == old.panoramas && plan.hd == old.hd) || (old.hd && !plan.hd))
            throw fail(400, "invalid_pack", "the pack is not an upgrade");
        int years = (int) Math.max(1, (t.licenseExpiry - now + BackendState.YEAR_MS - 1) / BackendState.YEAR_MS);
        return new int[]{Math.max(0, plan.creditsPerYear - old.creditsPerYear) * years,
                Math.round(Math.max(0f, plan.pricePerYear - old.pricePerYear) * years * 100)};
    }

    private Object upgradeByCredits(Call c) {
        JsonObject r = c.json();
        Tour t = ownedTour(c, num(r, "idCustomTour") == null ? -1 : num(r, "idCustomTour"));
        Plan plan = plan(r, null);
        int cost = upgradeCost(t, plan, c.now)[0];
        if (cost > 0) pay(c, cost, "Upgrade to " + plan.name + ": " + t.name);
        t.planId = plan.id;
        t.hd = plan.hd;
        t.maxPanoramas = plan.panoramas;
        t.lastLicenseCredits = cost;
        return null;
    }

    private Object calculateUpgrade(Call c) {
        JsonObject r = c.json();
        Tour t = ownedTour(c, num(r, "idCustomTour") == null ? -1 : num(r, "idCustomTour"));
        int[] cost = upgradeCost(t, plan(r, null), c.now);
        JsonObject o = new JsonObject();
        o.addProperty("credits", cost[0]);
        o.addProperty("euro", cost[1] / 100f);
        return o;
    }

    // ---- logos, levels, groups, links ----

    private Logo ownedLogo(Call c) {
        Tour t = ownedTour(c, c.id(1));
        Logo l = st.logos.get(c.id(2));
        if (l == null || l.tourId != t.id) throw fail(404, "not_found", "no such logo");
        return l;
    }

    private JsonObject applyLogo(Logo l, JsonObject r) {
        if (r.has("isDefault")) l.isDefault = bool(r, "isDefault");
        if (r.has("isZenith")) l.zenith = bool(r, "isZenith");
        if (r.has("creationDate")) l.creationDate = num(r, "creationDate");
        if (r.has("height")) l.height = num(r, "height") == null ? null : num(r, "height").intValue();
        if (l.isDefault)
            for (Logo other : st.logos.values()) if (other.tourId == l.tourId && other != l) other.isDefault = false;
        return l.toJson();
    }

    private Object uploadLogo(Call c) {
        Tour t = ownedTour(c, c.id(1));
        Map<String, HttpParts.Part> parts = c.parts();
        HttpParts.Part file = parts.get("file");
        if (file == null || file.body.length == 0) throw fail(422, "invalid_request", "a file part is required");
        Logo l = new Logo(st.nextId(), t.id, file.body);
        l.creationDate = c.now / 1000;
        JsonObject meta = parts.containsKey("logo") ? JsonParser.parseString(parts.get("logo").text()).getAsJsonObject() : new JsonObject();
        meta.remove("id");
        st.logos.put(l.id, l);
        return applyLogo(l, meta);
    }

    private Object updateLogo(Call c) {
        Logo l = ownedLogo(c);
        JsonObject r = c.json();
        JsonObject meta = r.has("logo") && r.get("logo").isJsonObject() ? r.getAsJsonObject("logo") : new JsonObject();
        return applyLogo(l, meta);
    }

    private static JsonObject applyLevel(Level l, JsonObject r) {
        if (r.has("name")) l.name = str(r, "name");
        if (r.has("description")) l.description = str(r, "description");
        if (r.has("number")) l.number = num(r, "number") == null ? 0 : num(r, "number").intValue();
        return l.toJson();
    }

    private static JsonObject applyGroup(Group g, JsonObject r) {
        if (r.has("name")) g.name = str(r, "name");
        if (r.has("color")) g.color = str(r, "color");
        return g.toJson();
    }

    private Link ownedLink(Call c) {
        Link l = st.links.get(c.id(1));
        if (l == null) throw fail(404, "not_found", "no such link");
        ownedPhoto(c, l.fromPhoto);
        return l;
    }

    /** partenza is the departure photo's id, pano the arrival photo's idPano (same tour). */
    private void applyLink(Call c, Link l, JsonObject r) {
        if (r.has("partenza") || l.fromPhoto == 0) {
            Long from = num(r, "partenza");
            l.fromPhoto = ownedPhoto(c, from == null ? -1 : from).id;
        }
        if (r.has("pano") || l.toPhoto == 0) {
            Photo to = st.photoByPanoId(st.photos.get(l.fromPhoto).tourId, String.valueOf(str(r, "pano")));
            if (to == null || to.id == l.fromPhoto) throw fail(400, "invalid_reference", "pano must be another photo of the tour");
            l.toPhoto = to.id;
        }
        if (r.has("heading")) l.heading = r.get("heading").getAsFloat();
        if (r.has("locked")) l.locked = bool(r, "locked");
        if (r.has("description")) l.description = str(r, "description");
    }

    /** A link as seen from one of its photos: pano is the photo at the other end. */
    private JsonObject linkJson(Link l, long seenFrom) {
        JsonObject o = new JsonObject();
        o.addProperty("idLink", l.id);
        o.addProperty("pano", st.photos.get(l.fromPhoto == seenFrom ? l.toPhoto : l.fromPhoto).idPano);
        o.addProperty("partenza", l.fromPhoto);
        o.addProperty("heading", l.heading);
        o.addProperty("locked", l.locked);
        o.addProperty("description", l.description);
        return o;
    }
}
