/*
 * Builds textured stickers from a drawable resource, an image file or an existing texture, and
 * builds StickerInfo records. Each full-argument factory gets the image's pixel size, derives a
 * radius as half the image diagonal and wraps the bitmap in a BitmapTexture. It then picks a
 * sticker class by logoMode and sets the center, double-sided, transparency and the blend
 * arguments (1, 771) before returning. createResourceSticker and createFileSticker build spherical
 * stickers (SphericalSticker or SphericalSticker2), while createPointSticker,
 * createPointFileSticker and createTextureSticker build planar ones (PlanarLogoSticker or
 * PlanarSticker). The shorter overloads only fill in defaults and delegate to these.
 */
package app.sticker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import gl.texture.BitmapTexture;
import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.math.vector.Vector3;

public class StickerFactory {


    /**
     * Decodes only the bounds of a drawable resource and returns {width, height}.
     */
    public static int[] getResourceSize(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, BitmapFactory allocates no pixels and returns null. Only
        // outWidth and outHeight are filled, and both are -1 when the resource cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        return new int[]{options.outWidth, options.outHeight};
    }


    /**
     * Decodes only the bounds of an image file and returns {width, height}.
     */
    public static int[] getFileSize(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This is the same bounds-only decode as getResourceSize, so a file that cannot be decoded
        // yields {-1, -1}.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return new int[]{options.outWidth, options.outHeight};
    }


    /**
     * Builds a spherical sticker from a drawable resource: the bitmap is decoded once for its
     * bounds and once in full for the texture. logoMode true selects SphericalSticker and false
     * selects SphericalSticker2; both get the fixed 800.0F and 100 arguments together with x,
     * capacity and alpha.
     */
    public static Sticker createResourceSticker(Context context, String name, int resId, double x, Vector3 center, float capacity, float alpha, boolean logoMode) {
        Log.i("StickerFactory", "resId:" + resId);
        // Only the value -1 is rejected, with a RuntimeException; any other id goes on to
        // decoding.
        if (resId == -1) {
            throw new RuntimeException("the resId is null!!!");
        }
        int width, height;
        int[] ints = getResourceSize(context, resId);
        width = ints[0];
        height = ints[1];

        // half of the image diagonal
        float radius = (float) Math.sqrt(width / 2.0 * width / 2.0 + height / 2.0 * height / 2.0);

        // For a 200 x 150 image, the radius above is sqrt(100*100 + 75*75) = 125. The texture name
        // joins the prefix sticker_s_ with the current time in milliseconds.
        ATexture texture = new BitmapTexture(name, "sticker_s_" + System.currentTimeMillis(), BitmapFactory.decodeResource(context.getResources(), resId));
        texture.shouldRecycle(true);
        Sticker spicker;
        if (logoMode) {
            spicker = new SphericalSticker(name, 800.0F, 100, width, height, radius, x, capacity, alpha, texture);
        } else {
            spicker = new SphericalSticker2(name, 800.0F, 100, width, height, radius, x, capacity, alpha, texture);
        }
        // Configuration ends here; StickerManager.addSticker is the code that later calls update
        // and buildModel and adds the sticker to its handler.
        spicker.setCenter(center);
        spicker.setDoubleSided(true);
        spicker.setTransparent(true);
        spicker.setBlendFunc(1, 771);
        return spicker;
    }


    /**
     * This is the file counterpart of createResourceSticker: the sizing, radius and class choice
     * are the same, but the pixels come from BitmapFactory.decodeFile.
     */
    public static Sticker createFileSticker(Context context, String name, String file, double x, Vector3 center, float capacity, float alpha, boolean logoMode) {
        Log.i("StickerFactory", "filePath:" + file);
        // A null or empty path, or a path naming no existing file, throws before any decoding; an
        // existing file that is not an image still passes this check.
        if (TextUtils.isEmpty(file) || !new File(file).exists()) {
            throw new RuntimeException("filePath is null!!");
        }
        int[] ints = getFileSize(file);
        int width = ints[0];
        int height = ints[1];

        Log.i("tttt", "imageWidth:" + width + " imageHeight:" + height);
        // The radius is half the diagonal in pixels, e.g. a 1024 x 512 image gives sqrt(512*512 +
        // 256*256) ≈ 572.4.
        float radius = (float) Math.sqrt(width / 2.0 * width / 2.0 + height / 2.0 * height / 2.0);
        ATexture texture = new BitmapTexture(name, "sticker_s_" + System.currentTimeMillis(), BitmapFactory.decodeFile(file));
        texture.shouldRecycle(true);
        Sticker spicker;
        if (logoMode) {
            spicker = new SphericalSticker(name, 800.0F, 100, width, height, radius, x, capacity, alpha, texture);
        } else {
            spicker = new SphericalSticker2(name, 800.0F, 100, width, height, radius, x, capacity, alpha, texture);
        }
        spicker.setCenter(center);
        spicker.setDoubleSided(true);
        spicker.setTransparent(true);
        spicker.setBlendFunc(1, 771);
        return spicker;
    }


