/*
 * Immutable report naming an image, the stage it reached and the TextureHolder involved, delivered
 * to a LoadStatusListener.
 */
package app.render.event;

import app.gl.texture.TextureHolder;

public class LoadStatus {
    public final String name;
    public final TextureHolder resource;
    public final LoadStatusType type;

    /**
     * Stages mirror ImageRequest.NotifyFlag one for one, in the same order.
     */
    public enum LoadStatusType {
        STATUS_DECODE,
        STATUS_UPLOADED,
        STATUS_DECODE_CRASHED
    }

    public LoadStatus(LoadStatusType loadStatusType, String name, TextureHolder textureHolder) {
        this.type = loadStatusType;
        this.name = name;
        this.resource = textureHolder;
    }

    public String getName() {
        return this.name;
    }

    public LoadStatusType getType() {
        return this.type;
    }

    public TextureHolder getResource() {
        return this.resource;
    }
}
