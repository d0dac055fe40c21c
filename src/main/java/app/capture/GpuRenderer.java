/*
 * Renders export frames off screen through a panorama renderer on the EGL context current on the
 * calling thread. prepareTask runs first for a batch: it builds the renderer, binds it to the task
 * context's output framebuffer and OES texture, loads the source and draws once.
 * prepareTaskWithEntry then runs once per queued frame, using the renderer that prepareTask left
 * in filterEngine. It rebuilds stickers, the pass chain, rotations and padding before drawing that
 * frame's texture. finishTask releases the renderer and clears both fields.
 */
package app.capture;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.Log;

import com.melsatra.android.gpuimage.GPUImageFilter;

import app.gl.capture.BatchTask;
import app.gl.capture.QueuedTask;
import app.gl.capture.TaskContext;
import app.gl.capture.TaskProcessor;
import app.media.source.ImageSource;
import app.media.source.MediaSource;
import app.media.source.MediaType;
import app.media.source.SourceFactory;
import app.media.source.TextureSource;
import app.render.pano.PanoRenderer;
import app.filter.FilterAdapter;
import org.rajawali3d.materials.textures.GlTexture;
import app.sticker.Sticker;
import render.viewport.SingleLayout;
import engine.core.math.Transform;
import gl.engine.graphics.RenderPass;
import engine.gl.pass.impl.OverlayPass;
import gl.engine.effect.pass.PlanarPass;

import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

/**
 * GPU渲染器，用于离屏渲染
 */
public class GpuRenderer implements TaskProcessor {

    /**
     * Set by prepareTask and nulled by finishTask; prepareTaskWithEntry uses it unchecked, so
     * calling that method outside this window throws NullPointerException.
     */
    public PanoRenderer filterEngine;

    /**
     * Only appended to the pass chain for entries whose request has stickers enabled.
     */
    public OverlayPass frameOutput;


    /**
     * Read in OpenGL column-major order, the last four values are a translation of 1 on y, so the
     * matrix maps a texture coordinate (x, y) to (x, 1 - y); for example y = 0.25 samples at 0.75.
     */
    public static final Transform FLIP_MATRIX = new Transform(new float[] {
            1f, 0f, 0f, 0f,
            0f, -1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 1f, 0f, 1f
    });

    @Override
    public int prepareTask(BatchTask task, TaskContext context) {
        BatchTaskImp batch = (BatchTaskImp) task;
        MediaSource src = batch.loadMediaInfo();
        // 创建全景离屏渲染器
        filterEngine = new PanoRenderer(batch.getContext());

        filterEngine.getDataHolder().setEnabled(batch.isStabilized());

        filterEngine.init(batch.createStrategy(), null, batch.createDisplayRenderer(filterEngine), new SingleLayout());

        frameOutput = new OverlayPass(filterEngine.getId());

        filterEngine.getSurfaceManager().setFrameBuffer(context.outputFramebuffer);

        // GL calls below go to the context current on this thread, so this method must run on the
        // thread that owns the export context.
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext eglContext = egl.eglGetCurrentContext();
        filterEngine.onResume();
        filterEngine.onSurfaceCreated(null, (GL10) eglContext.getGL(),-1,-1);
        filterEngine.onSurfaceChanged((GL10) eglContext.getGL(), batch.getOutputWidth(), batch.getOutputHeight());
        // The texture source takes the media's own size, while the surface above takes the output
        // size.
        TextureSource textSrc = (TextureSource) SourceFactory.createTextureSource(src.getWidth(), src.getHeight());
        String offsets = src.getOffset();
        Log.i("xym", "batch src source:" + src);
        textSrc.setOffset(offsets);
        textSrc.setOesTexture(context.oesTexture);
        // Only still images feed bitmap size, offsets and source into the data holder.
        if (src.getType() == MediaType.IMAGE) {
            filterEngine.getDataHolder().init(task.srcWidth, task.srcHeight, offsets);//设置位图的offsets
            filterEngine.getDataHolder().setImageSource((ImageSource) src);
        }
        Log.i("xym", "batch init source:" + textSrc);
        filterEngine.loadSource(textSrc);
        com.melsatra.nativeutils.Log.c(BatchTask.TAG, " yRotated:" + context.yRotated);
        // Taking the last element assumes init produced at least one pass; an empty list throws
        // IndexOutOfBoundsException.
        List<RenderPass> pipeline = filterEngine.getSurfaceManager().getPasses();
        // 向最后一个渲染pass传递y反转参数
        RenderPass last = pipeline.get(pipeline.size() - 1);
        last.setYRotated(context.yRotated);
        // Only a PlanarPass at the end also gets the flag on the scene.
        if (last instanceof PlanarPass) {
            filterEngine.getScene().setYRotated(context.yRotated);
        }

        int topPadding = batch.getPaddingTop();
        int bottomPadding = batch.getPaddingBottom();
        filterEngine.getSurfaceManager().setPaddingTop(topPadding);
        filterEngine.getSurfaceManager().setPaddingBottom(bottomPadding);

        filterEngine.onDrawFrame((GL10) eglContext.getGL());
        // Culling and depth testing are switched off after drawing and stay off for later users of
        // the context.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        return 0;
    }

