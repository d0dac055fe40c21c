/*
 * Builds a two-sphere panorama model whose materials come in pairs. For each of two indices,
 * createMaterials makes an image pass and a video pass that share one vertex shader and hand that
 * index to the fragment shader as "index". initGeometry fills planes with two mirrored,
 * double-sided spheres named "sphere.0" and "sphere.1". usesDualTexture reports true.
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

public class Image3dModel extends ModelBase {

	public Image3dModel(String name) {
		super(name);
	}

	@Override
	public void createMaterials(String tag, final MediaSource mediaSource) {
		opaqueMaterials = new RenderPass[2];
		videoMaterials = new RenderPass[2];
		// Each iteration builds fresh shader objects, so pass 0 and pass 1 never share a fragment
		// program and can hold different "index" values.
		for (int i = 0; i < 2; i++) {
			VertexShader vertexShader = new VertexShader(ShaderIds.simple_vertex_shader);
			String frgImageShader = RawShaderLoader.fetch(ShaderIds._3d_image_fragment_shader);
			// After the base uniforms, uploads the bound texture's matrix as uTextureMatrix; this
			// is skipped when no texture is bound.
			UniformShader shaderProgram = new UniformShader(frgImageShader) {
				@Override
				public void applyUniforms() {
					super.applyUniforms();
					if (texture != null) {
						setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
					}
				}
			};
			// The video program is derived from the same image shader source, so both passes of an
			// index share the image shader's logic.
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

			shaderProgram.setUniform("index", i);
			okShaderProgram.setUniform("index", i);
			RenderPass pass = new RenderPass(tag, vertexShader, shaderProgram);
			pass.setColorInfluence(0f);
			opaqueMaterials[i] = pass;
			RenderPass okPass = new RenderPass(tag, vertexShader, okShaderProgram);
			okPass.setColorInfluence(0f);
			videoMaterials[i] = okPass;
		}
	}

	@Override
	public void initGeometry(BasePanoRenderer panoRenderer, final MediaSource mediaSource) {
		planes = new Object3D[2];
		planes[0] = new Sphere(800, 100, 50);
		// The negative X scale mirrors the sphere, and double-sided drawing keeps its faces
		// visible despite the reversed orientation.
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
