package app.engine;

import android.content.Context;
import android.opengl.GLES20;

import app.callback.SuccessCallback;
import app.engine.render.SlotPool;
import app.gl.texture.TextureGroup;
import app.panorama.scene.camera.Camera2;
import app.render.event.StateHolder;
import app.render.event.TextureDescriptor;
import app.render.event.TextureUpdateListener;
import app.render.event.VoidCallback;
import app.render.uvsphere.UvSphereRenderer;
import app.state.AppStateHolder;
import app.tile.loader.TileLayer;
import app.tile.loader.TileLayerCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Orchestrator of the Panorama rendering process.
 * Manages scene graph and visualization.
 * Called from {@link PanoramaRenderer} during frame cycle.
 */
public class TextureSceneController implements TextureUpdateListener, VoidCallback {

    /**
     * System event bus.
     */
    public EventBus eventBus;

    /**
     * Scene graph.
     */
    public TileLayer sceneGraph;
    public TileLayerCallback tileRenderer;

    /**
     * Size of visual window in pixels.
     */
    public int width;
    public int height;

    /**
     * Renderer of UV sphere mesh using the scene graph.
     */
    public UvSphereRenderer renderer;

    /**
     * Camera - referenced by the scene graph and controlled by visualization.
     */
    public Camera2 camera;

    /**
     * True if a texture update has been received, but not yet processed.
     */
    public boolean needsUpdate = false;

    /**
     * True if the current animation is ready to be drawn; otherwise the next animation is drawn.
     */
    public boolean sceneReady;

    /**
     * Active texture animation program supplied to the renderer.
     */
    public TextureGroup currentAnimation;

    /**
     * Texture animation program supplied to the renderer while
     * the current animation is not ready.
     */
    public TextureGroup nextAnimation;
    public Context context;
    public String previousLabel = null;
    public String currentLabel = null;
    public String pendingLabel = null;
    public String firstLabel;
    public List<String> labels;
    public boolean hasRotation;
    public List<Integer> selectedIds;
    public List<Integer> hiddenIds;
    public boolean initialized;
    public float zoomLevel;
    public float rotation;
    public int maxTextureSize;
    public int tilesX;
    public int tilesY;
    public SlotPool tileGrid;
    public static final int DEFAULT_FOV = 120;

    /**
     * Creates new scene controller with the given camera.
     *
     * @param camera current camera
     */
    public TextureSceneController(Context context, final Camera2 camera) {

        this.context = context;
        this.camera = camera;

        // Get event bus and subscribe to it
        eventBus = (EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
        eventBus.register(this);

        initialized = false;
    }

    public int getHeight() {

        return height;
    }

    public int getWidth() {

        return width;
    }

    /**
     * Initializes renderer and animation scene graph.
     */
    public void initializeRenderer() {

        // Get maximum texture size
        final int[] temp = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, temp, 0);
        // The texture size is capped by both the GPU limit and the cache size, so tiles never
        // exceed either one.
        maxTextureSize = Math.min(temp[0], EngineState.cacheSize);

        // Zoom is limited only when the GPU cannot hold a full cache-sized texture.
        if (maxTextureSize < EngineState.cacheSize) EngineState.setZoomLevel(maxTextureSize);

        // Calculate texture grid
        tilesX = Math.max(1, EngineState.worldWidth / maxTextureSize);
        tilesY = Math.max(1, EngineState.worldHeight / maxTextureSize);

        // Create image cache
        tileGrid = new SlotPool(tilesX, tilesY);

        // Create scene graph
        sceneGraph = new TileLayer(eventBus, camera, this);
        tileRenderer = new TileLayerCallback(sceneGraph);
        // The sphere mesh uses 16 segments by 8 rings.
        renderer = new UvSphereRenderer(context, 16, 8, maxTextureSize, sceneGraph);
        sceneGraph.setFrustum(renderer.getDrawState());

        // Set last; the controller counts as initialized only after every part exists.
        initialized = true;
    }

