/*
 * Records one placed sticker as a Serializable set of public fields with getters: its source,
 * angle, center, rotation, a float alpha and logoMode. The constructor used decides the source:
 * the int constructor puts the id into alpha, and the String constructor sets file instead.
 */
package app.sticker;

import org.rajawali3d.math.vector.Vector3;

import java.io.Serializable;

/**
 * Serializable description of a placed sticker.
 */
public class StickerInfo implements Serializable {

    /**
     * Holds the resource id that getResId returns; it stays -1 when the record is built from a
     * file.
     */
    public int alpha = -1;
    public int angle;
    public Vector3 center;
    public int rotation;
    /**
     * Stays null when the record is built from a resource id.
     */
    public String file;
    /**
     * The float opacity value passed to either constructor, returned by getAlpha.
     */
    public float alpha2;
    public boolean logoMode;


    public StickerInfo(int id, int angle, Vector3 center, int rotation, float alpha, boolean logoMode) {
        this.alpha = id;
        this.angle = angle;
        this.center = center;
        this.rotation = rotation;
        this.alpha2 = alpha;
        this.logoMode = logoMode;
    }


    public StickerInfo(String file, int angle, Vector3 center, int rotation, float alpha, boolean logoMode) {
        this.file = file;
        this.angle = angle;
        this.center = center;
        this.rotation = rotation;
        this.alpha2 = alpha;
        this.logoMode = logoMode;
    }


    public float getAlpha() {
        return alpha2;
    }


    public int getAngle() {
        return angle;
    }


    public Vector3 getCenter() {
        return center;
    }


    public String getFile() {
        return file;
    }


    public int getResId() {
        return alpha;
    }

    public int getRotation() {
        return rotation;
    }


    public boolean isLogoMode() {
        return logoMode;
    }


    @Override
    public String toString() {
        return "StickerInfo{" +
                ", mResid=" + alpha +
                ", mAngle=" + angle +
                ", mCenter=" + center +
                ", mRotation=" + rotation +
                ", mRotation=" + rotation +
                ", mAlpha=" + alpha2 +
                ", mFile=" + file +
                ", mIsLogoMode=" + logoMode +
                '}';
    }


}
