/*
 * Encoder that draws each export frame through a PanoRenderer on the exporter's GL context. The
 * constructor only reads config and picks a gyro stabilizer. configure, which needs an EGL context
 * current on the calling thread, builds the renderer through PipelineFactory, points it at the
 * exporter's framebuffer, creates two ping-pong render targets for motion blur and loads a texture
 * source for the input. encode then runs per frame: it binds the incoming texture ids, applies
 * gyro correction, overlay, zoom and state-point camera values, sets up the blur blend, draws and
 * swaps the blur targets. finish releases the renderer and both targets.
 */
package app.render.export.filter;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.Log;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.android.gpuimage.GPUImageMotionBlurBlendFilter;
import com.melsatra.android.gpuimage.GPUImageSourceOverBlendFilter;
import com.melsatra.insta360.playstate.PlayState;
import com.melsatra.insta360.playstate.StatePoint;
import com.melsatra.insta360.playstate.TransformPointHelper;

import app.media.project.export.Encoder;
import app.export.AppResources;
import app.export.ExportParam;
import app.control.gyro.RollingShutterSource;
import app.render.pano.PanoRenderer;
import app.filter.FilterAdapter;
import app.panorama.model.BaseModel;
import app.panorama.model.SizedModel;
import ui.animation.AnimationState;
import app.footage.CropRect;
import app.footage.GyroMatrixProvider;
import app.footage.GyroStabilizerDecoder;
import app.media.source.MediaSource;
import app.media.source.SourceFactory;
import app.media.source.TextureSource;
import app.render.mesh.Geometry;
import org.rajawali3d.math.Quaternion;
import engine.core.math.Transform;
import gl.engine.graphics.RenderPass;
import gl.engine.effect.pass.PlanarPass;
import org.rajawali3d.renderer.RenderTarget;
import gl.texture.ContextProvider;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import java.util.List;

public class RenderExportFilter implements Encoder
{
    public static final String TAG = "RenderExportFilter";

    public PanoRenderer renderer;
    public MediaSource sourceInfo;
    public ExportParam config;
    /**
     * Null unless config is stabilized; its concrete type depends on full mode and loop, and
     * updateGyro relies on it being a RollingShutterSource.
     */
    public GyroMatrixProvider stabilizer;

    public PipelineFactory pipelineFactory;
    public TransformPointHelper transformHelper;
    public List<PlayState> playStates;
    /**
     * Set only after configure's first draw; finish skips all cleanup while it is false.
     */
    public boolean initialized;

    public Context context;
    /**
     * Last end-of-stream flag applied by setOverlay, starting false, so the overlay texture is
     * swapped only when the flag changes.
     */
    public boolean overlayEnabled = false;
    /**
     * Holds the output height passed to configure; scaleFov compares it with the configured
     * height.
     */
    public int width;
    /**
     * Ping-pong pair: a non-key frame is drawn into the write target while the blend samples the
     * read target, and swapTargets exchanges them after each draw.
     */
    public RenderTarget blurWriteTarget;
    public RenderTarget blurReadTarget;
    /**
     * Framebuffer handle of the exporter's target, which key frames render into.
     */
    public int renderTarget;
    public boolean yRotated = false;

    public RenderExportFilter(Context context,
        PipelineFactory pipelineFactory,
        ExportParam config)
    {
        this.config = config;
        this.pipelineFactory = pipelineFactory;
        this.context = context;

        sourceInfo = SourceFactory.createSource(config.getFirstPath());

        playStates = config.getPlayStates();

        // Choice when stabilized: full mode gets a RollingShutterSource with an extra true flag,
        // loop gets a RollingShutterSource whose gyro is enabled by the reverse flag, and anything
        // else gets a GyroStabilizerDecoder. Without stabilization the field stays null and encode
        // skips all gyro work.
        if (config.isStabilized())
        {
            if (config.isFullMode())
            {
                stabilizer = new RollingShutterSource(config.getFirstPath(),
                    config.getQuality(), config.getVolume(), true, true);
                Log.i(TAG, "using 120fps gyro stabilizer");
            }
            else if (config.isLoop())
            {
                stabilizer = new RollingShutterSource(config.getFirstPath(),
                    config.getQuality(), config.getVolume(), true);
                ((RollingShutterSource)stabilizer).setGyroEnabled(config.isReverse());

                // 使用rolling shutter gyro插件
                Log.i(TAG, "using rolling shutter gyro stabilizer");
            }
            else
            {
                stabilizer = new GyroStabilizerDecoder(config.getFirstPath());
                Log.i(TAG, "using bidirectional gyro stabilizer");
            }
            Log.i(TAG, "gyro apply:" + stabilizer.isDefaultApply());
        }
    }

