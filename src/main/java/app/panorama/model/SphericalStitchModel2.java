/*
 * Renders fisheye input stitched onto one SphereMesh2 and keeps that mesh in step with the model's
 * rotations and media. initGeometry must run before createMaterials and updateModel, since both
 * use the sphere it stores; for image media it also loads width, height and offset into the
 * renderer's data holder. The materials read lens 1 and upload the pre- and post-rotation on every
 * applyUniforms call. setPreRotation and setPostRotation push the same matrices into the mesh and
 * mark it dirty. Picking, projection and screenToVector map between the screen and the sphere
 * through the mesh.
 */
package app.panorama.model;

import android.util.Log;

import java.util.Stack;

import app.fisheye.lens.FishEyeTexture;
import app.media.source.ImageSource;
import app.media.source.MediaSource;
import app.media.source.MediaType;
import app.render.mesh.SphereMesh2;
import app.render.pano.BasePanoRenderer;
import app.render.resources.RenderResources.ShaderIds;
import app.render.shader.SecondTextureShaderProgram;
import app.capture2.ShaderSourceUtils;
import app.gl.Config;
import gl.engine.graphics.RenderPass;
import engine.graphics.materials.shaders.UniformShader;
import engine.core.math.Transform;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.util.RawShaderLoader;

public class SphericalStitchModel2 extends ModelBase {
	/**
	 * These are the mesh resolution values passed to SphereMesh2; the one-argument constructor
	 * keeps the defaults of 100 and 50.
	 */
	public int segments = 100;
	public int rings = 50;
	/**
	 * Set only by initGeometry and null until then, which the rotation, picking and projection
	 * methods check for.
	 */
	public SphereMesh2 sphere;

	public SphericalStitchModel2(String name) {
		super(name);
	}

	public SphericalStitchModel2(String name, int segments, int rings) {
		super(name);
		this.segments = segments;
		this.rings = rings;
	}

	@Override
	public void initGeometry(BasePanoRenderer panoRenderer, final MediaSource mediaSource) {
		Log.i("SphericalStitchModel", "initModel");
		FishEyeTexture lensTexture = mediaSource.getTexture();
		planes = new SphereMesh2[1];
		// Only image media configure the data holder. Any failure, including a cast error when the
		// source is not an ImageSource, is logged and the mesh is still built.
		if (mediaSource.getType() == MediaType.IMAGE) {
			try {
				int w = mediaSource.getWidth();
				int h = mediaSource.getHeight();
				String offset = mediaSource.getOffset();
				panoRenderer.getDataHolder().init(w, h, offset);
				panoRenderer.getDataHolder().setImageSource((ImageSource) mediaSource);
			} catch (Throwable e) {
				Log.e("SphericalStitchModel", e.getMessage(), e);
			}
		}
		SphereMesh2 sphereMesh = new SphereMesh2(800, segments, rings, lensTexture, preRotation, postRotation, panoRenderer.getDataHolder());
		sphereMesh.setScaleX(-1f);
		sphereMesh.setDoubleSided(true);
		sphereMesh.rotate(Vector3.Axis.Y, 90);
		planes[0] = sphereMesh;
		addNamedChild("sphere", planes[0]);
		sphere = sphereMesh;

		// Transparency and depth testing follow the model's inherited settings as they stand at
		// creation.
		sphereMesh.setTransparent(mTransparent);
		sphereMesh.setDepthTestEnabled(mEnableDepthTest);
	}

	@Override
	public void updateModel(BasePanoRenderer panoRenderer, final MediaSource mediaSource) {
		super.updateModel(panoRenderer, mediaSource);
		if (mediaSource != null) {
			if (mediaSource.getType() == MediaType.IMAGE) {
				try {
					int w = mediaSource.getWidth();
					int h = mediaSource.getHeight();
					String offset = mediaSource.getOffset();
					// Reconfigures the data holder instead of initialising it again; the mesh then
					// takes the new texture tiles and is marked dirty. A null source changes
					// nothing beyond the super call.
					panoRenderer.getDataHolder().reconfigure(w, h, offset);
					panoRenderer.getDataHolder().setImageSource((ImageSource) mediaSource);
				} catch (Throwable e) {
					Log.e("SphericalStitchModel", e.getMessage(), e);
				}
			}
			sphere.setTiles(mediaSource.getTexture());
			sphere.setDirty(true);
		}
	}

	public Config getRenderable() {
		return sphere;
	}

