/*
 * Composes a card thumbnail by drawing a panorama image stretched to 1024x512 and a nadir overlay
 * along its bottom edge, then saves the result as a JPEG at the panorama's thumbnail path. The
 * three bitmaps and the canvas are allocated on the first render that finds both input files.
 * Later renders reuse them through BitmapFactory's inBitmap option. release recycles them and
 * clears the initialized flag, so the next render allocates again.
 */
package app.card;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.api.ServiceLocator;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;

import java.io.File;

public class CardImageRenderer
{
    public Bitmap     outputBitmap;
    public Bitmap     baseBitmap;
    public Bitmap     overlayBitmap;
    public Canvas     canvas;
    public BitmapFactory.Options baseOptions;
    public BitmapFactory.Options overlayOptions;
    /**
     * True once initBitmaps has run and false again after release; render reads it to decide
     * whether to allocate.
     */
    public boolean    initialized;

    private static final int     BASE_IMAGE_WIDTH  = 1024;
    private static final int     BASE_IMAGE_HEIGHT = 512;

    public CardImageRenderer() {
        initialized = false;
    }

    private void initBitmaps() {
        initialized = true;

        outputBitmap = Bitmap.createBitmap(BASE_IMAGE_WIDTH, BASE_IMAGE_HEIGHT,
                                           Bitmap.Config.ARGB_8888);
        baseBitmap = Bitmap.createBitmap(BASE_IMAGE_WIDTH, BASE_IMAGE_HEIGHT,
                                         Bitmap.Config.ARGB_8888);
        baseOptions = new BitmapFactory.Options();
        // Decoding with inBitmap writes into this existing buffer instead of allocating, so the
        // decoded image has to fit in it; that is why decodeInputs picks a sample size for the
        // panorama.
        baseOptions.inBitmap = baseBitmap;
        // inScaled false keeps the decode at the file's pixel size regardless of screen density.
        baseOptions.inScaled = false;
        baseOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        overlayBitmap = Bitmap.createBitmap(BASE_IMAGE_WIDTH, BASE_IMAGE_HEIGHT,
                                            Bitmap.Config.ARGB_8888);
        overlayOptions = new BitmapFactory.Options();
        overlayOptions.inBitmap = overlayBitmap;
        overlayOptions.inScaled = false;
        overlayOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        canvas = new Canvas(outputBitmap);
    }

    private void decodeInputs(Panorama panorama, Nadir nadir) {
        // A panorama wider than the card is decoded at a power-of-two fraction that fits the
        // reused buffer, and drawn scaled to the card.
        String path = ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        baseOptions.inSampleSize = 1;
        while (bounds.outWidth / baseOptions.inSampleSize > BASE_IMAGE_WIDTH) baseOptions.inSampleSize *= 2;
        BitmapFactory.decodeFile(path, baseOptions);
        // The overlay gets no sample size and is decoded at full size into its own reused buffer.
        BitmapFactory.decodeFile(ServiceLocator.getCacheService()
                                               .getTop2Path(nadir.getFolder()), overlayOptions);
    }

    public boolean render(Panorama panorama, Nadir nadir) {

        boolean filesExist = inputsExist(panorama, nadir);

        if (filesExist) {

            if (!initialized) {
                initBitmaps();
            }

            decodeInputs(panorama, nadir);

            // A null source rect with this destination rect stretches the whole decoded panorama
            // over the full card, whatever size the sampling left it.
            canvas.drawBitmap(baseBitmap, null, new Rect(0, 0, BASE_IMAGE_WIDTH, BASE_IMAGE_HEIGHT), null);
            // The overlay is drawn unscaled at x = 0, with y set to 512 minus its height so its
            // bottom edge meets the card's bottom edge.
            canvas.drawBitmap(overlayBitmap, 0,
                              BASE_IMAGE_HEIGHT - overlayBitmap.getHeight(), null);
            // The output is written at JPEG quality 75 to the thumbnail path for the panorama's
            // folder.
            ServiceLocator.getCacheService()
                          .saveJpegToPath(outputBitmap, 75,
                                      ServiceLocator.getCacheService()
                                                    .getThumbnailPath(panorama.getFolder()));
        }

        // false means one of the two inputs was missing and nothing was drawn or saved.
        return filesExist;
    }

    public void release() {
        recycle(outputBitmap);
        recycle(baseBitmap);
        recycle(overlayBitmap);
        // The recycled bitmaps stay referenced, but clearing the flag makes the next render
        // replace them through initBitmaps.
        initialized = false;
    }

    private void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Both the panorama image and the nadir's top2 file must exist; the check stops at the first
     * missing file.
     */
    private boolean inputsExist(Panorama panorama, Nadir nadir) {
        return new File(ServiceLocator.getCacheService()
                                      .getPanoramaPath(panorama.getFolder())).exists() &&
               new File(ServiceLocator.getCacheService()
                                      .getTop2Path(nadir.getFolder())).exists();
    }
}
