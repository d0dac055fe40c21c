package app.render.pano;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.MotionEvent;

import com.melsatra.nativeutils.NativeGlUtils;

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

import gl.engine.callback.RenderListener;
import gl.engine.effect.EffectManager;
import gl.engine.effect.pass.PlanarPass;
import gl.engine.graphics.RenderPass;
import gl.engine.renderer.GlRenderer;
import gl.engine.scene.SceneHost;

/**
 * Base renderer for panoramas. One EffectManager holds a single PlanarPass. Scene setup runs on
 * the first surface size change, and later size changes only resize.
 */
public abstract class BasePanoRenderer extends GlRenderer {


    public EGLContext mEglContext;
    public BaseModel scene;
    public EffectManager surfaceManager;
    public RenderEngine engine;
    public PlanarPass handler;
    public long nativeContext;
    /**
     * Created with the renderer, so it is non-null until onDestroy releases it.
     */
    public SeamlessWorker dataHolder = new SeamlessWorker();
    public SamplingConfig displayModel;
    public MediaSource mediaSource;
    public ViewportLayout sourceManager;
    public SourceManager renderTarget;
    public boolean initialized = false;
    public String ownerId;

    public EGLContext getEglContext() {
        return this.mEglContext;
    }

    public long getNativeContext() {
        return this.nativeContext;
    }

    public EffectManager getSurfaceManager() {
        return this.surfaceManager;
    }

    public BaseModel getScene() {
        return this.scene;
    }

    public SceneHost getEngine() {
        return this.engine;
    }

    public PlanarPass getHandler() {
        return this.handler;
    }

    public SeamlessWorker getDataHolder() {
        return this.dataHolder;
    }

    public SourceManager getRenderTarget() {
        return this.renderTarget;
    }

    public MediaSource getMediaSource() {
        return this.mediaSource;
    }

    //=======================
    public BasePanoRenderer(Context context) {
        // getHost() must already return the engine here, because the pass and the surface manager
        // are built from it in the next lines.
        super(context, true);
        this.surfaceManager = new EffectManager();
        this.engine = (RenderEngine) getHost();
        this.handler = new PlanarPass(this.engine, 0);
        this.surfaceManager.addPass(this.handler);
        // Puts the surface manager in mode 0 before the first frame.
        resetSurfaceManager();
        this.displayModel = new SamplingConfig(getId(), false);
        DebugLog.logInfo("BasePanoRenderer", "init renderer " + getId());
    }

    @Override
    public void onDestroy() {
        DebugLog.logInfo("BasePanoRenderer", "onDestroy " + getId());
        // Super teardown runs first; our own objects are released afterwards and then nulled, so a
        // second onDestroy skips them.
        super.onDestroy();
        if (this.dataHolder != null) {
            this.dataHolder.release();
            this.dataHolder = null;
        }
        if (this.scene != null) {
            this.scene.onReset();
            this.scene = null;
        }
        if (this.mediaSource != null) {
            this.mediaSource.release();
            this.mediaSource = null;
        }
        // Drops the listener and the surface manager. onFrameUpdate and onSurfaceChanged check
        // surfaceManager for null so they do nothing after teardown.
        setRenderListener((RenderListener) null);
        this.surfaceManager = null;

        DownloadCache.getInstance().clearPending();
    }

    public void resetSurfaceManager() {
        this.surfaceManager.setMode(0);
    }

    @Override
    public void onFrameUpdate(long frameDuration, double playRate) {
        // Frames can still arrive after onDestroy has nulled the manager.
        if (this.surfaceManager != null) {
            this.surfaceManager.onFrame(frameDuration, playRate);
        }
    }

    @Override
    public SceneHost createEngine() {
        return new RenderEngine(this);
    }

    @Override
    public void setupRendering() {
        // The scene is optional; without one, only the viewport layout and the passes are sized.
        if (getScene() != null) {
            this.engine.addChild(getScene().getGeometry());
        }
        // sourceManager must be assigned before the first size change, or this throws.
        this.sourceManager.setSize(this.width, this.height);
        this.surfaceManager.setup(this, this.width, this.height);
    }

