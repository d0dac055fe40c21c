/*
 * Builds one downsampled image for a region key. It cuts tiles out of a large source image with a
 * shared BitmapRegionDecoder, decodes them through TileLoader's "TILE_PROVIDER" pool, shrinks each
 * with OpenCV and pastes it into a canvas bitmap. scanTiles opens the decoder and canvas on first
 * use, lists the tiles for the current level and requests them all at once. onResourceReady places
 * each result; after the last one it writes the canvas to the tile cache and hands the bitmap to
 * the listener. The Mats, counter and canvas are shared by all callbacks of a scan.
 */
package app.tile.provider;

import android.graphics.BitmapRegionDecoder;
import android.util.Log;

import app.api.ServiceLocator;
import app.camera.control.ItemFactory;
import app.engine.EngineState;
import app.engine.render.GlUtils;
import app.render.batch.TileListener;
import app.render.event.BitmapListener;
import app.render.event.IntPairFilter;
import app.render.event.ResourceListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import org.joml.Vector2i;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Size;
import org.opencv.core.MatOfInt;
import org.opencv.core.Rect;

public class TileStitcher implements ResourceListener {

    static {
        if (OpenCVLoader.initDebug()) {
            Log.i("OPENCV", "OpenCV initialize success");
        } else {
            Log.i("OPENCV", "OpenCV initialize failed");
        }
    }

    public List<Vector2i> points;

    /**
     * doneCount counts the placed tiles of the current scan and is compared with points.size() to
     * find the last one.
     */
    public int level, tileWidth, tileHeight, doneCount;
    public int sampleY, sampleX, scaledWidth, scaledHeight;
    public String sourceName;
    public String regionKey;

    public TileLoader loader;
    public BitmapListener listener;
    public TileListener sessionListener;
    public ReusableBitmap canvasBuffer;
    public Vector2i origin;
    public boolean ready = false;
    public BitmapRegionDecoder decoder;

    public Mat tileMat;
    public Mat processedMat;
    public Mat canvasMat;
    public Mat outputMat;

    public TileStitcher(TileLoader loader, BitmapListener listener, TileListener sessionListener) {
        this.loader = loader;
        this.listener = listener;
        this.sessionListener = sessionListener;
        this.points = new ArrayList<>();
        this.tileMat = new Mat();
        this.processedMat = new Mat();
        this.canvasMat = new Mat();
        this.outputMat = new Mat();
    }

    public void setSourceName(String path) {
        this.origin = null;
        this.sourceName = path;
    }

    /**
     * Before initialization only the level is stored; scanTiles calls this again afterwards. With
     * a grid width of 4096 and a texture budget of 1024, sampleX is 4 and scaledWidth is 256.
     */
    public void setLevel(int level) {
        this.level = level;
        if (ready) {
            int[] gridResult = GlUtils.gridSizeFor(this.level);
            sampleX = gridResult[0] / EngineState.textureBudget;
            sampleY = gridResult[0] / EngineState.textureCount;
            scaledWidth = EngineState.textureBudget / sampleX;
            scaledHeight = EngineState.textureCount / sampleY;
        }
    }

