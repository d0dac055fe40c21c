/*
 * Wraps a MediaPreviewer behind the MediaPlayerApi interface, keeping a PlayerState machine and
 * relaying previewer callbacks to listeners through a main-thread Handler. Set-source and seek
 * requests become PlayerTasks that a dedicated player thread runs in FIFO order. A task with a
 * kind (only PREPARED exists) blocks that thread until the previewer's onPrepared or onError wakes
 * it through completeTask. reset, called by the constructor, builds the previewer, the thread and
 * a 50 ms progress poll, and destroy tears them down. setMediaItems fills the source arrays that
 * SetDataSourceTask reads when it runs.
 */
package app.player.arvideo;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.Nullable;

import app.media.project.MediaInfo;
import app.media.project.Segment;
import app.media.project.timing.PlaybackPosition;
import audio.bgm.BgmPlayer;
import com.melsatra.arplayer.GlTarget;
import com.melsatra.arvmedia.previewer.MediaPreviewer;
import com.melsatra.arvmedia.previewer.VideoTexture;
import gl.texture.MediaPlayerApi;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/** 基于 MediaPreviewer 的播放器，播放任务在单独的线程中排队执行。 */
public class ArvMediaPlayer implements MediaPlayerApi {

    private static final String TAG = "InstaARVMediaPlayer";

    /**
     * Receives onStopped after each prepare and onError with the code in both arguments; these
     * calls run on the previewer's callback thread, not posted to the main thread.
     */
    public PlayerCallback callback;
    public PlayerCallback getCallback() {
        return callback;
    }

    /**
     * Replaced on every reset and set to null by destroy; the state-checked methods test it for
     * null first.
     */
    public MediaPreviewer previewer;

    public Handler mainHandler;
    /**
     * Also serves as the monitor for task completion: PlayerTask.run waits on
     * Thread.currentThread(), which is this thread, and completeTask notifies on this object.
     */
    public Thread playerThread;
    /**
     * Accessed only inside synchronized(taskQueue), in enqueueTask and in the thread's poll.
     */
    public final Queue<PlayerTask> taskQueue;
    /**
     * Cleared by destroy; the thread loop exits only once this is false and the queue is empty.
     */
    public boolean running;
    /**
     * Set by a task that waits for a callback, and cleared by completeTask when the callback's
     * kind matches.
     */
    public PlayerTask currentTask;

    public MediaPlayerApi.EventListener2 seekListener;
    public MediaPlayerApi.CompletionListener completionListener;
    public MediaPlayerApi.PreparedListener stateListener;
    public MediaPlayerApi.ProgressListener progressListener;
    public MediaPlayerApi.ErrorListener errorListener;
    /**
     * getFrameTimes reads "frameSrcTime" and "repeatMediaTimeOffset" from here; Bundle.getLong
     * yields 0 for a key that was never put.
     */
    public Bundle extras;
    /**
     * Left untouched when every item is filtered out; while null, SetDataSourceTask plays the path
     * alone.
     */
    public MediaInfo[] sources;
    /**
     * Like secondaryVolume, replaced only by a call with a non-empty list, so a null or empty list
     * keeps the earlier value.
     */
    public MediaInfo[] secondarySources;
    public boolean mixEnabled = true;
    public float secondaryVolume;

    /**
     * When true, onCompletion calls start again, moving PLAYBACKCOMPLETED back to STARTED.
     */
    public boolean looping = false;

    /**
     * Written from caller threads, previewer callbacks and main-thread posts; changed through
     * setState except in reset.
     */
    public PlayerState state;

    /**
     * Two timing values taken from extras by getFrameTimes.
     */
    public class PlaybackTimes {
        public long frameSrcTime;
        public long repeatMediaTimeOffset;
        public PlaybackTimes(long frameSrcTime, long repeatMediaTimeOffset) {
            this.frameSrcTime = frameSrcTime;
            this.repeatMediaTimeOffset = repeatMediaTimeOffset;
        }
        public long getRepeatMediaTimeOffset() {
            return repeatMediaTimeOffset;
        }

        public long getFrameSrcTime() {
            return frameSrcTime;
        }
    }

    public ArvMediaPlayer(PlayerCallback callback) {
        this.state = PlayerState.IDLE;
        this.extras = new Bundle();
        this.callback = callback;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.taskQueue = new LinkedList<>();

        // reset sets state to INITIALIZED, so setDataSource works right after construction.
        reset();
    }

