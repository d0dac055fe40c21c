/*
 * Keeps the overlay items shown on the map and finds, restyles, shows and hides them. Every lookup
 * scans items in order and returns the first match, or null, matching by map marker id, by
 * panorama id or by record. updateItemStyle only builds two MarkerOptions per item from its
 * record: label options with a group-colored icon and a hidden marker showing the heading. The
 * methods that change icons or remove markers act on the Marker objects stored in each state.
 * setCurrentLayer filters visibility by layer, and the static helpers work on any item list passed
 * in.
 */
package app.panorama.overlay;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.google.android.gms.maps.model.LatLng;

import app.core.BitmapConverter;
import app.icon.IconCache;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.model5.Layer;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import layer.select.event.LayerAction;

import java.util.ArrayList;
import java.util.List;

public class OverlayManager {
    /**
     * Because lookups return the first match, a second item with the same panorama id is never
     * found.
     */
    public ArrayList<OverlayItem> items;
    public IconCache resources;
    public Layer currentLayer;
    /**
     * Read only by isMarkerChanged; set from outside through setSelectedMarker.
     */
    public Marker selectedMarker;
    public com.google.maps.android.ui.IconGenerator styleBuilder;

    public OverlayManager(IconCache resources, com.google.maps.android.ui.IconGenerator styleBuilder) {
        this.resources = resources;
        this.styleBuilder = styleBuilder;
        this.items = new ArrayList<>();
    }

    public void addItem(OverlayItem item) {
        items.add(item);
    }

    public PanoramaRecord findSegmentByMarker( Marker marker ) {
        return findSegmentInList(items, marker);
    }

    public static PanoramaRecord findSegmentInList(List<OverlayItem> items, Marker marker) {
        int size = items.size();
        boolean isFound = false;

        PanoramaRecord segment = null;
        // isFound ends the loop at the first match; an empty list or no match leaves the result
        // null.
        for( int i = 0; i < size && !isFound; i++ ) {
            OverlayItem entry = items.get(i);
            if( entry.matchesMarker(marker) ) {
                segment = entry.getState().getSegment();
                isFound = true;
            }
        }
        return segment;
    }

    public OverlayItem findItemByData(Panorama path) {
        int size = items.size();
        boolean isFound = false;

        OverlayItem entry = null;
        for( int i = 0; i < size && !isFound; i++ ) {
            OverlayItem temp = items.get(i);
            if( temp.matchesData(path) ) {
                entry = temp;
                isFound = true;
            }
        }
        return entry;
    }

    public OverlayItem findItemByMarker(Marker marker) {
        int size = items.size();
        boolean isFound = false;

        OverlayItem entry = null;
        for( int i = 0; i < size && !isFound; i++ ) {
            OverlayItem temp = items.get(i);
            if( temp.matchesMarker(marker) ) {
                entry = temp;
                isFound = true;
            }
        }
        return entry;
    }

    public OverlayItem findItemById(Long id) {
        int size = items.size();
        boolean isFound = false;

        OverlayItem entry = null;
        for( int i = 0; i < size && !isFound; i++ ) {
            OverlayItem temp = items.get(i);
            // The Long argument is unboxed, so it must not be null.
            if( temp.matchesId(id.longValue()) ) {
                entry = temp;
                isFound = true;
            }
        }
        return entry;
    }

    public OverlayItem updateItemData(Panorama path) {
        OverlayItem item = findItemByData(path);
        // Replaces the record's panorama with the passed object matched by id, so the item keeps
        // its record but now holds the new data; the id must already belong to an item.
        item.getState().getSegment().setPanorama(path);
        return item;
    }

    public static OverlayItem findItemInListByData(List<OverlayItem> items, Panorama path) {
        return findItemInListById(items, path.getId().longValue());
    }

    public static OverlayItem findItemInListById(List<OverlayItem> items, long id) {
        int size = items.size();
        boolean isFound = false;

        OverlayItem entry = null;
        for( int i = 0; i < size && !isFound; i++ ) {
            OverlayItem temp = items.get(i);
            if( temp.matchesId(id) ) {
                entry = temp;
                isFound = true;
            }
        }
        return entry;
    }

    public void setSelectedMarker(Marker marker) {
        this.selectedMarker = marker;
    }

    /**
     * Treats a missing selection as a change; comparison uses the marker's getId(), not object
     * identity.
     */
    public boolean isMarkerChanged(Marker marker) {
        return selectedMarker == null || !selectedMarker.getId().equals(marker.getId());
    }

    public void releaseItem( Panorama path) {
    }

    public void updateItemStyle(OverlayItem item) {
        PanoramaRecord change = item.getState().getSegment();
        PanoramasGroup group = change.getGroup();
        Panorama panorama = change.getPanorama();

        {
            // Label options: white icon in the group's color, centered anchor, panorama
            // description as title, placed at the panorama's position.
            BitmapDescriptor icon = resources.getWhiteIcon(group.getColor());

            MarkerOptions options = new MarkerOptions();
            options.icon(icon);
            options.position(panorama.getInfo().toLatLng());
            options.title(panorama.getDescription());
            options.anchor(0.5f, 0.5f);
            item.getState().setLabelOptions(options);
        }
        {
            // The icon's text is the record's heading; for example, a heading of 270 renders "270"
            // in white on black.
            BitmapDescriptor icon = createCountIcon(styleBuilder, change.getHeading());

            MarkerOptions options = new MarkerOptions();
            options.icon(icon);
            options.position(panorama.getInfo().toLatLng());
            // The anchor is read from the generator after createCountIcon has configured it for
            // this icon.
            options.anchor(styleBuilder.getAnchorU(), styleBuilder.getAnchorV());
            // The heading marker starts hidden.
            options.visible(false);
            item.getState().setMarkerOptions(options);
        }
    }

