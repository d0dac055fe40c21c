/*
 * Tests ArvMediaPlayer with its previewer class shadowed so no native calls run, driving the
 * previewer's listener by hand. One test checks that after an error and a reset, a later prepared
 * event marks the player prepared. The other checks that reset returns within five seconds when a
 * source fails while the player thread is waiting.
 */
package app.player.arvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ArvMediaPlayerTest.Previewer.class)
public class ArvMediaPlayerTest {

    /** The previewer's native library is not here: its calls do nothing. */
    @Implements(className = "com.melsatra.arvmedia.previewer.MediaPreviewer", isInAndroidSdk = false)
    public static class Previewer {
    }

    @Test
    public void aResetAfterAnErrorLetsTheNextSourcePrepare() {
        ArvMediaPlayer player = new ArvMediaPlayer(null);
        try {
            player.previewer.listener.onError(1);
            player.reset();
            player.previewer.listener.onPrepared();
            assertTrue(player.isPrepared());
        } finally {
            // destroy runs even when the assertion fails, so the player's resources and thread are
            // released.
            player.destroy();
        }
    }

    @Test
    public void aResetAfterASourceFailsToPrepareFinishes() throws Throwable {
        ArvMediaPlayer player = new ArvMediaPlayer(null);
        player.setDataSource("broken.mp4");
        // Spins until the player thread is parked, so the error below arrives while it is waiting
        // on the source.
        while (player.playerThread.getState() != Thread.State.WAITING) {
            Thread.sleep(1);
        }
        player.previewer.listener.onError(1);
        // Reset runs on its own daemon thread with a bounded join; if it hangs, the test fails on
        // isAlive instead of blocking the run.
        Thread reset = new Thread(player::reset);
        reset.setDaemon(true);
        reset.start();
        reset.join(5000);
        assertFalse(reset.isAlive());
        player.destroy();
    }
}
