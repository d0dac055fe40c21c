package insta360.melsatra.com.sdk.support.preview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.melsatra.algorithm.Offset;
import com.melsatra.arplayer.GlTarget;

import engine.display.gl.stitch.data.StitchData;
import engine.display.gl.stitch.data.StitchDataFactory;
import engine.display.gl.view.core.callback.RenderCallback;
import engine.display.gl.view.core.gesture.GestureController;
import engine.display.gl.view.core.gesture.stabilize.Stabilizer;
import engine.display.gl.view.core.gesture.stabilize.StabilizerSource;
import engine.display.gl.view.core.gesture.stabilize.StabilizerType;
import engine.display.gl.view.core.player.PlayerConfig;
import engine.display.gl.view.core.player.PlayerFactory;
import engine.display.gl.view.core.player.PlayerHolder;
import engine.display.gl.view.core.render.BaseRenderer;
import engine.display.gl.view.core.render.PanoramaRenderer;
import engine.display.gl.view.core.render.source.CameraTextureSource;
import engine.display.gl.view.core.render.source.TextureSource;
import engine.display.gl.view.core.render.strategy.BasicCameraSpec;
import camera.model.CameraSpec;
import engine.display.stream.DualSurfaceRenderer;
import media.sdk.support.ui.player.PlayerOptions;
import app.camera.logo.PanoramaPlayerView;
import media.sdk.support.ui.player.base.RenderHelper;
import media.sdk.support.ui.player.base.SurfacePlayer;
import media.sdk.support.ui.player.camera.CameraManager;
import app.camera.common.Logger;
import toolkit.base.media.playback.Player;
import toolkit.base.stats.FpsListener;

/**
 * Live camera preview view that routes the player's surfaces to CameraManager and switches between
 * single- and dual-stream output.
 */
public class CapturePlayerView extends PanoramaPlayerView {
    public static Logger LOGGER = Logger.getLogger(CapturePlayerView.class);
    public DualStreamCallback dualStreamCallback;
    public Object previewTarget;
    public Surface secondSurface;
    public boolean applyLogo;
    // Hands the gyro matrix of each dual-stream frame to the player
    public DualSurfaceRenderer.Listener gyroListener = new DualSurfaceRenderer.Listener() {
        @Override
        public void onFrame(DualSurfaceRenderer source, DualSurfaceRenderer.FrameInfo frameInfo) {
            PlayerHolder playerHolder = CapturePlayerView.this.playerHolder;
            if (playerHolder != null && playerHolder.getPlayer() != null
                    && CapturePlayerView.this.playerHolder.getPlayer().getExtras() != null) {
                CapturePlayerView.this.playerHolder.getPlayer().getExtras()
                        .putFloatArray("glGyroMatrix", frameInfo.getGyroMatrix());
            }
        }

        @Override
        public void onStateChanged(DualSurfaceRenderer source, DualSurfaceRenderer.StateInfo stateInfo) {}
    };

    public CapturePlayerView(Context context) {
        super(context);
    }

    @Override
    public void initRenderSettings() {
        setLogoEnabled(applyLogo);
        applyViewMode(viewMode, false);
        setAntiShakeMode(PlayerOptions.AntiShakeMode.DEFAULT);
    }

    /**
     * Both offsets are read before the player is created, so the player is set up with the current
     * camera offset.
     */
    public void startPreview() {
        offset = CameraManager.getCurrentOffset();
        originalOffset = CameraManager.getCurrentOffset();
        if (!initialized) {
            initPlayer();
        }
        CameraManager cameraManager = CameraManager.getInstance();
        // Without an opened camera, or without a renderer, the call returns early and no preview
        // surface, stitch data or render settings are applied.
        if (cameraManager.getCameraStatus() != CameraManager.CameraStatus.OPENED) {
            return;
        }
        if (renderer == null) {
            return;
        }
        if (previewTarget != null) {
            // In dual-stream mode the preview is only attached once the second surface exists;
            // otherwise onSecondSurfaceCreated attaches it later.
            if (playerHolder.getPlayer().isDualStream()) {
                Surface secondSurface = this.secondSurface;
                if (secondSurface != null) {
                    cameraManager.setPreviewSurface(previewTarget, secondSurface);
                }
            } else {
                cameraManager.setPreviewSurface(previewTarget);
            }
        }
        StitchData stitchData = StitchDataFactory.create(CameraManager.getCurrentOffset(),
                Offset.a(10, cameraManager.getOffsetType()));
        // The render model is read before initRenderSettings, because the stabilizer set there
        // uses it.
        renderModel = renderer.getRenderModel();
        renderer.getTextureSource().setStitchData(stitchData);
        refreshRender();
        initRenderSettings();
    }

