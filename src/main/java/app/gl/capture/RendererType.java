/*
 * Renderer kinds whose integer codes createFromType matches through getValue.
 */
package app.gl.capture;

public enum RendererType {
	DirectDecoding(0),	// 直接显示解码视频
	PlanarKeep(1),	// 平铺
	DualFishEyeStitchingPlanar(2);	// 拼接左右

	public final int value;

	RendererType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
