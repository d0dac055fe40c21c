/*
 * Single callback carrying tile width, height and batch size as ints.
 */
package app.render.batch;

/**
 * Told when the first tile is ready, with the tile size and how many tiles a batch holds.
 */
public interface TileListener {
    void onTileReady(int width, int height, int batchSize);
}