    @Override
    public int prepareTaskWithEntry(BatchTask task, TaskContext context, QueuedTask entry) {
        // The batch comes from entry.task, not the task argument, so request, filters and matrices
        // are per frame.
        BatchTaskImp batch = (BatchTaskImp) entry.task;
        ExportRequest param = batch.getTask();
        MediaSource src = batch.loadMediaInfo();

        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext eglContext = egl.eglGetCurrentContext();

        filterEngine.onSurfaceChanged((GL10) eglContext.getGL(), batch.getOutputWidth(), batch.getOutputHeight());

        filterEngine.getSurfaceManager().setMode(param.getRotation());

        // Clearing first leaves at most this entry's one sticker in the scene.
        filterEngine.getScene().getHelper().clearStickers();

        Sticker sticker = batch.createRenderer(filterEngine.getId());
        if (sticker != null) {
            filterEngine.getScene().getHelper().addSticker(sticker.getName(), sticker);
        }

        // The chain is rebuilt each entry in fixed order: the renderer's handler, then the sticker
        // overlay if enabled, then one adapter per filter in list order, skipping filters whose
        // param yields null.
        filterEngine.getSurfaceManager().getPasses().clear();
        filterEngine.getSurfaceManager().addPass(filterEngine.getHandler());

        if (param.isStickerEnabled()) {
            filterEngine.getSurfaceManager().addPass(frameOutput);
        }

        List<FilterParam> filterParamList = param.getFilterParams();
        for (FilterParam filterParam : filterParamList) {
            GPUImageFilter filter = filterParam.toFilter(batch.getContext());
            if (filter != null) {
                FilterAdapter adapter = new FilterAdapter(filterEngine, filter);
                filterEngine.getSurfaceManager().addPass(adapter);
            }
        }

        Log.i("xxxfs", "framePtsUs:" + entry.timestamp);
        // Despite the variable names, the batch transform becomes the scene's pre-rotation and the
        // per-timestamp frame matrix its post-rotation; a null result leaves the scene's previous
        // value in place.
        Transform postMatrix = batch.getTransform();
        Transform matrix = batch.getFrameMatrix(entry.timestamp);
        if(postMatrix != null){
            filterEngine.getScene().setPreRotation(postMatrix.matrix);
        }
        if(matrix != null){
            filterEngine.getScene().setPostRotation(matrix.matrix);
        }


        filterEngine.setRenderEffectStrategy(batch.createStrategy());

        if (src.isLoaded()) {
            filterEngine.getScene().updateModel(filterEngine, src);
        }
        int topPadding = batch.getPaddingTop();
        int bottomPadding = batch.getPaddingBottom();
        filterEngine.getSurfaceManager().setPaddingTop(topPadding);
        filterEngine.getSurfaceManager().setPaddingBottom(bottomPadding);

        // Samples this entry's frame texture, flipped vertically; its queuer
        // (BatchImageWorker.onFilter) puts the frame's texture id in entry.taskId.
        filterEngine.getMediaSource().getPrimaryTexture().setTextureId(entry.taskId);
        ((GlTexture) filterEngine.getMediaSource().getPrimaryTexture()).setTransform(FLIP_MATRIX);

        filterEngine.onDrawFrame((GL10) eglContext.getGL());
        filterEngine.onDrawFrame((GL10) eglContext.getGL());
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        return 0;
    }

    @Override
    public void finishTask(BatchTask task, TaskContext context) {
        // 释放渲染器
        if (filterEngine != null) {
            frameOutput = null;
            filterEngine.onPause();
            filterEngine.onDestroy();
            filterEngine.onSurfaceTextureDestroyed((SurfaceTexture) null);
            filterEngine = null;
        }
    }
}
