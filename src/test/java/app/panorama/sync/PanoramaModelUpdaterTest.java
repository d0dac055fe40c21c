/*
 * The held collection starts with one record at heading 10. The repository's stream emits a record
 * for the same panorama id and group at heading 95. After subscribeToPanorama, the held record
 * must carry 95. The listener ignores both events, so only the write into the held record is
 * checked.
 */
package app.panorama.sync;

import static org.junit.Assert.assertEquals;

import app.model.tour.changes.PanoramaRecord;
import app.panorama.data.ItemRepository;
import app.panorama.data.RepositoryBundle;
import app.panorama.geolocalize.PanoramaCollection;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PanoramasGroup;
import io.reactivex.Flowable;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changes seen in a panorama observation, written into the records the geolocalize screen holds. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaModelUpdaterTest {

  /**
   * Every record gets panorama id 3 and a fresh PanoramaLocation, so the held and observed records
   * differ only in heading.
   */
  private static PanoramaRecord record(PanoramasGroup group, float heading) {
    Panorama panorama = new Panorama();
    panorama.setId(3L);
    panorama.setInfo(new PanoramaLocation());
    panorama.setHeading(heading);
    return new PanoramaRecord(panorama, group, null);
  }

  @Test
  public void aChangedHeadingIsWrittenIntoTheStoredRecord() {
    PanoramasGroup group = new PanoramasGroup();
    group.setId(1L);
    PanoramaCollection held = new PanoramaCollection();
    // One held record and an empty second list.
    held.setPanoramaLists(Collections.singletonList(record(group, 10f)), Collections.emptyList());
    List<PanoramaRecord> observed = Collections.singletonList(record(group, 95f));
    // The override ignores the tour id and always emits the single observed list.
    ItemRepository repository = new ItemRepository(null) {
      @Override
      public Flowable<List<PanoramaRecord>> loadExtendedContent(long tourId) {
        return Flowable.just(observed);
      }
    };
    PanoramaModelListener listener = new PanoramaModelListener() {
      @Override
      public void onModelUpdated(PanoramaRecord panoramaRecord) { }

      @Override
      public void onGeolocalizationChanged(PanoramaRecord models, boolean enabled) { }
    };

    // Only the first slot of the bundle is filled, with the repository above; 7 is the tour id
    // passed to loadExtendedContent.
    new PanoramaModelUpdater(new RepositoryBundle(repository, null, null), held, listener).subscribeToPanorama(7L);

    // The held record's heading must now be exactly 95, copied from the observed record.
    assertEquals(95f, held.getPanoramas().get(0).getPanorama().getHeading(), 0f);
  }
}
