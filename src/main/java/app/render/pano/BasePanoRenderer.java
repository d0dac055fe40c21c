/*
 * Base GL renderer for panorama views. It builds an effect manager that holds one planar pass over
 * its own PanoScene host, tracks the surface size, and forwards frame updates to the effects.
 * onSurfaceCreated captures the current EGL context and a native handle. onSurfaceChanged stores
 * the size, sets the viewport, initialises the scene once, then either resets caches or resizes
 * the layout and effects, and starts rendering. Each frame, PanoScene walks the viewport layout's
 * regions and renders each one. onDestroy releases the worker, model and media source and drops
 * the effect manager.
 */
package app.render.pano;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.MotionEvent;

import com.melsatra.arcompose.JniUtils;

import app.footage.DebugLog;
import app.footage.DownloadCache;
import app.render.engine.config.SamplingConfig;
import app.panorama.model.BaseModel;
import app.sticker.StickerManager;
import render.viewport.ViewportLayout;
import app.source.SourceManager;
import app.capture2.SeamlessWorker;

import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import app.render.pano.PanoRenderer.RenderListener;
import gl.engine.effect.EffectManager;
import gl.engine.effect.pass.PlanarPass;
import gl.engine.graphics.RenderPass;
import gl.engine.renderer.GlRenderer;
import gl.engine.scene.SceneHost;

public abstract class BasePanoRenderer extends GlRenderer {


    /**
     * Read from the EGL context that is current on the GL thread when the surface is created; null
     * until then.
     */
    public EGLContext mEglContext;
    public BaseModel mRenderModel;
    public EffectManager mFrameBufferHelper;
    public PanoScene mScene;
    public PlanarPass mSceneManager;
    /**
     * Native EGL context handle from JniUtils; stays 0 if that class cannot be loaded.
     */
    public long nativeContext;
    /**
     * Created with the renderer, then released and set to null in onDestroy.
     */
    public SeamlessWorker dataHolder = new SeamlessWorker();
    public SamplingConfig displayModel;
    public MediaSource mTextureHolder;
    /**
     * Not assigned in this class, but setupRendering, onSurfaceChanged and PanoScene.renderFrame
     * use it without a null check, so it must be set before rendering starts.
     */
    public ViewportLayout mScreenRatioStrategy;
    public SourceManager mSourceManager;
    public boolean mConfigured = false;
    public String mLastError;

    public EGLContext getEglContext() {
        return this.mEglContext;
    }

    public long getNativeContext() {
        return this.nativeContext;
    }

    public EffectManager getSurfaceManager() {
        return this.mFrameBufferHelper;
    }

    public BaseModel getScene() {
        return this.mRenderModel;
    }

    public SceneHost getEngine() {
        return this.mScene;
    }

    public PlanarPass getHandler() {
        return this.mSceneManager;
    }

    public SeamlessWorker getDataHolder() {
        return this.dataHolder;
    }

    public SourceManager getSourceManager() {
        return this.mSourceManager;
    }

    public MediaSource getMediaSource() {
        return this.mTextureHolder;
    }

    //=======================
    public BasePanoRenderer(Context context) {
        super(context, true);
        // The effect manager is built first and receives the planar pass as its pass;
        // resetSurfaceManager then puts it in mode 0.
        this.mFrameBufferHelper = new EffectManager();
        // The cast expects getHost to return the host made by createEngine, which here is a
        // PanoScene.
        this.mScene = (PanoScene) getHost();
        this.mSceneManager = new PlanarPass(this.mScene, 0);
        this.mFrameBufferHelper.addPass(this.mSceneManager);
        resetSurfaceManager();
        this.displayModel = new SamplingConfig(getId(), false);
        DebugLog.logInfo("BasePanoRenderer", "init renderer " + getId());
    }

    @Override
    public void onDestroy() {
        DebugLog.logInfo("BasePanoRenderer", "onDestroy " + getId());
        // The superclass teardown runs first. Each owned object is then released once and its
        // field set to null, so a second call skips it.
        super.onDestroy();
        if (this.dataHolder != null) {
            this.dataHolder.release();
            this.dataHolder = null;
        }
        if (this.mRenderModel != null) {
            this.mRenderModel.onReset();
            this.mRenderModel = null;
        }
        if (this.mTextureHolder != null) {
            this.mTextureHolder.release();
            this.mTextureHolder = null;
        }
        // Calls the possibly overridden setter with null, so a subclass drops its listener.
        setRenderListener((RenderListener) null);
        this.mFrameBufferHelper = null;

        // Also clears pending work in the shared DownloadCache instance.
        DownloadCache.getInstance().clearPending();
    }

    public void resetSurfaceManager() {
        this.mFrameBufferHelper.setMode(0);
    }

    @Override
    public void onFrameUpdate(long frameDuration, double playRate) {
        // Guarded because onDestroy sets the effect manager to null; after that, frame updates are
        // ignored.
        if (this.mFrameBufferHelper != null) {
            this.mFrameBufferHelper.onFrame(frameDuration, playRate);
        }
    }

