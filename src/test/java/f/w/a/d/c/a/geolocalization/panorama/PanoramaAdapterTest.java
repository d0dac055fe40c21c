/*
 * Checks that once PanoramaAdapter's geolocalized filter hides an item, getItem maps each visible
 * row to the item it shows, not to the item at that index of the full list.
 */
package f.w.a.d.c.a.geolocalization.panorama;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertSame;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.item.type.GeoItem;
import app.panorama.item.type.PanoramaItemType;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.ui.list.item.ItemController;
import f.w.a.d.c.a.geolocalization.panorama.item.GeolocalizedItem;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanoramaAdapterTest {

    private static ItemController item(boolean geolocalized) {
        Panorama panorama = new Panorama();
        panorama.setInfo(new PanoramaLocation());
        panorama.getInfo().setGeolocalized(geolocalized);
        GeoItem type = new GeoItem(PanoramaItemType.TYPE_PANORAMA);
        type.setLocation(new PanoramaRecord(panorama, null, null));
        return new GeolocalizedItem(type, null, null);
    }

    @Test
    public void aFilteredRowGivesTheItemItShows() throws Exception {
        ItemController hidden = item(false), shown = item(true);
        PanoramaAdapter adapter = new PanoramaAdapter(new ArrayList<>(Arrays.asList(hidden, shown)));

        adapter.getFilter().filter(PanoramaAdapter.GEOLOCALIZED_FILTER);
        // Android filters publish their results asynchronously, so the test waits until only one
        // row remains.
        until(() -> adapter.getItemCount() == 1);

        // The hidden item is at index 0 of the full list, so returning it here would mean the row
        // was looked up in the unfiltered list.
        assertSame(shown, adapter.getItem(0));
    }
}
