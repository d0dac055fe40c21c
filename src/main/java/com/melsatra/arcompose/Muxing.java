/*
 * Merges encoded video and audio packets into one output file through a native muxer handle
 * created in the constructor. Callers set the output, the video info and either the built-in
 * recorder or an outside audio source, then call start(), which starts the native muxer and the
 * worker thread. While running is set, postVideoFrame and postAudioFrame add packets to two
 * bounded queues. The worker holds one pending packet from each active queue, writes the earlier
 * one, and stops once each active queue delivers the end marker queued by requestStop(). Errors
 * from native messages or the finish step are kept once in errorCode and reported on the handler,
 * and release() waits for the worker.
 */
package com.melsatra.arcompose;

import android.os.Handler;

import app.gl.capture.AudioStreamRecorder;
import app.gl.capture.FrameBuffer;
import app.gl.capture.ImageFrame;
import app.gl.capture.NativeLibsLoader;

import com.melsatra.nativeutils.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 视频合成, 单个文件, 负责以下工作
 * <ul>
 *     <li>接收视频数据, 放入有界队列, 队列满时丢弃</li>
 *     <li>接收录音数据, 放入有界队列, 队列满时丢弃</li>
 *     <li>在单独的线程中按时间戳顺序写入文件</li>
 * </ul>
 */
public class Muxing {
    public static final String TAG = "Muxing";

    static {
        NativeLibsLoader.loadNativeLibs();
    }

    public static final boolean DEBUG = false;

    public static final int MSG_ERROR = 1;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    /**
     * Packet type of the end marker that requestStop() puts into each queue; the worker stops
     * reading a queue once it takes one.
     */
    public static final int TYPE_END   = -1;

    /**
     * Native muxer handle from nativeCreate(); the worker releases it and resets it to 0 when it
     * exits.
     */
    public long nativeHandle = 0;
    public String outputPath;
    /**
     * The first nonzero code wins (see reportError); once it is set, both post methods drop input
     * and the worker loop exits.
     */
    public volatile int errorCode;
    public MuxerListener callback;
    public Handler handler;
    public boolean released;
    /**
     * Timestamp of the first accepted video frame, 0 until then; every written timestamp is made
     * relative to it.
     */
    public long startTimestamp;
    public boolean audioRecorderEnabled;
    public int audioChannelCount;
    public int audioSampleRate;
    /**
     * Set by setOutsideAudioInfo; the built-in recorder and an outside source exclude each other,
     * and each setter throws if the other is active.
     */
    public boolean outsideAudioSource;
    public int audioBitsPerSample;
    /**
     * True from start() until requestStop(); packets posted outside that window are ignored.
     */
    public volatile boolean running;
    public AudioStreamRecorder audioRecorder;
    public boolean audioConfigured;
    /**
     * Set only by release() while still running, so the worker discards what is left and deletes
     * the output instead of finishing it.
     */
    public volatile boolean cancelled;
    /**
     * A single thread object, so start() can run only once; a second Thread.start() throws
     * IllegalThreadStateException.
     */
    public Thread worker = new MuxerThread();
    /**
     * Audio may buffer up to 1000 packets and video up to 100; producers drop a packet rather than
     * wait when a queue is full.
     */
    public LinkedBlockingQueue<Packet> audioQueue = new LinkedBlockingQueue<>(1000);
    public LinkedBlockingQueue<Packet> videoQueue = new LinkedBlockingQueue<>(100);

    /**
     * Queue entry that keeps the caller's array reference, offset and length as given; the
     * constructor copies no bytes.
     */
    public static class Packet {
        public int type;
        public byte[] data;
        public int offset;
        public int length;
        public long timestamp;

        public Packet(int type, byte[] data, int offset, int length, long timestamp) {
            this.type = type;
            this.data = data;
            this.offset = offset;
            this.length = length;
            this.timestamp = timestamp;
        }
    }

