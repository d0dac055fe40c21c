/*
 * TextureHolder that records the size and origin of a decoded region and a flipped flag;
 * TextureManager.requestDecode passes its argb8888 argument as that flag.
 */
package app.gl.texture;

public class SizedTexture extends TextureHolder {
    public int regionX, regionY;
    public boolean flipped;

    public SizedTexture(int width, int height, int regionX, int regionY, boolean flipped) {
        super(width, height);
        this.regionX = regionX;
        this.regionY = regionY;
        this.flipped = flipped;
    }

    public int getRegionX() {
        return regionX;
    }

    public int getRegionY() {
        return regionY;
    }

    public boolean isFlipped() {
        return flipped;
    }
}
