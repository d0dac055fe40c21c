/*
 * Renders a template export to an encoded video file on the thread that calls run, then blocks
 * until the encoder reports completion or an error. run first loads the input's extra metadata. It
 * then builds the renderer, passes and GL render thread, and sets up a FrameEncoder driven by a
 * TimedAnimation that holds the request's frame animations and reports progress. After two short
 * pauses it starts encoding and waits on mDone, which onComplete and onError release. cancel sets
 * mCanceled, cancels the encoder and broadcasts the cancel, and run checks that flag between
 * steps. Every exit path releases the render surface and removes the request id from the shared
 * task map.
 */
package app.capture;

import android.content.Context;

import app.zentabex.cache.ZentaBex;
import app.filter.FilterAdapter;
import app.media.source.SourceFactory;
import app.panorama.model.BaseModel;
import app.panorama.model.SizedModel;
import app.sticker.Sticker;
import app.sticker.StickerFactory;
import app.sticker.StickerInfo;
import app.video.encode.FrameEncoder;
import app.video.encode.GlRenderThread;
import camera.model.DefaultCamera;
import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.arcompose.TextureEncoder;
import com.melsatra.nativeutils.Log;
import render.viewport.SingleLayout;
import app.render.pano.PanoRenderer;
import ui.animation.Animation2;
import ui.animation.FrameAnimation;
import ui.animation.PositionAnimation;
import ui.animation.FramePropertySwitchAnimation;
import ui.animation.TimedAnimation;
import engine.gl.pass.impl.OverlayPass;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class TemplateExportTask extends ExportBroadcaster implements TextureEncoder.Listener {

    public static final String TAG = "TemplateTask";

    /**
     * Map shared with the caller and keyed by request id; run removes this task's entry when it
     * ends.
     */
    public Map mTasks;
    /**
     * Starts with zero permits, so awaitCompletion blocks until onComplete or onError releases
     * one.
     */
    public Semaphore mDone = new Semaphore(0);

    public TemplateRequest mRequest;
    /**
     * Written by cancel, possibly from another thread, and checked by run between pipeline steps.
     */
    public boolean mCanceled;
    public FrameEncoder mEncoder;
    public PanoRenderer mRenderer;

    public GlRenderThread mRenderSurface;

    /**
     * Only stores its arguments; no rendering or encoding starts until run is called.
     */
    public TemplateExportTask(Context context, Map task, TemplateRequest request) {
        mRequest = request;
        this.context = context;
        mTasks = task;
        Log.d("exporter","TemplateTask init:"+mRequest.toString());
    }

    private void checkCancelled() throws TaskCancelledException {
        if (mCanceled) {
            throw new TaskCancelledException("cancel task!!!");
        }
    }

    /**
     * Must run after setupPipeline, because it uses mRenderer and the render thread's handler. An
     * fps or duration of zero or less ends the task through TaskCancelledException, the same path
     * as a user cancel, so no error broadcast is sent.
     */
    private void prepareExport() throws TaskCancelledException {
        if (mRequest.getFps() <= 0) {
            throw new TaskCancelledException("fps has not set or invalid");
        }
        if (mRequest.getDuration() <= 0) {
            throw new TaskCancelledException("duration has not set or invalid");
        }
        mEncoder = new FrameEncoder(mRenderer, mRequest.getFps(), getWidth(), getHeight(), mRequest.getBitrate(), mRequest.getOutputPath(), false, mRequest.isFragmentFormat());
        mEncoder.setCropRect(mRequest.getCropRect().toRect());
        mEncoder.setListener(this);
        // The encoder's callbacks are posted through the render thread's handler.
        mEncoder.setHandler(mRenderSurface.getHandler());

        // root animation spanning the whole duration, drives the frame animations
        TimedAnimation animation = new TimedAnimation(mRequest.getDuration());

        // Binds each child to the renderer's scene; frame and property-switch animations also get
        // the scene camera. Children of other types are added without binding. Every child joins
        // the root animation in list order.
        for (Animation2 child : mRequest.getFrameAnimations()) {
            if (child instanceof FrameAnimation) {
                ((FrameAnimation) child).setView(mRenderer.getScene());
                ((FrameAnimation) child).setFrame(mRenderer.getScene().getCamera());
            } else if (child instanceof PositionAnimation) {
                ((PositionAnimation) child).setView(mRenderer.getScene());
            } else if (child instanceof FramePropertySwitchAnimation) {
                ((FramePropertySwitchAnimation) child).setView(mRenderer.getScene());
                ((FramePropertySwitchAnimation) child).setFrame(mRenderer.getScene().getCamera());
            }
            animation.addAnimation(child);
        }

        animation.setListener(new TimedAnimation.AnimationListener() {
            @Override
            public void onProgress(TimedAnimation timedAnimation, double progress) {
                // Progress runs from 0 to 1 and is scaled to a percentage; for example 0.25
                // becomes 25.
                broadcastProgress(mRequest.getId(), (float) progress*100);
            }

            @Override
            public void onStart(TimedAnimation timedAnimation) {
                Log.d("exporter", "onAnimationStart");
            }

            @Override
            public void onEnd(TimedAnimation timedAnimation, boolean isCanceled) {
                Log.d("exporter", "onAnimationEnd");
            }

        });


        // The root animation supplies the frames the encoder pulls and drives the progress
        // callback above.
        mEncoder.setFrameSource(animation);

        // Copies each request extra into the output as a metadata key/value pair.
        for (String key : mRequest.getExtras().keySet()) {
            Object value = mRequest.getExtras().get(key);
            mEncoder.setMetadata(key, value);
        }
    }

    /**
     * Builds the renderer before the render thread that will draw it. The model comes from the
     * request's class name, built with the renderer id. The pass list gets the overlay pass first,
     * when stickers are on, then one pass for each filter parameter that yields a non-null filter,
     * in list order.
     */
    private void setupPipeline()  {
        mRenderer = new PanoRenderer(context);
        mRenderer.getDataHolder().setEnabled(mRequest.isUseSeamless());
        BaseModel renderer = mRequest.createRenderer(mRenderer.getId());
        mRenderer.init(SourceFactory.createSource(mRequest.getInputPath()), new DefaultCamera(), null, renderer, new SingleLayout());

        if (mRequest.isStickerEnabled()) {
            mRenderer.getSurfaceManager().getPasses().add(new OverlayPass(mRenderer.getId()));
        }

        for (FilterParam filterParam : mRequest.getFilterParams()) {
            GPUImageFilter gpuImageFilter = filterParam.toFilter(context);
            if (gpuImageFilter != null) {
                FilterAdapter filterAdapter = new FilterAdapter(mRenderer, gpuImageFilter);
                mRenderer.getSurfaceManager().getPasses().add(filterAdapter);
            }
        }

        renderer.setPreRotation(mRequest.getPreMatrix().matrix);
        renderer.setPostRotation(mRequest.getPostMatrix().matrix);
        Sticker sticker = createTransition(renderer);
        if (sticker != null) {
            renderer.getHelper().addSticker(sticker.getName(), sticker);
        }
        // Sized from the request's width and height, the same size the encoder uses.
        mRenderSurface = new GlRenderThread(null, getWidth(), getHeight());
        mRenderSurface.setRendererAsync(mRenderer);

        mRenderSurface.requestDraw();
        mRenderSurface.requestDraw();
    }

    /**
     * Releases nothing: it loads the input's extra metadata only when a ZentaBex object is found
     * for the path and does not yet have that metadata.
     */
    private void releaseExisting() {
        // make sure the source's extra metadata is loaded before rendering
        ZentaBex object = ZentaBex.fromPath(mRequest.getInputPath());
        if (object != null && !object.hasExtraMetaData()) {
            object.loadExtraData();
        }
    }

    /**
     * Clears the field after releasing, so a second call does nothing.
     */
    private void releaseRenderSurface() {
        if (mRenderSurface != null) {
            Log.d("exporter","mRenderSurface destroy");
            mRenderSurface.releaseAsync();
            mRenderSurface = null;
        }
    }

    private void startExport() {
        Log.d("exporter","TemplateTask start");
        mEncoder.start();
    }

    /**
     * Blocks the run thread. An interrupt ends the wait without any completion broadcast, and run
     * then goes on to its cleanup.
     */
    private void awaitCompletion() {
        try {
            Log.d("exporter","TemplateTask wait begin");
            mDone.acquire();
            Log.d("exporter","TemplateTask wait end");
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * May come before the encoder exists; then only the flag and the broadcast take effect, and
     * run stops at its next check. Because the cancel broadcast sets finished, a later onComplete
     * or onError still releases mDone but sends no broadcast.
     */
    @Override
    public void cancel() {
        Log.d("exporter","cancel : "+mRequest.getId());
        mCanceled = true;
        if (mEncoder != null) {
            mEncoder.cancel();
        }
        broadcastCancel(mRequest.getId());
    }

    /**
     * Only message code 4 is handled; nothing is sent while the output file does not exist yet.
     */
    @Override
    public void onMessage(int what, int arg1, Object obj) {
        // report the current output file size
        if (what == 4) {
            File file = new File(mRequest.getOutputPath());
            if (file.exists()) {
                broadcastSizeChanged(mRequest.getId(), mRequest.getOutputPath(), file.length());
            }
        }
    }

    /**
     * Broadcasts first, then releases mDone so that awaitCompletion returns and run can clean up.
     */
    @Override
    public void onComplete() {
        Log.d("exporter","onComplete : "+mRequest.getId());
        broadcastFinish(mRequest.getId());
        mDone.release();
    }

    @Override
    public void onError(int error) {
        Log.d("exporter","onError : "+mRequest.getId());
        broadcastError(mRequest.getId(), error);
        mDone.release();
    }

    /**
     * Steps run in order, with a cancel check between each. The two 100 ms pauses also check for
     * cancel, so a cancel that arrives in that window stops the task before the encoder starts.
     */
    @Override
    public void run() {
        super.run();
        try {
            releaseExisting();
            checkCancelled();
            setupPipeline();
            checkCancelled();
            prepareExport();
            checkCancelled();
            for (int i = 0; i < 2; i++) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                checkCancelled();
            }
            startExport();
            checkCancelled();
            awaitCompletion();
        } catch (TaskCancelledException e) {
            Log.e(TAG, "user cancel the task:" + mRequest.getId());
        } finally {
            // Runs on every exit, including runtime exceptions, so the surface is freed and the id
            // leaves the shared map.
            releaseRenderSurface();
            mTasks.remove(mRequest.getId());
        }
    }

    public int getHeight() {
        return mRequest.getHeight();
    }

    public int getWidth() {
        return mRequest.getWidth();
    }

    /**
     * Returns null when the request has no sticker info. SizedModel targets get point stickers and
     * other models get resource or file stickers. The resource form is chosen when resId is not -1
     * or no file is set. For example, resId -1 with a file set on a SizedModel leads to
     * createPointFileSticker.
     */
    private Sticker createTransition(BaseModel transitionBase) {
        StickerInfo stickerInfo;
        Sticker transition = null;
        if (mRequest.getStickerInfo() != null) {
            stickerInfo = mRequest.getStickerInfo();
            if (transitionBase instanceof SizedModel) {
                if (stickerInfo.getResId() != -1 || stickerInfo.getFile() == null) {
                    transition = StickerFactory.createPointSticker(context, mRenderer.getId(), stickerInfo.getResId(), stickerInfo.getAngle(), stickerInfo.getCenter(), stickerInfo.getRotation(), stickerInfo.getAlpha(), stickerInfo.isLogoMode());
                } else {
                    transition = StickerFactory.createPointFileSticker(context, mRenderer.getId(), stickerInfo.getFile(), stickerInfo.getAngle(), stickerInfo.getCenter(), stickerInfo.getRotation(), stickerInfo.getAlpha(), stickerInfo.isLogoMode());
                }
            } else if (stickerInfo.getResId() != -1 || stickerInfo.getFile() == null) {
                transition = StickerFactory.createResourceSticker(context, mRenderer.getId(), stickerInfo.getResId(), stickerInfo.getAngle(), stickerInfo.getCenter(), stickerInfo.getRotation(), stickerInfo.getAlpha(), stickerInfo.isLogoMode());
            } else {
                transition = StickerFactory.createFileSticker(context, mRenderer.getId(), stickerInfo.getFile(), stickerInfo.getAngle(), stickerInfo.getCenter(), stickerInfo.getRotation(), stickerInfo.getAlpha(), stickerInfo.isLogoMode());
            }
        }
        return transition;
    }

    /**
     * Static access to a task's request.
     */
    public static TemplateRequest getRequest(TemplateExportTask mTemplateExportTask) {
        return mTemplateExportTask.mRequest;
    }
}
