/*
 * Adapts a native previewer to the MediaPlayerApi player interface: calls that change playback are
 * queued as Command2 objects and run in order on one background thread started by reset, while
 * queries read the previewer directly. Previewer callbacks move mState through changeState and set
 * status, which blocking commands poll through waitForStatus, and they forward events to listeners
 * posted onto the main looper. A self-rescheduling runnable on the main handler reports progress
 * every 50 ms. The constructor calls reset, so the previewer and thread exist at once; destroy
 * stops the loop, lets the queue drain, then releases the previewer and background-music
 * controller.
 */
package app.player.arvideo;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import app.footage.DebugLog;
import audio.bgm.BgmController;
import audio.bgm.BgmPlayer;
import com.melsatra.arplayer.GlTarget;
import com.melsatra.arvpreviewer.INSPreviewer;
import com.melsatra.nativeutils.Log;
import gl.texture.MediaPlayerApi;

import java.io.FileDescriptor;
import java.util.LinkedList;
import java.util.Queue;

public class FramePreviewPlayer implements Runnable, MediaPlayerApi {

    /**
     * Lifecycle state, assigned only inside changeState in this class, which refuses to leave
     * ERROR; queries and commands check it before touching the previewer.
     */
    public PlayerState mState = PlayerState.IDLE;

    /**
     * When true, onCompletion enqueues a new start.
     */
    public boolean mLooping = false;
    public float mVolume = 1f;
    /**
     * Main-looper handler used for every listener callback and for the 50 ms progress loop.
     */
    public Handler mainHandler;
    /**
     * Read by the attach commands when they run, so the previewer gets the latest value set, not
     * the one current at enqueue time.
     */
    public GlTarget glTarget;
    public Surface surface;
    public INSPreviewer previewer;
    /**
     * Created in reset, its controller given to the previewer; getPlayerInfo exposes it and
     * destroy releases it.
     */
    public BgmController bgm;
    /**
     * Called directly from previewer callbacks, not posted to the main thread.
     */
    public PlayerCallback listener;

    /**
     * Set by the setters below and invoked only from runnables on the main handler.
     */
    public ErrorListener errorListener;
    public PreparedListener preparedListener;
    public ProgressListener progressListener;
    public EventListener2 eventListener;
    public CompletionListener completionListener;
    /**
     * A single item, built in the constructor with range -1,-1, whose fileUrl setDataSource fills
     * in before PrepareCommand hands the array to the previewer.
     */
    public INSPreviewer.MediaItem[] mediaItems;

    /**
     * Keeps the playback loop alive; destroy clears it, yet the loop still runs until the queue is
     * empty.
     */
    public boolean running;
    public Thread playbackThread;
    /**
     * Shared by caller threads and the playback thread, so every offer and poll holds its monitor.
     */
    public final Queue<Command2> commandQueue;

    public FramePreviewPlayer(final PlayerCallback listener) {
        this.listener = listener;
        mainHandler = new Handler(Looper.getMainLooper());
        commandQueue = new LinkedList<>();

        mediaItems = new INSPreviewer.MediaItem[1];
        INSPreviewer.MediaItem mediaItem = new INSPreviewer.MediaItem();

        mediaItem.startTime = -1;
        mediaItem.endTime = -1;
        mediaItem.align = INSPreviewer.MediaItem.Align.Video;
        mediaItems[0] = mediaItem;

        // Must come last: reset posts to mainHandler and starts the thread that polls
        // commandQueue, so both have to exist first.
        reset();
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 when there is no previewer or the state is outside PREPARED, STARTED, PAUSED
        // and PLAYBACKCOMPLETED; only the second case logs.
        if (previewer != null) {
            if (mState == PlayerState.PREPARED || mState == PlayerState.STARTED
                    || mState == PlayerState.PAUSED
                    || mState == PlayerState.PLAYBACKCOMPLETED) {
                return (int) previewer.getCurrentPosition();
            } else {
                logStateError(" can't get current position");
            }
        }
        return 0;
    }

    @Override
    public long getDuration() {
        // Same state gate and 0 fallback as getCurrentPosition.
        if (previewer != null) {
            if (mState == PlayerState.PREPARED || mState == PlayerState.STARTED
                    || mState == PlayerState.PAUSED
                    || mState == PlayerState.PLAYBACKCOMPLETED) {
                return (int) previewer.getDuration();
            } else {
                logStateError(" can't get duration");
            }
        }
        return 0;
    }

