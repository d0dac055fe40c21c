/*
 * Converts between API payloads and local tour, purchase and nadir records. Tours are built from
 * summaries, details, place updates or custom tours, and the list variants map each element in
 * order. Purchase requests are filled from a type and a count plus a name, a nonce or a tour id.
 * publishEntry assigns the tour's id when it stores the tour, and uploadEntry reads that id to
 * link a nadir, so the tour must be stored first.
 */
package app.camera.control;

import android.content.Context;

import app.api.model.PlaceUpdate;
import app.api.purchase.NamedPurchase;
import app.api.purchase.NoncePurchase;
import app.api.purchase.TourNoncePurchase;
import app.api.purchase.TourPurchase;
import app.nadir.repository.NadirSources;
import app.panorama.group3.GroupBundle;
import app.panorama.model.tour.CustomTour;
import app.panorama.model.tour.CustomTourDetails;
import app.panorama.model.tour.TourBase;
import app.panorama.model.tour.TourDetail;
import app.panorama.model5.Nadir;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.tour.repository.TourRepositoryBundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides methods for parsing api entities
 */

public class EntityMapper {

    /**
     * Copies only the name; every other field keeps TourBase's defaults.
     */
    public static TourBase toSummary(Tour tour) {
        TourBase summary = new TourBase();
        summary.setName(tour.getName());

        return summary;
    }

    /**
     * Mutates and returns the same sample object, overwriting only its name.
     */
    public static Tour mergeConfig(TourBase tour, Tour sample) {
        sample.setName(tour.getName());

        return sample;
    }

    /**
     * Overwrites the id on sample and replaces its location with a new object built from the
     * detail's place id and coordinates; other fields are kept.
     */
    public static Tour mergeDetail(TourDetail location, Tour sample) {
        sample.setId(location.getId());

        app.panorama.model5.TourLocation dVerse = new app.panorama.model5.TourLocation();
        dVerse.setPlaceId(location.getPlaceId());
        dVerse.setLatitude(location.getLatitude());
        dVerse.setLongitude(location.getLongitude());

        sample.setLocation(dVerse);

        return sample;
    }

    /**
     * A new Gson is built on each call. Malformed JSON makes fromJson throw, and a null payload
     * yields null.
     */
    public static TourBase parseSummary(String payload) {
        Gson jsonParser = new GsonBuilder().create();
        return jsonParser.fromJson(payload, TourBase.class);
    }

    /**
     * Parses the same way as parseSummary, but targets TourDetail.
     */
    public static TourDetail parseDetail(String payload) {
        Gson jsonParser = new GsonBuilder().create();
        return jsonParser.fromJson(payload, TourDetail.class);
    }

    /**
     * Builds a new tour for userId from a place update. The update's id becomes the street-view
     * id, its external id goes into the temporary custom-tour field, and the custom tour id is
     * explicitly set to null.
     */
    public static Tour fromPlaceDetail(PlaceUpdate parsedProject, Long userId) {
        Tour converted = new Tour();

        converted.setName(parsedProject.getName());
        converted.setUserId(userId);
        converted.setViewmakeUrl(parsedProject.getViewmakeUrl());
        converted.setThumbnailUrl(parsedProject.getThumbnailUrl());
        converted.setCustomTourId((Long) null);
        converted.setStreetViewId(parsedProject.getId());
        converted.setTempIdCustomTourForSw(parsedProject.getExternalId());

        app.panorama.model5.TourLocation location = new app.panorama.model5.TourLocation();
        location.setPlaceId(parsedProject.getPlaceId());
        location.setLatitude(parsedProject.getPlaceLat());
        location.setLongitude(parsedProject.getPlaceLng());

        converted.setLocation(location);

        return converted;
    }

    /**
     * Copies the id, name, URLs and HD flag; the sync and remote flags stay at Tour's defaults.
     */
    public static Tour toSampleRecord(CustomTour tour, long userId) {
        Tour localRepresentation = new Tour();
        localRepresentation.setUserId(userId);

        localRepresentation.setCustomTourId(tour.getId());
        localRepresentation.setName(tour.getName());
        localRepresentation.setThumbnailUrl(tour.getThumbnailUrl());
        localRepresentation.setViewmakeUrl(tour.getViewmakeUrl());
        localRepresentation.setHd(tour.isHd());

        return localRepresentation;
    }