    @Override
    public SceneHost createEngine() {
        return new PanoScene(this);
    }

    @Override
    public void setupRendering() {
        // Switches to the model's camera only when a model is set, then sizes the layout and sets
        // up the effects with the current width and height.
        if (getScene() != null) {
            this.mScene.addAndSwitchCamera(getScene().getCamera());
        }
        this.mScreenRatioStrategy.setSize(this.width, this.height);
        this.mFrameBufferHelper.setup(this, this.width, this.height);
    }

    @Override
    public void onSurfaceCreated(EGLConfig config, GL10 gl, int vid, int pid) {
        super.onSurfaceCreated(config, gl, vid, pid);
        DebugLog.logInfo("BasePanoRenderer", " surface created  id:" + getId());
        DebugLog.logInfo("dev_test", "onRenderSurfaceCreated:" + Thread.currentThread().getName());
        // Must run on the thread whose EGL context is current, which is why it is read inside this
        // callback.
        this.mEglContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
        try {
            this.nativeContext = JniUtils.getCurrentEglContextHandle();
        } catch (NoClassDefFoundError e) {
            Log.e("BasePanoRenderer", "no class def found ARCompose JniUtils!!!!");
        }
    }

    @Override
    public void onSurfaceTextureDestroyed(SurfaceTexture texture) {
        super.onSurfaceTextureDestroyed(texture);
        DebugLog.logInfo("dev_test", "onRenderSurfaceDestroyed:" + Thread.currentThread().getName() + ", " + getId());
    }

    @Override
    public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
        DebugLog.logInfo("dev_test", "onRenderSurfaceSizeChanged start width:" + width + " height:" + height + " " + Thread.currentThread().getName());
        DebugLog.logInfo("BasePanoRenderer", "onRenderSurfaceSizeChanged w:" + width + " height:" + height + " id:" + getId());
        DebugLog.logInfo("PanoView", "onRenderSurfaceSizeChanged w:" + width + " height:" + height);
        this.width = width;
        this.height = height;

        // Copies the new width and height into the static StickerManager fields counter and limit.
        StickerManager.counter = this.width;
        StickerManager.limit = this.height;

        // A non-negative override replaces the matching dimension. For example, an override width
        // of 720 on a 1080x1920 surface gives a 720x1920 viewport; -1 keeps the surface size.
        setViewPort(mOverrideViewportWidth > -1 ? mOverrideViewportWidth : this.width, mOverrideViewportHeight > -1 ? mOverrideViewportHeight : this.height);

        // the scene is set up only on the first size change
        if (!mSceneInitialized) {
            // GL state is reset before this renderer's initScene runs, and then the host's
            // initScene runs.
            getHost().resetGLState();
            initScene();
            getHost().initScene();
        }

        // Without scene caching, every size change resets textures and materials and clears
        // scenes. With caching, only later calls resize, because mSceneInitialized is still false
        // on the first call. For example, a first 1080x1920 call only initialises, and a later
        // change to 1920x1080 resizes the layout and effects.
        if (!getSceneCachingEnabled()) {
            this.mTextureManager.reset();
            this.mMaterialManager.reset();
            clearScenes();
        } else if (getSceneCachingEnabled() && mSceneInitialized) {
            this.mScreenRatioStrategy.setSize(this.width, this.height);
            if (this.mFrameBufferHelper != null) {
                this.mFrameBufferHelper.setSize(this.width, this.height);
            }
        }
        // Set after the branches above, so the first call can be told apart from later ones.
        mSceneInitialized = true;

        startRendering();
        DebugLog.logInfo("dev_test", "onRenderSurfaceSizeChanged end ");
    }

    /**
     * Empty hooks a subclass may override; onDestroy relies on setRenderListener accepting null.
     */
    public void onOffsetsChanged(float yaw, float pitch, float roll, float angleOfView, int pointX, int pointY) {
    }

    public void onTouchEvent(MotionEvent event) {
    }

    public void setRenderListener(RenderListener listener) {
    }

    public class PanoScene extends SceneHost {
        public PanoScene(GlRenderer renderer) {
            super(renderer);
        }

        @Override
        public void renderFrame(RenderPass pass) {
            // For each region index in order, the region is rendered into the host's target and
            // then into the given pass, and onModeChanged is called for that index. An empty list
            // renders nothing.
            List<ViewportLayout.Region> viewports = mScreenRatioStrategy.getRegions();
            for (int i = 0; i < viewports.size(); i++) {
                mScreenRatioStrategy.renderRegion(i, BasePanoRenderer.this, viewports.get(i), getTarget());
                mScreenRatioStrategy.renderRegion(i, BasePanoRenderer.this, viewports.get(i), pass);
                mScreenRatioStrategy.onModeChanged(i);
            }
        }
    }
}