    @Override
    public float getVolume() {
        return mVolume;
    }

    @Override
    public boolean isPlaying() {
        // True only in STARTED; the PAUSED and PLAYBACKCOMPLETED cases fall through to false.
        if (previewer != null) {
            if (mState == PlayerState.STARTED || mState == PlayerState.PAUSED
                    || mState == PlayerState.PLAYBACKCOMPLETED) {
                if (mState == PlayerState.STARTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void pause() {
        // Queued, so it returns before the previewer pauses; PauseCommand ignores it unless the
        // state is STARTED when it runs.
        enqueue(new PauseCommand(this));
    }

    // Reports progress while playing and reschedules itself every 50 ms.
    @Override
    public void run() {
        if(progressListener != null) {
            if (isPlaying()) {
                // Runs on the main looper, so progress reaches the listener on the same thread as
                // the other listener callbacks.
                progressListener.onProgress(getCurrentPosition(), getDuration());
            }
        }
        // Reschedules itself on every call, playing or not, until destroy removes this callback.
        // reset also posts it, so calling reset again adds a second loop.
        mainHandler.postDelayed(this, 50);
    }

    @Override
    public void seekTo(int milliseconds) {
        // The position is copied into the command, so successive seeks run in call order.
        enqueue(new SeekCommand(this, milliseconds));
    }

    @Override
    public void setVolume(float value) {
        mVolume = value;
    }

    @Override
    public void start() {
        enqueue(new StartCommand(this));
    }

    @Override
    public void stop() {
        Log.c("InstaAVFramePlayer", "stop");
        // The seek and pause are queued, but onStopped is posted at once, so the listener may get
        // onStopped before either command has run; the pause only acts if the state is STARTED by
        // then.
        seekTo(0);
        pause();
        postOnMain(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onStopped();
                }
            }
        });
    }

    @Override
    public void resume() {
        enqueue(new ResumeCommand(this));
    }

    @Override
    public void releaseSurface(Surface sf) {
        // The field is cleared before queuing, so an AttachSurfaceCommand still waiting in the
        // queue also passes null; the argument is not used.
        this.surface = null;
        enqueue(new DetachSurfaceCommand(this));
    }

    @Override
    public void setNextSurface(Surface sf) {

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
    public void setBufferingListener(BufferingListener listener) {

    }

    @Override
    public void setInfoListener(InfoListener listener) {

    }

    @Override
    public void setTextureListener(FrameListener listener) {

    }

    @Override
    public void setRenderListener(OnInfoListener listener) {

    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public void reset(){
        Log.c("InstaAVFramePlayer", "initPlayer");
        mainHandler.postDelayed(this, 50);
        // A previous previewer is stopped and released before a new one replaces it.
        if (previewer != null) {
            previewer.stop();
            previewer.release();
            previewer = null;
        }
        Log.c("InstaAVFramePlayer", "init step 1");
        previewer = new INSPreviewer();
        previewer.init();
        Log.c("InstaAVFramePlayer", "init step 2");
        bgm = new BgmController();
        bgm.create();
        previewer.setBGM(bgm.getController());
        // Callbacks update mState and status on whatever thread delivers them, which unblocks a
        // command waiting in waitForStatus; listener calls are posted to the main thread.
        previewer.addCallback(new INSPreviewer.Callback() {
            @Override
            public void onSeekComplete(final long position) {
                Log.c("InstaAVFramePlayer", "onSeekComplete:" + position);
                postOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (eventListener != null) {
                            eventListener.onSeekComplete(FramePreviewPlayer.this);
                        }
                    }
                });
            }

            @Override
            public void onNewItem(int index) {
                Log.c("InstaAVFramePlayer", "onNewItem:" + index);
            }

            @Override
            public void onPlaying() {
                Log.c("InstaAVFramePlayer", "onPlaying");
                // Status STARTED ends the wait of a StartCommand or ResumeCommand.
                changeState(PlayerState.STARTED);
                setStatus(PlayerStatus.STARTED);
                postOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (progressListener != null) {
                            progressListener.onStart();
                        }
                    }
                });
            }

