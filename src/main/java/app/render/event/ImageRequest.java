/*
 * Request carrying an image name and path, an int type passed up to Request, a set of NotifyFlag
 * values and a LoadStatusListener. Every field is final and set once in the constructor, and the
 * flag set is kept by reference, so later changes by the caller show through getFlags.
 */
package app.render.event;

import java.util.EnumSet;

public class ImageRequest extends Request {
    public final EnumSet<NotifyFlag> flags;
    public final LoadStatusListener listener;
    public final String name;
    public final String path;

    public ImageRequest(String name, String path, int type, EnumSet<NotifyFlag> flags, LoadStatusListener listener) {
        super(type);
        this.name = name;
        this.path = path;
        this.flags = flags;
        this.listener = listener;
    }

    public EnumSet<NotifyFlag> getFlags() {
        return this.flags;
    }

    public String getPath() {
        return this.path;
    }

    public String getName() {
        return this.name;
    }

    public LoadStatusListener getListener() {
        return this.listener;
    }

    /**
     * Values parallel LoadStatus.LoadStatusType in name and order: decode, upload and decode
     * crash.
     */
    public enum NotifyFlag {
        NOTIFY_ON_DECODE,
        NOTIFY_ON_UPLOADED,
        NOTIFY_ON_DECODE_CRASHED
    }
}
