/*
 * Lays three identical textured planes side by side along X. Each plane gets its own opaque and
 * video pass, built from the planar image shader and its external-OES variant. The shaders read
 * the model's width, height and pre- and post-rotations on every applyParams call, so later
 * changes to those fields reach the next draw. Planes are spaced one width apart and centred on
 * the middle one.
 */
package app.panorama.model;

import app.media.source.MediaSource;
import app.render.pano.BasePanoRenderer;
import app.render.resources.RenderResources;
import app.capture2.ShaderSourceUtils;
import engine.graphics.materials.shaders.UniformShader;
import gl.engine.graphics.RenderPass;

public class MultiPlaneRenderModel extends SizedModel {
    /**
     * Grid density handed to each Plane; only the four-argument constructor changes the defaults
     * of 100 by 50.
     */
    public int widthSegments = 100;
    public int heightSegments = 50;

    public MultiPlaneRenderModel(String name, float size) {
        super(name, size);
    }

    @Override
    public void createMaterials(final String textureId, MediaSource mediaSource) {
        opaqueMaterials = new org.rajawali3d.materials.Material[3];
        videoMaterials = new org.rajawali3d.materials.Material[3];

        for (int i = 0; i < 3; i++) {
            // A fixed 180-degree turn about Y, sent as uRotMat; each loop pass builds its own
            // matrix, captured by that pass's two shaders.
            org.rajawali3d.math.Matrix4 rotion = new org.rajawali3d.math.Matrix4();
            rotion.rotate(org.rajawali3d.math.vector.Vector3.Y, 180.0);

            org.rajawali3d.materials.shaders.VertexShader vertexShader = new org.rajawali3d.materials.shaders.VertexShader(RenderResources.ShaderIds.simple_vertex_shader);

            String fragment = org.rajawali3d.util.RawShaderLoader.fetch(RenderResources.ShaderIds.planar_image_fragment_shader);

            // width and height are read when the uniforms are applied, not when the shader is
            // built, so a resized model sends the new size.
            UniformShader fragmentShader = new UniformShader(fragment) {
                @Override
                public void applyParams() {
                    super.applyParams();
                    setFloat("uWidth", width);
                    setFloat("uHeight", height);
                    setMatrix("uRotMat", rotion.getFloatValues());
                    setMatrix("uPreRotation", preRotation.getFloatValues());
                    setMatrix("uPostRotation", postRotation.getFloatValues());
                    if (texture != null) {
                        setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                    }
                }
            };

            // The video variant repeats every uniform of the opaque shader, so the two must be
            // edited together.
            String animationFragment = ShaderSourceUtils.toExternalOesShader(fragment);
            UniformShader animationFragmentShader = new UniformShader(animationFragment) {
                @Override
                public void applyParams() {
                    super.applyParams();
                    setFloat("uWidth", width);
                    setFloat("uHeight", height);
                    setMatrix("uRotMat", rotion.getFloatValues());
                    setMatrix("uPreRotation", preRotation.getFloatValues());
                    setMatrix("uPostRotation", postRotation.getFloatValues());
                    if (texture != null) {
                        setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                    }
                }
            };

            // Marked after the anonymous shaders are built, so all three use their loaded source
            // as it is.
            vertexShader.setNeedsBuild(false);
            fragmentShader.setNeedsBuild(false);
            animationFragmentShader.setNeedsBuild(false);

            // Material i pairs with plane i only by index; both arrays and planes have length 3.
            opaqueMaterials[i] = new RenderPass(textureId, vertexShader, fragmentShader);
            opaqueMaterials[i].setColorInfluence(0f);

            videoMaterials[i] = new RenderPass(textureId, vertexShader, animationFragmentShader);
            videoMaterials[i].setColorInfluence(0f);
        }
    }

    @Override
    public void initGeometry(BasePanoRenderer videoRenderer, MediaSource mediaSource) {
        planes = new org.rajawali3d.Object3D[3];
        for (int i = 0; i < planes.length; i++) {
            planes[i] = new org.rajawali3d.primitives.Plane(width, height, widthSegments, heightSegments);
            // With i = 0, 1, 2 the offsets are −width, 0 and +width, so the middle plane sits at
            // the origin and the outer ones touch its edges.
            planes[i].setX((i - 1) * width);
            addNamedChild("plane", planes[i]);
        }
    }

    /**
     * Same as the two-argument constructor, but replaces the grid density used by initGeometry.
     */
    public MultiPlaneRenderModel(String name, float size, int widthSegments, int heightSegments) {
        super(name, size);
        this.widthSegments = widthSegments;
        this.heightSegments = heightSegments;
    }

}
