/*
 * Holds one media source's player delegate and up to two textures: a primary and an optional
 * secondary used for stereo video or flipped texture input. createTextures picks the texture kind
 * from the source type and the player. Each texture's callbacks hand its surface, GL target or
 * video texture to the player when created and take it back when released. loadSource passes a
 * file descriptor, URI or path to the player according to the string's scheme, and updatePlayback
 * is the per-frame step that pushes the newest frame into the textures. loadTextures swaps
 * textures for new data, and release removes the textures, destroys the player and drops the
 * listeners.
 */
package app.render.pano;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;

import com.melsatra.arplayer.GlTarget;
import com.melsatra.arvmedia.previewer.VideoTexture;
import com.melsatra.insta360.arutils.exception.SourceException;

import app.media.source.ImageSource;
import app.media.source.TextureSource;
import app.footage.DebugLog;
import app.player.arvideo.ArvMediaPlayer;
import app.player.arvideo.PlayerDelegate;

import org.rajawali3d.materials.textures.ATexture;

import gl.texture.BitmapTexture;
import gl.texture.ContextProvider;
import gl.texture.ExternalTexture;
import gl.texture.GlStreamingTexture;
import gl.engine.graphics.texture.SurfaceMovieTexture;
import gl.texture.VideoStreamingTexture;
import gl.texture.VideoSurfaceTexture;

public class MediaSource {

    //for player logic
    public PlayerDelegate playerHolder;
    /**
     * Set by setLooping and cleared by release and loadTextures. updatePlayback uses it to keep
     * updating Surface textures while the player is not playing.
     */
    public boolean looping;
    /**
     * The secondary is null for mono sources; it is set for stereo video and for flipped TEXTURE
     * input.
     */
    public ATexture primaryTexture, secondaryTexture;

    //for resources

    public String sourceId;
    /**
     * Passed to both SurfaceMovieTexture instances when they are built, so it must be set before
     * createTextures.
     */
    public SurfaceTexture.OnFrameAvailableListener frameListener;
    public Context context;
    /**
     * Given to the GL streaming texture built in createGlMovieTexture.
     */
    public GlTarget.OnTextureUpdatedListener targetListener;
    /**
     * Read only when the front player texture is built, so setVideoListener must be called before
     * createTextures to take effect.
     */
    public VideoTexture.Listener videoListener;

    public MediaSource(String sourceId, Context context, PlayerDelegate playerHolder, SurfaceTexture.OnFrameAvailableListener eventListener, GlTarget.OnTextureUpdatedListener targetListener) {
        this.context = context;
        this.sourceId = sourceId;
        this.playerHolder = playerHolder;
        this.frameListener = eventListener;
        this.targetListener = targetListener;
    }

    public PlayerDelegate getPlayer() {
        return playerHolder;
    }

    public ATexture getSecondaryTexture() {
        return secondaryTexture;
    }

    public ATexture getPrimaryTexture() {
        return this.primaryTexture;
    }

    public ATexture getTextureAt(int index) {
        // Index 0 selects the primary; any other value, such as 1 or -1, selects the secondary.
        return index == 0 ? primaryTexture : secondaryTexture;
    }

    public void release() {
        looping = false;
        if (primaryTexture != null) {
            // Each existing texture is removed from the texture context registered under sourceId.
            ContextProvider.get(sourceId).removeTexture(this.primaryTexture);
        }
        if (secondaryTexture != null) {
            ContextProvider.get(sourceId).removeTexture(this.secondaryTexture);
        }
        // The player is destroyed before the delegate reference is dropped.
        if (playerHolder.getPlayer() != null) {
            playerHolder.getPlayer().destroy();
        }
        context = null;
        frameListener = null;
        videoListener = null;
        playerHolder = null;
    }

