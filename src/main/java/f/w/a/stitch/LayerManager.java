/*
 * Builds four layers with indexes 1 to 4 and walks their tiles in an order set by a CycleScheduler
 * and SortedItems, reporting each step to a TileCallback. Through the two provider interfaces it
 * gives tile counts to the scheduler and group sizes to TileCoordinator. start must run before
 * groupSize is asked or run is called, because both read the built layers. run blocks until the
 * walk has processed maxTiles tiles.
 */
package f.w.a.stitch;

import app.core.AppUtils;
import app.engine.render.GlUtils;
import app.tile.schedule.CycleScheduler;
import app.tile.schedule.SortedItems;

import java.util.ArrayList;
import java.util.List;

public class LayerManager implements GroupSizeProvider, TileCountProvider {

    public List<Layer> layers;

    public LayerManager() {
        layers = new ArrayList<>();
    }

    private int countTiles(int index) {
        Layer l = findLayer(index);
        if (l == null) return -1;
        return l.getTiles().size();
    }

    /**
     * The found count of the layer's first group stands for the whole layer; the result is -1 when
     * the layer is missing or has no groups.
     */
    private int countGroupTiles(int index) {
        Layer l = findLayer(index);
        if ((l == null) || (l.getGroups().size() == 0)) return -1;
        return l.getGroups().get(0).getFoundTiles().size();
    }

    @Override
    public int tileCount(int layerIndex) {
        return countTiles(layerIndex);
    }

    @Override
    public int groupSize(int zoomIndex) {
        return countGroupTiles(zoomIndex);
    }

    /**
     * Matches on Layer.index, from 1 to 4, not on list position, so tileCount(1) reads the first
     * layer.
     */
    private Layer findLayer(int index) {
        int i = AppUtils.indexOfMatch(layers, (t) -> t.getIndex() == index);
        if (i != -1) {
            return layers.get(i);
        }
        return null;
    }

    public void start() {
        createLayers();
    }

    public void createLayers() {
        for (int i = 1; i <= 4; i++) {
            Layer l = new Layer(i);
            l.build();
            layers.add(l);
        }
    }


    public void run(TileCallback callback) {
        walk(callback);
    }

    private void walk(TileCallback callback) {
        CycleScheduler tree = new CycleScheduler(this);
        tree.initCounters();
        final List<Tile> processed = new ArrayList<>();
        int layerCount = 4;
        SortedItems items = new SortedItems();
        int maxTiles = GlUtils.countMaxGridTiles(layerCount);
        boolean completed = false;
        // The loop ends only when the processed count equals maxTiles exactly.
        while (!completed) {
            for (int j = 0; j < 4; j++) {
                if (tree.isReady(j)) {
                    items.addOrReplace(layers.get(j).getTiles().get(tree.takeCount(j)));
                }
            }

            Tile current = items.pickConsistent();

            if (current != null) {

                // For every layer, the tile and the group best at that layer's current scheduler
                // count are sent together with current. Progress counts only the tiles finished
                // before this one, so 50 of 200 gives 25, and the last call reports less than 100.
                for (int i = 0; i < layerCount; i++) {
                    Layer l = layers.get(i);
                    int c = tree.takeCount(i);
                    Tile selected = l.getTiles().get(c);
                    Tile best = l.getGroups().get(c).getBest();
                    callback.onTile(i + 1, selected, current, best, (processed.size() * 100) / maxTiles);
                }

                // current is recorded after the callbacks, which is why reported progress trails
                // by one tile.
                processed.add(current);
            }

            tree.tickAll();

            if (processed.size() == maxTiles) {
                completed = true;
            }
        }
    }
}
