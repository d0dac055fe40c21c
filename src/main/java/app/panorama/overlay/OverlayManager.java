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
import f.m.a.e.n.r.a_2;
import f.m.a.e.n.r.q_2;
import f.m.a.e.n.r.r_2;
import layer.select.event.LayerAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one OverlayItem per panorama on the map and derives marker icons, label options and
 * visibility from each item's PanoramaRecord.
 */
public class OverlayManager {
    public ArrayList<OverlayItem> items;
    public IconCache resources;
    public Layer currentGroup;
    public q_2 selectedMarker;
    public f.m.n.a.m.c_2 styleBuilder;

    public OverlayManager(IconCache resources, f.m.n.a.m.c_2 styleBuilder) {
        this.resources = resources;
        this.styleBuilder = styleBuilder;
        this.items = new ArrayList<>();
    }

    public void addItem(OverlayItem item) {
        items.add(item);
    }

    public PanoramaRecord findSegmentByMarker( q_2 marker ) {
        return findSegmentInList(items, marker);
    }

    /**
     * Linear scan that stops at the first item whose primary marker matches; returns null when
     * none matches, including for an empty list.
     */
    public static PanoramaRecord findSegmentInList(List<OverlayItem> items, q_2 marker) {
        int size = items.size();
        boolean isFound = false;

        PanoramaRecord segment = null;
        for( int i = 0; i < size && !isFound; i++ ) {
            OverlayItem entry = items.get(i);
            if( entry.matchesMarker(marker) ) {
                segment = entry.getState().getSegment();
                isFound = true;
            }
        }
        return segment;
    }

    /**
     * Matches by panorama id, so the first item with an equal id wins if duplicates were added.
     */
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

    public OverlayItem findItemByMarker(q_2 marker) {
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

    /**
     * The id is unboxed, so a null id throws before the scan starts.
     */
    public OverlayItem findItemById(Long id) {
        int size = items.size();
        boolean isFound = false;

        OverlayItem entry = null;
        for( int i = 0; i < size && !isFound; i++ ) {
            OverlayItem temp = items.get(i);
            if( temp.matchesId(id.longValue()) ) {
                entry = temp;
                isFound = true;
            }
        }
        return entry;
    }

    /**
     * Throws NullPointerException when no item matches the panorama, since the lookup result is
     * used unchecked.
     */
    public OverlayItem updateItemData(Panorama path) {
        OverlayItem item = findItemByData(path);
        item.getState().getSegment().setPanorama(path);
        return item;
    }

    public static OverlayItem findItemInListByData(List<OverlayItem> items, Panorama path) {
        // Delegates to the id search, so a panorama with a null id throws on unboxing.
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

    public void setSelectedMarker(q_2 marker) {
        this.selectedMarker = marker;
    }

    /**
     * Treats a missing selection as a change; comparison uses the marker's b() value, not object
     * identity.
     */
    public boolean isMarkerChanged(q_2 marker) {
        return selectedMarker == null || !selectedMarker.b().equals(marker.b());
    }

    public void releaseItem( Panorama path) {
    }

    /**
     * Builds two option sets: a label centred on the panorama in the group's white icon, and a
     * heading icon anchored by the style builder.
     */
    public void updateItemStyle(OverlayItem item) {
        PanoramaRecord change = item.getState().getSegment();
        PanoramasGroup group = change.getContact();
        Panorama panorama = change.getPanorama();

        {
            a_2 icon = resources.getWhiteIcon(group.getColor());

            r_2 options = new r_2();
            options.a(icon);
            options.a(panorama.getInfo().getLatLng());
            options.m(panorama.getDescription());
            // Anchor 0.5, 0.5 centres the icon on the position instead of the default
            // bottom-centre point.
            options.a(0.5f, 0.5f);
            item.getState().setLabelOptions(options);
        }
        {
            a_2 icon = createCountIcon(styleBuilder, change.getHeading());

            r_2 options = new r_2();
            options.a(icon);
            options.a(panorama.getInfo().getLatLng());
            options.a(styleBuilder.a(), styleBuilder.b());
            // The g(false) setting on the heading marker is applied here.
            options.g(false);
            item.getState().setMarkerOptions(options);
        }
    }

    /**
     * Only the icon or visibility changes here; the item must already exist, or the lookup yields
     * null and the marker access throws.
     */
    public void applyOverlayChange(PanoramaRecord change, LayerAction.LayerActionType action) {
        OverlayItem item = findItemByData(change.getPanorama());
        q_2 marker = item.getState().getMarker();
        switch (action) {
            case PANORAMA_GROUP:
                marker.a( resources.getWhiteIcon(change.getContact().getColor()) );
                break;
            case PANORAMA_LAYER:
                updateItemVisibility(item);
                break;
            case HIGHLIGHT:
                marker.a( resources.getBlueIcon(change.getContact().getColor()) );
                break;
            // RESTORE uses the same white icon as a group change, undoing the blue HIGHLIGHT icon.
            case RESTORE:
                marker.a( resources.getWhiteIcon(change.getContact().getColor()) );
                break;
            default:
                break;
        }
    }

    public void completeSegment(PanoramaRecord change) {
        // Throws when no item matches the record, because the found marker is used without a null
        // check.
        findMarkerByRecord(change).n();
    }

    // Hides the item when a group is selected and the item's session does not belong to it
    public void updateItemVisibility(OverlayItem item) {
        PanoramaRecord change = item.getState().getSegment();
        // A group without an id counts as no filter, so every item stays visible.
        boolean dataSwitch = currentGroup != null && currentGroup.getId() != null;
        boolean isFound = false;

        if( dataSwitch ) {
            isFound = change.getSession() != null && change.getSession().getId().equals(currentGroup.getId());
        }

        if( dataSwitch && !isFound ) {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }
    }

    /**
     * Only rebuilds the label options at the new position; live markers are not moved, unlike
     * OverlayItem.moveTo.
     */
    public void moveItemTo(OverlayItem item, LatLng position) {
        Panorama panorama = item.getState().getSegment().getPanorama();
        r_2 options = new r_2();
        options.a(position);
        options.m(panorama.getDescription());
        item.getState().setLabelOptions(options);
    }

    /**
     * The group must be set before the loop, because updateItemVisibility reads it for each item.
     */
    public void setCurrentGroup( Layer group ) {
        int size = items.size();
        this.currentGroup = group;

        for( int i = 0; i < size; i++ ) {
            updateItemVisibility(items.get(i));
        }
    }

    /**
     * Mutates the shared style builder (black background, 8px horizontal padding), so later icons
     * from the same builder inherit these settings.
     */
    public static a_2 createCountIcon(f.m.n.a.m.c_2 styleBuilder, int count) {
        styleBuilder.a( Color.BLACK );
        styleBuilder.a(8, 0, 8, 0);

        String text = String.valueOf(count);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(text);
        // White text over the black background; for count 12 the span covers both characters, 0 to
        // 2.
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), 0);

        spannableStringBuilder.append(spannableString);
        return BitmapConverter.getInstance().wrapBitmap(styleBuilder.a(spannableStringBuilder));
    }