    /**
     * Back textures are named movie2_<ownerId>_<millis>, register with the player through
     * setTexture and clearTexture, and get true as the last constructor argument. Front textures
     * are named movie_<ownerId>_<millis>, use setVideoTexture and releaseTexture, and carry
     * videoListener. The millisecond suffix keeps names distinct across reloads made at different
     * times.
     */
    private ATexture createPlayerTexture(String ownerId, final boolean isBack) {
        if (isBack)
            return new VideoSurfaceTexture(sourceId, "movie2_" + ownerId + "_" + System.currentTimeMillis(), new VideoSurfaceTexture.VideoTextureListener() {
                @Override
                public void onCreated(VideoTexture texture) {
                    // These callbacks act only while the delegate holds an ArvMediaPlayer;
                    // otherwise they do nothing.
                    if (getPlayer().getPlayer() != null && getPlayer().getPlayer() instanceof ArvMediaPlayer) {
                        ((ArvMediaPlayer) getPlayer().getPlayer()).setTexture(texture);

                    }
                }

                @Override
                public void onReleased(VideoTexture texture) {
                    if (getPlayer().getPlayer() != null && getPlayer().getPlayer() instanceof ArvMediaPlayer) {
                        ((ArvMediaPlayer) getPlayer().getPlayer()).clearTexture(texture);
                    }
                }
            }, true);
        else return new VideoSurfaceTexture(sourceId, "movie_" + ownerId + "_" + System.currentTimeMillis(), new VideoSurfaceTexture.VideoTextureListener() {
            @Override
            public void onCreated(VideoTexture texture) {
                if (getPlayer().getPlayer() != null && getPlayer().getPlayer() instanceof ArvMediaPlayer) {
                    // If a secondary texture already exists when the front one is created, it
                    // receives the front texture's handle through setTimeOffset before the player
                    // gets the front texture.
                    if (getSecondaryTexture() != null) {
                        ((VideoSurfaceTexture) getSecondaryTexture()).setTimeOffset(texture.getHandle());
                    }
                    ((ArvMediaPlayer) getPlayer().getPlayer()).setVideoTexture(texture);
                }
            }

            @Override
            public void onReleased(VideoTexture texture) {
                if (getPlayer().getPlayer() != null && getPlayer().getPlayer() instanceof ArvMediaPlayer) {
                    ((ArvMediaPlayer) getPlayer().getPlayer()).releaseTexture(texture);
                }
            }
        }, videoListener);
    }

