package app.stitch.pipeline;

import static org.junit.Assert.assertFalse;

import android.graphics.SurfaceTexture;

import com.samsung.android.sdk.gear360.core.stitching.filecopy.StitchState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StitchPipelineTest.WithoutItsLibrary.class)
public class StitchPipelineTest {

    /** The stitcher's native library is not here; the decode loop itself needs none of it. */
    @Implements(className = "app.stitch.pipeline.StitchPipeline", isInAndroidSdk = false)
    public static class WithoutItsLibrary {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Test
    public void theDecodeThreadEndsWhenTheFrameSideEndsVideoModeWhileItWaits() throws Exception {
        StitchPipeline pipeline = new StitchPipeline();
        pipeline.videoMode = true;
        pipeline.decoder = new StitchDecoder();
        pipeline.encoder = new StitchEncoder();
        pipeline.cameraTexture = new SurfaceTexture(0);
        // A frame is decoded and waits to be drawn, so the decode thread waits for the frame side.
        pipeline.decoder.setState(StitchState.STATE_DECODED);
        Thread decodeThread = new Thread(pipeline.decodeLoop);
        decodeThread.setDaemon(true);
        decodeThread.start();
        long deadline = System.currentTimeMillis() + 5000;
        while (decodeThread.getState() != Thread.State.WAITING && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }

        // The frame side's last step: the decode completes and video mode ends.
        synchronized (pipeline.decodeMonitor) {
            pipeline.decoder.setState(StitchState.STATE_DECODE_COMPLETED);
            pipeline.videoMode = false;
            pipeline.decodeMonitor.notifyAll();
        }
        decodeThread.join(5000);

        assertFalse(decodeThread.isAlive());
    }
}
