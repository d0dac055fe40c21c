/*
 * Contract RendererBridge forwards to: draw a texture, set rotation, expose the output texture,
 * release.
 */
package app.gl.capture;

public interface Renderer {

	int drawFrame(int textureId, float[] surfaceTextureProjection, float[] drawModelViewProjection);

	void setRotation(int rotation);

	/**
	 * 获取渲染输出的纹理 ID
	 */
	int getOutputTexture();

	void release();
}
