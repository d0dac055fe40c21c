/*
 * Wraps one export job. The constructor turns an ExportParam into an encoder configuration and a
 * RenderExportFilter, then hands both, with the clips, to a OneRenderExport. The filter later
 * calls back into pipelineFactory to build the PanoRenderer that draws the frames, so
 * buildRenderer's model, sticker, camera and pass list shape the exported image. start and cancel
 * move the task through the STATE_ constants, and reportProgress polls the exporter while the task
 * is running. The exporter's reports arrive through exportCallback and end in a terminal handler,
 * which releases the exporter and notifies the listener with taskId.
 */
package app.export;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.android.gpuimage.GPUImageMotionBlurBlendFilter;
import com.melsatra.arvmedia.exporter.OneRenderExport;

import app.media.project.export.ExportListener;
import app.media.project.export.ExportConfig;
import app.media.project.export.ExportResult;
import app.render.export.filter.FilterParam;
import app.render.export.filter.RenderExportFilter;
import app.render.pano.PanoRenderer;
import camera.model.CameraBase;
import camera.model.DefaultCamera;
import app.filter.FilterAdapter;
import render.viewport.SingleLayout;
import app.panorama.model.BaseModel;
import app.panorama.model.PlanarRenderModel;
import app.panorama.model.PlanarStitchModel;
import app.panorama.model.SphericalStitchModel;
import app.panorama.model.SphericalStitchModel2;
import app.sticker.Sticker;
import app.sticker.StickerFactory;
import app.sticker.StickerInfo;
import app.media.source.MediaSource;
import app.media.source.SourceFactory;
import engine.gl.pass.impl.OverlayPass;

import java.io.File;

public class RenderExportTask
{
    public static final String TAG = "RenderExportTask";

    public Context context;
    public OneRenderExport exporter;
    public ExportManager.ExportListener callback;
    public ExportParam config;
    public int taskId;
    /**
     * Holds one of the STATE_ constants and starts at STATE_IDLE (0) by default; within this class
     * it is changed only by start, cancel and the three terminal handlers.
     */
    @ExportState
    public int state;

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_CANCELED = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_ERROR = 5;

    /**
     * Annotation with no members, used only to tag the state field.
     */
    public @interface ExportState
    {
    }

    /**
     * The exporter is built here, so the clips, trimmed clips, opacity, encoder config and filter
     * are fixed for the task's lifetime; createExportConfig also creates the output directory as a
     * side effect.
     */
    public RenderExportTask(Context context, ExportParam config, ExportManager.ExportListener callback,
        Handler handler, int taskId)
    {
        this.context = context;
        this.taskId = taskId;
        this.config = config;
        this.callback = callback;

        // createFilter reads pipelineFactory, which field initialization has already set before
        // this constructor body runs, even though it is declared further down.
        this.exporter = new OneRenderExport(config.getClips(), config.getTrimmedClips(),
            config.getOpacity(), createExportConfig(config), createFilter(config));
        // exportCallback is likewise initialized before this body runs, so it is non-null when
        // registered together with the handler.
        this.exporter.setCallback(this.exportCallback, handler);
    }

    public ExportListener exportCallback = new ExportListener()
    {
        @Override
        public void onStateChanged(int state, ExportResult result)
        {
            // Exporter codes map as 0 to error, 1 to canceled and 2 to finished; any other code is
            // ignored and leaves state unchanged.
            switch (state)
            {
                case 0:
                    onError(new ExportInfo(result));
                    break;
                case 1:
                    onCanceled();
                    break;
                case 2:
                    onFinished();
                    break;
            }
        }
    };

    /**
     * Ignores both arguments and always builds from this task's config, so the source and
     * auto-rotate flag the filter passes in have no effect here.
     */
    public RenderExportFilter.PipelineFactory pipelineFactory =
        new RenderExportFilter.PipelineFactory()
        {
            @Override
            public PanoRenderer createPipeline(MediaSource sourceInfo, boolean autoRotate)
            {
                return buildRenderer(config);
            }
        };