    /**
     * 当前播放时间
     */
    @Override
    public int getCurrentPosition() {
        // Returns 0 when there is no previewer, outside the readable states, or when the previewer
        // reports no position; the long position is narrowed to int.
        if (null != previewer) {
            if (state == PlayerState.PREPARED || state == PlayerState.STARTED || state == PlayerState.PAUSED ||
                    state == PlayerState.PLAYBACKCOMPLETED || state == PlayerState.PLAYBACKCOMPLETED_PAUSED) {
                PlaybackPosition pos = previewer.getCurrentPos();
                return (pos != null) ? (int) pos.getPosition() : 0;
            }
            logStateError("getCurrentPosition, but mState is: " + state);
        }
        return 0;
    }

    /**
     * 当前视频总时间
     */
    @Override
    public long getDuration() {
        // Same readable states as getCurrentPosition; anything else logs and yields 0.
        if (null != previewer) {
            if (state != PlayerState.PREPARED && state != PlayerState.STARTED && state != PlayerState.PAUSED &&
                    state != PlayerState.PLAYBACKCOMPLETED && state != PlayerState.PLAYBACKCOMPLETED_PAUSED) {
                logStateError("getDuration, but mState is: " + state);
            } else {
                return (int) previewer.getDuration();
            }
        }
        return 0;
    }

    @Override
    public float getVolume() {
        return (float) previewer.getVolume();
    }

    @Override
    public boolean isPlaying() {
        // Only STARTED counts as playing, so a completed player reports false.
        return previewer != null && PlayerState.STARTED == state;
    }

