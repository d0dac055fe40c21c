/*
 * Renders each decoded frame of a capture export into the editor's output texture. The editor
 * calls init once with its GL context current; init asks the CaptureHost for a renderer, targets
 * the output texture, loads a texture source and applies the host's crop offsets. renderFrame then
 * runs per frame and release runs at the end. Each frame gets its texture id plugged in, an
 * optional gyro correction, then the fixed fov and distance overrides, keyframes and play states
 * in that order, later steps overwriting camera values, before drawing.
 */
package app.capture;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.melsatra.algorithm.Offset;
import com.melsatra.arveditor.filter.TextureFilter;
import com.melsatra.insta360.playstate.PlayState;
import com.melsatra.insta360.playstate.StatePoint;
import com.melsatra.insta360.playstate.TransformPointHelper;

import app.footage.CameraModelUtils;
import app.footage.FullDataGyroStabilizer;
import app.footage.GyroMatrixProvider;
import app.footage.GyroStabilizerDecoder;
import app.media.source.MediaSource;
import app.media.source.MediaType;
import app.media.source.SourceFactory;
import app.media.source.TextureSource;
import app.control.gyro.RollingShutterSource;
import app.render.pano.PanoRenderer;
import ui.animation.AnimationState;
import app.panorama.model.BaseModel;
import app.panorama.model.SizedModel;
import app.render.mesh.Geometry;
import org.rajawali3d.math.Quaternion;
import engine.core.math.Transform;
import gl.engine.graphics.RenderPass;
import gl.engine.effect.pass.PlanarPass;

