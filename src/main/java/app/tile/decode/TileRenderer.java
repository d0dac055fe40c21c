/*
 * Fills one square tile at a time from an image source, in one of two modes chosen at open. The
 * first copies a 512-pixel block of the whole image into an OpenCV Mat. The second decodes a
 * source region and draws it scaled through a Canvas. open selects the strategy by name and sizes
 * the image from the cache service, then each loadTile fills tileMat, which getTileMat exposes.
 * The scale, rects and canvas are shared scratch fields, so each loadTile overwrites the previous
 * tile's state.
 */
package app.tile.decode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import app.api.ServiceLocator;
import app.engine.render.GlUtils;
import f.w.a.stitch.ImageSource;

import lib.geom.FloatSize;
import lib.geom.IntSize;
import org.opencv.core.Scalar;
import org.opencv.core.CvType;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class TileRenderer
{
    public ImageSource tileSource;

    /**
     * Created in the constructor; its selected strategy decides the tile-space size and how tile
     * rects map back to the source.
     */
    public StrategyRegistry strategies;

    // Result of tile one-time configuration
    public int imageWidth;
    public int imageHeight;
    /**
     * Set by open; chooses between the block-copy path and the decode-and-scale path in loadTile.
     */
    public boolean wholeImage;
    /**
     * Told the strategy-adjusted size when opening in whole-image mode.
     */
    public TileSizeListener sizeListener;

    // Scale from tilegrid to imagespace
    public FloatSize scale;

    // Temporary variable: extent of one tile in image space
    public RectF scaledRect;

    /**
     * Pixel size of one tile after the scaled extent is rounded outward.
     */
    public IntSize tileSize;
    public Rect tileRect;
    public RectF tileRectF;
    /**
     * Reused first for a tile's bounds and then for its strategy-adjusted region.
     */
    public Rect visibleRect;

    // Temporary variables to avoid allocation
    public Mat tileMat;
    public Canvas canvas;

    public String source;

    /**
     * Must be called before loadTile. An unknown strategy name throws from select before source or
     * mode change. Clearing canvas makes the next decode-path load wrap the current bitmap again.
     */
    public void open(String source, String strategyName, boolean wholeImage)
    {
        strategies.select(strategyName);

        this.source = source;
        this.wholeImage = wholeImage;

        if(wholeImage)
            initFromWholeImage();
        else
            initFromSource();

        canvas = null;
    }

    /**
     * Frees the native memory behind tileMat.
     */
    public void release()
    {
        tileMat.release();
    }

    private void initFromSource()
    {
        int[] size = ServiceLocator.getCacheService().getImageSize(source);

        imageWidth = size[0];
        imageHeight = size[1];

        DecoderStrategy strategy = strategies.getSelected();
        // The strategy's size becomes the grid extent, while imageWidth and imageHeight keep the
        // source size for the bounds tests in decodeRegion.
        int[] tileSize = strategy.computeSize(imageWidth, imageHeight);

        int[] tiles = GlUtils.computeTileGrid(4, tileSize[0], tileSize[1]);

        // tiles[0] and tiles[1] divide the width and height. For example, an 8192 by 4096 extent
        // on a 16 by 8 grid gives a scale of 512 by 512.
        scale.set((float) tileSize[0] / tiles[0], (float) tileSize[1] / tiles[1]);
        scaledRect.set(0, 0, scale.width, scale.height);

        // Rounding outward means a fractional extent such as 512.5 becomes 513 pixels instead of
        // losing the part-pixel.
        roundOut(scaledRect, tileRect);

        this.tileSize.set(tileRect.width(), tileRect.height());
    }

    private void initFromWholeImage()
    {
        // Get original width/height
        int[] size = ServiceLocator.getCacheService().getImageSize(source);

        int[] tileSize = strategies.getSelected().computeSize(size[0], size[1]);

        // Unlike the decode path, the stored size here is the strategy-adjusted one.
        imageWidth = tileSize[0];
        imageHeight = tileSize[1];

        sizeListener.onTileSize(tileSize);
    }

    /**
     * Floors left and top and ceils right and bottom, so the int rect covers the float one; 1.2 to
     * 3.7 becomes 1 to 4.
     */
    private void roundOut(RectF rectF, Rect rect)
    {
        rect.set((int)Math.floor(rectF.left), (int)Math.floor(rectF.top),
                (int)Math.ceil(rectF.right), (int)Math.ceil(rectF.bottom));
    }

    /**
     * Converts a grid cell to image space; with a scale of 512, column 2 spans 1024 to 1536.
     */
    private void scaleRect(float col, float row, FloatSize scale, RectF tileRectF)
    {
        tileRectF.set(
                col * scale.width,
                row * scale.height,
                col * scale.width + scale.width,
                row * scale.height + scale.height
        );
    }

    /**
     * Fixed 512-pixel blocks; column 1, row 2 gives (512, 1024, 1024, 1536).
     */
    private void tileBounds(int col, int row, Rect tileBounds)
    {
        tileBounds.set(col * 512, row * 512,
                col * 512 + 512, row * 512 + 512);
    }

    private void computeVisibleRect(Rect rect)
    {
        // Ask strategy what rect is valid with current algorithm
        DecoderStrategy algo = strategies.getSelected();
        // Copying into visibleRect works whether the strategy returns a new rect or the same one.
        visibleRect.set(algo.adjustRect(rect));
    }

    /**
     * Called from loadTile with visibleRect itself. When the block reaches outside the image,
     * tileMat is zeroed so uncovered pixels stay transparent black. Any on-image part is then
     * copied from the source Mat.
     */
    private void drawPadded(Rect visibleRect)
    {
        // Draw padded rect
        boolean alphaNeded = false;

        // Completely off screen
        boolean offScreen = !(this.visibleRect.right > 0 && this.visibleRect.bottom > 0
                && this.visibleRect.left <= imageWidth && this.visibleRect.top <= imageHeight);
        if(offScreen)
            alphaNeded = true;

        // Partially off screen
        if(!alphaNeded)
        {
            if(this.visibleRect.left < 0 || this.visibleRect.right > imageWidth)
                alphaNeded = true;
            if(this.visibleRect.top < 0 || this.visibleRect.bottom > imageHeight)
                alphaNeded = true;
        }

        if(alphaNeded)
        {
            // Allocate only once: the constructor's empty Mat gets its 512x512 pixels here
            if(tileMat.empty())
                tileMat = new Mat(512, 512, CvType.CV_8UC4);

            // Cleanup image
            tileMat.setTo(Scalar.all(0.0));
        }

        // Partially on screen
        if(!offScreen)
        {
            int dy = 0;
            // A block starting above the top edge is clipped. For example, a top of -100 gives dy
            // 100, top becomes 0, and the copy lands from row 100 of tileMat down.
            if(visibleRect.top < 0)
            {
                dy = -visibleRect.top;
                visibleRect.top = 0;
            }

            Mat dbgMat =  tileMat;
            if(dy != 0)
                dbgMat = tileMat.submat(dy, dy + visibleRect.height(), 0, visibleRect.width());

            // Rows run top to bottom and columns left to right of the source Mat; copyTo writes
            // the section into the target.
            Mat section = tileSource.getMat().submat(visibleRect.top, visibleRect.bottom,
                    visibleRect.left, visibleRect.right);
            section.copyTo(dbgMat);
        }
    }

    /**
     * Each factor is the destination size over the source size; a 512.5-wide source and a 513-wide
     * destination give about 1.001.
     */
    private float[] scaleFactors(RectF src, Rect dst)
    {
        float[] scaleFactors = new float[2];
        float srcWidth = src.width();
        float srcHeight = src.height();
        float dstWidth = dst.width();
        float dstHeight = dst.height();

        scaleFactors[0] = dstWidth / srcWidth;
        scaleFactors[1] = dstHeight / srcHeight;

        return scaleFactors;
    }

    /**
     * Scales the destination rect by the factors and translates back by how much it grew, so
     * scaling does not push the drawing off its origin. For example, a right edge of 513 times
     * 1.001 is about 513.5, so dx is about 0.5.
     */
    private void drawScaled(RectF src, Rect dst)
    {
        float[] factors = scaleFactors(src, dst);
        RectF relative;

        relative = new RectF(dst);

        // How big
        relative.top *= factors[1];
        relative.left *= factors[0];
        relative.bottom *= factors[1];
        relative.right *= factors[0];

        float dx = relative.width() - dst.width();
        float dy = relative.height() - dst.height();

        // Save canvas state
        canvas.save();

        // Scale to fit dst pixel
        Matrix matrix = new Matrix();
        matrix.postScale(factors[0], factors[1]);

        // Offset by scaling
        matrix.postTranslate(-dx, -dy);

        Bitmap bitmap = tileSource.getBitmap().getBitmap();
        canvas.drawBitmap(bitmap, matrix, null);
        // Pops the state saved before drawing, so no transform carries over to the next tile.
        canvas.restore();
    }

    /**
     * Uses the same bounds test as drawPadded. The shared bitmap is erased to transparent when any
     * part lies outside the image.
     */
    private Bitmap decodeRegion(Rect source)
    {
        boolean alphaNeded = false;

        // Completely off screen
        boolean offScreen = !(source.right > 0 && source.bottom > 0
                && source.left <= imageWidth && source.top <= imageHeight);
        if(offScreen)
            alphaNeded = true;

        // Partially off screen
        if(!alphaNeded)
        {
            if(source.left < 0 || source.right > imageWidth)
                alphaNeded = true;
            if(source.top < 0 || source.bottom > imageHeight)
                alphaNeded = true;
        }

        if(alphaNeded)
            tileSource.getBitmap().getBitmap().eraseColor(0);

        Bitmap out = null;

        // Partially on screen
        if(!offScreen)
            out = tileSource.getDecoder().decodeRegion(source, tileSource.getBitmap().getOptions());
        else
        {
            // A region fully outside the image skips decoding and yields the cleared shared
            // bitmap.
            out = tileSource.getBitmap().getBitmap();
        }

        return out;
    }

    public void loadTile(int col, int row)
    {
        if(wholeImage)
        {
            // Whole-image path: take a fixed block, shift it by the strategy, then copy it.
            tileBounds(col, row, visibleRect);
            computeVisibleRect(visibleRect);
            drawPadded(visibleRect);
        }
        else
        {
            if(canvas == null)
            {
                // Created lazily once per open, over the source's shared bitmap.
                canvas = new Canvas(tileSource.getBitmap().getBitmap());
            }

            scaleRect(col, row, scale, tileRectF);

            // Get the intersection rect of image space out of tile space
            roundOut(tileRectF, visibleRect);

            // From scaled bounds to original bounds
            DecoderStrategy algo = strategies.getSelected();

            // Decode the source region
            Bitmap bitmap = decodeRegion(algo.adjustRect(visibleRect));

            // The rounded rect against the float one gives the small scale that absorbs rounding.
            drawScaled(tileRectF, visibleRect);

            // Utils.bitmapToMat writes the result into tileMat as four-channel 8-bit pixels.
            Utils.bitmapToMat(bitmap, tileMat);
        }
    }

    public Mat getTileMat()
    {
        return tileMat;
    }

    public IntSize getTileSize()
    {
        return tileSize;
    }

    /**
     * Allocates every scratch object once. tileMat starts empty, which drawPadded checks before
     * allocating its pixels.
     */
    public TileRenderer(ImageSource imageSource, TileSizeListener sizeListener)
    {
        this.tileSource = imageSource;
        this.sizeListener = sizeListener;
        strategies = new StrategyRegistry();

        scale = new FloatSize();
        scaledRect = new RectF();
        tileSize = new IntSize();
        tileRect = new Rect();
        tileRectF = new RectF();
        visibleRect = new Rect();
        tileMat = new Mat();
    }
}