    /**
     * Works like toSampleRecord but also sets the synched and remote flags and the available
     * panorama count.
     */
    public static Tour toSampleRecordFlags(CustomTourDetails tour, long userId, boolean synched, boolean remote) {
        Tour localRepresentation = new Tour();
        localRepresentation.setUserId(userId);
        localRepresentation.setSynched(synched);
        localRepresentation.setRemote(remote);

        localRepresentation.setCustomTourId(tour.getId());
        localRepresentation.setName(tour.getName());
        localRepresentation.setThumbnailUrl(tour.getThumbnailUrl());
        localRepresentation.setViewmakeUrl(tour.getViewmakeUrl());
        // The value is multiplied by 1000, so 90 becomes 90000 (seconds to milliseconds). The long
        // literal keeps the product from overflowing int.
        localRepresentation.setCreationDate(tour.getCreationDate() * 1000L);
        localRepresentation.setHd(tour.isHd());

        localRepresentation.setAvailablePanoramas(tour.getCurrentPanoramas());

        return localRepresentation;
    }

    /**
     * The output keeps the input's order and size; a null list throws NullPointerException.
     */
    public static List<Tour> toSampleRecords(List<CustomTour> tours, long userId) {
        List<Tour> converted = new ArrayList<>();
        for (CustomTour tour : tours) {
            converted.add(toSampleRecord(tour, userId));
        }

        return converted;
    }

    /**
     * Applies the same user id and flags to every element.
     */
    public static List<Tour> toSampleRecordsFlags(List<CustomTourDetails> tours, long id, boolean synched, boolean remote) {
        List<Tour> converted = new ArrayList<>();
        for (CustomTourDetails tour : tours) {
            converted.add(toSampleRecordFlags(tour, id, synched, remote));
        }

        return converted;
    }

    /**
     * Builds a named purchase request that carries no nonce.
     */
    public static NamedPurchase createTagEntry(int type, int count, String description) {
        NamedPurchase payment = new NamedPurchase();
        payment.setName(description);
        payment.setType(type);
        payment.setCount(count);

        return payment;
    }

    /**
     * Same fields as createTagEntry plus the payment-method nonce.
     */
    public static NoncePurchase createNamedEntry(String nonce, int type, int count, String description) {
        NoncePurchase payment = new NoncePurchase();
        payment.setPaymentMethodNonce(nonce);
        payment.setType(type);
        payment.setCount(count);
        payment.setName(description);

        return payment;
    }

    /**
     * A nonce-backed purchase tied to a tour id instead of a name.
     */
    public static TourNoncePurchase createCounterEntry(String nonce, int type, int count, long tourId) {
        TourNoncePurchase payment = new TourNoncePurchase();
        payment.setPaymentMethodNonce(nonce);
        payment.setType(type);
        payment.setCount(count);
        payment.setTourId(tourId);

        return payment;
    }

    /**
     * A tour-bound purchase without a nonce.
     */
    public static TourPurchase createTimedEntry(long tourId, int type, int count) {
        TourPurchase payment = new TourPurchase();
        payment.setTourId(tourId);
        payment.setType(type);
        payment.setCount(count);

        return payment;
    }

    public static void publishEntry(Context context, User profile, Tour local, GroupBundle albumRepository, TourRepositoryBundle tours, NadirSources dorlaza) {
        PanoramasGroup generatedGroup = AlbumDtoMapper.createDefaultAlbum();

        // The tour is reassigned to the profile's user id before it is stored.
        local.setUserId(profile.getId());
        // insertTour's return value becomes the tour id. The album below reads that id, so the
        // insert has to come first.
        local.setId(tours.getTourLocalDataSource().insertTour(local));

        generatedGroup.setTourId(local.getId());
        // The album is inserted after the tour, so a failure here leaves the tour stored without
        // its album.
        albumRepository.getDataSource().insertGroup(generatedGroup);
    }

    /**
     * Copies the nadir assets, links them to the local tour id, and returns the result of the
     * local save.
     */
    public static Nadir uploadEntry(Context context, Tour local, NadirSources dorlaza) {
        Nadir generated = MediaFactory.copyNadirAssets(context);
        // Reads the tour's current id, so the tour must already have been stored, as publishEntry
        // does.
        generated.setTourId(local.getId());

        // Returns the value produced by the local source's insert, not the generated object
        // itself.
        return dorlaza.getLocalSource().insertAndSetId(generated);
    }
}
