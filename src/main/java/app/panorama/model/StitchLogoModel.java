/*
 * Builds a two-sphere stitched panorama with a logo image placed on both spheres. initGeometry
 * creates two SphereMesh objects, turned 90 and 270 degrees about Z, that share the model's
 * postRotation. createMaterials needs these spheres, because it attaches two logo planes to each
 * one before building one image pass and one video pass per sphere. updateModel remaps both
 * spheres to the media source's current texture.
 */
package app.panorama.model;

import app.capture2.ShaderSourceUtils;
import app.footage.DebugLog;
import app.fisheye.lens.FishEyeLens;
import app.fisheye.lens.FishEyeTexture;
import app.media.source.MediaSource;
import app.render.mesh.SphereMesh;
import app.render.pano.BasePanoRenderer;
import app.render.resources.RenderResources;
import app.render.resources.RenderResources.ShaderIds;
import engine.graphics.materials.shaders.UniformShader;
import gl.engine.graphics.RenderPass;
import engine.graphics.materials.shaders.VertexShader;
import engine.core.math.Transform;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.primitives.Plane;
import org.rajawali3d.util.RawShaderLoader;
import gl.texture.BitmapTexture;

public class StitchLogoModel extends ModelBase {
	/**
	 * -1 means no logo resource was given, and createMaterials then falls back to ShaderIds.logo2.
	 */
	public int logoResId = -1;

	//Built-in sticker
	public StitchLogoModel(String name, int logoid) {
		super(name);
		logoResId = logoid;
	}

	@Override
	public void createMaterials(String tag, final MediaSource mediaSource) {

		//Add sticker logo
		BitmapTexture logoTexture = new BitmapTexture(tag, "logo", logoResId == -1? RenderResources.ShaderIds.logo2 : logoResId);
		// One pass carries the logo texture and is shared by all four logo planes.
		final RenderPass pass = new RenderPass(tag, null, null);
		pass.setColor(0);
		try {
			pass.addTexture(logoTexture);
		} catch (Exception e) {
		}
		// Each sphere gets one logo plane at x = -800 turned -90 degrees about Y and one at x =
		// 800 turned 90 degrees, both 440 units square at y 15 and z 165.
		final float size = 440;
		final float ty = 15;
		final float tz = 165;
		this.planes[0].addChild(createLogoPlane(size, -800, ty, tz, pass, -90));
		this.planes[0].addChild(createLogoPlane(size, 800, ty, tz, pass, 90));

		this.planes[1].addChild(createLogoPlane(size, -800, ty, tz, pass, -90));
		this.planes[1].addChild(createLogoPlane(size, 800, ty, tz, pass, 90));

		FishEyeTexture lensTexture = mediaSource.getTexture();
		opaqueMaterials = new RenderPass[planes.length];
		videoMaterials = new RenderPass[planes.length];
		DebugLog.logInfo("TAG", "init material");
		for (int i = 0; i < planes.length; i++) {
			// Lenses are reused cyclically: with two planes and one lens, both planes use lens 0;
			// with two lenses, plane i uses lens i.
			FishEyeLens lens = lensTexture.getLens(i % lensTexture.getCount());
			VertexShader vertexShader = new VertexShader(ShaderIds.simple_vertex_shader);


			String frgImageShader = RawShaderLoader.fetch(ShaderIds.stitch_3d_image_fragment_shader);
			UniformShader shaderProgram = new UniformShader(frgImageShader) {
					@Override
					public void applyUniforms() {
						super.applyUniforms();
						if (texture != null) {
							setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
						}
					}
				};
			String frgVideoShader = ShaderSourceUtils.toExternalOesShader(frgImageShader);
			UniformShader okShaderProgram = new UniformShader(frgVideoShader) {
					@Override
					public void applyUniforms() {
						super.applyUniforms();
						if (texture != null) {
							setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
						}
					}
				};


			vertexShader.setNeedsBuild(false);
			shaderProgram.setNeedsBuild(false);
			okShaderProgram.setNeedsBuild(false);

			// These values are set once here, so blend width changes made after creation do not
			// reach the passes.
			shaderProgram.setUniform("uBlendAngle", lens.getBlendWidth());
			shaderProgram.setUniform("uIndex", i);
			okShaderProgram.setUniform("uBlendAngle", lens.getBlendWidth());
			okShaderProgram.setUniform("uIndex", i);
			RenderPass pass2 = new RenderPass(tag, vertexShader, shaderProgram);
			pass2.setColorInfluence(0);
			opaqueMaterials[i] = pass2;
			RenderPass okPass = new RenderPass(tag, vertexShader, okShaderProgram);
			okPass.setColorInfluence(0);
			videoMaterials[i] = okPass;
		}
	}

	/**
	 * Makes a size-by-size plane with 4 by 4 segments, transparent and double-sided. It is rotated
	 * rotY degrees about Y, placed at (x, y, z) and drawn with the given pass.
	 */
	private Plane createLogoPlane(float size, float x, float y, float z, RenderPass pass, float rotY) {
		Plane plane = new Plane(size, size, 4, 4);
		plane.setTransparent(true);
		plane.setRotY(rotY);
		plane.setX(x);
		plane.setY(y);
		plane.setZ(z);
		plane.setDoubleSided(true);
		plane.setMaterial(pass);
		return plane;
	}

	@Override
	public void initGeometry(BasePanoRenderer panoRenderer, final MediaSource mediaSource) {
		FishEyeTexture lensTexture = mediaSource.getTexture();
		planes = new SphereMesh[2];
		// This local Transform hides the inherited preRotation, so each sphere gets its own Z
		// rotation while both share postRotation.
		Transform preRotation = new Transform();
		preRotation.rotate(Vector3.Axis.Z, 90);
		SphereMesh sphereMesh = new SphereMesh(800, 100, 50, lensTexture, preRotation.matrix, postRotation);
		sphereMesh.setDoubleSided(true);
		sphereMesh.setScaleX(-1f);
		planes[0] = sphereMesh;
		addNamedChild("sphere.0", planes[0]);
		preRotation = new Transform();
		preRotation.rotate(Vector3.Axis.Z, 270);
		SphereMesh sphereMesh2 = new SphereMesh(800, 100, 50, lensTexture, preRotation.matrix, postRotation);		sphereMesh2.setDoubleSided(true);
		sphereMesh2.setScaleX(-1f);
		planes[1] = sphereMesh2;
		addNamedChild("sphere.1", planes[1]);
	}

	@Override
	public boolean usesDualTexture() {
		return true;
	}

	@Override
	public void updateModel(BasePanoRenderer panoRenderer, final MediaSource mediaSource) {
		super.updateModel(panoRenderer, mediaSource);
		// Both spheres receive the same texture; a null source leaves their mapping as it was.
		if (mediaSource != null) {
			((SphereMesh) planes[0]).setMapping(mediaSource.getTexture());
			((SphereMesh) planes[1]).setMapping(mediaSource.getTexture());
		}
	}

	/**
	 * Leaves logoResId at -1, so the logo2 resource is used.
	 */
	public StitchLogoModel(String name) {
		super(name);
	}
}
