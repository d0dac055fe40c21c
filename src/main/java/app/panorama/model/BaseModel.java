package app.panorama.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import org.rajawali3d.materials.textures.ATexture;

import app.footage.DebugLog;
import app.media.source.MediaSource;
import app.render.pano.BasePanoRenderer;
import app.panorama.RenderTaskQueue;
import app.sticker.StickerManager;

/**
 * Base for panorama models. The model is the root of a chain of layerCount nested nodes, and the
 * innermost layer holds all content.
 */
public abstract class BaseModel extends w.i.c_2 {
    public static final int DEFAULT_SEGMENTS_X = 50;
    public static final int DEFAULT_SEGMENTS_Y = 100;
    public static final int MAX_TEXTURE_SIZE = 800;
    public w.i.c_2[] planes = null;
    public w.i.j.a_2 geometry;
    public w.i.p.a_2 preRotation;
    public w.i.p.a_2 postRotation;
    public int layerCount = 3;
    public List<w.i.c_2> children;
    public w.i.o.a_2[] videoMaterials = null;
    public w.i.o.a_2[] opaqueMaterials = null;
    public boolean modelInitialized = false;
    public ATexture texture = null;
    public ATexture secondaryTexture = null;
    /**
     * Tasks posted with no render queue wait here. The draw call runs them on the render thread
     * before the model draws.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();

    public BaseModel(String name) {
        preRotation = new w.i.p.a_2();
        postRotation = new w.i.p.a_2();
        children = new ArrayList<>();
        // each layer is nested in the previous one; content goes into the innermost layer
        w.i.c_2 current = this;
        for (int i = 0; i < layerCount; i++) {
            w.i.c_2 node = new w.i.c_2();
            // The first node goes through super.a because this class overrides a() to route into
            // the innermost layer. With an empty children list, that override would fail.
            if (current.equals(this)) {
                super.a(node);
            } else {
                current.a(node);
            }
            children.add(node);
            current = node;
        }

        // Only this constructor sets a default geometry. The two-argument constructor leaves
        // geometry null for subclasses to assign.
        geometry = app.capture2.ViewParamsFactory.createDefaultParams((String) name);
    }

    /**
     * With layerCount 0, children stays empty and every call that reaches getLastChild fails.
     */
    public BaseModel(String name, int layerCount) {
        this.layerCount = layerCount;
        preRotation = new w.i.p.a_2();
        postRotation = new w.i.p.a_2();
        children = new ArrayList<>();
        w.i.c_2 current = this;
        for (int i = 0; i < this.layerCount; i++) {
            w.i.c_2 node = new w.i.c_2();
            if (current.equals(this)) {
                super.a(node);
            } else {
                current.a(node);
            }
            children.add(node);
            current = node;
        }
    }

    /**
     * Builds the geometry only once, with no materials. prepareModel builds both, so calling this
     * first leaves the materials null.
     */
    public void updateModel(BasePanoRenderer renderer, MediaSource source) {
        if (!modelInitialized) {
            Log.i("cccc", "updateModel initModel");

            initGeometry(renderer, source);

            Log.i("cccc", "updateModel initModele");

            modelInitialized = true;
        }
    }

    /**
     * Runs once. The materials are created after the geometry because createMaterials reads the
     * planes array that initGeometry fills.
     */
    public void prepareModel(BasePanoRenderer renderer, MediaSource source) {
        if (!modelInitialized) {
            DebugLog.logInfo("robin", "before init model");
            initGeometry(renderer, source);
            DebugLog.logInfo("robin", "before init material");
            createMaterials(renderer.getMaterialName(), source);
            DebugLog.logInfo("robin", "after init material");

            modelInitialized = true;
        }
    }

    public boolean usesDualTexture() {
        return false;
    }

    public abstract void initGeometry(BasePanoRenderer renderer, MediaSource source);

    public abstract void createMaterials(String vsName, MediaSource source);

    public void rotateNode(RenderTaskQueue renderer, final w.i.c_2 node, final w.i.p.b_2 q) {
        postTask(renderer, new Runnable() {
            @Override
            public void run() {
                node.c(q);
            }
        });
    }

    /**
     * A null queue means the task waits in pendingTasks until the next draw. Otherwise the
     * renderer runs it.
     */
    public void postTask(RenderTaskQueue renderer, Runnable task) {
        if (renderer == null) {
            enqueue(task);
        } else {
            renderer.queueTask(task);
        }
    }

    private boolean enqueue(Runnable task) {
        synchronized (pendingTasks) {
            return pendingTasks.offer(task);
        }
    }

    /**
     * Each poll takes the lock alone, and the task runs outside it. A task can then post more
     * tasks without deadlock, and those also run in this drain.
     */
    private void drainPendingTasks() {
        while (true) {
            Runnable task;
            synchronized (pendingTasks) {
                task = pendingTasks.poll();
            }
            if (task == null) {
                break;
            }
            task.run();
        }
    }

    public void onSizeChanged(int newWidth, int newHeight) {
    }

