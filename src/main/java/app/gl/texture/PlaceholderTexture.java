/*
 * TextureHolder that also stores a resource id, fill colour and fill alpha; it starts with zero
 * size and no GL texture.
 */
package app.gl.texture;

public class PlaceholderTexture extends TextureHolder {
    public int resourceId, fillColor, fillAlpha;

    public PlaceholderTexture(int resourceId){
        this.resourceId = resourceId;
    }

    /**
     * Deletes only the GL texture and leaves the bitmap request in place, unlike
     * TextureHolder.release.
     */
    @Override
    public void release() {
        super.deleteTexture();
    }
    
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setFillAlpha(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }
}
