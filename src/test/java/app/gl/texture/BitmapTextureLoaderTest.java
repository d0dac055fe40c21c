/*
 * Tests of BitmapTextureLoader under Robolectric. Decoding a region must recycle the
 * BitmapRegionDecoder it opened, and both loading a missing file and creating a texture from a
 * null bitmap must leave the holder's texture id at -1. The KeptDecoders shadow records every
 * region decoder created from a path so the first test can inspect it after the call.
 */
package app.gl.texture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapRegionDecoder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = BitmapTextureLoaderTest.KeptDecoders.class)
public class BitmapTextureLoaderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** Keeps each region decoder made from a path, so the test can see whether it was recycled. */
    @Implements(BitmapRegionDecoder.class)
    public static class KeptDecoders extends ShadowBitmapRegionDecoder {
        /**
         * Static, so it is shared across tests; the decodeRegion test clears it before use so only
         * its own decoder is counted.
         */
        static final List<BitmapRegionDecoder> made = new ArrayList<>();

        @Implementation
        protected static BitmapRegionDecoder newInstance(String pathName, boolean isShareable) throws IOException {
            // Delegates to Robolectric's own shadow factory so the decoder still decodes, and only
            // records what it returns.
            BitmapRegionDecoder decoder = ShadowBitmapRegionDecoder.newInstance(pathName, isShareable);
            made.add(decoder);
            return decoder;
        }
    }

    @Test
    public void decodeRegionRecyclesItsRegionDecoder() throws Exception {
        File tile = folder.newFile("tile.png");
        // A 512x256 image; the region asked for next starts at x 256 and is 256 wide and 256 high,
        // i.e. the right half, hence the expected width of 256.
        ImageIO.write(new BufferedImage(512, 256, BufferedImage.TYPE_INT_RGB), "png", tile);
        KeptDecoders.made.clear();

        Bitmap bitmap = new BitmapTextureLoader().decodeRegion(tile.getPath(), 256, 0, 256, 256, false);

        assertEquals(256, bitmap.getWidth());
        // Exactly one decoder must have been made, so the decoder at index 0 is the one the loader
        // used.
        assertEquals(1, KeptDecoders.made.size());
        assertTrue(KeptDecoders.made.get(0).isRecycled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loadFileTextureLeavesNoTextureForAFileThatIsNotThere() {
        TextureHolder holder = new TextureHolder();

        new BitmapTextureLoader().loadFileTexture(holder, new File(folder.getRoot(), "missing.jpg"));

        // -1 is the value the holder keeps when no texture was created.
        assertEquals(-1, holder.getTextureId());
    }

    @Test
    public void createTextureLeavesNoTextureForAPanoramaThatCouldNotBeDecoded() {
        TextureHolder holder = new TextureHolder();

        new BitmapTextureLoader().createTexture(holder, null);

        assertEquals(-1, holder.getTextureId());
    }
}
