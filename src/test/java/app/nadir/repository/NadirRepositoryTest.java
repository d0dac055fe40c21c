/*
 * Exercises NadirRepository against an in-memory Room database: logos are inserted for one tour,
 * listed, the default one is found with getDorlazaForTour, one is looked up by id and one is
 * deleted. The repository answers through ResultCallback on Rx schedulers. open() therefore swaps
 * the io and main-thread schedulers for trampoline, so every callback fires before the calling
 * line returns. await() relies on this to collect exactly one result, and close() resets both
 * plugins after the database is closed.
 */
package app.nadir.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.model5.Nadir;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tour's logo (nadir) list: logos added, listed per tour, the default one found, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class NadirRepositoryTest {
  private ViewmakeDatabase db;
  private NadirRepository logos;
  private long tourId;

  @Before
  public void open() {
    // Without these swaps the callbacks would run later on other threads, and await would find an
    // empty list and fail its size check.
    RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ViewmakeDatabase.class)
        .allowMainThreadQueries().build();
    logos = new NadirRepository(db.getLayerDao());
    User user = new User();
    user.setId(3L);
    db.getSyncDao().insertUser(user);
    Tour tour = new Tour();
    tour.setUserId(3L);
    tour.setName("tour");
    tourId = db.getUserDao().insertTour(tour);
  }

  @After
  public void close() {
    db.close();
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
  }

  /**
   * Runs a callback-style call and returns its single success value. An onError turns into an
   * AssertionError, and anything other than exactly one onSuccess fails the size check. A null
   * result still counts as one call, which the last assertion of the test depends on.
   */
  private static <T> T await(java.util.function.Consumer<ResultCallback<T>> call) {
    List<T> got = new ArrayList<>();
    call.accept(new ResultCallback<T>() {
      @Override public void onSuccess(T result) { got.add(result); }
      @Override public void onError(ErrorCode error) { throw new AssertionError(error); }
    });
    assertEquals(1, got.size());
    return got.get(0);
  }

  private Nadir logo(String name, boolean isDefault) {
    Nadir nadir = new Nadir();
    nadir.setName(name);
    nadir.setFolder("/cache/" + name);
    nadir.setHeight(200);
    nadir.setTourId(tourId);
    nadir.setDefault(isDefault);
    return nadir;
  }

  /**
   * A TreeSet sorts the names, so the "[brand, plain]" string does not depend on the order in
   * which rows come back.
   */
  private TreeSet<String> names() {
    TreeSet<String> names = new TreeSet<>();
    for (Nadir n : NadirRepositoryTest.<List<Nadir>>await(cb -> logos.fetchListById(tourId, cb))) names.add(n.getName());
    return names;
  }

  @Test
  public void addListDefaultAndDelete() {
    Nadir plain = await(cb -> logos.insert(logo("plain", false), cb));
    Nadir brand = await(cb -> logos.insert(logo("brand", true), cb));
    assertEquals("[brand, plain]", names().toString());
    // blockingGet waits on the returned Rx value directly; only "brand" was inserted with the
    // default flag, so it is the one expected.
    assertEquals("brand", logos.getDorlazaForTour(tourId).blockingGet().getName());
    Nadir found = await(cb -> logos.fetchById(plain.getId(), cb));
    assertEquals("/cache/plain", found.getFolder());

    Nadir deleted = await(cb -> logos.delete(brand, cb));
    assertEquals(brand.getId(), deleted.getId());
    assertEquals("[plain]", names().toString());
    // Once the only default logo is deleted, the lookup yields null rather than falling back to
    // the remaining logo.
    assertNull(logos.getDorlazaForTour(tourId).blockingGet());
    assertNull(NadirRepositoryTest.<Nadir>await(cb -> logos.fetchById(brand.getId(), cb)));
  }
}
