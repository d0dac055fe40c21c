/*
 * Mutable holder for the parameters of producing a bitmap: a source rectangle given by origin and
 * size, a pixel format, an integer scale, a blur flag with a radius, and the callback that
 * receives the result. Fields are public and also exposed through getters, so values can be
 * changed after construction without going through any check.
 */
package app.capture2;

import android.graphics.Bitmap;

public class CaptureConfig {
    public int originX;
    public int originY;
    public int width;
    public int height;
    /**
     * Android Bitmap.Config pixel format, for example ARGB_8888.
     */
    public Bitmap.Config config;
    public int scale;
    public boolean needBlur;
    public int radius;
    public BitmapCallback callback;


    /**
     * Stores every argument as given, with no range or null checks, so a zero width or a null
     * callback is accepted here.
     */
    public CaptureConfig(int originX, int originY, int width, int height, Bitmap.Config config, int scale, boolean needBlur, int radius, BitmapCallback callback) {
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        this.config = config;
        this.scale = scale;
        this.needBlur = needBlur;
        this.radius = radius;
        this.callback = callback;
    }

    public BitmapCallback getCallback() {
        return callback;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }

    public int getScale() {
        return scale;
    }

    public int getWidth() {
        return width;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    public boolean getNeedBlur() {
        return needBlur;
    }

    @Override
    public String toString() {
        // Includes the callback's own toString, so the output depends on the callback's class.
        return "CaptureConfig{" +
                "x=" + originX +
                ", y=" + originY +
                ", width=" + width +
                ", height=" + height +
                ", config=" + config +
                ", scale=" + scale +
                ", needBlur=" + needBlur +
                ", radius=" + radius +
                ", callback=" + callback +
                '}';
    }
}
