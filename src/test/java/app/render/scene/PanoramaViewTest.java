/*
 * Draws a PanoramaView onto a 512x512 bitmap canvas with native graphics. With a 4x4 red PNG saved
 * as the file panorama in folder p1 of the photos directory, the centre pixel must be red. With no
 * photos saved, it must stay 0.
 */
package app.render.scene;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.api.ServiceLocator;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanoramaViewTest {

    @Test
    public void drawPaintsThePanoramaIntoTheView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The image must sit in folder p1 under the photos directory, in a file named panorama.
        File dir = new File(ServiceLocator.getCacheService().getPhotosDir(context), "p1");
        dir.mkdirs();
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "panorama"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Bitmap target = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        new PanoramaView(context, null).onDraw(new Canvas(target));

        // 256,256 is the centre of the 512x512 target; a 4x4 source can only colour it by being
        // scaled over the view.
        assertEquals(Color.RED, target.getPixel(256, 256));
    }

    @Test
    public void aFirstRunWithNoPhotosYetDrawsAnEmptyView() {
        Bitmap target = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        new PanoramaView(RuntimeEnvironment.getApplication(), null).onDraw(new Canvas(target));

        // 0 is fully transparent black, the value a new ARGB_8888 bitmap starts with, so nothing
        // was drawn.
        assertEquals(0, target.getPixel(256, 256));
    }
}
