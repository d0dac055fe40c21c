/*
 * Initialises EngineState, registers a new EventBus in AppStateHolder, posts a batch request for
 * tiles and then asks TileLoader for a tile whose file is missing. The listener must be called
 * within five seconds, with the request holding a buffer but no bitmap. The @After step clears
 * both global holders so later tests start empty.
 */
package app.tile.provider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.engine.EngineState;
import app.render.batch.CreateBatchRequest;
import app.render.event.ResourceListener;
import app.state.AppStateHolder;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TileLoaderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearState() {
        AppStateHolder.getInstance().clear();
        EngineState.clearInstance();
    }

    @Test
    public void aTileWhoseFileIsMissingIsReportedWithNoBitmap() throws Exception {
        EngineState.init(RuntimeEnvironment.getApplication());
        EventBus bus = new EventBus();
        // The bus is stored before the loader is built and before the batch request is posted.
        AppStateHolder.getInstance().put(AppStateHolder.STATE_EVENT_BUS, bus);
        TileLoader loader = new TileLoader();
        // The batch name tiles matches the batch name in the tile request below: 1, with a 256x256
        // size that equals the requested region.
        bus.post(new CreateBatchRequest("tiles", 1, 256, 256));
        RegionTileRequest request = new RegionTileRequest(new File(folder.getRoot(), "missing.jpg").getPath(), "tiles",
                0, 0, 256, 256, false);
        CountDownLatch reported = new CountDownLatch(1);

        loader.requestTile("0_0", request, new ResourceListener() {
            @Override
            public void onResourceReady(String name, TileRequest tileRequest) {
                reported.countDown();
            }
        });

        // The listener must still be called for the missing file, within five seconds.
        assertTrue(reported.await(5, TimeUnit.SECONDS));
        // No bitmap, yet a non-null buffer: the missing file is reported instead of being dropped.
        assertNull(request.getBitmap());
        assertNotNull(request.getBuffer());
    }
}
