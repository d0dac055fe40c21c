package app.panorama.model;

import app.media.source.MediaSource;
import app.render.pano.BasePanoRenderer;
import app.render.resources.RenderResources;
import app.capture2.ShaderSourceUtils;

/**
 * Lays three equal planes side by side, each with its own material pair.
 */
public class MultiPlaneRenderModel extends SizedModel {
    public int widthSegments = 100;
    public int heightSegments = 50;

    public MultiPlaneRenderModel(String name, float size) {
        super(name, size);
    }

    @Override
    public void createMaterials(final String textureId, MediaSource mediaSource) {
        opaqueMaterials = new org.rajawali3d.materials.Material[3];
        videoMaterials = new org.rajawali3d.materials.Material[3];

        // Every iteration builds separate shader objects and its own rotation, so the three
        // materials share no program state.
        for (int i = 0; i < 3; i++) {
            org.rajawali3d.math.Matrix4 rotion = new org.rajawali3d.math.Matrix4();
            // Fixed 180 degree rotation passed as uRotMat; it is separate from preRotation and
            // postRotation.
            rotion.a(org.rajawali3d.math.vector.Vector3.g, 180.0);

            org.rajawali3d.materials.shaders.VertexShader vertexShader = new org.rajawali3d.materials.shaders.VertexShader(RenderResources.ShaderIds.simple_vertex_shader);

            String fragment = org.rajawali3d.util.RawShaderLoader.a(RenderResources.ShaderIds.planar_image_fragment_shader);

            org.rajawali3d.materials.shaders.FragmentShader fragmentShader = new org.rajawali3d.materials.shaders.FragmentShader(fragment) {
                @Override
                public void applyParams() {
                    super.applyParams();
                    // width and height are read at bind time, so size changes on the model reach
                    // the shader without rebuilding materials.
                    c("uWidth", width);
                    c("uHeight", height);
                    e("uRotMat", rotion.getFloatValues());
                    e("uPreRotation", preRotation.c());
                    e("uPostRotation", postRotation.c());
                    if (texture != null) {
                        e("uTextureMatrix", texture.q().c());
                    }
                }
            };

            String animationFragment = ShaderSourceUtils.toExternalOesShader(fragment);
            org.rajawali3d.materials.shaders.FragmentShader animationFragmentShader = new org.rajawali3d.materials.shaders.FragmentShader(animationFragment) {
                @Override
                public void applyParams() {
                    super.applyParams();
                    c("uWidth", width);
                    c("uHeight", height);
                    e("uRotMat", rotion.getFloatValues());
                    e("uPreRotation", preRotation.c());
                    e("uPostRotation", postRotation.c());
                    if (texture != null) {
                        e("uTextureMatrix", texture.q().c());
                    }
                }
            };

            vertexShader.a(false);
            fragmentShader.a(false);
            animationFragmentShader.a(false);

            opaqueMaterials[i] = new org.rajawali3d.materials.Material(textureId, vertexShader, fragmentShader);
            opaqueMaterials[i].a(0f);

            videoMaterials[i] = new org.rajawali3d.materials.Material(textureId, vertexShader, animationFragmentShader);
            videoMaterials[i].a(0f);
        }
    }

    @Override
    public void createObjects(BasePanoRenderer videoRenderer, MediaSource mediaSource) {
        // The plane count is fixed at 3 to match the material arrays from createMaterials.
        planes = new org.rajawali3d.Object3D[3];
        for (int i = 0; i < planes.length; i++) {
            planes[i] = new org.rajawali3d.primitives.Plane(width, height, widthSegments, heightSegments);
            // Offsets are -width, 0 and +width, so the middle plane stays centred and the outer
            // ones touch its edges.
            planes[i].k((i - 1) * width);
            addObject("plane", planes[i]);
        }
    }

    public MultiPlaneRenderModel(String name, float size, int widthSegments, int heightSegments) {
        super(name, size);
        this.widthSegments = widthSegments;
        this.heightSegments = heightSegments;
    }

}