            @Override
            public void onPrepared() {
                Log.c("InstaAVFramePlayer", "onPrepared");
                // Status PREPARED releases the PrepareCommand waiting on the command thread.
                changeState(PlayerState.PREPARED);
                setStatus(PlayerStatus.PREPARED);
                // The PlayerCallback gets onStopped here, called directly on the callback thread.
                if(listener != null){
                    listener.onStopped();
                }

                postOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (preparedListener != null) {
                            preparedListener.onPrepared(FramePreviewPlayer.this);
                        }
                    }
                });

            }

            @Override
            public void onPaused() {
                Log.c("InstaAVFramePlayer", "onPaused");
                // Status PAUSED releases a waiting PauseCommand; the posted runnable sends one
                // last progress update before onPause.
                changeState(PlayerState.PAUSED);
                setStatus(PlayerStatus.PAUSED);
                postOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (progressListener != null) {
                            long duration =  getDuration();
                            progressListener.onProgress(getCurrentPosition(), duration);
                            progressListener.onPause();
                        }
                    }
                });
            }

            @Override
            public void onCompletion() {
                Log.c("InstaAVFramePlayer", "onCompletion");
                // Status is not changed here, so if it is still STARTED from onPlaying, the
                // looping restart's wait for STARTED returns at once.
                changeState(PlayerState.PLAYBACKCOMPLETED);
                if (mLooping) {
                    // Queued like any start; StartCommand accepts the PLAYBACKCOMPLETED state set
                    // just above.
                    start();
                }
                postOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if(progressListener != null){
                            progressListener.onProgress(getCurrentPosition(),getDuration());
                        }
                        if (completionListener != null) {
                            completionListener.onCompletion(FramePreviewPlayer.this);
                        }
                    }
                });

            }

            @Override
            public void onProgress(long position) {

            }

            @Override
            public void onError(final int errcode ) {
                Log.c("InstaAVFramePlayer", "onError(what, extra)=(" + errcode + "," + errcode + ")");
                // ERROR is final for changeState, and CANCELED ends any waitForStatus loop, so a
                // blocked command returns false and the queue keeps draining.
                changeState(PlayerState.ERROR);
                setStatus(PlayerStatus.CANCELED);
                if (listener != null) {
                    listener.onError(errcode, errcode);
                }
                postOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (errorListener != null) {
                            errorListener.onError(FramePreviewPlayer.this,
                                    errcode, errcode);
                        }
                    }
                });
            }
        });
        Log.c("InstaAVFramePlayer", "init step 3");
        running = true;
        // Commands run on this thread; it drains the queue before it ends.
        playbackThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (running || !commandQueue.isEmpty()) {
                    // drainCommands returns as soon as the queue is empty, so the loop polls again
                    // right away.
                    drainCommands();
                }
            }
        });
        playbackThread.start();

        // Skipped if the state is already ERROR, since changeState refuses to leave it;
        // PrepareCommand then refuses to prepare.
        changeState(PlayerState.INITIALIZED);
    }

    @Override
    public void setSurface(Surface surface) {
        // Stored now, sent to the previewer when AttachSurfaceCommand runs.
        this.surface = surface;
        enqueue(new AttachSurfaceCommand(this));
    }

    /**
     * Holds originalPts from the last successful fetchFrameInfo; getExtras returns this same
     * Bundle.
     */
    public Bundle extras = new Bundle();
    /**
     * Coarse status written by the previewer callbacks and polled every 10 ms by waitForStatus,
     * kept apart from mState.
     */
    public PlayerStatus status = PlayerStatus.UNKNOWN;
    @Override
    public boolean fetchFrameInfo() {
        if (previewer != null) {
            if (mState == PlayerState.PREPARED
                    || mState == PlayerState.PAUSED
                    || mState == PlayerState.PLAYBACKCOMPLETED
                    || mState == PlayerState.STARTED) {
                INSPreviewer.FrameInfo frameInfo = new INSPreviewer.FrameInfo();
                previewer.getFrameInfo(frameInfo);
                // rawPts is multiplied by 1000 as a long, e.g. 40 becomes 40000.
                extras.putLong("originalPts", frameInfo.rawPts*1000L);
                return true;
            }
        }
        return false;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public boolean isCompleted() {
        return mState == PlayerState.PLAYBACKCOMPLETED;
    }

    @Override
    public BgmPlayer getPlayerInfo() {
        return bgm;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    public PlayerCallback getListener() {
        return listener;
    }

    public void drainCommands() {
        // Polls under the queue lock but runs each command outside it, so other threads can
        // enqueue while a command is blocked in waitForStatus.
        for (;;) {
            final Command2 cmd;
            synchronized (commandQueue) {
                cmd = commandQueue.poll();
            }
            if (cmd == null) {
                break;
            }
            cmd.run();
        }
    }

    @Override
    public void setGlTarget(GlTarget glTarget) {
        // Stored now, sent to the previewer when AttachGlTargetCommand runs.
        this.glTarget = glTarget;
        enqueue(new AttachGlTargetCommand(this));
    }

    @Override
    public void clearGlTarget(GlTarget glTarget) {
        // The argument is ignored; the field is cleared at once, so an attach still waiting in the
        // queue also passes null.
        this.glTarget = null;
        enqueue(new DetachGlTargetCommand(this));
    }

    @Override
    public void destroy() {
        Log.c("InstaAVFramePlayer", "destroy");
        // Does nothing without a previewer, e.g. on a second destroy after the first set it to
        // null.
        if (previewer != null) {
            if (mainHandler != null) {
                // Ends the 50 ms progress loop; removeCallbacks drops every pending post of this
                // runnable, including a second one posted by a later reset.
                mainHandler.removeCallbacks(this);
            }
            try {
                running = false;
                // Waits until the thread has run every queued command; a command blocked in
                // waitForStatus holds this up until its status arrives or an error cancels.
                playbackThread.join();
                previewer.stop();
                changeState(PlayerState.STOPPED);
                Log.c("InstaAVFramePlayer", "release step 1");
                previewer.addCallback(null);
                previewer.release();
                previewer = null;
                Log.c("InstaAVFramePlayer", "release step 2");
                bgm.release();
                bgm = null;
                changeState(PlayerState.IDLE);
                setStatus(PlayerStatus.UNKNOWN);
            } catch (Exception e) {
                Log.b("InstaAVFramePlayer",
                        "release has error !!!");
            }
        }
    }

    @Override
    public void setDataSource(String path) throws Throwable {
        // Every item gets the same path; start and end keep the constructor's -1 values.
        for (final INSPreviewer.MediaItem mediaItem : mediaItems) {
            mediaItem.fileUrl = path;
            Log.c("InstaAVFramePlayer", "setDataSource url:" + path + " range:" + mediaItem.startTime+","+mediaItem.endTime);
        }
        // Preparation is queued, so this returns before the previewer is prepared; onPrepared
        // reports it later.
        enqueue(new PrepareCommand(this));
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws Throwable {
        Log.c("InstaAVFramePlayer", "setDataSource :" + uri.toString());
        // Only file paths are accepted; the Uri and descriptor overloads log and throw
        // IllegalAccessException.
        throw new IllegalAccessException("INSPreviewer can't support uri!!!");
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws Throwable {
        Log.c("InstaAVFramePlayer", "setDataSource :" + fd.toString());
        throw new IllegalAccessException("INSPreviewer can't support FileDescriptor!!!");
    }

    @Override
    public void setDataSource(FileDescriptor fd, long offset, long length) throws Throwable {
        Log.c("InstaAVFramePlayer", "setDataSource :" + fd.toString());
        throw new IllegalAccessException("INSPreviewer can't support FileDescriptor!!!");
    }

    @Override
    public void setLooping(boolean looping) {
        DebugLog.logInfo("InstaAVFramePlayer", "setLooping:" + looping);
        mLooping = looping;
    }

    @Override
    public void setPlaybackRate(double speed) {
        // Calls the previewer directly on the caller's thread, not through the queue, in the same
        // four states as the getters.
        if (previewer != null) {
            if (mState == PlayerState.PREPARED || mState == PlayerState.STARTED
                    || mState == PlayerState.PAUSED
                    || mState == PlayerState.PLAYBACKCOMPLETED) {
                previewer.setPlaybackSpeed(speed);
            } else {
                logStateError(" can't set playback speed:" + speed);
            }
        }
    }

    @Override
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setPreparedListener(PreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setSeekListener(EventListener2 listener) {
        eventListener = listener;
    }

    @Override
    public void setCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public String getDataSource() {
        return null;
    }

    @Override
    public void clearNextSurface(Surface surface) {

    }

    /**
     * Player operation run on the command thread; failures are only logged.
     */
    public abstract class Command2 implements Runnable {
        @Override
        public void run() {
            // Catching Throwable keeps one failing command from ending the playback loop.
            try {
                execute();
            } catch (Throwable t) {
                Log.b("InstaAVFramePlayer", t.getMessage());
            }
        }

        /**
         * Does the previewer work; subclasses reach the player's private helpers through the
         * static accessors below.
         */
        public abstract void execute();
    }
    private void setStatus(final PlayerStatus status) {
        this.status = status;
    }

    private void logStateError(String deError){
		Log.b("InstaAVFramePlayer",
				"========================================");
		Log.b("InstaAVFramePlayer",
				"====mState: " + mState + deError);
		Log.b("InstaAVFramePlayer",
				"========================================");
	}

    private void changeState(PlayerState pState) {
        // Once ERROR is set, every later change, including reset's INITIALIZED and destroy's IDLE,
        // is refused and logged.
        if (mState != PlayerState.ERROR) {
            mState = pState;
            Log.c("InstaAVFramePlayer", "mState: " + mState);
        } else {
            logStateError(" can't set player state to " + pState);
        }
    }

    public boolean enqueue(final Command2 cmd) {
        synchronized (commandQueue) {
            // LinkedList offer always succeeds, so this returns true.
            return commandQueue.offer(cmd);
        }
    }

    private void postOnMain(Runnable r) {
        mainHandler.post(r);
    }

    // Blocks the calling thread until the status is reached or the player is canceled.
    private boolean waitForStatus(final PlayerStatus status) {
        try {
            // Polls every 10 ms; if status already equals the target, the loop body never runs.
            while (this.status != status) {
                if (this.status == PlayerStatus.CANCELED) {
                    break;
                }
                Thread.sleep(10);
            }
        } catch (final InterruptedException e) {
            Log.b("InstaAVFramePlayer", e.getMessage());
        }

        // Compares again after the loop, so a cancel or interrupt gives false unless the target
        // had just been reached.
        return this.status == status;
    }

    /**
     * Coarse states the callbacks publish for waitForStatus; CANCELED marks an error and ends
     * every wait.
     */
    public enum PlayerStatus {
        UNKNOWN, PREPARED, STARTED, PAUSED, CANCELED;
    }

    /**
     * Static accessors let the command classes reach the player, including private helpers such as
     * waitForStatus and changeState.
     */
    public static INSPreviewer getPreviewer(FramePreviewPlayer player) {
        return player.previewer;
    }

    public static GlTarget getGlTarget(FramePreviewPlayer player) {
        return player.glTarget;
    }

    public static Surface getSurface(FramePreviewPlayer player) {
        return player.surface;
    }

    public static EventListener2 getEventListener(FramePreviewPlayer player) {
        return player.eventListener;
    }

    public static ProgressListener getProgressListener(FramePreviewPlayer player) {
        return player.progressListener;
    }

    public static PreparedListener getPreparedListener(FramePreviewPlayer player) {
        return player.preparedListener;
    }

    public static boolean isLooping(FramePreviewPlayer player) {
        return player.mLooping;
    }

    public static CompletionListener getCompletionListener(FramePreviewPlayer player) {
        return player.completionListener;
    }

    public static ErrorListener getErrorListener(FramePreviewPlayer player) {
        return player.errorListener;
    }

    public static boolean isRunning(FramePreviewPlayer player) {
        return player.running;
    }

    public static Queue getCommandQueue(FramePreviewPlayer player) {
        return player.commandQueue;
    }

    public static INSPreviewer.MediaItem[] getMediaItems(FramePreviewPlayer player) {
        return player.mediaItems;
    }

    public static PlayerState getState(FramePreviewPlayer player) {
        return player.mState;
    }

    public static void setStatus(FramePreviewPlayer player, PlayerStatus status) {
        player.setStatus(status);
    }

    public static void postOnMain(FramePreviewPlayer player, Runnable runnable) {
        player.postOnMain(runnable);
    }

    public static void logStateError(FramePreviewPlayer player, String message) {
        player.logStateError(message);
    }

    public static void changeState(FramePreviewPlayer player, PlayerState state) {
        player.changeState(state);
    }

    public static boolean waitForStatus(FramePreviewPlayer player, PlayerStatus status) {
        return player.waitForStatus(status);
    }
}
