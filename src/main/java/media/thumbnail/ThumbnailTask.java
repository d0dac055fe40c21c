/*
 * Renders export frames into the exporter's current GL context, acting as its Encoder.
 * ExportManager constructs it and calls setSourceUrls and setSize. The exporter then calls
 * configure once, which builds a PanoRenderer (camera from mode and mirrored, input model from
 * crop, rotation and source state, filters as extra passes) and draws a first frame. Each encode
 * binds the incoming texture ids, applies rotations and draws, and finish tears the renderer down.
 * configure must come before encode, since encode uses the renderer that configure assigns.
 */
package media.thumbnail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.Log;

import com.melsatra.android.gpuimage.GPUImageFilter;

import app.filter.FilterAdapter;
import app.footage.GyroMatrixProvider;
import app.footage.GyroStabilizerDecoder;
import app.footage.GyroStabilizerDecoder2;
import app.media.project.export.Encoder;
import app.media.source.ImageSource;
import app.media.source.MediaSource;
import app.media.source.MediaType;
import app.media.source.SourceFactory;
import app.media.source.TextureSource;
import app.panorama.model.BaseModel;
import app.panorama.model.PlanarRenderModel;
import app.panorama.model.PlanarStitchModel;
import app.panorama.model.SinglePlaneStitchModel;
import app.panorama.model.SphericalStitchModel;
import app.panorama.model.SphericalStitchModel2;
import app.render.export.filter.FilterParam;
import app.render.pano.PanoRenderer;
import camera.model.CameraBase;
import camera.model.CameraSpec;
import camera.model.DefaultCamera;
import camera.model.LargeCamera;
import camera.model.SmallCamera;
import render.viewport.SingleLayout;

import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.rajawali3d.math.Quaternion;
import engine.core.math.Transform;
import gl.engine.graphics.RenderPass;
import gl.engine.effect.pass.PlanarPass;

public class ThumbnailTask implements Encoder {


    public static final String TAG = "ARVMediaThumbnailCF";

    public Context context;
    public ExportParams params;
    public PanoRenderer renderer;
    public MediaSource media;

    /**
     * Set by setSize and used as the surface size in configure; ExportManager fills them with the
     * frame rate and bit rate.
     */
    public int width, height;
    public String[] sourceUrls;

    public ThumbnailTask(Context context,ExportParams params) {
        this.context = context;
        this.params = params;
    }

    /**
     * Without mirrored, this always returns the default camera. With it, mode picks the camera
     * class, and outside fixed-frame mode the time bounds are passed only when both exceed zero;
     * e.g. startTime 0 with endTime 5 uses the no-argument constructor.
     */
    private CameraSpec createStrategy() {
        CameraBase strategy;
        @ExportParams.ModeType int mode = params.getMode();

        final double startTime = params.getStartTime();
        final double endTime = params.getEndTime();

        Log.i("xxx", "in batch task imp");

        if (params.isMirrored()) {
            if (mode == ExportParams.MODE_FIXED_FRAME) {
                strategy = new CameraBase() {
                    // a preset effect rotation replaces the computed one
                    @Override
                    public Quaternion computeProjection(Quaternion original) {
                        if (params.getEffect() != null)
                            return params.getEffect();
                        return super.computeProjection(original);
                    }

                    @Override
                    public void applyDefaults() {
                        // Fixed-frame mode reuses the two time bounds as the field-of-view and
                        // distance defaults.
                        normalFov = startTime;
                        normalDistance = endTime;
                    }
                };
            } else if (mode == ExportParams.MODE_INTERVAL) {
                if (startTime > 0 && endTime > 0)
                    strategy = new LargeCamera(startTime, endTime, -1, -1, 0);
                else
                    strategy = new LargeCamera();
            } else if (mode == ExportParams.MODE_SEQUENCE) {
                if (startTime > 0 && endTime > 0)
                    strategy = new SmallCamera(startTime, endTime);
                else
                    strategy = new SmallCamera();
            } else {
                if (startTime > 0 && endTime > 0)
                    strategy = new DefaultCamera(startTime, endTime);
                else
                    strategy = new DefaultCamera();
            }
        } else
            strategy = new DefaultCamera();

        Log.i("xxx", "fkstrategy:" + strategy.getClass().getName());
        return strategy;
    }

    private PanoRenderer createRenderer() {
        PanoRenderer renderer = new PanoRenderer(context);
        renderer.getDataHolder().setEnabled(params.isEnabled());
        // Filters are added after init, one pass per filter that converts, in list order; a filter
        // whose conversion returns null is skipped.
        renderer.init(createStrategy(), null, createInput(renderer), new SingleLayout());

        for (FilterParam param : params.getFilters()) {
            GPUImageFilter filter = param.toFilter(context);
            if (filter != null) {
                FilterAdapter adapter = new FilterAdapter(renderer, filter);
                renderer.getSurfaceManager().addPass(adapter);
            }
        }

        renderer.getEngine().setBackgroundColor(Color.parseColor("#ffffff"));
        return renderer;
    }

    /**
     * Needs at least one path. media is probed from the first path only and may be null, which
     * configure tolerates.
     */
    public void setSourceUrls(String[] paths) {
        this.sourceUrls = paths;
        media = SourceFactory.createSource(sourceUrls[0]);
    }

