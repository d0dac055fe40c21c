/*
 * Loads a source image for stitching in one of two ways: whole, into an OpenCV Mat scaled to the
 * tile size, or through a BitmapRegionDecoder plus a reusable bitmap sized vw by vh. The target
 * size for a full load arrives only through onTileSize, so it must be set before a full load. It
 * also owns four ZoomLevel canvases, one for each zoom level from 1 to 4, which TileProcessor
 * draws from. close recycles the decoder, the bitmap and those canvases, while the Mat is freed
 * separately by releaseMat.
 */
package f.w.a.stitch;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;

import app.core.AppUtils;
import app.tile.provider.ReusableBitmap;
import app.tile.decode.TileSizeListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import org.opencv.core.Size;
import org.opencv.core.Scalar;

public class ImageSource  implements TileSizeListener {

    public BitmapRegionDecoder decoder;
    public ReusableBitmap bitmap;
    public Mat mat;
    /**
     * Width then height, written only by onTileSize; loadFull reads both entries, so a full load
     * with no size yet throws a NullPointerException.
     */
    public int[] size;
    public List<ZoomLevel> levels;


    public ImageSource() {
        levels = new ArrayList<>();
        createLevels();
    }

    /**
     * Levels get indexes 1 to 4 at list positions 0 to 3, and TileCoordinator pairs processor i
     * with position i.
     */
    private void createLevels() {
        for(int i=0; i<4; i++){
            levels.add(new ZoomLevel(i + 1));
        }
    }

    public void load(String resource, int vw,int vh, boolean fullRender) {
        if(fullRender) {
            loadFull(resource);
        }else{
            loadRegion(resource, vw, vh);
        }
    }

    public BitmapRegionDecoder getDecoder() {
        return decoder;
    }

    public List<ZoomLevel> getLevels() {
        return levels;
    }

    /**
     * The Mat is not released here; releaseMat does that.
     */
    public void close() {
        if((decoder != null) && (!decoder.isRecycled())) {
            decoder.recycle();
        }
        if(bitmap != null) {
            bitmap.recycle();
        }
        if(levels != null) {
            for(int i=0; i<levels.size(); i++) {
                levels.get(i).getCache().recycle();
            }
        }
    }

    private void loadFull(String resource) {
        mat = Imgcodecs.imread(resource, -1);
        Size s = mat.size();
        int interp;
        // cubic interpolation when enlarging, area when shrinking
        if((s.width < size[0]) || (s.height < size[1])) {
            interp = 2;
        }
        else {
            interp = 3;
        }
        Imgproc.resize(mat, mat, new Size(size[0], size[1]), 0, 0, interp);

        // A one-channel image is first expanded to three colour channels and then given a fourth
        // plane; a three-channel image gets just the plane.
        int c = mat.channels();
        if (c < 4) {
            if (c == 1) {
                Imgproc.cvtColor(mat, mat, Imgproc.COLOR_GRAY2BGR);
            }
            // add an opaque alpha channel
            List<Mat> rgbaChannels = new ArrayList<>();
            Core.split(mat, rgbaChannels);
            // The plane has size[1] rows and size[0] columns so it matches the resized image,
            // which merge needs; every value is 255, fully opaque.
            rgbaChannels.add(new Mat(size[1], size[0], org.opencv.core.CvType.CV_8UC1, Scalar.all(255.0)));
            Core.merge(rgbaChannels, mat);
            // The split planes are freed once they have been merged into mat.
            AppUtils.forEach(rgbaChannels, Mat::release);
            rgbaChannels.clear();
        }

        Imgproc.cvtColor(mat, mat, 5);
    }

    @Override
    public void onTileSize(int[] size) {
        this.size = size;
    }

    private void loadRegion(String resource, int vw, int vh) {
        // A decoder from an earlier load is recycled before a new one replaces it.
        if((decoder != null) && (!decoder.isRecycled())) {
            decoder.recycle();
        }
        try{
           decoder =  BitmapRegionDecoder.newInstance(resource, false);
        }catch(IOException e) {
            e.printStackTrace();
        }
        // The bitmap is kept only when it already measures vw by vh; for example, a 512x512 bitmap
        // is reused for another 512x512 load but recycled and rebuilt for a 1024x512 one.
        boolean recreateBitmap = true;
        if(bitmap != null) {
            Bitmap b = bitmap.getBitmap();
            if((b.getWidth() == vw) && (b.getHeight() == vh)) {
                recreateBitmap = false;
            }
            if(recreateBitmap) {
                bitmap.recycle();
            }
        }
        if(recreateBitmap) {
            bitmap = new ReusableBitmap(vw, vh, Bitmap.Config.ARGB_8888);
        }
    }

    public ReusableBitmap getBitmap() {
        return bitmap;
    }

    public Mat getMat() {
        return mat;
    }

    public void releaseMat() {
        if(mat != null) {
            mat.release();
            mat = null;
        }
    }
}
