/*
 * Describes a texture split into frames: an id, a source path, a key derived from the source by
 * GlUtils.baseName, frame width and height, a repeat flag, the frame names, and two Integer lists
 * named indices and order. The eight-argument constructor keeps all three given lists by
 * reference. The six-argument constructor builds both Integer lists itself and fills each with 0
 * up to the frame count minus one.
 */
package app.render.event;

import app.engine.render.GlUtils;

import java.util.ArrayList;
import java.util.List;

public class TextureDescriptor {
    public final boolean repeat;
    public final float frameWidth;
    public final float frameHeight;
    public final List<Integer> indices;
    public final List<Integer> order;
    public final List<String> frames;
    public final String id;
    public final String source;
    public final String sourceKey;

    public TextureDescriptor(String id,
                             String source,
                             float frameWidth,
                             float frameHeight,
                             boolean repeat,
                             List<String> frames,
                             List<Integer> indices,
                             List<Integer> order) {
        this.indices = indices;
        this.order = order;
        this.id = id;
        this.source = source;
        this.frames = frames;
        // Derived once from the final source field, so the key can never drift from source.
        this.sourceKey = GlUtils.baseName(this.source);
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.repeat = repeat;
    }

    /**
     * Appends 0 to size - 1 to both lists, so it must run only on the new empty lists; three
     * frames give [0, 1, 2] in each. A null list throws at size().
     */
    private void fillIndices(List<String> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            this.indices.add(i);
            this.order.add(i);
        }
    }

    public String getSourceKey() {
        return this.sourceKey;
    }

    public String getSource() {
        return this.source;
    }

    /**
     * The getters return the live lists, so a caller's changes alter this descriptor's state.
     */
    public List<Integer> getIndices() {
        return this.indices;
    }

    public List<String> getFrames() {
        return this.frames;
    }

    public List<Integer> getOrder() {
        return this.order;
    }

    public float getFrameHeight() {
        return this.frameHeight;
    }

    public String getId() {
        return this.id;
    }

    public boolean isRepeat() {
        return this.repeat;
    }

    public float getFrameWidth() {
        return this.frameWidth;
    }

    /**
     * Used when no explicit indices or order are given; indices and order are assigned before
     * fillIndices runs, which would otherwise call add on null.
     */
    public TextureDescriptor(String id, String source, float frameWidth, float frameHeight, boolean repeat, List<String> frames) {
        this.indices = new ArrayList<>();
        this.order = new ArrayList<>();
        this.id = id;
        this.source = source;
        this.frames = frames;
        this.sourceKey = GlUtils.baseName(this.source);
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.repeat = repeat;
        fillIndices(frames);
    }
}
