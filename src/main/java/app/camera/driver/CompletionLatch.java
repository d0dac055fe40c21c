/*
 * One-shot latch: await blocks until signal is called once; an interrupt ends the wait early after
 * printing its stack trace.
 */
package app.camera.driver;

import java.util.concurrent.CountDownLatch;

public class CompletionLatch {
    public CountDownLatch latch = new CountDownLatch(1);

    public void await() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void signal() {
        latch.countDown();
    }
}
