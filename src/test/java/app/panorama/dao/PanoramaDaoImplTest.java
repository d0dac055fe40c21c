/*
 * Each test gets a fresh in-memory Room database seeded with a user, a tour owned by that user and
 * one group in that tour, whose id is kept in groupId. The panorama helper inserts panoramas into
 * that group with chosen remote and synched flags. One test links two panoramas and reads the
 * connected list through an Rx stream. The other reads a tour-with-panoramas entry through
 * LiveData, so it swaps the arch task executor for one that runs everything at once and restores
 * the default afterwards.
 */
package app.panorama.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.room.Room;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.room.tour.PanoramaEntry;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Panoramas read back from the Room database keep the flags they were stored with. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaDaoImplTest {
  private ViewmakeDatabase db;
  private long groupId;

  @Before
  public void open() {
    // Main-thread queries are allowed because the tests call the DAOs directly on the test thread.
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ViewmakeDatabase.class)
        .allowMainThreadQueries().build();
    // Rows are inserted in dependency order: the tour refers to user 3, and the group refers to
    // the id returned for the tour.
    User user = new User();
    user.setId(3L);
    db.getSyncDao().insertUser(user);
    Tour tour = new Tour();
    tour.setUserId(3L);
    tour.setName("tour");
    long tourId = db.getUserDao().insertTour(tour);
    PanoramasGroup group = new PanoramasGroup();
    group.setName("group");
    group.setTourId(tourId);
    groupId = db.getPhotoDao().insertGroup(group);
  }

  @After
  public void close() {
    db.close();
  }

  /**
   * Returns the row id of the inserted panorama, which the tests use as its id.
   */
  private long panorama(boolean remote, boolean synched) {
    Panorama panorama = new Panorama();
    panorama.setGroupId(groupId);
    panorama.setRemote(remote);
    panorama.setSynched(synched);
    return db.getGroupDao().insertPanorama(panorama);
  }

  @Test
  public void connectedPanoramasKeepRemoteAndSynchedFlags() {
    // The two panoramas differ in their remote flag, and the expected result has remote true with
    // synched false, so swapped or defaulted flags would fail the assertions.
    long first = panorama(false, false);
    long second = panorama(true, false);
    PanoramaArrowConnection connection = new PanoramaArrowConnection();
    connection.setFirstPanoramaId(first);
    connection.setSecondPanoramaId(second);
    db.getLinkDao().insert(connection);

    // blockingFirst waits for the stream's first emission. That emission must hold only the second
    // panorama, the other end of the connection from first.
    List<Panorama> connected = db.getGroupDao().getConnectedPanoramasStream(first).blockingFirst();
    assertEquals(1, connected.size());
    assertTrue(connected.get(0).isRemote());
    assertFalse(connected.get(0).isSynched());
  }

  @Test
  public void aTourWithPanoramasKeepsTheGroupsAndThePanoramasFlags() {
    // observeForever and the LiveData query use this executor. Running disk IO and main-thread
    // posts inline makes the observer receive the value before the next statement runs.
    ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
      @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
      @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
      @Override public boolean isMainThread() { return true; }
    });
    try {
      PanoramasGroup group = db.getPhotoDao().getGroup(groupId);
      group.setRemote(true);
      group.setSynched(false);
      db.getPhotoDao().updateGroup(group);
      long id = panorama(true, false);

      List<PanoramaEntry> seen = new ArrayList<>();
      db.getGroupDao().getTourWithPanoramas(id).observeForever(seen::add);
      // The last emitted value is taken in case the observer was called more than once.
      PanoramaEntry entry = seen.get(seen.size() - 1);
      assertTrue(entry.getGroup().isRemote());
      assertFalse(entry.getGroup().isSynched());
      assertTrue(entry.getPanorama().isRemote());
      assertFalse(entry.getPanorama().isSynched());
    } finally {
      // A null delegate restores the executor's default, so later tests are not left with the
      // inline executor.
      ArchTaskExecutor.getInstance().setDelegate(null);
    }
  }
}