    @Override
    public int configure(int inputWidth,
        int inputHeight,
        int outputWidth,
        int outputHeight,
        boolean oes,
        int renderTarget, boolean yRotated)
    {
        Log.i(TAG, "init");
        // The local EGLContext shadows the Android Context field, so every context.getGL() below
        // refers to the GL context current on this thread.
        EGL10 egl10 = (EGL10)EGLContext.getEGL();
        EGLContext context = egl10.eglGetCurrentContext();
        this.width = outputHeight;
        this.renderTarget = renderTarget;
        this.yRotated = yRotated;

        boolean isGyroDefault = false;
        if (stabilizer != null)
        {
            isGyroDefault = stabilizer.isDefaultApply();
        }

        // The stabilizer's default-apply flag goes to the factory; RenderExportTask's factory
        // ignores it.
        renderer = pipelineFactory.createPipeline(sourceInfo, isGyroDefault);

        // Output goes to the exporter's framebuffer until setMotionBlur chooses a target per
        // frame.
        renderer.getSurfaceManager().setFrameBuffer(renderTarget);

        String offsetStr = sourceInfo.getOffset();
        // The renderer's lifecycle callbacks are invoked by hand in resume, created, changed
        // order, with the output size as the surface size.
        renderer.onResume();
        renderer.onSurfaceCreated(null, (GL10)context.getGL(), -1, -1);
        renderer.onSurfaceChanged((GL10)context.getGL(), outputWidth, outputHeight);
        // Both blur targets match the output size, so one can be sampled while the other is drawn
        // into.
        blurWriteTarget = new RenderTarget(
            "blur_write_render_target",
            outputWidth, outputHeight);
        blurReadTarget = new RenderTarget(
            "blur_read_render_target",
            outputWidth, outputHeight);
        blurWriteTarget.create();
        blurReadTarget.create();

        // 设置一个defaultsource
        Log.i(TAG, " target:" + renderTarget);
        // Texture-backed source with the file's dimensions and offset; its texture ids are
        // assigned per frame in encode, and multi-source input is marked flipped.
        TextureSource defaultSource =
            (TextureSource)SourceFactory.createTextureSource(sourceInfo.getWidth(),
                sourceInfo.getHeight());
        defaultSource.setOffset(offsetStr);
        defaultSource.setOesTexture(oes);
        defaultSource.setFlipped(config.isMultiSource());

        renderer.loadSource(defaultSource);

        // The last pass, the motion-blur blend appended by RenderExportTask, always carries the
        // vertical flip; when that pass is a PlanarPass the scene is also scaled by -1 on Y when
        // yRotated is set.
        List<RenderPass> passes = renderer.getSurfaceManager().getPasses();
        RenderPass final_pass = passes.get(passes.size() - 1);
        final_pass.setYRotated(yRotated);

        if (final_pass instanceof PlanarPass)
        {
            renderer.getScene().setScaleY(yRotated ? -1.0 : 1.0);
        }
        Log.i(TAG, " yRotated:" + yRotated);
        // The second-to-last pass, when present, gets its border recentred; the output height is
        // passed as the vertical border and the output width as the horizontal one.
        if (passes.size() >= 2)
        {
            RenderPass lastBlend = passes.get(passes.size() - 2);
            adjustBorder(lastBlend, outputHeight, outputWidth);
        }

        // The region's left edge is negated for the X offset, and its top edge is used directly
        // for Y.
        if (config.getRegion() != null)
        {
            renderer.getScreenRatioStrategy().setOffsetX(-config.getRegion().left);
            renderer.getScreenRatioStrategy().setOffsetY(config.getRegion().top);
        }

        // A first frame is drawn during configure, and initialized is set only after it, so finish
        // does no cleanup if configure throws earlier.
        renderer.onDrawFrame((GL10)context.getGL());
        initialized = true;
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        //state initialization
        if (playStates != null && !playStates.isEmpty())
        {
            // The helper exists only when play states are present; encode and finish test the same
            // condition before touching it.
            transformHelper = new TransformPointHelper();
            transformHelper.setStateList(playStates);
        }
        return 0;
    }

