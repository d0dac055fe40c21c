/*
 * A live camera preview view that hands the player's output surfaces to the CameraController
 * singleton as preview targets and, in dual-stream mode, copies each frame's gyro matrix into the
 * player extras. The SurfacePlayer from getPlayerFactory reports surface and GL target events, and
 * these keep previewTarget and secondSurface current. A DualStreamTarget is built only once both
 * surfaces exist, whichever arrives first. startPreview sets the view up on first use, attaches
 * any known target, applies the stitch offset, prepares the player and restores defaults. destroy
 * closes the preview stream and restores the saved orientation.
 */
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
import app.render.pano.PanoRenderer.RenderListener;
import app.control.ThumbnailFactory;
import app.control.gyro.StabilizerController;
import app.control.gyro.GyroSource;
import app.control.gyro.GyroDeviceType;
import app.player.arvideo.PlayerCallback;
import app.player.arvideo.RequestHandlerFactory;
import app.player.arvideo.PlayerDelegate;
import app.panorama.model.BaseModel;
import app.render.pano.PanoRenderer;
import app.panorama.model.SphericalStitchModel2;
import camera.model.LargeCamera;
import camera.model.CameraSpec;
import app.stream.DualStreamTarget;
import app.stitch.core.MediaItem;
import app.camera.logo.PanoramaPlayerView;
import app.camera.logo.CameraModeHelper;
import media.sdk.support.ui.player.base.SurfacePlayer;
import app.camera.core.CameraController;
import app.camera.common.Logger;
import gl.texture.MediaPlayerApi;
import org.rajawali3d.util.OnFPSUpdateListener;

public class CapturePlayerView extends PanoramaPlayerView {
    /**
     * Used only to log the renderer's FPS updates.
     */
    public static Logger LOGGER = Logger.getLogger(CapturePlayerView.class);
    /**
     * While null, the player reports stream disabled and single-stream.
     */
    public DualStreamCallback dualStreamCallback;
    /**
     * Holds either a Surface or a GlTarget, set by the create callbacks and nulled by the destroy
     * callbacks.
     */
    public Object previewTarget;
    /**
     * The second output surface in dual-stream mode, set in onSecondSurfaceCreated and cleared in
     * onSecondSurfaceDestroyed.
     */
    public Surface secondSurface;
    /**
     * Set to true in initFields and reapplied by restoreDefaults, so a value stored while no
     * texture exists still takes effect later.
     */
    public boolean applyLogo;
    /**
     * A copy of the media offset, retaken on each startPreview.
     */
    public String originalOffset;
    // Hands the gyro matrix of each dual-stream frame to the player
    public DualStreamTarget.FrameListener gyroListener = new DualStreamTarget.FrameListener() {
        @Override
        public void onFrame(DualStreamTarget source, DualStreamTarget.Frame frameInfo) {
            // A frame is skipped without error if the player or its extras do not exist yet.
            PlayerDelegate playerHolder = CapturePlayerView.this.playerDelegate;
            if (playerHolder != null && playerHolder.getPlayer() != null
                    && CapturePlayerView.this.playerDelegate.getPlayer().getExtras() != null) {
                CapturePlayerView.this.playerDelegate.getPlayer().getExtras()
                        .putFloatArray("glGyroMatrix", frameInfo.getMatrix());
            }
        }

        @Override
        public void onTexture(DualStreamTarget source, DualStreamTarget.TextureFrame stateInfo) {}
    };

    public CapturePlayerView(Context context) {
        super(context);
    }

    @Override
    public void restoreDefaults() {
        setLogoEnabled(applyLogo);
        setRenderEffectStrategy(getRenderEffectStrategy(), false);
        setAntiShakeMode(MediaItem.EffectMode.DEFAULT);
    }

