/*
 * Runs one capture export as a task: run() builds an editor export strategy from the
 * CaptureRequest and starts it, and the editor callbacks turn update, progress, end, cancel and
 * error events into broadcasts keyed by the request id. The task is also the CaptureHost of its
 * CaptureTextureProcessor, which the editor drives as its texture filter; on the editor's GL
 * thread that processor calls back into createRenderPipeline and the size and crop getters. The
 * runningTasks map is shared with the creator, and each terminal callback removes this task's id
 * from it. A synchronized canceled flag orders cancel() against run().
 */
package app.capture;

import android.content.Context;
import android.util.Log;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.arveditor.INSEditor;
import com.melsatra.arveditor.strategy.Strategy;
import com.melsatra.arveditor.strategy.StrategyExport;

import app.zentabex.cache.ZentaBex;
import export.config.ExportConfig;
import app.media.source.MediaSource;
import app.media.source.SourceFactory;
import app.media.source.SphericalType;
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
import engine.gl.pass.impl.OverlayPass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CaptureTask extends ExportBroadcaster implements INSEditor.Callback, CaptureTextureProcessor.CaptureHost {

    public static final String TAG = "CaptureTask";

    /**
     * Export strategy created in configureEditor; it carries the input, output, options, media
     * items and BGM.
     */
    public Strategy strategy;
    /**
     * Map shared with whoever created the task; the end, cancel and error callbacks each remove
     * params.getId() from it.
     */
    public Map runningTasks;
    public INSEditor editor;
    public CaptureRequest params;
    public CaptureTextureProcessor textureProcessor;
    /**
     * Set under the task's lock by cancel(); run() reads it under the same lock before building
     * anything.
     */
    public boolean canceled = false;

    // CaptureHost
    @Override
    public int getOffsetY() {
        // The crop top is passed unchanged, while getOffsetX negates the crop left; the processor
        // hands both to the renderer's screen ratio strategy.
        return params.getCropRect().top;
    }

    @Override
    public int getOffsetX() {
        // Negated, so a crop starting at left 200 yields an X offset of -200.
        return -params.getCropRect().left;
    }

    @Override
    public int getVideoWidth() {
        return params.getWidth();
    }

    @Override
    public int getVideoHeight() {
        return params.getHeight();
    }

    @Override
    public int getFboWidth() {
        // Crop width rounded down to a multiple of 4 by integer division, e.g. 1922 / 4 * 4 =
        // 1920; this is the encoded width and is compared with the video width in
        // addStereoOptions.
        return params.getCropRect().getWidth() / 4 * 4;
    }

    @Override
    public int getFboHeight() {
        // Same rounding for the height, e.g. a crop height of 1083 becomes 1080.
        return params.getCropRect().getHeight() / 4 * 4;
    }

    /**
     * Called by CaptureTextureProcessor.init on the editor's GL thread. A loaded source gets
     * PlanarStitchModel in image mode and SphericalStitchModel2 otherwise; an unloaded one gets
     * PlanarRenderModel or SphericalStitchModel. It then adds any sticker, initialises the
     * renderer with a camera and a single layout, and appends the overlay and filter passes, whose
     * last entry is the pass init flips for yReverse.
     */
    @Override
    public PanoRenderer createRenderPipeline(MediaSource source, boolean gyroEnabled) {
        PanoRenderer engine = new PanoRenderer(context);

        BaseModel model;
        if (source.isLoaded()) {
            if (ExportConfig.isImageMode(params.getMode())) {
            model = new PlanarStitchModel(engine.getId());
        } else {
            model = new SphericalStitchModel2(engine.getId());
        }
    } else {
        if (ExportConfig.isImageMode(params.getMode())) {
            model = new PlanarRenderModel(engine.getId());
        } else {
            model = new SphericalStitchModel(engine.getId());
        }
    }

    // Request rotations are set before stickers and passes; renderFrame may later replace the post
    // rotation with the inverted gyro matrix on each frame.
    model.setPreRotation(params.getPreMatrix().matrix);
    model.setPostRotation(params.getPostMatrix().matrix);

    Sticker sticker = null;
    StickerInfo stickerInfo = params.getStickerInfo();
    if (stickerInfo != null) {
        // A resId of -1 with a file builds a file sticker; any other case, including -1 with no
        // file, builds from the resource id. Image mode uses the point variant of each factory.
        if (stickerInfo.getResId() == -1 && stickerInfo.getFile() != null) {
            if (ExportConfig.isImageMode(params.getMode())) {
        sticker = StickerFactory.createPointFileSticker(
                context,
                engine.getId(),
                stickerInfo.getFile(),
                stickerInfo.getAngle(),
                stickerInfo.getCenter(),
                stickerInfo.getRotation(),
                stickerInfo.getAlpha(),
                stickerInfo.isLogoMode());
    } else {
        sticker = StickerFactory.createFileSticker(
                context,
                engine.getId(),
                stickerInfo.getFile(),
                stickerInfo.getAngle(),
                stickerInfo.getCenter(),
                stickerInfo.getRotation(),
                stickerInfo.getAlpha(),
                stickerInfo.isLogoMode());
    }
} else {
    if (ExportConfig.isImageMode(params.getMode())) {
        sticker = StickerFactory.createPointSticker(
                context,
                engine.getId(),
                stickerInfo.getResId(),
                stickerInfo.getAngle(),
                stickerInfo.getCenter(),
                stickerInfo.getRotation(),
                stickerInfo.getAlpha(),
                stickerInfo.isLogoMode());
    } else {
        sticker = StickerFactory.createResourceSticker(
                context,
                engine.getId(),
                stickerInfo.getResId(),
                stickerInfo.getAngle(),
                stickerInfo.getCenter(),
                stickerInfo.getRotation(),
                stickerInfo.getAlpha(),
                stickerInfo.isLogoMode());
    }
}
        }
        // The sticker is registered with the model's helper under its own name, and only when
        // stickerInfo was present.
        if (sticker != null) {
                model.getHelper().addSticker(sticker.getName(), sticker);
                }

                // Image mode uses DefaultCamera; other modes use an inline camera whose defaults
                // are normal fov 100 and distance 650, with vr fov and distance -1 and degreeX 0.
                engine.init(ExportConfig.isImageMode(params.getMode())
                ? new DefaultCamera()
                : new CameraBase() {
        @Override
        public void applyDefaults() {
            normalFov = 100;
            normalDistance = 650;
            vrFov = -1;
            vrDistance = -1;
            degreeX = 0;
        }
    },
        null,
    model,
        new SingleLayout());

        // Added before the loop below, so the overlay precedes every filter pass in the surface
        // manager's list.
        if (params.isStickerEnabled()) {
                engine.getSurfaceManager().addPass(new OverlayPass(engine.getId()));
                }

                // One FilterAdapter pass per filter parameter, in list order; a parameter whose
                // toFilter returns null adds no pass.
                for (FilterParam filterParam : params.getFilterParams()) {
                GPUImageFilter filter = filterParam.toFilter(context);
                if (filter != null) {
        FilterAdapter adapter = new FilterAdapter(engine, filter);
                engine.getSurfaceManager().addPass(adapter);
                }

                }
                // The field of view comes from getPlaybackRotation; applyFovDistance in the
                // processor sets it again on each frame when that value is positive.
                engine.getEngine().getCamera().setFieldOfView(params.getPlaybackRotation());
                return engine;

                }

    /**
     * Only stores the request, context and shared map; the editor and texture processor are built
     * later, in run() through configureEditor.
     */
    public CaptureTask(Context ctx, Map tasks, CaptureRequest instruction) {
        this.params = instruction;
        this.context = ctx;
        this.runningTasks = tasks;
        Log.i("devlog","CaptureTask init:"+instruction.toString());
    }

    /**
     * Builds the editor, the texture processor and the export strategy. run() calls it while
     * holding the lock, so cancel() sees either no editor or one that is fully configured. The
     * output size is the 4-aligned crop size.
     */
    private void configureEditor() {
        editor = new INSEditor();
        textureProcessor = new CaptureTextureProcessor(context, params, this);

        // One media item per capture item, copying its start, end, speed and OST flag, each
        // aligned to video.
        StrategyExport.MediaItem media[] = new StrategyExport.MediaItem[params.getCaptureItems().size()];
        for (int i = 0; i < params.getCaptureItems().size(); i++) {
            media[i] = new StrategyExport.MediaItem();
            media[i].startTime = params.getCaptureItems().get(i).startTime;
            media[i].endTime = params.getCaptureItems().get(i).endTime;
            media[i].playbackSpeed = params.getCaptureItems().get(i).playbackSpeed;
            media[i].align = StrategyExport.MediaItem.Align.Video;
            media[i].enableOST = params.getCaptureItems().get(i).enableOST;
        }

        StrategyExport.BGM bgm = new StrategyExport.BGM();
        bgm.fileUrl = params.getBgmUrl();
        bgm.offset = params.getBgmOffset();
        bgm.weight = params.getBgmWeight();

        int outWidth = this.getFboWidth();
        int outHeight = this.getFboHeight();

        // Order matters: index 5 must stay the Metadata entry, because the extras loop below reads
        // options.get(5).
        List<String> options = new ArrayList<>();
        options.add("ARVEditor:Width=" + outWidth);
        options.add("ARVEditor:Height=" + outHeight);
        options.add("ARVEditor:Fps=" + params.getFrameRate());
        options.add("ARVEditor:DisableHWDecode=0");
        options.add("ARVEditor:Bitrate=" + params.getBitrate());
        options.add("ARVEditor:Metadata=");
        // 90 when fragmented output is requested, otherwise 0.
        options.add("ARVEditor:FragmentMP4=" + (params.isFragmentFormat() ? 90 : 0));

        MediaSource source = SourceFactory.createSource(params.mInput);
        // Stereo options are appended after the seven base options, so they never shift the
        // Metadata index.
        addStereoOptions(source, options);

        // append the known extras to the metadata option
        for (String k : params.getExtras().keySet()) {
            // Only Make, Model and CreateTime are mapped, to make, model and comment; other keys
            // are skipped. Each mapped extra appends a new option made of the base Metadata option
            // plus one tag, e.g. Make=X adds "ARVEditor:Metadata=<key>make</key><value>X</value>".
            Object extra = params.getExtras().get(k);
            String name = null;
            if (k.equals("Make")) {
                name = "make";
            } else if (k.equals("Model")) {
                name = "model";
            }else if (k.equals("CreateTime")) {
                name = "comment";
            }
            if (name != null) {
                String metaInfo = "<key>" + name + "</key><value>" + extra + "</value>";
                options.add((options.get(5) + metaInfo));
            }
        }

        Log.i(TAG, "input:" + params.getInputPath() + " output:" + params.getOutputPath()
                + " fboWidth:"+ outWidth + " fboHeight:" + outHeight);

        // The processor becomes the texture filter, so the editor drives its init, renderFrame and
        // release; the casts below assume createStrategy(Export) returns a StrategyExport.
        strategy = editor.createStrategy(Strategy.Type.Export);
        strategy.setInput(params.getInputPath());
        strategy.setOutput(params.getOutputPath());
        strategy.setTextureFilter(textureProcessor);
        strategy.setOptions(options.toArray(new String[options.size()]));
        ((StrategyExport)strategy).setMediaItems(media);
        ((StrategyExport)strategy).setBGM(bgm);
        // Registers this task for the onEditor callbacks below.
        editor.addCallback(this);
    }

    /**
     * When the output equals the full video size: in image mode with a loaded source, a square
     * frame gets top-bottom and a 2:1 frame gets mono equirectangular; with an unloaded non-NORMAL
     * source in image mode, only a 2:1 frame gets mono equirectangular. When the sizes differ,
     * mono equirectangular is added only for a spherical request. Example: an uncropped 5760x2880
     * frame gives 5760 == 2880 * 2, so mono equirectangular.
     */
    private void addStereoOptions(MediaSource source, List<String> options) {
        boolean loaded = source.isLoaded();

        if (getVideoWidth() == getFboWidth() && getVideoHeight() == getFboHeight()) {
            if (loaded && ExportConfig.isImageMode(params.getMode())) {
                if (getVideoWidth() == getVideoHeight()) {
                    options.add("ARVEditor:Stere3D=top-bottom");
                } else if (getVideoWidth() == getVideoHeight() * 2) {
                    options.add("ARVEditor:Stere3D=mono");
                    options.add("ARVEditor:SphericalMapping=equirectangular");
                }
            } else if (!loaded && source.getSphericalType() != SphericalType.NORMAL &&
                    ExportConfig.isImageMode(params.getMode()) && getVideoWidth() == getVideoHeight() * 2) {
                options.add("ARVEditor:Stere3D=mono");
                options.add("ARVEditor:SphericalMapping=equirectangular");
            }
        } else if (params.mIsSpherical) {
            options.add("ARVEditor:Stere3D=mono");
            options.add("ARVEditor:SphericalMapping=equirectangular");
        }
    }

    /**
     * Loads extra data for the input's ZentaBex entry when one exists and lacks extra metadata; it
     * does nothing when no entry matches.
     */
    private void releaseExistingSession() {
        ZentaBex zentaBex = ZentaBex.fromPath(params.getInputPath());
        if (zentaBex != null && !zentaBex.hasExtraMetaData()) {
            zentaBex.loadExtraData();
        }
    }

    // editor update callback
    public void onEditorUpdate(int code) {
        // Only code 0 reports the current output size; other codes, and a missing output file,
        // broadcast nothing.
        if (code == 0) {
            Log.i(TAG, "onEditorUpdate:" + code);
            File file = new File(params.getOutputPath());
            if (file.exists()) {
                broadcastSizeChanged(params.getId(), params.getOutputPath(), file.length());
            }
        }
    }

    // editor progress callback
    public void onEditorProgress(double progress) {
        Log.i(TAG, "onEditorProgress:" + progress);
        // Progress arrives as a fraction and is broadcast as a percentage, e.g. 0.42 becomes 42.0.
        this.broadcastProgress(params.getId(), (float) progress * 100);
    }

    // editor end callback
    public void onEditorEnd() {
        Log.i(TAG, "onEditorEnd");
        // End, cancel and error each remove the id before broadcasting, so the map no longer holds
        // the task by the time its terminal event is sent.
        runningTasks.remove(params.getId());
        this.broadcastFinish(params.getId());
    }

    // editor canceled callback
    public void onEditorCanceled() {
        Log.i(TAG, "onEditorCanceled");
        // A canceled export deletes any partial output file before the cancel broadcast.
        File file = new File(params.getOutputPath());
        if(file.exists()){
            Log.i(TAG, "delete file:" + params.getOutputPath());
            file.delete();
        }
        runningTasks.remove(params.getId());
        this.broadcastCancel(params.getId());
    }

    // editor error callback
    public void onEditorError(int error) {
        Log.i(TAG, "onEditorError");
        runningTasks.remove(params.getId());
        this.broadcastError(params.getId(), error);
    }

    @Override
    public void run() {
        // super.run() runs first, before the canceled check.
        super.run();
        // Pairs with cancel(): if cancel() got the lock first, the task returns without
        // configuring; otherwise the editor exists before cancel() can look at it.
        synchronized (this) {
            if (canceled) {
                Log.i(TAG, "tast start faild. task is canceled.");
                return;
            }
            this.releaseExistingSession();
            this.configureEditor();
        }
        // start and releaseStrategy run outside the lock, so cancel() can call editor.stop() while
        // the export runs; the strategy is released once start returns.
        editor.start();
        editor.releaseStrategy();
    }

    @Override
    public void cancel() {
        // Before run() has built the editor only the flag is set and run() bails out; afterwards
        // stop() is called on the live editor.
        synchronized (this) {
            canceled = true;
            if (editor != null) {
                Log.i(TAG, "mEditor.stop");
                editor.stop();
            }
        }
    }

}