    /**
     * A refresh runs the full start sequence again, including reading the offsets and setting the
     * stitch data.
     */
    public void refreshPreview() {
        startPreview();
    }

    @Override
    public PlayerFactory getPlayerFactory() {
        return new PlayerFactory() {
            @Override
            public Player createPlayer(PlayerConfig config) {
                return new SurfacePlayer() {
                    @Override
                    public void onSecondSurfaceDestroyed(Surface surface) {
                        super.onSecondSurfaceDestroyed(surface);
                        // Both preview targets are cleared because the dual renderer cannot run
                        // with one of its surfaces gone.
                        CameraManager.getInstance().setPreviewSurface((Object) null, (Object) null);
                        CapturePlayerView.this.secondSurface = null;
                    }

                    @Override
                    public void onSurfaceCreated(Surface surface) {
                        // A dual-stream preview needs both surfaces; whichever of this callback
                        // and onSecondSurfaceCreated comes last builds the DualSurfaceRenderer.
                        if (isDualStream()) {
                            if (CapturePlayerView.this.secondSurface != null) {
                                CameraManager.getInstance()
                                        .setPreviewSurface(new DualSurfaceRenderer(CapturePlayerView.this.gyroListener, surface,
                                        CapturePlayerView.this.secondSurface));
                            }
                        } else {
                            CameraManager.getInstance().setPreviewSurface(surface);
                        }
                        // The surface is remembered even when the camera is not yet attached, so
                        // the second-surface callback can pair with it.
                        CapturePlayerView.this.previewTarget = surface;
                    }

                    @Override
                    public void onSurfaceDestroyed(Surface surface) {
                        // The camera target is cleared here only in dual-stream mode, while
                        // previewTarget is cleared in both modes.
                        if (isDualStream()) {
                            CameraManager.getInstance().setPreviewSurface((Object) null);
                        }
                        CapturePlayerView.this.previewTarget = null;
                    }

                    @Override
                    public void onSecondSurfaceCreated(Surface surface) {
                        // Only a Surface can be paired; a GlTarget stored as previewTarget is
                        // skipped here.
                        if (CapturePlayerView.this.previewTarget != null
                                && CapturePlayerView.this.previewTarget instanceof Surface) {
                            CameraManager.getInstance()
                                    .setPreviewSurface(new DualSurfaceRenderer(CapturePlayerView.this.gyroListener,
                                    (Surface) CapturePlayerView.this.previewTarget, surface));
                        }
                        CapturePlayerView.this.secondSurface = surface;
                    }

                    @Override
                    public boolean isStreamEnabled() {
                        // With no callback set, streaming and dual-stream mode both count as off.
                        if (CapturePlayerView.this.dualStreamCallback != null) {
                            return CapturePlayerView.this.dualStreamCallback.isEnabled();
                        }
                        return false;
                    }

                    @Override
                    public boolean isDualStream() {
                        if (CapturePlayerView.this.dualStreamCallback != null) {
                            return CapturePlayerView.this.dualStreamCallback.isDualStream();
                        }
                        return false;
                    }

                    @Override
                    public boolean isPlaying() {
                        // The player counts as playing exactly while the camera is open.
                        return CameraManager.getInstance().getCameraStatus() == CameraManager.CameraStatus.OPENED;
                    }

                    @Override
                    public void onGlTargetDestroyed(GlTarget target) {
                        CameraManager.getInstance().setPreviewSurface((Object) null);
                        CapturePlayerView.this.previewTarget = null;
                    }

                    @Override
                    public void onGlTargetCreated(GlTarget target) {
                        CameraManager.getInstance().setPreviewSurface(target);
                        CapturePlayerView.this.previewTarget = target;
                    }

                    @Override
                    public boolean isLooping() {
                        return false;
                    }
                };
            }
        };
    }

    @Override
    public CameraSpec getRenderInitEffectStrategy() {
        // This is the spec used when the renderer is first initialised in createRenderer.
        return new BasicCameraSpec(100.0, 650.0, -1.0, -1.0, 0.0);
    }