    public void startPreview() {
        // Both offsets are taken before the status checks, so they update even when the preview
        // then returns early.
        offset = CameraController.getInstance().getMediaOffset();
        originalOffset = CameraController.getInstance().getMediaOffset();
        if (!initialized) {
            setupPlayerView();
        }
        CameraController cameraManager = CameraController.getInstance();
        // Without a READY camera or a player, the method stops after optional setup and nothing is
        // prepared.
        if (cameraManager.getCameraStatus() != CameraController.CameraStatus.READY) {
            return;
        }
        if (player == null) {
            return;
        }
        // In dual-stream mode a target is attached only if secondSurface already exists; otherwise
        // onSecondSurfaceCreated pairs them later. The cast assumes the player came from
        // getPlayerFactory.
        if (previewTarget != null) {
            if (((SurfacePlayer) playerDelegate.getPlayer()).isDualStream()) {
                Surface secondSurface = this.secondSurface;
                if (secondSurface != null) {
                    cameraManager.attach(previewTarget, secondSurface);
                }
            } else {
                cameraManager.setTarget(previewTarget);
            }
        }
        // Only stitchData.offset is used, built from the media offset and the converted origin
        // offset.
        StitchData stitchData = StitchDataFactory.create(CameraController.getInstance().getMediaOffset(),
                Offset.convertOffset(10, cameraManager.getOriginOffset()));
        // currentRenderNode is captured before restoreDefaults, because setAntiShakeMode passes it
        // to CameraModeHelper.
        currentRenderNode = player.getScene();
        player.getSourceManager().getCurrentSource().setOffset(stitchData.offset);
        player.prepare();
        restoreDefaults();
    }

    public void refreshPreview() {
        startPreview();
    }

