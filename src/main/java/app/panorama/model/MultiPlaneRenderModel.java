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
        opaqueMaterials = new w.i.o.a_2[3];
        videoMaterials = new w.i.o.a_2[3];

        // Every iteration builds separate shader objects and its own rotation, so the three
        // materials share no program state.
        for (int i = 0; i < 3; i++) {
            w.i.p.a_2 rotion = new w.i.p.a_2();
            // Fixed 180 degree rotation passed as uRotMat; it is separate from preRotation and
            // postRotation.
            rotion.a(w.i.p.g.b_2.g, 180.0);

            w.i.o.f.e_2 vertexShader = new w.i.o.f.e_2(RenderResources.ShaderIds.simple_vertex_shader);

            String fragment = w.i.v.j_2.a(RenderResources.ShaderIds.planar_image_fragment_shader);

            w.i.o.f.c_2 fragmentShader = new w.i.o.f.c_2(fragment) {
                @Override
                public void i() {
                    super.i();
                    // width and height are read at bind time, so size changes on the model reach
                    // the shader without rebuilding materials.
                    c("uWidth", width);
                    c("uHeight", height);
                    e("uRotMat", rotion.c());
                    e("uPreRotation", preRotation.c());
                    e("uPostRotation", postRotation.c());
                    if (texture != null) {
                        e("uTextureMatrix", texture.q().c());
                    }
                }
            };

            String animationFragment = ShaderSourceUtils.toExternalOesShader(fragment);
            w.i.o.f.c_2 animationFragmentShader = new w.i.o.f.c_2(animationFragment) {
                @Override
                public void i() {
                    super.i();
                    c("uWidth", width);
                    c("uHeight", height);
                    e("uRotMat", rotion.c());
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

            opaqueMaterials[i] = new w.i.o.a_2(textureId, vertexShader, fragmentShader);
            opaqueMaterials[i].a(0f);

            videoMaterials[i] = new w.i.o.a_2(textureId, vertexShader, animationFragmentShader);
            videoMaterials[i].a(0f);
        }
    }

    @Override
    public void createObjects(BasePanoRenderer videoRenderer, MediaSource mediaSource) {
        // The plane count is fixed at 3 to match the material arrays from createMaterials.
        planes = new w.i.c_2[3];
        for (int i = 0; i < planes.length; i++) {
            planes[i] = new w.i.r.d_2(width, height, widthSegments, heightSegments);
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
