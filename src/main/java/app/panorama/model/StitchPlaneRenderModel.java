/*
 * Renders a dual-lens fisheye source as one stitch plane. The plane is built with the model's pre-
 * and post-rotation matrices and takes updated rotations through the setPreRotation and
 * setPostRotation overrides. Its materials read the plane's width and height on every uniform
 * pass, so initGeometry must run before createMaterials. updateModel gives the plane the current
 * dual-lens texture every time it runs.
 */
package app.panorama.model;

import app.fisheye.lens.FishEyeTexture;
import app.media.source.MediaSource;
import app.render.mesh.DualLensStitchPlane;
import app.render.pano.BasePanoRenderer;
import app.render.resources.RenderResources;
import app.capture2.ShaderSourceUtils;
import engine.graphics.materials.shaders.UniformShader;
import gl.engine.graphics.RenderPass;

public class StitchPlaneRenderModel extends SizedModel {

    /**
     * Only this constructor adds a 90-degree Z turn to preRotation, after the superclass has set
     * it up; the segment constructor leaves it unchanged.
     */
    public StitchPlaneRenderModel(String name) {
        this(name, 2);
        preRotation.rotate(org.rajawali3d.math.vector.Vector3.Axis.Z, 90.0d);
    }

    public StitchPlaneRenderModel(String name, int segments) {
        super(name, segments);
    }

    @Override
    public void createMaterials(final String textureId, MediaSource mediaSource) {
        opaqueMaterials = new org.rajawali3d.materials.Material[1];
        videoMaterials = new org.rajawali3d.materials.Material[1];

        // Captures the plane that exists when materials are built. It must already be a
        // DualLensStitchPlane, and a later initGeometry that makes a new plane is not seen by
        // these shaders.
        final DualLensStitchPlane stitchPlane = (DualLensStitchPlane) planes[0];
        // Fixed −90-degree turn about X, sent as uRotMat by both shaders.
        org.rajawali3d.math.Matrix4 rotion = new org.rajawali3d.math.Matrix4();
        rotion.rotate(org.rajawali3d.math.vector.Vector3.X, -90.0);

        org.rajawali3d.materials.shaders.VertexShader vertexShader = new org.rajawali3d.materials.shaders.VertexShader(RenderResources.ShaderIds.simple_vertex_shader);

        String fragment = org.rajawali3d.util.RawShaderLoader.fetch(RenderResources.ShaderIds.stitch_plane_image_fragment_shader);

        UniformShader fragmentShader = new UniformShader(fragment) {
            @Override
            public void applyParams() {
                super.applyParams();
                if (texture != null) {
                    setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                }
                // Read from the plane on each pass, so size changes to the plane reach the shader.
                setFloat("uWidth", stitchPlane.getWidth());
                setFloat("uHeight", stitchPlane.getHeight());
                // These three values are constants sent on every pass; the video shader sends the
                // same ones.
                setFloat("uBlendAngle", 0f);
                setMatrix("uRotMat", rotion.getFloatValues());
                setMatrix("uPreRotation", preRotation.getFloatValues());
                setMatrix("uPostRotation", postRotation.getFloatValues());
                setInt("uLeftCircleMirror", 0);
                setInt("uAlphaRecalculate", 1);
            }
        };

        String animationFragment = ShaderSourceUtils.toExternalOesShader(fragment);
        // Must match the opaque shader's uniforms exactly.
        UniformShader animationFragmentShader = new UniformShader(animationFragment) {
            @Override
            public void applyParams() {
                super.applyParams();
                if (texture != null) {
                    setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                }
                setFloat("uWidth", stitchPlane.getWidth());
                setFloat("uHeight", stitchPlane.getHeight());
                setFloat("uBlendAngle", 0f);
                setMatrix("uRotMat", rotion.getFloatValues());
                setMatrix("uPreRotation", preRotation.getFloatValues());
                setMatrix("uPostRotation", postRotation.getFloatValues());
                setInt("uLeftCircleMirror", 0);
                setInt("uAlphaRecalculate", 1);
            }
        };

        vertexShader.setNeedsBuild(false);
        fragmentShader.setNeedsBuild(false);
        animationFragmentShader.setNeedsBuild(false);

        // Index 0 in each array; colour influence 0 leaves only the texture contributing.
        opaqueMaterials[0] = new RenderPass(textureId, vertexShader, fragmentShader);
        opaqueMaterials[0].setColorInfluence(0f);

        videoMaterials[0] = new RenderPass(textureId, vertexShader, animationFragmentShader);
        videoMaterials[0].setColorInfluence(0f);
    }

    @Override
    public void initGeometry(BasePanoRenderer videoRenderer, MediaSource mediaSource) {
        FishEyeTexture fishEyeTexture = mediaSource.getTexture();

        planes = new DualLensStitchPlane[1];
        // The plane gets the current pre- and post-rotation matrices, built from the whole texture
        // with a side of height and a 100 by 50 grid.
        planes[0] = new DualLensStitchPlane(fishEyeTexture, height, 100, 50, preRotation, postRotation);
        planes[0].setDoubleSided(true);

        addNamedChild("plane", planes[0]);

        planes[0].setMaterial(mMaterial);
        planes[0].setDrawingMode(mDrawingMode);
    }

    @Override
    public void updateModel(BasePanoRenderer videoRenderer, MediaSource mediaSource) {
        super.updateModel(videoRenderer, mediaSource);
        // A null source skips the refresh and keeps the plane's previous lens data.
        if (mediaSource != null) {
            ((DualLensStitchPlane) planes[0]).setDualLens(mediaSource.getTexture());
        }
    }

    @Override
    public void setPostRotation(org.rajawali3d.math.Matrix4 transform) {
        super.setPostRotation(transform);
        // Before initGeometry, planes is null and only the model's own matrix changes; afterwards
        // the plane is updated and marked dirty.
        if (planes != null) {
            ((DualLensStitchPlane) planes[0]).setRotationBack(transform);
            ((DualLensStitchPlane) planes[0]).setDirty(true);
        }
    }

    @Override
    public void setPreRotation(org.rajawali3d.math.Matrix4 transform) {
        super.setPreRotation(transform);
        // Mirrors setPostRotation for the front rotation; the plane is touched only once it
        // exists.
        if (planes != null) {
            ((DualLensStitchPlane) planes[0]).setRotationFront(transform);
            ((DualLensStitchPlane) planes[0]).setDirty(true);
        }
    }

}
