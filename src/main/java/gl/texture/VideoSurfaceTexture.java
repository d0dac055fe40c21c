/*
 * Connects a VideoTexture's lifecycle to a GL texture. add() builds a new VideoTexture and reports
 * it through the listener. refresh(), called while not released, copies the current frame's id
 * into mTextureId. reset() releases the VideoTexture and reports that too. The released flag keeps
 * refresh() from touching a missing VideoTexture, so add() must come before refresh(). Timestamp
 * and duration come from the last accepted frame.
 */
package gl.texture;

import android.opengl.GLES20;

import com.melsatra.arvmedia.previewer.VideoTexture;

import app.media.project.timing.FrameTiming;

import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.GlTexture;

/**
 * Texture whose GL id is taken from a VideoTexture.
 */

public class VideoSurfaceTexture extends GlTexture {
	public boolean frameBased = false;
	public VideoTextureListener listener;
	public VideoTexture videoTexture;
	public VideoTexture.Listener options;
	public FrameTiming currentFrame;
	/**
	 * Read only in add(), so setTimeOffset takes effect at the next add().
	 */
	public long timeOffset = 0;
	/**
	 * Starts true so refresh() does nothing before the first add().
	 */
	public boolean released = true;

	public VideoSurfaceTexture(String name, String textureUrl, VideoTextureListener listener, boolean frameBased) {
		this(name, textureUrl, listener, frameBased, null);
	}

	public VideoSurfaceTexture(String name, String textureUrl, VideoTextureListener listener, VideoTexture.Listener options) {
		this(name, textureUrl, listener, false, options);
	}

	public VideoSurfaceTexture(String name, String textureUrl, VideoTextureListener listener, boolean frameBased, VideoTexture.Listener options) {
		super(name, TextureType.DIFFUSE, textureUrl);
		setGLTextureType(GLES20.GL_TEXTURE_2D);
		this.listener = listener;
		this.frameBased = frameBased;
		this.options = options;
	}

	@Override
	public ATexture clone() {
		return new VideoSurfaceTexture(this);
	}

	/**
	 * Required by ATexture. Does nothing.
	 */
	@Override
	public void remove() throws TextureException {
		// Do nothing
	}

	@Override
	public void replace() throws TextureException {
		// Do nothing
	}

	@Override
	public void add() throws ATexture.TextureException {
		// Releases any earlier VideoTexture first, so a repeated add() fires onReleased before the
		// new onCreated.
		reset();
		videoTexture = new VideoTexture(frameBased, timeOffset);
		videoTexture.setListener(options);
		if (listener != null) {
			listener.onCreated(videoTexture);
		}
		released = false;
	}

	@Override
	public void reset() throws TextureException {
		// The VideoTexture is released and cleared whether or not a listener is set.
		if (videoTexture != null) {
			if (listener != null) {
				listener.onReleased(videoTexture);
			}
			videoTexture.release();
			currentFrame = null;
			videoTexture = null;
		}
		released = true;
	}

	@Override
	public void resize() throws TextureException {
		// Do nothing
	}

	public void refresh() {
		if (released) return;
		// Update video texture.
		if (!frameBased) {
			FrameTiming newFrame = videoTexture.updateTexture();
			// A negative index means no new frame, so the previous id and frame are kept.
			if (newFrame.getIndex() >= 0) {
				mTextureId = newFrame.getIndex();
				currentFrame = newFrame;
			}
		} else {
			// Frame-based mode never sets currentFrame, so the timestamp getter returns -1 and the
			// duration getter returns 0 there.
			mTextureId = videoTexture.getTextureId();
		}
	}

	public long getFrameTimestamp() {
		if (currentFrame != null) {
			return currentFrame.getPtsUs();
		}
		return -1;
	}

	public long getFrameDuration() {
		if (currentFrame != null) {
			return currentFrame.getDurationUs();
		}
		return 0;
	}

	public void setTimeOffset(long timeOffset) {
		this.timeOffset = timeOffset;
	}

	/**
	 * Field initializers run, so the copy starts released, with no listener, options or
	 * VideoTexture.
	 */
	public VideoSurfaceTexture(ATexture texture) {
		super(texture);
	}


	public interface VideoTextureListener {
		public void onCreated(VideoTexture videoTexture);
		public void onReleased(VideoTexture videoTexture);
	}
}
