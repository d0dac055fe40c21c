// Stand-in for the app's Street View backend (https://api.backend.example/): Google account link, projects, publication and its payment.
package com.brivolin.stub.backend;

import com.brivolin.stub.backend.BackendServer.Auth;
import com.brivolin.stub.backend.BackendServer.Call;
import com.brivolin.stub.backend.BackendServer.Raw;
import com.brivolin.stub.backend.BackendState.Account;
import com.brivolin.stub.backend.BackendState.Group;
import com.brivolin.stub.backend.BackendState.Photo;
import com.brivolin.stub.backend.BackendState.Project;
import com.brivolin.stub.backend.BackendState.SvPhoto;
import com.brivolin.stub.backend.BackendState.Tour;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.brivolin.stub.backend.BackendServer.fail;
import static com.brivolin.stub.backend.BackendState.dbl;
import static com.brivolin.stub.backend.BackendState.num;
import static com.brivolin.stub.backend.BackendState.str;

final class StreetViewRoutes {
    private final BackendServer server;
    private final BackendState st;

    StreetViewRoutes(BackendServer server) {
        this.server = server;
        this.st = server.state;
    }

    void register() {
        BackendServer s = server;
        s.route("POST", "api/streetview/googleuser", Auth.REQUIRED, this::googleUser);
        s.route("GET", "api/streetview/projects", Auth.REQUIRED, c -> {
            JsonArray a = new JsonArray();
            for (Project p : st.projects.values()) if (p.ownerId == c.user.id) a.add(projectJson(p, c));
            return a;
        });
        s.route("GET", "api/streetview/project/{id}", Auth.REQUIRED, c -> projectJson(ownedProject(c, c.id(1)), c));
        s.route("DELETE", "api/streetview/project/{id}", Auth.REQUIRED, this::deleteProject);
        s.route("POST", "api/streetview/project:Import", Auth.REQUIRED, this::importProject);
        s.route("POST", "api/streetview/project:Publish", Auth.REQUIRED, this::startPublication);
        s.route("POST", "api/streetview/{id}/cancel/publication", Auth.REQUIRED, c -> {
            Project p = ownedProject(c, c.id(1));
            if (p.status != 1) throw fail(400, "not_in_publication", "the project is not in publication");
            p.status = 4;
            return null;
        });
        s.route("GET", "api/streetview/payment:freePeriodDates", Auth.REQUIRED, c -> {
            Account a = c.user;
            if (!a.freeStreetViewAccess || a.freePeriodStart == null) throw fail(404, "not_found", "no free publication period");
            JsonObject o = new JsonObject();
            o.addProperty("start_date", a.freePeriodStart);
            o.addProperty("end_date", a.freePeriodEnd);
            return o;
        });
        s.route("POST", "api/streetview/payment:createPublication", Auth.REQUIRED, c -> publication(c, false));
        s.route("POST", "api/streetview/payment:PayByTourmakeCredits", Auth.REQUIRED, c -> publication(c, true));
        s.route("POST", "api/streetview/payment:PayByBraintree", Auth.REQUIRED, c -> {
            throw fail(502, "payment_refused", "card payments are not available: nothing was charged");
        });
        s.route("GET", "api/streetview/photo/{id}", Auth.REQUIRED, c -> new Raw(200, "image/jpeg", svImage(c, c.id(1), true)));
        s.route("GET", "api/streetview/photo/{id}/thumbnail", Auth.NONE,
                c -> new Raw(200, "image/jpeg", HttpParts.thumbnail(svImage(c, c.id(1), false), 512)));
    }

    private Project ownedProject(Call c, long id) {
        Project p = st.projects.get(id);
        if (p == null || p.ownerId != c.user.id) throw fail(404, "not_found", "no such project");
        return p;
    }

    private void requireGoogle(Call c) {
        if (c.user.googleUserId == null) throw fail(401, "google_access_expired", "link a Google account first");
    }

