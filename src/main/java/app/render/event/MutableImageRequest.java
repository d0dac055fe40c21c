package app.render.event;

import java.util.EnumSet;

/**
 * Image request with a second path that can be changed, plus source and target sizes. The
 * constructor takes width and height before targetWidth and targetHeight. setPath changes path2,
 * not the inherited path, which stays final.
 */
public class MutableImageRequest extends ImageRequest {
    public String path2;
    public final int sourceHeight;
    public final int sourceWidth;
    public final int targetHeight;
    public final int targetWidth;

    public MutableImageRequest(String name, String path, int type, String path2, int width, int height, int targetWidth, int targetHeight, EnumSet<ImageRequest.NotifyFlag> flags, LoadStatusListener listener) {
        super(name, path, type, flags, listener);
        this.path2 = path2;
        this.sourceWidth = width;
        this.sourceHeight = height;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    public String getPath2() {
        return this.path2;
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

    public void setPath(String path) {
        this.path2 = path;
    }
}
