/*
 * Plays a panorama source through a player and either sends its output straight to a caller's
 * surface (direct decoding mode) or routes it through an ImageCapture whose frames are drawn by a
 * renderer on a private GL thread onto an EGL window surface. In GL mode the same frames can also
 * be fed to a TextureEncoder for recording. Public methods run on the caller's thread and post
 * work to the GL thread's Handler. setSurfaces and resetRecord block on a latch until that work is
 * done. open must come before surfaces are applied, recording starts or images are captured;
 * surfaces set earlier are held and applied by open. close posts teardown and a looper quit, then
 * joins the thread. Listener callbacks go through callbackHandler, or run inline when it is null.
 */
package app.gl.capture;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.melsatra.arcompose.JniUtils;
import com.melsatra.arcompose.TextureEncoder;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLSurface;

import app.stream.ValueProvider;

public class ImagePipeline {

    private static final String TAG = "OneImagePipeline";

    private PlayerType playerBackend;
    private Context context;
    private String panoPath;
    /**
     * Passed unchanged to the player when it is opened.
     */
    private double ratio;
    /**
     * width and height size the ImageCapture, are passed to the player, and feed
     * RendererBridge.computeSize when an EGL surface is created.
     */
    private int width;
    private int height;
    /**
     * Consulted only by startRecord, and only when the RecordConfig has no audio: true selects the
     * inner recorder.
     */
    private boolean innerAudioEnabled;

    /**
     * guards the player
     */
    private final Object lock = new Object();
    /**
     * Replaced under lock by initPlayer, deInit and applySurfaces, and read under lock by the gyro
     * listener methods; getGyroMatrix reads it without the lock.
     */
    private PlayerAdapter player;
    /**
     * gl rendering thread
     */
    Thread glThread;
    /**
     * Created on the GL thread before startGlThread's latch is released, so it is set once
     * startGlThread returns normally; close sets it back to null.
     */
    private Handler glHandler;
    /**
     * When null, postToCallback runs listener callbacks inline on whatever thread raised them.
     */
    private Handler callbackHandler;
    private ImageCapture imageCapture;
    private ImagePipelineListener listener;

    private RendererType renderMode;

    /**
     * Set by open and cleared by close; most public methods check it first.
     */
    private boolean opened;
    /**
     * Set when the pano offset changes in GL mode and whenever a new EGL surface is made;
     * renderFrame consumes it and rebuilds the renderer.
     */
    private boolean needRecreateRenderer;
    /**
     * outWidth and outHeight are computed when the EGL surface is created and are passed to the
     * renderer and to each GlTextureFrame.
     */
    private int outWidth;
    private int outHeight;
    /**
     * EGL_NO_SURFACE means no window surface exists yet; renderFrame creates one lazily once
     * outSurface is set.
     */
    private EGLSurface eglSurface = EGL10.EGL_NO_SURFACE;
    private TextureEncoder encoder;
    private String panoOffset;
    /**
     * Last transform matrix drawn in GL mode; this is the frame's own array, not a copy.
     */
    private float[] gyroMatrix;
    /**
     * Filled by captureImage from any thread; the concurrent queue allows adds without taking the
     * lock.
     */
    private ConcurrentLinkedQueue<CaptureRequest> captureQueue = new ConcurrentLinkedQueue<>();
    /**
     * True from the moment a render is posted until it finishes, so capture callbacks that arrive
     * meanwhile are dropped instead of queued. It is written by the capture callback and by the GL
     * thread, hence volatile.
     */
    private volatile boolean rendering;
    /**
     * The shared context of the last frame rendered; a frame carrying a different one makes
     * renderFrame rebuild eglCore.
     */
    private EGLContext eglContext = EGL10.EGL_NO_CONTEXT;
    private EglCore eglCore;
    private VideoSurface outSurface;
    /**
     * Used both for renderer creation and as encoder input.
     */
    private CameraModel projectionType = CameraModel.Air;
    private RendererBridge renderer;
    /**
     * Handed to the player only in direct mode; GL mode passes null as the second surface.
     */
    private VideoSurface outSurface2;
    /**
     * Cached so that in direct mode getGyroMatrix still returns the last sample once the player is
     * gone, until close clears it.
     */
    private GyroSource.FrameInfo lastGyroSample;