    public void applyOverlayChange(PanoramaRecord change, LayerAction.LayerActionType action) {
        OverlayItem item = findItemByData(change.getPanorama());
        Marker marker = item.getState().getMarker();
        // PANORAMA_GROUP and RESTORE both reset the white group icon, HIGHLIGHT switches to the
        // blue one, and PANORAMA_LAYER rechecks the layer filter; any other action does nothing.
        // The icon cases need the state's marker to be set.
        switch (action) {
            case PANORAMA_GROUP:
                marker.setIcon( resources.getWhiteIcon(change.getGroup().getColor()) );
                break;
            case PANORAMA_LAYER:
                updateItemVisibility(item);
                break;
            case HIGHLIGHT:
                marker.setIcon( resources.getBlueIcon(change.getGroup().getColor()) );
                break;
            case RESTORE:
                marker.setIcon( resources.getWhiteIcon(change.getGroup().getColor()) );
                break;
            default:
                break;
        }
    }

    public void completeSegment(PanoramaRecord change) {
        // Only the map marker is removed; the item stays in items and its state still refers to
        // that marker.
        findMarkerByRecord(change).remove();
    }

    // Hides the item when a layer is selected and the item's layer is not that one
    public void updateItemVisibility(OverlayItem item) {
        PanoramaRecord change = item.getState().getSegment();
        // A layer without an id counts as no filter, so every item stays visible.
        boolean dataSwitch = currentLayer != null && currentLayer.getId() != null;
        boolean isFound = false;

        if( dataSwitch ) {
            // Example: current layer id 5 and record layer id 5 → visible; record layer null or id
            // 7 → hidden.
            isFound = change.getLayer() != null && change.getLayer().getId().equals(currentLayer.getId());
        }

        if( dataSwitch && !isFound ) {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }
    }

    public void moveItemTo(OverlayItem item, LatLng position) {
        Panorama panorama = item.getState().getSegment().getPanorama();
        // The new options carry only position and title, replacing the icon and anchor from
        // updateItemStyle; markers already on the map do not move.
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        options.title(panorama.getDescription());
        item.getState().setLabelOptions(options);
    }

    /**
     * The layer must be set before the loop, because updateItemVisibility reads it for each item.
     */
    public void setCurrentLayer( Layer layer ) {
        int size = items.size();
        // A null layer, or one without an id, shows every item.
        this.currentLayer = layer;

        for( int i = 0; i < size; i++ ) {
            updateItemVisibility(items.get(i));
        }
    }

    public static BitmapDescriptor createCountIcon(com.google.maps.android.ui.IconGenerator styleBuilder, int count) {
        // These setters change the shared generator, so later icons made with it keep the black
        // background and padding.
        styleBuilder.setColor( Color.BLACK );
        styleBuilder.setContentPadding(8, 0, 8, 0);

        String text = String.valueOf(count);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(text);
        // The white span covers the whole text, from index 0 to its length.
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), 0);

        spannableStringBuilder.append(spannableString);
        // makeIcon renders the text to a bitmap, which is wrapped into the descriptor the map
        // needs.
        return BitmapConverter.getInstance().wrapBitmap(styleBuilder.makeIcon(spannableStringBuilder));
    }

    public static void selectItems(List<OverlayItem> items, com.google.maps.android.ui.IconGenerator styleBuilder) {
        int size = items.size();

        // Only labels are shown; the styleBuilder argument plays no part.
        for( int i = 0; i < size; i++ ) {
            OverlayItem item = items.get(i);
            item.setLabelVisible(true);
        }
    }

    public static void hideItems(List<OverlayItem> items) {
        int size = items.size();
        for( int i = 0; i < size; i++ ) {
            // Only labels are hidden; markers and dragging stay as they are.
            items.get(i).setLabelVisible(false);
        }
    }

    public com.google.maps.android.ui.IconGenerator getStyleBuilder() {
        return styleBuilder;
    }

    public void deselectItems(List<OverlayItem> items) {
        int size = items.size();

        for( int i = 0; i < size; i++ ) {
            OverlayItem item = items.get(i);
            // Turns off dragging only; visibility is unchanged, and no field of this manager is
            // read.
            item.setClickable(false);
        }
    }

    public void showItems(List<OverlayItem> items) {
        int size = items.size();

        for( int i = 0; i < size; i++ ) {
            // Turns on dragging only; visibility is not changed.
            items.get(i).setClickable(true);
        }
    }

    public Marker findMarkerByRecord(PanoramaRecord change) {
        int size = items.size();
        boolean isFound = false;

        Marker marker = null;
        for( int i = 0; i < size && !isFound; i++ ) {
            OverlayItem item = items.get(i);
            // The record is matched by panorama id, and the result is null both when no item
            // matches and when the matching state has no marker yet.
            if( item.matches(change) ) {
                marker = item.getState().getMarker();
                isFound = true;
            }
        }
        return marker;
    }

    public MarkerOptions createMarkerOptions(LatLng latLng) {
        // Builds centered arrow-icon options at the given point; nothing is added to items.
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.anchor(0.5f, 0.5f);
        options.icon(resources.getArrowIcon());
        return options;
    }

    public IconCache getResources() {
        return resources;
    }
}
