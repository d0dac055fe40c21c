/*
 * Describes a texture by its size plus OES and flip flags, and reports MediaType.TEXTURE. It
 * returns -1 as its data and null for its comment, stereo and projection metadata. Its
 * FishEyeTexture is built lazily from the offset string held in the base class.
 */
package app.media.source;

import android.text.TextUtils;

import app.fisheye.lens.FishEyeTexture;

public class TextureSource extends BaseSource {

    public int width;
    public int height;
    public boolean oesTexture;
    public boolean flipped;

    public TextureSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public MediaType getType() {
        return MediaType.TEXTURE;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public Integer getData() {
        return -1;
    }

    @Override
    public FishEyeTexture getTexture() {
        // There is no fallback texture here. If the offset is empty, or setOffsetOnly leaves
        // texture null, this returns null and the next call tries again.
        if (texture == null) {
            if (!TextUtils.isEmpty(offset)) {
                setOffsetOnly(offset);
            }
            if (texture != null) {
                loaded = true;
            }
        }
        return texture;
    }

    @Override
    public String getComment() {
        return null;
    }

    @Override
    public String getStereoType() {
        return null;
    }

    @Override
    public String getProjectionType() {
        return null;
    }

    public boolean isOesTexture() {
        return oesTexture;
    }

    public void setFlipped(boolean flip) {
        flipped = flip;
    }

    public void setOesTexture(boolean isOesTexture) {
        oesTexture = isOesTexture;
    }

    @Override
    public String toString() {
        return "TextureSource{" +
                "mWidth=" + width +
                ", mHeight=" + height +
                ", mIsOESTexture=" + oesTexture +
                ", mOffset=" + getOffset() +
                '}';
    }

    @Override
    public boolean isLoaded() {
        // loaded turns true only through getTexture, so each check made while texture is null runs
        // the offset lookup again.
        if (texture == null) {
            getTexture();
        }
        return loaded;
    }

    public boolean isFlipped() {
        return flipped;
    }
}
