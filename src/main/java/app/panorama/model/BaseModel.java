/*
 * Builds a scene node that wraps its content in a chain of nested empty layers and sends child
 * operations to the innermost one. Subclasses build meshes in initGeometry and materials in
 * createMaterials; prepareModel runs both once, guarded by modelInitialized. After that,
 * updateTexture places a texture on each plane by choosing that plane's video or opaque material.
 * Orientation changes are posted as Runnables, either to a RenderTaskQueue or, when there is none,
 * to pendingTasks, which render drains before drawing. Pre- and post-rotation matrices are kept
 * here for subclass shaders to read.
 */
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

public abstract class BaseModel extends app.gl.Config {
    public boolean offsetEnabled;
    public boolean needAutoResize;
    public static final int DEFAULT_SEGMENTS_X = 50;
    public static final int DEFAULT_SEGMENTS_Y = 100;
    public static final int MAX_TEXTURE_SIZE = 800;
    /**
     * One mesh per entry, filled by initGeometry; updateTexture uses the same index into
     * videoMaterials and opaqueMaterials, so createMaterials must size both arrays to
     * planes.length.
     */
    public org.rajawali3d.Object3D[] planes = null;
    public org.rajawali3d.cameras.Camera geometry;
    public org.rajawali3d.math.Matrix4 preRotation;
    public org.rajawali3d.math.Matrix4 postRotation;
    /**
     * Depth of nested empty nodes between this model and its content: the first constructor builds
     * 3, and SizedModel passes 1. It must be at least 1, because getLastChild reads
     * children.get(size - 1).
     */
    public int layerCount = 3;
    /**
     * Layers in nesting order: index 0 hangs off this node, and the last entry is the innermost
     * layer that receives all content.
     */
    public List<org.rajawali3d.Object3D> children;
    public org.rajawali3d.materials.Material[] videoMaterials = null;
    public org.rajawali3d.materials.Material[] opaqueMaterials = null;
    /**
     * Set once initGeometry has returned, so prepareModel and updateModel build geometry only on
     * their first call.
     */
    public boolean modelInitialized = false;
    public ATexture texture = null;
    public ATexture secondaryTexture = null;
    /**
     * Holds tasks posted without a queue; every access locks the list itself, so tasks can be
     * posted from any thread while render drains it.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();

    /**
     * With the default layerCount of 3, the result is this, children[0], children[1] and
     * children[2], each the parent of the next.
     */
    public BaseModel(String name) {
        preRotation = new org.rajawali3d.math.Matrix4();
        postRotation = new org.rajawali3d.math.Matrix4();
        children = new ArrayList<>();
        // each layer is nested in the previous one; content goes into the innermost layer
        org.rajawali3d.Object3D current = this;
        for (int i = 0; i < layerCount; i++) {
            org.rajawali3d.Object3D node = new org.rajawali3d.Object3D();
            // The first node goes through super.addChild, as this class's addChild routes into
            // the innermost layer. With an empty children list, that override would fail.
            if (current.equals(this)) {
                super.addChild(node);
            } else {
                current.addChild(node);
            }
            children.add(node);
            current = node;
        }

        // The view parameters are created after the layers, from the same name.
        geometry = app.capture2.ViewParamsFactory.createDefaultParams(name);
    }

    /**
     * Builds the same layer chain at a depth the caller picks; geometry is not assigned here, so
     * SizedModel sets it after calling this constructor.
     */
    public BaseModel(String name, int layerCount) {
        this.layerCount = layerCount;
        preRotation = new org.rajawali3d.math.Matrix4();
        postRotation = new org.rajawali3d.math.Matrix4();
        children = new ArrayList<>();
        org.rajawali3d.Object3D current = this;
        for (int i = 0; i < this.layerCount; i++) {
            org.rajawali3d.Object3D node = new org.rajawali3d.Object3D();
            if (current.equals(this)) {
                super.addChild(node);
            } else {
                current.addChild(node);
            }
            children.add(node);
            current = node;
        }
    }

    /**
     * Runs initGeometry only on the first call; later calls do nothing here, and subclasses
     * refresh per-source state after calling super.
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
     * Geometry is built before materials because the createMaterials implementations read planes
     * that initGeometry creates. The flag is set only after both return, so an exception leaves
     * the model uninitialized and a later call retries.
     */
    public void prepareModel(BasePanoRenderer renderer, MediaSource source) {
        if (!modelInitialized) {
            DebugLog.logInfo("robin", "before init model");
            initGeometry(renderer, source);
            DebugLog.logInfo("robin", "before init material");
            createMaterials(renderer.getRenderName(), source);
            DebugLog.logInfo("robin", "after init material");

            modelInitialized = true;
        }
    }

