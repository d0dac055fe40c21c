/*
 * Builds a two-sphere panorama model drawn with the pano_3d_image fragment shader. For each of two
 * indices, createMaterials makes an image pass and a video pass sharing one vertex shader, with
 * the index handed to the shader as "index". initGeometry places two mirrored, double-sided
 * spheres as children "sphere.0" and "sphere.1", and usesDualTexture reports true.
 */
package app.panorama.model;

import app.capture2.ShaderSourceUtils;
import app.media.source.MediaSource;
import app.render.pano.BasePanoRenderer;
import app.render.resources.RenderResources.ShaderIds;
import engine.graphics.materials.shaders.UniformShader;
import gl.engine.graphics.RenderPass;
import org.rajawali3d.Object3D;
import gl.engine.graphics.RenderPass;
import engine.graphics.materials.shaders.VertexShader;
import engine.graphics.primitives.Sphere;
import org.rajawali3d.util.RawShaderLoader;

public class PanoImageModel extends ModelBase {

	public PanoImageModel(String name) {
		super(name);
	}

	@Override
	public void createMaterials(String tag, final MediaSource mediaSource) {
		opaqueMaterials = new RenderPass[2];
		videoMaterials = new RenderPass[2];
		// Entry i of opaqueMaterials and entry i of videoMaterials share the vertex shader created
		// in the same iteration, but each gets its own fragment program.
		for (int i = 0; i < 2; i++) {
			VertexShader vertexShader = new VertexShader(ShaderIds.simple_vertex_shader);
			String frgImageShader = RawShaderLoader.fetch(ShaderIds.pano_3d_image_fragment_shader);
			// Sets the bound texture's matrix as uTextureMatrix after the base uniforms; this is
			// skipped when no texture is bound.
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

			// Both programs of an index get the same "index" value: 0 in the first iteration and 1
			// in the second.
			shaderProgram.setUniform("index", i);
			okShaderProgram.setUniform("index", i);

			RenderPass pass = new RenderPass(tag, vertexShader, shaderProgram);
			pass.setColorInfluence(0);
			opaqueMaterials[i] = pass;
			RenderPass okPass = new RenderPass(tag, vertexShader, okShaderProgram);
			okPass.setColorInfluence(0);
			videoMaterials[i] = okPass;
		}
	}

	@Override
	public void initGeometry(BasePanoRenderer panoRenderer, final MediaSource mediaSource) {
		planes = new Object3D[2];
		planes[0] = new Sphere(800, 100, 50);
		// Mirrored along X and drawn double-sided, so the faces stay visible despite the reversed
		// orientation.
		planes[0].setScaleX(-1f);
		planes[0].setDoubleSided(true);
		addNamedChild("sphere.0", planes[0]);
		planes[1] = new Sphere(800, 100, 50);
		planes[1].setScaleX(-1f);
		planes[1].setDoubleSided(true);
		addNamedChild("sphere.1", planes[1]);
	}

	@Override
	public boolean usesDualTexture() {
		return true;
	}
}
