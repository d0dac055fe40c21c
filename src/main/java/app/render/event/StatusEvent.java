/*
 * Immutable event naming an image, a TextureHolder and a StatusType. It carries the same three
 * stages as LoadStatus, but its enum lists DECODE_CRASHED before UPLOADED, so ordinals of the two
 * enums differ.
 */
package app.render.event;

import app.gl.texture.TextureHolder;

public class StatusEvent {
    public final String name;
    public final TextureHolder texture;
    public final StatusType type;

    public enum StatusType {
        DECODE,
        DECODE_CRASHED,
        UPLOADED
    }

    public StatusEvent(StatusType statusType, String name, TextureHolder textureHolder) {
        this.type = statusType;
        this.name = name;
        this.texture = textureHolder;
    }

    public TextureHolder getTexture() {
        return this.texture;
    }

    public String getName() {
        return this.name;
    }

    public StatusType getType() {
        return this.type;
    }
}
