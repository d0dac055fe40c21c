/*
 * Holds the engine's shared state: one EngineState instance carrying the session's loader, tile
 * source, camera, renderers, gesture dispatcher and texture manager, plus static capture settings
 * and sizes that any code can read. init creates the instance and calls loadSettings, which reads
 * the preference keys and the stored CaptureProfile, adjusts them through ResolutionPresets and
 * copies the results into the static ints via refreshDimensions. setZoomLevel, saveTo and loadFrom
 * work on the same static store, so loadSettings must have run first.
 */
package app.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.camera.control.ResolutionPresets;
import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.camera.config.CaptureProfile;
import app.camera.config.DeviceInfo2;
import app.panorama.scene.camera.Camera2;
import app.map.gesture.GestureDispatcher;
import scene.element.render.ArrowRenderer;
import scene.element.render.PointerRenderer;
import app.tile.provider.TileLoader;
import app.gl.texture.TextureManager;
import app.panorama.visualizer.PanoramaMarkerManager;
import app.panorama.visualizer.PanoramaPathManager;
import com.google.gson.GsonBuilder;

import java.io.File;

public class EngineState {
    /**
     * Set by init and nulled by clearInstance, so getInstance can return null.
     */
    public static EngineState instance;

    public PointerRenderer getOverlayLayer() {
        return overlayLayer;
    }

    public Panorama getTileSource() {
        return tileSource;
    }

    public int getRotation() {
        return rotation;
    }

    public PanoramaMarkerManager getViewport() {
        return viewport;
    }

    public PanoramaPathManager getDisplayInfo() {
        return displayInfo;
    }

    public int getViewMode() {
        return viewMode;
    }

    public GestureDispatcher getInputState() {
        return inputState;
    }

    public TextureManager getRenderer() {
        return renderer;
    }

    /**
     * Parses the file's text as a CaptureProfile with Gson and reports whether ResolutionPresets
     * sees it as the same settings as the current store.
     */
    public static boolean loadFrom(File file) {
        CaptureProfile profile = new GsonBuilder().create()
                .fromJson(ServiceLocator.getCacheService().readFileText(file), CaptureProfile.class);
        return ResolutionPresets.isSameSettings(store, profile);
    }

    public Camera2 getOverlay() {
        return overlay;
    }

    /**
     * Serialises the current store with Gson and writes it through the cache service.
     */
    public static void saveTo(File file) {
        String profileJson = new GsonBuilder().create().toJson(store);
        ServiceLocator.getCacheService().writeText(profileJson, file);
    }

    public void setTileSource(Panorama tileSource) {
        this.tileSource = tileSource;
    }

    public void setProgram(TileLoader program) {
        this.program = program;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public TileLoader getProgram() {
        return program;
    }

    public void setInputState(GestureDispatcher inputState) {
        this.inputState = inputState;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setOverlay(Camera2 overlay) {
        this.overlay = overlay;
    }

    public void setViewport(PanoramaMarkerManager viewport) {
        this.viewport = viewport;
    }

    public void setDisplayInfo(PanoramaPathManager displayInfo) {
        this.displayInfo = displayInfo;
    }

    public ArrowRenderer getLayer() {
        return layer;
    }

    public void setLayer(ArrowRenderer layer) {
        this.layer = layer;
    }

    public void setOverlayLayer(PointerRenderer overlayLayer) {
        this.overlayLayer = overlayLayer;
    }

    public void setRenderer(TextureManager renderer) {
        this.renderer = renderer;
    }

    /**
     * Replaces any earlier instance, dropping every object that was set on it.
     */
    public static void init(Context ctx) {
        instance = new EngineState();
        loadSettings(ctx);
    }

    public static void loadSettings(Context ctx) {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(ctx);
        // keys
        settings = ResolutionPresets.loadPreferenceKeys(ctx);
        // store is read with the keys just loaded, and refreshDimensions runs last so the statics
        // reflect the adjusted store.
        store = ResolutionPresets.loadSettings(p, settings);
        ResolutionPresets.applyAdjustment(settings, store, settings.getImageResolutionKey(), settings.getImageResolutionKey());
        refreshDimensions();
    }

    /**
     * Rebuilds the store's tile quality from preset and re-applies the tile adjustment; the
     * refresh then updates cacheSize from the new value.
     */
    public static void setZoomLevel(int preset) {
        store.setTiles(ResolutionPresets.createTileQuality(preset));
        ResolutionPresets.applyAdjustment(settings, store, settings.getTileResolutionKey(),
                settings.getTileResolutionKey());
        refreshDimensions();
    }

    /**
     * Does nothing without an instance, but an existing one needs its loader and texture manager
     * set, since both are dereferenced.
     */
    public static void release() {
        EngineState i = getInstance();
        if (i != null) {
            i.getProgram()
                    .shutdown();
            i.getRenderer().releaseAll();
        }
    }

    public static void clearInstance() {
        instance = null;
    }

    public static EngineState getInstance() {
        return instance;
    }

    /**
     * The first two bitrate values become the world size, and textureBudget and textureCount both
     * take the sizes value; rerun after any change to store.
     */
    public static void refreshDimensions() {
        worldWidth = store.getBitrates().getValues()[0];
        worldHeight = store.getBitrates().getValues()[1];
        // tiles
        gridSize = store.getQualities().getValue();
        cacheSize = store.getTiles().getValue();
        textureBudget = store.getSizes().getValue();
        textureCount = store.getSizes().getValue();
    }

    /**
     * These static ints stay 0 until refreshDimensions first runs, and GlUtils divides by values
     * derived from them.
     */
    public static int worldWidth;
    public static int worldHeight;
    // assume quadratic
    public static final int tileWidth = 512;
    public static final int tileHeight = 512;
    // max dimensions that could be used
    public static final int maxTextureWidth = 8192;
    public static final int maxTextureHeight = 4096;
    public static int gridSize;

    public static final int lodLimit = 4;
    /**
     * The amount of tiles from the source that are stored
     */
    public static int cacheSize;
    /**
     * The amount of textures that are stored
     */
    public static int textureBudget;
    /**
     * The amount of textures that are being used for rendering
     */
    public static int textureCount;
    public static int zoomLevel;

    /**
     * Both are null until loadSettings runs.
     */
    public static DeviceInfo2 settings;
    public static CaptureProfile store;

    /**
     * Set through the setters after init; the constructor leaves all of them unset.
     */
    public TileLoader program;
    public Panorama tileSource;
    public int rotation;
    public Camera2 overlay;
    public PointerRenderer overlayLayer;
    public ArrowRenderer layer;
    public GestureDispatcher inputState;
    public TextureManager renderer;
    public PanoramaPathManager displayInfo;
    public PanoramaMarkerManager viewport;
    public int viewMode;
}
