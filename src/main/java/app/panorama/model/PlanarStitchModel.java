/*
 * Renders a single stitched sphere mesh from a two-lens source, sized by SizedModel with a width
 * of twice the height. For image sources, initGeometry first sets up the renderer's data holder
 * with the image size and offset, then builds the SphereGeometry on that holder. createMaterials
 * then builds one opaque and one video RenderPass that share a vertex program. Their fragment
 * shaders read lens 1's angles and blend width, plus the model's rotations, size and texture
 * state, on every applyParams. updateModel refreshes the data holder and the sphere's tiles for
 * each new source, and the rotation setters forward matrices to the sphere.
 */
package app.panorama.model;

import android.util.Log;

import com.brivolin.app.R;
import app.render.mesh.Geometry;
import engine.graphics.materials.shaders.UniformShader;
import gl.engine.graphics.RenderPass;
import app.render.mesh.SphereGeometry;
import app.render.shader.SecondTextureShaderProgram;
import app.fisheye.lens.FishEyeTexture;
import app.media.source.ImageSource;
import app.media.source.MediaSource;
import app.media.source.MediaType;
import app.render.pano.BasePanoRenderer;

public class PlanarStitchModel extends SizedModel {
    public SphereGeometry planeNode;

    public int planeWidthSegments;
    public int planeHeightSegments;

    /**
     * Defaults are height 2, 100 width segments and 50 height segments.
     */
    public PlanarStitchModel(String vsName) {
        this(vsName, 2, 100, 50);
    }

    public PlanarStitchModel(String vsName, int widthSegments,
                             int heightSegments) {
        this(vsName, 2, widthSegments, heightSegments);
    }

    public PlanarStitchModel(String vsName, int height) {
        this(vsName, height, 100, 50);
    }

    /**
     * Height goes to SizedModel, which makes width 2 * height with one layer; the segment counts
     * are kept for initGeometry.
     */
    public PlanarStitchModel(String vsName, int height, int widthSegments,
                             int heightSegments) {
        super(vsName, height);
        this.planeWidthSegments = widthSegments;
        this.planeHeightSegments = heightSegments;
    }

    @Override
    public void setPostRotation(org.rajawali3d.math.Matrix4 rotation) {
        super.setPostRotation(rotation);
        // planeNode is null until initGeometry runs, so earlier rotations are only stored; the
        // sphere receives preRotation and postRotation when it is constructed.
        if (planeNode != null) {
            planeNode.setPostTransform(rotation);
            planeNode.setDoubleSided(true);
        }
    }

    @Override
    public void setPreRotation(org.rajawali3d.math.Matrix4 rotation) {
        super.setPreRotation(rotation);
        if (planeNode != null) {
            planeNode.setPreTransform(rotation);
            planeNode.setDoubleSided(true);
        }
    }

    @Override
    public void initGeometry(BasePanoRenderer renderer, MediaSource source) {
        Log.i("xym", "source:" + source.toString());
        FishEyeTexture data = source.getTexture();

        // Exactly one plane; createMaterials and updateTexture both use index 0.
        planes = new SphereGeometry[1];

        // The data holder is prepared before the sphere because the sphere takes the holder in its
        // constructor. Failures here are only logged, and construction goes on.
        if (source.getType() == app.media.source.MediaType.IMAGE) {
            try {
                int spSrcW = source.getWidth();
                int spSrcH = source.getHeight();
                String offset = source.getOffset();
                renderer.getDataHolder().init(spSrcW, spSrcH, offset);

                renderer.getDataHolder().setImageSource((ImageSource) source);
            } catch (Throwable t) {
                Log.e("PlanarStitchModel", t.getMessage());
            }
        }

        // Built from the current rotation matrices and the renderer's data holder; seamless mode
        // is switched on right after.
        planeNode = new SphereGeometry(data, height, planeWidthSegments,
                planeHeightSegments, preRotation, postRotation, renderer.getDataHolder());
        planeNode.setSeamless(true);

        planes[0] = planeNode;
        // Placed in the innermost layer under the name plane, so findChild("plane") returns it.
        attachChild("plane", planes[0]);
        // The plane takes the model's own mDrawingMode and mMaterial values.
        planes[0].setDrawingMode(mDrawingMode);
        planes[0].setMaterial(mMaterial);
    }

