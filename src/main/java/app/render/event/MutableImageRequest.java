package app.render.event;

import java.util.EnumSet;

/**
 * Image request with a source URL that can be changed, plus source and target sizes. The
 * constructor takes width and height before targetWidth and targetHeight. setUrl changes url,
 * not the inherited path, which stays final.
 */
public class MutableImageRequest extends ImageRequest {
    public String url;
    public final int sourceHeight;
    public final int sourceWidth;
    public final int targetHeight;
    public final int targetWidth;

    public MutableImageRequest(String name, String path, int type, String url, int width, int height, int targetWidth, int targetHeight, EnumSet<ImageRequest.NotifyFlag> flags, LoadStatusListener listener) {
        super(name, path, type, flags, listener);
        this.url = url;
        this.sourceWidth = width;
        this.sourceHeight = height;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    public String getUrl() {
        return this.url;
    }

    public int getSourceHeight() {
        return this.sourceHeight;
    }

    public int getSourceWidth() {
        return this.sourceWidth;
    }

    public int getTargetHeight() {
        return this.targetHeight;
    }

    public int getTargetWidth() {
        return this.targetWidth;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