    /** Links the caller's account to the Google account of the sign-in code (kept once linked). */
    private Object googleUser(Call c) {
        String code = str(c.json(), "code");
        if (code == null || code.isEmpty()) throw fail(400, "invalid_request", "code is required");
        if (c.user.googleUserId == null)
            c.user.googleUserId = "g" + BackendState.hash("google", code).replaceAll("[^A-Za-z0-9]", "").substring(0, 20);
        JsonObject o = new JsonObject();
        o.addProperty("googleUserId", c.user.googleUserId);
        o.addProperty("email", c.user.email);
        return o;
    }

    JsonObject projectJson(Project p, Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("viewmakeId", p.tourId);
        o.addProperty("name", p.name);
        o.addProperty("publicationStatus", p.publishedOnce ? 1 : 0);
        o.addProperty("status", p.status);
        o.addProperty("toUpdate", p.toUpdate);
        o.addProperty("placeId", p.placeId);
        o.addProperty("placeLat", p.placeLat);
        o.addProperty("placeLng", p.placeLng);
        JsonArray photos = new JsonArray();
        for (long id : p.photos) {
            JsonObject ph = new JsonObject();
            ph.addProperty("id", id);
            ph.addProperty("uploadStatus", st.svPhotos.get(id).uploadStatus);
            ph.addProperty("downloadUrl", c.base() + "api/streetview/photo/" + id);
            ph.addProperty("thumbnailUrl", c.base() + "api/streetview/photo/" + id + "/thumbnail");
            photos.add(ph);
        }
        o.add("photos", photos);
        o.addProperty("viewmakeUrl", p.tourId == null ? null : c.base() + "tour/" + p.tourId);
        o.addProperty("thumbnailUrl", p.photos.isEmpty() ? null : c.base() + "api/streetview/photo/" + p.photos.get(0) + "/thumbnail");
        return o;
    }

    /** Bytes of a Street View photo; 404 once its panorama is gone. */
    private byte[] svImage(Call c, long id, boolean mustOwn) {
        SvPhoto sv = st.svPhotos.get(id);
        boolean owned = !mustOwn;
        if (mustOwn) for (Project p : st.projects.values()) owned |= p.ownerId == c.user.id && p.photos.contains(id);
        Photo photo = sv == null ? null : st.photos.get(sv.photoId);
        if (photo == null || !owned) throw fail(404, "not_found", "the photo is not on Street View");
        return photo.image;
    }

    private void dropPhotos(Project p) {
        for (long id : p.photos) st.svPhotos.remove(id);
        p.photos.clear();
    }

    private Object deleteProject(Call c) {
        requireGoogle(c);
        Project p = ownedProject(c, c.id(1));
        if (p.status == 1 || p.status == 2) throw fail(409, "in_publication", "a project in publication can't be deleted");
        dropPhotos(p);
        st.projects.remove(p.id);
        return null;
    }

    /** An existing project is handed back; a place becomes a project, with a tour, of the caller's photos published there. */
    private Object importProject(Call c) {
        requireGoogle(c);
        JsonObject r = c.json();
        Long projectId = num(r, "projectId");
        if (projectId != null) return projectJson(ownedProject(c, projectId), c);
        String placeId = str(r, "placeId");
        if (placeId == null) throw fail(400, "invalid_request", "projectId or placeId is required");
        List<SvPhoto> found = new ArrayList<>();
        for (SvPhoto sv : st.svPhotos.values())
            if (sv.uploadStatus == 2 && placeId.equals(sv.placeId) && c.user.googleUserId.equals(sv.googleUserId)
                    && st.photos.containsKey(sv.photoId) && found.stream().noneMatch(f -> f.photoId == sv.photoId))
                found.add(sv);
        if (found.isEmpty()) throw fail(404, "not_found", "no photos of this account on Street View at this place");
        Project p = new Project(st.nextId(), c.user.id);
        p.name = str(r, "nome") != null ? str(r, "nome") : placeId;
        p.placeId = placeId;
        p.placeLat = dbl(r, "placeLat");
        p.placeLng = dbl(r, "placeLng");
        p.googleUserId = c.user.googleUserId;
        p.status = 3;
        p.publishedOnce = true;
        Tour t = new Tour(st.nextId(), c.user.id, p.name, c.now);  // the tour the place's photos are copied to, as a publication's
        t.streetViewOnly = true;
        t.maxPanoramas = found.size();
        t.placeId = placeId;
        t.latitude = p.placeLat;
        t.longitude = p.placeLng;
        st.tours.put(t.id, t);
        p.tourId = t.id;
        Group g = new Group(st.nextId(), t.id);  // the tour's one group, holding the place's photos
        g.name = p.name;
        g.color = "#478fca";
        st.groups.put(g.id, g);
        for (SvPhoto f : found) {
            Photo photo = new Photo(st.nextId(), t.id, st.photos.get(f.photoId).image);
            photo.details = st.photos.get(f.photoId).details.deepCopy();
            photo.details.addProperty("group", g.id);  // in this tour's group, without the published tour's level and logo
            photo.details.add("level", null);
            photo.details.add("logo", null);
            st.photos.put(photo.id, photo);
            SvPhoto copy = new SvPhoto(st.nextId(), photo.id, placeId, p.googleUserId);
            copy.uploadStatus = 2;
            st.svPhotos.put(copy.id, copy);
            p.photos.add(copy.id);
        }
        p.panoramaCount = p.photos.size();
        st.projects.put(p.id, p);
        return projectJson(p, c);
    }

