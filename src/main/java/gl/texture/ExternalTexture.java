package gl.texture;

import android.opengl.GLES20;

import app.capture2.SdkLog;

import org.rajawali3d.materials.textures.ATexture;

/**
 * Texture whose GL id is not created by this class.
 */

public class ExternalTexture extends GlTexture{

	public ExternalTexture(String name, String textureUrl, int wrapT, int filter) {
		super(name, c_2.DIFFUSE, textureUrl);
		f(wrapT);
        c(filter);
        b(GLES20.GL_TEXTURE_2D);
	}

	@Override
	public ExternalTexture clone() {
		return new ExternalTexture(this);
	}

	/**
	 * Required by ATexture. Does nothing.
	 */
	@Override
	public void y() throws b_2 {
		// Do nothing
	}

	@Override
	public void z() throws b_2 {
		// Binds the externally supplied id and then unbinds it, leaving no texture bound on
		// GL_TEXTURE_2D afterwards.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, a);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}

	@Override
	public void a() throws ATexture.b_2 {
		SdkLog.logInfo("ThirdPartyTexture", "add");
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}

	@Override
	public void A() throws ATexture.b_2 {
	}

	@Override
	public void B() throws b_2 {
		// Do nothing
	}

	public ExternalTexture(ExternalTexture texture) {
		super(texture);
	}
}
