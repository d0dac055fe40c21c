/*
 * TextureHolder that records a source url and region origin; TextureManager.uploadPending returns
 * the decode buffer to the loader under this url after upload.
 */
package app.gl.texture;

public class UrlTexture extends TextureHolder{
    public int value;
    public String url;
    public int regionX, regionY;

    /**
     * Argument order is url, width, height, then region x and y.
     */
    public UrlTexture(String url, int width, int height, int regionX, int regionY) {
        super(width, height);
        this.url = url;
        this.regionX = regionX;
        this.regionY = regionY;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRegionX(int regionX) {
        this.regionX = regionX;
    }

    public void setRegionY(int regionY) {
        this.regionY = regionY;
    }

    public String getUrl() {
        return url;
    }

    public int getRegionX() {
        return regionX;
    }

    public int getRegionY() {
        return regionY;
    }
}
