/*
 * Draws each lens of a fisheye texture as its own stitch plane, stacked along Y. The lens count
 * from the media source sets the lengths of the plane and material arrays. initGeometry must run
 * before createMaterials, because the materials read the first plane's width and height when they
 * are built. updateModel then gives each plane its current lens from the media source every time
 * it runs.
 */
package app.panorama.model;

import app.fisheye.lens.FishEyeTexture;
import app.media.source.MediaSource;
import app.render.mesh.FishEyeStitchPlane;
import app.render.pano.BasePanoRenderer;
import app.render.resources.RenderResources;
import engine.graphics.materials.shaders.UniformShader;
import gl.engine.graphics.RenderPass;
import app.capture2.ShaderSourceUtils;
import app.capture2.ViewParamsFactory;

public class ParallaxStitchRenderModel extends SizedModel {

    public ParallaxStitchRenderModel(String name) {
        // Delegates with 2 segments.
        this(name, 2);
    }

    public ParallaxStitchRenderModel(String name, int segments) {
        super(name, segments);
        // Replaces geometry with default sized parameters whose two size arguments are both the
        // width truncated to an int, for example 2.7 becomes 2 by 2.
        geometry = ViewParamsFactory.createDefaultSizedParams(name, (int) width, (int) width);
    }

    /**
     * Leaves geometry as the superclass sets it, unlike the segment constructor.
     */
    public ParallaxStitchRenderModel(String name, float width, float height, int segmentsX, int segmentsY) {
        super(name, width, height, segmentsX, segmentsY);
    }

    @Override
    public void createMaterials(final String textureId, MediaSource mediaSource) {

        FishEyeTexture fishEyeTexture = mediaSource.getTexture();

        // Both arrays take one entry per lens, so index i in each matches plane i built in
        // initGeometry.
        opaqueMaterials = new org.rajawali3d.materials.Material[fishEyeTexture.getCount()];
        videoMaterials = new org.rajawali3d.materials.Material[fishEyeTexture.getCount()];

        for (int i = 0; i < fishEyeTexture.getCount(); i++) {
            org.rajawali3d.materials.shaders.VertexShader vertexShader = new org.rajawali3d.materials.shaders.VertexShader(RenderResources.ShaderIds.simple_vertex_shader);

            String fragment = org.rajawali3d.util.RawShaderLoader.fetch(RenderResources.ShaderIds.stitch_parallax_plane_image_fragment_shader);

            UniformShader fragmentShader = new UniformShader(fragment) {
                @Override
                public void applyParams() {
                    super.applyParams();
                    if (texture != null) {
                        setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                    }
                }
            };

            // The video variant carries the same fixed uniforms as the opaque shader, set just
            // below.
            String animationFragment = ShaderSourceUtils.toExternalOesShader(fragment);
            UniformShader animationFragmentShader = new UniformShader(animationFragment) {
                @Override
                public void applyParams() {
                    super.applyParams();
                    if (texture != null) {
                        setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                    }
                }
            };

            vertexShader.setNeedsBuild(false);
            fragmentShader.setNeedsBuild(false);
            animationFragmentShader.setNeedsBuild(false);


            // Casts planes[0], so planes must already hold FishEyeStitchPlane instances; called
            // before initGeometry this fails. Every lens uses the first plane's size.
            fragmentShader.setUniform("uWidth", ((FishEyeStitchPlane) planes[0]).getWidth());
            fragmentShader.setUniform("uHeight", ((FishEyeStitchPlane) planes[0]).getHeight());
            // Uniforms set here are fixed at creation, unlike those in applyParams(), so later size
            // changes to the plane do not reach these shaders.
            fragmentShader.setUniform("uClipAngle", 200f);
            // A fixed −90-degree turn about X, shared by both shaders as uRotMat.
            org.rajawali3d.math.Matrix4 rotation = new org.rajawali3d.math.Matrix4();
            rotation.rotate(org.rajawali3d.math.vector.Vector3.X, -90.0);
            fragmentShader.setUniform("uRotMat", rotation);

            animationFragmentShader.setUniform("uWidth", ((FishEyeStitchPlane) planes[0]).getWidth());
            animationFragmentShader.setUniform("uHeight", ((FishEyeStitchPlane) planes[0]).getHeight());
            animationFragmentShader.setUniform("uClipAngle", 200f);
            animationFragmentShader.setUniform("uRotMat", rotation);

            opaqueMaterials[i] = new RenderPass(textureId, vertexShader, fragmentShader);
            opaqueMaterials[i].setColorInfluence(0f);

            videoMaterials[i] = new RenderPass(textureId, vertexShader, animationFragmentShader);
            videoMaterials[i].setColorInfluence(0f);
        }

    }

    @Override
    public void initGeometry(BasePanoRenderer videoRenderer, MediaSource mediaSource) {
        FishEyeTexture fishEyeTexture = mediaSource.getTexture();
        planes = new org.rajawali3d.Object3D[fishEyeTexture.getCount()];
        for (int i = 0; i < fishEyeTexture.getCount(); i++) {
            // Each plane is built from its own lens, with a side of height and a 100 by 50 grid.
            planes[i] = new FishEyeStitchPlane(fishEyeTexture.getLens(i), height, 100, 50);
            planes[i].setDoubleSided(true);
            addNamedChild("plane", planes[i]);
            // With two lenses and height h the planes sit at −h/2 and +h/2, one height apart.
            planes[i].setY(i * height - height / 2);
            // mMaterial and mDrawingMode come from the superclass and are applied to every plane
            // as it is added.
            planes[i].setMaterial(mMaterial);
            planes[i].setDrawingMode(mDrawingMode);
        }

    }

    @Override
    public void updateModel(BasePanoRenderer videoRenderer, MediaSource mediaSource) {
        super.updateModel(videoRenderer, mediaSource);
        if (mediaSource != null) {
            // Looping over planes.length assumes the current texture still has at least as many
            // lenses as when the planes were built.
            for (int i = 0; i < planes.length; i++) {
                ((FishEyeStitchPlane) planes[i]).setLens(mediaSource.getTexture().getLens(i));
            }
        }
    }


}