    /** Creates or updates the project (and the tour its photos go to), free or paid with credits. */
    private Object publication(Call c, boolean byCredits) {
        Account a = c.user;
        if (!a.streetViewPublish) throw fail(400, "street_view_denied", "the account can't publish on Street View");
        JsonObject r = c.json();
        Long count = num(r, "numPano");
        if (count == null || count < 1) throw fail(400, "invalid_request", "numPano must be at least 1");
        Long id = num(r, "id");
        Project p = id == null ? null : ownedProject(c, id);
        if (p != null && p.status == 1) throw fail(400, "in_publication", "the project is already in publication");
        if (!byCredits && !(a.freeStreetViewAccess && (a.freePeriodStart == null || a.inFreePeriod(c.now))))
            throw fail(400, "payment_required", "the account has no free Street View publication");
        String name = str(r, "nome");
        if (byCredits && !st.spendCredits(a, BackendState.STREET_VIEW_CREDITS, "Street View publication: " + name, c.now))
            throw fail(400, "insufficient_credits", "a publication needs " + BackendState.STREET_VIEW_CREDITS + " credit(s)");
        if (p == null) {
            p = new Project(st.nextId(), a.id);
            st.projects.put(p.id, p);
        } else {
            p.toUpdate = true;
        }
        p.name = name;
        p.placeId = str(r, "placeId");
        p.placeLat = dbl(r, "placeLat");
        p.placeLng = dbl(r, "placeLng");
        p.googleUserId = str(r, "googleUserId") != null ? str(r, "googleUserId") : a.googleUserId;
        p.panoramaCount = count.intValue();
        p.status = 0;
        Tour t = p.tourId == null ? null : st.tours.get(p.tourId);
        if (t == null) {
            t = new Tour(st.nextId(), a.id, name, c.now);
            t.streetViewOnly = true;
            st.tours.put(t.id, t);
            p.tourId = t.id;
        }
        t.maxPanoramas = Math.max(t.maxPanoramas, p.panoramaCount);
        t.placeId = p.placeId;
        t.latitude = p.placeLat;
        t.longitude = p.placeLng;
        return projectJson(p, c);
    }

    /** After the upload: the tour's photos go to Street View (status 1 until Google answers). */
    private Object startPublication(Call c) {
        Long id = num(c.json(), "id");
        Project p = ownedProject(c, id == null ? -1 : id);
        if (p.status == 1) throw fail(400, "in_publication", "the project is already in publication");
        List<Photo> photos = p.tourId == null ? new ArrayList<>() : st.photosOf(p.tourId);
        if (photos.isEmpty()) throw fail(400, "no_photos", "the project's tour has no photos");
        if (photos.size() > p.panoramaCount) throw fail(400, "too_many_photos", "the publication covers " + p.panoramaCount + " panoramas");
        dropPhotos(p);
        for (Photo ph : photos) {
            SvPhoto sv = new SvPhoto(st.nextId(), ph.id, p.placeId, p.googleUserId);
            sv.uploadStatus = 1;
            st.svPhotos.put(sv.id, sv);
            p.photos.add(sv.id);
        }
        p.status = 1;
        return null;
    }
}