    /**
     * The style builder is not used; this only shows each item's label.
     */
    public static void selectItems(List<OverlayItem> items, f.m.n.a.m.c_2 styleBuilder) {
        int size = items.size();

        for( int i = 0; i < size; i++ ) {
            OverlayItem item = items.get(i);
            item.setLabelVisible(true);
        }
    }

    public static void hideItems(List<OverlayItem> items) {
        int size = items.size();
        for( int i = 0; i < size; i++ ) {
            items.get(i).setLabelVisible(false);
        }
    }

    public f.m.n.a.m.c_2 getStyleBuilder() {
        return styleBuilder;
    }

    /**
     * Only disables clicks; labels are left as they are.
     */
    public void deselectItems(List<OverlayItem> items) {
        int size = items.size();

        for( int i = 0; i < size; i++ ) {
            OverlayItem item = items.get(i);
            item.setClickable(false);
        }
    }

    public void showItems(List<OverlayItem> items) {
        int size = items.size();

        for( int i = 0; i < size; i++ ) {
            items.get(i).setClickable(true);
        }
    }

    /**
     * Returns null when no item matches; callers must check before use.
     */
    public q_2 findMarkerByRecord(PanoramaRecord change) {
        int size = items.size();
        boolean isFound = false;

        q_2 marker = null;
        for( int i = 0; i < size && !isFound; i++ ) {
            OverlayItem item = items.get(i);
            if( item.matches(change) ) {
                marker = item.getState().getMarker();
                isFound = true;
            }
        }
        return marker;
    }

    /**
     * Centred arrow icon at the given point, used for a marker not tied to an item.
     */
    public r_2 createMarkerOptions(LatLng latLng) {
        r_2 options = new r_2();
        options.a(latLng);
        options.a(0.5f, 0.5f);
        options.a(resources.getArrowIcon());
        return options;
    }

    public IconCache getResources() {
        return resources;
    }
}
