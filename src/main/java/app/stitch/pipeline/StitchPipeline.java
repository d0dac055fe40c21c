/*
 * Stitches a video file, or a left and right image pair, through StitchWrapper on an offscreen EGL
 * pbuffer. For video, startVideoStitch builds the EGL core, the renderer, a SurfaceTexture that
 * StitchDecoder feeds and a StitchEncoder, then starts decodeLoop on its own thread. The decode
 * thread and the caller of processFrame take turns through decodeMonitor: after each decoded frame
 * the decoder waits until processFrame has latched, rendered and encoded that frame. Once decoding
 * completes, videoMode turns off, and later processFrame calls handle audio and forward buffers
 * from queueBuffer until end of stream.
 */
package app.stitch.pipeline;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import com.samsung.android.meta360.XmpUtil;
import com.samsung.android.sdk.gear360.core.stitching.filecopy.StitchState;

import app.camera.common.Logger;
import app.stitch.egl.EglCore;
import app.stitch.egl.StitchWrapper;
import mp4.atoms.OpaxParamLoader;

import java.io.IOException;
import java.nio.ByteBuffer;

public class StitchPipeline implements FrameSource {
    static {
        // Runs once when the class initializes. If the native library is absent, class loading
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("meta360_jni");
    }

    public StitchDecoder decoder;
    public StitchEncoder encoder;
    public EglCore eglCore;
    /**
     * Set by signalEndOfInput. Together with finished, it makes isRunning false.
     */
    public boolean endOfInput;
    /**
     * Set by processFrame when a pending buffer carries the end-of-stream flag.
     */
    public boolean finished;
    public SurfaceTexture cameraTexture;
    public boolean audioPrepared;
    public String inputPath;
    public String outputPath;
    public Surface inputSurface;

    public StitchWrapper renderer;

    public double[] lscTableA;
    public double[] lscTableB;
    public double[] opaxTable;

    public int videoHeight;
    public int videoWidth;
    public int rotation;

    /**
     * True from startVideoStitch until the decoder reports STATE_DECODE_COMPLETED. It selects the
     * branch of processFrame and keeps decodeLoop running.
     */
    public boolean videoMode;

    public final String tag = StitchPipeline.class.getSimpleName();

    /**
     * Hand-off lock between the decode thread and processFrame. The decode thread waits on it
     * after decoding a frame and is woken once that frame has been used or given up.
     */
    public final Object decodeMonitor = new Object();
    /**
     * Guards frameAvailable. frameListener notifies it, and updateTexture waits on it with a
     * timeout.
     */
    public final Object frameMonitor = new Object();

    /**
     * Set by frameListener and cleared by updateTexture right after updateTexImage, so each
     * callback lets one frame be latched.
     */
    public volatile boolean frameAvailable = false;

    /**
     * The last buffer and info handed over through queueBuffer. Only the audio branch of
     * processFrame forwards them to the encoder.
     */
    public ByteBuffer pendingBuffer;
    public MediaCodec.BufferInfo pendingInfo;
    public MediaFormat outputFormat;

    @Override
    public final void signalEndOfInput() {
        this.endOfInput = true;
    }

    /**
     * True until processFrame has seen end of stream or end of input has been signalled.
     */
    public final boolean isRunning() {
        return !this.finished && !this.endOfInput;
    }

    public final void releaseResources() {
        Logger.info(this.tag, "Video file stitching is released!!");
        // Wakes any thread blocked in decodeLoop or updateTexture before the objects they use are
        // released and set to null below.
        synchronized (this.decodeMonitor) {
            this.decodeMonitor.notifyAll();
        }
        synchronized (this.frameMonitor) {
            this.frameMonitor.notifyAll();
        }
        if (this.decoder != null) {
            this.decoder.release();
            this.decoder = null;
        }
        if (this.encoder != null) {
            this.encoder.stop();
            this.encoder = null;
        }
        if (this.cameraTexture != null) {
            this.cameraTexture.release();
            this.cameraTexture = null;
        }
        if (this.inputSurface != null) {
            this.inputSurface.release();
            this.inputSurface = null;
        }
        if (this.eglCore != null) {
            this.eglCore.release();
            this.eglCore = null;
        }
        if (this.renderer != null) {
            this.renderer.release();
            this.renderer = null;
        }
    }

