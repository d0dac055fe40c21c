/*
 * Wraps a GL texture id that this class never creates, so adding, removing, resetting and resizing
 * only touch GL binding state or nothing at all. The id is held by the GlTexture base and is bound
 * in replace() without being generated or deleted here.
 */
package gl.texture;

import android.opengl.GLES20;

import app.capture2.SdkLog;

import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.GlTexture;

/**
 * Texture whose GL id is not created by this class.
 */

public class ExternalTexture extends GlTexture{

	/**
	 * The third and fourth arguments are stored as the texture's width and height; the target is
	 * always GL_TEXTURE_2D.
	 */
	public ExternalTexture(String name, String textureUrl, int wrapT, int filter) {
		super(name, TextureType.DIFFUSE, textureUrl);
		setWidth(wrapT);
        setHeight(filter);
        setGLTextureType(GLES20.GL_TEXTURE_2D);
	}

	@Override
	public ExternalTexture clone() {
		return new ExternalTexture(this);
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
		// Binds the held id, then immediately restores binding 0, so no texture stays bound to
		// GL_TEXTURE_2D afterwards.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}

	@Override
	public void add() throws ATexture.TextureException {
		SdkLog.logInfo("ThirdPartyTexture", "add");
		// No id is generated; add only clears the 2D binding.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}

	@Override
	public void reset() throws ATexture.TextureException {
	}

	@Override
	public void resize() throws TextureException {
		// Do nothing
	}

	/**
	 * Copies base texture state only.
	 */
	public ExternalTexture(ExternalTexture texture) {
		super(texture);
	}
}
