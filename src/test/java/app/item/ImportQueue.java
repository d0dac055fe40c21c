/*
 * Test fixture that builds an in-memory Room database and wires an ItemController from ItemModule.
 * The repository, writer and reader all share one PendingDownloadDao. It also inserts a user and a
 * tour, so that queued downloads have a parent row. Callers read tourId and must call close() when
 * they are done.
 */
package app.item;

import androidx.room.Room;
import app.panorama.dao.PendingDownloadDao;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import org.robolectric.RuntimeEnvironment;

/** The app's import queue (pending_downloads, in an in-memory database) and the tour the photos go into. */
public final class ImportQueue {
  public final ViewmakeDatabase db;
  public final ItemController items;
  public final long tourId;

  public ImportQueue() {
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ViewmakeDatabase.class)
        .allowMainThreadQueries().build();
    PendingDownloadDao dao = new ItemModule().provideItemDao(db);
    items = new ItemModule().provideItemController(new ItemRepository(dao), new ItemWriter(dao), new ItemReader(dao));
    // a pending download points at its tour, and a tour at its user
    User user = new User();
    user.setId(5L);
    user.setName("photographer");
    db.getSyncDao().insertUser(user);
    Tour tour = new Tour();
    tour.setUserId(5L);
    tour.setName("shoot");
    // tourId is the generated row id returned by insertTour, so tests must use this field rather
    // than assume a number.
    tourId = db.getUserDao().insertTour(tour);
  }

  public void close() {
    db.close();
  }
}
