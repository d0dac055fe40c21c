/*
 * Runs an ImageWorker over a single queued load request for a panorama whose folder holds no
 * image, while its tour already has a default nadir with its top image on disk. The tour, nadir
 * and item sources are anonymous subclasses that return fixed objects, and Rx schedulers are made
 * synchronous, so start() has done its work before the assertion. The test passes only if the
 * panorama's view info still records no current nadir id.
 */
package app.card;

import static org.junit.Assert.assertNull;

import app.api.ServiceLocator;
import app.model.tour.changes.PanoramaLoadRequest;
import app.nadir.repository.NadirLocalSource;
import app.nadir.repository.NadirSources;
import app.panorama.data.LocalItemStore;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.testsupport.FrescoForTests;
import app.tour.repository.TourLocalDataSource;
import app.tour.repository.TourRepositoryBundle;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A card's thumbnail: the panorama with its tour's logo (nadir) composited along the bottom. */
@RunWith(RobolectricTestRunner.class)
public class ImageWorkerTest {
  @Rule public TemporaryFolder folders = new TemporaryFolder();

  @Before
  public void setUp() {
    // Trampoline runs computation and main-thread work inline on the test thread, so everything
    // the worker schedules is finished before start() returns.
    RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    FrescoForTests.initialize(RuntimeEnvironment.getApplication());
  }

  @After
  public void tearDown() {
    // Restores the default scheduler handlers so later tests do not inherit the inline schedulers.
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
  }

  @Test
  public void aPanoramaNotYetOnDiskLeavesTheNadirUnrecordedSoALaterLoadRenders() throws Exception {
    Tour tour = new Tour();
    tour.setId(2L);
    Nadir nadir = new Nadir();
    nadir.setId(5L);
    nadir.setFolder(folders.newFolder("nadir").getPath());
    // An empty file at the nadir's top-image path gives the nadir its image, while the panorama
    // folder created next stays empty, so the panorama's own image is the only missing piece.
    new File(ServiceLocator.getCacheService().getTop2Path(nadir.getFolder())).createNewFile();
    Panorama panorama = new Panorama();
    panorama.setId(3L);
    panorama.setFolder(folders.newFolder("panorama").getPath());
    TourLocalDataSource tours = new TourLocalDataSource(null) {
      @Override
      public Tour getTourByRemoteId(long streetViewExternalId) {
        return tour;
      }
    };
    NadirLocalSource nadirs = new NadirLocalSource(null) {
      @Override
      public Nadir findDefaultForTour(Long tourId) {
        return nadir;
      }

      @Override
      public Nadir findById(Long id) {
        return nadir;
      }
    };
    LocalItemStore items = new LocalItemStore(null) {
      @Override
      public void updateItem(Panorama panorama) { }
    };
    // Holds the single request; the supplier below clears this slot when it hands the request out,
    // so a second call yields null.
    PanoramaLoadRequest[] queue = {new PanoramaLoadRequest(panorama, uri -> { })};
    ImageWorker worker = new ImageWorker(() -> {
      PanoramaLoadRequest next = queue[0];
      queue[0] = null;
      return next;
    }, new TourRepositoryBundle(null, null, tours), new NadirSources(null, null, nadirs),
        new RepositoryBundle(null, null, items));

    worker.start();

    // getCurrentNadirId must remain null, so that a later load, once the panorama file exists,
    // still applies the nadir.
    assertNull(panorama.getViewInfo().getCurrentNadirId());
  }
}
