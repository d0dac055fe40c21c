/*
 * Builds API request objects for places and panoramas: a purchase with a payment nonce, a code
 * request, an id holder, a project request filled from a Places API Place, and panorama info. The
 * builders copy fields as given and differ only in how a missing location or place is handled.
 * Also holds six numeric type constants and a State enum that maps closed, open and publishing to
 * codes 0, 1 and 2.
 */
package app.camera.control;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import app.api.model.CodeRequest;
import app.api.model.IdHolder;
import app.api.model.PanoramaInfo;
import app.api.model.PanoramaPurchase;
import app.api.model.ProjectRequest;

public class PlaceFactory
{
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    public static PanoramaPurchase createLocation(String methodNonce, String name, Long projectId, Integer panoramaCount, String placeId, LatLng location, String googleUserId)
    {
        PanoramaPurchase event = new PanoramaPurchase();
        event.setPaymentMethodNonce(methodNonce);
        event.setName(name);
        event.setId(projectId);
        event.setPanoramaCount(panoramaCount);
        event.setPlaceId(placeId);
        // A null LatLng leaves the coordinates unset instead of failing.
        if (location != null)
        {
            event.setPlaceLat(location.latitude);
            event.setPlaceLng(location.longitude);
        }
        event.setGoogleUserId(googleUserId);

        return event;
    }

    public static CodeRequest createQuery(String adminId)
    {
        CodeRequest event = new CodeRequest();
        event.setCode(adminId);

        return event;
    }

    public static IdHolder createIdRef(Long projectId)
    {
        IdHolder event = new IdHolder();
        event.setId(projectId);

        return event;
    }

    public static ProjectRequest createPlaceRecord(Place place, String accountId, Long id)
    {
        ProjectRequest event = new ProjectRequest();

        event.setProjectId(id);
        // With a null place, only the project id and the account id are set.
        if (place != null)
        {
            event.setPlaceId(place.getId());
            event.setPlaceLat(place.getLocation().latitude);
            event.setPlaceLng(place.getLocation().longitude);
            event.setName(place.getDisplayName());
        }
        event.setGoogleUserId(accountId);
        return event;
    }

    /**
     * Unlike createLocation, this does not null-check location, so it needs a non-null LatLng.
     */
    public static PanoramaInfo createVenue(String name, Long projectId, Integer panoramaCount, String placeId, LatLng location, String googleUserId)
    {
        PanoramaInfo event = new PanoramaInfo();
        event.setName(name);
        event.setId(projectId);
        event.setPanoramaCount(panoramaCount);
        event.setPlaceId(placeId);
        event.setPlaceLat(location.latitude);
        event.setPlaceLng(location.longitude);
        event.setGoogleUserId(googleUserId);

        return event;
    }

    /**
     * Each constant carries an Integer code, which getCode exposes.
     */
    public enum State
    {
        CLOSED(0),
        OPEN(1),
        PUBLISHING(2);

        public Integer code;

        State(Integer code)
        {
            this.code = code;
        }

        public Integer getCode()
        {
            return code;
        }
    }
}