    /**
     * Overloads below fill in gl.engine.math.vector.Vector3.DEFAULT_CENTER, alpha 1.0 and, where omitted, capacity 0.
     */
    public static Sticker createResourceSticker(Context context, String name, int resId, double x, float capacity, float alpha, boolean logoMode) {
        return createResourceSticker(context, name, resId, x, gl.engine.math.vector.Vector3.DEFAULT_CENTER, capacity, alpha, logoMode);
    }


    public static Sticker createResourceSticker(Context context, String name, int resId, double x, float capacity, boolean logoMode) {
        return createResourceSticker(context, name, resId, x, gl.engine.math.vector.Vector3.DEFAULT_CENTER, capacity, 1.0f, logoMode);
    }


    /**
     * Example: (ctx, "a", id, 0.5, true) ends in the full overload with DEFAULT_CENTER, capacity 0
     * and alpha 1.0, producing a SphericalSticker.
     */
    public static Sticker createResourceSticker(Context context, String name, int resId, double x, boolean logoMode) {
        return createResourceSticker(context, name, resId, x, gl.engine.math.vector.Vector3.DEFAULT_CENTER, 0, 1.0f, logoMode);
    }


    public static Sticker createFileSticker(Context context, String name, String filePath, double x, float capacity, boolean logoMode) {
        return createFileSticker(context, name, filePath, x, gl.engine.math.vector.Vector3.DEFAULT_CENTER, capacity, 1.0f, logoMode);
    }


    public static Sticker createFileSticker(Context context, String name, String filePath, double x, float capacity, float alpha, boolean logoMode) {
        return createFileSticker(context, name, filePath, x, gl.engine.math.vector.Vector3.DEFAULT_CENTER, capacity, alpha, logoMode);
    }


    /**
     * Example: (ctx, "f", path, 0.0, false) ends in the full overload with capacity 0 and alpha
     * 1.0, producing a SphericalSticker2.
     */
    public static Sticker createFileSticker(Context context, String name, String filePath, double x, boolean logoMode) {
        return createFileSticker(context, name, filePath, x, gl.engine.math.vector.Vector3.DEFAULT_CENTER, 0, 1.0f, logoMode);
    }



    /**
     * Builds a planar sticker from a drawable resource. The caller's width and height are passed
     * through to the sticker unchanged, while widthScr and heightScr are the decoded pixel size
     * and alone set the radius. logoMode true selects PlanarLogoSticker and false selects
     * PlanarSticker.
     */
    public static Sticker createPointSticker(Context context, String name, int width, int height, int resId, double x, Vector3 center, float capacity, float alpha, boolean logoMode) {
        int widthScr, heightScr;
        int[] ints = getResourceSize(context, resId);
        widthScr = ints[0];
        heightScr = ints[1];
        if (resId == -1) {
            throw new RuntimeException("the resId is null!!!");
        }
        float radius = (float) Math.sqrt(widthScr / 2.0 * widthScr / 2.0 + heightScr / 2.0 * heightScr / 2.0);
        // Planar textures use the name prefix sticker_p_ instead of sticker_s_.
        ATexture texture = new BitmapTexture(name, "sticker_p_" + System.currentTimeMillis(), BitmapFactory.decodeResource(context.getResources(), resId));
        texture.shouldRecycle(true);
        Sticker spicker;
        if (logoMode) {
            spicker = new PlanarLogoSticker(name, width, height, widthScr, heightScr, radius, x, capacity, alpha, texture);
        } else {
            spicker = new PlanarSticker(name, width, height, widthScr, heightScr, radius, x, capacity, alpha, texture);
        }
        spicker.setCenter(center);
        spicker.setDoubleSided(true);
        spicker.setTransparent(true);
        spicker.setBlendFunc(1, 771);
        return spicker;
    }