    public boolean isModelInitialized() {
        return modelInitialized;
    }

    public void setTexture(ATexture texture) throws ATexture.TextureException {
        updateTexture(texture, null);
    }

    public void setTextureSafe(ATexture texture) {
        setTextureSafe(texture, null);
    }

    public void setTextureSafe(ATexture texture, ATexture secondaryTexture) {
        try {
            updateTexture(texture, secondaryTexture);
        } catch (ATexture.TextureException e) {
            Log.e("RenderModel", e.getMessage());
        }
    }

    /**
     * Requires prepareModel to have run, since planes and both material arrays must be non-null
     * and of the same length. The texture must not be null. A video texture selects the video
     * material and any other type the opaque one. The secondary texture is bound under the name
     * uSecondaryTexture.
     */
    public void updateTexture(ATexture texture, ATexture secondaryTexture) throws ATexture.TextureException {
        DebugLog.logInfo("xym", "updateTexture:" + texture.r());
        w.i.o.a_2 mat;
        for (int i = 0; i < planes.length; i++) {
            videoMaterials[i].e();
            opaqueMaterials[i].e();
            if (texture.s() == ATexture.TextureType.VIDEO_TEXTURE) {
                mat = videoMaterials[i];
            } else {
                mat = opaqueMaterials[i];
            }
            mat.a(texture);
            if (secondaryTexture != null) {
                secondaryTexture.a("uSecondaryTexture");
                mat.a(secondaryTexture);
            }
            planes[i].a(mat);
        }
        this.texture = texture;
        this.secondaryTexture = secondaryTexture;
    }

    public w.i.c_2[] getPlanes() {
        return planes;
    }

    public w.i.c_2 getChild(int index) {
        return children.get(index);
    }

    public w.i.c_2 getLastChild() {
        return children.get(children.size() - 1);
    }

    /**
     * Lookup goes through the innermost layer, where all named content lives.
     */
    public w.i.c_2 findChild(String name) {
        return getLastChild().l(name);
    }

    /**
     * The name is resolved through the overridden l(), which already searches the innermost layer.
     */
    public boolean hasChild(String name) {
        w.i.c_2 child = l(name);
        if (child != null) {
            return getLastChild().c(child);
        }
        return false;
    }

    public void addNamedChild(String name, w.i.c_2 child) {
        getLastChild().a(child);
        child.m(name);
    }

    public void attachChild(String name, w.i.c_2 child) {
        getLastChild().a(child);
        child.m(name);
    }

    /**
     * Every child added through the standard API lands in the innermost layer with an empty name.
     */
    @Override
    public void a(w.i.c_2 node) {
        getLastChild().a(node);
        node.m("");
    }

    @Override
    public w.i.c_2 l(String name) {
        return getLastChild().l(name);
    }

    @Override
    public boolean c(w.i.c_2 child) {
        return getLastChild().c(child);
    }

    // hook up the draw
    @Override
    public void a(w.i.j.a_2 sceneCamera, w.i.p.a_2 viewMatrix, w.i.p.a_2 projMatrix, w.i.p.a_2 parentMatrix,
                  w.i.o.a_2 data) {
        // Queued tasks run before drawing, so their changes show in this frame.
        drainPendingTasks();
        super.a(sceneCamera, viewMatrix, projMatrix, parentMatrix, data);
    }

    /**
     * Models count as the same only when their exact runtime class matches. Subclasses may compare
     * more fields.
     */
    public boolean isSameModel(BaseModel model) {
        if (!this.getClass().equals(model.getClass())) {
            return false;
        } else {
            return true;
        }
    }

    public StickerManager getHelper() {
        return null;
    }

    @Deprecated
    public void setPostRotation(RenderTaskQueue renderer, w.i.p.a_2 rotation) {
        setPostRotation(rotation);
    }

    public void setPostRotation(w.i.p.a_2 rotation) {
        postRotation = rotation;
    }

    public w.i.p.a_2 getPostRotation() {
        return postRotation;
    }

    @Deprecated
    public void setPreRotation(RenderTaskQueue renderer, w.i.p.a_2 rotation) {
        setPreRotation(rotation);
    }

    public void setPreRotation(w.i.p.a_2 rotation) {
        preRotation = rotation;
    }

    public w.i.p.a_2 getPreRotation() {
        return preRotation;
    }

    public double[] projectPoint(w.i.p.g.b_2 point, int[] viewport, w.i.p.a_2 modelMatrix) {
        return null;
    }

    public Stack<w.i.p.g.b_2> pickRay(double x, double y, int[] viewport) {
        return null;
    }

    public void rotateModel(RenderTaskQueue renderer, w.i.p.b_2 rotation) {
        rotateNode(renderer, this, rotation);
    }

    public void onReset() {

    }

    public void setGeometry(w.i.j.a_2 geometry) {
        this.geometry = geometry;
    }

    public w.i.j.a_2 getGeometry() {
        return geometry;
    }

    public ATexture getTexture() {
        return texture;
    }
}