    public boolean usesDualTexture() {
        return false;
    }

    public abstract void initGeometry(BasePanoRenderer renderer, MediaSource source);

    public abstract void createMaterials(String vsName, MediaSource source);

    /**
     * The orientation is set inside a posted task rather than right away, so it takes effect when
     * the queue runs or at the start of the next render of this model.
     */
    public void rotateNode(RenderTaskQueue renderer, final org.rajawali3d.Object3D node, final org.rajawali3d.math.Quaternion q) {
        postTask(renderer, new Runnable() {
            @Override
            public void run() {
                node.setOrientation(q);
            }
        });
    }

    /**
     * A null queue falls back to pendingTasks, which this model's render drains before drawing.
     */
    public void postTask(RenderTaskQueue renderer, Runnable task) {
        if (renderer == null) {
            enqueue(task);
        } else {
            renderer.queueTask(task);
        }
    }

    /**
     * LinkedList.offer appends and returns true.
     */
    private boolean enqueue(Runnable task) {
        synchronized (pendingTasks) {
            return pendingTasks.offer(task);
        }
    }

    /**
     * Takes one task at a time under the lock and runs it outside the lock, so a running task can
     * post more tasks without blocking, and this same loop picks them up.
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

    /**
     * Unlike setTextureSafe, this lets TextureException reach the caller, and it clears any
     * secondary texture by passing null.
     */
    public void setTexture(ATexture texture) throws ATexture.TextureException {
        updateTexture(texture, null);
    }

    public void setTextureSafe(ATexture texture) {
        setTextureSafe(texture, null);
    }

    /**
     * Logs and swallows TextureException. On failure the texture fields keep their old values, but
     * planes before the failing index may already carry the new texture.
     */
    public void setTextureSafe(ATexture texture, ATexture secondaryTexture) {
        try {
            updateTexture(texture, secondaryTexture);
        } catch (ATexture.TextureException e) {
            Log.e("RenderModel", e.getMessage());
        }
    }

    /**
     * Needs planes and both material arrays built by prepareModel, and a non-null texture. For
     * each plane both materials are emptied first, then the video material is chosen for a
     * VIDEO_TEXTURE and the opaque one otherwise, so the unused material never keeps an old
     * texture.
     */
    public void updateTexture(ATexture texture, ATexture secondaryTexture) throws ATexture.TextureException {
        DebugLog.logInfo("xym", "updateTexture:" + texture.getTextureName());
        org.rajawali3d.materials.Material mat;
        for (int i = 0; i < planes.length; i++) {
            videoMaterials[i].getTextureList().clear();
            opaqueMaterials[i].getTextureList().clear();
            if (texture.getTextureType() == ATexture.TextureType.VIDEO_TEXTURE) {
                mat = videoMaterials[i];
            } else {
                mat = opaqueMaterials[i];
            }
            mat.addTexture(texture);
            if (secondaryTexture != null) {
                // Renamed so the fragment shaders can bind it as uSecondaryTexture.
                secondaryTexture.setTextureName("uSecondaryTexture");
                mat.addTexture(secondaryTexture);
            }
            planes[i].setMaterial(mat);
        }
        // Set only after every plane has been updated; shader callbacks read texture for
        // uTextureMatrix and secondaryTexture for uDualTexture.
        this.texture = texture;
        this.secondaryTexture = secondaryTexture;
    }

    public org.rajawali3d.Object3D[] getPlanes() {
        return planes;
    }

    public org.rajawali3d.Object3D getChild(int index) {
        return children.get(index);
    }

    /**
     * Innermost layer; throws IndexOutOfBoundsException when children is empty.
     */
    public org.rajawali3d.Object3D getLastChild() {
        return children.get(children.size() - 1);
    }

    /**
     * Searches only the innermost layer, where addChild and attachChild put content.
     */
    public org.rajawali3d.Object3D findChild(String name) {
        return getLastChild().getChildByName(name);
    }

    /**
     * The name is resolved through the overridden getChildByName(), which already searches the innermost layer.
     */
    public boolean hasChild(String name) {
        org.rajawali3d.Object3D child = getChildByName(name);
        if (child != null) {
            return getLastChild().removeChild(child);
        }
        return false;
    }

