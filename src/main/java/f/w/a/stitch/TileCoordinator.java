/*
 * Sends each walk step to the TileProcessor for its zoom level and loads the needed source tile
 * from the TileRenderer only when the tile changes. initProcessors must run before setup, which
 * gives every processor the output path, and both methods expect exactly four zoom levels.
 */
package f.w.a.stitch;

import app.tile.decode.TileRenderer;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;

public class TileCoordinator {

    /**
     * Indexed by zoom level minus one; configure stores these values in each processor's
     * groupSize.
     */
    public final int[] qualities = new int[]{100, 90, 90, 90};

    public ImageSource source;
    public GroupSizeProvider layers;

    public List<TileProcessor> processors;
    public TileRenderer cacheSource;

    public String path;
    public int width;
    public int height;
    public Tile lastTile;
    public Mat mat;

    public TileCoordinator(ImageSource source, TileRenderer cacheSource, GroupSizeProvider layers) {
        this.source = source;
        this.cacheSource = cacheSource;
        this.layers = layers;
        mat = new Mat();
        processors = new ArrayList<>();
    }

    private void updatePaths() {
        for (int i = 0; i < 4; i++) {
            processors.get(i).setPath(path);
        }
    }

    public void setup(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.lastTile = null;
        updatePaths();
    }

    public void initProcessors() {
        List<ZoomLevel> levels = source.getLevels();
        for (int i = 0; i < 4; i++) {
            TileProcessor processor = new TileProcessor(levels.get(i));
            // The layer's group tile count becomes the processor's batchSize, so a processor saves
            // its canvas once after that many process calls.
            processor.configure(i + 1, qualities[i], layers.groupSize(i + 1));
            processors.add(processor);
        }
    }

    public void process(int zoomIndex, Tile t, Tile best, Tile selected) {
        updateTile(best);
        // zoomIndex 1 to 4 maps to processors 0 to 3, and every processor receives the same loaded
        // mat.
        processors.get(zoomIndex - 1).process(zoomIndex, t, best, mat, selected);
    }

    private void updateTile(Tile t) {
        // Tiles are compared by reference, so back-to-back calls with the same Tile object reuse
        // the loaded mat; setup clears lastTile so that a new job reloads it.
        if ((lastTile == null) || (lastTile != t)) {
            cacheSource.loadTile(t.getX(), t.getY());
            mat = cacheSource.getTileMat();
            lastTile = t;
        }
    }

    public void release() {
        mat.release();
        int s = processors.size();
        for (int i = 0; i < s; i++) {
            processors.get(i).release();
        }
    }
}