    @Override
    public boolean isPrepared() {
        // Any state from PREPARED onward counts, except STOPPED, ERROR and the others that never
        // follow a prepare.
        if (previewer != null) {
            if (state == PlayerState.PREPARED || state == PlayerState.PAUSED || state == PlayerState.PLAYBACKCOMPLETED ||
                    state == PlayerState.PLAYBACKCOMPLETED_PAUSED || state == PlayerState.STARTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 暂停
     */
    @Override
    public void pause() {
        if (null != previewer) {
            // A completed player moves to PLAYBACKCOMPLETED_PAUSED rather than PAUSED, so
            // onSeekComplete can later turn it back into PAUSED.
            if (state == PlayerState.STARTED || state == PlayerState.PLAYBACKCOMPLETED) {
                Log.i(TAG, "pause");
                previewer.pause();
                if (state == PlayerState.STARTED) {
                    setState(PlayerState.PAUSED);
                } else {
                    setState(PlayerState.PLAYBACKCOMPLETED_PAUSED);
                }
                // Listeners are called on the main thread, after the state has already changed.
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != progressListener) {
                            progressListener.onPause();
                        }
                    }
                });
            } else {
                logStateError("pause, but mState is: " + state);
            }
        }
    }

    @Override
    public boolean isCompleted() {
        // A completed player that was then paused still counts as completed.
        return state == PlayerState.PLAYBACKCOMPLETED || state == PlayerState.PLAYBACKCOMPLETED_PAUSED;
    }

    /**
     * 将播放进度定位到时间
     *
     * @param position 目标位置
     */
    @Override
    public void seekTo(int position) {
        // The kind is null, so the player thread does not wait afterwards; the state is checked
        // only when the task runs, not now.
        enqueueTask(new SeekTask(this, null, position));
    }

    @Override
    public void setVolume(float volume) {
        previewer.setVolume(volume);
    }

    /**
     * 开始播放
     */
    @Override
    public void start() {
        if (null != previewer) {
            // Starting from a completed state resumes without a seek; in IDLE, INITIALIZED or
            // ERROR it only logs.
            if (state == PlayerState.PREPARED || state == PlayerState.PAUSED || state == PlayerState.PLAYBACKCOMPLETED ||
                    state == PlayerState.PLAYBACKCOMPLETED_PAUSED) {
                previewer.start();
                setState(PlayerState.STARTED);
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != progressListener) progressListener.onStart();
                    }
                });
            } else {
                logStateError("start, but mState is: " + state);
            }
        }
    }

    /**
     * 停止播放
     */
    @Override
    public void stop() {
        Log.i(TAG,"stop");
        // The seek is only queued, while pause acts at once, so a playing player is paused before
        // the rewind runs on the player thread.
        seekTo(0);
        pause();
        // Posted after pause's onPause post, so the listener sees onPause before onStopped; the
        // state stays PAUSED, never STOPPED.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != progressListener) progressListener.onStopped();
            }
        });
    }

    @Override
    public void resume() {
        start();
    }

    public void setVideoTexture(VideoTexture texture) {
        if (null != previewer) {
            previewer.setVideoTexture(texture);
        }
    }

    @Override
    public Bundle getExtras() {
        return this.extras;
    }

    /**
     * Created with kind PREPARED, so after execute the player thread blocks until the previewer
     * reports prepared or error.
     */
    public class SetDataSourceTask extends PlayerTask {
        private final ArvMediaPlayer player;
        private final String dataSource;

        public SetDataSourceTask(ArvMediaPlayer player, TaskKind kind, String dataSource) {
            super(kind);

            this.player = player;
            this.dataSource = dataSource;
        }

        @Override
        public void execute() {
            // Only a fresh previewer qualifies; a second source without reset just logs.
            if (player.state == PlayerState.INITIALIZED) {
                MediaInfo[] queue = sources;
                // Fallback single item: offset 0, duration Integer.MAX_VALUE, and the path as its
                // only label.
                if (queue == null) {
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.offsetUs = 0;
                    mediaInfo.durationUs = Integer.MAX_VALUE;
                    mediaInfo.labels = new String[]{dataSource};
                    queue = new MediaInfo[]{mediaInfo};
                }

                // secondarySources may still be null here when none were set.
                previewer.setDataSource(queue, secondarySources, secondaryVolume, mixEnabled);
                previewer.prepareFromStart();
            } else {
                logStateError("setDataSource, but mState is: " + state);
            }
        }
    }

    @Override
    public void reset() {
        Log.i(TAG, "initPlayer" + this);

        // Calling this again tears down the old previewer and thread first. destroy() also removes
        // the earlier poll.
        if (null != previewer) {
            destroy();
        }
        // Starts the self-rescheduling progress poll; destroy removed any earlier one.
        this.mainHandler.postDelayed(progressRunnable, 50);

        previewer = new MediaPreviewer();
        previewer.setListener(new MediaPreviewer.Listener() {
            @Override
            public void onPrepared() {
                Log.i(TAG, "onPrepared");

                // setState leaves ERROR in place, so an error before prepare keeps the player in
                // ERROR.
                setState(PlayerState.PREPARED);

                // Wakes the player thread blocked in a SetDataSourceTask.
                completeTask(TaskKind.PREPARED);

                if (null != getCallback()) {
                    getCallback().onStopped();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != stateListener) {
                            stateListener.onPrepared(ArvMediaPlayer.this);
                        }
                    }
                });
            }

            @Override
            public void onCompletion() {
                Log.i(TAG, "onCompletion");

                // With looping set, the start below moves this straight on to STARTED, and the
                // posted progress and completion listeners still run.
                setState(PlayerState.PLAYBACKCOMPLETED);

                if (looping) {
                    start();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != progressListener) {
                            progressListener.onProgress(getCurrentPosition(), getDuration());
                        }
                        if (null != completionListener) {
                            completionListener.onCompletion(ArvMediaPlayer.this);
                        }
                    }
                });
            }

            @Override
            public void onSeekComplete(final long currentPosition) {
                Log.i(TAG, "onSeekComplete:" + currentPosition);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A seek after the end leaves the completed states: PLAYBACKCOMPLETED
                        // becomes STARTED and PLAYBACKCOMPLETED_PAUSED becomes PAUSED.
                        if (state == PlayerState.PLAYBACKCOMPLETED) {
                            setState(PlayerState.STARTED);
                        } else if (state == PlayerState.PLAYBACKCOMPLETED_PAUSED) {
                            setState(PlayerState.PAUSED);
                        }

                        if (null != seekListener) {
                            seekListener.onSeekComplete(ArvMediaPlayer.this);
                        }
                    }
                });
            }

            @Override
            public void onError(final int what) {
                // Only one code exists, so it fills both the what and the extra slots here and in
                // the calls below.
                Log.i(TAG, "onError(what, extra)=(" + what + "," + what + ")");
                setState(PlayerState.ERROR);
                // A source that fails to prepare wakes the task waiting for it.
                completeTask(TaskKind.PREPARED);

                if (null != getCallback()) {
                    getCallback().onError(what, what);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != errorListener) {
                            errorListener.onError(ArvMediaPlayer.this, what, what);
                        }
                    }
                });
            }

            // A task with a different kind stays current; a seek never becomes current because its
            // kind is null.
            private void completeTask(TaskKind requiredKind) {
                if (currentTask != null) {
                    if (currentTask.kind == requiredKind) {
                        currentTask = null;
                        if (playerThread != null) {
                            synchronized (playerThread) {
                                playerThread.notifyAll();
                            }
                        }
                    }
                }
            }
        });

        // Set before the thread starts, so the loop runs from its first check.
        running = true;
        playerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Polls the queue continuously; after destroy clears running, tasks still queued
                // are run before the thread ends.
                while (running || !taskQueue.isEmpty()) {
                    for (PlayerTask task; (task = poll()) != null; ) {
                        task.run();
                    }
                }
            }

            private PlayerTask poll() {
                PlayerTask task;
                synchronized (taskQueue) {
                    task = taskQueue.poll();
                }
                return task;
            }
        });
        playerThread.start();

        // Set directly, so a fresh previewer starts INITIALIZED even after an ERROR.
        state = PlayerState.INITIALIZED;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    public class SeekTask extends PlayerTask {
        private final ArvMediaPlayer player;
        private final int position;

        public SeekTask(ArvMediaPlayer player, TaskKind kind, int position) {
            super(kind);

            this.player = player;
            this.position = position;
        }

        @Override
        public void execute() {
            if (null != previewer) {
                // Checked on the player thread at run time, so a seek queued before prepare is
                // dropped with a log if it runs early.
                if (player.state == PlayerState.PREPARED || state == PlayerState.STARTED || state == PlayerState.PAUSED ||
                        state == PlayerState.PLAYBACKCOMPLETED || state == PlayerState.PLAYBACKCOMPLETED_PAUSED) {
                    Log.i(TAG, "seekTo:" + position);
                    previewer.seekTo(position);
                } else {
                    logStateError("seekTo, but mState is: " + state);
                }
            }
        }
    }

    @Override
    public void setDataSource(String path) throws Throwable {
        // previewer.initGlContext() runs at once on the caller's thread, before the source task is queued.
        previewer.initGlContext();
        // The player thread blocks after this task until onPrepared or onError.
        enqueueTask(new SetDataSourceTask(this, TaskKind.PREPARED, path));
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws Throwable {
        Log.i(TAG, "setDataSource :" + uri.toString());
        // Only path strings are accepted; Uri and FileDescriptor sources log and throw
        // IllegalAccessException.
        throw new IllegalAccessException(TAG + " can't support uri!!!");
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws Throwable {
        Log.i(TAG, "setDataSource :" + fd.toString());
        throw new IllegalAccessException(TAG + " can't support FileDescriptor!!!");
    }

    @Override
    public void setDataSource(FileDescriptor fd, long offset, long length) throws Throwable {
        Log.i(TAG, "setDataSource :" + fd.toString());
        throw new IllegalAccessException(TAG + " can't support FileDescriptor!!!");
    }

    @Override
    public void destroy() {
        Log.i(TAG, "destroy" + this);
        if (null != previewer) {
            if (null != mainHandler) {
                // Stops the progress poll before the previewer goes away.
                mainHandler.removeCallbacks(progressRunnable);
            }
            try {
                running = false;
                // Waits for the thread to drain the queue; a task waiting for PREPARED keeps it
                // alive until the previewer reports.
                playerThread.join();

                previewer.stop();
                // STOPPED and IDLE are passed through in turn; from ERROR, setState keeps ERROR
                // and only logs.
                setState(PlayerState.STOPPED);
                previewer.release();
                previewer = null;

                setState(PlayerState.IDLE);
            } catch (Exception e) {
                Log.e(TAG, "release has error !!!" + this);
            }
        } else {
            Log.e(TAG, "destroy Error : mMediaPreviewer is null" + this);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        Log.i(TAG, "setLooping:" + looping);
        this.looping = looping;
    }

    @Override
    public void setPlaybackRate(double speed) {
        if (null != previewer) {
            if (state == PlayerState.PREPARED || state == PlayerState.STARTED || state == PlayerState.PAUSED ||
                    state == PlayerState.PLAYBACKCOMPLETED || state == PlayerState.PLAYBACKCOMPLETED_PAUSED) {
                // Speed is applied at once, not queued, and only in the same readable states as
                // getCurrentPosition.
                previewer.setPlaySpeed(speed);
            } else {
                logStateError("setPlaybackSpeed, but mState is: " + state);
            }
        }
    }

    @Override
    public void setProgressListener(MediaPlayerApi.ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * This listener, like the surface, GL target, option and texture setters below, is accepted
     * and not stored.
     */
    @Override
    public void setBufferingListener(MediaPlayerApi.BufferingListener listener) {
    }

    @Override
    public void setErrorListener(MediaPlayerApi.ErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setTextureListener(final MediaPlayerApi.FrameListener listener) {
    }
    @Override
    public void setRenderListener(MediaPlayerApi.OnInfoListener listener) {
    }

    @Override
    public void setPreparedListener(MediaPlayerApi.PreparedListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void setSeekListener(MediaPlayerApi.EventListener2 listener) {
        this.seekListener = listener;
    }

    @Override
    public void setCompletionListener(MediaPlayerApi.CompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void releaseSurface(Surface surface) {
    }

    @Override
    public void setGlTarget(GlTarget renderImpl) {
    }

    @Override
    public void clearGlTarget(GlTarget renderImpl) {
    }

    @Override
    public void setNextSurface(Surface surface) {
    }

    @Override
    public void clearNextSurface(Surface surface) {
    }

    @Override
    public void setOptionDouble(String name, double value) {
    }

    @Override
    public void setOptionInt(String name, int value) {
    }

    @Override
    public void setOptionLong(String name, long value) {
    }

    @Override
    public void setOptionBoolean(String name, boolean value) {
    }

    @Override
    public void setInfoListener(final MediaPlayerApi.InfoListener listener) {
    }

    /**
     * Runs on the main thread every 50 ms from reset until destroy removes it, reporting only
     * while STARTED with a listener set.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying() && null != progressListener) {
                progressListener.onProgress(getCurrentPosition(), getDuration());
            }
            mainHandler.postDelayed(progressRunnable, 50);
        }
    };

    public void setTexture(VideoTexture texture) {
    }

    public void clearTexture(VideoTexture texture) {
    }

    public void releaseTexture(VideoTexture texture) {
    }

    public void setMediaItems(List<MediaInfo> sources) {
        setMediaItems(sources, null);
    }

    public void setMediaItems(List<MediaInfo> sources, List<MediaInfo> secondarySources) {
        // The secondary volume defaults to 1 when secondary items exist and to 0 otherwise; the
        // next overload adds mixing on by default.
        setMediaItems(sources, secondarySources,
                secondarySources != null && !secondarySources.isEmpty() ? 1f : 0f);
    }

    public void setMediaItems(List<MediaInfo> sources, List<MediaInfo> secondarySources, float secondaryVolume) {
        setMediaItems(sources, secondarySources, secondaryVolume, true);
    }

    public void setMediaItems(List<MediaInfo> sources, List<MediaInfo> secondarySources,
                                  float secondaryVolume, boolean mixEnabled) {

        // Invalid items are dropped with a log and the kept ones are changed in place, so the
        // caller's MediaInfo objects see the trimmed segments.
        List<MediaInfo> fixedMediaInfos = new ArrayList<>();
        this.mixEnabled = mixEnabled;

        for (MediaInfo mediaInfo : sources) {
            if (mediaInfo.labels == null) {
                Log.e(TAG, "!!!!!!!! setMediaItems ERROR!!! illegal mediaItem remove! fileUrl is null");
                continue;
            }
            // An item whose offset is not below its duration is dropped; offset 5000 with duration
            // 5000 is removed.
            if (mediaInfo.offsetUs >= mediaInfo.durationUs) {
                Log.e(TAG, "!!!!!!!! setMediaItems ERROR!!! illegal mediaItem remove! startTime  = " + mediaInfo.offsetUs + ", endTime = " + mediaInfo.durationUs);
                continue;
            }
            if (mediaInfo.segments != null) {
                List<Segment> temp = new ArrayList<>();
                for (Segment segment : mediaInfo.segments) {
                    // A segment starting below 0, or ending at or before its start, is dropped;
                    // 2000 to 2000 is removed, 0 to 1 is kept.
                    if (segment.startUs < 0 || segment.endUs <= segment.startUs) {
                        Log.e(TAG, "!!!!!!!! setMediaItems ERROR!!! remove illegal SpeedSection startTime = " + segment.startUs + ", endTime = " + segment.endUs);
                        continue;
                    }
                    temp.add(segment);
                }
                if (!temp.isEmpty()) {
                    // The kept segments are copied into a new array sized to their count.
                    mediaInfo.segments = temp.toArray(new Segment[temp.size()]);
                } else {
                    // When every segment is dropped, segments becomes null instead of an empty
                    // array.
                    mediaInfo.segments = null;
                }
            }
            fixedMediaInfos.add(mediaInfo);
        }
        // If nothing survives, the previous sources stay in place, possibly null.
        if (!fixedMediaInfos.isEmpty()) {
            this.sources = fixedMediaInfos.toArray(new MediaInfo[fixedMediaInfos.size()]);
        }
        if (secondarySources != null && !secondarySources.isEmpty()) {
            this.secondaryVolume = secondaryVolume;
            this.secondarySources = secondarySources.toArray(new MediaInfo[secondarySources.size()]);
        }
    }

    @Override
    public boolean isStereo() {
        // Stereo means the first kept source carries exactly two labels.
        return sources != null && sources[0].labels.length == 2;
    }
    @Nullable
    public PlaybackTimes getFrameTimes() {
        if (null != previewer) {
            // Outside the readable states this logs and returns null; in them it returns the
            // extras values, 0 for keys never put.
            if (state == PlayerState.PREPARED || state == PlayerState.STARTED || state == PlayerState.PAUSED ||
                    state == PlayerState.PLAYBACKCOMPLETED || state == PlayerState.PLAYBACKCOMPLETED_PAUSED) {
                Bundle extras = getExtras();
                return new PlaybackTimes(extras.getLong("frameSrcTime"), extras.getLong("repeatMediaTimeOffset"));
            }
            logStateError("getCurrentPosition, but mState is: " + state);
        }
        return  null;

    }
    /**
     * Converts a source time to media time through the previewer, or returns -1 when there is no
     * previewer.
     */
    public long getFrameTimeOffset(long frameSrcTime) {
        if (null != previewer) {
            return previewer.convertSrcTimeToMediaTime(frameSrcTime);
        }
        return -1;
    }
    /**
     * The reverse conversion, media time to source time, also -1 without a previewer.
     */
    public long getFrameTime(long frameMediaTime) {
        if (null != previewer) {
            return previewer.convertMediaTimeToSrcTime(frameMediaTime);
        }
        return -1;
    }

    @Override
    public String getDataSource() {
        return null;
    }

    @Override
    public BgmPlayer getPlayerInfo() {
        return null;
    }

    private void logStateError(String msg) {
        Log.e(TAG, "========================================");
        Log.e(TAG, "====mState: " + state + msg);
        Log.e(TAG, "========================================");
    }

    /**
     * Once in ERROR, every transition is refused and logged; only reset's direct assignment leaves
     * it.
     */
    private void setState(PlayerState newState) {
        // ERROR holds until reset creates a fresh previewer.
        if (state != PlayerState.ERROR) {
            state = newState;
            Log.i(TAG, "mState: " + state);
        } else {
            logStateError("setState, but mState is: " + state);
        }
    }

    /**
     * A LinkedList accepts every offer, so this returns true.
     */
    public boolean enqueueTask(PlayerTask task) {
        boolean success;
        synchronized (taskQueue) {
            success = taskQueue.offer(task);
        }
        return success;
    }

    /**
     * run calls execute, then for a non-null kind records itself as currentTask and waits until
     * completeTask notifies the player thread.
     */
    public abstract class PlayerTask implements Runnable {
        public TaskKind kind;

        public PlayerTask(TaskKind kind) {
            this.kind = kind;
        }

        @Override
        public void run() {
            try {
                execute();
                if (kind != null) {
                    currentTask = this;
                    // 等待对应的回调通过 completeTask 唤醒播放线程
                    synchronized (Thread.currentThread()) {
                        Thread.currentThread().wait();
                    }
                    Log.i(TAG, "mForResult is Got!");
                }
            } catch (Throwable e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        }

        public abstract void execute();
    }

    /**
     * PREPARED is the only kind; onPrepared and onError both complete it.
     */
    public enum TaskKind {
        PREPARED,
    }
}
