package app.render.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.melsatra.arplayer.GlTarget;
import com.melsatra.arplayer.ShadowTexture;
import com.melsatra.arvmedia.previewer.VideoTexture;
import com.melsatra.insta360.arutils.exception.SourceException;

import com.brivolin.app.R;
import app.render.capture.BitmapProcessor;
import app.capture2.CaptureCallback;
import app.render.capture.ScreenshotRequest;
import app.render.controller.Controller;
import app.render.controller.ControllerManager;
import app.render.controller.GestureController;
import app.render.controller.GyroController;
import app.render.pano.effect.animation.Animation;
import app.render.pano.effect.animation.AnimationGroup;
import app.render.pano.effect.animation.StrategyTransitionAnimation;
import app.render.pano.frame.FrameProcessor;
import app.render.pano.model.RenderModel;
import app.render.pano.ratio.DefaultScreenRatioStrategy;
import app.render.pano.ratio.ScreenRatioStrategy;
import app.render.pano.strategy.RenderEffectStrategy;
import app.render.pano.strategy.SwitchStrategy;
import app.render.player.PlayerConfig;
import app.render.player.PlayerConfigProvider;
import app.render.player.PlayerListener;
import app.render.source.SourceListener;
import app.source.SourceManager;
import core.source.AsyncSource;
import core.source.MultiTextureSource;
import core.source.Source;
import core.source.SourceType;
import app.media.source.VideoSource;
import core.util.Callback;
import core.util.Logger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.rajawali3d.materials.textures.ATexture;

import gl.texture.p_2;

