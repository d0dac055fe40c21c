/*
 * Moves position data between panoramas and LocationFix objects, which carry a panorama's id in
 * their timestamp field. matchByIds pairs each panorama with the fix whose timestamp equals its
 * id, then copies coordinates, bearing and visibility onto it through copyFromPayload.
 * copyToPayload copies the other way, and fillLinkRecord stores an origin, a destination and a
 * linking flag in a mode state.
 */
package app.camera.control;

import app.core.AppUtils;
import app.panorama.model5.Panorama;
import app.ui.state.LocationFix;
import app.ui.state.ModeState;

import java.util.ArrayList;
import java.util.List;

public class LinkMapper {

    /**
     * Returns the timestamps, which hold panorama ids, in list order.
     */
    public static List<Long> extractIds(List<LocationFix> locations) {
        List<Long> retrieve = new ArrayList<>();
        AppUtils.forEach(locations, e -> {
            retrieve.add(e.getTimestamp());
        });

        return retrieve;
    }

    public static ModeState fillLinkRecord(Panorama originEntity, Panorama destinationEntity, boolean isLinking, ModeState linkState) {
        linkState.setPrimaryMode(originEntity);
        linkState.setSecondaryMode(destinationEntity);
        linkState.setActive(isLinking);

        return linkState;
    }

    public static List<Panorama> matchByIds(List<LocationFix> locations, List<Panorama> items) {
        // Works on a copy, so the caller's list is untouched. Each matched fix is removed, so one
        // fix serves at most one panorama.
        List<LocationFix> sorted = new ArrayList<>(locations);
        AppUtils.forEach(items, e -> {
            copyFromPayload(sorted.remove(
                    AppUtils.indexOfMatch(sorted, f -> e.getId().equals(f.getTimestamp()))
            ), e);
        });

        return items;
    }

    /**
     * Mutates existingItem and its info in place and returns the same object.
     */
    public static Panorama copyFromPayload(LocationFix newCoordinates, Panorama existingItem) {
        existingItem.getInfo().setLatitude(newCoordinates.getPosition().latitude);
        existingItem.getInfo().setLongitude(newCoordinates.getPosition().longitude);
        existingItem.setHeading(newCoordinates.getBearing());
        existingItem.getInfo().setHasHeading(newCoordinates.getVisible());

        return existingItem;
    }

    public static LocationFix copyToPayload(Panorama targetItem, LocationFix newCoordinates) {
        newCoordinates.setTimestamp(targetItem.getId());
        newCoordinates.setPosition(targetItem.getInfo().toLatLng());
        newCoordinates.setBearing(targetItem.getHeading());
        newCoordinates.setVisible(targetItem.getInfo().hasHeadingFlag());

        return newCoordinates;
    }
}
