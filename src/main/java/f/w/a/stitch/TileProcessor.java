/*
 * Composites resized source tiles into a 512x512 RGBA canvas for one zoom level and writes that
 * canvas to disk after a set number of tiles. Each process call scales the source mat to a tileW
 * by tileH cell, places it at an offset taken from two tiles' grid coordinates, and counts the
 * call. After batchSize calls, the canvas alpha decides whether to write a JPEG, a PNG or no file.
 * The canvas starts from the ZoomLevel bitmap and is not cleared between batches; configure and
 * setPath must run before process.
 */
package f.w.a.stitch;

import app.api.ServiceLocator;
import app.core.AppUtils;
import app.engine.render.GlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import org.joml.Vector2i;
import org.opencv.core.Size;
import org.opencv.core.MatOfInt;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;

public class TileProcessor {

    public ZoomLevel level;
    /**
     * Points at the mat passed to the latest process call.
     */
    public Mat src;
    public Mat dst;
    /**
     * The composite canvas, with four channels taken from an ARGB_8888 bitmap; measureSharpness
     * reads its channel 3.
     */
    public Mat gray;
    public Mat scaled;
    public int layer;
    public int groupSize;
    /**
     * Calls since the last save; configure resets it, and so does the end of each batch.
     */
    public int processed;
    public int batchSize;
    public Vector2i gridOffset;
    public String path;
    // alpha sum of a fully opaque 512x512 tile (255 * 512 * 512)
    public final long baseTime = 66846720L;
    public int scaleX;
    public int tileH;
    public int scaleY;
    public int tileW;
    public Tile tile;

    public TileProcessor(ZoomLevel zl) {

        level = zl;

        src = new Mat();
        dst = new Mat();
        gray = new Mat();
        scaled = new Mat();

        gridOffset = new Vector2i();

        // Copies the level's 512x512 bitmap into gray, so the canvas starts out holding that
        // bitmap's content.
        Utils.bitmapToMat(level.getCache().getBitmap(), gray);
    }

    private void scaleTile() {
        Size size = new Size(1.0, 1.0);
        // The kernel is 1x1. The result goes into dst and overwrites the last rendered cell, and
        // scaled then holds the image that gets written.
        Imgproc.GaussianBlur(gray, dst, size, 0, 0);

        Imgproc.cvtColor(dst, scaled, 5);
    }

    /*
     * 0: the tile is fully opaque
     * 1: the tile is partly transparent
     * -1: the tile is fully transparent
     */
    private int measureSharpness() {

        List<Mat> rgbaChannels = new ArrayList<>(4);

        Core.split(gray, rgbaChannels);

        Mat alpha = rgbaChannels.get(3);
        // Sums every alpha value. For example, half the pixels at 255 and the rest at 0 give
        // 33423360, which lies between 0 and baseTime, so the result is 1.
        Scalar m = Core.sumElems(alpha);
        AppUtils.forEach(rgbaChannels, Mat::release);
        rgbaChannels.clear();

        if(m.val[0] == baseTime) {
            return 0;
        }
        else if((m.val[0] > 0) && (m.val[0] < baseTime)) {
            return 1;
        }
        return -1;
    }