    /**
     * Reset only by open. Because the check is retryCount <= 5, six player errors each trigger a
     * re-init, and the seventh is reported to the listener.
     */
    private int retryCount;
    private static final int MAX_RETRY_COUNT = 5;
    private int errorCode;
    private boolean released;
    /**
     * The GL thread's looper, given to player.open so the player is tied to the render thread.
     */
    private Looper renderLooper;

    /**
     * Only stores its arguments and sets the global AppContext; no thread or player exists until
     * open.
     */
    public ImagePipeline(Context context, PlayerType playerBackend,
                         ImagePipeline.ImagePipelineListener listener, Handler callbackHandler) {
        Log.i(TAG, "pipeline create playerBackend " + playerBackend);
        this.context = context;
        this.playerBackend = playerBackend;
        this.listener = listener;
        this.callbackHandler = callbackHandler;
        AppContext.setContext(context);
    }

    /**
     * Releases an instance the caller never released; release itself closes only if the pipeline
     * is still open.
     */
    @Override
    public void finalize() throws Throwable {
        if (!released) {
            release();
        }
        super.finalize();
    }

    /**
     * Caller-side record state, changed synchronously by start, stop, reset and close, so the
     * public methods can validate calls at once. RecorderStatus below tracks the encoder and is
     * changed on the GL thread and by encoder callbacks.
     */
    public enum RecordState {
        Idle,
        Started
    }

    private RecordState recordState = RecordState.Idle;

    /**
     * Normal path: Idle, then Recording (startRecord), then WaitingStop (stopRecord), then Idle
     * (onRecorderComplete). onRecorderError moves to Error; resetRecord and deInit return to Idle
     * from any status.
     */
    public enum RecorderStatus {
        Idle,
        Recording,
        WaitingStop,
        Error
    }

    private ImagePipeline.RecorderStatus recorderStatus = ImagePipeline.RecorderStatus.Idle;

    /**
     * Chosen per recording in startRecord; pushAudio forwards frames only when it is
     * OutsideSource.
     */
    public enum AudioSource {
        None,
        InnerRecorder,
        OutsideSource
    }

    private ImagePipeline.AudioSource audioSource = ImagePipeline.AudioSource.None;
    /**
     * Set when recording starts; resetRecord deletes the file at this path.
     */
    private String recordPath;

    /**
     * Called on the GL thread from startRecord, after glHandler exists; the listener routes
     * errors, completion and per-frame messages into the private handlers below, and glHandler is
     * handed to the encoder along with it.
     */
    private TextureEncoder createEncoder() {
        return new TextureEncoder(new TextureEncoder.Listener() {
            @Override
            public void onError(int error) {
                onRecorderError(error);
            }

            @Override
            public void onComplete() {
                onRecorderComplete();
            }

            @Override
            public void onMessage(int what, int arg1, Object obj) {
                onEncodedFrame(what, arg1, obj);
            }
        }, glHandler);
    }

    /**
     * release certain resources: egl, encoder, player, renderer, surface relative
     * calls on gl thread
     */
    private void deInit() {
        Log.i(TAG, "deInit");
        // Under the lock because the gyro listener methods may use the player from other threads.
        synchronized (lock) {
            if (player != null) {
                player.stop();
                player = null;
            }
        }
        {
            // release encoder
            if (recorderStatus != ImagePipeline.RecorderStatus.Idle) {
                Log.w(TAG, "deInit: recorder status: " + recorderStatus);
                encoder.release();
                encoder = null;
                recorderStatus = ImagePipeline.RecorderStatus.Idle;
            }
        }
        // release renderer
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        // release egl surface related
        {
            if (eglSurface != EGL10.EGL_NO_SURFACE) {
                eglCore.destroySurface(eglSurface);
                eglSurface = EGL10.EGL_NO_SURFACE;
            }
            if (eglCore != null) {
                eglCore.release();
                eglCore = null;
            }
            if (imageCapture != null) {
                imageCapture.release();
                imageCapture = null;
            }
            // Clearing the pending surface keeps a later open from reapplying a stale surface; the
            // caller must set surfaces again.
            outSurface = null;
            pendingSurface = null;
        }
        // Reset so that frames in the next session are not blocked by a render that never ran.
        rendering = false;
    }

