/*
 * Supplies the GL texture name that MeshBatch.drawAll binds before drawing each entry.
 */
package app.render.batch2;

public interface Texturable {
    int getTextureId();
}