    /**
     * Called by update cycle listener from {@link app.engine.PanoramaRenderer} class.
     */
    public void update() {

        // The flag is cleared before the request, so descriptors that arrive meanwhile set it
        // again and run on a later update.
        if (needsUpdate) {

            needsUpdate = false;

            tileRenderer.request(new SuccessCallback<Void>() {

                @Override
                public void onSuccess(final Void entity) {

                    // While the new animation loads, draw() shows the previous one; onFinished
                    // sets the flag back.
                    sceneReady = false;

                    // Keeps the old animation as the fallback; on the first load there is none, so
                    // draw() renders with null textures.
                    if (currentAnimation != null) nextAnimation = currentAnimation;

                    // Set new animation as current
                    currentAnimation = tileGrid.acquire(currentLabel, labels, selectedIds, hiddenIds);

                    // Bind scene graph to animation
                    sceneGraph.bind(firstLabel, pendingLabel, currentAnimation);

                    sceneGraph.start();
                }
            });
        }

        // Pass camera roll to the scene graph
        sceneGraph.setScale(camera.getRoll());
    }

    /**
     * Ticks the scene graph.
     */
    public void pause() {
        // Named pause, but it advances the scene graph one step; the renderer calls it every other
        // frame.
        sceneGraph.tick();
    }

    /**
     * Performs scene graph finalization.
     */
    public void release() {

        renderer.release();

        // The pending callback is dropped before the scene graph is cancelled, so a late load
        // cannot start a released graph.
        tileRenderer.request(null);
        sceneGraph.cancel();
        tileGrid.releaseAll();

        // Unsubscribes last, so events that arrive while parts are released still reach this
        // object.
        eventBus.unregister(this);
    }

    /**
     * Called on every frame rendered.
     *
     * @param camera current camera
     */
    public void draw(final Camera2 camera) {

        // Draws the current animation only once it is ready, otherwise the previous one.
        TextureGroup animation = sceneReady ? currentAnimation : nextAnimation;

        if (animation != null) {

            renderer.draw(camera, animation.getMainTexture(), animation.getAuxTexture(), animation.getAuxItems());

        } else renderer.draw(camera, null, null, null);
    }

    /**
     * Sets new visualization window width.
     *
     * @param width new width in pixels
     */
    public void setWidth(final int width) {

        this.width = width;
    }

    /**
     * Sets new visualization window size.
     *
     * @param width  new width in pixels
     * @param height new height in pixels
     */
    public void setSize(final int width, final int height) {

        this.width = width;
        this.height = height;

        // Only the field of view is passed on; the size itself is just stored.
        sceneGraph.getDownloader().onZoomChanged(camera.getFov());
    }

    /**
     * Sets new visualization window height.
     *
     * @param height new height in pixels
     */
    public void setHeight(final int height) {

        this.height = height;
    }

    /**
     * Event listener for new texture descriptors.
     *
     * @param texture animation update descriptor
     */
    @Subscribe
    @Override
    public void onTextureUpdate(final TextureDescriptor texture) {

        // Store received descriptor values
        pendingLabel = texture.getId();
        firstLabel = texture.getSource();
        labels = texture.getFrames();
        zoomLevel = texture.getFrameWidth();
        rotation = texture.getFrameHeight();
        hasRotation = texture.isRepeat();
        hiddenIds = texture.getIndices();
        selectedIds = texture.getOrder();

        // The previous label is only replaced by a non-null current label, so the first descriptor
        // keeps it null.
        if (currentLabel != null) previousLabel = currentLabel;
        currentLabel = texture.getSourceKey();

        // Set change flag
        needsUpdate = true;
    }

    /**
     * Called when the scene graph has bound the new animation: it marks it drawable and applies
     * its stored roll and optional yaw.
     */
    @Override
    public void onFinished() {

        sceneReady = true;
        // zoomLevel holds the descriptor frame width and is applied as the roll.
        camera.setRoll(zoomLevel);
        if (hasRotation) camera.setYaw(rotation);
        renderer.setBaseAngle(camera.getRoll());
        eventBus.post(new StateHolder(StateHolder.STATE_SCENE_READY));
    }
}
