/*
 * Wraps one Renderer and passes release, rotation, drawing and output-texture calls straight
 * through. createFromType maps int codes to RendererType and CameraModel and hands off to create.
 * create picks GlRenderer or PlanarStitchingRenderer, falling back to PlanarKeep when offset is
 * empty. computeSize derives an output size from source and target dimensions.
 */
package app.gl.capture;

import android.text.TextUtils;

import com.melsatra.nativeutils.Log;

import app.render.planar.PlanarStitchingRenderer;

/*
 * 根据渲染类型创建具体的 Renderer，并转发对它的调用
 */
public class RendererBridge {
	public Renderer renderer;

	public RendererBridge(Renderer renderer) {
		this.renderer = renderer;
	}

	public void release() {
		renderer.release();
	}

	public void setRotation(int rotation) {
		renderer.setRotation(rotation);
	}

	public int draw(int texture, float[] mvpMatrix, float[] transform) {
		return renderer.drawFrame(texture, mvpMatrix, transform);
	}

	/**
	 * 获取渲染输出的纹理 ID
	 */
	public int getOutputTexture() {
		return renderer.getOutputTexture();
	}

	/**
	 * A zero target dimension means "derive it". For PlanarKeep, source 4000x3000 with target
	 * 0x1000 gives 4000*1000/3000 = 1333 (integer division) x 1000. For the stitching type, a 2:1
	 * ratio is used: all zeros with srcHeight 1440 gives 2880x1440. Any other type returns the
	 * target unchanged, zeros included.
	 */
	public static Size computeSize(RendererType rendererType, int srcWidth, int srcHeight,
	                               int targetWidth, int targetHeight) {
		Size rendererSize;
		if (rendererType == RendererType.PlanarKeep) {
			if (targetWidth != 0 && targetHeight != 0) {
				rendererSize = new Size(targetWidth, targetHeight);
			} else if (targetWidth == 0 && targetHeight == 0) {
				rendererSize = new Size(srcWidth, srcHeight);
			} else if (targetWidth == 0) {
				rendererSize = new Size(srcWidth * targetHeight / srcHeight, targetHeight);
			} else {
				rendererSize = new Size(targetWidth, srcHeight * targetWidth / srcWidth);
			}
		} else if (rendererType == RendererType.DualFishEyeStitchingPlanar) {
			// 2:1 平铺
			if (targetWidth != 0 && targetHeight != 0) {
				rendererSize = new Size(targetWidth, targetHeight);
			} else if (targetWidth == 0 && targetHeight == 0) {
				rendererSize = new Size(2 * srcHeight, srcHeight);
			} else if (targetWidth == 0) {
				rendererSize = new Size(2 * targetHeight, targetHeight);
			} else {
				rendererSize = new Size(targetWidth, targetWidth / 2);
			}
		} else {
			rendererSize = new Size(targetWidth, targetHeight);
		}
		return rendererSize;
	}

	/**
	 * @param rendererType 参考 {@link RendererType}
	 * @param offset 拼接渲染使用的 offset，为空时回退到 PlanarKeep
	 * @param useOesTexture 是否使用 OES 纹理
	 * @param modelType 相机型号，参考 {@link CameraModel}
	 */
	public static RendererBridge create(RendererType rendererType, String offset, boolean useOesTexture,
	                                    int width, int height, boolean useTask, CameraModel modelType) {
		// fallback to PlanarKeep when offset is empty
		if (TextUtils.isEmpty(offset) && rendererType != RendererType.PlanarKeep) {
			// Applies to every type other than PlanarKeep, so DirectDecoding with an empty offset
			// also becomes PlanarKeep instead of throwing.
			Log.f("CaptureApp", "RendererBridge: offset empty, fallback renderer to PlanarKeep");
			rendererType = RendererType.PlanarKeep;
		}
		Renderer renderer;
		if (rendererType == RendererType.PlanarKeep) {
			// An OES texture source selects GL2_OES; otherwise GL2_2D is used.
			renderer = new GlRenderer(useOesTexture ? GlRenderMode.GL2_OES : GlRenderMode.GL2_2D,
					width, height, useTask);
		} else if (rendererType == RendererType.DualFishEyeStitchingPlanar) {
			renderer = new PlanarStitchingRenderer(AppContext.getContext(),
					offset, width, height, useOesTexture, useTask, modelType);
		} else {
			// Reached only by DirectDecoding with a non-empty offset.
			throw new RuntimeException("Renderer type " + rendererType + " not support");
		}
		return new RendererBridge(renderer);
	}

	public static RendererBridge createFromType(int rendererType, String offset, boolean useOesTexture,
	                                            int width, int height, boolean useTask, int modelType) {
		/*
		 * 将 int 值映射为对应的枚举
		 */
		RendererType type;
		if (rendererType == RendererType.PlanarKeep.getValue()) {
			type = RendererType.PlanarKeep;
		} else if (rendererType == RendererType.DualFishEyeStitchingPlanar.getValue()) {
			type = RendererType.DualFishEyeStitchingPlanar;
		} else {
			// Code 0 (DirectDecoding) is rejected here along with unknown codes.
			throw new RuntimeException("renderer type: " + rendererType + " not support");
		}
		// Unmatched model codes stay Unknown rather than failing.
		CameraModel model = CameraModel.Unknown;
		if (modelType == CameraModel.Air.getCode()) {
			model = CameraModel.Air;
		} else if (modelType == CameraModel.One.getCode()) {
			model = CameraModel.One;
		} else if (modelType == CameraModel.One2.getCode()) {
			model = CameraModel.One2;
		}
		return RendererBridge.create(type, offset, useOesTexture, width, height, useTask, model);
	}
}
