/*
 * Fronts one of three playback backends chosen at open: an ARPlayer reading the URL of a
 * LiveHttpSource, a DualPlayer driving two surfaces, or an InstaPlayer fed packets directly.
 * setParams routes each incoming frame to whichever backend is live, getClock exposes its frame
 * timing, and stop releases everything. Backend callbacks reach the listener through the handler
 * given to setListener, and only while playing and from the backend still held, so setListener has
 * to be called before open.
 */
package app.gl.capture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.melsatra.arplayer.ARPlayer;
import com.melsatra.nativeutils.Log;
import app.stream.LiveHttpSource;

public class PlayerAdapter {
    public ARPlayer player;
    public boolean playing;
    /**
     * Only set on the ARPlayer path; frames reach that player by being pushed into this source.
     */
    public LiveHttpSource source;
    public static final String TAG = "PlayerAdapter";
    public PlayerAdapter.ProgressListener listener;
    public Handler handler;
    /**
     * Set for every type other than ARPlayer and DualPlayer, so ImageReaderPlayer also lands here.
     */
    public InstaPlayer packetPlayer;
    public DualPlayer dualPlayer;

    public interface ProgressListener {
        void onProgress(int code);
    }

    public enum PlayerType {
        ARPlayer,
        InstaPlayer,
        DualPlayer,
        ImageReaderPlayer;

        private PlayerType() {
        }
    }

    public PlayerAdapter() {
    }

    public boolean isPlaying() {
        return this.playing;
    }

    public void stop() {
        if (this.player != null) {
            // The source is ended and stopped before the player reading from it is released.
            this.source.onEndOfStream();
            this.source.stop();
            this.source = null;
            this.player.release();
            this.player = null;
        }

        if (this.packetPlayer != null) {
            this.packetPlayer.release();
            this.packetPlayer = null;
        }
        if (this.dualPlayer != null) {
            this.dualPlayer.release();
            this.dualPlayer = null;
        }

        // Clearing the flag makes callbacks still in flight from released backends be dropped by
        // their guards.
        this.playing = false;
    }

    public void setListener(PlayerAdapter.ProgressListener l, Handler h) {
        this.listener = l;
        this.handler = h;
    }

    public void updateDualParams(ImageFrame2 packet){
        if(dualPlayer !=null){
            dualPlayer.updateDualParams(packet);
        }
    }

    public void open(Context context, Looper looper, PlayerAdapter.PlayerType type, String format, double fps, int width, int height, VideoSurface surface, VideoSurface otherSurface) {
        if (type == PlayerType.ARPlayer) {
            this.player = new ARPlayer(context, looper);
            this.player.setBooleanOption("enable_convert_to_yv12", false);
            this.player.setBooleanOption("pause_playback_when_no_surface", true);
            this.player.setIntOption("software_video_decoding_thread_count", 4);
            this.player.setBooleanOption("suggest_no_delay", true);
            this.player.setBooleanOption("output_renderer_fps", true);
            this.source = new LiveHttpSource();
            if (format != null) {
                this.source.setFormat(format);
            }

            // Zero fps and a null format leave the source's own settings untouched.
            if (fps != 0.0D) {
                this.source.setFps(fps);
            }

            String dataSrcAddr = this.source.getSourceUrl();
            this.player.setDataSource(dataSrcAddr);
            // A VideoSurface that is neither a surface nor has a texture leads to no setSurface
            // call at all.
            if (surface == null) {
                this.player.setSurface((Surface)null);
            } else if (surface.isSurface()) {
                this.player.setSurface(surface.getSurface());
            } else if (surface.getTexture() != null) {
                this.player.setSurface(surface.getTexture().getInputSurface());
            }

            Log.i("PlayerAdapter", "live src addr: " + dataSrcAddr);
            this.player.setPreparedListener(new ARPlayer.OnPreparedListener() {
                public void onPrepared(ARPlayer p) {
                    // Preparation is asynchronous; start only if nothing stopped or replaced this
                    // player in the meantime.
                    if (PlayerAdapter.this.playing && PlayerAdapter.this.player == p) {
                        PlayerAdapter.this.player.start();
                    }

                }
            });
            this.player.setInfoListener(new ARPlayer.OnInfoListener() {
                public void onInfo(ARPlayer p, int what, int extra) {
                    if (PlayerAdapter.this.playing && PlayerAdapter.this.player == p) {
                        PlayerAdapter.this.notifyListener(what);
                    }

                }
            });
            this.player.setCompletionListener(new ARPlayer.OnCompletionListener() {
                public void onCompletion(ARPlayer p) {
                    Log.i("PlayerAdapter", "player output eos");
                }
            });
            this.player.prepareAsync();
        } else if (type == PlayerType.DualPlayer) {
            this.dualPlayer = new DualPlayer(looper);
            this.dualPlayer.setSurfaces(surface,otherSurface,width, height);
            this.dualPlayer.setFormat(format);
            // fps is truncated, so 29.97 becomes 29.
            this.dualPlayer.setFps((int) fps);

            this.dualPlayer.setProgressListener(new DualPlayer.ProgressListener() {
                @Override
                public void onProgress(DualPlayer p, int arg) {
                    if (PlayerAdapter.this.playing && PlayerAdapter.this.dualPlayer == p) {
                        PlayerAdapter.this.notifyListener(arg);
                    }
                }
            });
            this.dualPlayer.start();
        } else {
            // Reached for both the InstaPlayer and ImageReaderPlayer types.
            this.packetPlayer = new InstaPlayer(looper);
            this.packetPlayer.setRenderTarget(surface);
            this.packetPlayer.setSize(width, height);
            this.packetPlayer.setFormat(format);
            this.packetPlayer.setFps((int) fps);
            this.packetPlayer.setErrorListener(new InstaPlayer.ErrorListener() {
                public void onError(InstaPlayer player, int ret) {
                    if (PlayerAdapter.this.playing && PlayerAdapter.this.packetPlayer == player) {
                        PlayerAdapter.this.notifyListener(ret);
                    }

                }
            });
            this.packetPlayer.start();
        }

        // The callback guards read this flag, so a callback seen before it is set is ignored.
        this.playing = true;
    }

    public void setParams(ImageFrame2 packet) {
        // Precedence is DualPlayer, then InstaPlayer, then the HTTP source of the ARPlayer path.
        if (this.dualPlayer != null) {
            this.dualPlayer.setParams(packet);
        } else if (this.packetPlayer != null) {
            this.packetPlayer.submitPacket(packet);
        } else {
            // Only the packet's data, width and height are passed on here.
            this.source.pushData(packet.data, packet.width, packet.height);
        }

    }

    public GyroSource getClock() {
        // DualPlayer and InstaPlayer each serve as the clock themselves.
        if (this.dualPlayer != null) {
            return this.dualPlayer;
        }
        if (this.packetPlayer != null) {
            return this.packetPlayer;
        } else {
            Log.e(TAG, "todo: stab");
            // Without a packet backend the clock's frame info carries only the System.nanoTime
            // read at each call.
            return new GyroSource() {
                public GyroSource.FrameInfo getFrameInfo() {
                    GyroSource.FrameInfo info = new GyroSource.FrameInfo();
                    info.timestamp = System.nanoTime();
                    return info;
                }
            };
        }
    }

    private void notifyListener(final int code) {
        // Posts to the listener's handler so onProgress runs on that handler's thread, not the
        // backend's.
        this.handler.post(new Runnable() {
            public void run() {
                PlayerAdapter.this.listener.onProgress(code);
            }
        });
    }
}
