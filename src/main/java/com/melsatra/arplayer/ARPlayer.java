/*
 * Wraps a native media player behind the MediaController.MediaPlayerControl interface. The option
 * setters fill a Bundle, and setDataSource and prepareAsync hand sources and options to native
 * code. Playback calls change a Java-side PlayerState around their native calls. Messages posted
 * through sendNotification reach NotificationHandler on a chosen Looper, which updates cached
 * fields such as prepared, canSeek, canPause and bufferPercentage before calling the registered
 * listeners. The expected order is setDataSource, optional setters, prepareAsync, start, then
 * pause, stop, reset or release. Static helpers load the native libraries once, pick a hardware
 * OMX decoder by MIME type and read the CPU model.
 */
package com.melsatra.arplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.Surface;
import android.widget.MediaController;

import com.melsatra.nativeutils.Log;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class ARPlayer implements MediaController.MediaPlayerControl {
    public static final String TAG = "ARPlayer_java";

    /**
     * Option keys below are stored in the options Bundle by the set*Option methods and are passed
     * to native code all together by prepareAsync.
     */
    public static final String OPT_DISABLE_HARDWARE_CODEC = "disable_hardware_codec";
    public static final String OPT_DISABLE_SOFTWARE_CODEC = "disable_software_codec";
    public static final String OPT_ENABLE_FFMPEG_MEDIACODEC = "enable_ffmpeg_mediacodec";
    public static final String OPT_SOFTWARE_RENDER_TARGET_COLOR = "software_render_target_color";
    public static final String OPT_ENABLE_CONVERT_TO_YV12 = "enable_convert_to_yv12";

    /**
     * Values for OPT_SOFTWARE_RENDER_TARGET_COLOR; prepareAsync forces RENDER_COLOR_FORMAT_RGBA on
     * some devices.
     */
    public static final int RENDER_COLOR_FORMAT_RGBA = 1;
    public static final int RENDER_COLOR_FORMAT_YUV420P = 4;
    public static final int FOURCC_YV12 = 0x32315659; // YV12

    public static final String OPT_REPORT_RENDER_FPS_INTERVAL_MS = "report_render_fps_every_milliseconds";
    public static final String OPT_SUGGEST_NO_DELAY = "suggest_no_delay";
    public static final String OPT_RTSP_OVER_TCP = "rtsp_over_tcp";
    public static final String OPT_SOFTWARE_VIDEO_DECODING_THREAD_COUNT = "software_video_decoding_thread_count";
    public static final String OPT_MIN_BUFFERING_DURATION_MS = "min_buffering_duration_ms";
    public static final String OPT_MAX_BUFFERING_DURATION_MS = "max_buffering_duration_ms";
    public static final String OPT_VIDEO_BUFFERING_HARD_LIMIT_BYTES = "video_buffering_hard_limit_bytes";
    public static final String OPT_AUDIO_BUFFERING_HARD_LIMIT_BYTES = "audio_buffering_hard_limit_bytes";
    public static final String OPT_TRACE_RENDER_INTERVAL = "trace_render_interval";
    public static final String OPT_OUTPUT_RENDERER_FPS = "output_renderer_fps";
    public static final String OPT_OUTPUT_DECODING_FPS = "output_decoding_fps";
    public static final String OPT_OUTPUT_RENDERER_FPS_INTERVAL = "output_renderer_fps_interval";
    public static final String OPT_OUTPUT_DECODING_FPS_INTERVAL = "output_decoding_fps_interval";
    public static final String OPT_PAUSE_PLAYBACK_WHEN_NO_SURFACE = "pause_playback_when_no_surface";
    public static final String OPT_FIND_STREAM_INFO_MAX_DURATION_MS = "find_stream_info_max_duration_ms";
    public static final String OPT_FIND_STREAM_INFO_PROBE_BYTES = "find_stream_info_probe_bytes";
    public static final String OPT_RTMP_TCP_TIMEOUT_MS = "rtmp_tcp_timeout_ms";
    public static final String OPT_REALTIME_AUDIO_PLAYER_MAX_CACHE_TIME_MS = "realtime_audio_player_max_cache_time_ms";
    public static final String OPT_REALTIME_PACKET_SOURCE_MAX_AUDIO_DURATION_MS = "realtime_packet_source_max_audio_duration_ms";
    public static final String OPT_REALTIME_PACKET_SOURCE_MAX_VIDEO_FRAMES = "realtime_packet_source_max_video_frames";
    public static final String OPT_USE_GL_RENDERER = "use_gl_renderer";
    public static final String OPT_ENABLE_OUTPUT_SPATIAL_AUDIO = "enable_output_spatial_audio";

    /**
     * Set once findOmxCodec has logged the codec list, so the list is normally logged only on the
     * first lookup; the flag is not guarded by any lock.
     */
    public static boolean loggedCodecs = false;

    /**
     * Message codes read by NotificationHandler from message.what; any other code is logged as
     * unknown and dropped.
     */
    public static final int MSG_PREPARED = 1;
    public static final int MSG_COMPLETION = 2;
    public static final int MSG_INFO = 3;
    public static final int MSG_ERROR = 4;
    public static final int MSG_SEEK_COMPLETE = 5;
    public static final int MSG_VIDEO_SIZE_CHANGED = 6;
    public static final int MSG_BUFFERING_UPDATE = 7;
    public static final int MSG_PROGRESS = 8;
    public static final int MSG_TIME_UPDATE = 9;

    public static final int SCALE_MODE_FIT = 1;
    public static final int SCALE_MODE_FILL = 2;
    public static final int SCALE_MODE_CROP = 3;
    public static final int SCALE_MODE_STRETCH = 4;

    public long nativeHandle;
    public Handler handler;

    public OnPreparedListener preparedListener;
    public OnCompletionListener completionListener;
    public OnInfoListener infoListener;
    public OnErrorListener errorListener;
    public OnSeekCompleteListener seekCompleteListener;
    public OnVideoSizeChangedListener videoSizeChangedListener;
    public OnBufferingUpdateListener bufferingListener;
    public OnProgressListener progressListener;
    public OnTimeUpdateListener timeUpdateListener;

    /**
     * Stop and Release are set by stop and release, Idle by reset, and only Prepare, Start and
     * Pause let a prepared notification be accepted.
     */
    public enum PlayerState {
        Idle, Prepare, Start, Pause, Stop, Release
    }

    /**
     * Changed by the playback methods on the caller's thread and read by NotificationHandler on
     * the Looper thread.
     */
    public PlayerState state = PlayerState.Idle;
    public Context context;
    /**
     * Set only when a prepared notification is accepted; getCurrentPosition and getDuration return
     * 0 until then.
     */
    public boolean prepared;
    /**
     * Both default to true and are overwritten from the metadata Bundle when a prepared
     * notification is accepted.
     */
    public boolean canSeek = true;
    public boolean canPause = true;
    public int bufferPercentage;
    /**
     * Options collected by the setters and passed to native code only by prepareAsync, so options
     * set afterwards take effect on a later prepareAsync.
     */
    public Bundle options = new Bundle();

    static {
        // Runs at class load, so the libraries are loaded before any instance calls nativeCreate.
        NativeLibLoader.loadLibraries();
    }

    public static class NativeLibLoader {
        /**
         * Guards loaded so that ARPlayer and GlTarget class initialization, which can run on
         * different threads, load the libraries only once.
         */
        public static final Object lock = new Object();
        public static boolean loaded;

        public static void loadLibraries() {
            synchronized (lock) {
                if (loaded) {
                    return;
                }
                // Libraries load in this fixed order; if one throws, loaded stays false and the
                // next call starts again from the first.
                Log.c(TAG, "load arplayer native libs");
                System.loadLibrary("c++_shared");
                System.loadLibrary("native_utils");
                System.loadLibrary("yuv");
                System.loadLibrary("apeg");
                System.loadLibrary("turbojpeg");
                System.loadLibrary("arypto");
                System.loadLibrary("asl");
                System.loadLibrary("arffmpeg");
                System.loadLibrary("arplayer");
                loaded = true;
                Log.c(TAG, "arplayer native libs loaded");
            }
        }
    }

    public ARPlayer(Context context, Looper looper) {
        this.context = context;
        // A null looper falls back to the calling thread's Looper, or to the main Looper when the
        // caller has none; listeners later run on that Looper's thread.
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        // The handler is set up before nativeCreate, so sendNotification has a handler from the
        // start.
        this.handler = new NotificationHandler(this, looper);
        nativeCreate();

        // print model info
        String socModel = getCpuModel();
        Log.c(TAG, String.format("model:%s, product:%s, device:%s, manufacturer:%s, android version:%d, soc model:%s",
                android.os.Build.MODEL, android.os.Build.PRODUCT, android.os.Build.DEVICE, android.os.Build.MANUFACTURER, android.os.Build.VERSION.SDK_INT, socModel));
    }

    /**
     * Releases a player that was never released once it is garbage collected; state Release marks
     * an explicit release, so no second release is made.
     */
    @Override
    public void finalize() throws Throwable {
        if (state != PlayerState.Release) {
            Log.b(TAG, "finalize(): player not released, force clean");
            release();
        }
        super.finalize();
    }

    @Override
    public boolean canPause() {
        return canPause;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    /**
     * Always 0; no audio session id is exposed.
     */
    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 outside Start and Pause or before the prepared notification, so native code is
        // queried only for prepared media.
        if ((state == PlayerState.Start || state == PlayerState.Pause) && prepared) {
            return nativeGetCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if ((state == PlayerState.Start || state == PlayerState.Pause) && prepared) {
            return nativeGetDuration();
        }
        return 0;
    }

    @Override
    public boolean canSeekBackward() {
        return canSeek;
    }

    @Override
    public boolean canSeekForward() {
        return canSeek;
    }

    @Override
    public boolean isPlaying() {
        // Only Start counts as playing, so a start issued before the prepared notification already
        // reports true.
        return state == PlayerState.Start;
    }

    @Override
    public void pause() {
        // Only Start moves to Pause; pause while already paused is a logged no-op, and in any
        // other state nothing happens.
        if (state != PlayerState.Start && state != PlayerState.Pause) {
            Log.b(TAG, "pause: player not start");
            return;
        }
        if (state == PlayerState.Start) {
            Log.c(TAG, "pause playing");
            state = PlayerState.Pause;
            nativePause();
        } else {
            Log.c(TAG, "player already paused");
        }
    }

    @Override
    public void seekTo(int msec) {
        // Forwarded to native code in any state, with no check against canSeek.
        nativeSeekTo(msec);
    }

    @Override
    public void start() {
        // Accepts Prepare, so playback can be requested right after prepareAsync without waiting
        // for the prepared notification, and Pause for resume; Idle, Stop and Release are logged
        // and ignored.
        if (state == PlayerState.Prepare) {
            Log.c(TAG, "start playing");
            state = PlayerState.Start;
            nativeStart();
        } else if (state == PlayerState.Pause) {
            Log.c(TAG, "resume playing");
            state = PlayerState.Start;
            nativeStart();
        } else {
            Log.c(TAG, "invalid operation.(start in state: " + state + ")");
        }
    }

    public void prepareAsync() {
        Log.c(TAG, "prepareAsync()");
        // Prepare is set before the native call so that a prepared notification handled later on
        // the Looper finds a state it accepts.
        state = PlayerState.Prepare;
        // A case-insensitive manufacturer match or an emulator model string forces RGBA software
        // render output, overwriting any value the caller set for that key.
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            Log.c(TAG, "<HUAWEI> force setting software render target color format to rgba");
            setIntOption(OPT_SOFTWARE_RENDER_TARGET_COLOR, RENDER_COLOR_FORMAT_RGBA);
        } else if (Build.MODEL.contains("Android SDK") || Build.MODEL.contains("VirtualBox")) {
            Log.c(TAG, "<Android Emulator> force setting software render target color format to rgba");
            setIntOption(OPT_SOFTWARE_RENDER_TARGET_COLOR, RENDER_COLOR_FORMAT_RGBA);
        }
        nativePrepareAsync(options);
    }

    public void release() {
        Log.c(TAG, "release");
        // The native release runs before state becomes Release; finalize relies on that state to
        // skip a second release.
        nativeRelease();
        state = PlayerState.Release;
    }

    public void reset() {
        Log.c(TAG, "reset");
        // Idle is set before the native reset, so a prepared notification handled afterwards is
        // dropped.
        state = PlayerState.Idle;
        nativeReset();
    }

    public void stop() {
        Log.c(TAG, "stop");
        // Stop is set first, so later prepared notifications are ignored and start is refused
        // until a new prepareAsync.
        state = PlayerState.Stop;
        nativeStop();
    }

    public Bundle getMetadata() {
        return nativeGetMetadata();
    }

    public int getVideoWidth() {
        Log.c(TAG, "getVideoWidth");
        // Queries native code directly on each call, with no state check.
        return nativeGetVideoWidth();
    }

    public int getVideoHeight() {
        Log.c(TAG, "getVideoHeight");
        return nativeGetVideoHeight();
    }

    public void setDataSource(String path) {
        Log.c(TAG, "setDataSource: " + path);
        nativeSetDataSource(path);
    }

    public void setDataSource(Context context, Uri uri)
            throws IOException, IllegalArgumentException, SecurityException,
            IllegalStateException {
        // Resolves the Uri to a path, a file descriptor or, as a last resort, its string form.
        // file Uris pass their path, and Settings-authority Uris are first mapped to the Uri
        // actually set for that default sound.
        final String scheme = uri.getScheme();
        // when scheme "file"
        if ("file".equals(scheme)) {
            setDataSource(uri.getPath());
            return;
        }
        if ("content".equals(scheme) && Settings.AUTHORITY.equals(uri.getAuthority())) {
            // default ringtone/notification/alarm
            final int type = RingtoneManager.getDefaultType(uri);
            final Uri cacheUri = RingtoneManager.getActualDefaultRingtoneUri(context, type);
            if (cacheUri != null) {
                uri = cacheUri;
            } else {
                throw new FileNotFoundException("Failed to resolve default ringtone");
            }
        }
        AssetFileDescriptor afd = null;
        try {
            afd = context.getContentResolver().
                    openAssetFileDescriptor(uri, "r");
            // A null descriptor returns with no source set and no fallback.
            if (afd == null) {
                return;
            }
            // A negative declared length means the length is unknown, so the whole descriptor is
            // passed; otherwise only the range from the start offset is passed.
            if (afd.getDeclaredLength() < 0) {
                setDataSource(afd.getFileDescriptor());
            } else {
                setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            }
            return;
        } catch (SecurityException | IOException ignored) {
            Log.f(TAG, "Couldn't open file on client side; trying server side: " + ignored);
        } finally {
            // Java closes the descriptor on every path, including right after a successful native
            // call; an IOException from close propagates to the caller.
            if (afd != null) {
                afd.close();
            }
        }
        // Reached only when opening the descriptor failed; native code then receives the Uri as
        // text.
        setDataSource(uri.toString());
    }

    public void setDataSource(FileDescriptor fd, long offset, long length) {
        nativeSetDataSourceWithFD(fd, offset, length);
    }

    public void setDataSource(FileDescriptor fd) {
        // Whole-descriptor form: offset 0 and a fixed large length in place of a declared one.
        setDataSource(fd, 0, 0x7ffffffffffffffL);
    }

    public void setSurface(Surface surface) {
        Log.c(TAG, "setSurface: " + surface);
        nativeSetSurface(surface);
    }

    public void setGlTarget(GlTarget target) {
        Log.c(TAG, "setGlTarget: " + target);
        nativeSetGlTarget(target);
    }

    public ByteBuffer getGyro() {
        return nativeGetGyro();
    }

    public void setRotation(float x, float y, float z) {
        nativeSetRotation(x, y, z);
    }

    public boolean getMediaInfo(Bundle bundle) {
        return nativeGetMediaInfo(bundle);
    }

    private void sendNotification(int message, int ext1, int ext2) {
        // Posts what, arg1 and arg2 as a Message, so listeners run on the handler's Looper thread,
        // not on the calling thread.
        handler.sendMessage(handler.obtainMessage(message, ext1, ext2));
    }

    /**
     * Holds the player weakly so queued messages do not keep it reachable; a message handled after
     * the player is collected is logged and dropped.
     */
    public static class NotificationHandler extends Handler {
        public WeakReference<ARPlayer> playerRef;

        public NotificationHandler(ARPlayer player, Looper looper) {
            super(looper);
            this.playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message message) {
            ARPlayer player = playerRef.get();
            if (player == null) {
                Log.f(TAG, "ARPlayer.NotificationHandler handleMessage: " + message.what + ", but player not exists now");
                return;
            }
            switch (message.what) {
                case MSG_PREPARED:
                    // A prepared notification is accepted while preparing, started or paused, so one
                    // that arrives after stop or reset is dropped.
                    if (player.state == PlayerState.Prepare || player.state == PlayerState.Start
                            || player.state == PlayerState.Pause) {
                        player.prepared = true;
                        Bundle metadata = player.getMetadata();
                        // Metadata values are strings; only the exact text "true" enables seeking
                        // or pausing, and any other value disables it.
                        player.canSeek = metadata.getString("canSeek").equals("true");
                        player.canPause = metadata.getString("canPause").equals("true");
                        if (player.preparedListener != null) {
                            player.preparedListener.onPrepared(player);
                        }
                    } else {
                        Log.c(TAG, "player in state: " + player.state + ", ignore prepared notification");
                    }
                    break;
                case MSG_COMPLETION:
                    if (player.completionListener != null) {
                        player.completionListener.onCompletion(player);
                    }
                    break;
                case MSG_INFO:
                    if (player.infoListener != null) {
                        player.infoListener.onInfo(player, message.arg1, message.arg2);
                    }
                    break;
                case MSG_ERROR:
                    if (player.errorListener != null) {
                        // The boolean returned by onError is not used here.
                        player.errorListener.onError(player, message.arg1, message.arg2);
                    }
                    break;
                case MSG_SEEK_COMPLETE:
                    if (player.seekCompleteListener != null) {
                        player.seekCompleteListener.onSeekComplete(player);
                    }
                    break;
                case MSG_VIDEO_SIZE_CHANGED:
                    if (player.videoSizeChangedListener != null) {
                        player.videoSizeChangedListener.onVideoSizeChanged(player, message.arg1, message.arg2);
                    }
                    break;
                case MSG_BUFFERING_UPDATE:
                    // Cached so getBufferPercentage can answer without a native call, and stored
                    // even when no listener is set.
                    player.bufferPercentage = message.arg1;
                    if (player.bufferingListener != null) {
                        player.bufferingListener.onBufferingUpdate(player, message.arg1);
                    }
                    break;
                case MSG_PROGRESS:
                    if (player.progressListener != null) {
                        player.progressListener.onProgress(player, message.arg1);
                    }
                    break;
                case MSG_TIME_UPDATE:
                    if (player.timeUpdateListener != null) {
                        // arg1 is divided by 1000 into a double, e.g. 2500 becomes 2.5.
                        player.timeUpdateListener.onTimeUpdate(player, (double) message.arg1 / 1000);
                    }
                    break;
                default:
                    Log.b(TAG, "unknown notification from native player instance: " + message.what);
                    break;
            }
        }
    }

    /**
     * Listeners are plain fields read on the handler's Looper thread; passing null stops that
     * callback.
     */
    public void setPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    public void setBufferingListener(OnBufferingUpdateListener listener) {
        bufferingListener = listener;
    }

    public void setProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    public void setTimeUpdateListener(OnTimeUpdateListener listener) {
        timeUpdateListener = listener;
    }

    public void setInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setMute(boolean flag) {
        nativeSetMute(flag);
    }

    public interface OnPreparedListener {
        void onPrepared(ARPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(ARPlayer player);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(ARPlayer player);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(ARPlayer player, int w, int h);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(ARPlayer player, int percent);
    }

    public interface OnProgressListener {
        void onProgress(ARPlayer player, int what);
    }

    public interface OnTimeUpdateListener {
        void onTimeUpdate(ARPlayer player, double time);
    }

    public interface OnInfoListener {
        void onInfo(ARPlayer player, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(ARPlayer player, int what, int extra);
    }

    /**
     * Logs only codec names, between two separator lines.
     */
    public static void logCodecs(MediaCodecInfo[] info) {
        Log.c(TAG, "============= MediaCodec ========================================");
        for (MediaCodecInfo codec : info) {
            Log.c(TAG, codec.getName());
        }
        Log.c(TAG, "============= MediaCodec ========================================");
    }

    /**
     * Returns the name of the first decoder, in platform list order, that supports mimeType
     * ignoring case and whose name starts with "omx." in any case, does not start with
     * "OMX.google." and does not contain "ffmpeg"; null means no such decoder.
     */
    public static String findOmxCodec(String mimeType) {
        MediaCodecInfo[] codecs = getCodecInfos2();
        if (!loggedCodecs) {
            logCodecs(codecs);
            loggedCodecs = true;
        }
        for (MediaCodecInfo codec : codecs) {
            if (codec.isEncoder()) {
                continue;
            }
            String[] types = codec.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mimeType)) {
                    // The "OMX.google." check is case-sensitive while the "omx." and "ffmpeg"
                    // checks ignore case.
                    if (!codec.getName().startsWith("OMX.google.")
                            && !codec.getName().toLowerCase().contains("ffmpeg")
                            && codec.getName().toLowerCase().startsWith("omx.")) {
                        return codec.getName();
                    }
                }
            }
        }
        return null;
    }

    public static MediaCodecInfo[] getCodecInfos2() {
        MediaCodecInfo[] codecInfos = null;
        // API 21 and later use a MediaCodecList instance with ALL_CODECS; older releases build the
        // array from the static count and index calls.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            codecInfos = mediaCodecList.getCodecInfos();
        } else {
            codecInfos = new MediaCodecInfo[MediaCodecList.getCodecCount()];
            for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                codecInfos[i] = MediaCodecList.getCodecInfoAt(i);
            }
        }

        return codecInfos;
    }

    /**
     * Scans /proc/cpuinfo and prefers the Hardware value over model name; for repeated lines the
     * last non-empty value wins, e.g. "Hardware : X" and "model name : Y" give X. Returns an empty
     * string when neither appears or the file can't be read.
     */
    public static String getCpuModel() {
        String cpuhardware = null;
        String cpuName = null;
        FileInputStream is = null;
        BufferedReader reader = null;
        try {
            is = new FileInputStream("/proc/cpuinfo");
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            int index;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    index = line.indexOf(":");
                    if (index != -1) {
                        String temp = line.substring(index + 1).trim();
                        if (!temp.isEmpty()) {
                            if (line.startsWith("Hardware")) {
                                cpuhardware = temp;
                            } else {
                                cpuName = temp;
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.b(TAG, "failed open /proc/cpuinfo: " + e);
            // Returning here still runs finally, which closes both streams.
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (cpuhardware != null) {
            return cpuhardware;
        } else if (cpuName != null) {
            return cpuName;
        }
        return "";
    }

    /**
     * Each setter stores into options and returns this for chaining; a later call with the same
     * key replaces the earlier value, whatever its type.
     */
    public ARPlayer setBooleanOption(String key, boolean value) {
        options.putBoolean(key, value);
        return this;
    }

    public ARPlayer setIntOption(String key, int value) {
        options.putInt(key, value);
        return this;
    }

    public ARPlayer setLongOption(String key, long value) {
        options.putLong(key, value);
        return this;
    }

    public ARPlayer setDoubleOption(String key, double value) {
        options.putDouble(key, value);
        return this;
    }

    public ARPlayer setStringOption(String key, String value) {
        options.putString(key, value);
        return this;
    }

    private native void nativeCreate();

    private native void nativeSetDataSourceWithFD(FileDescriptor fd, long offset, long length);

    private native void nativeSetDataSource(String path);

    private native void nativePrepareAsync(Bundle options);

    private native void nativePause();

    private native void nativeStart();

    private native void nativeRelease();

    private native void nativeStop();

    private native void nativeReset();

    private native void nativeSetSurface(Surface surface);

    private native void nativeSetGlTarget(GlTarget target);

    private native int nativeGetCurrentPosition();

    private native int nativeGetDuration();

    private native void nativeSeekTo(int msec);

    private native void nativeSetMute(boolean isMute);

    private native int nativeGetVideoWidth();

    private native int nativeGetVideoHeight();

    private native Bundle nativeGetMetadata();

    private native ByteBuffer nativeGetGyro();

    private native void nativeSetRotation(float x, float y, float z);

    private native boolean nativeGetMediaInfo(Bundle bundle);

    public static native void nativeRunTest();
}
