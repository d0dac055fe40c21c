// Stand-in for the in-memory data of the app's backend and its Street View backend: accounts, tokens, tours, photos, purchases, projects.
package com.brivolin.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** Everything the stand-in backend keeps; all access goes through the server's lock. */
final class BackendState {
    static final long YEAR_MS = 365L * 24 * 3600 * 1000;
    static final long UPGRADE_PERIOD_MS = 30L * 24 * 3600 * 1000;
    static final int STREET_VIEW_CREDITS = 1;

    private static final SecureRandom RANDOM = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1);

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, Long> refreshTokens = new HashMap<>();
    final Map<String, DeviceToken> deviceTokens = new LinkedHashMap<>();
    final Map<Long, Tour> tours = new LinkedHashMap<>();
    final Map<Long, Photo> photos = new LinkedHashMap<>();
    final Map<Long, Upload> uploads = new HashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final Map<Long, Level> levels = new LinkedHashMap<>();
    final Map<Long, Link> links = new LinkedHashMap<>();
    final Map<Long, Logo> logos = new LinkedHashMap<>();
    final Map<Long, Invoice> invoices = new LinkedHashMap<>();
    final Map<Long, Project> projects = new LinkedHashMap<>();
    final Map<Long, SvPhoto> svPhotos = new LinkedHashMap<>();
    final List<Plan> plans = new ArrayList<>();
    long accessTokenLifetimeMs = 3600_000L;

    BackendState() {
        int[] sizes = {10, 25, 50, 100};
        int[] credits = {1, 2, 4, 7};
        float[] prices = {19f, 39f, 69f, 119f};
        for (int hd = 0; hd < 2; hd++)
            for (int i = 0; i < sizes.length; i++)
                plans.add(new Plan(nextId(), (hd == 1 ? "HD " : "SD ") + sizes[i], sizes[i],
                        credits[i] + hd, prices[i] * (hd == 1 ? 1.5f : 1f), hd == 1));
    }

    long nextId() {
        return ids.getAndIncrement();
    }

    static String randomToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(md.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    Account accountByEmail(String email) {
        if (email == null) return null;
        for (Account a : accounts.values())
            if (a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    Plan plan(long id) {
        for (Plan p : plans) if (p.id == id) return p;
        return null;
    }

    List<Photo> photosOf(long tourId) {
        List<Photo> list = new ArrayList<>();
        for (Photo p : photos.values()) if (p.tourId == tourId) list.add(p);
        return list;
    }

    Photo photoByPanoId(long tourId, String idPano) {
        for (Photo p : photos.values())
            if (p.tourId == tourId && p.idPano.equals(idPano)) return p;
        return null;
    }

    /** Removes a photo and every link that touches it. */
    void deletePhoto(Photo p) {
        photos.remove(p.id);
        links.values().removeIf(l -> l.fromPhoto == p.id || l.toPhoto == p.id);
    }

    /** Pays in credits, or returns false and changes nothing when the account has too few. */
    boolean spendCredits(Account a, int credits, String what, long now) {
        if (credits <= 0 || a.credits < credits) return false;
        a.credits -= credits;
        Invoice inv = new Invoice(nextId(), a.id, now, credits, what);
        invoices.put(inv.id, inv);
        return true;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Long num(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && !e.isJsonNull()) {
                try {
                    return e.getAsLong();
                } catch (RuntimeException ignored) {
                    return null;
                }
            }
        }
        return null;
    }

    static Double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static final class Account {
        final long id;
        String email, salt, passwordHash;
        String firstName, lastName, agency, website, country, address, zipCode, province, streetNumber, city, phone;
        int credits;
        boolean streetViewPublish, freeStreetViewAccess, confirmed;
        Long freePeriodStart, freePeriodEnd;
        List<String> freePermissions = new ArrayList<>();
        JsonObject billing;
        String confirmToken, recoveryToken, googleUserId;

        Account(long id, String email, String password) {
            this.id = id;
            this.email = email;
            setPassword(password);
        }

        void setPassword(String password) {
            salt = randomToken();
            passwordHash = hash(salt, password);
        }

        boolean checkPassword(String password) {
            return password != null && MessageDigest.isEqual(hash(salt, password).getBytes(StandardCharsets.UTF_8),
                    passwordHash.getBytes(StandardCharsets.UTF_8));
        }

        boolean inFreePeriod(long now) {
            return freePeriodStart != null && freePeriodEnd != null && now >= freePeriodStart && now <= freePeriodEnd;
        }

        JsonObject toJson(long now) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("firstname", firstName);
            o.addProperty("lastname", lastName);
            o.addProperty("email", email);
            o.addProperty("agency", agency);
            o.addProperty("website", website);
            o.addProperty("country", country);
            o.addProperty("address", address);
            o.addProperty("zipCode", zipCode);
            o.addProperty("province", province);
            o.addProperty("streetNumber", streetNumber);
            o.addProperty("city", city);
            o.addProperty("phone", phone);
            o.addProperty("numeroCreditiDisponibili", credits);
            o.addProperty("streetViewPublish", streetViewPublish);
            o.addProperty("hasFreeStreetViewAccess", freeStreetViewAccess);
            o.addProperty("isFreeStreetViewPeriod", freeStreetViewAccess && inFreePeriod(now));
            JsonArray perms = new JsonArray();
            for (String p : freePermissions) perms.add(p);
            o.add("freeStreetViewPublishPermissions", perms);
            return o;
        }
    }

    static final class Token {
        final long accountId;
        long expiresAt;

        Token(long accountId, long expiresAt) { this.accountId = accountId; this.expiresAt = expiresAt; }
    }

    static final class DeviceToken {
        Long accountId;
        String locale;
    }

    static final class Plan {
        final long id;
        final String name;
        final int panoramas, creditsPerYear;
        final float pricePerYear;
        final boolean hd;

        Plan(long id, String name, int panoramas, int creditsPerYear, float pricePerYear, boolean hd) {
            this.id = id;
            this.name = name;
            this.panoramas = panoramas;
            this.creditsPerYear = creditsPerYear;
            this.pricePerYear = pricePerYear;
            this.hd = hd;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("idTipoPac", id);
            o.addProperty("nome", name);
            o.addProperty("npano", panoramas);
            o.addProperty("ncrediti", creditsPerYear);
            o.addProperty("hd", hd);
            o.addProperty("price", pricePerYear);
            return o;
        }
    }

    static final class Tour {
        final long id, ownerId, created;
        String name, placeId;
        Double latitude, longitude;
        Long planId;
        boolean hd, streetViewOnly;
        int maxPanoramas, licenseYears, lastLicenseCredits;
        Float lastLicensePrice;
        long licensedAt, licenseExpiry;

        Tour(long id, long ownerId, String name, long now) {
            this.id = id;
            this.ownerId = ownerId;
            this.name = name;
            this.created = now;
        }

        boolean licensed() {
            return licenseYears > 0;
        }

        void license(Plan plan, int years, int credits, long now) {
            planId = plan.id;
            hd = plan.hd;
            maxPanoramas = plan.panoramas;
            licenseYears = years;
            lastLicenseCredits = credits;
            lastLicensePrice = null;
            licensedAt = now;
            licenseExpiry = Math.max(now, licenseExpiry) + years * YEAR_MS;
        }
    }

    static final class Photo {
        final long id, tourId;
        final String idPano;
        final byte[] image;
        JsonObject details = new JsonObject();
        byte[] blurMask;
        long cutRequestedAt;

        Photo(long id, long tourId, byte[] image) {
            this.id = id;
            this.tourId = tourId;
            this.idPano = "pano-" + id;
            this.image = image;
        }
    }

    static final class Upload {
        final long id, ownerId, tourId;
        final String kind;
        final byte[] bytes;
        boolean used;

        Upload(long id, long ownerId, long tourId, String kind, byte[] bytes) {
            this.id = id;
            this.ownerId = ownerId;
            this.tourId = tourId;
            this.kind = kind;
            this.bytes = bytes;
        }
    }

    static final class Group {
        final long id, tourId;
        String name, color;

        Group(long id, long tourId) { this.id = id; this.tourId = tourId; }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("idCustomPanoGroup", id);
            o.addProperty("name", name);
            o.addProperty("color", color);
            return o;
        }
    }

    static final class Level {
        final long id, tourId;
        String name, description;
        int number;

        Level(long id, long tourId) { this.id = id; this.tourId = tourId; }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("idCustomTourLevel", id);
            o.addProperty("name", name);
            o.addProperty("number", number);
            o.addProperty("description", description);
            return o;
        }
    }

    static final class Link {
        final long id;
        long fromPhoto, toPhoto;
        float heading;
        boolean locked;
        String description = "";

        Link(long id) { this.id = id; }
    }

    static final class Logo {
        final long id, tourId;
        final byte[] image;
        boolean isDefault, zenith;
        Long creationDate;
        Integer height;

        Logo(long id, long tourId, byte[] image) { this.id = id; this.tourId = tourId; this.image = image; }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("isDefault", isDefault);
            o.addProperty("isZenith", zenith);
            o.addProperty("creationDate", creationDate);
            o.addProperty("height", height);
            return o;
        }
    }

    static final class Invoice {
        final long id, accountId, date;
        final int credits;
        final String description;

        Invoice(long id, long accountId, long date, int credits, String description) {
            this.id = id;
            this.accountId = accountId;
            this.date = date;
            this.credits = credits;
            this.description = description;
        }

        String number() {
            return java.time.Instant.ofEpochMilli(date).atZone(java.time.ZoneOffset.UTC).getYear() + "/" + id;
        }

        String dateText() {
            return java.time.Instant.ofEpochMilli(date).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString();
        }

        String total() {
            return credits + " credits";
        }
    }

    /** A Street View project: status 0 created, 1 in publication, 3 published, 4 cancelled, 5 failed. */
    static final class Project {
        final long id, ownerId;
        Long tourId;
        String name, placeId, googleUserId;
        Double placeLat, placeLng;
        int status, panoramaCount;
        boolean publishedOnce, toUpdate;
        final List<Long> photos = new ArrayList<>();

        Project(long id, long ownerId) { this.id = id; this.ownerId = ownerId; }
    }

    static final class SvPhoto {
        final long id, photoId;
        final String placeId, googleUserId;
        int uploadStatus;

        SvPhoto(long id, long photoId, String placeId, String googleUserId) {
            this.id = id;
            this.photoId = photoId;
            this.placeId = placeId;
            this.googleUserId = googleUserId;
        }
    }
}