    /**
     * This is the file counterpart of createPointSticker, with the same split between the passed
     * width/height and the decoded widthScr/heightScr.
     */
    public static Sticker createPointFileSticker(Context context, String name, int width, int height, String filePath, double x, Vector3 center, float capacity, float alpha, boolean logoMode) {
        int widthScr, heightScr;
        int[] ints = getFileSize(filePath);
        widthScr = ints[0];
        heightScr = ints[1];
        // Throws a RuntimeException when the path is null or empty or names no existing file.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            throw new RuntimeException("filePath is null!");
        }

        float radius = (float) Math.sqrt(widthScr / 2.0 * widthScr / 2.0 + heightScr / 2.0 * heightScr / 2.0);
        ATexture texture = new BitmapTexture(name, "sticker_p_" + System.currentTimeMillis(), BitmapFactory.decodeFile(filePath));
        texture.shouldRecycle(true);
        Sticker sticker;
        if (logoMode) {
            sticker = new PlanarLogoSticker(name, width, height, widthScr, heightScr, radius, x, capacity, alpha, texture);
        } else {
            sticker = new PlanarSticker(name, width, height, widthScr, heightScr, radius, x, capacity, alpha, texture);
        }
        sticker.setCenter(center);
        sticker.setDoubleSided(true);
        sticker.setTransparent(true);
        sticker.setBlendFunc(1, 771);
        return sticker;
    }


    /**
     * Builds a planar sticker from an already built texture, so nothing is decoded and the
     * caller's imageWidth and imageHeight set the radius. The parameter named resId is the texture
     * itself, and a null texture throws a RuntimeException.
     */
    public static Sticker createTextureSticker(Context context, String name, int width, int height, ATexture resId, int imageWidth, int imageHeight, double x, Vector3 center, float capacity, float alpha, boolean logoMode) {

        int widthScr, heightScr;
        widthScr = imageWidth;
        heightScr = imageHeight;

        if (resId == null) {
            throw new RuntimeException("filePath is null!");
        }

        Log.i("tttt", "imageWidth:" + widthScr + " imageHeight:" + heightScr);
        float radius = (float) Math.sqrt(widthScr / 2.0 * widthScr / 2.0 + heightScr / 2.0 * heightScr / 2.0);
        // The caller's texture gets shouldRecycle(true), the same flag this class sets on the
        // textures it creates.
        resId.shouldRecycle(true);
        Sticker spicker;
        if (logoMode) {
            spicker = new PlanarLogoSticker(name, width, height, widthScr, heightScr, radius, x, capacity, alpha, resId);
        } else {
            spicker = new PlanarSticker(name, width, height, widthScr, heightScr, radius, x, capacity, alpha, resId);
        }
        spicker.setCenter(center);
        spicker.setDoubleSided(true);
        spicker.setTransparent(true);
        spicker.setBlendFunc(1, 771);
        return spicker;
    }

    public static Sticker createTextureSticker(Context context, String name, ATexture texture, int imageWidth, int imageHeight, double x, Vector3 center, float capacity, float alpha, boolean logoMode) {
        // Supplies width 4 and height 2, the same pair that every shorter planar overload below
        // passes.
        return createTextureSticker(context, name, 4, 2, texture, imageWidth, imageHeight, x, center, capacity, alpha, logoMode);
    }


    /**
     * Fills width 4, height 2, DEFAULT_CENTER and alpha 1.0F; only capacity comes from the caller.
     */
    public static Sticker createPointSticker(Context context, String name, int resId, double x, float capacity, boolean logoMode) {
        return createPointSticker(context, name, 4, 2, resId, x, gl.engine.math.vector.Vector3.DEFAULT_CENTER, capacity, 1.0F, logoMode);
    }


    public static Sticker createPointSticker(Context context, String name, int resId, double x, float capacity, float alpha, boolean logoMode) {
        return createPointSticker(context, name, 4, 2, resId, x, gl.engine.math.vector.Vector3.DEFAULT_CENTER, capacity, alpha, logoMode);
    }


    public static Sticker createPointSticker(Context context, String name, int resId, double x, boolean logoMode) {
        // Chains through the overload above with capacity 0F and alpha 1.0F, which then adds width
        // 4, height 2 and DEFAULT_CENTER. For example, (ctx, "p", id, 0.0, false) ends as a
        // PlanarSticker with those values.
        return createPointSticker(context, name, resId, x, 0F, 1.0F, logoMode);
    }


    public static Sticker createPointSticker(Context context, String name, int resId, double x, Vector3 center, float capacity, float alpha, boolean logoMode) {
        // Keeps the caller's center but fills width 4 and height 2.
        return createPointSticker(context, name, 4, 2, resId, x, center, capacity, alpha, logoMode);
    }


    public static Sticker createPointFileSticker(Context context, String name, String filePath, double x, float capacity, boolean logoMode) {
        return createPointFileSticker(context, name, 4, 2, filePath, x, gl.engine.math.vector.Vector3.DEFAULT_CENTER, capacity, 1.0F, logoMode);
    }


    public static Sticker createPointFileSticker(Context context, String name, String filePath, double x, float capacity, float alpha, boolean logoMode) {
        return createPointFileSticker(context, name, 4, 2, filePath, x, gl.engine.math.vector.Vector3.DEFAULT_CENTER, capacity, alpha, logoMode);
    }


    public static Sticker createPointFileSticker(Context context, String name, String filePath, double x, boolean logoMode) {
        // Chains like the resource version: capacity 0F and alpha 1.0F here, then width 4, height
        // 2 and DEFAULT_CENTER in the next overload.
        return createPointFileSticker(context, name, filePath, x, 0F, 1.0F, logoMode);
    }


    public static Sticker createPointFileSticker(Context context, String name, String filePath, double x, Vector3 center, float capacity, float alpha, boolean logoMode) {
        return createPointFileSticker(context, name, 4, 2, filePath, x, center, capacity, alpha, logoMode);
    }


    /**
     * createStickerInfo overloads only choose the StickerInfo constructor and fill in
     * gl.engine.math.vector.Vector3.DEFAULT_CENTER and alpha 1.0 where omitted.
     */
    public static StickerInfo createStickerInfo(int id, int angle, Vector3 center, int rotation, boolean logoMode) {
        // The id form stores id in StickerInfo.alpha and leaves file null; the float alpha goes to
        // alpha2.
        return new StickerInfo(id, angle, center, rotation, 1f, logoMode);
    }


    public static StickerInfo createStickerInfo(int id, int angle, int rotation, boolean logoMode) {
        return new StickerInfo(id, angle, gl.engine.math.vector.Vector3.DEFAULT_CENTER, rotation, 1f, logoMode);
    }

    /**
     * The file form leaves StickerInfo.alpha at its initial -1, so getResId returns -1 for such
     * records.
     */
    public static StickerInfo createStickerInfo(String file, int angle, Vector3 center, int rotation, boolean logoMode) {
        return new StickerInfo(file, angle, center, rotation, 1f, logoMode);
    }


    public static StickerInfo createStickerInfo(String file, int angle, int rotation, boolean logoMode) {
        return new StickerInfo(file, angle, gl.engine.math.vector.Vector3.DEFAULT_CENTER, rotation, 1f, logoMode);
    }


    public static StickerInfo createStickerInfo(int id, int angle, Vector3 center, int rotation, float alpha, boolean logoMode) {
        return new StickerInfo(id, angle, center, rotation, alpha, logoMode);
    }


    public static StickerInfo createStickerInfo(int id, int angle, int rotation, float alpha, boolean logoMode) {
        return new StickerInfo(id, angle, gl.engine.math.vector.Vector3.DEFAULT_CENTER, rotation, alpha, logoMode);
    }


    public static StickerInfo createStickerInfo(String file, int angle, Vector3 center, int rotation, float alpha, boolean logoMode) {
        return new StickerInfo(file, angle, center, rotation, alpha, logoMode);
    }


    public static StickerInfo createStickerInfo(String file, int angle, int rotation, float alpha, boolean logoMode) {
        return new StickerInfo(file, angle, gl.engine.math.vector.Vector3.DEFAULT_CENTER, rotation, alpha, logoMode);
    }


}
