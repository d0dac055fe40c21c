/*
 * Adapts an ARPlayer to the MediaPlayerApi interface, keeping its own PlayerState beside the
 * native player and accepting each playback call only in certain states. reset() builds a fresh
 * player, sets INITIALIZED and wires the player's callbacks to the listener fields. A
 * setDataSource overload then starts async preparation, and the prepared callback sets PREPARED,
 * after which start, seekTo and pause are accepted. Start, pause and stop notices are posted to a
 * main-looper Handler, and the same Handler re-runs this object every 50 ms to push the playback
 * position until destroy() removes it. Once ERROR is set, setState refuses other states; only the
 * direct assignments in reset, setDataSource and destroy move out of it.
 */
package app.player.arvideo;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.melsatra.arplayer.ARPlayer;
import com.melsatra.arplayer.GlTarget;

import app.footage.DebugLog;
import audio.bgm.BgmPlayer;
import gl.texture.MediaPlayerApi;

import java.io.FileDescriptor;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public class ArPlayerWrapper implements Runnable, MediaPlayerApi{
	private static final String TAG = "InstaARPlayer";
	/**
	 * Replaced by reset() and set to null by destroy(); each method that calls into it checks for
	 * null first, so calls made after destroy() do nothing.
	 */
	public ARPlayer player;
	
	public boolean looping = false;
	/**
	 * Last requested volume. Only its sign reaches the player, as a mute flag, and it is applied
	 * again each time preparation finishes.
	 */
	public float volume = 1.0f;
	public Handler handler;
	public PlayerCallback host;

	/**
	 * Listener slots filled by the set...Listener methods near the end of the class. The field
	 * names do not match the setters: setErrorListener fills progressListener and
	 * setRenderListener fills videoSizeListener, so trace a callback by its setter.
	 */
	public CompletionListener completionListener;
	public ProgressListener positionListener;
	public ErrorListener progressListener;
	public PreparedListener preparedListener;
	public FrameListener rateListener;
	public BufferingListener bufferingListener;
	public InfoListener playbackStateListener;
	public OnInfoListener videoSizeListener;
	public EventListener2 seekCompleteListener;
	/**
	 * IDLE only until the constructor's reset() sets INITIALIZED; ERROR is sticky for setState and
	 * applyState.
	 */
	public PlayerState state = PlayerState.IDLE;
	/**
	 * Filled in place by fetchExtras() and returned as the same instance by getExtras().
	 */
	public Bundle extras = new Bundle();

	public ArPlayerWrapper(PlayerCallback host) {
		this.host = host;
		// The Handler has to exist before reset() runs, because reset() posts the polling runnable
		// to it and hands its looper to the new player.
		this.handler = new Handler(Looper.getMainLooper());
		this.reset();
	}

	@Override //MediaPlayerApi
	public int getCurrentPosition() {
		// Returns 0 when there is no player.
		long result = 0;
		if (player != null) {
			result = player.getCurrentPosition();
		}
		// ARPlayer reports the position as an int, widened here to long and narrowed back
		// to int, so no value is lost.
		return (int) result;
	}

	@Override //MediaPlayerApi
	public long getDuration() {
		long result = 0;
		if (player != null) {
			// ARPlayer reports the duration as an int, widened here to long, so it carries the
			// same range limit as getCurrentPosition().
			result = player.getDuration();
		}
		return result;
	}

	@Override //MediaPlayerApi
	public float getVolume() {
		return volume;
	}

	@Override //MediaPlayerApi
	public boolean isPlaying() {
		boolean result = false;
		// Asks the player only once playback has begun; in PREPARED, PREPARING, INITIALIZED or
		// ERROR it returns false without a native call.
		if (player != null && (state == PlayerState.STARTED || state == PlayerState.PAUSED || state == PlayerState.PLAYBACKCOMPLETED)) {
			result = player.isPlaying();
		}
		return result;
	}

	@Override // MediaPlayerApi
	public void pause() {
		if(player != null) {
			// Accepted only from STARTED and only if the player allows pausing; otherwise the
			// state stays as it is and the reason is logged.
			if(state == PlayerState.STARTED && player.canPause()) {
				DebugLog.logInfo(TAG, "pause");
				player.pause();
				setState(PlayerState.PAUSED);
				postToMain(new Runnable() {
					@Override
					public void run() {
						// The listener is looked up when the posted message runs, not when pause()
						// was called.
						if(getPositionListener(ArPlayerWrapper.this) != null) {
							getPositionListener(ArPlayerWrapper.this).onPause();
						}
					}
				});
			}
			else
			{
				logStateError(" can't to pause!!");
			}
		}
	}

	@Override //Runnable
	public void run() {
		// Progress is sent only while isPlaying() is true, so a paused player produces no ticks.
		if(positionListener != null) {
			if (isPlaying()) {
				positionListener.onProgress(getCurrentPosition(),getDuration());
			}
		}
		// Reschedules itself every time, so the loop runs even while paused or before preparation,
		// until destroy() removes it.
		handler.postDelayed(this, 50);
	}

	@Override //MediaPlayerApi
	public void seekTo(int msec) {
		DebugLog.logInfo(TAG, "pre seekTo :" + msec);
		if (player != null) {
			// Seeking is allowed from preparation onward and only when the player reports it can
			// seek backward, even for a forward target. Any other call is logged and dropped.
			if ((state == PlayerState.PREPARED || state == PlayerState.STARTED ||
				state == PlayerState.PAUSED || state == PlayerState.PLAYBACKCOMPLETED) &&
				player.canSeekBackward()) {
					DebugLog.logInfo(TAG, "seekTo :" + msec);
					DebugLog.logInfo(TAG, "onPositionChanged seekTo"+msec);
					player.seekTo(msec);
					DebugLog.logInfo(TAG, "onPositionChanged getCurrentPosition"+player.getCurrentPosition());
			} else {
				if(state == PlayerState.INITIALIZED) {
					DebugLog.logError("error","mState:" + state +  " can't seekto position!!" + msec);
				} else {
					logStateError(" can't seekto position!!" + msec);
				}
			}
		}
	}

	@Override //MediaPlayerApi
	public void setVolume(float volume) {
		DebugLog.logInfo(TAG, "setVolume");
		DebugLog.logInfo("AudioManager", "setVolume:" + volume);
		this.volume = volume;
		if (player != null) {
			// Only mute is toggled. A volume of 0 or below mutes, and any positive value, such as
			// 0.3, unmutes; the level itself never reaches the player.
			if(volume <= 0) {
				player.setMute(true);
			} else {
				player.setMute(false);
			}
		}
	}

	@Override //MediaPlayerApi
	public void start() {
		DebugLog.logInfo(TAG, "start");
		if (player != null) {
			// PREPARED, PAUSED and PLAYBACKCOMPLETED are the only states start() accepts; STARTED
			// is rejected and only logged.
			if(state == PlayerState.PREPARED || state == PlayerState.PAUSED ||
			   state == PlayerState.PLAYBACKCOMPLETED) {
				player.start();
				setState(PlayerState.STARTED);
				postToMain(new Runnable() {
					@Override
					public void run() {
						if(getPositionListener(ArPlayerWrapper.this) != null) {
							getPositionListener(ArPlayerWrapper.this).onStart();
						}
					}
				});
			} else {
		  		logStateError(" can't to start!!");
			}
		}
	}

	@Override //MediaPlayerApi
	public void stop() {
		Log.i(TAG, "stop");
		if (player != null) {
			// Rewinds and pauses instead of stopping the native player. STARTED is forced so
			// pause() passes its state check, then PAUSED is set directly in case canPause() was
			// false. In ERROR, both setState calls are refused and pause() only logs.
			seekTo(0);
			setState(PlayerState.STARTED);
			pause();
			setState(PlayerState.PAUSED);
			postToMain(new Runnable() {
				@Override
				public void run() {
					if(getPositionListener(ArPlayerWrapper.this) != null) {
						getPositionListener(ArPlayerWrapper.this).onStopped();
					}
				}
			});
		}
	}

	@Override //MediaPlayerApi
	public void resume() {
		DebugLog.logInfo(TAG, "resume");
		if(player != null) {
			// Unlike start(), onStart is posted below even when the state did not allow starting.
			if(state == PlayerState.PREPARED ||
			   state == PlayerState.PAUSED || state == PlayerState.PLAYBACKCOMPLETED) {
				player.start();
				setState(PlayerState.STARTED);
			}
			postToMain(new Runnable() {
				@Override
				public void run() {
					if(getPositionListener(ArPlayerWrapper.this) != null) {
						getPositionListener(ArPlayerWrapper.this).onStart();
					}
				}
			});
		}
	}

	@Override
	public void setSurface(Surface surface) {
		Log.i("InstaARPlayer", "onCreateSurface :" + surface);
		if (player != null) {
			player.setSurface(surface);
		}
	}
	
	@Override
	public Bundle getExtras() {
		// Returns the bundle as fetchExtras() last filled it, without refreshing it.
		return extras;
	}
	
	@Override
	public void reset() {
		// Posts another polling run. The constructor's call is what starts the 50 ms loop in
		// run().
		handler.postDelayed(this, 50);
		if(player != null) {
			// Tears down the previous player. If stop or release throws, the error is only logged
			// and the field is still replaced below.
			try {
				player.stop();
				setState(PlayerState.STOPPED);
				player.release();
				player = null;
				if(getHost() != null) {
					// The host's onPrepared callback is called once the old player has been
					// released.
					getHost().onPrepared(this);
				}
			}catch(Exception e) {
				DebugLog.logError("error", "InstaARPlayer release has error !!!");
			}
		 }

		// Given the main looper taken from the Handler. Only output_renderer_fps is set here, so
		// options set through setOption* on an earlier player are not carried over.
		player = new ARPlayer(null, handler.getLooper());
		player.setBooleanOption("output_renderer_fps", true);
		// Assigned directly rather than through setState, so a reset clears ERROR.
		this.state = PlayerState.INITIALIZED;
		if(getHost() != null) {
			// The host hears onCompletion after the new player exists but before any of its
			// callbacks are wired.
			getHost().onCompletion(this);
		}

		this.player.setErrorListener(new ARPlayer.OnErrorListener(){
			@Override
			public boolean onError(ARPlayer mp, int what, int extra) {
				DebugLog.logInfo(TAG ,"(what, extra)=(" + what + "," + extra + ")");
				// Goes through setState, so ERROR is recorded unless the state is already ERROR.
				applyState(ArPlayerWrapper.this, PlayerState.ERROR);
				if(getHost() != null) {
					getHost().onError(what, extra);
				}
				if(getProgressListener(ArPlayerWrapper.this) != null) {
					getProgressListener(ArPlayerWrapper.this).onError(ArPlayerWrapper.this, what, extra);
				}
				return false;
			}
		});

		this.player.setCompletionListener(new ARPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(ARPlayer onp) {
				DebugLog.logInfo(TAG, "onCompletion:" + onp.isPlaying());
				// Set first so the state briefly reads PLAYBACKCOMPLETED, then replaced on both
				// branches while a player is present.
				applyState(ArPlayerWrapper.this, PlayerState.PLAYBACKCOMPLETED);
				if(isLooping(ArPlayerWrapper.this)) {
					// looping: seek back to the start and stay in the STARTED state
					seekTo(0);
					applyState(ArPlayerWrapper.this, PlayerState.STARTED);
				} else {

					// Parks the player at the start: STARTED is forced so pause() accepts the
					// call, then PAUSED is set. As a result isCompleted() reads false once this
					// branch has run.
					if(getPlayer(ArPlayerWrapper.this) != null) {
						seekTo(0);
						applyState(ArPlayerWrapper.this,PlayerState.STARTED);
						pause();
						applyState(ArPlayerWrapper.this,PlayerState.PAUSED);
					}

					if(getPositionListener(ArPlayerWrapper.this) != null) {
						// Reports the position as equal to the duration, so a duration of 120000
						// is reported as (120000, 120000) and a progress display ends full even
						// though the player was just rewound to 0.
						getPositionListener(ArPlayerWrapper.this).onProgress(getDuration(), getDuration());
					}

					if(getCompletionListener(ArPlayerWrapper.this) != null) {
						getCompletionListener(ArPlayerWrapper.this).onCompletion(ArPlayerWrapper.this);
					}
				}
			}
		});

		this.player.setSeekCompleteListener(new ARPlayer.OnSeekCompleteListener() {
			@Override
			public void onSeekComplete(ARPlayer onp) {
				DebugLog.logInfo(TAG, "onSeekComplete:" + onp.isPlaying());
				if (getSeekCompleteListener(ArPlayerWrapper.this) != null){
					getSeekCompleteListener(ArPlayerWrapper.this).onSeekComplete(ArPlayerWrapper.this);
				}
			}
		});

		this.player.setPreparedListener(new ARPlayer.OnPreparedListener(){
			@Override
			public void onPrepared(ARPlayer ownp) {
				DebugLog.logInfo(TAG, "setOnPreparedListener:" + ownp.isPlaying());
				// The state is set before any listener runs, so a prepared listener can call
				// start() or seekTo() directly.
				applyState(ArPlayerWrapper.this, PlayerState.PREPARED);
				if(getHost() != null) {
					getHost().onStopped();
				}
				if (getPreparedListener(ArPlayerWrapper.this) != null) {
					getPreparedListener(ArPlayerWrapper.this).onPrepared(ArPlayerWrapper.this);
				}
				// Applies the stored volume again, so a mute requested before or during
				// preparation is pushed to the player once it is ready.
				setVolume(getVolumeValue(ArPlayerWrapper.this));
			}
		});

		this.player.setInfoListener(new ARPlayer.OnInfoListener() {
			@Override
			public void onInfo(ARPlayer arplayer, int what, int extra) {
				if(getPlaybackStateListener(ArPlayerWrapper.this) != null) {
					getPlaybackStateListener(ArPlayerWrapper.this).onInfo(ArPlayerWrapper.this,what, extra);
				}
			}
		});

		this.player.setBufferingListener(new ARPlayer.OnBufferingUpdateListener() {
			@Override
			public void onBufferingUpdate(ARPlayer arplayer, int percent) {
				if (getBufferingListener(ArPlayerWrapper.this) != null) {
					getBufferingListener(ArPlayerWrapper.this).onBufferingUpdate(ArPlayerWrapper.this, percent);
				}
			}
		});
		
		this.player.setProgressListener(new ARPlayer.OnProgressListener() {
			@Override			
			public void onProgress(ARPlayer arplayer, int progress) {
				// The player's progress callback goes to the listener set through
				// setRenderListener.
				if (getVideoSizeListener(ArPlayerWrapper.this) != null) {
					getVideoSizeListener(ArPlayerWrapper.this).onProgress(ArPlayerWrapper.this,progress);
				}
			}
		});

		this.player.setTimeUpdateListener(new ARPlayer.OnTimeUpdateListener() {
			@Override			
			public void onTimeUpdate(ARPlayer arplayer, double rate) {
				// Rate updates go to the listener set through setTextureListener.
				if (getRateListener(ArPlayerWrapper.this) != null) {
					getRateListener(ArPlayerWrapper.this).onFrameRate(ArPlayerWrapper.this, rate);
				}
			}
		});
	}
	
	@Override
	public boolean fetchExtras() {
		if (player != null) {
			// Media info is read in any state from preparation on, including STOPPED. Before that,
			// or with no player, it returns false and leaves extras as they were.
			if(state == PlayerState.PREPARED || state == PlayerState.PAUSED ||
			   state == PlayerState.PLAYBACKCOMPLETED ||
			   state == PlayerState.STARTED || state == PlayerState.STOPPED) {
				Log.i(TAG, "getExtras");

				return player.getMediaInfo(extras);
			}
		}
		return false;
	}
	
	@Override
	public boolean isCompleted() {
		// In the normal path the completion handler replaces PLAYBACKCOMPLETED before it returns,
		// so this is true only while that handler is running.
		if(state == PlayerState.PLAYBACKCOMPLETED) {
			return true;
		}
		return false;
	}	

	public PlayerCallback getHost() {
		return host;
	}

	private void setState(PlayerState state) {
		// Keeps ERROR in place: once the state is ERROR every transition through here is refused
		// and logged.
		if (this.state != PlayerState.ERROR) {
			this.state = state;
		} else {
			logStateError(" can't set player state to " + state);
		}
	}

	@Override
	public void setDataSource(String path) throws Throwable {
		DebugLog.logInfo(TAG, "setDataSource :" + path);
		if (player != null) {
			
		    if (getHost() != null) {
		        // The music stream's current and maximum volume are read only to log them; nothing
		        // else uses the values.
		        AudioManager mAudioManager = (AudioManager) getHost().getContext().getSystemService(Context.AUDIO_SERVICE);
		        int mStreamVolumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		        int mStreamVolumeCur = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		        DebugLog.logInfo("AudioManager", "current:" + mStreamVolumeCur + " max:" + mStreamVolumeMax);
		    }			
			
			// The source is passed to the player even when the state check below fails; in that
			// case only preparation is skipped. If this call throws, the state is left unchanged.
			player.setDataSource(path);
			if (state == PlayerState.INITIALIZED || state == PlayerState.ERROR) {
				player.prepareAsync();
				
				// Assigned directly, bypassing setState, so a new source after an error moves
				// ERROR to PREPARING and retries.
				state = PlayerState.PREPARING;
			} else {
				logStateError(" can't to prepareAsync!!");
			}
		}
	}

	@Override
	public void setGlTarget(GlTarget target) {
		Log.i(TAG, "onCreateGLTarget :" + target);
		if (player != null) {
			player.setGlTarget(target);
		}
	}

	@Override
	public void clearGlTarget(GlTarget target) {
		Log.i(TAG, "onReleaseGLTarget :" + target);
		if (player != null) {
			// Detaches whatever target is set, whichever target was passed in.
			player.setGlTarget(null);
		}
	}
	
	@Override
	public	void setDataSource(Context context, Uri uri)
			throws Throwable {
		DebugLog.logInfo(TAG, "setDataSource :" + uri.toString());

		if (player != null) {
			
		    if (getHost() != null) {
		        AudioManager mAudioManager = (AudioManager) getHost().getContext().getSystemService(Context.AUDIO_SERVICE);
		        int mStreamVolumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		        int mStreamVolumeCur = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		        DebugLog.logInfo("AudioManager", "current:" + mStreamVolumeCur + " max:" + mStreamVolumeMax);
		    }			

			// Follows the same steps as setDataSource(String), for a context and URI.
			player.setDataSource(context,uri);
			if (state == PlayerState.INITIALIZED || state == PlayerState.ERROR) {
				player.prepareAsync();
				state = PlayerState.PREPARING;
				
			} else {
				logStateError(" can't to prepareAsync!!");
			}
		}
	}

	@Override
	public	void setDataSource(FileDescriptor fd)
			throws Throwable {
		DebugLog.logInfo(TAG, "setDataSource :" + fd.toString());

		if (player != null) {
			
		    if (getHost() != null) {
		        AudioManager mAudioManager = (AudioManager) getHost().getContext().getSystemService(Context.AUDIO_SERVICE);
		        int mStreamVolumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		        int mStreamVolumeCur = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		        DebugLog.logInfo("AudioManager", "current:" + mStreamVolumeCur + " max:" + mStreamVolumeMax);
		    }			

			// Follows the same steps as setDataSource(String), for a file descriptor.
			player.setDataSource(fd);
			if (state == PlayerState.INITIALIZED || state == PlayerState.ERROR) {
				player.prepareAsync();

				state = PlayerState.PREPARING;

			} else {
				logStateError(" can't to prepareAsync!!");
			}
		}
	}

	@Override
	public	void setDataSource(FileDescriptor fd, long offset, long length)
			throws Throwable {
		DebugLog.logInfo(TAG, "setDataSource :" + fd.toString());

		if (player != null) {
			
		    if (getHost() != null) {
		        AudioManager mAudioManager = (AudioManager) getHost().getContext().getSystemService(Context.AUDIO_SERVICE);
		        int mStreamVolumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		        int mStreamVolumeCur = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		        DebugLog.logInfo("AudioManager", "current:" + mStreamVolumeCur + " max:" + mStreamVolumeMax);
		    }			

			// Follows the same steps as setDataSource(String), limited to length bytes starting at
			// offset.
			player.setDataSource(fd, offset, length);
			if (state == PlayerState.INITIALIZED || state == PlayerState.ERROR) {
				player.prepareAsync();

				state = PlayerState.PREPARING;

			} else {
				logStateError(" can't to prepareAsync!!");				
			}
		}
	}
	
	@Override //MediaPlayerApi
	public void setLooping(boolean looping) {
		DebugLog.logInfo(TAG, "setLooping:" + looping);		
		// Only stored here; the completion callback reads it to choose between rewinding to keep
		// playing and parking in PAUSED.
		this.looping = looping;
	}
	
	@Override
	public String getDataSource() {
		String result = null;
		if(player != null) {
			// Returns the UTF-8 text of the buffer from getGyro(), not the source given to
			// setDataSource. The result is null with no player or when decoding fails.
			ByteBuffer getBson = player.getGyro();
			result = decodeUtf8(getBson);
		}
		return result;
	}

	public static String decodeUtf8(ByteBuffer buf) {
        Charset cs = Charset.forName("UTF-8");

		try {
        	// A new decoder reports malformed or unmappable input by throwing, which lands in the
        	// catch and gives null; a null buffer does the same.
        	CharsetDecoder dec = cs.newDecoder();
        	// Decoding moves the position to the limit. flip() then sets the limit to that
        	// position and the position to 0, so a 12-byte buffer that started at position 0 ends
        	// with position 0 and limit 12, ready to be read again.
        	CharBuffer cb = dec.decode(buf);
			((Buffer) buf).flip();

        	return cb.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	private void logStateError(String msg) {
		// Logs the current state together with the reason, framed by separator lines.
		DebugLog.logError("error", "========================================");
		DebugLog.logError("error", "====mState:" + state + msg);
		DebugLog.logError("error", "========================================");
	}

	@Override//MediaPlayerApi
	public void destroy() {
		DebugLog.logInfo(TAG, "destroy");
		if(player != null) {
			
			if(handler != null) {
				// Ends the 50 ms polling loop before the player goes away. A second destroy()
				// finds no player and does nothing.
				handler.removeCallbacks(this);
			}			
			
			try {
				player.stop();
				player.setPreparedListener(null);
				player.setErrorListener(null);
				player.setCompletionListener(null);
				player.setSeekCompleteListener(null);
				player.setInfoListener(null);
				player.setProgressListener(null);
				player.setBufferingListener(null);
				player.release();
				// Assigned directly, so destroy leaves ERROR as well.
				state = PlayerState.IDLE;
				player = null;
				if(getHost() != null) {
					getHost().onPrepared(this);
				}
			} catch(Exception e) {
				DebugLog.logError("error", "InstaARPlayer release has error !!!");
			}
			
	        // Posted even when release threw, so the progress listener still hears onStopped.
	        postToMain(new Runnable() {
	        	@Override
	            public void run() {
	                if(getPositionListener(ArPlayerWrapper.this) != null) {
	                    getPositionListener(ArPlayerWrapper.this).onStopped();
	                }
	            }});				
		}
	}

	private void postToMain(Runnable runnable) {
        // The Handler is bound to the main looper, so these runnables run there in the order they
        // were posted.
        handler.post(runnable);
    }

	/**
	 * These static accessors read the current field value at call time; the anonymous callbacks in
	 * reset() use them.
	 */
	public static MediaPlayerApi.ProgressListener getPositionListener(ArPlayerWrapper host) {
		return host.positionListener;
	}

	public static MediaPlayerApi.ErrorListener getProgressListener(ArPlayerWrapper host) {
		return host.progressListener;
	}

	public static MediaPlayerApi.PreparedListener getPreparedListener(ArPlayerWrapper host) {
		return host.preparedListener;
	}

	public static MediaPlayerApi.CompletionListener getCompletionListener(ArPlayerWrapper host) {
		return host.completionListener;
	}

	public static MediaPlayerApi.BufferingListener getBufferingListener(ArPlayerWrapper host) {
		return host.bufferingListener;
	}

	public static MediaPlayerApi.InfoListener getPlaybackStateListener(ArPlayerWrapper host) {
		return host.playbackStateListener;
	}

    public static MediaPlayerApi.EventListener2 getSeekCompleteListener(ArPlayerWrapper host) {
        return host.seekCompleteListener;
    }

	public static MediaPlayerApi.OnInfoListener getVideoSizeListener(ArPlayerWrapper host) {
		return host.videoSizeListener;
	}

    public static MediaPlayerApi.FrameListener getRateListener(ArPlayerWrapper host) {
        return host.rateListener;
    }

	@Override
	public void setProgressListener(MediaPlayerApi.ProgressListener listener) {
		positionListener = listener;
	}

	@Override
	public void setErrorListener(MediaPlayerApi.ErrorListener listener) {
		progressListener = listener;
	}

	@Override
	public void setSeekListener(MediaPlayerApi.EventListener2 listener){
		seekCompleteListener = listener;
	}

	@Override
	public void setRenderListener(MediaPlayerApi.OnInfoListener listener){
		videoSizeListener = listener;
	}

	@Override
	public void setPreparedListener(MediaPlayerApi.PreparedListener listener) {
		preparedListener = listener;
	}

	@Override
	public void setBufferingListener(MediaPlayerApi.BufferingListener listener) {
		bufferingListener = listener;
	}

	@Override
	public void setCompletionListener(MediaPlayerApi.CompletionListener listener) {
		completionListener = listener;
	}

	@Override
	public void setInfoListener(MediaPlayerApi.InfoListener listener) {
		playbackStateListener = listener;
	}

    @Override
    public void setTextureListener(MediaPlayerApi.FrameListener listener) {
        rateListener = listener;
    }

    public static boolean isLooping(ArPlayerWrapper host) {
		return host.looping;
	}

	public static ARPlayer getPlayer(ArPlayerWrapper host) {
		return host.player;
	}

	public static float getVolumeValue(ArPlayerWrapper host) {
    	return host.volume;
	}

	/**
	 * Options given while there is no player are dropped without notice.
	 */
	@Override
	public void setOptionBoolean(String optionName, boolean optionValue) {
		if(player != null) {
			player.setBooleanOption(optionName, optionValue);
		}
	}

	@Override
	public void setOptionInt(String optionName, int optionValue) {
		if(player != null) {
			player.setIntOption(optionName, optionValue);
		}
	}

	@Override
	public void setOptionLong(String optionName, long optionValue) {
		if(player != null) {
			player.setLongOption(optionName, optionValue);
		}
	}

	@Override
	public void setOptionDouble(String optionName, double optionValue) {
		if(player != null) {
			player.setDoubleOption(optionName, optionValue);
		}
	}

	/**
	 * Goes through setState, so player callbacks cannot move the state out of ERROR.
	 */
	public static void applyState(ArPlayerWrapper player, PlayerState playerState) {
		player.setState(playerState);
	}

	@Override
	public boolean isLive() {
		return false;
	}

	@Override
	public boolean isSeekable() {
		// Constant, independent of the canSeekBackward() check that seekTo() applies.
		return true;
	}

	@Override
	public BgmPlayer getPlayerInfo() {
		return null;
	}

	@Override
	public void setPlaybackRate(double rate) {
	}

	@Override
	public void setNextSurface(Surface surface) {

	}

	public void onSurfaceChanged(Surface surface) {

	}

	@Override
	public void clearNextSurface(Surface surface) {

	}
}
