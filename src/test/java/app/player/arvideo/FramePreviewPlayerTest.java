/*
 * Shadows the previewer and background-music controller classes so nothing native runs. The
 * previewer shadow reports a position of 1500 ms in a 60000 ms video and captures the callback the
 * player registers. The test fires prepared and then paused through that callback, runs the main
 * looper's pending tasks, and checks that the progress listener received 1500 and 60000.
 */
package app.player.arvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melsatra.arvpreviewer.INSPreviewer;

import gl.texture.MediaPlayerApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FramePreviewPlayerTest.Previewer.class, FramePreviewPlayerTest.BgmControler.class})
public class FramePreviewPlayerTest {

    /**
     * The previewer's native library is not here: its calls do nothing, except that it stands at
     * 1.5 s of a 60 s video and hands its callback to the test.
     */
    @Implements(className = "com.melsatra.arvpreviewer.INSPreviewer", isInAndroidSdk = false)
    public static class Previewer {
        /**
         * Static and set when the player registers its callback in the constructor; each new
         * player overwrites it.
         */
        static INSPreviewer.Callback callback;

        @Implementation
        protected void addCallback(INSPreviewer.Callback callback) {
            Previewer.callback = callback;
        }

        @Implementation
        protected static long nativeGetCurrentPosition(long handle) {
            return 1500;
        }

        @Implementation
        protected static long nativeGetDuration(long handle) {
            return 60000;
        }
    }

    /** The background-music controller's native library is not here either: its calls do nothing. */
    @Implements(className = "com.melsatra.arvpreviewer.INSBGMControler", isInAndroidSdk = false)
    public static class BgmControler {
    }

    @Test
    public void pausingReportsTheVideosDurationToTheProgressListener() {
        FramePreviewPlayer player = new FramePreviewPlayer(null);
        // Element 0 receives the position and element 1 the duration. An array lets the anonymous
        // listener write them.
        final long[] reported = new long[2];
        player.setProgressListener(new MediaPlayerApi.ProgressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStopped() {
            }

            @Override
            public void onProgress(long position, long duration) {
                reported[0] = position;
                reported[1] = duration;
            }
        });
        try {
            // callback is non-null here only because constructing the player called addCallback.
            Previewer.callback.onPrepared();
            Previewer.callback.onPaused();
            // Runs the tasks posted to the main looper, the progress report among them; without
            // this, reported would still hold zeros.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            player.destroy();
        }

        assertEquals(1500, reported[0]);
        assertEquals(60000, reported[1]);
    }
}