    /**
     * Builds in a fixed order: scene model, optional sticker, camera, init, then surface passes.
     * The pass order matters to RenderExportFilter, which treats the last pass as the motion-blur
     * blend and the second-to-last as the overlay and border blend.
     */
    private PanoRenderer buildRenderer(ExportParam config)
    {
        PanoRenderer renderer = new PanoRenderer(context);
        BaseModel model;

        // Model choice by load state and auto-rotate: loaded with auto-rotate gives
        // PlanarStitchModel, loaded without gives SphericalStitchModel2, not loaded with
        // auto-rotate gives PlanarRenderModel, otherwise SphericalStitchModel.
        MediaSource source = SourceFactory.createSource(config.getFirstPath());
        if (source.isLoaded())
        {
            if (config.isAutoRotate())
            {
                model = new PlanarStitchModel(renderer.getRenderName());
            }
            else
            {
                model = new SphericalStitchModel2(renderer.getRenderName());
            }
        }
        else
        {
            if (config.isAutoRotate())
            {
                model = new PlanarRenderModel(renderer.getRenderName());
            }
            else
            {
                model = new SphericalStitchModel(renderer.getRenderName());
            }
        }
        // RenderExportFilter may overwrite this pre-rotation on every frame with the inverted gyro
        // matrix when the bidirectional stabilizer applies.
        model.setPostRotation(config.getTargetSize().matrix);
        model.setPreRotation(config.getSourceSize().matrix);

        StickerInfo info = config.getTransform();

        Sticker sticker = null;
        if (info != null)
        {
            if (config.isAutoRotate())
            {
                // A resource id of -1 together with a file selects the file-based sticker; any
                // other combination, including -1 without a file, falls through to the resource
                // variant. The auto-rotate branch uses the point variant of each.
                if (info.getResId() == -1 && info.getFile() != null)
                {
                    sticker = StickerFactory.createPointFileSticker(context, renderer.getRenderName(),
                        info.getFile(),
                        info.getAngle(),
                        info.getCenter(),
                        info.getRotation(),
                        info.getAlpha(),
                        info.isLogoMode());

                }
                else
                {
                    sticker = StickerFactory.createPointSticker(context, renderer.getRenderName(),
                        info.getResId(),
                        info.getAngle(),
                        info.getCenter(),
                        info.getRotation(),
                        info.getAlpha(),
                        info.isLogoMode());
                }
            }
            else
            {
                if (info.getResId() == -1 && info.getFile() != null)
                {
                    sticker = StickerFactory.createFileSticker(context, renderer.getRenderName(),
                        info.getFile(),
                        info.getAngle(),
                        info.getCenter(),
                        info.getRotation(),
                        info.getAlpha(),
                        info.isLogoMode());
                }
                else
                {
                    sticker = StickerFactory.createResourceSticker(context, renderer.getRenderName(),
                        info.getResId(),
                        info.getAngle(),
                        info.getCenter(),
                        info.getRotation(),
                        info.getAlpha(),
                        info.isLogoMode());
                }
            }
        }

        // Without transform info no sticker is added to the model.
        if (sticker != null)
        {
            model.getHelper().addSticker(sticker.getName(), sticker);
        }

        CameraBase camera;

        // Auto-rotate uses DefaultCamera; otherwise an anonymous camera fixes the normal field of
        // view at 100 and distance at 650, with the VR values set to -1.
        if (config.isAutoRotate())
        {
            camera = new DefaultCamera();
        }
        else
        {
            camera = new CameraBase()
            {
                @Override
                public void applyDefaults()
                {
                    normalFov = 100;
                    normalDistance = 650;
                    vrFov = -1;
                    degreeX = 0;
                    vrDistance = -1;
                }
            };
        }

        renderer.init(camera, null, model, new SingleLayout());

        // With audio enabled an OverlayPass is appended first, ahead of the configured filters.
        if (config.isAudioEnabled())
        {
            renderer.getSurfaceManager().addPass(new OverlayPass(renderer.getRenderName()));
        }

        // Each saved FilterParam is rebuilt into a GPU filter; names that resolve to null are
        // skipped silently, so the pass count can be lower than the filter count.
        for (FilterParam param : this.config.getFilters())
        {
            GPUImageFilter exportFilter = param.toFilter(context);
            if (exportFilter != null)
            {
                FilterAdapter adapter = new FilterAdapter(renderer, exportFilter);
                renderer.getSurfaceManager().addPass(adapter);
            }
        }
        // The motion-blur blend is appended last on every path; RenderExportFilter.setMotionBlur
        // depends on finding it at the end of the pass list.
        GPUImageFilter motionBlurFilter = new GPUImageMotionBlurBlendFilter(context);
        FilterAdapter adapter2 = new FilterAdapter(renderer, motionBlurFilter);
        renderer.getSurfaceManager().addPass(adapter2);
        renderer.getEngine().setBackgroundColor(Color.parseColor("#000000"));
        return renderer;
    }

