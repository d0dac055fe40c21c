/*
 * Drives a native video encoder that records GL textures, plus optional microphone audio, into an
 * output. Callers configure the input, the output and the options through setters that forward to
 * native code, then call start(), which may start an AudioStreamRecorder, passes its codec config
 * to native code, and prepares and starts the encoder. The first video frame's timestamp becomes
 * the time origin for both video frames and audio packets. Native messages arrive through
 * dispatchNativeMessage, and every listener callback is posted to the supplied Handler. The
 * expected call order is: configure, start, stop, release.
 */
package com.melsatra.arcompose;

import android.os.Handler;

import com.melsatra.nativeutils.Log;

import app.gl.capture.AudioStreamRecorder;
import app.gl.capture.CaptureRequest;
import app.gl.capture.CameraModel;
import app.gl.capture.FrameBuffer;
import app.gl.capture.ImageFrame;
import app.gl.capture.NativeLibsLoader;
import app.gl.capture.RendererType;

import java.io.IOException;

public class TextureEncoder implements AudioStreamRecorder.DataListener, AudioStreamRecorder.StopListener {
    public static final String TAG = "TextureEncoder-java";

    public static final int FRAME_PUSH_MODE_AUTO = 0;
    public static final int FRAME_PUSH_MODE_MANUAL = 1;
    public static final int MSG_ERROR = 1;
    public static final int MSG_COMPLETE = 2;
    public static final int MSG_INFO = 3;
    public static final int MSG_EVENT = 4;
    public static final int MSG_NOTICE = 5;

    static {
        NativeLibsLoader.loadNativeLibs();
    }

    /**
     * Volatile because the frame callbacks read it on the capture and audio threads; it becomes
     * true only after a successful prepare, so frames are dropped until then.
     */
    public volatile boolean running;
    /**
     * Zero means no video frame has been accepted yet. The first accepted video frame sets it, and
     * nothing in this class resets it, so a restarted encoder keeps the old origin.
     */
    public long startTimestamp;
    public Listener listener;
    public long nativePtr;
    public AudioStreamRecorder audioRecorder;
    public int audioChannels = 2;
    public int audioSampleRate = 44100;
    public int audioBitrate = 64 * 1024; // 64k
    public Handler handler;
    public boolean released;
    /**
     * Holds the first nonzero error code reported; later errors are only logged, so the listener
     * hears about at most one error.
     */
    public int errorCode;

    public interface Listener {
        void onError(int errCode);

        void onMessage(int id, int code, Object data);

        void onComplete();
    }

    public TextureEncoder(Listener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
        // The native side is created here, before any setter runs, because every setter forwards
        // straight to it.
        nativeCreate();
    }

    @Override
    public void finalize() throws Throwable {
        // Acts as a fallback only: if release() was never called, the native resources are freed
        // on the finalizer thread.
        if (!released) {
            Log.b(TAG, "TextureEncoder finalizing: found it's not released. MUST manually release it");
            release();
        }
        super.finalize();
    }

    public void setOption(String option) {
        nativeSetOption(option);
    }

    public void setInput(String samplerUniformName, boolean forcePassThru, CameraModel cameraModel) {
        nativeSetInput(samplerUniformName, forcePassThru, cameraModel.getCode());
    }

    public void setAudioInfo(int sampleRate, int chCount, byte[] specificData, int offset, int len) {
        nativeSetAudioInfo(sampleRate, chCount, specificData, offset, len);
    }

    /**
     * Only stores the values; they take effect when start(true) builds the AudioStreamRecorder.
     */
    public void setAudioParams(int audioChCount, int audioSampleRate, int audioBitrate) {
        this.audioChannels = audioChCount;
        this.audioSampleRate = audioSampleRate;
        this.audioBitrate = audioBitrate;
    }

    public void setOutput(int width, int height, int fps, int bitrate, String outputUrl, RendererType renderType,
                          String outputFileFormat, boolean preopenGlEnvForHardwareEncoder) {
        nativeSetOutput(width, height, fps, bitrate, outputUrl, renderType.getValue(), outputFileFormat, preopenGlEnvForHardwareEncoder);
    }

    public void setFramePushMode(int mode) {
        nativeSetFramePushMode(mode);
    }

    private int prepare() {
        return nativePrepare();
    }

    /**
     * A failure to start the audio recorder does not abort the start: recording goes on with no
     * audio track.
     */
    public void start(boolean audio) {
        if (audio) {
            audioRecorder = new AudioStreamRecorder(this);
            audioRecorder.setAudioParams(audioSampleRate, audioChannels, audioBitrate);
            audioRecorder.setListener(this, handler);
            boolean audioSucc = false;
            try {
                audioRecorder.start();
                audioSucc = true;
            } catch (IOException ex) {
                Log.b(TAG, "audio recorder start failed, won't add audio track");
            }
            if (audioSucc) {
                Log.c(TAG, "get audio info...");
                ImageFrame audioConfig = audioRecorder.getAudioConfig();
                Log.c(TAG, "get audio info complete");
                // The width and height fields of the audio config frame carry the sample rate and
                // the channel count, which match the parameter order of setAudioInfo.
                setAudioInfo(audioConfig.width, audioConfig.height, audioConfig.data, 0, audioConfig.data.length);
            }
        }

        Log.c(TAG, "prepare texture encoder");

        int ret = prepare();
        // On a nonzero prepare result, running stays false, so later frames are ignored and only
        // the error callback fires.
        if (ret != 0) {
            Log.b(TAG, "failed prepare texture encoder: " + ret);

            reportError(ret);
            return;
        }

        Log.c(TAG, "start texture encoder");
        running = true;
        nativeStart();
    }

