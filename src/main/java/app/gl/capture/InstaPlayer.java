/*
 * Decodes h264 or mjpeg packets with a Codec on its own handler thread and shows each frame either
 * directly on a Surface or through a GlTarget together with the packet's gyro matrix. Packets from
 * submitPacket are first paced by a FrameThrottler thread and then land in packetQueue, which both
 * threads share under its own lock. On the decode thread, MSG_DECODE runs pump and re-posts
 * itself: the decoder is created lazily from the first packet's auxData, queued input is fed, at
 * most one pending output buffer is rendered once renderInterval has elapsed, and output is
 * drained. Format, size and render target must be set before start, and stop blocks until the
 * decode thread has released the codec.
 */
package app.gl.capture;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Surface;

import app.media.codec.Codec;
import app.media.codec.CodecFactory;
import app.stream.ValueProvider;

import com.melsatra.arplayer.GlTarget;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class InstaPlayer implements GyroSource {

    public static final String TAG = "InstaPlayer";
    public static final boolean DEBUG = false;
    /**
     * Queue length above which enqueuePacket starts its 200 ms drop timer.
     */
    public static final int MAX_PENDING_PACKETS = 5;
    public static final int MSG_DECODE = 2;
    public static final int MSG_STOP = 3;

    /**
     * Packet taken from the queue but not yet accepted by the codec; it is kept across pump calls,
     * so it is retried when no input buffer was free.
     */
    public ImageFrame2 currentPacket;
    /**
     * Minimum milliseconds between rendered frames, set by setFps; for example, 30 fps gives 20.
     */
    public int renderInterval = 10;
    /**
     * Output buffer index waiting to be rendered, or -1; only one is held at a time, and
     * drainOutput dequeues nothing while it is set.
     */
    public int pendingBufferIndex = -1;
    public long pendingPts;
    /**
     * Set once, from the timestamp of the first frame that is actually shown.
     */
    public long basePts = -1;
    /**
     * First reported error code; once it is non-zero, pump discards input and does nothing else.
     */
    public int errorCode;
    public PlayerHandler playerHandler;
    public HandlerThread decodeThread;
    public Handler mainHandler;
    public Codec decoder;
    public FrameClock clock = new FrameClock();
    public boolean stopped;
    public Surface surface;
    public ErrorListener errorListener;
    /**
     * Time in milliseconds, from System.nanoTime, before which the pending frame is not rendered.
     */
    public long nextRenderTime;
    public boolean running;
    /**
     * The nanoTime at which an overfull queue is trimmed; 0 means no drop timer is running.
     */
    public long dropDeadline;
    public final LinkedList<ImageFrame2> packetQueue = new LinkedList<>();
    public int width;
    public int height;
    /**
     * Makes auxData go only in front of the first packet ever queued to the current decoder.
     */
    public boolean csdSent;
    public String format;
    /**
     * FrameInfo keyed by the pts handed to the codec and removed when that buffer is rendered.
     */
    public LongSparseArray<FrameInfo> frameInfoMap = new LongSparseArray<>();
    /**
     * Counts every frame passed through renderFrame, including the 15 warm-up frames that are
     * dropped.
     */
    public long renderedFrames;
    /**
     * Read through getFrameInfo from other threads while the decode thread replaces it.
     */
    public volatile FrameInfo currentFrame;
    /**
     * Set by the caller; only while it is true does an empty packet become a codec end-of-stream.
     */
    public boolean endOfInput;
    public boolean inputEos;
    public boolean outputEos;
    public GlTarget glTarget;
    public FrameThrottler throttler;


    /**
     * Starts the decode HandlerThread and the throttler thread at once; the throttler begins at 30
     * fps with a queue threshold of 3, and its paced frames go to enqueuePacket, while error
     * callbacks are posted to the given looper.
     */
    public InstaPlayer(Looper looper) {
        this.mainHandler = new Handler(looper);

        decodeThread = new HandlerThread(TAG);
        decodeThread.start();
        playerHandler = new PlayerHandler(this, decodeThread.getLooper());

        throttler = new FrameThrottler(30, 3, new FrameThrottler.FrameSink() {
            @Override
            public void onFrame(ImageFrame2 frame) {
                enqueuePacket(frame);
            }
        });
    }

    /**
     * Moves at most one packet into a codec input buffer without blocking. It returns true when a
     * packet was consumed, empty ones included, so pump keeps looping, and false when the queue is
     * empty or no input buffer is free.
     */
    private boolean feedInputPacket() {
        if (currentPacket == null) {
            synchronized (packetQueue) {
                if (!packetQueue.isEmpty()) {
                    currentPacket = packetQueue.pop();
                }
            }
        }

        ImageFrame2 packet = currentPacket;
        if (packet == null) {
            return false;
        }
        Codec decoder = this.decoder;
        FrameClock clock = this.clock;
        long timeoutUs = 0;
        // The pts given to the codec is microseconds since clock.start, not the packet's own
        // timestamp; renderFrame finds the FrameInfo again by this value.
        long timestampUs = clock.elapsedMicros();
        int inIndex = decoder.dequeueInputBuffer(timeoutUs);
        if (inIndex >= 0) {
            // height serves as the byte count of data, so 0 marks an empty packet.
            if (packet.height == 0) {
                // an empty packet marks the end of input only once end of input was requested
                if (endOfInput) {
                    inputEos = true;
                    decoder.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    Log.i(TAG, "codec input eos");
                }
                else
                    Log.i(TAG, "received empty packet, dropped");
                currentPacket = null;
                return true;
            }

            // remember the frame info under the presentation time handed to the codec
            FrameInfo frameInfo = new FrameInfo();
            frameInfo.gyroMatrix = packet.transform;
            frameInfo.timestamp = packet.timestamp;
            frameInfoMap.append(timestampUs, frameInfo);

            ByteBuffer inputBuffer = decoder.getInputBuffer(inIndex);
            inputBuffer.clear();
            // auxData is written into the same input buffer ahead of the packet data, once per
            // decoder.
            if (!csdSent) {
                inputBuffer.put(packet.auxData);
                csdSent = true;
            }
            // width is used as the offset into data and height as the number of bytes copied.
            inputBuffer.put(packet.data, packet.width, packet.height);
            inputBuffer.flip();
            // Bit 0 of the packet format marks a key frame.
            int flags = (packet.format & 1) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            decoder.queueInputBuffer(inIndex, 0, inputBuffer.remaining(), timestampUs, flags);
            currentPacket = null;
            return true;
        }

        return false;
    }

    private boolean hasPendingFrame() {
        return pendingBufferIndex != -1;
    }

    private boolean isFramePending() {
        return pendingBufferIndex != -1;
    }

    /**
     * Runs one decode step. On error or after input EOS the queue is discarded, and on error the
     * step ends there; otherwise the step makes sure a decoder exists, feeds all queued input,
     * renders the pending frame if its time has come, then drains output.
     */
    private void pump() {
        if (!(errorCode == 0 && !inputEos)) {
            synchronized (packetQueue) {
                if (inputEos && packetQueue.size() > 0) {
                    Log.e(TAG, "input eos, new packets added");
                }
                packetQueue.clear();
            }
            if (errorCode != 0) {
                return;
            }
        }

        // With the deadline ten seconds ahead, the timeout drainOutput computes (now minus
        // deadline) is negative and clamps to 0, so output is polled without waiting.
        long decodeDeadline = System.nanoTime() + 10000000000L;

        if (decoder == null) {
            initDecoderIfNeeded();
            if (decoder == null) {
                // failed
                return;
            }
        }

        // feed input buffer
        while (!inputEos && feedInputPacket());

        // Rendering comes before draining because drainOutput takes no new buffer while one is
        // pending; a due frame frees the slot for this step's drain.
        if (hasPendingFrame()) {
            if (System.nanoTime() / 1000000 >= nextRenderTime) {
                renderFrame();
            }
        }

        // drain decoded output
        while (drainOutput(decodeDeadline));
    }

    /**
     * Runs on the player thread from MSG_STOP; pending output is flushed before the codec is
     * released so no output buffer index outlives it. Setting stopped makes the handler ignore all
     * later messages until start is called again.
     */
    private void stopDecoder() {
        Log.i(TAG, "onCoreStop");

        // renderFrame always clears the pending index, so this loop body runs at most once.
        while (hasPendingFrame()) {
            renderFrame();
        }
        if (decoder != null) {
            decoder.stop();
            decoder.release();
            decoder = null;
            packetQueue.clear();
        }
        // A reset clock makes pts count from zero again after the next start.
        clock.reset();
        playerHandler.removeMessages(MSG_DECODE);
        stopped = true;
    }

    /**
     * Runs pump, then re-posts MSG_DECODE after 10 ms, or sooner when a frame is pending: 4 ms
     * left until nextRenderTime gives a 4 ms delay, and an overdue frame gives 0.
     */
    private void scheduleLoop() {
        pump();
        int delay = 10;
        if (hasPendingFrame()) {
            long now = System.nanoTime();
            long delta = nextRenderTime - (now / 1000000);
            delay = Math.min(10, (int) delta);
            delay = delay < 0 ? 0 : delay;
        }
        playerHandler.sendMessageDelayed(playerHandler.obtainMessage(MSG_DECODE), delay);
    }

    /**
     * Consumes the pending buffer, looking up and removing its FrameInfo by the codec-reported
     * pts; without an entry the buffer is released unshown and the render time is not advanced.
     * After the first 15 frames, buffers go to the Surface or, wrapped in a FrameRender, to
     * glTarget, which then renders or releases them.
     */
    private void renderFrame() {
        if (pendingBufferIndex == -1) {
            throw new IllegalStateException("renderFrame in frame list empty state");
        }
        currentFrame = frameInfoMap.get(pendingPts);
        frameInfoMap.remove(pendingPts);
        if (currentFrame == null) {
            Log.e(TAG, "frame info lost, is decoder changed the pts(" + pendingPts + ")?");
            decoder.releaseOutputBuffer(pendingBufferIndex, false);
            pendingBufferIndex = -1;
            pendingPts = 0;
            return;
        } else {

            // drop the first 15 decoded frames
            if (renderedFrames < 15) {
                decoder.releaseOutputBuffer(pendingBufferIndex, false);
            } else {
                if (basePts == -1) {
                    basePts = currentFrame.timestamp;
                }
                if (surface != null) {
                    decoder.releaseOutputBuffer(pendingBufferIndex, true);
                }
                else {
                    Bundle bundle = new Bundle();
                    bundle.putFloatArray("gyroMatrix", currentFrame.gyroMatrix);
                    // The GlTarget receives the buffer handle, the packet timestamp and the gyro
                    // matrix under the key gyroMatrix.
                    glTarget.putFrame(new FrameRender(pendingBufferIndex, decoder, width, height), currentFrame.timestamp, bundle);
                }
            }
        }
        renderedFrames++;
        pendingBufferIndex = -1;
        pendingPts = 0;
        // The next frame may render renderInterval ms from now, for example 20 ms later at 30 fps.
        nextRenderTime = System.nanoTime() / 1000000 + renderInterval;
    }

    /**
     * Peeks at the first queued packet without removing it, so that packet is still fed
     * afterwards; nothing happens until a packet arrives. Missing auxData or a failed create
     * reports ERROR_201, after which pump stops for good.
     */
    private void initDecoderIfNeeded() {
        if (decoder != null) {
            return;
        }

        ImageFrame2 packet;
        synchronized (packetQueue) {
            if (packetQueue.isEmpty()) {
                return;
            }
            packet = packetQueue.peek();
        }
        byte[] csd = packet.auxData;
        if (csd == null) {
            Log.e(TAG, "no csd data, cannot init MediaCodec");
            reportError(ErrorCodes.ERROR_201);
            return;
        }

        decoder = createDecoder(csd, width, height);
        if (decoder == null) {
            reportError(ErrorCodes.ERROR_201);
            return;
        }
    }

    /**
     * Does nothing while already running; it clears stopped, restarts the pts clock and posts the
     * first MSG_DECODE, which scheduleLoop then keeps re-posting.
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        stopped = false;
        clock.start();
        playerHandler.sendMessage(playerHandler.obtainMessage(MSG_DECODE));
    }

    /**
     * Blocks the caller until the decode thread has run stopDecoder and counted down the latch, so
     * it must not be called on the decode thread, which could then never handle MSG_STOP.
     */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;

        StopSignal s = new StopSignal();
        playerHandler.sendMessage(playerHandler.obtainMessage(MSG_STOP, s));
        s.await();
    }

    /**
     * Runs on the throttler thread. When the queue grows past 5, a 200 ms timer starts; a packet
     * arriving after the deadline, with the queue still over 5, removes every non-key packet, or
     * every packet for mjpeg, and clears the timer. Dropping back to 5 or fewer also cancels the
     * timer.
     */
    private void enqueuePacket(ImageFrame2 packet) {
        synchronized (packetQueue) {
            packetQueue.add(packet);
            if (packetQueue.size() > MAX_PENDING_PACKETS) {
                long now = System.nanoTime();
                if (dropDeadline == 0) {
                    dropDeadline = now + 200000000L;
                } else if (dropDeadline <= now) {
                    Iterator<ImageFrame2> it = packetQueue.descendingIterator();
                    while (it.hasNext()) {
                        ImageFrame2 frame = it.next();
                        if ("mjpeg".equals(format) || (frame.format & 1) == 0) {
                            it.remove();
                        }
                    }
                    Log.w(TAG, "player playback to slow, drop input, remain: " + packetQueue.size());
                    dropDeadline = 0;
                }
            } else {
                dropDeadline = 0;
            }
        }
    }

    /**
     * The throttler is stopped first so that no more packets reach the queue; then decoding is
     * stopped and the decode thread ended.
     */
    public void release() {
        throttler.stop();
        stop();
        decodeThread.quit();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first error is kept, and the listener is called on the main looper, so
     * errorListener must be set before any error can occur.
     */
    private void reportError(int code) {
        if (errorCode != 0) {
            return;
        }
        errorCode = code;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                errorListener.onError(InstaPlayer.this, code);
            }
        });
    }

    public void setEndOfInput(boolean endOfInput) {
        this.endOfInput = endOfInput;
    }

    @Override
    public FrameInfo getFrameInfo() {
        return currentFrame;
    }

    public interface ErrorListener {

        void onError(InstaPlayer player, int code);
    }

    /**
     * Holds the player weakly; once the player is collected, messages are logged and dropped.
     */
    public static class PlayerHandler extends Handler {
        public WeakReference<InstaPlayer> owner;

        public PlayerHandler(InstaPlayer owner, Looper looper) {
            super(looper);
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;

            InstaPlayer player = owner.get();

            if (player == null) {
                Log.w(TAG,"DualStreamPlayer.EventHandler got msg: " + msg.what + " ,but arplayer released");
                return;
            }

            // After stopDecoder every message is ignored until start clears stopped.
            if (player.stopped) {
                return;
            }

            switch (what) {
                case MSG_DECODE:
                    try {
                        player.scheduleLoop();
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Log.e(TAG, "player met error: " + ex);
                        player.reportError(ErrorCodes.ERROR_201);
                    }
                    break;
                case MSG_STOP:
                    Log.i(TAG, "stop");
                    player.stopDecoder();
                    Log.i(TAG, "stop complete");
                    StopSignal s = (StopSignal) msg.obj;
                    s.signal();
                    Log.i(TAG, "stop done");
                    break;
                default:
                    Log.w(TAG, "DualStreamPlayer.PlayerHandler Unsupported event: " + what);
                    break;
            }
        }
    }

    /**
     * A one-shot latch that hands completion of MSG_STOP back to the thread blocked in stop.
     */
    public static class StopSignal {
        public CountDownLatch latch = new CountDownLatch(1);

        public StopSignal() {
        }

        public void signal() {
            latch.countDown();
        }

        public void await() {
            try {
                latch.await();
            } catch (InterruptedException e) {
                // An interrupt ends the wait without the stop having completed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Dequeues at most one output buffer. It returns false on try-again-later, after output EOS or
     * while a frame is already pending, which ends pump's loop once one frame is held, and true
     * otherwise.
     */
    private boolean drainOutput(long deadline) {

        if (outputEos) {
            return false;
        }

        // check render list empty
        if (isFramePending()) {
            return false;
        }

        long timeoutUs = (System.nanoTime() - deadline )/ 1000L;
        if (timeoutUs < 0) {
            timeoutUs = 0;
        }
        Codec codec = this.decoder;

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int index = codec.dequeueOutputBuffer(info, timeoutUs);

        if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
            // no output available yet
            return false;

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            Log.i(TAG, "decoder output buffers changed (we don't care)");
            return true;

        } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            return true;
        } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            Log.i(TAG, "output buffers changed");
            return true;
        } else if (index < 0) {
            // let's ignore it
            Log.i(TAG, "drainDecoderOutput dequeueOutputBuffer, return " + index);
            return true;
        }
        // The EOS buffer is also made pending and later passes through renderFrame like any frame.
        setPendingFrame(index, info.presentationTimeUs);

        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            Log.d(TAG, "decoder output end");
            outputEos = true;
            return true;
        }
        return true;
    }

    /**
     * Throws if a frame is already held; drainOutput's pending check keeps that from happening.
     */
    private void setPendingFrame(int index, long pts) {
        if (pendingBufferIndex != -1) {
            throw new IndexOutOfBoundsException("one frame is in render list now: " + pendingBufferIndex);
        }

        pendingBufferIndex = index;
        pendingPts = pts;
    }

    /**
     * A one-shot handle to a decoded output buffer given to GlTarget: compute(true) renders it and
     * compute(false) releases it. Width and height go into the inherited primaryValue and
     * fallbackValue.
     */
    public static class FrameRender extends ValueProvider {
        public int frameIndex;
        public WeakReference<Codec> decoderRef;
        public boolean rendered;

        public FrameRender(int index, Codec decoder, int width, int height) {
            primaryValue = width;
            fallbackValue = height;
            frameIndex = index;
            this.decoderRef = new WeakReference<>(decoder);
        }

        @Override
        public int compute(boolean render) {
            if (rendered) {
                Log.e(TAG, String.format(Locale.getDefault(), "%s frame %d, but it has released", render ? "render" : "release", frameIndex));
                return ErrorCodes.ERROR_232;
            }
            // Marked before the codec check, so a second call always gets ERROR_232, even when the
            // codec was already unreachable.
            rendered = true;
            Codec decoder = decoderRef.get();
            if (decoder == null) {
                if (render) {
                    Log.w(TAG, "Codec released, can't render frame: " + frameIndex);
                }
                return ErrorCodes.ERROR_231;
            }
            decoder.releaseOutputBuffer(frameIndex, render);
            return 0;
        }
    }


    /**
     * startNanos of 0 means not started; elapsedMicros then returns raw nanoTime divided by 1000.
     */
    public static class FrameClock {

        public long startNanos;

        public FrameClock() {
        }

        public long elapsedMicros() {
            return (System.nanoTime() - startNanos) / 1000L;
        }

        public boolean isStarted() {
            return startNanos != 0L;
        }

        public void reset() {
            startNanos = 0L;
        }

        public void start() {
            this.startNanos = System.nanoTime();
        }
    }

    public void setErrorListener(ErrorListener l) {
        this.errorListener = l;
    }

    /**
     * A GlTarget wins over a Surface when both are set. It throws RuntimeException when neither
     * target is set or the format is neither h264 nor mjpeg, which the handler does not catch. It
     * returns null when creating, configuring or starting fails with IOException or
     * IllegalStateException.
     */
    private Codec createDecoder(byte[] csd, int width, int height) {
        if (surface == null && glTarget == null) {
            Log.e(TAG, "surface/gltarget not set when create decoder");
            throw new RuntimeException("initDecoder: surface/gltarget not set!");
        }
        Surface surface = this.glTarget != null ? glTarget.getInputSurface() : this.surface;
        Log.i(TAG, "init decoder, csd size: " + csd.length);
        ByteBuffer inputBuffer = ByteBuffer.wrap(csd);

        String mime;
        if ("h264".equals(format)) {
            mime = "video/avc";
        } else if ("mjpeg".equals(format)) {
            mime = "video/mjpeg";
        } else {
            throw new RuntimeException("input format not set");
        }

        MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
        // auxData becomes the codec-specific data csd-0.
        format.setByteBuffer("csd-0", inputBuffer);

        Codec codec = null;
        try {
            codec = CodecFactory.createCodec(format);
            codec.configure(format, surface, null, 0);
            codec.start();
            return codec;
        } catch (IOException ex) {
            Log.e(TAG, "failed create decoder: " + mime);
            return null;
        } catch (IllegalStateException ex) {
            Log.e(TAG, "codec IllegalStateException occurred when start: " + ex);
            if (codec != null) {
                codec.release();
            }
            return null;
        }
    }



    /**
     * Maps common frame rates to a minimum render interval in ms; any other value falls back to 10
     * ms. The throttler gets the raw fps, and its interval only changes at the next offer.
     */
    public void setFps(int fps) {
        if (fps == 30) {
            renderInterval = 20;
        } else if (fps == 25) {
            renderInterval = 30;
        } else if (fps == 20) {
            renderInterval = 40;
        } else if (fps == 15) {
            renderInterval = 50;
        } else if (fps == 10) {
            renderInterval = 80;
        } else {
            renderInterval = 10;
        }

        throttler.setFps(fps);
        Log.i(TAG, "fps set to " + fps + " -> least render interval set to " + renderInterval);
    }


    /**
     * Read only when the decoder is created, so later changes do not affect a running decoder.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Leaves at most one of glTarget and surface set; it takes effect when the decoder is next
     * created.
     */
    public void setRenderTarget(VideoSurface target) {
        if (target == null) {
            glTarget = null;
            surface = null;
            return;
        }
        if (target.isSurface()) {
            glTarget = null;
            surface = target.getSurface();
        } else {
            glTarget = target.getTexture();
            surface = null;
        }
    }

    /**
     * May be called from any thread; the packet reaches packetQueue only through the throttler
     * thread.
     */
    public void submitPacket(ImageFrame2 packet) {
        throttler.offer(packet);
    }

    /**
     * Paces packets from offer to the sink on its own thread, one per intervalNanos; the sink runs
     * while the pending lock is held.
     */
    public static class FrameThrottler {

        public final LinkedList<ImageFrame2> pending = new LinkedList<>();
        public Thread thread;
        public long intervalNanos;
        public long lastEmitNanos;
        public boolean stopped;
        public int maxQueued;
        public double fps;

        public interface FrameSink {
            void onFrame(ImageFrame2 frame);
        }

        public FrameSink sink;

        public FrameThrottler(double fps, int maxQueued, FrameSink sink) {
            this.fps = fps;
            this.maxQueued = maxQueued;
            this.sink = sink;
            lastEmitNanos = System.nanoTime();
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        synchronized (pending) {
                            if (stopped) break;
                            // With nothing pending, the wait lasts until offer or stop sends a
                            // notify.
                            long deadlineNanos = lastEmitNanos + intervalNanos;
                            if (pending.isEmpty()) {
                                deadlineNanos = Long.MAX_VALUE;
                            }
                            waitNanos(pending, deadlineNanos);
                            if (stopped) break;

                            // Checked again after waking, because wait also returns on notify, on
                            // a spurious wakeup or when interrupted.
                            if (!pending.isEmpty() && System.nanoTime() >= lastEmitNanos + intervalNanos) {
                                ImageFrame2 out = pending.removeFirst();
                                lastEmitNanos = System.nanoTime();
                                sink.onFrame(out);
                            }
                        }
                    }
                }
            });
            thread.start();
        }

        /**
         * Splits the remaining time into milliseconds and nanoseconds for Object.wait, so the
         * caller must hold the lock's monitor; 2,500,000 ns left gives wait(2, 500000), and a past
         * deadline returns at once.
         */
        public static void waitNanos(Object lock, long deadlineNanos) {
            long remainingNanos = deadlineNanos - System.nanoTime();
            if (remainingNanos <= 0) return;
            long millis = remainingNanos / 1000000L;
            try {
                lock.wait(millis, (int) (remainingNanos - (millis * 1000000L)));
            } catch (InterruptedException ignored) {
                ignored.printStackTrace();
            }
        }

        @Override
        public void finalize() throws Throwable {
            if (!stopped) stop();
            super.finalize();
        }

        /**
         * A backlog of maxQueued or more shortens the interval in proportion: at 30 fps with
         * maxQueued 3 and 6 pending, 33,333,333 times 3 divided by 6 gives 16,666,666 ns.
         */
        public void offer(ImageFrame2 packet) {
            long fpsNanos = (long) (1E09 / fps);
            synchronized (pending) {
                pending.add(packet);
                if (pending.size() >= maxQueued) {
                    intervalNanos = fpsNanos * maxQueued / pending.size();
                } else {
                    intervalNanos = fpsNanos;
                }
                pending.notifyAll();
            }
        }


        public void setFps(double fps) {
            this.fps = fps;
        }

        /**
         * The flag is set under the lock and the thread is woken so it leaves its wait, then the
         * thread is joined.
         */
        public void stop() {
            synchronized (pending) {
                stopped = true;
                pending.notifyAll();
            }
            try {
                thread.join();
            } catch (InterruptedException ignored) {
                ignored.printStackTrace();
            }
        }
    }
}
