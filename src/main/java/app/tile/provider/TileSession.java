/*
 * Loads the cached tiles of one source one at a time. Each next tile is the unfinished one nearest
 * the current cell, and each decode callback chains the following request. prepare sets the
 * source, format and already-finished keys and must run before finish, which checks the cache
 * marker and then starts the batch. A key counts as finished once it is chosen, whether or not its
 * file exists. When the session is complete or finishing and its last active tile comes back
 * through onTileDone, it posts a batch delete and signals any stop callback.
 */
package app.tile.provider;

import app.api.ServiceLocator;
import app.callback.SuccessCallback;
import app.camera.control.ItemFactory;
import app.engine.EngineState;
import app.render.batch.CreateBatchRequest;
import app.render.batch.DeleteBatchRequest;
import app.render.event.ResourceListener;
import app.render.event.ResultListener;
import app.state.AppStateHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TileSession implements ResourceListener {

    /**
     * Uses integer division: a world width of 4096 over a texture budget of 1024 gives 4 columns.
     * tilesDown uses textureCount the same way.
     */
    public final int tilesAcross = EngineState.worldWidth / EngineState.textureBudget;
    public final int tilesDown = EngineState.worldHeight / EngineState.textureCount;
    public List<Integer> tileIndices;
    public ResultListener listener;
    public String tileDir;
    public String format;
    public boolean batchRequested;
    public String markerPath;
    public boolean finishing;
    public boolean complete;
    public TileLoader loader;
    public EventBus eventBus;
    /**
     * Keys are "col_row" in row-major order, so index row * tilesAcross + col holds that cell's
     * key.
     */
    public List<String> tileKeys;
    /**
     * prepare sets this to the caller's list itself, not a copy, so keys marked finished here also
     * appear in that list.
     */
    public List<String> finishedKeys;
    public List<TileRequest> activeTiles;
    public SuccessCallback<Void> callback;
    public TileProvider cleaner;
    public int[] currentCell;
    public int[] rangeMax;
    public int[] rangeMin;

    public TileSession(ResultListener listener) {
        this.listener = listener;
        this.loader = EngineState.getInstance().getProgram();
        buildTileKeys();
        this.tileIndices = new ArrayList<>(tileKeys.size());
        this.eventBus = (EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
        this.activeTiles = new ArrayList<>();
        this.currentCell = new int[]{0, 0};
        this.rangeMin = new int[]{0, 0};
        this.rangeMax = new int[]{0, 0};
        this.cleaner = new TileProvider(this);
    }

    /**
     * Columns wrap once around the grid but rows do not. With 8 columns and 4 rows, col -1 at row
     * 2 becomes col 7 and index 23, while row 4 gives null. The result is also null when the key
     * is already finished.
     */
    private Integer tileIndexAt(int col, int row) {
        boolean found;
        Integer result = null;
        if (row < tilesDown && row >= 0) {
            if (col < 0) {
                col += tilesAcross;
            } else if (col >= tilesAcross) {
                col -= tilesAcross;
            }
            result = (row * tilesAcross) + col;
            found = result < tileKeys.size();
            if (found) {
                String key = tileKeys.get(result);
                found = !finishedKeys.contains(key);
            }
        } else {
            found = false;
        }
        return found ? result : null;
    }

    /**
     * The tile cache is kept only when the marker file exists and EngineState.loadFrom accepts it.
     * Otherwise the cache directory is cleared and a new marker is saved from the current state.
     */
    private void validateMarker() {
        File markerFile = new File(markerPath);
        File cacheDir = new File(tileDir);
        boolean createMarker;
        boolean clearCache;
        if (markerFile.exists() && EngineState.loadFrom(markerFile)) {
            clearCache = false;
            createMarker = false;
        } else {
            clearCache = true;
            createMarker = true;
        }
        if (clearCache) {
            ServiceLocator.getCacheService().deleteRecursive(cacheDir.getPath(), false);
        }
        if (createMarker) {
            EngineState.saveTo(markerFile);
        }
    }

    private boolean updateComplete() {
        this.complete = finishedKeys.size() >= tileKeys.size();
        return this.complete;
    }

    private void buildTileKeys() {
        int cellsTotal = tilesAcross * tilesDown;
        this.tileKeys = new ArrayList<>(cellsTotal);
        int row = 0;
        for (; row < tilesDown; row++) {
            for (int col = 0; col < tilesAcross; col++) {
                tileKeys.add(String.format("%s_%s", col, row));
            }
        }
    }

    // Searches outward from the current cell, ring by ring, for the nearest unfinished tile
    private int findNextTile() {
        // The current cell is tried first. Rings of radius 1 up to tilesAcross follow, each
        // visiting the +column, +row, -column and -row sides, each side followed by its corner.
        // Around (0,0) the first ring's order is (1,0), (1,1), (0,1), (-1,1), (-1,0), (-1,-1),
        // (0,-1), (1,-1).
        Integer found = tileIndexAt(currentCell[0], currentCell[1]);
        for (int delta = 1; (found == null && delta <= tilesAcross); delta++) {
            int size = delta - 1;
            for (int index = -size; (index < delta && found == null); index++) {
                found = tileIndexAt(currentCell[0] + delta, currentCell[1] + index);
            }
            if (found == null)
                found = tileIndexAt(currentCell[0] + delta, currentCell[1] + delta);
            for (int index = -size; (index < delta && found == null); index++) {
                found = tileIndexAt(currentCell[0] - index, currentCell[1] + delta);
            }
            if (found == null)
                found = tileIndexAt(currentCell[0] - delta, currentCell[1] + delta);
            for (int index = -size; (index < delta && found == null); index++) {
                found = tileIndexAt(currentCell[0] - delta, currentCell[1] - index);
            }
            if (found == null)
                found = tileIndexAt(currentCell[0] - delta, currentCell[1] - delta);
            for (int index = -size; (index < delta && found == null); index++) {
                found = tileIndexAt(currentCell[0] + index, currentCell[1] - delta);
            }
            if (found == null)
                found = tileIndexAt(currentCell[0] + delta, currentCell[1] - delta);
        }
        // -1 means no unfinished tile lies within tilesAcross rings.
        return found == null ? -1 : found;
    }

    private void loadNextTile() {
        int nextTileIndex = findNextTile();
        while (nextTileIndex != -1) {
            String key = tileKeys.get(nextTileIndex);
            String path = String.format("%s/%s", tileDir, key);
            // The key is marked finished before the existence check, so a missing file is skipped
            // for good and the loop moves on to the next nearest tile.
            finishedKeys.add(key);
            if (new File(path).exists()) {
                TileRequest request = ItemFactory.createLabeledItem(path, format);
                activeTiles.add(request);
                // Only one tile is requested per call; the next comes from onResourceReady.
                loader.requestTile(key, request, this);
                return;
            }
            nextTileIndex = findNextTile();
        }
        updateComplete();
    }

    public void prepare(String sourcePath, List<String> regions, String format) {
        this.tileIndices.clear();
        this.finishedKeys = regions;
        this.tileDir = ServiceLocator.getCacheService().getTilesPath(sourcePath);
        this.markerPath = ServiceLocator.getCacheService().getSettingsPath(sourcePath);
        this.format = format;
        this.batchRequested = false;
        this.finishing = false;
        this.complete = false;
    }

    public void setFinishing(boolean finishing) {
        this.finishing = finishing;
    }

    public int[] getRangeMin() {
        return rangeMin;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isBatchRequested() {
        return batchRequested;
    }

    public boolean isFinishing() {
        return finishing;
    }

    public void requestBatch() {
        if (!updateComplete()) {
            this.batchRequested = true;
            // Creates the pool directly rather than through the event bus, so a pool exists before
            // loadNextTile asks for a buffer. requestTile drops requests that find no pool.
            this.loader.onRequestBitmapBatch(new CreateBatchRequest(format, EngineState.textureBudget, EngineState.textureCount));
            loadNextTile();
        }
    }

    public int[] getCurrentCell() {
        return currentCell;
    }

    public void setBatchRequested(boolean batchRequested) {
        this.batchRequested = batchRequested;
    }

    public void finish() {
        validateMarker();
        requestBatch();
    }

    public int[] getRangeMax() {
        return rangeMax;
    }

    @Override
    public void onResourceReady(String key, TileRequest request) {
        listener.onResult(key, request);
        // Each ready tile starts at most one further request. Setting finishing or reaching
        // completion ends the chain.
        if (!updateComplete() && !finishing)
            loadNextTile();
    }

    public void onTileDone(TileRequest request) {
        // The buffer goes back to the loader's pool under the request's key, which frees room for
        // any queued request.
        storeBuffer(request.getKey(), request.getBuffer());
        activeTiles.remove(request);
        // Cleanup waits for the last active tile, so the pool is not deleted while a tile still
        // holds one of its buffers.
        if ((complete || finishing) && activeTiles.size() == 0) {
            eventBus.post(new DeleteBatchRequest(format));
            cleaner.refresh();
            if (finishing && callback != null) {
                callback.onSuccess(null);
            }
        }
    }

    public void stopWithCallback(final SuccessCallback<Void> callback) {
        // Only marks the session. The callback fires from onTileDone once the active tiles are
        // done.
        this.callback = callback;
        this.finishing = true;
    }

    public void storeBuffer(String key, ReusableBitmap buffer) {
        loader.returnBuffer(key, buffer);
    }

    private boolean inRange(int col, int row) {
        return ((rangeMax[0] > rangeMin[0]) ?
                (col <= rangeMax[0]) && (col >= rangeMin[0]) :
                (col <= rangeMin[0]) && (col >= rangeMax[0])) &&
                (row <= rangeMin[1]) && (row >= rangeMax[1]);
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

}