    /**
     * The width and height arguments size the texture source, while the surface is sized from the
     * setSize fields. This needs a current EGL context on the calling thread, since the GL handle
     * is taken from it.
     */
    @Override
    public int configure(int width, int height, int bitRate, int frameRate, boolean topFirst, int orientation, boolean quickResponse) {
        renderer = createRenderer();
        renderer.getSurfaceManager().setMode(orientation);

        EGL10 egl = (EGL10) EGLContext.getEGL();
        javax.microedition.khronos.egl.EGLContext context = egl.eglGetCurrentContext();

        // The renderer is taken through resume, surface creation and sizing before a source is
        // loaded or a frame drawn.
        renderer.onResume();
        renderer.onSurfaceCreated(null, (GL10) context.getGL(), -1, -1);
        renderer.onSurfaceChanged((GL10) context.getGL(), this.width, this.height);

        TextureSource source = (TextureSource) SourceFactory.createTextureSource(width, height);
        if(media!=null) {
            source.setOffset(media.getOffset());
        }
        source.setOesTexture(topFirst);
        // Flipped only when exactly two source URLs were set.
        source.setFlipped(sourceUrls != null && sourceUrls.length == 2);
        // For image sources, the data holder is seeded with the configure width and frame rate and
        // given the probed media as its ImageSource.
        if (source.getType() == MediaType.IMAGE && media != null) {
            renderer.getDataHolder().init(width, frameRate, media.getOffset());
            renderer.getDataHolder().setImageSource((ImageSource) media);
        }
        renderer.loadSource(source);

        // quickResponse sets Y rotation on the final pass, and also on the scene when that pass is
        // a PlanarPass.
        List<RenderPass> passes = renderer.getSurfaceManager().getPasses();
        RenderPass lastPass = passes.get(passes.size() - 1);
        lastPass.setYRotated(quickResponse);
        if (lastPass instanceof PlanarPass)
            renderer.getScene().setYRotated(quickResponse);
        renderer.onDrawFrame((GL10) context.getGL());

        // Culling and depth testing are left disabled on the shared context after each draw, here
        // and in encode.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        return 0;
    }

    /**
     * Created lazily on the first encode from the first source URL, then kept for the task's
     * lifetime.
     */
    public GyroMatrixProvider frameReader;

    @Override
    public int encode(EncoderParams param) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        javax.microedition.khronos.egl.EGLContext context = egl.eglGetCurrentContext();

        // The frame's width and height fields carry texture ids here: width for the primary
        // texture, height for the secondary. The secondary is bound only with two sources and a
        // positive id.
        this.renderer.getMediaSource().getPrimaryTexture().setTextureId(param.width);
        if (sourceUrls != null && sourceUrls.length == 2 && param.height > 0) {
            renderer.getMediaSource().getSecondaryTexture().setTextureId(param.height);
        }
        Transform matrix = params.getMatrix();
        if( matrix!=null ) {
            renderer.getScene().setPreRotation(matrix.matrix);
        }

        if(frameReader==null) {
            frameReader = new GyroStabilizerDecoder(params.getSourceUrls()[0]);
        }

        // per-frame stabilization matrix looked up by the frame timestamp
        if (params.isPreciseSeek() && frameReader != null) {
            // Only readers reporting isDefaultApply contribute a rotation.
            if(frameReader.isDefaultApply() ) {
                // The timestamp is multiplied by 1000 before lookup, e.g. 33333 becomes 33333000.
                // The matrix is inverted before becoming the scene rotation, and a null result
                // leaves the earlier rotation in place.
                float[] matrix2 = frameReader.getMatrix(param.timestampUs * 1000L, true);
                if (matrix2 != null) {
                    Transform stabMatrix = createMatrix(matrix2);
                    renderer.getScene().setRotation(stabMatrix.matrix);
                }
            }
        }

        this.renderer.onDrawFrame((GL10) context.getGL());

        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        return 0;
    }

    /**
     * The null check makes a second call, or a call before configure, do nothing.
     */
    @Override
    public void finish() {
        if (renderer != null) {
            renderer.onPause();
            renderer.onDestroy();
            renderer.onSurfaceTextureDestroyed((SurfaceTexture) null);
            renderer = null;
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Wraps the array in a Transform and returns its inverse.
     */
    private Transform createMatrix(float[] matrix) {
        if(matrix==null) {
            new Transform();
        }
        Transform res = new Transform(matrix);
        res.invert();
        return res;
    }

    /**
     * With crop disabled this picks a spherical stitch model, SphericalStitchModel2 if the source
     * is loaded. With crop enabled, autoRotate off or an unloaded source gives PlanarRenderModel.
     * Otherwise a video whose decoder reports isDefaultApply gives SinglePlaneStitchModel, and
     * anything else PlanarStitchModel.
     */
    private BaseModel createInput(PanoRenderer renderer) {
        String path = renderer.getRenderName();
        String[] sourcePaths = params.getSourceUrls();

        MediaSource source = SourceFactory.createSource(sourcePaths[0]);
        String proxy = params.getProxyPath();
        // A proxy path, when set, becomes the probed source's offset before isLoaded is checked.
        if(!TextUtils.isEmpty(proxy)){
            source.setOffset(proxy);
        }

        BaseModel model;
        if (!params.isCropEnabled())
            if(source.isLoaded())
                model = new SphericalStitchModel2(path);
            else
                model = new SphericalStitchModel(path);
        else if (!params.isAutoRotate())
            model = new PlanarRenderModel(path);
        else if (source.isLoaded()) {
            GyroStabilizerDecoder2 decoder = null;
            if(source.getType()== MediaType.VIDEO) {
                decoder = new GyroStabilizerDecoder2(params.getSourceUrls()[0]);
            }

            if (decoder!=null && decoder.isDefaultApply())
                model = new SinglePlaneStitchModel(renderer.getRenderName());
            else
                model = new PlanarStitchModel(renderer.getRenderName());
        }
        else
            model = new PlanarRenderModel(path);
        return model;
    }


}
