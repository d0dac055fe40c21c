/*
 * Collects independent timing helpers based on System.nanoTime, along with small thread and
 * frame-flag utilities; no state is shared between them.
 */
package app.util.timing;

import app.gl.capture.ImageFrame2;

import java.util.concurrent.CountDownLatch;

public class TimeUtils {

    public static class Stopwatch {

        public long startTime;

        public void start() {
            startTime = System.nanoTime();
        }

        public long elapsedMicros() {
            // Integer division truncates, so 2,500,999 ns elapsed gives 2500 µs.
            return (System.nanoTime() - startTime) / 1000L;
        }

        public boolean isRunning() {
            // A startTime of 0 doubles as the not-running marker that reset restores.
            return startTime != 0;
        }

        public void reset() {
            startTime = 0;
        }
    }

    public static class TimeUnits {

        public static final int NANOS_PER_MILLI = 1000000;

        public static long nowNanos() {
            return System.nanoTime();
        }

        public static long nowMillis() {
            return nowNanos() / NANOS_PER_MILLI;
        }

        public static long nanosToMillis(long nanos) {
            // Truncates, so 1,999,999 ns is 1 ms.
            return nanos / NANOS_PER_MILLI;
        }

        public static long millisToNanos(long millis) {
            return millis * NANOS_PER_MILLI;
        }
    }

    // Waits on the locker until the given System.nanoTime() deadline.
    public static void waitNanos(Object locker, long nanos) {
        long millis, remainNanos;
        // A deadline already passed returns at once, without waiting.
        remainNanos = nanos - System.nanoTime();
        if (remainNanos <= 0) {
            return;
        }
        // Splits the remainder for Object.wait: with 3,250,000 ns remaining this waits 3 ms plus
        // 250,000 ns.
        millis = remainNanos / TimeUnits.NANOS_PER_MILLI;
        remainNanos -= millis * TimeUnits.NANOS_PER_MILLI;
        try {
            // The caller must hold locker's monitor, as Object.wait requires. A notify, a spurious
            // wakeup or an interrupt can end the wait before the deadline.
            locker.wait(millis, (int) remainNanos);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static class TimedSample {
        public TimedSample(int number, long timeStamp, int timingId) {
            this.number = number;
            this.timeStamp = timeStamp;
            this.timingId = timingId;
        }
        public int number;
        public long timeStamp;
        public int timingId;
    }

    public static class SignalLatch {
        /**
         * Count 1, so the first countDown releases every waiter and later await calls return at
         * once.
         */
        public CountDownLatch mCountDownLatch = new CountDownLatch(1);
        public void await() {
            try {
                mCountDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public void countDown() {
            mCountDownLatch.countDown();
        }
    }

    public static boolean hasTaskFlag(ImageFrame2 imageFrame2) {
        // True when the lowest bit of format is set.
        return (imageFrame2.format & 0x0000001) != 0;
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