    /**
     * Called only in full or loop mode, where the constructor created a RollingShutterSource, so
     * the cast holds. The source is bound to the current scene and its geometry buffers are
     * fetched. The rotations at timeStamp are then written into them: a SizedModel gets per-column
     * and per-row rotations, and any other model only column rotations.
     */
    private void updateGyro(long timeStamp)
    {
        BaseModel stitchModel = renderer.getScene();
        RollingShutterSource rSource = (RollingShutterSource)stabilizer;
        rSource.setSource(stitchModel);

        rSource.setPlaneFlag(true);
        Geometry buffers = (Geometry) rSource.release();
        if (stitchModel instanceof SizedModel)
        {
            float[] rotationC = (rSource).getColumnRotationsAt(timeStamp, false);
            float[] rotationR = (rSource).getRowRotationsAt(timeStamp, false);

            buffers.setColumnRotations(rotationC);
            buffers.setRowRotations(rotationR);
        }
        else
        {
            float[] matrix = (rSource).getColumnRotationsAt(timeStamp, false);
            buffers.setColumnRotations(matrix);
        }
    }

    @Override
    public int encode(final Encoder.EncoderParams params)
    {
        Log.d(TAG, "filter frame blurIndex = "
            + params.rotation
            + ", renderTarget = "
            + params.keyFrame);
        EGL10 egl10 = (EGL10)EGLContext.getEGL();
        EGLContext context = egl10.eglGetCurrentContext();
        // Incoming texture ids arrive in params.width for the primary texture and params.height
        // for the secondary, used only for multi-source input with a second texture.
        renderer.getMediaSource().getPrimaryTexture().setTextureId(params.width);
        if (config.isMultiSource() && renderer.getMediaSource().getSecondaryTexture() != null)
        {
            renderer.getMediaSource().getSecondaryTexture().setTextureId(params.height);
        }

        // Timestamps go from microseconds to nanoseconds, so 33,333 becomes 33,333,000. Full and
        // loop modes update the geometry rotations. The bidirectional decoder yields a matrix
        // whose inverse becomes the scene's pre-rotation, and a null matrix leaves the previous
        // pre-rotation in place.
        if (stabilizer != null && stabilizer.isDefaultApply())
        {
            if (config.isFullMode())
            {
                updateGyro(params.timestampUs * 1000L);
            }
            else if (config.isLoop())
            {
                updateGyro(params.timestampUs * 1000L);
            }
            else
            {
                float[] matrix = stabilizer.getMatrix(params.timestampUs * 1000L, true);
                if (matrix != null)
                {
                    Transform modelTransform = new Transform(matrix);
                    modelTransform.invert();

                    renderer.getScene().setPreRotation(modelTransform.matrix);
                }
            }
        }
        // Config zoom is applied before state points, so a state point overrides the config field
        // of view and distance on the same frame.
        setOverlay(params.endOfStream);
        applyZoom();

        if (playStates != null && !playStates.isEmpty())
        {
            applyStatePoint(params.timestampUs);
        }
        // params.keyFrame chooses the render target and params.rotation serves as the blur index.
        setMotionBlur(params.keyFrame, params.rotation);
        renderer.onDrawFrame((GL10)context.getGL());
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        // Swapping after the draw lets the next frame's blend sample the target this frame wrote.
        swapTargets();
        return 0;
    }

    /**
     * Acts only when the flag changes and overlay pixels exist; the flag is stored before the pass
     * type is checked. When on, the blend gets the translate resource; when off, it gets the
     * resource id from config.getRotation().
     */
    private void setOverlay(boolean enabled)
    {
        if (overlayEnabled == enabled)
        {
            return;
        }
        if (config.getOverlayPixels() == null)
        {
            return;
        }
        overlayEnabled = enabled;
        List<RenderPass> passes = renderer.getSurfaceManager().getPasses();
        // Needs at least two passes; the second-to-last is taken as the overlay blend.
        RenderPass overlayPass = passes.get(passes.size() - 2);
        if (!(overlayPass instanceof FilterAdapter))
        {
            return;
        }
        GPUImageFilter overlayFilter = ((FilterAdapter)overlayPass).getFilter();
        if (overlayFilter != null)
        {
            if (overlayFilter instanceof GPUImageSourceOverBlendFilter)
            {
                if (overlayEnabled)
                {
                    ((GPUImageSourceOverBlendFilter)overlayFilter).setBitmapByIndex(
                        context.getResources(), AppResources.IdRes.translate, 0);
                }
                else
                {
                    ((GPUImageSourceOverBlendFilter)overlayFilter).setBitmapByIndex(
                        context.getResources(), config.getRotation(), 0);
                }
            }
        }
    }