public class PanoRenderer extends BasePanoRenderer implements SurfaceTexture.OnFrameAvailableListener, GlTarget.a_2,
        PlayerListener, ScreenRatioStrategy.OnRatioChangedListener, SourceListener {

    public ControllerManager mControllerManager;
    public PlayerConfigProvider mPlayerConfigProvider;
    public RenderEffectStrategy mRenderEffectStrategy;
    public SwitchStrategy mSwitchStrategy;
    public SurfaceTexture.OnFrameAvailableListener mFrameAvailableListener;
    public boolean mModelInitialized;
    public Source mInitialSource;
    public FrameProcessor mFrameProcessor;
    public AnimationGroup mStrategyAnimation;
    public boolean mPausedByAnimation;
    public RenderListener mRenderListener;
    // A video source was loaded and waits for its first frame
    public boolean mWaitingFirstFrame = false;
    public boolean mFrameReady = false;
    // Released once the first model has been initialized
    public Semaphore mModelInitSemaphore = new Semaphore(0);
    public VideoTexture.a_2 mVideoTextureListener = new VideoTexture.a_2() {
        @Override
        public void a(VideoTexture texture) {
            offerTask(new org.rajawali3d.renderer.AFrameTask() {
                @Override
                public void doTask() {
                }
            });
            checkFirstFrame();
        }
    };

    public PanoRenderer(Context context) {
        super(context);
    }

    /**
     * Loading is only reported once two signals meet: mFrameReady, set by onFrameRendered, and
     * this call, made from the frame-available, video-texture and GlTarget callbacks. Each call
     * clears mFrameReady, so the next check needs a fresh rendered frame.
     */
    private void checkFirstFrame() {
        if (mFrameReady) {
            mFrameReady = false;
            // mWaitingFirstFrame is set only after a video source starts without error, and it is
            // cleared here, so each such load is reported as loaded once.
            if (mWaitingFirstFrame) {
                mWaitingFirstFrame = false;
                if (mSourceManager.getCurrentSource() instanceof MultiTextureSource) {
                    // Drop the old model texture and bind the player texture instead
                    offerTask(new org.rajawali3d.renderer.AFrameTask() {
                        @Override
                        public void doTask() {
                            ATexture texture = PanoRenderer.this.mRenderModel.getTexture();
                            if (texture != null) {
                                org.rajawali3d.materials.textures.TextureManager.a(PanoRenderer.this.getContext()).h(texture);
                                texture.shouldRecycle(true);
                                org.rajawali3d.materials.textures.TextureManager.a(PanoRenderer.this.getContext()).b(texture);
                            }
                            BasePanoRenderer renderer = PanoRenderer.this;
                            renderer.mRenderModel.setTexture(renderer.mTextureHolder.getTexture(),
                                    PanoRenderer.this.mTextureHolder.getTextureParams());
                        }
                    });
                }
                ((VideoSource) mSourceManager.getCurrentSource()).setEarlyCallback(false);
                SourceManager sourceManager = mSourceManager;
                sourceManager.notifyLoaded(sourceManager.getCurrentSource());
            }
        }
    }

    /**
     * The result depends on which controllers are registered. With no gesture or gyro controller,
     * the render model itself is the target. With only a gyro controller, the result is null and
     * callers skip orientation. Whenever a gesture controller is present, every branch resets it
     * and returns its first target, or null when it has no targets.
     */
    private org.rajawali3d.ATransformable3D getControlTarget() {
        org.rajawali3d.ATransformable3D target = mRenderModel;
        Controller gestureController = mControllerManager.getController(GestureController.class);
        Controller gyroController = mControllerManager.getController(GyroController.class);
        if (gestureController != null && gyroController == null) {
            target = resetAndGetTarget(gestureController);
        } else if (gestureController == null && gyroController != null) {
            target = null;
        } else if (gestureController != null && gyroController != null) {
            // All three outcomes of this conditional resolve to the gesture controller.
            target = gestureController.isEnabled() && !gyroController.isEnabled() ? resetAndGetTarget(gestureController)
                    : !gestureController.isEnabled() && !gyroController.isEnabled() ? resetAndGetTarget(gestureController)
                    : resetAndGetTarget(gestureController);
        }
        return target;
    }

    @Override
    public void onDestroy() {
        Logger.info("dev_test", "onDestroy:" + Thread.currentThread().getName());
        // Base teardown runs before the managers it may still use are released and cleared. After
        // this, every field nulled here must be null-checked; onTouchEvent and onError already do
        // so.
        super.onDestroy();
        mSourceManager.release();
        mSourceManager = null;
        mControllerManager.release();
        mControllerManager = null;
        mPlayerConfigProvider = null;
        mSwitchStrategy = null;
        mRenderEffectStrategy = null;
        mScreenRatioStrategy.release();
        mScreenRatioStrategy = null;
        mFrameAvailableListener = null;
        mFrameProcessor.release();
        mFrameProcessor = null;
    }

    public void setupTextureHolder() {
        PlayerConfig config = new PlayerConfig();
        PlayerConfigProvider provider = mPlayerConfigProvider;
        if (provider != null) {
            // Provider settings are added on top of a default PlayerConfig. With no provider, the
            // defaults are used as they are.
            config.add(provider.provide(this));
        }
        // This replaces any earlier holder. The video-texture listener must be attached again on
        // every new holder, or first-frame detection stops for it.
        mTextureHolder = new TextureHolder(getContext(), mContext, config, this, this);
        mTextureHolder.setVideoTextureListener(mVideoTextureListener);
    }

    public ControllerManager getControllerManager() {
        return mControllerManager;
    }

    public FrameProcessor getFrameProcessor() {
        return mFrameProcessor;
    }

    public RenderEffectStrategy getRenderEffectStrategy() {
        return mRenderEffectStrategy;
    }

    public ScreenRatioStrategy getScreenRatioStrategy() {
        return mScreenRatioStrategy;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // The first-frame check runs before the external listener, so a load is reported no later
        // than the frame that triggers it.
        checkFirstFrame();
        SurfaceTexture.OnFrameAvailableListener listener = this.mFrameAvailableListener;
        if (listener != null) {
            listener.onFrameAvailable(texture);
        }
    }

    @Override
    public void initScene() {
        super.initScene();
        // The initial source loads only when the scene is first built and no other load is in
        // progress. Marking the texture dirty first keeps it dirty until startVideoSource clears
        // it.
        if (this.mInitialSource != null && !mSourceManager.isLoading()) {
            Logger.info("dev_test", "initScene setTextureDirty");
            mSourceManager.setTextureDirty(true);
            Source source = this.mInitialSource;
            // Async sources must finish prepare before loading. loadSource then runs from the
            // prepare callback on whatever thread that callback uses.
            if (source instanceof AsyncSource) {
                ((AsyncSource) source).prepare(mContext, new Callback() {
                    @Override
                    public void callback() {
                        PanoRenderer renderer = PanoRenderer.this;
                        renderer.loadSource(renderer.mInitialSource);
                    }
                });
            } else {
                loadSource(source);
            }
        }
    }

    private void startVideoSource(final Source source) {
        // The data source is set on the render thread, because the texture holder owns GL state.
        runOnRenderThread(new Runnable() {
            @Override
            public void run() {
                try {
                    PanoRenderer.this.mTextureHolder.setDataSource((String) source.getUrl());
                    PanoRenderer.this.mSourceManager.setTextureDirty(false);
                    // Sources that ask for an early callback are reported as loaded as soon as the
                    // data source is accepted, without waiting for a frame. checkFirstFrame
                    // reports them again on the first frame.
                    if (((VideoSource) source).isEarlyCallback()) {
                        ((VideoSource) source).setEarlyCallback(true);
                        PanoRenderer.this.mSourceManager.notifyLoaded(source);
                    }
                } catch (Throwable e) {
                    PanoRenderer.this.mSourceManager.notifyError(new SourceException(104, source));
                    PanoRenderer.this.mLastError = e.getMessage();
                }
            }
        });
    }

    /**
     * Images, bitmaps and textures are complete once loaded. Every other type is treated as video
     * and waits for a first frame.
     */
    private boolean isStaticSource(Source source) {
        return source.getType() == SourceType.IMAGE || source.getType() == SourceType.BITMAP
                || source.getType() == SourceType.TEXTURE;
    }

    /**
     * This is used once a model exists. It swaps the texture and updates the existing model in
     * place instead of building a new one.
     */
    private void reloadTextureAndModel(Source source) {
        Log.i("cccc", "reloadTextureAndModel");
        SourceException error;
        try {
            mTextureHolder.reloadSource(this, source);
            error = null;
        } catch (SourceException e) {
            error = e;
            Logger.error("dev", "replace Texture failed , the source url :" + source.getUrl().toString());
            // On failure a black drawable becomes the texture, so the model below always has
            // something to bind. The error is still reported at the end.
            mTextureHolder.setTexture(new org.rajawali3d.materials.textures.Texture(getContext(), "image_" + getContext(), R.drawable.black));
            Log.i("cccc", "reloadTextureAndModel failed");
        } catch (Exception e) {
            // Unexpected exceptions are wrapped with the same code 104 that startVideoSource uses.
            error = new SourceException(104, source);
            Logger.error("dev", "replace Texture failed , the source url :" + source.getUrl().toString());
            mTextureHolder.setTexture(new org.rajawali3d.materials.textures.Texture(getContext(), "image_" + getContext(), R.drawable.black));
            Log.i("cccc", "reloadTextureAndModel Exception");
        }
        Log.i("cccc", "reloadTextureAndModel updateTexture");
        onTextureReady(mTextureHolder.getTexture());
        // Multi-texture sources bind one texture, chosen by the source's index, and no texture
        // params. Every other source binds the main texture with its params.
        if (source instanceof MultiTextureSource) {
            MultiTextureSource multiSource = (MultiTextureSource) source;
            mRenderModel.setTexture(mTextureHolder.getTextureAt(multiSource.getTextureIndex()));
        } else {
            mRenderModel.setTexture(mTextureHolder.getTexture(), mTextureHolder.getTextureParams());
        }
        Log.i("cccc", "reloadTextureAndModel updateModel");
        mRenderModel.updateModel(this, source);
        Log.i("cccc", "reloadTextureAndModel finish callback");
        // Error reporting waits until the model is updated, so listeners never see a result before
        // the model matches the source. A video source that failed is reported at once and never
        // started.
        if (isStaticSource(source)) {
            if (error == null) {
                mSourceManager.notifyLoaded(source);
                Log.i("cccc", "reloadTextureAndModel finish finish");
            } else {
                mSourceManager.notifyError(error);
                mLastError = error.getMessage();
                Log.i("cccc", "reloadTextureAndModel finish error");
            }
        } else if (error == null) {
            // The flag must be set before startVideoSource queues its work, or the first frame
            // could be missed.
            mWaitingFirstFrame = true;
            startVideoSource(source);
        } else {
            mSourceManager.notifyError(error);
            mLastError = error.getMessage();
            Log.i("cccc", "reloadTextureAndModel finish error");
        }
    }

    public void queueEvent(Runnable runnable) {
        mSurface.queueEvent(runnable);
    }

    @Override
    public void onFrameRendered() {
        // The frame is marked ready for the next first-frame check. For p_2 textures the check
        // also runs right here.
        mFrameReady = true;
        if (mTextureHolder.getTexture() instanceof p_2) {
            checkFirstFrame();
        }
    }

    /**
     * This is the first load: it builds the model, attaches it and its camera to the scene, then
     * reports. Later loads go through reloadTextureAndModel.
     */
    private void initModelBySource(Source source) {
        Logger.info("dev_test", "initModelBySource begin:" + Thread.currentThread().getName());
        SourceException error;
        try {
            mTextureHolder.loadSource(this, source);
            error = null;
        } catch (SourceException e) {
            error = e;
            Logger.error("dev", "load Texture failed , the source url :" + source.getUrl().toString());
            mTextureHolder.setTexture(new org.rajawali3d.materials.textures.Texture(getContext(), "image_" + getContext(), R.drawable.black));
        } catch (Exception e) {
            error = new SourceException(104, source);
            Logger.error("dev", "load Texture failed , the source url :" + source.getUrl().toString());
            mTextureHolder.setTexture(new org.rajawali3d.materials.textures.Texture(getContext(), "image_" + getContext(), R.drawable.black));
            Log.i("cccc", "initModelBySource Exception");
        }
        // Here initModel runs before the texture is bound, the reverse of the reload path, since
        // the model does not exist yet.
        mRenderModel.initModel(this, source);
        onTextureReady(mTextureHolder.getTexture());
        if (source instanceof MultiTextureSource) {
            MultiTextureSource multiSource = (MultiTextureSource) source;
            mRenderModel.setTexture(mTextureHolder.getTextureAt(multiSource.getTextureIndex()));
        } else {
            mRenderModel.setTexture(mTextureHolder.getTexture(), mTextureHolder.getTextureParams());
        }
        mScene.addChild(mRenderModel);
        mScene.addAndSwitchCamera(mRenderModel.getCamera());
        if (isStaticSource(source)) {
            if (error == null) {
                mSourceManager.notifyLoaded(source);
            } else {
                mSourceManager.notifyError(error);
                mLastError = error.getMessage();
            }
        } else if (error == null) {
            mWaitingFirstFrame = true;
            startVideoSource(source);
        } else {
            mSourceManager.notifyError(error);
            mLastError = error.getMessage();
        }
        // Both lines run even after a failed load, so replaceRenderModel calls waiting on the
        // semaphore are always released. Each call adds one permit.
        mModelInitialized = true;
        mModelInitSemaphore.release();
    }

    private void applyRenderEffectStrategy(RenderEffectStrategy strategy) {
        mRenderEffectStrategy = strategy;
        // Field of view and distance both depend on the current screen ratio, so this must run
        // again whenever the ratio changes.
        mRenderModel.getCamera().r(mRenderEffectStrategy.getFov(mScreenRatioStrategy.getRatio()));
        mRenderModel.getCamera().m(mRenderEffectStrategy.getDistance(mScreenRatioStrategy.getRatio()));
        org.rajawali3d.ATransformable3D target = getControlTarget();
        if (target != null) {
            // The strategy adjusts the target's present orientation rather than setting it
            // outright. With a null target, only the camera is changed.
            target.c(mRenderEffectStrategy.applyOrientation(target.G0()));
        }
    }

    public void init(List<Source> sources, RenderEffectStrategy strategy, PlayerConfigProvider provider,
            RenderModel model) {
        // mConfigured is set only by the public list and single-source overloads that pick the
        // default ratio strategy. The other overloads leave it unchanged.
        mConfigured = true;
        init(sources, strategy, provider, model, new DefaultScreenRatioStrategy());
    }

    public void init(Source source, RenderEffectStrategy strategy, PlayerConfigProvider provider, RenderModel model) {
        mConfigured = true;
        init(source, strategy, provider, model, new DefaultScreenRatioStrategy());
    }

    public void init(RenderEffectStrategy strategy, PlayerConfigProvider provider, RenderModel model) {
        init(new ArrayList<Source>(), strategy, provider, model);
    }

    public void init(RenderEffectStrategy strategy, RenderModel model) {
        init(new ArrayList<Source>(), strategy, null, model);
    }

    public void init(List<Source> sources, RenderEffectStrategy strategy, PlayerConfigProvider provider,
            RenderModel model, ScreenRatioStrategy ratioStrategy) {
        // This resets the model state, so the next loadSource takes the first-load path.
        mModelInitialized = false;
        setAntiAliasingConfig(org.rajawali3d.view.ISurface.ANTI_ALIASING_CONFIG.MULTISAMPLING);
        mScreenRatioStrategy = ratioStrategy;
        mScreenRatioStrategy.setListener(this);
        mRenderModel = model;
        mPlayerConfigProvider = provider;
        mSourceManager = new SourceManager(this);
        if (sources != null) {
            // A null list leaves the source manager with no sources. In that case mInitialSource
            // below is whatever getCurrentSource returns when empty, and initScene loads nothing
            // while it is null.
            mSourceManager.setSources(sources);
        }
        mControllerManager = new ControllerManager(this);
        mRenderEffectStrategy = strategy;
        // With a null model, no strategy is applied. It is applied later, when replaceRenderModel
        // installs a model.
        if (mRenderModel != null) {
            runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    PanoRenderer renderer = PanoRenderer.this;
                    renderer.applyRenderEffectStrategy(renderer.mRenderEffectStrategy);
                }
            });
        }
        setupTextureHolder();
        // The initial source is captured here but only loaded in initScene.
        mInitialSource = mSourceManager.getCurrentSource();
        mFrameProcessor = new FrameProcessor();
        Log.i("ASingleTexture", "Insta360PanoRenderer init:" + getContext());
    }

    public void init(RenderEffectStrategy strategy, PlayerConfigProvider provider, RenderModel model,
            ScreenRatioStrategy ratioStrategy) {
        init(new ArrayList<Source>(), strategy, provider, model, ratioStrategy);
    }

    @Override
    public synchronized boolean loadCurrentSource() {
        if (mSourceManager.isLoading()) {
            Logger.error("error", "SourceManager has loading source ,can't load other!");
            return false;
        }
        Logger.info("dev_test", "setTextureDirty");
        mSourceManager.setTextureDirty(true);
        final Source source = mSourceManager.getCurrentSource();
        // The running player is stopped before an async source prepares, so the old stream does
        // not keep playing during preparation.
        if (source != null && source instanceof AsyncSource) {
            if (mTextureHolder.getPlayer() != null) {
                Logger.info("zzzz", "stop player!!");
                mTextureHolder.getPlayer().stop();
            }
            ((AsyncSource) source).prepare(mContext, new Callback() {
                @Override
                public void callback() {
                    PanoRenderer.this.loadSource(source);
                }
            });
            return true;
        }
        // A null current source still queues a task, and that task does nothing.
        return loadSource(source);
    }

    public void init(RenderEffectStrategy strategy, PlayerConfigProvider provider, ScreenRatioStrategy ratioStrategy) {
        init(new ArrayList<Source>(), strategy, provider, null, ratioStrategy);
    }

    public void init(Source[] sources, RenderEffectStrategy strategy, PlayerConfigProvider provider, RenderModel model,
            ScreenRatioStrategy ratioStrategy) {
        // Arrays.asList yields a fixed-size list backed by the array.
        init(Arrays.asList(sources), strategy, provider, model, ratioStrategy);
    }

    public void init(Source source, RenderEffectStrategy strategy, PlayerConfigProvider provider, RenderModel model,
            ScreenRatioStrategy ratioStrategy) {
        // A single source is wrapped, so a null source becomes a list holding one null.
        init(new Source[]{source}, strategy, provider, model, ratioStrategy);
    }

    @Override
    public void onRatioChanged(int ratio) {
        // The ratio value passed in is ignored. The strategy reads the current ratio from
        // mScreenRatioStrategy.
        applyRenderEffectStrategy(mRenderEffectStrategy);
    }

    public void setOnFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener listener) {
        this.mFrameAvailableListener = listener;
    }

    @Override
    public void a(GlTarget target, final ShadowTexture shadowTexture) {
        // The pts and gyro matrix from the shadow texture are copied into the player output
        // texture's extras, where onRender reads "glGyroMatrix" back.
        offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                PanoRenderer.this.mTextureHolder.update(new Object[]{shadowTexture});
                Bundle bundle = shadowTexture.f();
                long originalPts = shadowTexture.g();
                if (PanoRenderer.this.mTextureHolder.getPlayer() != null
                        && PanoRenderer.this.mTextureHolder.getPlayer().getOutputTexture() != null) {
                    Bundle extra = PanoRenderer.this.mTextureHolder.getPlayer().getOutputTexture().c();
                    if (extra != null) {
                        // The pts is stored even when the shadow bundle has no gyro matrix. In
                        // that case any matrix stored earlier stays in place.
                        extra.putLong("glOriginalPts", originalPts);
                        if (bundle != null) {
                            float[] gyroMatrix = bundle.getFloatArray("gyroMatrix");
                            if (gyroMatrix != null) {
                                extra.putFloatArray("glGyroMatrix", gyroMatrix);
                            }
                        }
                    } else {
                        Log.w("Insta360PanoRenderer",
                                "Player don't provide extra object, can't pass gyro matrix from GlTarget");
                    }
                }
            }
        });
        // The first-frame check runs right away, without waiting for the queued copy to finish.
        checkFirstFrame();
    }

    @Override
    public void onError(int what, int extra) {
        // Player errors are reported only while a video load waits for its first frame, and only
        // once per load. Errors during playback are ignored here.
        if (mWaitingFirstFrame) {
            SourceManager sourceManager = mSourceManager;
            if (sourceManager != null) {
                mWaitingFirstFrame = false;
                SourceException error = new SourceException(what, sourceManager.getCurrentSource());
                mLastError = error.getMessage();
                mSourceManager.notifyError(error);
            }
        }
    }

    private void doReplaceRenderModel(final RenderModel model, final Callback finishCallback,
            final boolean destroyLast) {
        // The source is read on the calling thread when the call is made, not when the task runs.
        final Source source = mSourceManager.getCurrentSource();
        offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                Logger.info("dev_test", "replaceRenderModel begin:" + Thread.currentThread().getName());
                // The new model is built and textured before the old one leaves the scene, so the
                // scene is without a model only inside this task.
                model.initModel(PanoRenderer.this, source);
                model.setTexture(PanoRenderer.this.mTextureHolder.getTexture(),
                        PanoRenderer.this.mTextureHolder.getTextureParams());
                BasePanoRenderer renderer = PanoRenderer.this;
                renderer.mScene.removeChild(renderer.mRenderModel);
                // The old model is destroyed only when asked and only when it differs from the new
                // one, so replacing a model with itself never destroys it.
                if (destroyLast && !model.equals(PanoRenderer.this.mRenderModel)) {
                    PanoRenderer panoRenderer = PanoRenderer.this;
                    panoRenderer.destroyLastRenderModel(panoRenderer.mRenderModel);
                }
                PanoRenderer.this.mScene.addChild(model);
                PanoRenderer.this.mScene.addAndSwitchCamera(model.getCamera());
                PanoRenderer.this.mScene.refresh();
                PanoRenderer panoRenderer = PanoRenderer.this;
                // The field is switched before the strategy is applied, so camera and orientation
                // changes reach the new model.
                panoRenderer.mRenderModel = model;
                panoRenderer.applyRenderEffectStrategy(panoRenderer.mRenderEffectStrategy);
                Callback callback = finishCallback;
                if (callback != null) {
                    callback.callback();
                }
                Logger.info("dev_test", "replaceRenderModel end:" + Thread.currentThread().getName());
            }
        });
    }

    public boolean loadSource(final Source source) {
        // Returns whether the task was queued, not whether loading succeeded; results come through
        // the source manager. The mModelInitialized check runs inside the task, so it sees the
        // state at run time.
        return offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                Source current = source;
                if (current != null) {
                    PanoRenderer renderer = PanoRenderer.this;
                    if (!renderer.mModelInitialized) {
                        renderer.initModelBySource(current);
                    } else {
                        renderer.reloadTextureAndModel(current);
                    }
                }
            }
        });
    }

    @Override
    public boolean refreshModel() {
        final Source source = mSourceManager.getCurrentSource();
        return offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                BasePanoRenderer renderer = PanoRenderer.this;
                renderer.mRenderModel.updateModel(renderer, source);
            }
        });
    }

    private void destroyLastRenderModel(org.rajawali3d.Object3D lastRenderModel) {
        if (lastRenderModel != null) {
            Log.i("ggggg", "lastRenderModel.destroy() begin!");
            // X0 is reached only when a model is given.
            lastRenderModel.X0();
            Log.i("ggggg", "lastRenderModel.destroy() end!");
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        ControllerManager manager = mControllerManager;
        if (manager != null) {
            // Touch events are sent to controllers as event type 1. Per-frame sensor data goes out
            // as type 2 in onRender.
            manager.dispatchEvent(1, event);
        }
    }

    public void setRenderEffectStrategyWithAnimation(RenderEffectStrategy strategy) {
        Logger.info("dev_test", "setRenderEffectStrategyWithAnimation:" + Thread.currentThread().getName());
        RenderEffectStrategy current = mRenderEffectStrategy;
        org.rajawali3d.ATransformable3D target = getControlTarget();
        // Without a current strategy or a control target, no animation runs. The current strategy
        // is applied again, and the strategy passed in is not stored.
        if (current != null && target != null) {
            AnimationGroup animation = this.mStrategyAnimation;
            if (animation != null) {
                // A running transition is cancelled before the new one starts, so two transitions
                // never drive the same target at once.
                animation.cancel();
                this.mStrategyAnimation = null;
            }
            this.mStrategyAnimation = new AnimationGroup(1000L);
            Controller gyroController = mControllerManager.getController(GyroController.class);
            if (gyroController != null && gyroController.isEnabled()) {
                // While gyro control is on, the target strategy's offset angle is forced to 0.
                strategy.setOffsetAngle(0.0);
            }
            Animation transition = new StrategyTransitionAnimation(target, mRenderModel.getCamera(), strategy,
                    mScreenRatioStrategy.getRatio(), 0.0, 1.0);
            transition.setInterpolator(new DecelerateInterpolator());
            this.mStrategyAnimation.add(transition);
            this.mStrategyAnimation.setListener(new AnimationGroup.Listener() {
                @Override
                public void onStart(AnimationGroup group) {
                    ControllerManager manager = PanoRenderer.this.mControllerManager;
                    if (manager != null) {
                        // Controllers are disabled for the 1000 ms transition, so user input does
                        // not fight the animation.
                        manager.setEnabled(false);
                    }
                    // Playback is paused only if it was playing when the transition started, and
                    // onEnd resumes only in that case. A user pause therefore survives the
                    // transition.
                    PanoRenderer.this.mPausedByAnimation = false;
                    TextureHolder holder = PanoRenderer.this.mTextureHolder;
                    if (holder != null && holder.getPlayer() != null
                            && PanoRenderer.this.mTextureHolder.getPlayer().isPlaying()) {
                        PanoRenderer.this.mTextureHolder.getPlayer().pause();
                        PanoRenderer.this.mPausedByAnimation = true;
                    }
                }

                @Override
                public void onEnd(AnimationGroup group, boolean finished) {
                    ControllerManager manager = PanoRenderer.this.mControllerManager;
                    if (manager != null) {
                        // This runs on cancel as well as on finish, so a cancelled transition
                        // still restores input.
                        manager.setEnabled(true);
                    }
                    if (PanoRenderer.this.mPausedByAnimation) {
                        TextureHolder holder = PanoRenderer.this.mTextureHolder;
                        if (holder != null && holder.getPlayer() != null) {
                            PanoRenderer.this.mTextureHolder.getPlayer().resume();
                        }
                    }
                }

                @Override
                public void onUpdate(AnimationGroup group, double progress) {
                }
            });
            this.mStrategyAnimation.start();
            // The field takes the new strategy as soon as the transition starts, not when it
            // finishes.
            mRenderEffectStrategy = strategy;
        } else {
            setRenderEffectStrategy(mRenderEffectStrategy);
        }
    }

    @Override
    public void onRender(long elapsedRealtime, double deltaTime) {
        // Order matters each frame. The texture is refreshed first, then controllers get sensor
        // data and the gyro matrix, then the scene renders, and frame processing runs on the
        // result.
        if (mTextureHolder.getTexture() instanceof p_2) {
            mTextureHolder.update(new Object[]{Boolean.valueOf(true)});
        }
        RenderListener listener = this.mRenderListener;
        if (listener != null) {
            listener.onPreRender();
        }
        if (mControllerManager != null) {
            // This dispatch reads getTextureHolder().getPlayer() without a null check, so it
            // assumes the player exists whenever controllers do.
            org.rajawali3d.materials.textures.StreamingTexture outputTexture = getTextureHolder().getPlayer().getOutputTexture();
            Bundle bundle;
            if (outputTexture != null) {
                bundle = getTextureHolder().getPlayer().getOutputTexture().c();
            } else {
                bundle = null;
            }
            // A missing output texture or extras sends a null gyro matrix to the controllers.
            float[] gyroMatrix = bundle != null ? bundle.getFloatArray("glGyroMatrix") : null;
            mControllerManager.dispatchEvent(2, mTextureHolder.getPlayer().getSensorData(), gyroMatrix);
        }
        TextureHolder holder = mTextureHolder;
        if (holder != null) {
            holder.update(new Object[0]);
        }
        super.onRender(elapsedRealtime, deltaTime);
        FrameProcessor processor = this.mFrameProcessor;
        if (processor != null) {
            processor.process(mRenderModel);
        }
        RenderListener renderListener = this.mRenderListener;
        if (renderListener != null) {
            renderListener.onPostRender();
        }
        // glFinish blocks until all GL work for the frame completes, before the next frame or a
        // queued read.
        GLES20.glFinish();
    }

    /**
     * This renders the model off-screen at width by height and hands the pixels to the callback.
     * The scene, camera, ratio strategy, framebuffer and size are swapped out and then restored in
     * reverse order after the read.
     */
    public boolean capture(final int width, final int height, final RenderModel model, final CaptureCallback callback) {
        return offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                ByteBuffer buffer;
                try {
                    // A model that has not been initialized is built from the current source and
                    // bound to the main texture, so it can be captured without ever being shown.
                    if (!model.isInitialized()) {
                        model.initModel(PanoRenderer.this, PanoRenderer.this.getSourceManager().getCurrentSource());
                        model.bindTexture(PanoRenderer.this.getTextureHolder().getTexture());
                    }
                    boolean depthTest = model.isDepthTestEnabled();
                    boolean depthMask = model.isDepthMaskEnabled();
                    // Depth test and depth mask are forced on for the capture, and the model's own
                    // settings are put back afterwards.
                    model.setDepthTestEnabled(true);
                    model.setDepthMaskEnabled(true);
                    int frameBuffer = PanoRenderer.this.mFrameBufferHelper.getFrameBuffer();
                    ScreenRatioStrategy ratioStrategy = PanoRenderer.this.mScreenRatioStrategy;
                    BasePanoRenderer.PanoScene scene = PanoRenderer.this.mScene;
                    org.rajawali3d.cameras.Camera camera = PanoRenderer.this.mScene.getCamera();
                    PanoRenderer.this.mScene = (BasePanoRenderer.PanoScene) PanoRenderer.this.getCurrentScene();
                    PanoRenderer.this.mSceneManager.setScene(PanoRenderer.this.mScene);
                    PanoRenderer.this.mScene.addChild(model);
                    PanoRenderer.this.mScene.switchCamera(model.getCamera());
                    // A fresh default ratio strategy sizes the camera to the capture size, leaving
                    // the on-screen strategy's ratio untouched.
                    PanoRenderer.this.mScreenRatioStrategy = new DefaultScreenRatioStrategy();
                    org.rajawali3d.renderer.RenderTarget renderTarget = new org.rajawali3d.renderer.RenderTarget(PanoRenderer.this.getContext(),
                            "rt_capture_" + System.currentTimeMillis(), width, height, 0, 0, false, false, 3553,
                            Bitmap.Config.ARGB_8888, ATexture.FilterType.LINEAR, ATexture.WrapType.CLAMP);
                    renderTarget.getFrameBufferHandle();
                    GLES20.glViewport(0, 0, width, height);
                    PanoRenderer.this.mScreenRatioStrategy.onSizeChanged(width, height);
                    if (PanoRenderer.this.mFrameBufferHelper != null) {
                        PanoRenderer.this.mFrameBufferHelper.setSize(width, height);
                    }
                    PanoRenderer.this.mFrameBufferHelper.setFrameBuffer(renderTarget.getHeight());
                    EGLContext context = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
                    if (callback != null) {
                        callback.onCaptureStart();
                    }
                    // The first frame is rendered as is. Each child then gets i(-1.0) and m(true)
                    // before the second frame, which is the one read back.
                    PanoRenderer.this.onRenderFrame((GL10) context.getGL());
                    for (int i = 0; i < model.getModelObject().getNumChildren(); i++) {
                        org.rajawali3d.Object3D child = model.getModelObject().b(i);
                        child.setScaleY(-1.0);
                        child.setTransparent(true);
                    }
                    PanoRenderer.this.onRenderFrame((GL10) context.getGL());
                    GLES20.glBindFramebuffer(36160, renderTarget.getHeight());
                    buffer = org.rajawali3d.util.Capabilities.a(0, 0, width, height);
                    GLES20.glBindFramebuffer(36160, 0);
                    // The render target's texture is released through the texture manager before
                    // the target itself, so no texture outlives its target.
                    org.rajawali3d.materials.textures.TextureManager.a(PanoRenderer.this.getContext()).h(renderTarget.reload());
                    renderTarget.reload().c(true);
                    org.rajawali3d.materials.textures.TextureManager.a(PanoRenderer.this.getContext()).f(renderTarget.reload());
                    renderTarget.getFullscreen();
                    PanoRenderer.this.mScreenRatioStrategy = ratioStrategy;
                    PanoRenderer.this.mScene.removeChild(model);
                    PanoRenderer.this.mScene.switchCamera(camera);
                    org.rajawali3d.renderer.Renderer captureScene = PanoRenderer.this.mScene;
                    // The capture scene is put back only after the model and camera leave it, then
                    // j() runs on it once the main scene is active again.
                    PanoRenderer.this.mScene = scene;
                    PanoRenderer.this.mSceneManager.setScene(PanoRenderer.this.mScene);
                    PanoRenderer.this.mFrameBufferHelper.setFrameBuffer(frameBuffer);
                    if (PanoRenderer.this.mFrameBufferHelper != null) {
                        PanoRenderer.this.mFrameBufferHelper.setSize(PanoRenderer.this.mViewportWidth,
                                PanoRenderer.this.mViewportHeight);
                    }
                    model.setDepthTestEnabled(depthTest);
                    model.setDepthMaskEnabled(depthMask);
                    captureScene.getGLMinorVersion();
                } catch (Throwable e) {
                    // Errors reach the callback even if logging throws, for example when a message
                    // is null. onCaptureSuccess is not called in that case.
                    try {
                        Log.e("Insta360PanoRenderer", e.getMessage());
                    } finally {
                        CaptureCallback captureCallback = callback;
                        if (captureCallback != null) {
                            captureCallback.onCaptureError(e);
                        }
                    }
                    return;
                }
                CaptureCallback captureCallback = callback;
                if (captureCallback != null) {
                    captureCallback.onCaptureSuccess(buffer);
                }
            }
        });
    }

    /**
     * Same sequence as capture, but the second frame is written straight to path, so success
     * carries a null buffer. Unlike capture, no child settings change between the two frames.
     */
    @Deprecated
    public boolean captureToFile(final int width, final int height, final RenderModel model, final String path,
            final CaptureCallback callback) {
        return offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                try {
                    if (!model.isInitialized()) {
                        model.initModel(PanoRenderer.this, PanoRenderer.this.getSourceManager().getCurrentSource());
                        model.bindTexture(PanoRenderer.this.getTextureHolder().getTexture(),
                                PanoRenderer.this.getTextureHolder().getTextureParams());
                    }
                    boolean depthTest = model.isDepthTestEnabled();
                    boolean depthMask = model.isDepthMaskEnabled();
                    model.setDepthTestEnabled(true);
                    model.setDepthMaskEnabled(true);
                    int frameBuffer = PanoRenderer.this.mFrameBufferHelper.getFrameBuffer();
                    ScreenRatioStrategy ratioStrategy = PanoRenderer.this.mScreenRatioStrategy;
                    BasePanoRenderer.PanoScene scene = PanoRenderer.this.mScene;
                    PanoRenderer.this.mScene = (BasePanoRenderer.PanoScene) PanoRenderer.this.getCurrentScene();
                    PanoRenderer.this.mSceneManager.setScene(PanoRenderer.this.mScene);
                    PanoRenderer.this.mScene.addChild(model);
                    org.rajawali3d.cameras.Camera camera = PanoRenderer.this.mScene.getCamera();
                    PanoRenderer.this.mScene.switchCamera(model.getCamera());
                    PanoRenderer.this.mScreenRatioStrategy = new DefaultScreenRatioStrategy();
                    org.rajawali3d.renderer.RenderTarget renderTarget = new org.rajawali3d.renderer.RenderTarget(PanoRenderer.this.getContext(),
                            "rt_capture_" + System.currentTimeMillis(), width, height, 0, 0, false, false, 3553,
                            Bitmap.Config.ARGB_8888, ATexture.FilterType.LINEAR, ATexture.WrapType.CLAMP);
                    renderTarget.getFrameBufferHandle();
                    GLES20.glViewport(0, 0, width, height);
                    PanoRenderer.this.mScreenRatioStrategy.onSizeChanged(width, height);
                    if (PanoRenderer.this.mFrameBufferHelper != null) {
                        PanoRenderer.this.mFrameBufferHelper.setSize(width, height);
                    }
                    PanoRenderer.this.mFrameBufferHelper.setFrameBuffer(renderTarget.getHeight());
                    EGLContext context = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
                    if (callback != null) {
                        callback.onCaptureStart();
                    }
                    PanoRenderer.this.onRenderFrame((GL10) context.getGL());
                    PanoRenderer.this.onRenderFrame((GL10) context.getGL());
                    GLES20.glBindFramebuffer(36160, renderTarget.getHeight());
                    org.rajawali3d.util.Capabilities.a(width, height, path);
                    GLES20.glBindFramebuffer(36160, 0);
                    org.rajawali3d.materials.textures.TextureManager.a(PanoRenderer.this.getContext()).h(renderTarget.reload());
                    renderTarget.reload().c(true);
                    org.rajawali3d.materials.textures.TextureManager.a(PanoRenderer.this.getContext()).f(renderTarget.reload());
                    renderTarget.getFullscreen();
                    PanoRenderer.this.mScreenRatioStrategy = ratioStrategy;
                    PanoRenderer.this.mScene.removeChild(model);
                    PanoRenderer.this.mScene.switchCamera(camera);
                    org.rajawali3d.renderer.Renderer captureScene = PanoRenderer.this.mScene;
                    PanoRenderer.this.mScene = scene;
                    PanoRenderer.this.mSceneManager.setScene(PanoRenderer.this.mScene);
                    PanoRenderer.this.mFrameBufferHelper.setFrameBuffer(frameBuffer);
                    if (PanoRenderer.this.mFrameBufferHelper != null) {
                        PanoRenderer.this.mFrameBufferHelper.setSize(PanoRenderer.this.mViewportWidth,
                                PanoRenderer.this.mViewportHeight);
                    }
                    model.setDepthTestEnabled(depthTest);
                    model.setDepthMaskEnabled(depthMask);
                    captureScene.getGLMinorVersion();
                } catch (Throwable e) {
                    CaptureCallback captureCallback = callback;
                    if (captureCallback != null) {
                        captureCallback.onCaptureError(e);
                    }
                    return;
                }
                CaptureCallback captureCallback = callback;
                if (captureCallback != null) {
                    captureCallback.onCaptureSuccess((ByteBuffer) null);
                }
            }
        });
    }

    public boolean screenshot(final ScreenshotRequest request) {
        return offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                try {
                    // The render target is the viewport divided by the request scale, using
                    // integer division. For example, a 1920x1080 viewport at scale 2 gives
                    // 960x540. A scale of 0 throws, and the error is only logged; the callback is
                    // never called.
                    int rtWidth = PanoRenderer.this.mViewportWidth / request.getScale();
                    int rtHeight = PanoRenderer.this.mViewportHeight / request.getScale();
                    Log.i("dev", "rtWidth:" + rtWidth + " rtHeight:" + rtHeight);
                    org.rajawali3d.renderer.RenderTarget renderTarget = new org.rajawali3d.renderer.RenderTarget(PanoRenderer.this.getContext(),
                            "rt_capture_" + System.currentTimeMillis(), rtWidth, rtHeight, 0, 0, false, false, 3553,
                            request.getConfig(), ATexture.FilterType.LINEAR, ATexture.WrapType.CLAMP);
                    renderTarget.create();
                    GLES20.glViewport(0, 0, rtWidth, rtHeight);
                    PanoRenderer.this.mScreenRatioStrategy.onSizeChanged(rtWidth, rtHeight);
                    if (PanoRenderer.this.mFrameBufferHelper != null) {
                        PanoRenderer.this.mFrameBufferHelper.setSize(rtWidth, rtHeight);
                    }
                    int frameBuffer = PanoRenderer.this.mFrameBufferHelper.getFrameBuffer();
                    PanoRenderer.this.mFrameBufferHelper.setFrameBuffer(renderTarget.getHeight());
                    EGLContext context = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
                    // Two frames are rendered before the read, as in capture.
                    PanoRenderer.this.onRenderFrame((GL10) context.getGL());
                    PanoRenderer.this.onRenderFrame((GL10) context.getGL());
                    // The request rectangle is in viewport pixels, so it is scaled the same way as
                    // the target.
                    int x = request.getX() / request.getScale();
                    int y = request.getY() / request.getScale();
                    int width = request.getWidth() / request.getScale();
                    int height = request.getHeight() / request.getScale();
                    Log.i("dev", "x:" + x + " y:" + y + " width:" + width + " height:" + height);
                    // GL reads from the bottom-left corner
                    int flippedY = rtHeight - height - y;
                    // A rectangle reaching past the top is clamped to row 0.
                    int readY = flippedY < 0 ? 0 : flippedY;
                    GLES20.glBindFramebuffer(36160, renderTarget.getHeight());
                    Bitmap bitmap = org.rajawali3d.util.Capabilities.b(x, readY, width, height);
                    GLES20.glBindFramebuffer(36160, 0);
                    // The framebuffer and sizes are restored before processing and the callback,
                    // so the next frame draws on screen even if the callback is slow.
                    PanoRenderer.this.mFrameBufferHelper.setFrameBuffer(frameBuffer);
                    PanoRenderer.this.mScreenRatioStrategy.onSizeChanged(PanoRenderer.this.mViewportWidth,
                            PanoRenderer.this.mViewportHeight);
                    if (PanoRenderer.this.mFrameBufferHelper != null) {
                        PanoRenderer.this.mFrameBufferHelper.setSize(PanoRenderer.this.mViewportWidth,
                                PanoRenderer.this.mViewportHeight);
                    }
                    if (request.isProcessEnabled()) {
                        Bitmap processed = BitmapProcessor.process(PanoRenderer.this.mContext, bitmap,
                                request.getProcessParam());
                        // The raw bitmap is recycled only when processing returned a new one. The
                        // callback always gets the bitmap that remains.
                        if (!bitmap.equals(processed)) {
                            bitmap.recycle();
                        }
                        bitmap = processed;
                    }
                    if (request.getCallback() != null) {
                        request.getCallback().onScreenshot(bitmap);
                    }
                    org.rajawali3d.materials.textures.TextureManager.a(PanoRenderer.this.getContext()).h(renderTarget.reload());
                    renderTarget.reload().c(true);
                    org.rajawali3d.materials.textures.TextureManager.a(PanoRenderer.this.getContext()).f(renderTarget.reload());
                    renderTarget.getFullscreen();
                } catch (Throwable e) {
                    Log.e("Insta360PanoRenderer", e.getMessage());
                }
            }
        });
    }

    public void replaceRenderModel(final RenderModel model, final Callback finishCallback, final boolean destroyLast) {
        // Before the first model exists, the replacement waits on a separate thread for
        // initModelBySource to release a permit. Each waiting call uses one permit. After an
        // interrupt, it proceeds without waiting.
        if (!mModelInitialized) {
            // Wait on another thread until the first model has been initialized
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        PanoRenderer.this.mModelInitSemaphore.acquire();
                    } catch (InterruptedException e) {
                        Log.e("Insta360PanoRenderer", e.getMessage());
                    }
                    PanoRenderer.this.doReplaceRenderModel(model, finishCallback, destroyLast);
                }
            }).start();
        } else {
            doReplaceRenderModel(model, finishCallback, destroyLast);
        }
    }

    public void replaceRenderModel(RenderModel model, final Source source, final Callback finishCallback) {
        // Before initialization, the model, camera and source are set at once, so the first load
        // builds this model from this source. After initialization, the source changes only once
        // the replacement task has run.
        final boolean notInitialized = !mModelInitialized;
        if (notInitialized) {
            mRenderModel = model;
            mScene.addAndSwitchCamera(mRenderModel.getCamera());
            runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    PanoRenderer renderer = PanoRenderer.this;
                    renderer.applyRenderEffectStrategy(renderer.mRenderEffectStrategy);
                }
            });
            mSourceManager.setCurrentSource(source);
        }
        replaceRenderModel(model, new Callback() {
            @Override
            public void callback() {
                if (!notInitialized) {
                    PanoRenderer.this.mSourceManager.setCurrentSource(source);
                }
                Callback callback = finishCallback;
                if (callback != null) {
                    callback.callback();
                }
            }
        });
    }

    public void replaceRenderModel(RenderModel model, Callback finishCallback) {
        replaceRenderModel(model, finishCallback, false);
    }

    private org.rajawali3d.ATransformable3D resetAndGetTarget(Controller controller) {
        // Returns null when the controller is null or has no targets. The controller is reset only
        // when a target will be returned.
        if (controller != null && controller.getTargets() != null && controller.getTargets().length > 0) {
            controller.reset();
            return controller.getTargets()[0];
        }
        return null;
    }

    @Override
    public synchronized void onRenderSurfaceSizeChanged(GL10 gl, int width, int height) {
        // The model hears about the new size after the base class and the listener.
        super.onRenderSurfaceSizeChanged(gl, width, height);
        if (mRenderListener != null) {
            mRenderListener.onSurfaceChanged(width, height);
        }
        if (mRenderModel != null) {
            mRenderModel.onSurfaceSizeChanged(width, height);
        }
    }

    public void setRenderEffectStrategy(RenderEffectStrategy strategy) {
        Logger.info("dev_test", "setRenderEffectStrategy:" + Thread.currentThread().getName());
        // The field changes at once, but the camera is updated in a render task, and that task
        // reads the field when it runs. If a later call changes the field before the task runs,
        // both tasks apply the later strategy.
        mRenderEffectStrategy = strategy;
        offerTask(new org.rajawali3d.renderer.AFrameTask() {
            @Override
            public void doTask() {
                org.rajawali3d.cameras.Camera camera = PanoRenderer.this.mRenderModel.getCamera();
                PanoRenderer renderer = PanoRenderer.this;
                camera.r(renderer.mRenderEffectStrategy.getFov(renderer.mScreenRatioStrategy.getRatio()));
                org.rajawali3d.ATransformable3D cameraTarget = PanoRenderer.this.mRenderModel.getCamera();
                PanoRenderer panoRenderer = PanoRenderer.this;
                cameraTarget.setZ(panoRenderer.mRenderEffectStrategy.getDistance(panoRenderer.mScreenRatioStrategy.getRatio()));
                org.rajawali3d.ATransformable3D target = PanoRenderer.this.getControlTarget();
                if (target != null) {
                    target.c(PanoRenderer.this.mRenderEffectStrategy.applyOrientation(target.G0()));
                }
            }
        });
    }

    public void setRenderListener(RenderListener listener) {
        this.mRenderListener = listener;
    }

    @Override
    public void onTextureReady(org.rajawali3d.materials.textures.StreamingTexture texture) {
    }

    @Override
    public void onTextureReleased(org.rajawali3d.materials.textures.StreamingTexture texture) {
    }

    public interface RenderListener {
        void onPostRender();

        void onSurfaceChanged(int width, int height);

        void onPreRender();
    }
}