    public void stop() {
        Log.c(TAG, "stop encoder");
        // The flag is cleared first so that the frame and audio callbacks stop posting to native
        // code before the recorder and the encoder are torn down.
        running = false;
        if (audioRecorder != null) {
            audioRecorder.stop();
            audioRecorder = null;
        }
        nativeStop();
    }

    public void release() {
        Log.c(TAG, "release");

        // Covers the case where release() is called without a prior stop(); the recorder is
        // stopped here before the native side is freed.
        if (audioRecorder != null) {
            Log.f(TAG, "release: recorder not stop, force stop");
            audioRecorder.stop();
            audioRecorder = null;
        }

        nativeRelease();

        released = true;
    }

    public void onVideoFrame(final CaptureRequest request) {
        if (!running) {
            return;
        }

        // The first frame fixes the origin and tells the listener, as message id 3, the origin it
        // chose.
        if (startTimestamp == 0) {
            startTimestamp = request.timestamp;
            Log.c(TAG, "texture encoder start record from time: " + startTimestamp);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(3, 0, startTimestamp);
                }
            });
        }

        // Frames stamped before the origin are dropped, since their pts would be negative.
        if (request.timestamp < startTimestamp) {
            return;
        }

        // Example: with an origin of 1,000,000 and a frame at 34,000,000, pts is 33,000.
        long pts = (request.timestamp - startTimestamp) / 1000;
        // isOES is true only for GLES2_OES textures; every other texture type is posted as a plain
        // 2D texture.
        nativePostFrame(request.textureId, request.textureType == CaptureRequest.TextureType.GLES2_OES, request.bufferAddress,
                pts,
                request.transformMatrix, request.texMatrix);
    }

    private void postAudioPacket(byte[] data, int offset, int len, long pts) {
        nativePostAudioPacket(data, offset, len, pts);
    }

    private void reportError(final int code) {
        // Once an error is stored, any later code is ignored, whichever path reports it: native
        // code or the recorder stopping.
        if (errorCode != 0) {
            Log.b(TAG, "already error: " + errorCode);
            return;
        }

        errorCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(code);
            }
        });
    }

    // Messages posted by the native encoder
    private void dispatchNativeMessage(int code, final int data, final int data2) {
        // Each branch posts to the handler, so the listener runs on the handler's thread and not
        // on the native thread. MSG_INFO passes data as the code with id 1, while MSG_EVENT and
        // MSG_NOTICE map to ids 2 and 4 with no payload.
        switch (code) {
            case MSG_ERROR:
                reportError(data);
                break;
            case MSG_COMPLETE:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete();
                    }
                });
                break;
            case MSG_INFO:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMessage(1, data, null);
                    }
                });
                break;
            case MSG_EVENT:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMessage(2, 0, null);
                    }
                });
                break;
            case MSG_NOTICE:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMessage(4, 0, null);
                    }
                });
                break;
            default:
                Log.b(TAG, "unknown message from jni: " + code);
                break;
        }
    }

    @Override
    public void onFrame(FrameBuffer audioFrame) {
        // Audio is dropped until a video frame has set the origin, so the audio track never starts
        // before the video.
        if (!running) {
            return;
        }
        if (startTimestamp == 0) {
            // not started
            return;
        }
        // Audio uses the same origin and scaling as video; for example, an origin of 1,000,000 and
        // a packet at 21,000,000 give pts 20,000.
        long pts = (audioFrame.timestamp - startTimestamp) / 1000;
        if (pts < 0) {
            // discard
            return;
        }

        // The audio FrameBuffer's width and height are used as the offset and the length of the
        // packet within data.
        postAudioPacket(audioFrame.data, audioFrame.width, audioFrame.height, pts);
    }

    @Override
    public void onStopped(AudioStreamRecorder recorder) {
        // Any stop notification from the recorder is reported as an error; reportError ignores it
        // if an earlier error was already stored.
        reportError(-0xCA);
    }

    private native void nativeSetOption(String option);
    private native void nativeSetInput(String samplerUniformName, boolean forcePassThru, int cameraModelCode);
    private native void nativeSetAudioInfo(int sampleRate, int channelCount, byte[] specificData, int offset, int length);
    private native void nativePostFrame(int textureId, boolean isOES, long timestamp, long pts,
                                        float[] transformIn, float[] transformOut);
    public native void nativePostAudioPacket(byte[] data, int offset, int len, long pts);
    private native void nativeSetOutput(int width, int height, int fps, int bitrate, String outputUrl,
                                        int renderType, String outputFileFormat, boolean preopenGlEnvForHardwareEncoder);
    private native int nativePrepare();
    private native void nativeSetFramePushMode(int mode);
    private native void nativeStart();
    private native void nativeStop();
    private native void nativeRelease();
    private native void nativeCreate();
}