import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public class CaptureTextureProcessor implements TextureFilter {
    public static final String TAG = "CaptureTextureProcessor";

    public PanoRenderer renderer;
    public CaptureHost host;//Capture interface, parameter provider
    public List<AnimationState> keyframes;//All currently saved keyframe lists
    /**
     * Play states from the request; when non-empty, init builds pointHelper from them and
     * renderFrame drives the orientation through it.
     */
    public List<PlayState> playStates;
    /**
     * Null unless the input is a video and stabilization is requested; renderFrame checks for null
     * before use.
     */
    public GyroMatrixProvider gyroStabilizer;
    public CaptureRequest params;
    public Context context;
    public TransformPointHelper pointHelper;
    /**
     * Set at the end of init; release tears down only when it is true.
     */
    public boolean initialized;
    /**
     * Defaults to true, but the constructor overwrites it from the request.
     */
    public boolean gyroEnabled = true;
    public MediaSource videoSource;

    /**
     * For video inputs with stabilization on, inputs that pass the model check get
     * FullDataGyroStabilizer; otherwise it is GyroStabilizerDecoder when stitching is off and
     * RollingShutterSource when it is on. renderFrame branches on the same two conditions, so
     * applyGyroRotation's cast to RollingShutterSource always matches the stabilizer built here.
     */
    public CaptureTextureProcessor(Context context, CaptureRequest params, CaptureHost host) {
        this.params = params;
        this.context = context;
        this.host = host;
        keyframes = this.params.getAnimationStates();
        playStates = this.params.getPlayStates();
        videoSource = SourceFactory.createSource(this.params.getInputPath());

        gyroEnabled = params.isApplyGyroStabilizer();

        Log.i(TAG, "CaptureTextureProcessor, source type: " + videoSource.getType()
                + ", applyPlayState gyro stabilizer ? " + (gyroEnabled ? "yes" : "no"));

        if (videoSource.getType() == MediaType.VIDEO) {
            final String videoPath = params.getInputPath();
            if (gyroEnabled) {
                if (CameraModelUtils.isModelAtLeast110(videoPath)) {
                    gyroStabilizer = new FullDataGyroStabilizer(params.getInputPath());
                    Log.i(TAG, "using 120fps gyro stabilizer");
                } else {
                    if (!params.isApplyStitching()) {
                        gyroStabilizer = new GyroStabilizerDecoder(params.getInputPath());
                        Log.i(TAG, "using bidirectional gyro stabilizer");
                    } else {
                        gyroStabilizer = new RollingShutterSource(params.getInputPath());
                        ((RollingShutterSource)gyroStabilizer).setGyroEnabled(gyroEnabled);
                        Log.i(TAG, "using rolling shutter gyro stabilizer");
                    }
                }
                Log.i(TAG, "gyro apply:" + gyroStabilizer.isDefaultApply());
            }
        }
    }

    /**
     * Interpolates at time (ms). Before the first keyframe, or at or after the last, both ends are
     * that keyframe; otherwise the pair with before <= time < next is used. The list must be
     * non-empty and in time order, or no pair is found and a RuntimeException is thrown.
     */
    private AnimationState findKeyframe(long time) {
        AnimationState before = null, after = null;
        if (time < keyframes.get(0).getTime()) {
            before = keyframes.get(0);
            after = keyframes.get(0);
        } else if (time >= keyframes.get(keyframes.size() - 1).getTime()) {
            before = keyframes.get(keyframes.size() - 1);
            after = keyframes.get(keyframes.size() - 1);
        } else {
            for (int i = 0; i < keyframes.size() - 1; i++) {
                if ((time >= keyframes.get(i).getTime()) && (time < keyframes.get(i + 1).getTime())) {
                    before = keyframes.get(i);
                    after = keyframes.get(i + 1);
                }
            }
        }
        if (before == null || after == null) {
            throw new RuntimeException();
        }
        AnimationState result;
        // The weight is the elapsed fraction: keyframes at 1000 and 3000 with time 1500 give (1500
        // - 1000) / 2000 = 0.25. When both ends share a time, as in the clamped cases, the weight
        // is 1, so the result equals that keyframe and nothing is divided by zero.
        double dur = (after.getTime() - before.getTime());
        if (dur == 0.0d) {
            dur = 1.0d;
            result = interpolateKeyframe(before, after, dur);
        } else {
            dur = (time - before.getTime()) / dur;
            result = interpolateKeyframe(before, after, dur);
        }
        return result;
    }

    // Called on the editor's GL thread: builds the render pipeline drawing into the output texture.
    public int init(int inputWidth, int inputHeight,  boolean oes, int outputTextureId, boolean yReverse) {
        // Runs on the editor's GL thread; the current EGL context supplies the GL handle passed to
        // the renderer's surface callbacks and first draw.
        Log.i(TAG, "init");
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext context = egl.eglGetCurrentContext();

        // The renderer learns whether gyro applies by default; this is false when no stabilizer
        // was created.
        boolean defaultApplyGyroStabilizer = gyroStabilizer != null ? gyroStabilizer.isDefaultApply() : false;

        renderer = host.createRenderPipeline(videoSource, defaultApplyGyroStabilizer);
        // The renderer draws into the editor's texture rather than a window surface.
        renderer.getSurfaceManager().setRenderTarget(outputTextureId);

        String offset = videoSource.getOffset();
        // A loaded source that passes the model check has its offset converted with
        // Offset.normal2One120fps and scene offset handling turned on; in every other case the
        // source's own offset is used and offset handling is off.
        if (videoSource.isLoaded() && CameraModelUtils.isModelAtLeast110(params.getInputPath())) {
            offset = Offset.normal2One120fps(videoSource.getOffset());
            Log.i(TAG, "update offset from:" + videoSource.getOffset() + " to:" + offset);
            renderer.getScene().setOffsetEnabled(true);
        } else {
            renderer.getScene().setOffsetEnabled(false);
        }

        // Surface lifecycle order: resume, create, then size to the full video dimensions rather
        // than the 4-aligned output size.
        renderer.onResume();
        renderer.onSurfaceCreated(null, (GL10) context.getGL(), -1, -1);
        renderer.onSurfaceChanged((GL10) context.getGL(), host.getVideoWidth(), host.getVideoHeight());

        com.melsatra.nativeutils.Log.c(TAG, " target:" + outputTextureId);

        // Sized like the input video; its texture id is replaced on each frame in renderFrame with
        // the decoded frame's texture.
        TextureSource textureSource = (TextureSource) SourceFactory.createTextureSource(videoSource.getWidth(), videoSource.getHeight());
        textureSource.setOffset(offset);
        textureSource.setOesTexture(oes);

        renderer.loadSource(textureSource);

        // The flip goes to the last pass in the list, which is the last filter pass when
        // createRenderPipeline added any; a PlanarPass at the end also flips the scene.
        List<RenderPass> passList = renderer.getSurfaceManager().getPasses();
        RenderPass lastPass = passList.get(passList.size() - 1);
        lastPass.setYRotated(yReverse);

        if (lastPass instanceof PlanarPass) {
            renderer.getScene().setYRotated(yReverse);
        }
        com.melsatra.nativeutils.Log.c(TAG, " yRotated:" + yReverse);

        // From the host: X is the negated crop left and Y is the crop top.
        int offsetX = host.getOffsetX();
        int offsetY = host.getOffsetY();

        renderer.getScreenRatioStrategy().setOffsetX(offsetX);
        renderer.getScreenRatioStrategy().setOffsetY(offsetY);

        // One draw during init, before any frame arrives.
        renderer.onDrawFrame((GL10) context.getGL());

        initialized = true;

        // Cull face and depth test are switched off after the renderer's draw, here and again
        // after every frame in renderFrame.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        // Enable play state point transform helper
        if (playStates != null && !playStates.isEmpty()) {
            pointHelper = new TransformPointHelper();
            pointHelper.setStateList(playStates);
        }

        return 0;
    }

    // Releases the renderer and the play state helper.
    public void release() {
        // Tear-down is skipped when init never completed; initialized is cleared either way, so a
        // second call does nothing.
        if (initialized) {
            if (renderer != null) {
                renderer.onPause();
                renderer.onDestroy();
                renderer.onSurfaceTextureDestroyed(null);
                renderer = null;
            }
            if (playStates != null && !playStates.isEmpty()) {
                pointHelper.clear();
                pointHelper = null;
            }
        }
        initialized = false;
    }

    /**
     * Synchronized like applyPlayState. Inputs that pass the model check use the first keyframe at
     * every time; others use the interpolated one. The scene must have children 0 and 1 to receive
     * the layer orientations.
     */
    public synchronized void updateKeyframe(long time) {
        AnimationState keyframe;
        BaseModel model = renderer.getScene();
        if (CameraModelUtils.isModelAtLeast110(params.getInputPath())) {
            keyframe = firstKeyframe();
        } else {
            keyframe = findKeyframe(time);
        }
        model.getCamera().setFieldOfView(keyframe.getFov());
        model.getCamera().setZ(keyframe.getZDistance());
        model.setOrientation(keyframe.getQuaternion());
        model.getChild(0).setOrientation(keyframe.getLayer0Quaternion());
        model.getChild(1).setOrientation(keyframe.getLayer1Quaternion());
    }

    private AnimationState firstKeyframe() {
        return keyframes.get(0);
    }

    /**
     * Reached from renderFrame only for inputs that fail the model check with stitching on. The
     * stabilizer is given the scene and set to plane mode, and its release() result serves as the
     * Geometry that receives column rotations at ptsUs, plus row rotations when the scene is a
     * SizedModel.
     */
    public void applyGyroRotation(long ptsUs) {
        BaseModel model = renderer.getScene();
        ((RollingShutterSource) gyroStabilizer).setSource(model);

        ((RollingShutterSource) gyroStabilizer).setPlaneFlag(true);

        Geometry config = (Geometry) ((RollingShutterSource) gyroStabilizer).release();

        if (model instanceof SizedModel) {
            float[] column = ((RollingShutterSource) gyroStabilizer).getColumnRotationsAt(ptsUs, false);
            float[] row = ((RollingShutterSource) gyroStabilizer).getRowRotationsAt(ptsUs, false);
            config.setColumnRotations(column);
            config.setRowRotations(row);
        } else {
            config.setColumnRotations(((RollingShutterSource) gyroStabilizer).getColumnRotationsAt(ptsUs, false));
        }
    }

    // Renders one decoded frame into the output texture.
    public int renderFrame(TextureFilter.Frame frame) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext context = egl.eglGetCurrentContext();
        // The decoded frame's texture replaces the source texture before anything is drawn.
        renderer.getMediaSource().getPrimaryTexture().setTextureId(frame.textureId);

        // Applied only when a stabilizer exists and applies by default. Raw pts are converted to
        // microseconds, e.g. 40 ms becomes 40000. For inputs that pass the model check, or when
        // stitching is off, the inverted matrix becomes the post rotation; a null matrix keeps the
        // previous post rotation.
        if (gyroStabilizer != null && gyroStabilizer.isDefaultApply()) {
            if (CameraModelUtils.isModelAtLeast110(params.getInputPath())
                    || !params.isApplyStitching()) {
                float[] matrix = gyroStabilizer.getMatrix(frame.rawPtsMs * 1000L, false);
                if (matrix != null) {
                    Transform inversion = createPointTransform(matrix);
                    renderer.getScene().setPostRotation(inversion.matrix);
                }
            } else {
                applyGyroRotation(frame.rawPtsMs * 1000L);
            }
        }

        // Order sets priority: the fixed overrides first, then keyframes timed by ptsUs / 1000 in
        // ms, then play states timed by raw pts in ms, each overwriting camera values set before
        // it.
        applyFovDistance();
        if (keyframes != null && !keyframes.isEmpty()) {
            updateKeyframe(frame.ptsUs / 1000L);
        }
        if (playStates != null && !playStates.isEmpty()) {
            applyPlayState(frame.rawPtsMs);
        }
        renderer.onDrawFrame((GL10) context.getGL());
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        return 0;
    }

    /**
     * Inverts the gyro matrix; when the CameraModelUtils file check here returns false, the
     * inverse is then multiplied by a fixed 4x4 matrix of +1 and -1 entries.
     */
    private Transform createPointTransform(float[] matrix) {
        Transform inversion = new Transform(matrix);
        inversion.invert();
        if (!CameraModelUtils.isInsta360OneFile(params.getInputPath())) {
            Transform qCamera = new Transform(new float[]{ 1,1,-1,1, 1,1,-1,1, -1,-1,1,1, 1,1,1,1 });
            inversion.multiply(qCamera);
        }
        return inversion;
    }

    /**
     * Blends by percent, where 0 gives from and 1 gives to. With quaternions on both ends, fov and
     * distance are linear, e.g. fov 80 to 100 at 0.25 gives 85, and orientation is slerped; layer
     * orientations are slerped as well when from has layer 0, which requires to to hold both
     * layers. Without quaternions, the X and Y axis angles are interpolated linearly instead.
     */
    public AnimationState interpolateKeyframe(AnimationState from, AnimationState to, double percent) {
        AnimationState result;
        double fov;
        double distance;
        if (from.getQuaternion() != null && to.getQuaternion() != null) {
            fov = from.getFov() + (to.getFov() - from.getFov()) * percent;
            distance = from.getZDistance() + (to.getZDistance() - from.getZDistance()) * percent;
            Quaternion quaternion = new Quaternion().slerp(from.getQuaternion(), to.getQuaternion(), percent);
            if (from.getLayer0Quaternion() != null) {
                Quaternion layer0 = new Quaternion().slerp(from.getLayer0Quaternion(), to.getLayer0Quaternion(), percent);
                Quaternion layer1 = new Quaternion().slerp(from.getLayer1Quaternion(), to.getLayer1Quaternion(), percent);
                result = new AnimationState(fov, distance, quaternion, layer0, layer1, 0);
            } else {
                result = new AnimationState(fov, distance, quaternion, 0);
            }
        } else {
            fov = from.getFov() + (to.getFov() - from.getFov()) * percent;
            distance = from.getZDistance() + (to.getZDistance() - from.getZDistance()) * percent;
            double x = from.getXAxisAngle() + (to.getXAxisAngle() - from.getXAxisAngle()) * percent;
            double y = from.getYAxisAngle() + (to.getYAxisAngle() - from.getYAxisAngle()) * percent;
            result = new AnimationState(fov, distance, x, y, 0);
        }
        return result;
    }

    public synchronized void applyPlayState(long ptsMs) {
        BaseModel model = renderer.getScene();
        // A null point leaves the camera as earlier steps set it. Angles arrive in radians and are
        // converted to degrees, e.g. a yaw of π/2 becomes 90, before the orientation is built.
        StatePoint tmp = pointHelper.getTransformPointForced(ptsMs);
        if (tmp != null) {
            model.getCamera().setFieldOfView(tmp.getFov());
            model.getCamera().setZ(tmp.getDistance());
            double yaw = tmp.getYaw() * 180.0 / Math.PI;
            double pitch = tmp.getPitch() * 180.0 / Math.PI;
            double roll = tmp.getRoll() * 180.0 / Math.PI;
            Quaternion quat = new Quaternion().fromEuler(yaw, pitch, roll);
            model.setOrientation(quat);
        }
    }

    /**
     * Only positive request values override: getPlaybackRotation as the field of view and
     * getQuality as the camera Z; zero or negative values leave the camera unchanged.
     */
    public void applyFovDistance() {
        BaseModel model = renderer.getScene();
        if (params.getPlaybackRotation() > 0) {
            model.getCamera().setFieldOfView(params.getPlaybackRotation());
        }
        if (params.getQuality() > 0) {
            model.getCamera().setZ(params.getQuality());
        }
    }

    /**
     * Implemented by CaptureTask; it supplies the request's video size, the 4-aligned output size,
     * the crop offsets and the renderer that init draws with.
     */
    public interface CaptureHost {

        int getVideoWidth();

        PanoRenderer createRenderPipeline(MediaSource source, boolean gyroEnabled);

        int getFboHeight();

        int getVideoHeight();

        int getFboWidth();

        int getOffsetX();

        int getOffsetY();

    }

}
