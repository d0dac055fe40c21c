/*
 * Image request that adds max and min width and height bounds and a centerCrop flag to
 * ImageRequest's name, path, type, flags and listener. All values are stored as given, so nothing
 * here ensures min is at most max or that sizes are positive.
 */
package app.render.event;

import java.util.EnumSet;

public class SizedImageRequest extends ImageRequest {
    public final boolean centerCrop;
    public final int maxHeight;
    public final int maxWidth;
    public final int minHeight;
    public final int minWidth;

    /**
     * Argument order differs from field order: max width and height come before min width and
     * height, then centerCrop; all four are ints, so swapping them at a call site still compiles.
     */
    public SizedImageRequest(String name,
                             String path,
                             int type,
                             EnumSet<ImageRequest.NotifyFlag> flags,
                             LoadStatusListener loadStatusListener,
                             int maxWidth,
                             int maxHeight,
                             int minWidth,
                             int minHeight,
                             boolean centerCrop) {
        super(name, path, type, flags, loadStatusListener);
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.centerCrop = centerCrop;
    }

    public int getMinHeight() {
        return this.minHeight;
    }

    public int getMinWidth() {
        return this.minWidth;
    }

    public boolean isCenterCrop() {
        return this.centerCrop;
    }

    public int getMaxWidth() {
        return this.maxWidth;
    }

    public int getMaxHeight() {
        return this.maxHeight;
    }
}