    public void setVideoListener(VideoTexture.Listener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadSource(String mediaSource) throws Throwable {
        if (mediaSource.startsWith("Assets://")) {
            AssetFileDescriptor afd = this.context.getAssets()
                    .openFd(mediaSource.replace("Assets://", ""));
            if (afd == null) {
                return;
            }
            if (playerHolder.getPlayer() != null) {
                playerHolder.getPlayer().setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());
            }
            afd.close();
        } else if (mediaSource.startsWith("Resources://")) {
            AssetFileDescriptor afd = this.context.getResources()
                    .openRawResourceFd(Integer.parseInt(mediaSource.replace("Resources://", "")));
            if (afd == null) {
                return;
            }
            if (playerHolder.getPlayer() != null) {
                playerHolder.getPlayer().setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }
            afd.close();

        } else if (mediaSource.toLowerCase().startsWith("file://")) {
            if (playerHolder.getPlayer() != null)
                playerHolder.getPlayer().setDataSource(context, Uri.parse(mediaSource));
        } else if (playerHolder.getPlayer() != null) {
            playerHolder.getPlayer().setDataSource(mediaSource);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Recreates the player by calling destroy and then initPlayer, but only when the current
     * primary is a Surface or GL streaming texture. For any other primary type, or with no player,
     * nothing happens.
     */
    public void startPlayback() {
        if (primaryTexture instanceof SurfaceMovieTexture) {
            if (playerHolder.getPlayer() != null) {
                playerHolder.getPlayer().destroy();
                playerHolder.getPlayer().initPlayer();
            }
        } else if (primaryTexture instanceof GlStreamingTexture) {
            if (playerHolder.getPlayer() != null) {
                playerHolder.getPlayer().destroy();
                playerHolder.getPlayer().initPlayer();
            }
        }
    }

    public void setTexture(ATexture texture) {

        // Replacing the primary this way always clears the secondary.
        setTextures(texture, null);
    }

    public void setTextures(ATexture texture, ATexture secondaryTexture) {
        primaryTexture = texture;
        this.secondaryTexture = secondaryTexture;
    }

    public void createTextures(PanoRenderer renderer, app.media.source.MediaSource data) throws SourceException {
        // Cleared first, so a mono source loaded after a stereo one does not keep the old
        // secondary. With null data, the primary is left as it was.
        secondaryTexture = null;
        if (data != null) {
            switch (data.getType()) {
                case BITMAP: {
                    // BITMAP data is used as given, while IMAGE decodes its bitmap through
                    // loadBitmap, which may throw SourceException.
                    Bitmap bitmap = (Bitmap) data.getData();
                    primaryTexture = new BitmapTexture(sourceId, "image_" + renderer.getId(), bitmap);
                    break;
                }
                case IMAGE: {
                    ImageSource source = (ImageSource) data;
                    Bitmap bitmap = source.loadBitmap(context);
                    primaryTexture = new BitmapTexture(sourceId, "image_" + renderer.getId(), bitmap);
                    break;
                }
                case VIDEO:
                case LIVE_STREAM:
                    // Seekable players take the GL-streaming path, ArvMediaPlayer takes the
                    // player-texture path, and anything else takes the Surface path. The Surface
                    // path checks stereo only when a player exists.
                    if (playerHolder.getPlayer() != null && playerHolder.getPlayer().isSeekable()) {
                        primaryTexture = createGlMovieTexture(renderer.getId(), false);
                        if (playerHolder.getPlayer().isStereo()) {
                            secondaryTexture = createGlMovieTexture(renderer.getId(), true);
                        }
                    } else if (playerHolder.getPlayer() != null && playerHolder.getPlayer() instanceof ArvMediaPlayer) {
                        primaryTexture = createPlayerTexture(renderer.getId(), false);
                        if (playerHolder.getPlayer().isStereo()) {
                            secondaryTexture = createPlayerTexture(renderer.getId(), true);
                        }
                    } else {
                        primaryTexture = createSurfaceTexture(renderer.getId(), false);
                        if (playerHolder.getPlayer() != null && playerHolder.getPlayer().isStereo()) {
                            secondaryTexture = createSurfaceTexture(renderer.getId(), true);
                        }
                    }
                    break;
                case TEXTURE:
                    TextureSource ts = (TextureSource) data;
                    // OES input gets streaming textures and other input gets an ExternalTexture
                    // sized from the source. In both cases a second texture is made only when the
                    // source is flipped.
                    if (ts.isOesTexture()) {
                        primaryTexture = new VideoStreamingTexture(sourceId, "stream_" + renderer.getId());
                        if (ts.isFlipped()) {
                            secondaryTexture = new VideoStreamingTexture(sourceId, "stream2_" + renderer.getId());
                        }
                    } else {
                        primaryTexture = new ExternalTexture(sourceId, "image_" + renderer.getId(), ts.getWidth(), ts.getHeight());
                        if (ts.isFlipped()) {
                            secondaryTexture = new ExternalTexture(sourceId, "image2_" + renderer.getId(), ts.getWidth(), ts.getHeight());
                        }
                    }

                    break;
                default:
                    // Any other type logs the data and fails with SourceException code 103.
                    DebugLog.logError("dev", "unknown type : " + data.getData().toString());
                    throw new SourceException(103, data);
            }
            if (primaryTexture != null) {
                // Mipmaps are disabled on whichever textures were created.
                primaryTexture.setMipmap(false);
            }
            if (secondaryTexture != null) {
                secondaryTexture.setMipmap(false);
            }
        }
    }


    public void loadTextures(PanoRenderer renderer, app.media.source.MediaSource data) throws SourceException {
        looping = false;
        // Keeps the old textures, removes them from the renderer's context, recreates the player
        // and builds the new textures. The finally block marks the old textures for recycling and
        // releases them whether or not creation throws, and a SourceException is rethrown
        // unchanged. An old primary must exist, since it is dereferenced in finally.
        ATexture primary = primaryTexture;
        ATexture secondary = secondaryTexture;

        ContextProvider.get(renderer.getId()).removeTexture(primary);
        if (secondary != null) {
            ContextProvider.get(renderer.getId()).removeTexture(secondary);
        }
        // Runs before createTextures, so the type of the old primary, not the new one, decides
        // whether the player is recreated.
        startPlayback();
        try {
            createTextures(renderer, data);
        } catch (SourceException e) {
            throw e;
        } finally {
            primary.shouldRecycle(true);
            ContextProvider.get(renderer.getId()).releaseTexture(primary);
            if (secondary != null) {
                secondary.shouldRecycle(true);
                ContextProvider.get(renderer.getId()).releaseTexture(secondary);
            }
        }
    }

    // isBack is not used: this path always creates a "movie_" texture
    private ATexture createGlMovieTexture(String ownerId, final boolean isBack) {
        // The player receives the GL target when it is created and clears it when it is released;
        // targetListener is handed to the texture.
        return new GlStreamingTexture(sourceId, "movie_" + ownerId + "_" + System.currentTimeMillis(), new GlStreamingTexture.TargetListener() {
            @Override
            public void onTargetCreated(GlTarget target) {
                if (getPlayer().getPlayer() != null) {
                    getPlayer().getPlayer().setGlTarget(target);
                }
            }

            @Override
            public void onTargetReleased(GlTarget target) {
                if (getPlayer().getPlayer() != null) {
                    getPlayer().getPlayer().clearGlTarget(target);
                }
            }
        }, targetListener);
    }


    public ATexture createImageTexture(String data) {
        ImageSource ims = new ImageSource(data);
        Bitmap bitmap = null;
        try {
            // A SourceException leaves bitmap null, and the texture is still built with it. The
            // texture name joins the current millis and sourceId.
            bitmap = ims.loadBitmap(context);
        } catch (SourceException e) {

        }
        ATexture primary = new BitmapTexture(sourceId, "image_" + System.currentTimeMillis() + sourceId, bitmap);
        primary.setMipmap(false);
        return primary;
    }

    /**
     * Per-frame update chosen by the primary's type. A Surface texture is updated only while
     * looping or playing, a GL streaming texture gets the objects as its shadow texture, and a
     * VideoSurfaceTexture is refreshed only when at least one object is passed. The secondary gets
     * the same treatment only when it has the same type.
     */
    public void updatePlayback(final Object... objects) {
        if (primaryTexture instanceof SurfaceMovieTexture) {
            if (playerHolder != null && (looping || playerHolder.isPlaying())) {
                ((SurfaceMovieTexture) primaryTexture).updateTexture();
                if (secondaryTexture != null && secondaryTexture instanceof SurfaceMovieTexture) {
                    ((SurfaceMovieTexture) secondaryTexture).updateTexture();
                }
            }
        } else if (primaryTexture instanceof GlStreamingTexture) {
            if (playerHolder != null) {
                ((GlStreamingTexture) primaryTexture).setShadowTexture(objects);
                if (secondaryTexture != null && secondaryTexture instanceof GlStreamingTexture) {
                    ((GlStreamingTexture) secondaryTexture).setShadowTexture(objects);
                }
            }
        } else if (objects != null && objects.length > 0 && primaryTexture instanceof VideoSurfaceTexture) {
            ((VideoSurfaceTexture) primaryTexture).refresh();
            // Like the other branches, extras are read only while playerHolder is set.
            Bundle extra = playerHolder != null ? getPlayer().getPlayer().getExtras() : null;
            if (extra != null) {
                // Writes the primary's frame timestamp and frame duration into the player's extras
                // under frameSrcTime and repeatMediaTimeOffset.
                extra.putLong("frameSrcTime", ((VideoSurfaceTexture) primaryTexture).getFrameTimestamp());
                extra.putLong("repeatMediaTimeOffset", ((VideoSurfaceTexture) primaryTexture).getFrameDuration());
            }
            if (secondaryTexture != null && secondaryTexture instanceof VideoSurfaceTexture) {
                ((VideoSurfaceTexture) secondaryTexture).refresh();
            }
        }
    }

    private ATexture createSurfaceTexture(String ownerId, final boolean isBack) {
        // The back texture feeds the player's next surface through setNextSurface and
        // clearNextSurface; the front one uses setSurface and releaseSurface. Both share
        // frameListener.
        if (isBack)
            return new SurfaceMovieTexture(sourceId, "movie2_" + ownerId + "_" + System.currentTimeMillis(), new SurfaceMovieTexture.SurfaceListener() {
                @Override
                public void onSurfaceCreated(Surface surface) {
                    if (getPlayer().getPlayer() != null) {
                        getPlayer().getPlayer().setNextSurface(surface);
                    }
                }

                @Override
                public void onSurfaceDestroyed(Surface surface) {
                    if (getPlayer().getPlayer() != null) {
                        getPlayer().getPlayer().clearNextSurface(surface);
                    }
                }
            }, frameListener);
        else return new SurfaceMovieTexture(sourceId, "movie_" + ownerId + "_" + System.currentTimeMillis(), new SurfaceMovieTexture.SurfaceListener() {
            @Override
            public void onSurfaceCreated(Surface surface) {

                if (getPlayer().getPlayer() != null) {
                    getPlayer().getPlayer().setSurface(surface);
                }
            }

            @Override
            public void onSurfaceDestroyed(Surface surface) {
                if (getPlayer().getPlayer() != null) {
                    getPlayer().getPlayer().releaseSurface(surface);
                }
            }
        }, frameListener);
    }


}
