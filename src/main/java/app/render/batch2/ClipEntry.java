/*
 * Holds a textured quad together with a start and a count, an integer range attached to that quad.
 * Every field is public and can also be read and written through plain getters and setters.
 */
package app.render.batch2;

import app.render.uvsphere.TexturedQuad;

public class ClipEntry {
    public TexturedQuad target;
    public int start;
    public int count;

    public ClipEntry(TexturedQuad target, int start, int count) {
        this.target = target;
        this.start = start;
        this.count = count;
    }

    public TexturedQuad getTarget() {
        return target;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }

    public void setTarget(TexturedQuad target) {
        this.target = target;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