    @Override
    public PanoramaRenderer createRenderer() {
        PanoramaRenderer renderer = new PanoramaRenderer(activity.getApplicationContext());
        renderer.init(getRenderInitEffectStrategy(), getPlayerFactory(), createTextureSource(renderer.getRenderMode()),
                createRenderDelegate(renderer.getRenderMode()));
        renderer.setFpsListener(new FpsListener() {
            @Override
            public void onFps(double fps) {
                LOGGER.d("fps:" + fps);
            }
        });
        return renderer;
    }

    /**
     * The new mode is dropped if there is no renderer yet; initRenderSettings later applies
     * DEFAULT.
     */
    @Override
    public void setAntiShakeMode(PlayerOptions.AntiShakeMode antiShakeMode) {
        PanoramaRenderer renderer = this.renderer;
        if (renderer == null) {
            return;
        }
        this.antiShakeMode = antiShakeMode;
        RenderHelper.applyStabilizer(true, renderer, renderModel, createStabilizer(antiShakeMode));
    }

    public void setApplyLogo(boolean applyLogo) {
        // Setting the same value does nothing; otherwise the logo is only changed once a texture
        // is present, and initRenderSettings applies the stored flag later.
        if (this.applyLogo == applyLogo) {
            return;
        }
        this.applyLogo = applyLogo;
        BaseRenderer renderer = this.renderer;
        if (renderer != null && renderer.getTextureSource().getCurrentTexture() != null) {
            setLogoEnabled(this.applyLogo);
        }
    }

    public void setDualStreamCallback(DualStreamCallback callback) {
        dualStreamCallback = callback;
    }

    public void setEffectStrategy(CameraSpec strategy) {
        PanoramaRenderer renderer = this.renderer;
        if (renderer == null) {
            return;
        }
        // The strategy is only swapped when its class differs, so a new instance of the same class
        // has no effect.
        if (!renderer.getEffectStrategy().getClass().equals(strategy.getClass())) {
            GestureController gestureController = this.gestureController;
            if (gestureController != null) {
                // Gestures are turned off while the strategy is applied and turned back on
                // afterwards.
                gestureController.setEnabled(false);
            }
            RenderHelper.applyEffectStrategy(this.renderer, strategy, true);
            GestureController currentController = this.gestureController;
            if (currentController != null) {
                currentController.setEnabled(true);
            }
        }
    }

    @Override
    public void releasePlayer() {
        // The camera preview is stopped before the player releases its surfaces.
        CameraManager.getInstance().stopPreview();
        super.releasePlayer();
    }

    public CapturePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        // The logo is on by default for this view.
        applyLogo = true;
    }

    public CapturePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void destroy() {
        // The activity reference is cleared last because restoring the orientation still needs it.
        releasePlayer();
        int orientation = savedOrientation;
        // -2 means no orientation was saved
        if (orientation != -2) {
            Activity activity = this.activity;
            if (activity != null) {
                activity.setRequestedOrientation(orientation);
            }
        }
        this.activity = null;
    }

    @RequiresApi(21)
    public CapturePlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public TextureSource createTextureSource(String renderMode) {
        return new CameraTextureSource(renderMode);
    }

    public void setRenderCallback(RenderCallback callback) {
        PanoramaRenderer renderer = this.renderer;
        if (renderer == null) {
            return;
        }
        renderer.setRenderCallback(callback);
    }

    @Override
    public Stabilizer createStabilizer(PlayerOptions.AntiShakeMode antiShakeMode) {
        return new Stabilizer(new StabilizerSource() {
            @Override
            public float[] getMatrix(double timestamp) {
                // The timestamp is ignored; each call returns the camera's current orientation
                // matrix.
                return CameraManager.getInstance().getOrientationMatrix();
            }

            @Override
            public StabilizerType getType() {
                return StabilizerType.ONE;
            }
        });
    }

    @Override
    public float getRenderFrameRate() {
        return 30.0F;
    }

    /**
     * Pause and resume do nothing here; the preview is controlled by startPreview and
     * releasePlayer.
     */
    @Override
    public void onPause() {}

    @Override
    public void onResume() {}

    public interface DualStreamCallback {
        boolean isEnabled();

        boolean isDualStream();
    }
}