    public Muxing(MuxerListener callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
        // The native handle exists from construction, so the setters below can forward to it
        // before start().
        this.nativeHandle = nativeCreate();
    }

    private native long nativeCreate();

    /**
     * set audio info
     * @param channels num of channels
     */
    private native void nativeSetAudioInfo(long handle, int sampleFormat, int channels, byte[] extradata, int dataPos, int dataLength);

    private native void nativeSetOutput(long handle, String outputPath);

    /**
     * set video info
     */
    private native void nativeSetVideoInfo(long handle, int width, int height, int fps, byte[] exdata, int bufferSize);
    private native void nativeStart(long handle);
    private native void nativePostFramePacket(long handle, byte[] data, int pos, int size, long pts);
    private native void nativePostAudioPacket(long handle, byte[] data, int pos, int length, long pts);
    private native int nativeStop(long handle);
    private native void nativeRelease(long handle);

    @Override
    public void finalize() throws Throwable {
        // Fallback for an unreleased muxer: release() cancels a running recording and blocks the
        // finalizer thread until the worker ends.
        if (!released) {
            Log.b(TAG, "Muxing finalizing: found it's not released. MUST manually release it");
            release();
        }
        super.finalize();
    }

    /**
     * Posts onFinished to the handler's thread; only the worker calls this, after nativeStop
     * returns 0.
     */
    private void notifyFinished() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinished();
            }
        });
    }

    public static interface MuxerListener {
        void onFinished();
        void onError(int code);
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        nativeSetOutput(nativeHandle, outputPath);
    }

    public void setAudioRecorderEnabled(boolean audioRecorderEnabled) {
        if (outsideAudioSource) {
            throw new RuntimeException("has outside audio source");
        }
        this.audioRecorderEnabled = audioRecorderEnabled;
    }

    public void setVideoInfo(int width, int height, int fps, byte[] exdata, int bufferSize) {
        nativeSetVideoInfo(nativeHandle, width, height, fps, exdata, bufferSize);
    }

    /**
     * @return timestamp relative to the first video frame, divided by 1000
     */
    private long toRelativeMillis(long timestamp) {
        long ref = startTimestamp;
        // Example: start 5,000,000 and timestamp 5,040,000 give 40,000 / 1000 = 40; integer
        // division drops any remainder.
        return (timestamp - ref) / 1000;
    }

    public void postVideoFrame(byte[] data, int offset, int length, long timestamp) {
        if (!running) {
            return;
        }
        if (errorCode != 0) {
            return;
        }

        try {
            // Checking capacity first makes a full queue drop the frame; put() then waits only if
            // another producer took the last slot in between.
            if (videoQueue.remainingCapacity() < 1) {
                Log.b(TAG, "buffer queue full, drop video packet");
                return;
            }

            // 0 means "not started", so the first video frame fixes the reference time used by
            // audio filtering and toRelativeMillis.
            if (startTimestamp == 0) {
                Log.c(TAG, "first frame got, record started now");
                startTimestamp = timestamp;
            }

            videoQueue.put(new Packet(TYPE_VIDEO, data, offset, length, timestamp));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void requestStop() {
        Log.c(TAG, "request stop");
        // Throws when called twice or before start(); release() calls it only while running.
        if (!running) {
            throw new IllegalStateException("request stop: but muxer not started");
        }

        if (audioRecorder != null) {
            Log.c(TAG, "request stop: stop audio recorder");
            audioRecorder.stop();
            audioRecorder = null;
            Log.c(TAG, "request stop: stop audio recorder complete");
        }
        // Cleared before the markers are queued, so no post method adds packets behind them.
        running = false;
        try {
            // Both markers are needed, because the worker waits on each active queue until its end
            // marker arrives; put() waits while a queue is full until the worker takes from it.
            videoQueue.put(new Packet(TYPE_END, null, 0, 0, 0));
            audioQueue.put(new Packet(TYPE_END, null, 0, 0, 0));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void enableAudioRecorder(int channels, int sampleRate, int bitsPerSample) {
        if (outsideAudioSource) {
            throw new RuntimeException("has outside audio source");
        }
        audioChannelCount = channels;
        audioSampleRate = sampleRate;
        audioBitsPerSample = bitsPerSample;
        // audioConfigured makes start() pass these three values to the recorder through
        // setAudioParams.
        audioConfigured = true;
        audioRecorderEnabled = true;
    }

    public void postAudioFrame(byte[] data, int offset, int length, long timestamp) {
        if (!running) {
            return;
        }
        if (errorCode != 0) {
            return;
        }

        // Audio from before the first video frame, or older than it, would get a negative relative
        // timestamp, so it is dropped.
        if (startTimestamp == 0 || timestamp < startTimestamp) {
            // drop
            return;
        }

        try {
            if (audioQueue.remainingCapacity() < 1) {
                Log.b(TAG, "buffer queue full, drop audio packet");
                return;
            }
            audioQueue.put(new Packet(TYPE_AUDIO, data, offset, length, timestamp));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * called from native code, only error messages are handled
     */
    private void onNativeMessage(int what, int arg1, int arg2) {
        switch (what) {
            case MSG_ERROR:
                reportError(arg1);
                break;
            default:
                Log.b(TAG, "unknown message from jni: " + what);
                break;
        }
    }

    private void reportError(final int code) {
        // Only the first error is kept and reported; later ones are just logged.
        if (errorCode != 0) {
            Log.c(TAG, "already error: " + errorCode);
            return;
        }
        errorCode = code;

        // The callback runs on the handler's thread, not on the native or worker thread that
        // reported the error.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code);
            }
        });
    }

    public class MuxerThread extends Thread {
        @Override
        public void run() {
            setName("Muxer");
            Log.c(TAG, "work thread start");

            // Read once when the thread starts, so the audio settings and start()'s fallback must
            // be settled before worker.start().
            boolean audioActive = audioRecorderEnabled || outsideAudioSource;
            boolean videoActive = true;
            Packet apacket = null;
            Packet vpacket = null;
            while (errorCode == 0 && !cancelled) {
                try {
                    // At most one pending packet per stream; take() blocks, so while audio is
                    // active no video is written until an audio packet or its end marker arrives.
                    if (audioActive && apacket == null) {
                        apacket = audioQueue.take();
                        if (apacket.type == TYPE_END) {
                            apacket = null;
                            audioActive = false; // drain end
                        }
                    }
                    if (videoActive && vpacket == null) {
                        vpacket = videoQueue.take();
                        if (vpacket.type == TYPE_END) {
                            vpacket = null;
                            videoActive = false; // drain end
                        }
                    }

                    if (!audioActive && !videoActive) {
                        // all wrote
                        Log.c(TAG, "all packet has been wrote");
                        break;
                    }

                    // Writes the packet with the smaller timestamp, and video first when they are
                    // equal; example: audio 100 and video 100 write video, then audio 100 goes
                    // before video 133.
                    if (audioActive && (!videoActive || vpacket.timestamp > apacket.timestamp)) {
                        long ts = toRelativeMillis(apacket.timestamp);
                        nativePostAudioPacket(nativeHandle, apacket.data, apacket.offset, apacket.length, ts);
                        apacket = null;
                    } else {
                        long ts = toRelativeMillis(vpacket.timestamp);
                        nativePostFramePacket(nativeHandle, vpacket.data, vpacket.offset, vpacket.length, ts);
                        vpacket = null;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Packets left after an error or cancel are discarded, so requestStop() can always
            // queue its end markers.
            videoQueue.clear();
            audioQueue.clear();

            // The output is kept only when nativeStop returns 0; an error or a cancel deletes it.
            boolean fileWillRemoved = true;
            if (errorCode != 0) {
                Log.f(TAG, "muxer met error, file will removed");
            } else if (cancelled) {
                Log.f(TAG, "muxer canceled, file will removed");
            } else {
                Log.c(TAG, "to finish muxer");

                // Finishes the file only after a clean drain; a nonzero result goes through
                // reportError, so onError fires instead of onFinished.
                int ret = nativeStop(nativeHandle);
                if (ret != 0) {
                    Log.c(TAG, "finish muxer met error: " + ret);
                    reportError(ret);
                } else {
                    Log.c(TAG, "finish muxer complete: " + outputPath);
                    fileWillRemoved = false;

                    notifyFinished();
                }
                Log.c(TAG, "finish muxer complete");
            }

            // Runs on every exit path, so the native handle is released when the worker ends.
            nativeRelease(nativeHandle);
            nativeHandle = 0;

            if (fileWillRemoved) {
                new File(outputPath).delete();
            }

            Log.c(TAG, "work thread end");
        }
    }

    public void start() {
        Log.c(TAG, "start");
        // Set before the recorder starts so postAudioFrame accepts its frames, though it still
        // drops them until the first video frame.
        running = true;

        boolean audioAvailable = true;
        if (audioRecorderEnabled) {
            audioRecorder = new AudioStreamRecorder(new AudioStreamRecorder.DataListener() {
                @Override
                public void onFrame(FrameBuffer frame) {
                    // The frame's width and height fields are passed as the offset and length of
                    // the audio data.
                    postAudioFrame(frame.data, frame.width, frame.height, frame.timestamp);
                }
            });
            audioRecorder.setListener(new AudioStreamRecorder.StopListener() {
                @Override
                public void onStopped(AudioStreamRecorder muxer) {
                    // Any stop reported through this listener goes to reportError with the fixed
                    // code -202.
                    reportError(-202);
                }
            }, null);

            if (audioConfigured) {
                audioRecorder.setAudioParams(audioSampleRate, audioChannelCount, audioBitsPerSample);
            }

            try {
                // A failed start only turns audio off; audioRecorderEnabled is cleared before the
                // worker reads it, so recording goes on with video alone.
                audioRecorder.start();
            } catch (IOException e) {
                Log.b(TAG, "failed start audio recorder, disable audio record");
                audioAvailable = false;
            }

            if (audioAvailable) {
                Log.c(TAG, "start: to get audio info from audio recorder");
                ImageFrame config = audioRecorder.getAudioConfig();
                Log.c(TAG, "start: get audio info from audio recorder complete");
                // The recorder's config frame fills the sampleFormat, channels and extradata
                // arguments from its width, height and data fields.
                nativeSetAudioInfo(nativeHandle, config.width, config.height, config.data, 0, config.data.length);
            } else {
                audioRecorderEnabled = false;
                audioRecorder.stop();
                audioRecorder = null;
            }
        }

        // The native muxer starts before the worker, which may write at once.
        nativeStart(nativeHandle);

        worker.start();
    }

    /**
     * Marks audio as coming from the caller through postAudioFrame; throws if the built-in
     * recorder is already enabled, and makes later attempts to enable it throw.
     */
    public void setOutsideAudioInfo(int sampleFormat, int channels, byte[] extradata, int position, int size) {
        if (audioRecorderEnabled) {
            throw new RuntimeException("audio recorder enabled");
        }
        outsideAudioSource = true;
        nativeSetAudioInfo(nativeHandle, sampleFormat, channels, extradata, position, size);
    }

    public void release() {
        Log.c(TAG, "release");
        if (released) {
            return;
        }

        // Cancelling before requestStop makes the worker skip nativeStop and delete the file once
        // the end markers wake it.
        if (running) {
            Log.f(TAG, "release muxer, but recorder is running, force stop, media file will removed");
            cancelled = true;
            requestStop();
        }

        try {
            // Waits for the worker to release the native handle; if start() was never called, the
            // thread is not alive and join returns at once.
            worker.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        released = true;
    }
}
