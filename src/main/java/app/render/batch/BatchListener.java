/*
 * Single callback through which BatchRequest objects are delivered; getType separates creations
 * from deletions.
 */
package app.render.batch;

/**
 * Receives requests to create or delete a batch of reusable bitmaps.
 */
public interface BatchListener {
    void onRequestBitmapBatch(BatchRequest request);
}