    @Override
    public RequestHandlerFactory getPlayerFactory() {
        return new RequestHandlerFactory() {
            @Override
            public MediaPlayerApi createHandler(PlayerCallback config) {
                return new SurfacePlayer() {
                    @Override
                    public void onSecondSurfaceDestroyed(Surface surface) {
                        super.onSecondSurfaceDestroyed(surface);
                        // Clears both camera targets at once, then drops the stale second surface.
                        CameraController.getInstance().attach((Object) null, (Object) null);
                        CapturePlayerView.this.secondSurface = null;
                    }

                    @Override
                    public void onSurfaceCreated(Surface surface) {
                        // When the second surface is missing, nothing is attached here, but
                        // previewTarget is still stored so onSecondSurfaceCreated can build the
                        // pair.
                        if (isDualStream()) {
                            if (CapturePlayerView.this.secondSurface != null) {
                                CameraController.getInstance()
                                        .setTarget(new DualStreamTarget(CapturePlayerView.this.gyroListener, surface,
                                        CapturePlayerView.this.secondSurface));
                            }
                        } else {
                            CameraController.getInstance().setTarget(surface);
                        }
                        CapturePlayerView.this.previewTarget = surface;
                    }

                    @Override
                    public void onSurfaceDestroyed(Surface surface) {
                        // The camera target and previewTarget are cleared in both modes, so the
                        // camera never renders into the released surface.
                        CameraController.getInstance().setTarget((Object) null);
                        CapturePlayerView.this.previewTarget = null;
                    }

                    @Override
                    public void onSecondSurfaceCreated(Surface surface) {
                        // Pairing needs the primary target to be a Surface; when it is a GlTarget
                        // or null, only secondSurface is stored.
                        if (CapturePlayerView.this.previewTarget != null
                                && CapturePlayerView.this.previewTarget instanceof Surface) {
                            CameraController.getInstance()
                                    .setTarget(new DualStreamTarget(CapturePlayerView.this.gyroListener,
                                    (Surface) CapturePlayerView.this.previewTarget, surface));
                        }
                        CapturePlayerView.this.secondSurface = surface;
                    }

                    @Override
                    public boolean isStreamEnabled() {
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
                        // Playback state simply mirrors camera readiness.
                        return CameraController.getInstance().getCameraStatus() == CameraController.CameraStatus.READY;
                    }

                    @Override
                    public void onGlTargetDestroyed(GlTarget target) {
                        CameraController.getInstance().setTarget((Object) null);
                        CapturePlayerView.this.previewTarget = null;
                    }

                    @Override
                    public void onGlTargetCreated(GlTarget target) {
                        // A GL target takes the place of a surface as the single camera target.
                        CameraController.getInstance().setTarget(target);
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
        // The same fixed values on every call.
        return new LargeCamera(100.0, 650.0, -1.0, -1.0, 0.0);
    }

    @Override
    public PanoRenderer createPlayer() {
        // Needs activity to be set; destroy nulls it, so creating a player after destroy fails
        // here.
        PanoRenderer renderer = new PanoRenderer(activity.getApplicationContext());
        // The render node and the delegate are both built from the renderer's own render name.
        renderer.init(getRenderInitEffectStrategy(), getPlayerFactory(), createRenderNode(renderer.getRenderName()),
                createRenderDelegate(renderer.getRenderName()));
        renderer.setFPSUpdateListener(new OnFPSUpdateListener() {
            @Override
            public void onFPSUpdate(double fps) {
                LOGGER.d("fps:" + fps);
            }
        });
        return renderer;
    }

    @Override
    public void setAntiShakeMode(MediaItem.EffectMode antiShakeMode) {
        PanoRenderer renderer = this.player;
        // Before a player exists the call does nothing, and the mode is not even stored.
        if (renderer == null) {
            return;
        }
        this.antiShakeMode = antiShakeMode;
        CameraModeHelper.switchLogoMode(true, renderer, currentRenderNode, createAntiShakeParams(antiShakeMode));
    }

    public void setApplyLogo(boolean applyLogo) {
        // Repeated values return at once. Otherwise the flag is stored even when there is no
        // texture yet, and restoreDefaults applies it later.
        if (this.applyLogo == applyLogo) {
            return;
        }
        this.applyLogo = applyLogo;
        PanoRenderer renderer = this.player;
        if (renderer != null && renderer.getScene().getTexture() != null) {
            setLogoEnabled(this.applyLogo);
        }
    }

    public void setDualStreamCallback(DualStreamCallback callback) {
        dualStreamCallback = callback;
    }

    public void setEffectStrategy(CameraSpec strategy) {
        PanoRenderer renderer = this.player;
        if (renderer == null) {
            return;
        }
        // Only a strategy of a different class triggers a switch, so a same-class strategy with
        // other values is ignored. strategy must be non-null. Gestures are off during the switch,
        // and the field is read again afterwards instead of reusing the earlier local.
        if (!getRenderEffectStrategy().getClass().equals(strategy.getClass())) {
            ThumbnailFactory gestureController = this.gestureController;
            if (gestureController != null) {
                gestureController.setEnabled(false);
            }
            setRenderEffectStrategy(strategy, true);
            ThumbnailFactory currentController = this.gestureController;
            if (currentController != null) {
                currentController.setEnabled(true);
            }
        }
    }

    @Override
    public void prepare() {
        // The camera preview stream is closed before the superclass prepare runs; destroy goes
        // through this path too.
        CameraController.getInstance().closePreviewStream();
        super.prepare();
    }

    public CapturePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initFields(Context context) {
        super.initFields(context);
        // Runs after the superclass setup, so applyLogo starts as true.
        applyLogo = true;
    }

    public CapturePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void destroy() {
        // Order: close the stream and prepare, restore any saved orientation, then release the
        // activity reference.
        prepare();
        int orientation = screenOrientation;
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
    public BaseModel createRenderNode(String renderMode) {
        // renderMode only names the model; every mode gets a SphericalStitchModel2.
        return new SphericalStitchModel2(renderMode);
    }

    public void setRenderCallback(RenderListener callback) {
        PanoRenderer renderer = this.player;
        // A callback given before the player exists is dropped, not kept for later.
        if (renderer == null) {
            return;
        }
        renderer.setRenderListener(callback);
    }

    @Override
    public StabilizerController createAntiShakeParams(MediaItem.EffectMode antiShakeMode) {
        // The mode argument is not used. sampleAt ignores the timestamp and returns the camera's
        // motion data at the moment of the call.
        return new StabilizerController(new GyroSource() {
            @Override
            public float[] sampleAt(double timestamp) {
                return CameraController.getInstance().getMotionData();
            }

            @Override
            public GyroDeviceType getType() {
                return GyroDeviceType.ONE;
            }
        });
    }

    @Override
    public float getRenderFrameRate() {
        // A fixed 30 frames per second.
        return 30.0F;
    }

    /**
     * Both lifecycle hooks have empty bodies and do not call the superclass.
     */
    @Override
    public void onPause() {}

    @Override
    public void onResume() {}

    /**
     * Supplies the flags behind the player's isStreamEnabled and isDualStream answers.
     */
    public interface DualStreamCallback {
        boolean isEnabled();

        boolean isDualStream();
    }
}
