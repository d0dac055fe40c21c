/*
 * Pairs a Texturable with a range of the batch's index list. MeshBatch.add sets offset to the
 * quad's first index position and length to its index count, and drawAll binds the drawable's
 * texture and then draws that range.
 */
package app.render.batch2;

public class DrawEntry {
    public Texturable drawable;
    public int offset;
    public int length;

    public DrawEntry(Texturable drawable, int offset, int length) {
        this.drawable = drawable;
        this.offset = offset;
        this.length = length;
    }

    public Texturable getDrawable() {
        return drawable;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLength() {
        return length;
    }

    public void setDrawable(Texturable drawable) {
        this.drawable = drawable;
    }

    public int getOffset() {
        return offset;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