    private void renderTile() {
        Size s = src.size();
        int interp;
        // area interpolation when shrinking, cubic when enlarging
        if((tileW < s.width) || (tileH < s.height))
            interp = 3;
        else
            interp = 2;
        Imgproc.resize(src, dst, new Size(tileW, tileH), 0, 0, interp);
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Sets the cell size for the layer and resets the batch counter, so configuring again starts a
     * fresh batch.
     */
    public void configure(int layerIndex, int groupSize, int batchSize) {
        this.layer = layerIndex;
        this.groupSize = groupSize;
        computeScale(layerIndex);
        this.batchSize = batchSize;
        this.processed = 0;
    }

    public void process(int zoomIndex, Tile t, Tile best, Mat gm, Tile selected) {
        tile = t;
        src = gm;
        int x = best.getX();
        int y = best.getY();
        // gridOffset becomes best's coordinates minus selected's, counted in cells; best (5, 3)
        // with selected (4, 2) gives (1, 1).
        gridOffset.set(x, y);
        renderTile();
        shiftGridOffset(gridOffset, selected.getCoords());
        copyRegion(gridOffset);

        processed++;
        // After batchSize calls the canvas alpha is measured; a fully transparent canvas (-1)
        // writes no file, but the count is still reset.
        if(processed >= batchSize) {
            int sharpness = measureSharpness();
            switch (sharpness) {
                // a fully opaque tile is saved as JPEG
                case 0:
                    saveTile(zoomIndex, true);
                    break;
                // a partly transparent tile is saved as PNG
                case 1:
                    saveTile(zoomIndex, false);
                    break;
            }
            processed = 0;
        }
    }

    private void saveTile(int zoomIndex, boolean removeAlpha) {
        scaleTile();
        if(removeAlpha) {
            // Files are named from the coordinates of the tile given to the latest process call.
            saveJpeg(tile.getCoords(), zoomIndex);
        }
        else{
            saveLossless(tile.getCoords(), zoomIndex);
        }
    }

    /**
     * Changes the point in place, so the shared gridOffset only holds a valid offset until the
     * next call to process.
     */
    private void shiftGridOffset(Vector2i p, int[] coords) {
        p.x -= coords[0];
        p.y -= coords[1];
    }

    private void copyRegion(Vector2i p) {
        // The cell's origin is offset * 512 / scale. With scaleX 4 and scaleY 2, so 128x256 cells,
        // offset (1, 1) starts at (128, 256). The rect must fit inside the 512x512 canvas.
        dst.copyTo(gray.submat(new Rect((p.x * 512) / scaleX, (p.y * 512) / scaleY, tileW, tileH)));
    }

    private void saveLossless(int[] coords, int zoomIndex) {
        MatOfInt opt = new MatOfInt();
        // PNG compression level 3
        opt.fromArray(new int[]{16, 3});
        String fileName = ServiceLocator.getCacheService().getTilePngName(coords[0], coords[1], zoomIndex);

        // written to a lock file first, then renamed
        String lockFile =  path + "/lock_" + fileName;
        String finalFile = path + "/" + fileName;
        File lock = new File(lockFile);
        File output = new File(finalFile);
        Imgcodecs.imwrite(lock.getPath(),scaled, opt);
        // If the rename fails, the lock file is deleted and the tile is dropped; only a failed
        // delete throws.
        if(!lock.renameTo(output)) {
            if(!lock.delete()) {
                throw new RuntimeException("Cannot delete tile");
            }
        }
    }
private void saveJpeg(int[] coords, int zoomIndex) {
    MatOfInt opt = new MatOfInt();
    // JPEG quality 90
    opt.fromArray(new int[]{1, 90});
    String fileName = ServiceLocator.getCacheService().formatJpegName(coords[0], coords[1], zoomIndex);

    // written to a lock file first, then renamed
    String lockFile =  path + "/lock_" + fileName;
    String finalFile = path + "/" + fileName;
    File lock = new File(lockFile);
    File output = new File(finalFile);
    Imgcodecs.imwrite(lock.getPath(),scaled, opt);
    // Same handling as the PNG path: a failed rename drops the tile, and only a failed delete
    // throws.
    if(!lock.renameTo(output)) {
        if(!lock.delete()) {
            throw new RuntimeException("Cannot delete tile");
        }
    }
}


    /**
     * Dimensions of 2048 by 1024 give scaleX 4 and scaleY 2, so cells of 128 by 256. Each
     * dimension must be at least 512; otherwise the scale is 0 and the division throws.
     */
    private void computeScale(int zoomIndex) {
        int[] adjust = GlUtils.tileDimensionsFor(zoomIndex);
        scaleX = adjust[0] / 512;
        scaleY = adjust[1] / 512;
        tileW = 512 / scaleX;
        tileH = 512 / scaleY;
    }

    public void release() {
        // src is the mat TileCoordinator handed in, so this also releases the mat the coordinator
        // holds.
        src.release();
        dst.release();
        gray.release();
        scaled.release();
    }
}