    @Override
    public void onSurfaceCreated(EGLConfig config, GL10 gl, int vid, int pid) {
        super.onSurfaceCreated(config, gl, vid, pid);
        DebugLog.logInfo("BasePanoRenderer", " surface created  id:" + getId());
        DebugLog.logInfo("dev_test", "onRenderSurfaceCreated:" + Thread.currentThread().getName());
        // Records the EGL context current on the GL thread so other components can share it. This
        // is only valid after super has made it current.
        this.mEglContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
        try {
            // The native helper class may be absent at runtime; the error is logged and
            // nativeContext keeps its previous value.
            this.nativeContext = NativeGlUtils.getCurrentContext();
        } catch (NoClassDefFoundError e) {
            Log.e("BasePanoRenderer", "no class def found ARCompose JniUtils!!!!");
        }
    }

    @Override
    public void onSurfaceTextureDestroyed(SurfaceTexture texture) {
        super.onSurfaceTextureDestroyed(texture);
        DebugLog.logInfo("dev_test", "onRenderSurfaceDestroyed:" + Thread.currentThread().getName() + ", " + getId());
    }

    /**
     * Synchronized so a size change cannot interleave with other synchronized calls on this
     * renderer.
     */
    @Override
    public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
        DebugLog.logInfo("dev_test", "onRenderSurfaceSizeChanged start width:" + width + " height:" + height + " " + Thread.currentThread().getName());
        DebugLog.logInfo("BasePanoRenderer", "onRenderSurfaceSizeChanged w:" + width + " height:" + height + " id:" + getId());
        DebugLog.logInfo("PanoView", "onRenderSurfaceSizeChanged w:" + width + " height:" + height);
        this.width = width;
        this.height = height;

        // Publishes the real surface size, not the fixed size, to StickerManager.
        StickerManager.counter = this.width;
        StickerManager.limit = this.height;

        // A fixed dimension of -1 means "follow the surface". For example, fixedWidth 1080 on a
        // 1440x720 surface gives 1080x720.
        setSize(fixedWidth > -1 ? fixedWidth : this.width, fixedHeight > -1 ? fixedHeight : this.height);

        // the scene is set up only on the first size change
        if (!importDoneDialog) {
            getHost().prepareHost();
            setupRendering();
            getHost().finishHost();
        }

        // First readiness: load, drop any picks queued before readiness, then initialize. After
        // that, only the layout and the passes are resized.
        if (!isReady()) {
            this.loader.load();
            this.pendingPlacePick.clear();
            initialize();
        } else if (isReady() && importDoneDialog) {
            this.sourceManager.setSize(this.width, this.height);
            if (this.surfaceManager != null) {
                this.surfaceManager.setSize(this.width, this.height);
            }
        }
        // Set after the branches above, so the first call never takes the resize-only path.
        importDoneDialog = true;

        onSizeReady();
        DebugLog.logInfo("dev_test", "onRenderSurfaceSizeChanged end ");
    }

    public void onViewChanged(float yaw, float pitch, float roll, float angleOfView, int pointX, int pointY) {
    }

    public void onTouchEvent(MotionEvent event) {
    }

    public class RenderEngine extends SceneHost {
        public RenderEngine(GlRenderer renderer) {
            super(renderer);
        }

        /**
         * For each viewport region, renders once to the host target and then once to the given
         * pass, then notifies the mode change for that index.
         */
        @Override
        public void renderFrame(RenderPass pass) {
            List<ViewportLayout.Region> viewports = sourceManager.getRegions();
            for (int i = 0; i < viewports.size(); i++) {
                sourceManager.renderRegion(i, BasePanoRenderer.this, viewports.get(i), getTarget());
                sourceManager.renderRegion(i, BasePanoRenderer.this, viewports.get(i), pass);
                sourceManager.onModeChanged(i);
            }
        }
    }
}
