/*
 * Lays out three copies of a dual-lens stitch plane side by side, at x offsets of minus one, zero
 * and plus one model width. initGeometry builds the planes from the source's lens data and records
 * whether lens 0 needs the left circle mirrored. createMaterials then gives each plane its own
 * opaque and video RenderPass. Their fragment shaders read that plane's size, lens 0's blend width
 * and the model's rotations each time uniforms are applied. The rotation setters and updateModel
 * push new matrices or lens data to every existing plane.
 */
package app.panorama.model;

import com.brivolin.app.R;
import app.render.mesh.DualLensStitchPlane;
import app.fisheye.lens.FishEyeTexture;
import app.media.source.MediaSource;
import app.render.pano.BasePanoRenderer;
import engine.graphics.materials.shaders.UniformShader;
import gl.engine.graphics.RenderPass;

public class TripleStitchModel
        extends SizedModel {
    /**
     * Passed to each DualLensStitchPlane as its radius and count; the defaults are 100 and 50.
     */
    public int circleRadius = 100;
    public int circleCount = 50;
    /**
     * Set in initGeometry when lens 0 reports offset version 5, and sent to the shaders as
     * uLeftCircleMirror.
     */
    public boolean leftCircleMirror = false;

    public TripleStitchModel(String vsName, float height) {
        super(vsName, height);
    }

    public TripleStitchModel(String vsName, float height, int circleRadius,
                             int circleCount) {
        super(vsName, height);
        this.circleRadius = circleRadius;
        this.circleCount = circleCount;
    }

    @Override
    public void setPostRotation(org.rajawali3d.math.Matrix4 rotation) {
        super.setPostRotation(rotation);
        // planes is null before initGeometry, so the matrix is only stored then; new planes
        // receive it through their constructor.
        if (planes != null) {
            for (final org.rajawali3d.Object3D plane : planes) {
                if (plane != null) {
                    ((DualLensStitchPlane) plane).setRotationBack(rotation);
                    ((DualLensStitchPlane) plane).setDirty(true);
                }
                if (plane != null) {
                    plane.setDoubleSided(true);
                }
            }
        }
    }

    @Override
    public void setPreRotation(org.rajawali3d.math.Matrix4 rotation) {
        super.setPreRotation(rotation);

        // Same as setPostRotation, but the matrix goes to each plane's front rotation.
        if (planes != null) {
            for (final org.rajawali3d.Object3D plane : planes) {
                if (plane != null) {
                    ((DualLensStitchPlane) plane).setRotationFront(rotation);
                    ((DualLensStitchPlane) plane).setDirty(true);
                }
                if (plane != null) {
                    plane.setDoubleSided(true);
                }
            }
        }
    }

    @Override
    public void initGeometry(BasePanoRenderer renderer, MediaSource source) {
        FishEyeTexture data = source.getTexture();
        if (data.getLens(0).getOffsetVersion() == 5) {
            leftCircleMirror = true;
        }
        // Three planes; planes.length also sizes the material arrays in createMaterials.
        planes = new org.rajawali3d.Object3D[3];
        for (int i = 0; i < planes.length; i++) {
            planes[i] = new DualLensStitchPlane(data, height, circleRadius, circleCount, preRotation, postRotation);
            // i - 1 gives -1, 0 and 1, so with height 50 (width 100) the planes sit at x = -100, 0
            // and 100.
            planes[i].setX(((float) (i - 1)) * width);
            // Named plane.0, plane.1 and plane.2 in the innermost layer.
            attachChild("plane." + i, planes[i]);
        }
    }

    @Override
    public void createMaterials(String vsName, MediaSource source) {
        FishEyeTexture data = source.getTexture();
        opaqueMaterials = new org.rajawali3d.materials.Material[3];
        videoMaterials = new org.rajawali3d.materials.Material[3];
        for (int i = 0; i < opaqueMaterials.length; i++) {
            // Needs planes from initGeometry; each shader captures its own plane, so uWidth and
            // uHeight come from that plane.
            final DualLensStitchPlane plane = (DualLensStitchPlane) planes[i];
            // Read from lens 0 once per plane and captured as a constant, unlike the rotations,
            // which are read every time uniforms are applied.
            final float blendAngle = data.getLens(0).getBlendWidth();

            // Only the fixed -90 degree turn about X; unlike PlanarStitchModel, no per-lens angles
            // are added.
            org.rajawali3d.math.Matrix4 rotMat = new org.rajawali3d.math.Matrix4();
            rotMat.rotate(org.rajawali3d.math.vector.Vector3.X, -90.0d);

            org.rajawali3d.materials.shaders.VertexShader vShader = new org.rajawali3d.materials.shaders.VertexShader(R.raw.simple_vertex_shader);

            String frag = org.rajawali3d.util.RawShaderLoader.fetch(R.raw.stitch_plane_image_fragment_shader);
            UniformShader fShader = new UniformShader(frag) {
                @Override
                public void applyParams() {
                    super.applyParams();
                    setFloat("uWidth", plane.getWidth());
                    setFloat("uHeight", plane.getHeight());
                    setFloat("uBlendAngle", blendAngle);
                    setMatrix("uRotMat", rotMat.getFloatValues());

                    setMatrix("uPreRotation", preRotation.getFloatValues());
                    setMatrix("uPostRotation", postRotation.getFloatValues());

                    setInt("uLeftCircleMirror", leftCircleMirror ? 1 : 0);
                    // uAlphaRecalculate is always 1 here.
                    setInt("uAlphaRecalculate", 1);

                    if (texture != null) {
                        setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                    }
                }
            };

            String videoFrag = app.capture2.ShaderSourceUtils.toExternalOesShader(frag);
            UniformShader fVideoShader = new UniformShader(videoFrag) {
                @Override
                public void applyParams() {
                    super.applyParams();
                    setFloat("uWidth", plane.getWidth());
                    setFloat("uHeight", plane.getHeight());
                    setFloat("uBlendAngle", blendAngle);
                    setMatrix("uRotMat", rotMat.getFloatValues());

                    setMatrix("uPreRotation", preRotation.getFloatValues());
                    setMatrix("uPostRotation", postRotation.getFloatValues());

                    setInt("uLeftCircleMirror", leftCircleMirror ? 1 : 0);
                    setInt("uAlphaRecalculate", 1);

                    if (texture != null) {
                        setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                    }
                }
            };

            vShader.setNeedsBuild(false);
            fShader.setNeedsBuild(false);
            fVideoShader.setNeedsBuild(false);

            // Both passes share the vertex shader; only the fragment shader differs between image
            // and video.
            org.rajawali3d.materials.Material renderPass = new RenderPass(vsName, vShader, fShader);
            renderPass.setColorInfluence(0.0f);
            opaqueMaterials[i] = renderPass;

            org.rajawali3d.materials.Material videoPass = new RenderPass(vsName, vShader, fVideoShader);
            videoPass.setColorInfluence(0.0f);
            videoMaterials[i] = videoPass;
        }
    }

    /**
     * After the first-time geometry step, each call hands the new source's lens data to every
     * plane.
     */
    @Override
    public void updateModel(BasePanoRenderer renderer, MediaSource source) {
        super.updateModel(renderer, source);
        if (source == null) {
            return;
        }
        if (planes != null) {
            for (org.rajawali3d.Object3D plane : planes) {
                if (plane != null) {
                    ((DualLensStitchPlane) plane).setDualLens(source.getTexture());
                }
            }
        }
    }
}
