package app.engine.render;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlUtilsTest {

    @Test
    public void computeTileGridAtLevelZeroIsOneTile() {
        // Level 0 of the zoom pyramid that TileRenderer.scanLevels walks from 0 to 3.
        assertArrayEquals(new int[]{1, 1}, GlUtils.computeTileGrid(0, 8192, 4096));
    }
}