    private void initialize() {
        int[] result = ServiceLocator.getCacheService().getImageSize(ServiceLocator.getCacheService().getPanoramaPath(sourceName));
        int imageWidth = result[0];
        int imageHeight = result[1];

        // Cuts the source into a 16 by 8 grid, for example 256 by 256 pixel tiles from a 4096 by
        // 2048 image.
        this.tileWidth = (int) (imageWidth / 16.0F);
        this.tileHeight = (int) (imageHeight / 8.0F);
        try {
            decoder = BitmapRegionDecoder.newInstance(ServiceLocator.getCacheService().getPanoramaPath(sourceName), false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The canvas takes the texture budget and count as its size and is mirrored into
        // canvasMat, which the tiles are pasted into.
        canvasBuffer = new ReusableBitmap(EngineState.textureBudget, EngineState.textureCount);
        Utils.bitmapToMat(canvasBuffer.getBitmap(), canvasMat);
        sessionListener.onTileReady(tileWidth, tileHeight, 1);
        ready = true;
    }

    public void scanTiles(String path) {
        this.regionKey = GlUtils.lastPathSegment(path);
        if (!ready) {
            initialize();
            setLevel(this.level);
        }
        final int[] size = GlUtils.parseTileKey(this.regionKey);
        this.points.clear();
        this.doneCount = 0;
        this.origin = null;
        // Each visited tile is kept, and origin tracks the top-left one. A later point replaces
        // origin only when it is smaller in both x and y.
        GlUtils.forEachTile(level, size[0], size[1], new IntPairFilter() {
            @Override
            public boolean accept(final int y, final int x) {
                Vector2i position = new Vector2i(x, y);
                points.add(position);
                if (origin == null) {
                    origin = new Vector2i(position);
                } else {
                    if (position.x < origin.x && position.y < origin.y) {
                        origin.set(position.x, position.y);
                    }
                }
                return false;
            }
        });
        for (int i = 0, length = points.size(); i < length; i++) {
            requestTileAt(points.get(i));
        }
    }

    private void requestTileAt(Vector2i point) {
        Vector2i topLeft = toPixel(point);
        // Uses the "TILE_PROVIDER" pool. If no pool has that key, TileLoader drops the request and
        // onResourceReady never fires for it.
        RegionTileRequest tileRequest = ItemFactory.createRangeItem("", "TILE_PROVIDER", topLeft.x, topLeft.y, this.tileWidth, this.tileHeight, false);
        tileRequest.setDecoder(this.decoder);
        // The key holds the tile's offset from origin, which onResourceReady parses back to place
        // the tile.
        String key = GlUtils.formatTileKey(this.regionKey, point.x - origin.x, point.y - origin.y);
        loader.requestTile(key, tileRequest, this);
    }

    private Vector2i toPixel(Vector2i point) {
        return new Vector2i(point.x * tileWidth, point.y * tileHeight);
    }

    /**
     * Only frees what initialize created; before the first scan there is nothing to release.
     */
    public void releaseResources() {
        if (ready) {
            if (!canvasBuffer.getBitmap().isRecycled()) {
                canvasBuffer.getBitmap().recycle();
            }
            if (decoder != null && !decoder.isRecycled()) {
                decoder.recycle();
            }
        }
    }

    @Override
    public synchronized void onResourceReady(String batchKey, TileRequest request) {

        int[] size = GlUtils.parseTileKey(GlUtils.lastPathSegment(batchKey));
        Utils.bitmapToMat(request.getBitmap(), tileMat);

        Imgproc.resize(tileMat, processedMat, new Size(scaledWidth, scaledHeight), 0, 0, Imgproc.INTER_AREA);

        // Offsets scale like the tiles. With a budget of 1024 and sampleX 4, a tile at column
        // offset 2 lands at x 512 and spans 256 pixels.
        Rect roi = new Rect((EngineState.textureBudget * size[0]) / sampleX,
                (EngineState.textureCount * size[1]) / sampleY,
                scaledWidth, scaledHeight);

        processedMat.copyTo(canvasMat.submat(roi));

        File cacheDir = new File(ServiceLocator.getCacheService().getTilesPath(sourceName));
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // The buffer goes back only after its pixels are copied into canvasMat, so a reused buffer
        // cannot overwrite them.
        EngineState.getInstance().getProgram().returnBuffer("TILE_PROVIDER", request.getBuffer());

        // The final image is built once, when the count reaches the number of requested tiles.
        if ((++doneCount >= points.size())) {
            Imgproc.GaussianBlur(canvasMat, processedMat, new Size(1.0, 1.0), 0, 0);
            Imgproc.cvtColor(processedMat, outputMat, 3);

            MatOfInt outputParam = new MatOfInt();
            outputParam.fromArray(new int[]{1, 75});

            // Saved under the region key in the tile cache directory, which is created above if
            // missing.
            Imgcodecs.imwrite(cacheDir.getPath() + "/" + regionKey, outputMat, outputParam);
            Utils.matToBitmap(processedMat, canvasBuffer.getBitmap());
            listener.onBitmapReady(regionKey, canvasBuffer.getBitmap());
        }

    }
}
