/*
 * Read-only holder. The constructor sets only resId, and the getters return the other fields with
 * their defaults: scale 1, alpha 1 and offset 0.
 */
package app.stitch.core;

/**
 * Logo placed on the nadir of a camera panorama: its drawable, the image file it is drawn from,
 * and its scale, vertical offset and alpha.
 */
public class CameraLogo {
    private final int resId;
    private String file;
    private float scale = 1.0f;
    private int y;
    private float alpha = 1.0f;

    public CameraLogo(int resId) {
        this.resId = resId;
    }

    /**
     * Returns the image file field.
     */
    public String getWidth() {
        return file;
    }

    public float getScale() {
        return scale;
    }

    public int getY() {
        return y;
    }

    public float getAlpha() {
        return alpha;
    }
}