	@Override
	public void createMaterials(String tag, final MediaSource mediaSource) {
		opaqueMaterials = new RenderPass[1];
		videoMaterials = new RenderPass[1];
		FishEyeTexture lensTexture = mediaSource.getTexture();
		// Fixed lens correction: -90 degrees about X, then the negated pitch, yaw and roll of lens
		// 1, so the texture needs at least two lenses. It is computed once, so later lens angle
		// changes do not reach uRotMat.
		final Transform rotMat = new Transform();
		rotMat.rotate(Vector3.X, -90);
		rotMat.rotate(Vector3.X, -lensTexture.getLens(1).getPitchAngle());
		rotMat.rotate(Vector3.Y, -lensTexture.getLens(1).getYawAngle());
		rotMat.rotate(Vector3.Z, -lensTexture.getLens(1).getRollAngle());

		//multi-texture mode
		SecondTextureShaderProgram shaderProgram = new SecondTextureShaderProgram();
		// This program fills the slot where the other models put their VertexShader and also
		// becomes the sphere's binder, so sphere must already exist.
		shaderProgram.setNeedsBuild(true);
		sphere.setBinder(shaderProgram);

		String frgImageShader = RawShaderLoader.fetch(ShaderIds.dual_uv_alpha_blend_fragment_shader);
		// All values are recomputed on every call. uAlphaRecalculate is 1 while the sphere reports
		// seamless, and uDualTexture is 1 while a secondary texture is set. The planar flag and
		// the size are set to 0 each time.
		UniformShader imageShaderProgram = new UniformShader(frgImageShader) {
			@Override
			public void applyUniforms() {
				super.applyUniforms();
				setFloat("uBlendAngle", lensTexture.getLens(1).getBlendWidth());
				setMatrix("uPreRotation", preRotation.getFloatValues());
				setMatrix("uPostRotation", postRotation.getFloatValues());
				setMatrix("uRotMat", rotMat.getMatrix());
				setInt("uAlphaRecalculate", getSphere(SphericalStitchModel2.this).isSeamless() ? 1 : 0);
				setInt("uIsPlanarModel", 0);
				setFloat("uWidth", 0.0F);
				setFloat("uHeight", 0.0F);
				setInt("uDualTexture", secondaryTexture != null ? 1 : 0);
				if (texture != null) {
					setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
				}
			}
		};
		String frgVideoShader = ShaderSourceUtils.toExternalOesShader(frgImageShader);
		UniformShader videoShaderProgram = new UniformShader(frgVideoShader) {
			@Override
			public void applyUniforms() {
				super.applyUniforms();
				setFloat("uBlendAngle", lensTexture.getLens(1).getBlendWidth());
				setMatrix("uPreRotation", preRotation.getFloatValues());
				setMatrix("uPostRotation", postRotation.getFloatValues());
				setMatrix("uRotMat", rotMat.getMatrix());
				setInt("uAlphaRecalculate", getSphere(SphericalStitchModel2.this).isSeamless() ? 1 : 0);
				setInt("uIsPlanarModel", 0);
				setFloat("uWidth", 0.0F);
				setFloat("uHeight", 0.0F);
				setInt("uDualTexture", secondaryTexture != null ? 1 : 0);
				if (texture != null) {
					setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
				}
			}
		};

		imageShaderProgram.setNeedsBuild(false);
		videoShaderProgram.setNeedsBuild(false);
		RenderPass pass = new RenderPass(tag, shaderProgram, imageShaderProgram);
		RenderPass okPass = new RenderPass(tag, shaderProgram, videoShaderProgram);
		pass.setColorInfluence(0);
		okPass.setColorInfluence(0);
		opaqueMaterials[0] = pass;
		videoMaterials[0] = okPass;
	}

	/**
	 * Static accessor that the anonymous shader classes use to reach the mesh through
	 * SphericalStitchModel2.this.
	 */
	public static SphereMesh2 getSphere(SphericalStitchModel2 model) {
		return model.sphere;
	}

	@Override
	public void setPostRotation(Matrix4 localPose) {
		super.setPostRotation(localPose);
		if (sphere != null) {
			// The post-rotation becomes the mesh orientation; before initGeometry, only the base
			// behaviour runs.
			sphere.setOrientation(localPose);
			sphere.setDirty(true);
		}
	}

	@Override
	public void setPreRotation(Matrix4 localPose) {
		super.setPreRotation(localPose);
		if (sphere != null) {
			sphere.setRotationMatrix(localPose);
			sphere.setDirty(true);
		}
	}

	@Override
	synchronized public Stack<Vector3> pickRay(double touchX, double touchY, int[] viewport) {
		if (sphere != null) {
			return sphere.pickPoints(touchX, touchY, viewport);
		}
		return null;
	}

	@Override
	synchronized public double[] projectPoint(Vector3 localPoint, int[] viewport, Matrix4 pose) {
		if (sphere != null) {
			return sphere.project(localPoint, viewport, pose);
		}
		return null;
	}

	// Undoes the post- and pre-rotation, then swaps y and z
	@Override
	synchronized public Vector3 screenToVector(float x, float y) {
		// There is no null check, so this needs initGeometry first. The inverses are taken on
		// clones so the stored rotations stay unchanged; for example, (1, 2, 3) after unrotating
		// is returned as (1, 3, 2).
		Vector3 point = sphere.uvToPoint(x, y);
		postRotation.clone().inverse().projectVector(point);
		preRotation.clone().inverse().projectVector(point);
		return new Vector3(point.x, point.z, point.y);
	}
}