    /**
     * The node is added to the innermost layer and then named, so findChild can find it under that
     * name.
     */
    public void addNamedChild(String name, org.rajawali3d.Object3D child) {
        getLastChild().addChild(child);
        child.setName(name);
    }

    public void attachChild(String name, org.rajawali3d.Object3D child) {
        getLastChild().addChild(child);
        child.setName(name);
    }

    /**
     * Each direct add is sent to the innermost layer and its name is reset to an empty string;
     * callers that need lookup by name use attachChild or addNamedChild.
     */
    @Override
    public void addChild(org.rajawali3d.Object3D node) {
        getLastChild().addChild(node);
        node.setName("");
    }

    @Override
    public org.rajawali3d.Object3D getChildByName(String name) {
        return getLastChild().getChildByName(name);
    }

    /**
     * Removes only from the innermost layer; layer nodes attached through super.addChild are not
     * reached.
     */
    @Override
    public boolean removeChild(org.rajawali3d.Object3D child) {
        return getLastChild().removeChild(child);
    }

    // hook up the draw
    @Override
    public void render(org.rajawali3d.cameras.Camera sceneCamera, org.rajawali3d.math.Matrix4 viewMatrix, org.rajawali3d.math.Matrix4 projMatrix, org.rajawali3d.math.Matrix4 parentMatrix,
                  org.rajawali3d.materials.Material data) {
        // Queued tasks run before the parent render, so rotations posted since the last frame
        // already show in this frame.
        drainPendingTasks();
        super.render(sceneCamera, viewMatrix, projMatrix, parentMatrix, data);
    }

    /**
     * A Y scale of -1 mirrors the model vertically, and false restores 1.
     */
    public void setYRotated(boolean yRotated) {
        setScaleY(yRotated ? -1 : 1);
    }

    public void setOffsetEnabled(boolean offsetEnabled) {
        this.offsetEnabled = offsetEnabled;
    }

    public void setNeedAutoResize(boolean needAutoResize) {
        this.needAutoResize = needAutoResize;
    }

    /**
     * Compares only the runtime class, and SizedModel adds a size check; a null model throws
     * NullPointerException.
     */
    public boolean isSameModel(BaseModel model) {
        if (!this.getClass().equals(model.getClass())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The base model has no sticker manager; SizedModel returns its own.
     */
    public StickerManager getHelper() {
        return null;
    }

    /**
     * The queue argument is ignored and the matrix is stored at once.
     */
    @Deprecated
    public void setPostRotation(RenderTaskQueue renderer, org.rajawali3d.math.Matrix4 rotation) {
        setPostRotation(rotation);
    }

    /**
     * Stores the caller's matrix object itself, so later changes to it are seen by shaders that
     * read postRotation; subclasses override this to pass it on to their meshes.
     */
    public void setPostRotation(org.rajawali3d.math.Matrix4 rotation) {
        postRotation = rotation;
    }

    public org.rajawali3d.math.Matrix4 getPostRotation() {
        return postRotation;
    }

    @Deprecated
    public void setPreRotation(RenderTaskQueue renderer, org.rajawali3d.math.Matrix4 rotation) {
        setPreRotation(rotation);
    }

    public void setPreRotation(org.rajawali3d.math.Matrix4 rotation) {
        preRotation = rotation;
    }

    public org.rajawali3d.math.Matrix4 getPreRotation() {
        return preRotation;
    }

    public double[] projectPoint(org.rajawali3d.math.vector.Vector3 point, int[] viewport, org.rajawali3d.math.Matrix4 modelMatrix) {
        return null;
    }

    public Stack<org.rajawali3d.math.vector.Vector3> pickRay(double x, double y, int[] viewport) {
        return null;
    }

    /**
     * Rotates the whole model through the same posted-task path as rotateNode.
     */
    public void rotateModel(RenderTaskQueue renderer, org.rajawali3d.math.Quaternion rotation) {
        rotateNode(renderer, this, rotation);
    }

    public void onReset() {

    }

    public void setCamera(org.rajawali3d.cameras.Camera geometry) {
        this.geometry = geometry;
    }

    public org.rajawali3d.cameras.Camera getCamera() {
        return geometry;
    }

    public ATexture getTexture() {
        return texture;
    }
}
