package app.map.tiles;

import app.engine.EngineState;
import app.gl.texture.UrlTexture;
import app.render.event.CompletionListener;
import app.render.event.ImageRequest;
import app.render.event.LoadListener;
import app.render.event.LoadStatus;
import app.render.event.MutableImageRequest;
import app.state.AppStateHolder;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * Loads a grid of tiles one request at a time; each uploaded tile triggers the next request until
 * every key in the grid is in loadedKeys.
 */
public class TileLoader implements LoadListener {

    // Tiles are requested one at a time, always picking the unloaded tile nearest to the
    // current position, with the chart wrapping around horizontally.

    public String basePath;
    public RenderSurface renderer;
    public final int[] position;
    public String baseKey;
    public CompletionListener request;
    public boolean started;
    public boolean stopped;
    public ArrayList<Tile> tiles;
    public org.greenrobot.eventbus.EventBus eventBus;
    public ArrayList<String> loadedKeys;
    public ArrayList<String> loadedUrls;
    public int loadedCount = 0;
    public int completedCount = 0;
    // Number of columns/rows in the tile grid.
    public final int columns = EngineState.worldWidth / EngineState.textureBudget;
    public final int rows = EngineState.worldHeight / EngineState.textureCount;

    public Tile currentTile;

    public TileLoader(RenderSurface renderer) {
        this.renderer = renderer;
        eventBus = (org.greenrobot.eventbus.EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
        this.position = new int[] { 0, 0 };
        this.started = false;
        this.stopped = false;
    }

    // Distance from the current position to the tile with the given key, taking into account
    // the chart's left-right wrap around.

    private float distanceTo(String key) {
        float distance;
        float col, row;
        // Half the grid width; a column delta at or beyond this is shorter going the other way
        // around.
        int threshold = columns / 2;

        String[] split = key.split("_");
        col = Integer.parseInt(split[0]);
        row = Integer.parseInt(split[1]);

        // Calculate delta of column and row
        float deltadX = col - position[0];
        float deltadY = row - position[1];

        // Check for left-right chart wrap around
        if (deltadX >= threshold) {
            // For example, with 8 columns, a delta of 6 becomes 8 - 6 = 2; the sign is lost, which
            // is fine because only the squared value is used.
            deltadX = columns - deltadX;
        } else if (deltadX <= -threshold) {
            // For example, with 8 columns, a delta of -6 becomes 2.
            deltadX += columns;
        }

        distance = (float) Math.sqrt(deltadX * deltadX + deltadY * deltadY);

        return distance;
    }

    // Find the nearest unloaded tile by searching rings of growing radius around the current
    // position.

    private Tile findNearestTile() {
        // Radius 0 is tried first by checking the current position itself; each loop pass then
        // walks the square ring at distance r.
        int r = 1;
        Tile tile = tileAt(position[0], position[1]);

        // Terminates only if some unloaded tile exists; when all tiles are loaded, rows beyond the
        // grid return null forever. loadNext guards against this by comparing loadedKeys with the
        // tile count.
        while (tile == null) {
            // The ring is walked as four edges plus four corners: right edge, top-right corner,
            // top edge, top-left, left edge, bottom-left, bottom edge, bottom-right.
            for (int i = -(r - 1); i < r && tile == null; i++) {
                tile = tileAt(position[0] + r, position[1] + i);
            }

            if (tile == null) {
                tile = tileAt(position[0] + r, position[1] + r);
            }

            for (int i = -(r - 1); i < r && tile == null; i++) {
                tile = tileAt(position[0] - i, position[1] + r);
            }

            if (tile == null) {
                tile = tileAt(position[0] - r, position[1] + r);
            }

            for (int i = -(r - 1); i < r && tile == null; i++) {
                tile = tileAt(position[0] - r, position[1] - i);
            }

            if (tile == null) {
                tile = tileAt(position[0] - r, position[1] - r);
            }

            for (int i = -(r - 1); i < r && tile == null; i++) {
                tile = tileAt(position[0] + i, position[1] - r);
            }


            if (tile == null) {
                tile = tileAt(position[0] + r, position[1] - r);
            }

            r++;
        }

        return tile;
    }

    // Requests the nearest unloaded tile in the background while tiles remain to be loaded.

    private void loadNext() {
        // Requests are only posted while fewer keys are recorded as loaded than there are tiles,
        // so findNearestTile always has a tile to find.
        int size = tiles.size();
        if (loadedKeys.size() < size) {
            io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
                @Override
                public void run() throws Exception {
                    // Locked on the position array so the search and request use a consistent
                    // position if another thread moves it.
                    synchronized (position) {
                        currentTile = findNearestTile();
                        requestTile(currentTile.getKey());
                    }
                }

            }).subscribe();
        }
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Clears both flags so loading resumes after a pause triggered every 16 uploads.
     */
    public void restart() {
        this.started = false;
        this.stopped = false;
        loadNext();
    }