    /**
     * Runs on the GL thread inside startGlThread, before the caller is released.
     */
    private void initCapture() {
        if (!isDirectMode()) {
            // frames captured here are rendered on the gl thread
            Log.i(TAG, "init image capture");
            Log.i(TAG, "init surface spirit");
            imageCapture = new ImageCapture(width, height, new ImageCapture.FrameListener() {
                @Override
                public void onCaptured(ImageCapture capture, app.gl.capture.CaptureRequest frame) {
                    // Callbacks from a capture that has since been released or replaced are
                    // ignored; deInit sets imageCapture to null, so none match after teardown.
                    if (capture != imageCapture) {
                        return;
                    }
                    // At most one render is pending at a time. If frames arrive while a render is
                    // still queued or running, only the first is drawn and the others are dropped.
                    if (!rendering) {
                        rendering = true;
                        glHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                renderFrame(frame);
                                rendering = false;
                            }
                        });
                    }
                }
            }, null);
            // In GL mode the player decodes into the ImageCapture's surface, so a player can start
            // without any output surface.
            initPlayer();
        } else {
            // deInit clears outSurface, and open applies pending surfaces only after the GL thread
            // starts, so this is normally null here; the player is then started later by
            // applySurfaces.
            if (outSurface != null) {
                initPlayer();
            } else {
                Log.i(TAG, "surface not set currently, won't init player");
            }
        }
    }

    /**
     * Blocks the caller until the GL thread has built glHandler and run initCapture, so callers
     * can post to glHandler as soon as this returns.
     */
    private void startGlThread() {
        final CountDownLatch latch = new CountDownLatch(1);
        // create gl thread
        glThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "GL thread start");
                Thread.currentThread().setName("ImagePipeline");
                // create thread handler for callbacks
                Looper.prepare();
                renderLooper = Looper.myLooper();
                glHandler = new Handler(Looper.myLooper());
                initCapture();
                // start glThread message loop
                latch.countDown();
                Looper.loop();
                Log.i(TAG, "GL thread end");
            }
        });
        glThread.start();
        try {
            // If interrupted, this returns before the GL thread may have set glHandler.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private boolean isDirectMode() {
        return renderMode == RendererType.DirectDecoding;
    }

    /**
     * Acts only in WaitingStop; a completion that arrives after a reset, an error or teardown
     * changes nothing.
     */
    private void onRecorderComplete() {
        Log.i(TAG, "on recorder complete");
        if (recorderStatus != ImagePipeline.RecorderStatus.WaitingStop) {
            Log.i(TAG, "on recorder complete, status: " + recorderStatus);
            return;
        }
        // set status to Idle
        encoder.release();
        encoder = null;
        recordPath = null;
        recorderStatus = ImagePipeline.RecorderStatus.Idle;
        postToCallback(new Runnable() {
            @Override
            public void run() {
                listener.onRecorderComplete(ImagePipeline.this);
            }
        });
    }

    /**
     * Runs on the GL thread from initCapture, applySurfaces or the error retry below; an existing
     * player is always stopped first.
     */
    private void initPlayer() {
        synchronized (lock) {
            if (player != null) {
                Log.i(TAG, "reset player adapter");
                player.stop();
                player = null;
            }

            // In direct mode with no surface, the old player is stopped and none is created;
            // applySurfaces starts one when a surface arrives.
            if (isDirectMode() && outSurface == null) {
                Log.i(TAG, "surface not set, delay init player");
                return;
            }

            player = new PlayerAdapter();
            player.setListener(new PlayerAdapter.ProgressListener() {
                @Override
                public void onProgress(final int progress) {
                    // A player error re-creates the player while retries remain (see retryCount);
                    // after that the error is reported as ERROR_201 along with the value received.
                    if (retryCount <= MAX_RETRY_COUNT) {
                        Log.e(TAG, "player met error, re-init");
                        ++retryCount;
                        initPlayer();
                        return;
                    }
                    Log.e(TAG, "player met error: " + progress);
                    postToCallback(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPlayerError(ImagePipeline.this,
                                    ErrorCodes.ERROR_201, progress, "");
                        }
                    });
                }
            }, glHandler);

            VideoSurface s;
            VideoSurface s2 = null;
            if (isDirectMode()) {
                Log.i(TAG, "init player, direct render mode");
                s = outSurface;
                s2 = outSurface2;
            } else {
                Log.i(TAG, "init player, gl render mode");
                s = imageCapture.getOutputSurface();
            }
            // Maps the public backend to the adapter's type; any other value, including null,
            // selects ARPlayer.
            PlayerAdapter.PlayerType playerType;
            if(playerBackend == PlayerType.ImageReaderPlayer){
                playerType = PlayerAdapter.PlayerType.ImageReaderPlayer;
            }else if(playerBackend == PlayerType.DualStreamPlayer){
                playerType = PlayerAdapter.PlayerType.DualPlayer;
            }else if(playerBackend == PlayerType.MediaCodecPlayer){
                playerType = PlayerAdapter.PlayerType.InstaPlayer;
            }else{
                playerType = PlayerAdapter.PlayerType.ARPlayer;
            }
            player.open(context, renderLooper, playerType, panoPath, ratio, width, height, s, s2);
        }
    }

    /**
     * Safe to call more than once; only the first call on an open pipeline does work, and it also
     * marks finalize as having nothing to do.
     */
    public void release() {
        Log.i(TAG, "release");
        if (opened) {
           close();
        }
        released = true;
    }

    /**
     * Blocks until the GL thread has released the encoder and deleted the partial output file. It
     * works from Error as well as Recording or WaitingStop.
     */
    public void resetRecord() {
        Log.i(TAG, "reset record");
        if (!opened) {
            Log.i(TAG, "reset record: image pipeline not open");
            return;
        }
        // Set before posting, so startRecord may be called again as soon as this returns.
        recordState = ImagePipeline.RecordState.Idle;
        final CountDownLatch latch = new CountDownLatch(1);
        glHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recorderStatus == ImagePipeline.RecorderStatus.Idle) {
                    Log.w(TAG, "reset record, is idle status");
                    latch.countDown();
                    return;
                }

                if (recorderStatus == ImagePipeline.RecorderStatus.Recording ||
                        recorderStatus == ImagePipeline.RecorderStatus.WaitingStop) {
                    Log.w(TAG,
                            "reset record when recorder not complete(status:" + recorderStatus + "), " +
                                    "record file will removed");
                }

                // Reached for any non-idle status, so recordPath must still be set here.
                encoder.release();
                encoder = null;
                File recordFile = new File(recordPath);
                recordFile.delete();
                recordPath = null;
                recorderStatus = ImagePipeline.RecorderStatus.Idle;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "reset record complete");
    }

    /**
     * Returns before the encoder finishes; the listener's onRecorderComplete signals the end.
     * Throws if no recording was started.
     */
    public void stopRecord() {
        Log.i(TAG, "stop record");
        if (!opened) {
            throw new IllegalStateException("start record video: image pipeline not open");
        }

        if (recordState != ImagePipeline.RecordState.Started) {
            throw new IllegalStateException("stop record video: state: " + recordState);
        }
        recordState = ImagePipeline.RecordState.Idle;

        glHandler.post(new Runnable() {
            @Override
            public void run() {
                // The status may have become Error between the caller's check and this task
                // running.
                if (recorderStatus != ImagePipeline.RecorderStatus.Recording) {
                    Log.w(TAG, "stop record: current status: " + recorderStatus);
                    return;
                }
                encoder.stop();
                recorderStatus = ImagePipeline.RecorderStatus.WaitingStop;
            }
        });
    }

    /**
     * In GL mode this returns the last drawn transform matrix, or null before the first draw. In
     * direct mode it polls the player's clock and falls back to the last sample seen.
     */
    public float[] getGyroMatrix() {
        if (!isDirectMode()) {
            return gyroMatrix;
        }
        if (player != null) {
            lastGyroSample = player.getClock().getFrameInfo();
        }
        if (lastGyroSample != null) {
            return lastGyroSample.gyroMatrix;
        }
        return null;
    }

    public void setPanoOffset(final String offset) {
        Log.i(TAG, "update pano offset: " + offset);
        // In direct mode the value is only stored; nothing is rebuilt.
        if (isDirectMode()) {
            this.panoOffset = offset;
            return;
        }
        // The two checks skip the post when old and new are equal, null included, so no renderer
        // is rebuilt for the same offset.
        if (offset == null && panoOffset == null) {
            return;
        }

        if (offset != null && panoOffset != null && offset.equals(panoOffset)) {
            return;
        }

        // The offset and the rebuild flag are set together on the GL thread, so renderFrame sees
        // both at once.
        glHandler.post(new Runnable() {
            @Override
            public void run() {
                ImagePipeline.this.panoOffset = offset;
                needRecreateRenderer = true;
            }
        });
    }

    public void setPlayerBackend(PlayerType playerBackend) {
        Log.i(TAG, "set playerBackend " + playerBackend);
        this.playerBackend = playerBackend;
    }

    /**
     * Fields are set before startGlThread because initCapture reads renderMode on the new thread.
     * opened is set first so that setSurfaces posts to the GL thread instead of storing the
     * surfaces as pending again.
     */
    public void open(String offset, RendererType renderMode) {
        Log.i(TAG, "open: " + offset);
        opened = true;
        panoOffset = offset;
        this.renderMode = renderMode;
        retryCount = 0;

        startGlThread();

        if (pendingSurface != null) {
            setSurfaces(pendingSurface, pendingSurface2);
        }
    }

    private void notifyPlayerEvent(final int width, final int height, final int fps, final String path) {
        postToCallback(new Runnable() {
            @Override
            public void run() {
                listener.onPlayerEvent(ImagePipeline.this, width, height, fps, path);
            }
        });
    }

    public void removeGyroListener(ImageFrame2 listener) {
        synchronized (lock) {
            if (player != null) {
                player.updateDualParams(listener);
            }
        }
    }

    /**
     * Teardown is posted rather than done directly, so it runs after any render or encode task
     * already queued. join waits for the looper to quit before fields are cleared.
     */
    public void close() {
        Log.i(TAG, "close");
        if (!opened) {
            return;
        }
        // thread loop will exit ,destroy thread used resources here
        // post msg in case interrupt when render or encode at this time
        if (glHandler != null) {
            glHandler.post(new Runnable() {
                @Override
                public void run() {
                    deInit();
                    Looper l = Looper.myLooper();
                    if (l != null) {
                        l.quit();
                    }
                }
            });
            try {
                glThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            glHandler = null;
            glThread = null;
        }
        opened = false;
        panoOffset = null;
        gyroMatrix = null;
        lastGyroSample = null;

        // Only the caller-side state is reset here; the encoder itself was already dropped by
        // deInit.
        if (recordState != ImagePipeline.RecordState.Idle) {
            Log.e(TAG, "close image pipeline without stopping recorder, recorder file may corrupt!");
            recordState = ImagePipeline.RecordState.Idle;
        }
    }

    /**
     * With no callback handler, listener methods run on the calling thread, which is often the GL
     * thread.
     */
    private void postToCallback(Runnable r) {
        if (callbackHandler != null) {
            callbackHandler.post(r);
        } else {
            r.run();
        }
    }

    /**
     * Parameter type is written fully qualified because the simple name CaptureRequest inside this
     * class refers to the nested request class below.
     */
    private void renderFrame(final app.gl.capture.CaptureRequest msg) {
        // do record
        if (recorderStatus == ImagePipeline.RecorderStatus.Recording) {
            encoder.onVideoFrame(msg);
        }
        // The old window surface belongs to the old core, so it is destroyed before the core is
        // released.
        if (eglCore != null && eglContext != msg.sharedContext) {
            Log.i(TAG, "egl context changed");
            if (eglSurface != EGL10.EGL_NO_SURFACE) {
                Log.i(TAG, "destroy old egl surface");
                eglCore.destroySurface(eglSurface);
                eglSurface = EGL10.EGL_NO_SURFACE;
            }
            Log.i(TAG, "release old egl core");
            eglCore.release();
            eglCore = null;
        }
        if (eglCore == null) {
            Log.i(TAG, "create egl core");
            eglContext = msg.sharedContext;
            eglCore = new EglCore(eglContext, false);
        }

        // create surface
        if (outSurface != null && eglSurface == EGL10.EGL_NO_SURFACE) {
            Size s = RendererBridge.computeSize(renderMode, width, height, 0, height);
            outWidth = s.width;
            outHeight = s.height;
            Log.i(TAG, "output buffer size: " + outWidth + "x" + outHeight);
            // A VideoSurface wraps either a Surface directly or a texture that exposes one.
            Surface surface = outSurface.isSurface() ? outSurface.getSurface() : outSurface.getTexture().getSurface();
            JniUtils.setSurfaceBufferSize(surface, outWidth, outHeight);
            Log.i(TAG, "create egl surface");
            eglSurface = eglCore.createWindowSurface(surface);
            eglCore.makeCurrent(eglSurface, eglSurface);
            needRecreateRenderer = true;

        }

        // init renderer
        if (needRecreateRenderer) {
            Log.i(TAG, "re-create renderer ");

            if (renderer != null) {
                Log.i(TAG, "deInit old renderer");
                renderer.release();
            }
            renderer = RendererBridge.create(renderMode, panoOffset,
                    msg.textureType == app.gl.capture.CaptureRequest.TextureType.GLES2_OES,
                    outWidth, outHeight, false, projectionType);
            // A nonzero result here is treated as an init failure. errorCode stays set, so every
            // later frame returns before drawing until a renderer is created successfully.
            final int error = renderer.getOutputTexture();
            if (error != 0) {
                Log.e(TAG, "failed init renderer: " + error);
                errorCode = ErrorCodes.ERROR_203;
                postToCallback(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPlayerError(ImagePipeline.this, errorCode, error, "init renderer");
                    }
                });
            } else {
                errorCode = 0;
            }
            needRecreateRenderer = false;
        }

        // This is checked after the renderer step, so a failed renderer creation stops all
        // drawing until a later creation succeeds. deInit does not reset errorCode.
        if (errorCode != 0) {
            return;
        }

        // With no output surface, nothing is drawn and gyroMatrix keeps its old value.
        if (eglSurface == EGL10.EGL_NO_SURFACE) {
            return;
        }
        eglCore.makeCurrent(eglSurface, eglSurface);
        renderer.draw(msg.textureId, msg.texMatrix, msg.transformMatrix);
        eglCore.swapBuffers(eglSurface);

        // The drawn frame is also pushed into the texture, with its transform matrix stored under
        // "gyroMatrix" and the output size in a GlTextureFrame.
        if (outSurface.isGyroEnabled()) {
            Bundle b = new Bundle();
            b.putFloatArray("gyroMatrix", msg.transformMatrix);
            outSurface.getTexture().putFrame(new GlTextureFrame(outWidth, outHeight), msg.timestamp, b);
        }
        gyroMatrix = msg.transformMatrix;
    }

    /**
     * Surfaces set before open; open applies them once the GL thread exists.
     */
    private VideoSurface pendingSurface;
    private VideoSurface pendingSurface2;

    /**
     * Runs on the GL thread. If both surfaces equal the current ones, it does nothing.
     */
    private void applySurfaces(VideoSurface surface, VideoSurface secSurface) {
        Log.i(TAG, "perform set surface: " + (surface != null ? surface.toString() : "null"));
        Log.i(TAG, "perform set second surface: " + (secSurface != null ? secSurface.toString() : "null"));

        if (VideoSurface.isSame(outSurface, surface) &&
                VideoSurface.isSame(outSurface2, secSurface)) {
            Log.i(TAG, "surface not changed: " + outSurface + ",  " + surface);
            Log.i(TAG, "second surface not changed: " + outSurface2 + ",  " + secSurface);
            return;
        }

        outSurface = surface;
        outSurface2 = secSurface;

        // In GL mode only the EGL surface is dropped; the next renderFrame makes a new one on the
        // new surface. In direct mode the player is restarted on it.
        if (!isDirectMode()) {

            Log.i(TAG, "gl render mode, outSurface: " + outSurface + ", egl surface: " + eglSurface);
            // if in gl mode destroy surface and create new one on gl thread
            if (eglSurface != EGL10.EGL_NO_SURFACE) {
                Log.i(TAG, "destroy old egl surface");
                eglCore.destroySurface(eglSurface);
                eglSurface = EGL10.EGL_NO_SURFACE;
            }
        } else {
            // if in direct mode, release player and wait for surface available to init player
            synchronized (lock) {
                if (player != null) {
                    player.stop();
                    player = null;
                }
            }
            if (outSurface != null) {
                initPlayer();
            }
        }
    }

    /**
     * Read when a renderer or encoder is next created, not applied at once.
     */
    public void setProjectionType(CameraModel type) {
        this.projectionType = type;
    }

    public void setPanoPath(String panoPath) {
        this.panoPath = panoPath;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * Takes effect when the capture, player or EGL surface is next created.
     */
    public void setSize(int w, int h) {
        width = w;
        height = h;
    }

    public void addGyroListener(ImageFrame2 imageFrame2) {
        synchronized (lock) {
            if (player != null) {
                player.setParams(imageFrame2);
            }
        }
    }

    /**
     * Three cheap checks on the caller's thread; the status is checked again on the GL thread
     * because it may change before the task runs.
     */
    public void pushAudio(final FrameBuffer frame) {
        if (!opened) {
            return;
        }
        if (recordState != ImagePipeline.RecordState.Started) {
            return;
        }

        if (audioSource != ImagePipeline.AudioSource.OutsideSource) {
            return;
        }
        glHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recorderStatus != ImagePipeline.RecorderStatus.Recording) {
                    return;
                }
                encoder.onFrame(frame);
            }
        });
    }

    public void setSurface(Object surface) {
        setSurfaces(surface, null);
    }

    /**
     * Before open, the surfaces are only stored. After open, this blocks until applySurfaces has
     * run on the GL thread.
     */
    public void setSurfaces(Object outSurface, Object sec) {
        final VideoSurface surface = VideoSurface.from(outSurface);
        final VideoSurface secSurface = VideoSurface.from(sec);
        Log.i(TAG, "set (" + (surface != null ? surface.toString() : "null") + ")");
        Log.i(TAG, "set sec(" + (secSurface != null ? secSurface.toString() : "null") + ")");

        if (!opened) {
            Log.i(TAG, "pending set surface: " + outSurface);
            pendingSurface = surface;
            pendingSurface2 = secSurface;
            return;
        }

        // apply on the gl thread and wait until done
        final CountDownLatch latch = new CountDownLatch(1);
        glHandler.post(new Runnable() {
            @Override
            public void run() {
                applySurfaces(surface, secSurface);
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void setInnerAudioEnabled(boolean enabled) {
        this.innerAudioEnabled = enabled;
    }

    /**
     * Throws on the caller's thread for direct mode, a closed pipeline, or a recording already
     * started; the encoder itself is set up on the GL thread.
     */
    public void startRecord(final RecordConfig config, final String path) {
        Log.i(TAG, "start record");
        if (isDirectMode()) {
            throw new RuntimeException("Direct Render Mode, not support to record encoded video");
        }
        if (!opened) {
            throw new IllegalStateException("start record video: image pipeline not open");
        }
        if (recordState != ImagePipeline.RecordState.Idle) {
            throw new IllegalStateException("start record: state: " + recordState);
        }
        recordState = ImagePipeline.RecordState.Started;
        glHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recorderStatus != ImagePipeline.RecorderStatus.Idle) {
                    throw new IllegalStateException("start record: Record status: " + recorderStatus);
                }
                // A path beginning with "rtmp" or "rtsp", in any letter case, is treated as a
                // network stream.
                boolean isNetPath = path.toLowerCase().startsWith("rtmp") ||
                        path.toLowerCase().startsWith("rtsp");
                recordPath = path;

                encoder = createEncoder();

                encoder.setInput(panoOffset, false, projectionType);
                encoder.setOutput(config.bitRate, config.videoWidth, config.videoHeight, config.frameRate,
                        config.outputPath, config.decodeMode, path, isNetPath);
                if (config.hasAudio) {
                    // Outside audio needs codecData to be set, since its length is read here.
                    if (config.hasOutsideAudio) {
                        Log.i(TAG, "record with outside audio source, channels=" + config.channels +
                                ", sampleRate=" + config.sampleRate + ", csd size=" + config.codecData.length);
                        encoder.setAudioInfo(config.channels, config.sampleRate, config.codecData, 0, config.codecData.length);
                        audioSource = ImagePipeline.AudioSource.OutsideSource;
                    } else {
                        Log.i(TAG, "record with inner audio recorder, channels=" + config.channels +
                                ", sampleRate=" + config.sampleRate);
                        encoder.setAudioParams(config.channels, config.sampleRate, config.bitsPerSample);
                        audioSource = ImagePipeline.AudioSource.InnerRecorder;
                    }
                } else {
                    // With no audio in the config, the inner recorder is still used if
                    // setInnerAudioEnabled was set to true.
                    if (innerAudioEnabled) {
                        audioSource = ImagePipeline.AudioSource.InnerRecorder;
                    } else {
                        audioSource = ImagePipeline.AudioSource.None;
                    }
                }

                // Tells the encoder whether to capture audio itself; this is true only for the
                // inner recorder.
                encoder.start(audioSource == ImagePipeline.AudioSource.InnerRecorder);
                recorderStatus = ImagePipeline.RecorderStatus.Recording;
            }
        });
    }

    /**
     * The encoder is left in place; resetRecord or close releases it. While in Error, pushAudio
     * and onEncodedFrame stop forwarding.
     */
    private void onRecorderError(final int error) {
        Log.i(TAG, "on recorder error: " + error);
        recorderStatus = ImagePipeline.RecorderStatus.Error;
        postToCallback(new Runnable() {
            @Override
            public void run() {
                listener.onRecorderError(ImagePipeline.this, error);
            }
        });
    }

    /**
     * Messages are forwarded only while Recording, so none reach the listener once stopRecord has
     * moved the status to WaitingStop.
     */
    private void onEncodedFrame(final int what, final int arg1, final Object obj) {
        if (recorderStatus != ImagePipeline.RecorderStatus.Recording) {
            return;
        }

        postToCallback(new Runnable() {
            @Override
            public void run() {
                listener.onEncodedFrame(what, arg1, obj);
            }
        });
    }

    /**
     * Only queues the request; throws in direct mode or when the pipeline is not open.
     */
    public void captureImage(int width, int height, int rotation, String path) {
        Log.i(TAG, "capture image, width: " + width + ", height: " + height);
        if (isDirectMode()) {
            throw new RuntimeException("Direct Render Mode, not support to capture image");
        }
        if (!opened) {
            throw new RuntimeException("capture image: image pipeline not open");
        }
        captureQueue.add(new CaptureRequest(width, height, rotation, path));
    }

    /**
     * Audio stays off unless setAudioParams is called.
     */
    public static class RecordConfig {
        public RecordConfig(int videoWidth, int videoHeight, int bitRate, int frameRate, String output, RendererType type) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.bitRate = bitRate;
            this.frameRate = frameRate;
            this.outputPath = output;
            decodeMode = type;
        }

        int videoWidth;
        int videoHeight;
        int bitRate;
        int frameRate;
        String outputPath;
        RendererType decodeMode;
        boolean hasAudio;
        boolean hasOutsideAudio;
        int sampleRate;
        int channels;
        int bitsPerSample;
        byte[] codecData;

        public void setOutputPath(String outputPath) {
            this.outputPath = outputPath;
        }

        public void setVideoParams(int videoWidth, int videoHeight, int bitRate, int frameRate,
                                   RendererType decodeMode) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.bitRate = bitRate;
            this.frameRate = frameRate;
            this.decodeMode = decodeMode;
        }

        public void setAudioParams(boolean outsideAudio, int channelCount, int sampleRate, int bitsPerSample, byte[] codecData) {
            this.hasAudio = true;
            this.hasOutsideAudio = outsideAudio;
            this.channels = channelCount;
            this.sampleRate = sampleRate;
            this.bitsPerSample = bitsPerSample;
            this.codecData = codecData;
        }

        public RecordConfig() {

        }
    }

    public interface ImagePipelineListener {
        void onEncodedFrame(int what, int arg1, Object obj);

        void onRecorderComplete(ImagePipeline imagePipeline);

        void onRecorderError(ImagePipeline imagePipeline, int err);

        void onPlayerError(ImagePipeline imagePipeline, int err, int progress, String msg);

        void onPlayerEvent(ImagePipeline imagePipeline, int width, int height, int fps, String url);
    }

    /**
     * Stores the frame width and height in the provider's primary and fallback values. compute
     * returns 0 the first time, then ERROR_232; a call with release false is logged but still
     * counts as the release.
     */
    public static class GlTextureFrame extends ValueProvider {
        private boolean released;

        public GlTextureFrame(int width, int height) {
            primaryValue = width;
            fallbackValue = height;
        }

        @Override
        public int compute(boolean release) {
            if (released) {
                Log.e(TAG, "GlTextureFrame already released");
                return ErrorCodes.ERROR_232;
            }
            if (!release) {
                Log.e(TAG, "BAD OPERATION: GlTextureFrame not support release(render=false)!");
            }
            released = true;
            return 0;
        }
    }

    /**
     * Plain holder for the size, rotation and output path of one image capture request.
     */
    public static class CaptureRequest {
        public int width;
        public int height;
        public int rotation;
        public String path;

        public CaptureRequest(int w, int h, int r, String p) {
            width = w;
            height = h;
            rotation = r;
            path = p;
        }
    }
}
