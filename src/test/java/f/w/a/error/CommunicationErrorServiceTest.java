/*
 * Creates CommunicationErrorService, destroys it and creates it again, then reports a socket
 * timeout for a BaseTask. It checks the task has run once after five virtual seconds. RxJava's
 * computation scheduler is replaced by a TestScheduler, so time moves only when the test advances
 * it; the handler is reset after each test.
 */
package f.w.a.error;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import net.melsatia.BaseTask;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CommunicationErrorServiceTest {
  @After
  public void resetSchedulers() {
    RxJavaPlugins.reset();
  }

  /** The service is destroyed and created again (a sticky restart): a timed-out call is then retried once, not once per creation. */
  @Test
  public void aServiceCreatedAgainRetriesATimedOutCallOnce() throws Exception {
    TestScheduler clock = new TestScheduler();
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    ServiceController<CommunicationErrorService> first = Robolectric.buildService(CommunicationErrorService.class).create().startCommand(0, 1);
    // Runs what the first instance posted to its looper, so its set-up is done before it is
    // destroyed.
    shadowOf(first.get().looper).idle();
    first.destroy();
    // Waits up to five seconds for the first instance's looper thread to end before the second is
    // created.
    first.get().looper.getThread().join(5000);
    ServiceController<CommunicationErrorService> second = Robolectric.buildService(CommunicationErrorService.class).create().startCommand(0, 1);
    shadowOf(second.get().looper).idle();

    int[] runs = new int[1];
    BaseTask call = new BaseTask(null) {
      @Override
      public void run() {
        runs[0]++;
      }
    };
    call.onError(new SocketTimeoutException("timed out"));
    // Fires every retry scheduled within five seconds; one retry per service creation would leave
    // runs at 2.
    clock.advanceTimeBy(5, TimeUnit.SECONDS);
    assertEquals(1, runs[0]);
    second.destroy();
  }
}