    /**
     * The filter only stores the factory here; the renderer itself is built later, when the
     * exporter calls configure on the filter.
     */
    private RenderExportFilter createFilter(ExportParam config)
    {
        return new RenderExportFilter(context, pipelineFactory, config);
    }

    /**
     * Each terminal handler releases the exporter through release() before setting the state and
     * notifying the listener.
     */
    private void onCanceled()
    {
        Log.d(TAG, "canceled");
        this.exporter.release();
        state = STATE_CANCELED;

        if (callback != null)
        {
            callback.onCancel(taskId);
        }
    }

    /**
     * A null info is still forwarded to the listener; only the log message substitutes a fixed
     * text for it.
     */
    private void onError(ExportInfo info)
    {
        Log.e(TAG, "RenderExport Error : "
            + (info == null ? "ExportError is null" : "code = " + info.getCode()
            + ", domain = " + info.getName()
            + ", desc = " + info.getDetail()));
        exporter.release();
        state = STATE_ERROR;

        if (callback != null)
        {
            callback.onError(taskId, info);
        }
    }

    /**
     * Unlike the other two handlers, the listener is notified before state becomes STATE_FINISHED,
     * so isRunning or isActive called during onSuccess still report the earlier state.
     */
    private void onFinished()
    {
        Log.d(TAG, "export finish: release exporter");
        this.exporter.release();
        if (callback != null)
        {
            callback.onSuccess(taskId, config.getName());
        }
        state = STATE_FINISHED;
    }

    public boolean isRunning()
    {
        return state == STATE_RUNNING;
    }

    /**
     * Returns early outside STATE_RUNNING, so after cancel or any terminal state nothing more is
     * reported.
     */
    public void reportProgress()
    {
        if (state != STATE_RUNNING)
        {
            return;
        }
        if (callback != null && exporter != null)
        {
            callback.onProgress(taskId, exporter.getProgress());
            // The output file's current size in bytes is reported through onDuration, only once
            // the file exists and is non-empty; a 0-byte file is skipped.
            File file = new File(config.getName());
            if (file.exists() && file.length() > 0)
            {
                callback.onDuration(taskId, file.length());
            }
        }
    }

    /**
     * Only an idle task with an exporter can start; since nothing sets state back to STATE_IDLE, a
     * task starts at most once.
     */
    public void start()
    {
        if (this.exporter == null || state != STATE_IDLE)
        {
            Log.e(TAG, "startExport failed : mOneRenderExport = "
                + this.exporter + ", state = " + state);
            return;
        }
        this.exporter.start();
        state = STATE_RUNNING;
    }

    /**
     * Calls exporter.cancel() and moves a running task to STATE_PAUSED; any other state is logged and
     * ignored.
     */
    public void cancel()
    {
        // Only a running task can be canceled. STATE_PAUSED is set at once; a later cancel report
        // from the exporter, handled by onCanceled, moves it to STATE_CANCELED.
        if (this.exporter == null || state != STATE_RUNNING)
        {
            Log.e(TAG, "startExport failed : mOneRenderExport = "
                + this.exporter + ", state = " + state);
            return;
        }
        this.exporter.cancel();
        state = STATE_PAUSED;
    }

    /**
     * Paused counts as active, so a task stays active after cancel until the exporter reports a
     * terminal state.
     */
    public boolean isActive()
    {
        return state == STATE_RUNNING || state == STATE_PAUSED;
    }

