/*
 * Builds a TexturedQuad in an application where no photos have been saved and checks that its
 * tilesPath field is left null.
 */
package app.render.scene;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TexturedQuadTest {

    @Test
    public void aFirstRunWithNoPhotosYetLeavesTheTilesPathUnset() {
        TexturedQuad quad = new TexturedQuad(RuntimeEnvironment.getApplication());

        assertNull(quad.tilesPath);
    }
}