    /**
     * Key frames render straight into the exporter's framebuffer with the configured flip; other
     * frames render unflipped into blurWriteTarget. Both happen before the FilterAdapter check.
     * The mix is blurIndex/(1+blurIndex): 0 gives 0, 1 gives 0.5 and 3 gives 0.75, approaching 1
     * as the index grows. The blend samples blurReadTarget's texture.
     */
    private void setMotionBlur(boolean isKeyFrame, int blurIndex)
    {
        List<RenderPass> passes = renderer.getSurfaceManager().getPasses();
        RenderPass lastBlend = passes.get(passes.size() - 1);
        if (isKeyFrame)
        {
            renderer.getSurfaceManager().setFrameBuffer(renderTarget);
            lastBlend.setYRotated(yRotated);
        }
        else
        {
            renderer.getSurfaceManager().setFrameBuffer(blurWriteTarget.getFrameBufferHandle());
            lastBlend.setYRotated(false);
        }
        if (!(lastBlend instanceof FilterAdapter))
        {
            return;
        }
        GPUImageFilter blendFilter = ((FilterAdapter)lastBlend).getFilter();
        if (blendFilter != null)
        {
            if (blendFilter instanceof GPUImageMotionBlurBlendFilter)
            {
                GPUImageMotionBlurBlendFilter blurBlend =
                    (GPUImageMotionBlurBlendFilter)blendFilter;
                blurBlend.setMixPercent(blurIndex / (1.0f + blurIndex));
                blurBlend.setBlurTexture(blurReadTarget.getTexture().getTextureId());
            }
        }
    }

    private void swapTargets()
    {
        RenderTarget tmp = blurWriteTarget;
        blurWriteTarget = blurReadTarget;
        blurReadTarget = tmp;
    }

    /**
     * Shifts the source-over blend's border by half the difference between actual and configured
     * size on each axis, keeping its extent. With output height 1080 and configured height 1000,
     * 40 is added to top and bottom; integer division drops an odd remainder. A null border or any
     * other pass type is left alone.
     */
    private void adjustBorder(RenderPass lastBlend, int verticalBorder, int horizontalBorder)
    {
        if (!(lastBlend instanceof FilterAdapter))
        {
            return;
        }
        GPUImageFilter blendFilter = ((FilterAdapter)lastBlend).getFilter();
        if (blendFilter != null)
        {
            if (blendFilter instanceof GPUImageSourceOverBlendFilter)
            {
                GPUImageSourceOverBlendFilter sourceOver =
                    (GPUImageSourceOverBlendFilter)blendFilter;
                CropRect border = sourceOver.getBoader();
                if (border == null)
                {
                    return;
                }
                boolean changed = false;
                if (verticalBorder != config.getHeight())
                {
                    int offset = (verticalBorder - config.getHeight()) / 2;
                    border.top += offset;
                    border.bottom += offset;
                    changed = true;
                }
                if (horizontalBorder != config.getWidth())
                {
                    int offset = (horizontalBorder - config.getWidth()) / 2;
                    border.left += offset;
                    border.right += offset;
                    changed = true;
                }
                if (changed)
                {
                    sourceOver.setBoarder(border);
                }
            }
        }
    }

    /**
     * Tears down only after configure has completed. It pauses the renderer and removes, marks for
     * recycling and releases both blur textures in the renderer's ContextProvider before removing
     * the targets, then destroys the renderer. initialized is cleared in every case, so a second
     * call does nothing.
     */
    @Override
    public void finish()
    {
        if (initialized)
        {
            if (renderer != null)
            {
                renderer.onPause();
                if (blurWriteTarget != null)
                {
                    ContextProvider.getInstance(renderer.getRenderName())
                        .removeTexture(blurWriteTarget.getTexture());
                    blurWriteTarget.getTexture().shouldRecycle(true);
                    ContextProvider.getInstance(renderer.getRenderName())
                        .releaseTexture(blurWriteTarget.getTexture());
                    blurWriteTarget.remove();
                    blurWriteTarget = null;
                }
                if (blurReadTarget != null)
                {
                    ContextProvider.getInstance(renderer.getRenderName())
                        .removeTexture(blurReadTarget.getTexture());
                    blurReadTarget.getTexture().shouldRecycle(true);
                    ContextProvider.getInstance(renderer.getRenderName())
                        .releaseTexture(blurReadTarget.getTexture());
                    blurReadTarget.remove();
                    blurReadTarget = null;
                }
                renderer.onDestroy();
                renderer.onSurfaceTextureDestroyed((SurfaceTexture)null);
                renderer = null;
            }

            if (playStates != null && !playStates.isEmpty())
            {
                transformHelper.clear();
                transformHelper = null;
            }
        }
        initialized = false;
    }