    public int getTaskId()
    {
        return taskId;
    }

    /**
     * Maps ExportParam onto the exporter's ExportConfig: output path, frame rate, bitrate and
     * output size; input size read from the first source; scale mode; flags; cell and sample
     * counts; and an optional overlay packet.
     */
    private ExportConfig createExportConfig(ExportParam exportParam)
    {
        ExportConfig btCameraExportConfig = new ExportConfig();

        btCameraExportConfig.setOutputPath(exportParam.getName());
        // Creates the missing parent directories of the output path before the exporter writes
        // there.
        File configPath = new File(exportParam.getName());
        if (!configPath.getParentFile().exists())
        {
            configPath.getParentFile().mkdirs();
        }
        btCameraExportConfig.setFps(exportParam.getFrameRate());
        btCameraExportConfig.setVideoBitrate(exportParam.getBitrate());
        btCameraExportConfig.setWidth(exportParam.getWidth());
        btCameraExportConfig.setHeight(exportParam.getHeight());
        MediaSource source = SourceFactory.createSource(exportParam.getFirstPath());
        // Multi-source input width is the first source's width doubled, for example 1920 becomes
        // 3840, while the height stays that of the first source.
        if (exportParam.isMultiSource())
        {
            btCameraExportConfig.setInputWidth(source.getWidth() * 2);
        }
        else
        {
            btCameraExportConfig.setInputWidth(source.getWidth());
        }
        btCameraExportConfig.setInputHeight(source.getHeight());
        btCameraExportConfig.setInputFormat(0);
        if (exportParam.isStretch())
        {
            btCameraExportConfig.setScaleMode(1);
        }
        else
        {
            btCameraExportConfig.setScaleMode(0);
        }
        btCameraExportConfig.setAsync(false);
        btCameraExportConfig.setRealtime(false);
        ExportConfig.Params params = new ExportConfig.Params();

        // Only non-auto-rotate exports set cell and sample counts. The longer output side gets 64
        // and the shorter side gets 64 scaled by the aspect ratio, using integer division. A
        // 1920×1080 output gives 64 horizontal and 1080*64/1920 = 36 vertical; 1080×1920 gives 36
        // horizontal and 64 vertical. A square output takes the else branch and gets 64 on both
        // axes. Both dimensions must be non-zero for the division.
        if (!exportParam.isAutoRotate())
        {
            int tempIframesPerGop = 64;
            int iframesPerGop;
            if (exportParam.getHeight() > exportParam.getWidth())
            {
                iframesPerGop = exportParam.getWidth() * tempIframesPerGop / exportParam
                    .getHeight();
            }
            else
            {
                iframesPerGop = exportParam.getHeight() * tempIframesPerGop / exportParam
                    .getWidth();
                int tem = tempIframesPerGop;
                tempIframesPerGop = iframesPerGop;
                iframesPerGop = tem;
            }
            params.setHorizontalCells(iframesPerGop);
            params.setHorizontalSamples(iframesPerGop);
            params.setVerticalCells(tempIframesPerGop);
            params.setVerticalSamples(tempIframesPerGop);
        }
        // Stride 1 is set whether or not the counts above were set.
        params.setStride(1);

        btCameraExportConfig.setAutoRotate(exportParam.isAutoRotate());
        btCameraExportConfig.setParams(params);
        btCameraExportConfig.setMirrored(exportParam.isMirrored());
        // The overlay packet is attached only when overlay pixels exist; its codec, size and
        // offset are filled from the overlay id, the overlay width and the overlay height
        // respectively.
        if (exportParam.getOverlayPixels() != null)
        {
            ExportConfig.EncodedPacket overlay = new ExportConfig.EncodedPacket();
            overlay.setData(exportParam.getOverlayPixels());
            overlay.setCodec(exportParam.getOverlay());
            overlay.setSize(exportParam.getOverlayWidth());
            overlay.setOffset(exportParam.getOverlayHeight());
            btCameraExportConfig.setPacket(overlay);
        }
        return btCameraExportConfig;
    }
}