    /**
     * Starts the preparation of loading events based on the
     * initial position.
     */
    public void prepare() {
        // At most one request is started, and none for an empty tile list; later requests are
        // chained from onLoadStatus.
        int size = Math.min(1, tiles.size());
        loadedKeys = new ArrayList<String>(size);
        loadedUrls = new ArrayList<String>(size);
        for (int i = 0; i < size; i++)
            loadNext();
    }

    /**
     * Posts a request to load the tile with the given key.
     */
    public void requestTile(String key) {

        String[] split = key.split("_");
        int col = Integer.parseInt(split[0]);
        int row = Integer.parseInt(split[1]);

        // The tile's pixel origin is its grid cell times the tile size, e.g. column 3 with a
        // 512-wide tile starts at x = 1536.
        eventBus.post(new MutableImageRequest(basePath + "/" + key, baseKey + "/" + key, MutableImageRequest.TYPE_MUTABLE_IMAGE, baseKey, col * EngineState.textureBudget, row * EngineState.textureCount, EngineState.textureBudget, EngineState.textureCount, EnumSet.of(ImageRequest.NotifyFlag.NOTIFY_ON_UPLOADED, ImageRequest.NotifyFlag.NOTIFY_ON_DECODE_CRASHED), this));
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public void setBaseKey(String baseKey) {
        this.baseKey = baseKey;
    }

    public int[] getPosition() {
        return position;
    }

    /**
     * Marks loading as started; if loading has already paused, the new listener is notified at
     * once.
     */
    public void setRequest(CompletionListener request) {
        this.request = request;
        this.started = true;
        if (stopped) {
            if (request != null) {
                request.onDone();
            }
        }
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public ArrayList<String> getLoadedUrls() {
        return loadedUrls;
    }

    /**
     * Returns the tile at the given column and row, wrapping the column around. Returns null if
     * the row is outside the grid or the tile has already been loaded.
     */
    private Tile tileAt(int col, int row) {
        // Check column against wrap around
        if (col < 0) {
            col += columns;
        } else if (col >= columns) {
            col -= columns;
        }

        // Rows do not wrap, unlike columns, so positions above or below the grid yield no tile.
        boolean inView = row < rows && row >= 0;

        // Row-major index, e.g. row 2, column 5 in an 8-column grid is 2 * 8 + 5 = 21.
        Tile tile = inView ? tiles.get((row * columns + col)) : null;
        inView = inView && !loadedKeys.contains(baseKey + "/" + tile.getKey());

        return inView ? tile : null;
    }

    public void setTiles(ArrayList<Tile> tiles) {
        this.tiles = tiles;
    }

    @Override
    public void onLoadStatus(LoadStatus status) {
        switch (status.getType()) {
            case STATUS_UPLOADED: {
                if (status.getResource() instanceof UrlTexture) {
                    UrlTexture texture = (UrlTexture) status.getResource();
                    // Only uploads of this loader's base key are counted; other textures on the
                    // bus are ignored.
                    if (texture.getUrl().equals(baseKey)) {
                        loadedKeys.add(status.getName());
                        renderer.dispatchEvent(texture, texture.getRegionX(), texture.getRegionY(), 512, 512, currentTile.getIndex());
                        completedCount++;
                        // Once every tile has completed, the renderer is disposed.
                        if (completedCount == tiles.size()) {
                            renderer.dispose();
                        }
                        // Update the screen every 16 tiles and after the last tile
                        if (completedCount % 16 == 0 || completedCount == tiles.size()) {
                            if (started) {
                                if (request != null) {
                                    request.onDone();
                                    request = null;
                                }
                                stopped = true;
                            }
                            // The listener has already been cleared, so passing null here only
                            // sets started without notifying anyone again.
                            setRequest(null);
                            renderer.markDirty();
                        }
                        // Continue loading the next tile.
                        if (!stopped) {
                            loadNext();
                        }
                        loadedCount++;
                    }
                }
            }
            // The uploaded case has no break and falls through into this empty default.
            default: {

            }
        }
    }

    public void onReset() {

    }

}