    /**
     * A positive start time is used as a field of view in degrees, corrected by scaleFov, and a
     * non-negative duration becomes the camera Z; otherwise the camera keeps its values.
     */
    private void applyZoom()
    {
        BaseModel stitchModel = renderer.getScene();
        // set zoom
        if (config.getStartTime() > 0)
        {
            double value = scaleFov(config.getStartTime());
            stitchModel.getCamera().setFieldOfView(value);
        }

        if (config.getDuration() >= 0)
        {
            stitchModel.getCamera().setZ(config.getDuration());
        }
    }

    /**
     * Applies the state point at the given time to the model's fov, distance and rotation.
     */
    private synchronized void applyStatePoint(long timeUs)
    {
        final BaseModel stitchModel = renderer.getScene();
        // Yaw, pitch and roll arrive in radians and are converted to degrees for fromEuler, so π/2
        // becomes 90. A null state point leaves the camera as it was.
        StatePoint state = transformHelper.getTransformPointForced(timeUs);
        if (state != null)
        {
            double value = scaleFov(state.getFov());
            stitchModel.getCamera().setFieldOfView(value);
            stitchModel.getCamera().setZ(state.getDistance());

            double degX = state.getYaw() * 180.0 / Math.PI;
            double degY = state.getPitch() * 180.0 / Math.PI;
            double degZ = state.getRoll() * 180.0 / Math.PI;

            stitchModel.setRotation(new Quaternion().fromEuler(degX, degY, degZ));
        }
    }


    /**
     * Blends two states at progress, where 0 gives first and 1 gives next; fov and Z distance are
     * linear, so fov 60 to 100 at 0.25 gives 70. When both main quaternions exist they are
     * slerped, and the layer quaternions too when first has a layer-0 quaternion, in which case
     * both states need both layer quaternions. Otherwise the X and Y axis angles are interpolated
     * linearly.
     */
    private AnimationState interpolateState(AnimationState first, AnimationState next, double progress)
    {
        double fov;
        double zDistance;
        double xAxisAngle;
        double yAxisAngle;

        AnimationState result = null;

        if (first.getQuaternion() != null
            && next.getQuaternion() != null)
        {
            fov = first.getFov() + (next.getFov() - first.getFov()) * progress;
            zDistance = first.getZDistance() + (next.getZDistance() - first.getZDistance()) * progress;

            Quaternion quaternion = new Quaternion().slerp(first.getQuaternion(), next.getQuaternion(), progress);

            if (first.getLayer0Quaternion() != null)
            {
                Quaternion quaternion1 = new Quaternion().slerp(first.getLayer0Quaternion(), next.getLayer0Quaternion(), progress);
                Quaternion quaternion2 = new Quaternion().slerp(first.getLayer1Quaternion(), next.getLayer1Quaternion(), progress);
                result = new AnimationState(fov, zDistance, quaternion, quaternion1, quaternion2, 0);
            }
            else
            {
                result = new AnimationState(fov, zDistance, quaternion, 0);
            }
        }
        else
        {
            fov = first.getFov() + (next.getFov() - first.getFov()) * progress;
            zDistance = first.getZDistance() + (next.getZDistance() - first.getZDistance()) * progress;
            xAxisAngle = first.getXAxisAngle() + (next.getXAxisAngle() - first.getXAxisAngle())  * progress;
            yAxisAngle = first.getYAxisAngle() + (next.getYAxisAngle() - first.getYAxisAngle()) * progress;
            result = new AnimationState(fov, zDistance, xAxisAngle, yAxisAngle, 0);
        }
        return result;
    }

    /**
     * Takes distance as an angle in degrees and rescales it so tan(angle/2) grows in proportion to
     * width over the configured height. For example, 90° with width 1200 and configured height
     * 1000 gives 2·atan(1.2) ≈ 100.4°. Equal sizes return the input unchanged.
     */
    private double scaleFov(double distance)
    {
        if (width == config.getHeight())
        {
            return distance;
        }

        double radians = Math.toRadians(distance);
        double tan = Math.tan(radians / 2) * width / config.getHeight();
        return Math.toDegrees(Math.atan(tan) * 2);
    }

    /**
     * Supplies the renderer at configure time, on the thread whose EGL context the exporter has
     * made current.
     */
    public interface PipelineFactory
    {
        PanoRenderer createPipeline(MediaSource mediaSource, boolean defaultApply);
    }
}
