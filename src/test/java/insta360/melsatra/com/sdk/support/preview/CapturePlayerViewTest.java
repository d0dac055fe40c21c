/*
 * Checks that with a callback reporting enabled but not dual-stream, the SurfacePlayer from
 * CapturePlayerView's factory passes its surface to the camera controller as target. Releasing
 * that surface must then pass null. The CameraController singleton is swapped for a subclass that
 * records every setTarget argument, and it is restored after the test.
 */
package insta360.melsatra.com.sdk.support.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.camera.core.CameraController;
import media.sdk.support.ui.player.base.SurfacePlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CapturePlayerViewTest {
    /**
     * Read when the test instance is built, before the test replaces the singleton.
     */
    private final CameraController saved = CameraController.instance;

    @After
    public void restoreCamera() {
        if (CameraController.instance != saved) {
            // Only a replacement controller's heartBeat is quit, so the saved controller keeps
            // running.
            CameraController.instance.heartBeat.quit();
        }
        CameraController.instance = saved;
    }

    @Test
    public void aDestroyedSingleStreamSurfaceIsNoLongerTheCameraTarget() {
        List<Object> targets = new ArrayList<>();
        CameraController.instance = new CameraController() {
            @Override
            public void setTarget(Object target) {
                targets.add(target);
            }
        };
        CapturePlayerView view = new CapturePlayerView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setDualStreamCallback(new CapturePlayerView.DualStreamCallback() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean isDualStream() {
                return false;
            }
        });
        SurfacePlayer player = (SurfacePlayer) view.getPlayerFactory().createHandler(null);
        Surface surface = new Surface(new SurfaceTexture(0));
        player.setSurface(surface);
        // Setting the surface makes exactly one setTarget call, with that surface.
        assertEquals(List.of(surface), targets);

        player.releaseSurface(surface);
        assertEquals(2, targets.size());
        // The release adds a second call with null, clearing the target instead of leaving the
        // destroyed surface set.
        assertNull(targets.get(1));
    }
}
