/*
 * Fills an in-memory Room database with three users and four tours, then reads the tours back
 * through TourRepository's LiveData queries and through TourLocalDataSource. The setup swaps
 * Room's task executor for one that runs every task inline. That lets names() subscribe to a query
 * and read its rows within the same call. The teardown has to undo that swap.
 */
package app.tour.repository;

import static org.junit.Assert.assertEquals;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tour list's three filters (all, local, online) read the user's tours from the Room database. */
@RunWith(RobolectricTestRunner.class)
public class TourListDataTest {
  private ViewmakeDatabase db;
  private TourRepository tours;

  @Before
  public void open() {
    // Room's LiveData queries run at once on the calling thread
    ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
      @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
      @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
      @Override public boolean isMainThread() { return true; }
    });
    // Main-thread queries are allowed because the tests and the inline executor run every query on
    // the test thread.
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ViewmakeDatabase.class)
        .allowMainThreadQueries().build();
    tours = new TourRepository(db.getUserDao());
    for (long id : new long[] {0, 5, 7}) {
      User user = new User();
      user.setId(id);
      user.setName("user " + id);
      db.getSyncDao().insertUser(user);
    }
    // Two tours for user 5, one for user 0 named demo and one for user 7 give each filter rows to
    // keep and rows to drop.
    tour(5, "mine, local", false);
    tour(5, "mine, online", true);
    tour(0, "demo", false);
    tour(7, "someone else's", true);
  }

  @After
  public void close() {
    db.close();
    // A null delegate restores the default executor, so later tests get real background threads
    // again.
    ArchTaskExecutor.getInstance().setDelegate(null);
  }

  private void tour(long userId, String name, boolean remote) {
    Tour tour = new Tour();
    tour.setUserId(userId);
    tour.setName(name);
    tour.setRemote(remote);
    db.getUserDao().insertTour(tour);
  }

  /**
   * The TreeSet sorts the names so the asserts compare a fixed string whatever order the query
   * returns. Any duplicate names would collapse into one.
   */
  private static TreeSet<String> names(LiveData<List<Tour>> live) {
    List<Tour> seen = new ArrayList<>();
    live.observeForever(seen::addAll);
    TreeSet<String> names = new TreeSet<>();
    for (Tour tour : seen) names.add(tour.getName());
    return names;
  }

  @Test
  public void filtersAllLocalAndOnline() {
    // User 5 sees both own tours plus user 0's demo but never user 7's tour. The local filter
    // keeps the two non-remote ones, and the owner filter keeps only the remote own one.
    assertEquals("[demo, mine, local, mine, online]", names(tours.observeTours(5)).toString());
    assertEquals("[demo, mine, local]", names(tours.observeLocalTours(5)).toString());
    assertEquals("[mine, online]", names(tours.observeToursByOwner(5)).toString());
  }

  @Test
  public void aTourDeletedThroughTheLocalSourceLeavesTheList() {
    TourLocalDataSource local = new TourLocalDataSource(db.getUserDao());
    for (Tour tour : local.getToursByGroup(5)) {
      if (tour.getName().equals("mine, local")) local.deleteTour(tour);
    }
    // The delete shows in the repository's query because both objects work on the same database.
    assertEquals("[demo, mine, online]", names(tours.observeTours(5)).toString());
  }
}
