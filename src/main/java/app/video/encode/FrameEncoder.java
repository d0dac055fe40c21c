/*
 * Renders a panorama renderer's scene into an offscreen capture target one frame at a time and
 * feeds each resulting texture to a TextureEncoder. start or startEncoding configures the encoder
 * if none exists, then runs an EncodeTask on a single-thread executor. Each loop pass posts this
 * object to the render thread and blocks on frameSemaphore until run() has drawn the frame, then
 * submits a CaptureRequest. Live mode paces frames by wall clock into FLV, while other modes step
 * a TimedAnimation at fixed timestamps into MP4 or fragmented MP4. Encoder callbacks release the
 * encoder, and on error or after a cancel they delete the output file.
 */
package app.video.encode;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;

import com.melsatra.arcompose.TextureEncoder;
import com.melsatra.nativeutils.Log;

import app.gl.capture.CaptureRequest;
import app.gl.capture.RendererType;
import app.render.pano.PanoRenderer;
import ui.animation.TimedAnimation;
import lib.gl.surface.LiveCapture;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public class FrameEncoder implements TextureEncoder.Listener, Runnable {

    /**
     * 4x4 identity passed as the texture transform of every CaptureRequest, so texture coordinates
     * reach the encoder unchanged.
     */
    public static final float[] IDENTITY_MATRIX = new float[]{
            1, 0, 0, 0,
            0, 1, 0, 0,
            0, 0, 1, 0,
            0, 0, 0, 1
    };

    public static final String FORMAT_FLV = "flv";
    public static final String FORMAT_MP4 = "mp4";
    public static final String FORMAT_FRAGMENTED_MP4 = "fragmented_mp4";

    /**
     * Starts with zero permits: run() releases one per drawn frame and the encode loop acquires
     * one, so the encode thread waits for the render thread on every frame.
     */
    private Semaphore frameSemaphore = new Semaphore(0);

    private int frameRate;

    private int bitRate;

    private int width;
    private int height;

    private String outputPath;

    private TextureEncoder encoder;

    private boolean isLive;

    private boolean fragmented;

    private TimedAnimation frameSource;

    /**
     * Region of the width×height render that is captured; it starts as the whole frame, and its
     * size rounded down to multiples of 4 sets both the encoder output and the capture size.
     */
    private Rect cropRect;

    private PanoRenderer renderer;

    private LiveCapture capture;

    /**
     * Guards startCapture so the LiveCapture is built once; setCropRect only pushes changes to the
     * capture after this becomes true.
     */
    private boolean captureStarted;

    private TextureEncoder.Listener listener;

    private StateListener callback;

    private EncodeTask encodeTask;

    /**
     * When set, frame drawing is posted here; otherwise it goes to the renderer's event queue.
     */
    private Handler handler;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Read only inside initEncoder, so entries must be set before the first start to take effect.
     */
    private HashMap<String, Object> metadata = new HashMap<>();

    public FrameEncoder(PanoRenderer renderer, int frameRate, int width, int height, int bitRate, String outputPath, boolean isLive) {
        // Delegates with fragmented false, so non-live output is plain MP4.
        this(renderer, frameRate, width, height, bitRate, outputPath, isLive, false);
    }

    public FrameEncoder(PanoRenderer renderer, int frameRate, int width, int height, int bitRate, String outputPath, boolean isLive, boolean fragmented) {
        this.renderer = renderer;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
        this.outputPath = outputPath;
        this.width = width;
        this.height = height;
        this.cropRect = new Rect(0, 0, width, height);
        this.isLive = isLive;
        this.fragmented = fragmented;
    }

    private void initEncoder() {
        Log.info("xym", "mTextureEncoder init");
        // The encoder gets this object as listener and a Handler bound to the main looper.
        encoder = new TextureEncoder(this, new Handler(Looper.getMainLooper()));

        // Live output uses push mode 0 and always FLV, even if fragmented is true; otherwise push
        // mode 1 with fragmented MP4 or MP4.
        if (isLive) {
            encoder.setFramePushMode(0);
        } else {
            encoder.setFramePushMode(1);
        }

        String outputFormat;
        if (isLive) {
            outputFormat = FORMAT_FLV;
        } else {
            if (fragmented) {
                outputFormat = FORMAT_FRAGMENTED_MP4;
            } else {
                outputFormat = FORMAT_MP4;
            }
        }

        // Output size comes from the aligned crop, e.g. a 1922x1081 crop encodes as 1920x1080.
        encoder.setOutput(frameRate, alignedWidth(cropRect),
                alignedHeight(cropRect), bitRate, outputFormat,
                RendererType.PlanarKeep, outputPath, isLive);

        // Only Make, Model and CreateTime become muxer options, with CreateTime stored in the
        // comment field; other keys hit continue, so no empty option is sent.
        for (String key : metadata.keySet()) {
            Object value = metadata.get(key);
            String option = "";
            if (key.equals("Make")) {
                option = "FFMuxer:metadata:make=" + value;
            } else if (key.equals("Model")) {
                option = "FFMuxer:metadata:model=" + value;
            } else if (key.equals("CreateTime")) {
                option = "FFMuxer:metadata:comment=" + value;
            } else {
                continue;
            }
            encoder.setOption(option);
        }
    }

    // Rounds the width down to a multiple of 4
    private int alignedWidth(Rect rect) {
        int w = rect.right - rect.left;
        if (w % 4 != 0) {
            // Integer division drops the remainder, e.g. 1922 / 4 = 480, times 4 = 1920.
            return (w / 4) * 4;
        }
        return w;
    }

    // Rounds the height down to a multiple of 4
    private int alignedHeight(Rect rect) {
        int h = rect.bottom - rect.top;
        if (h % 4 != 0) {
            return (h / 4) * 4;
        }
        return h;
    }

    public void setMetadata(String key, Object value) {
        metadata.put(key, value);
    }

    @Override
    public synchronized void onError(int errorCode) {
        Log.info("xym", "mTextureEncoder onError:" + errorCode);
        if (encodeTask != null) {
            encodeTask.requestStop();
        }
        releaseEncoder();
        deleteOutputFile();
        if (listener != null) {
            listener.onError(errorCode);
        }
    }

    @Override
    public void onMessage(int messageId, int code, Object data) {
        if (listener != null) {
            listener.onMessage(messageId, code, data);
        }
    }

    @Override
    public synchronized void onComplete() {
        Log.info("xym", "mTextureEncoder onComplete");
        releaseEncoder();

        if (encodeTask.cancelled) {
            deleteOutputFile();
        }

        if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Blocks the caller until the encode loop exits and its finally has stopped the encoder; it
     * returns at once if the task is not marked running.
     */
    public void stopCapture() {
        if (encodeTask != null) {
            Log.info("xym", "stopCapture");
            encodeTask.stopAndWait();
        }
    }

    /**
     * The cancelled flag is set before stopping so that the later onComplete deletes the output
     * file.
     */
    public void cancel() {
        if (encodeTask != null) {
            Log.info("xym", "cancel");
            encodeTask.requestCancel();
        }
        stopCapture();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void start() {
        startEncoding(false);
    }

    /**
     * The flag is passed straight to encoder.start. A new encoder is built only when none exists,
     * for example after a callback released the last one, and it picks up the current crop and
     * metadata; each call replaces encodeTask with a new task.
     */
    public void startEncoding(boolean variable) {
        if (encoder == null) {
            initEncoder();
        }
        encoder.start(variable);
        encodeTask = new EncodeTask();
        executor.execute(encodeTask);
    }

    public void setListener(TextureEncoder.Listener listener) {
        this.listener = listener;
    }

    public void setFrameSource(TimedAnimation frameSource) {
        this.frameSource = frameSource;
    }

    /**
     * Nulling the field makes the next start reinitialize, and makes the encode loops skip
     * onVideoFrame.
     */
    private void releaseEncoder() {
        if (encoder != null) {
            Log.info("xym", "mTextureEncoder release");
            encoder.release();
            encoder = null;
        }
    }

    /**
     * Stops without releasing; release follows in onComplete or onError.
     */
    private void stopEncoder() {
        if (encoder != null) {
            Log.info("xym", "mTextureEncoder stop");
            encoder.stop();
        }
    }

    private void deleteOutputFile() {
        if (outputPath != null) {
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Runs on the render thread from run(); the capture is built on the renderer's context at the
     * aligned crop size.
     */
    private synchronized void startCapture() {
        if (!captureStarted) {
            capture = new LiveCapture(renderer.getContext(),
                    "live_capture", alignedWidth(cropRect), alignedHeight(cropRect));
            capture.start();
            captureStarted = true;
        }
    }

    /**
     * Temporarily points the renderer at the capture framebuffer at the full width×height with
     * offsets shifted by the crop, draws, then restores the saved framebuffer and offsets and the
     * viewport size.
     */
    private void drawFrame() {
        if (callback != null) {
            callback.onStart();
        }

        renderer.getScreenRatioStrategy().setSize(width, height);

        if (renderer.getSurfaceManager() != null) {
            renderer.getSurfaceManager().setSize(width, height);
        }
        // The current framebuffer and offsets are saved here so they can be restored after the
        // capture draw.
        int framebuffer = renderer.getSurfaceManager().getFrameBuffer();
        int offsetX = renderer.getScreenRatioStrategy().getOffsetX();
        int offsetY = renderer.getScreenRatioStrategy().getOffsetY();
        renderer.getSurfaceManager().setFrameBuffer(capture.getFramebuffer());
        renderer.getScreenRatioStrategy().setOffsetX(-cropRect.left);
        // Converts the top-down Rect into a bottom-up GL offset, e.g. height 1080 and crop bottom
        // 1000 give -80, which moves the crop's lower edge to y=0.
        renderer.getScreenRatioStrategy().setOffsetY(cropRect.bottom - height);

        EGL10 egl10 = (EGL10) EGLContext.getEGL();
        EGLContext eglContext = egl10.eglGetCurrentContext();
        // Draw errors are caught so the restore steps still run and run() still releases the
        // semaphore the encode thread is blocked on.
        try {
            renderer.onDrawFrame((GL10) eglContext.getGL());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        renderer.getSurfaceManager().setFrameBuffer(framebuffer);
        renderer.getScreenRatioStrategy().setOffsetX(offsetX);
        renderer.getScreenRatioStrategy().setOffsetY(offsetY);

        renderer.getScreenRatioStrategy().setSize(renderer.getViewportWidth(), renderer.getViewportHeight());
        if (renderer.getSurfaceManager() != null) {
            renderer.getSurfaceManager().setSize(renderer.getViewportWidth(), renderer.getViewportHeight());
        }

        if (callback != null) {
            callback.onStop();
        }
    }

    @Override
    public void run() {
        startCapture();
        drawFrame();
        GLES20.glFinish();
        frameSemaphore.release();
    }

    private void postToRenderThread(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            renderer.queueEvent(runnable);
        }
    }

    /**
     * Before capture starts the rect is only stored for startCapture; afterwards the capture is
     * resized on the render thread, with its Y offset flipped to bottom-up as height -
     * rect.bottom.
     */
    public void setCropRect(final Rect rect) {
        this.cropRect = rect;
        if (captureStarted) {
            postToRenderThread(new Runnable() {
                @Override
                public void run() {
                    capture.setWidth(alignedWidth(rect));
                    capture.setHeight(alignedHeight(rect));
                    capture.setOffsetX(rect.left);
                    capture.setOffsetY(height - rect.bottom);
                    capture.getSurface().apply();
                    capture.update();
                }
            });
        }
    }

    public void setCallback(StateListener callback) {
        this.callback = callback;
    }

    public class EncodeTask implements Runnable {

        /**
         * stopped ends either loop; cancelled is read by onComplete; running tells stopAndWait
         * whether a finally is still to come; releaseOnFinish true means onError already released
         * the encoder.
         */
        volatile boolean stopped;

        volatile boolean cancelled;

        volatile boolean running;

        volatile boolean releaseOnFinish;

        /**
         * Released once in the finally of run() to wake a caller blocked in stopAndWait.
         */
        Semaphore doneSemaphore = new Semaphore(0);

        @Override
        public void run() {
            try {
                if (isLive) {
                    encodeRealTime();
                } else {
                    encodeFixedRate();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                Log.info("xym", "finish encode ");
                if (!releaseOnFinish) {
                    stopEncoder();
                }
                // doneSemaphore is created with the task.
                // Releasing it here wakes the thread that is waiting for the loop to exit.
                if (doneSemaphore != null) {
                    doneSemaphore.release();
                }
                running = false;
            }
        }

        private void encodeRealTime() throws Exception {
            running = true;
            Log.info("xym", "start realTimeEncoder :" + System.nanoTime());
            // At 30 fps ns is 33,333,333 and ms is 33 after truncation; a frameRate of 0 throws
            // ArithmeticException, which run() catches before its finally.
            long ns = 1000000000 / frameRate;
            long ms = ns / 1000000;

            while (!stopped) {
                long startTime = System.currentTimeMillis();
                postToRenderThread(FrameEncoder.this);
                frameSemaphore.acquire();

                // Remaining frame budget: if drawing took 10 ms at 33 ms per frame, the thread
                // sleeps 23 ms.
                long delay = ms - (System.currentTimeMillis() - startTime);
                // Stop is checked after the wait and again after the sleep so no frame is
                // submitted once a stop is requested.
                if (stopped) {
                    return;
                }
                if (delay > 0) {
                    android.util.Log.i("xym", "mTextureEncoder delay :" + delay);
                    Thread.sleep(delay);
                }

                if (stopped) {
                    return;
                }
                // Live frames are stamped with the wall-clock nanoTime at submission.
                CaptureRequest request = new CaptureRequest(capture.getSurface().getOutputTexture(),
                        CaptureRequest.TextureType.GLES2_2D,
                        IDENTITY_MATRIX,
                        null,
                        renderer.getViewportWidth(),
                        renderer.getViewportHeight(),
                        System.nanoTime());

                // onError may null the encoder from another thread between iterations.
                if (encoder != null) {
                    android.util.Log.i("xym", "mTextureEncoder textureEncoder :" + System.nanoTime());
                    encoder.onVideoFrame(request);
                }
            }
        }

        private void encodeFixedRate() throws Exception {
            running = true;
            // Base timestamp in nanoseconds; every frame time is offset from it.
            long presentationTimeUs = System.nanoTime();
            Log.info("xym", "start frameSureEncoder :" + presentationTimeUs);

            long ns = 1000000000 / frameRate;
            // E.g. a duration of 2000 at 30 fps gives 2000 * 30 / 1000 = 60 frames, truncated
            // toward zero.
            int frameCount = (int) (frameSource.getDuration() * frameRate / 1000.0f);
            long mId = 1;
            if (frameSource.getListener() != null) {
                frameSource.getListener().onStart(frameSource);
            }

            while (mId <= frameCount && !stopped) {
                // Frames are numbered from 1, so progress runs 0, 1/n, up to (n-1)/n and never
                // reaches 1.0; with 60 frames the last is 59/60.
                double progress = (mId - 1) * 1.0f / frameCount;
                frameSource.update(progress);
                if (frameSource.getListener() != null) {
                    frameSource.getListener().onProgress(frameSource, progress);
                }
                postToRenderThread(FrameEncoder.this);
                frameSemaphore.acquire();

                // Frames are spaced exactly ns apart however long rendering takes, e.g. frame 2 at
                // 30 fps is base + 66,666,666.
                CaptureRequest request = new CaptureRequest(capture.getSurface().getOutputTexture(),
                        CaptureRequest.TextureType.GLES2_2D,
                        IDENTITY_MATRIX,
                        null,
                        renderer.getViewportWidth(),
                        renderer.getViewportHeight(),
                        mId * ns + presentationTimeUs);

                if (encoder != null) {
                    android.util.Log.i("xym", "mTextureEncoder textureEncoder :" + (mId * ns + presentationTimeUs));
                    encoder.onVideoFrame(request);
                }
                mId++;
            }
            if (frameSource.getListener() != null) {
                // Passes whether a stop was requested, so the animation can tell early
                // termination.
                frameSource.getListener().onEnd(frameSource, stopped);
            }
        }

        /**
         * Used by onError.
         */
        public void requestStop() {
            stopped = true;
            releaseOnFinish = true;
        }

        /**
         * Only marks the task; cancel() then stops it through stopCapture.
         */
        public void requestCancel() {
            cancelled = true;
        }

        /**
         * An interrupted wait is logged and the method returns without waiting further.
         */
        public void stopAndWait() {
            stopped = true;
            releaseOnFinish = false;
            if (running) {
                try {
                    doneSemaphore.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * onStart and onStop bracket each capture draw on the render thread.
     */
    public interface StateListener {
        void onStart();

        void onStop();
    }

}