    @Override
    public void createMaterials(String vsName, MediaSource source) {
        opaqueMaterials = new org.rajawali3d.materials.Material[1];
        videoMaterials = new org.rajawali3d.materials.Material[1];
        final FishEyeTexture data = source.getTexture();

        // Orientation of lens 1: a fixed -90 degree turn about X, then that lens's negated pitch
        // about X, yaw about Y and roll about Z, in that order. For a pitch of 10 with yaw and
        // roll 0, the X turns add up to -100 degrees.
        org.rajawali3d.math.Matrix4 rotMat = new org.rajawali3d.math.Matrix4();

        rotMat.rotate(org.rajawali3d.math.vector.Vector3.X, -90.0d);
        rotMat.rotate(org.rajawali3d.math.vector.Vector3.X, -data.getLens(1).getPitchAngle());
        rotMat.rotate(org.rajawali3d.math.vector.Vector3.Y, -data.getLens(1).getYawAngle());
        rotMat.rotate(org.rajawali3d.math.vector.Vector3.Z, -data.getLens(1).getRollAngle());

        // planes[0] must already exist, so initGeometry has to run before this method.
        final Geometry plane = (SphereGeometry) planes[0];

        SecondTextureShaderProgram vProgram = new SecondTextureShaderProgram();
        plane.setBinder(vProgram);

        // One fragment source serves both passes; the video variant is derived from it by
        // converting it to an external OES shader.
        String frag = org.rajawali3d.util.RawShaderLoader.fetch(R.raw.dual_uv_alpha_blend_fragment_shader);
        UniformShader fShader = new UniformShader(frag) {
            // Runs each time uniforms are applied, so the shader follows later changes to the
            // rotations, the texture fields and the sphere's seamless-UV state without rebuilding
            // the material. uDualTexture is 1 only while updateTexture has set a secondary
            // texture.
            @Override
            public void applyParams() {
                super.applyParams();
                setFloat("uBlendAngle", data.getLens(1).getBlendWidth());
                setMatrix("uPreRotation", preRotation.getFloatValues());
                setMatrix("uPostRotation", postRotation.getFloatValues());
                setMatrix("uRotMat", rotMat.getFloatValues());
                setInt("uAlphaRecalculate", getPlaneNode(PlanarStitchModel.this).usesSeamlessUvs() ? 1 : 0);
                setInt("uIsPlanarModel", 1);
                setFloat("uWidth", width);
                setFloat("uHeight", height);
                setInt("uDualTexture", secondaryTexture == null ? 0 : 1);
                if (texture != null) {
                    // uTextureMatrix is skipped until a texture has been assigned.
                    setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                }
            }
        };
        String frag_video = app.capture2.ShaderSourceUtils.toExternalOesShader(frag);
        // Same uniforms as the opaque shader, used to sample an external video texture.
        UniformShader fShader_video = new UniformShader(frag_video) {
            @Override
            public void applyParams() {
                super.applyParams();
                setFloat("uBlendAngle", data.getLens(1).getBlendWidth());
                setMatrix("uPreRotation", preRotation.getFloatValues());
                setMatrix("uPostRotation", postRotation.getFloatValues());
                setMatrix("uRotMat", rotMat.getFloatValues());
                setInt("uAlphaRecalculate", getPlaneNode(PlanarStitchModel.this).usesSeamlessUvs() ? 1 : 0);
                setInt("uIsPlanarModel", 1);
                setFloat("uWidth", width);
                setFloat("uHeight", height);
                setInt("uDualTexture", secondaryTexture == null ? 0 : 1);
                if (texture != null) {
                    setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                }
            }
        };

        vProgram.setNeedsBuild(true);
        fShader.setNeedsBuild(false);
        fShader_video.setNeedsBuild(false);

        RenderPass renderPass = new RenderPass(vsName, vProgram, fShader);
        // A color influence of 0 keeps the material color out of the output.
        renderPass.setColorInfluence(0.0f);
        opaqueMaterials[0] = renderPass;

        RenderPass videoPass = new RenderPass(vsName, vProgram, fShader_video);
        videoPass.setColorInfluence(0.0f);
        videoMaterials[0] = videoPass;
    }

    /**
     * The base step builds geometry only on the first call, and everything after it runs on each
     * call. A null source returns right after the base step.
     */
    @Override
    public void updateModel(BasePanoRenderer renderer, MediaSource source) {
        super.updateModel(renderer, source);
        if (source == null) {
            return;
        }
        if (source.getType() == MediaType.IMAGE) {
            try {
                int spSrcW = source.getWidth();
                int spSrcH = source.getHeight();
                String offset = source.getOffset();
                // Uses reconfigure rather than init, since initGeometry already set up the holder.
                renderer.getDataHolder().reconfigure(spSrcW, spSrcH, offset);
                renderer.getDataHolder().setImageSource((ImageSource) source);
            } catch (Throwable t) {
                Log.e("PlanarStitchModel", t.getMessage());
            }
        }
        // The sphere's tiles are reset to the new source's lens data on each call.
        planeNode.setTiles(source.getTexture());
        planeNode.setDoubleSided(true);
    }

    /**
     * Static accessor that the shader callbacks use to reach the sphere when uniforms are applied.
     */
    public static SphereGeometry getPlaneNode(PlanarStitchModel spherePanoDualModel) {
        return spherePanoDualModel.planeNode;
    }
}