    @Override
    public final void queueBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        this.pendingBuffer = buffer;
        this.pendingInfo = bufferInfo;
    }

    /**
     * Runs one step of the pipeline per call, so its owner must call it repeatedly. In video mode
     * it returns without work while the decoder, encoder or texture is missing. Otherwise it
     * latches a frame, renders it, wakes the decode thread, encodes the frame and advances the
     * decoder. After videoMode turns off, each call handles audio instead.
     */
    public final void processFrame() {
        if (this.finished) {
            return;
        }
        if (this.videoMode) {
            boolean isDecodeCompleted;
            StitchDecoder localDecoder = this.decoder;
            StitchEncoder localEncoder = this.encoder;
            if (localDecoder == null || localEncoder == null) {
                return;
            }
            if (this.cameraTexture == null) {
                return;
            }
            isDecodeCompleted = localDecoder.hasState(StitchState.STATE_DECODE_COMPLETED);
            Logger.debug(this.tag, "Stitching, isDecodeCompleted: " + isDecodeCompleted);
            if (!isDecodeCompleted) {
                boolean isGotTexture = updateTexture();
                Logger.debug(this.tag, "Stitching, isGotTexture: " + isGotTexture);
                if (isGotTexture) {
                    localEncoder.prepareFrame();
                    if (this.renderer != null) {
                        this.renderer.processDp2Fbo(this.videoWidth, this.videoHeight);
                        // Only rotation comes from the pipeline: it is 0 or 180, as chosen in
                        // startVideoStitch, and fills the rotationDegree parameter with scale 1
                        // and all other angles 0.
                        this.renderer.renderView(this.videoWidth, this.videoHeight, 0, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, this.rotation, 0.0f, 0.0f, false);
                    }
                    localDecoder.setState(StitchState.STATE_RENDERED);
                    // The timestamp is read after the frame is marked rendered and before the
                    // decode thread is woken for the next frame.
                    long presentationTimeUs = localDecoder.getPresentationTime();
                    synchronized (this.decodeMonitor) {
                        Logger.debug(this.tag, "updateTexture:  get frame. mDecodeMonitor.notifyAll() will be called. For next frame decoding.");
                        // Lets the decode thread in decodeLoop go on to the next frame while this
                        // thread encodes the current one.
                        this.decodeMonitor.notifyAll();
                    }
                    localEncoder.encodeFrame(presentationTimeUs);
                    // Makes this pipeline's EGL core current again before the next frame is
                    // rendered.
                    this.eglCore.makeCurrent();
                    localDecoder.setState(StitchState.STATE_ENCODED);
                }
                // This thread advances the decoder one step as well, besides the decode thread's
                // own calls.
                localDecoder.decodeStep();
                // Both paths return. This check only turns video mode off once decoding is
                // complete, so the next call takes the audio branch.
                if (localDecoder.hasState(StitchState.STATE_DECODE_COMPLETED) && this.videoMode) {
                    this.videoMode = false;
                    return;
                }
                return;
            }
            this.videoMode = false;
            return;
        }
        Logger.debug(this.tag, "Stitching, mIsPreparedAudio: " + this.audioPrepared);
        // Audio is prepared once per instance, on the first call after video mode ends.
        if (!this.audioPrepared) {
            this.decoder.prepareAudio();
            this.audioPrepared = true;
        }
        this.decoder.processAudio();
        // Forwards the last buffer from queueBuffer only when both the buffer and its info are
        // present.
        if (!(this.pendingInfo == null || this.pendingBuffer == null)) {
            this.encoder.queueBuffer(this.pendingBuffer, this.pendingInfo);
        }
        // Once finished is set, every later call returns at the first check and isRunning reports
        // false.
        if (this.pendingInfo != null && MediaCodec.BUFFER_FLAG_END_OF_STREAM == this.pendingInfo.flags) {
            this.finished = true;
        }
    }

    @Override
    public final void setOutputFormat(MediaFormat format) {
        this.outputFormat = format;
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return this.outputFormat;
    }

    public final int getDecodeProgress() {
        if (this.decoder != null) {
            return this.decoder.getProgress();
        }
        return 0;
    }

    public final String getStatus() {
        String status = null;
        if (this.decoder != null) {
            status = this.decoder.getStatus();
        }
        // The encoder's output path takes precedence. The decoder status is returned only while no
        // encoder exists, and null when neither exists.
        return this.encoder != null ? this.encoder.getOutputPath() : status;
    }

    /**
     * Order matters here: the encoder takes the decoder's surface, and decodeLoop returns at once
     * unless the decoder, encoder and texture all exist.
     */
    public final void startVideoStitch(String inputPath, String outputPath, int quality) {
        this.videoMode = true;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.eglCore = new EglCore();
        // Made current before the renderer is initialized and its texture is wrapped below.
        this.eglCore.makeCurrent();
        // Rotation is 0 when getIniv returns nonzero and 180 otherwise. It is passed to renderView
        // for every frame.
        this.rotation = XmpUtil.getIniv(this.inputPath) != 0 ? 0 : 180;
        this.opaxTable = OpaxParamLoader.readOpaxValues(this.inputPath);
        // A missing opax table is only logged, and null is still passed to the renderer.
        if (this.opaxTable == null) {
            Logger.debug("Wrong opax!!! ");
        }
        // Only entries 1 and 2 are used, each building one LSC table. Any result that is not
        // exactly three values falls back to the default array.
        int[] lscConfig = OpaxParamLoader.readOpaiInfo(this.inputPath);
        if (lscConfig == null || lscConfig.length != 3) {
            Logger.warn(this.tag, "Wrong opai filePath!!!, Will set default LSC value. ");
            lscConfig = new int[]{3, 1000, 1000};
        }
        this.lscTableA = OpaxParamLoader.lscTable(lscConfig[1]);
        this.lscTableB = OpaxParamLoader.lscTable(lscConfig[2]);
        this.renderer = new StitchWrapper();
        // Video uses optics type 4, while stitchImage uses 3.
        this.renderer.initialize(4, this.opaxTable, this.lscTableA, this.lscTableB);
        String filePath = this.inputPath;
        MediaExtractor meta = new MediaExtractor();
        try {
            // A failed setDataSource is only printed, and setup continues.
            meta.setDataSource(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Takes the size from the first track whose mime type starts with video/. Without one,
        // videoWidth and videoHeight keep their previous values, which are zero on a new instance.
        for (int i = 0; i < meta.getTrackCount(); i++) {
            MediaFormat format = meta.getTrackFormat(i);
            String mime = format.getString("mime");
            if (mime.startsWith("video/")) {
                meta.selectTrack(i);
                this.videoWidth = format.getInteger("width");
                this.videoHeight = format.getInteger("height");
                Logger.info(this.tag, "Stitching, getVideoSize, mVideoWidth: " + this.videoWidth + "  mVideoHeight: " + this.videoHeight);
                break;
            }
        }
        meta.release();
        // Frames drawn into inputSurface reach the renderer's texture when updateTexImage is
        // called. This block runs only when no texture exists yet.
        if (this.cameraTexture == null && this.renderer != null) {
            this.cameraTexture = new SurfaceTexture(this.renderer.getTexture());
            this.inputSurface = new Surface(this.cameraTexture);
            this.cameraTexture.setOnFrameAvailableListener(this.frameListener);
            this.decoder = new StitchDecoder();
            this.decoder.setup(this.inputSurface, this.inputPath, this);
        }
        this.encoder = new StitchEncoder();
        this.encoder.start(this, this.videoWidth, this.videoHeight, quality, this.decoder.getSurface(), this.outputPath);
        // Started last, once every object that decodeLoop checks is in place.
        new Thread(this.decodeLoop).start();
    }

    private boolean updateTexture() {
        synchronized (this.frameMonitor) {
            try {
                // Waits for the frame listener in 100 ms steps, giving up after five waits without a frame
                int attempts = 0;
                // The loop condition also repeats when a frame arrives during the fifth wait. With
                // attempts at 5 and frameAvailable true, it loops once more, latches the frame and
                // returns true.
                do {
                    if (this.frameAvailable) {
                        // updateTexImage updates the texture of the GL context that is current on
                        // the calling thread, so processFrame's thread must have the pipeline's
                        // EGL core current.
                        this.cameraTexture.updateTexImage();
                        this.frameAvailable = false;
                        return true;
                    }
                    this.frameMonitor.wait(100);
                } while (++attempts != 5 || this.frameAvailable);
                Logger.warn(this.tag, "updateTexture:  mFrameAvailable is still false and returned.");
                return false;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                Logger.warn(this.tag, "updateTexture, Exception occurred!" + e.getMessage());
                e.printStackTrace();
                return false;
            } finally {
                // Always wake the decode thread so it does not stay blocked waiting for this frame
                synchronized (this.decodeMonitor) {
                    Logger.debug(this.tag, "updateTexture:  Got exception. Notifying mDecodeMonitor for next frame to avoid deadlock. ");
                    this.decodeMonitor.notifyAll();
                }
            }
        }
    }

    /**
     * Creates its own pbuffer EGL core, stitches the image pair with optics type 3 and no tables,
     * then releases the renderer and the core. It runs synchronously on the caller's thread and
     * shares none of the video pipeline's EGL state.
     */
    public final void stitchImage(String leftImagePath, String rightImagePath, int width, int height, boolean hasGyro, boolean hasStitch) {
        Logger.info(this.tag, "Image file stitching is started!!");
        EglCore imageEglCore = new EglCore();
        imageEglCore.makeCurrent();
        this.renderer = new StitchWrapper();
        this.renderer.initialize(3, null, null, null);
        this.renderer.imageStitch(leftImagePath, rightImagePath, 5472, 2736, true, hasStitch);
        this.renderer.release();
        imageEglCore.release();
    }

    /**
     * Decode thread body. Under decodeMonitor it starts decoding if not complete and advances one
     * step. When a frame is decoded but decoding is not complete, it waits until processFrame,
     * updateTexture or releaseResources notifies. Each pass then resets the decoder to STATE_INIT.
     * The thread ends once decoding is complete, videoMode turns off, or a needed object is
     * missing.
     */
    public Runnable decodeLoop = new Runnable() {
        @Override
        public final void run() {
            boolean isCompleted = false;
            while (StitchPipeline.this.videoMode) {
                synchronized (StitchPipeline.this.decodeMonitor) {
                    // Checked again under the lock, because processFrame may turn videoMode off
                    // while this thread waits for the monitor.
                    if (StitchPipeline.this.videoMode) {
                        try {
                            if (StitchPipeline.this.decoder == null || StitchPipeline.this.encoder == null) {
                                return;
                            }
                            if (StitchPipeline.this.cameraTexture == null) {
                                return;
                            }
                            isCompleted = StitchPipeline.this.decoder.hasState(StitchState.STATE_DECODE_COMPLETED);
                            if (!isCompleted) {
                                Logger.debug(StitchPipeline.this.tag, "Starting decode... ");
                                StitchPipeline.this.decoder.startDecode();
                            }
                            StitchPipeline.this.decoder.decodeStep();
                            isCompleted = StitchPipeline.this.decoder.hasState(StitchState.STATE_DECODE_COMPLETED);
                            // True exactly when decoding is not complete and STATE_DECODED is set.
                            // Waiting releases decodeMonitor so that processFrame can take it and
                            // notify.
                            if (!(isCompleted || !StitchPipeline.this.decoder.hasState(StitchState.STATE_DECODED))) {
                                Logger.debug(StitchPipeline.this.tag, "wait for updating texture.... ");
                                StitchPipeline.this.decodeMonitor.wait();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Runs after a wake-up and also after an interrupt, so each pass starts
                        // from STATE_INIT.
                        StitchPipeline.this.decoder.setState(StitchState.STATE_INIT);
                    }
                }
                // Checked outside the lock, using the value from the last pass.
                if (isCompleted) {
                    return;
                }
            }
        }
    };

    /**
     * Invoked by SurfaceTexture when a new frame is available. It only raises the flag and
     * notifies, leaving updateTexImage to updateTexture.
     */
    public SurfaceTexture.OnFrameAvailableListener frameListener = new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
            synchronized (StitchPipeline.this.frameMonitor) {
                StitchPipeline.this.frameAvailable = true;
                Logger.debug(StitchPipeline.this.tag, "markFrameAvailable:  mFrameAvailable: " + StitchPipeline.this.frameAvailable);
                StitchPipeline.this.frameMonitor.notifyAll();
            }
        }
    };
}
