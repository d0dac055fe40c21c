/*
 * Shows one textured plane whose shader gets the model's size, rotations, a direction vector and a
 * dual-texture flag each time it applies its uniforms. createMaterials builds the opaque pass and
 * its external-OES video twin, and initGeometry adds a single double-sided plane. When autoFit is
 * on and geometry is a PlaneCamera, onSizeChanged resizes that camera so the model fits the
 * surface aspect.
 */
package app.panorama.model;

import android.util.Log;

import app.media.source.MediaSource;
import app.render.pano.BasePanoRenderer;
import app.render.resources.RenderResources;
import app.capture2.ShaderSourceUtils;
import engine.graphics.materials.shaders.UniformShader;
import gl.engine.graphics.RenderPass;

public class PlanarRenderModel extends SizedModel {

    /**
     * Off by default, so onSizeChanged does nothing unless setAutoFit(true) is called.
     */
    public boolean autoFit = false;

    /**
     * Sent as uVector on every uniform pass; setDirection keeps the passed reference, and the next
     * draw picks it up.
     */
    public org.rajawali3d.math.vector.Vector3 direction = org.rajawali3d.math.vector.Vector3.NEG_X;

    public PlanarRenderModel(String name, int segments) {
        super(name, segments);
    }

    @Override
    public void createMaterials(final String textureId, MediaSource mediaSource) {



        opaqueMaterials = new org.rajawali3d.materials.Material[1];
        videoMaterials = new org.rajawali3d.materials.Material[1];

        // Fixed 180-degree turn about Y, shared by both shaders as uRotMat.
        org.rajawali3d.math.Matrix4 rotion = new org.rajawali3d.math.Matrix4();
        rotion.rotate(org.rajawali3d.math.vector.Vector3.Y, 180.0);

        org.rajawali3d.materials.shaders.VertexShader vertexShader = new org.rajawali3d.materials.shaders.VertexShader(RenderResources.ShaderIds.simple_vertex_shader);

        String fragment = org.rajawali3d.util.RawShaderLoader.fetch(RenderResources.ShaderIds.planar_image_fragment_shader);

        UniformShader fragmentShader = new UniformShader(fragment) {
            @Override
            public void applyParams() {
                super.applyParams();
                if (texture != null) {
                    setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                }
                setFloat("uWidth", width);
                setFloat("uHeight", height);
                setMatrix("uRotMat", rotion.getFloatValues());
                setMatrix("uPreRotation", preRotation.getFloatValues());
                setMatrix("uPostRotation", postRotation.getFloatValues());
                // A new three-float array is built on each call from the current direction.
                setVector("uVector", new float[]{(float) direction.x, (float) direction.y, (float) direction.z});

                // uTest is always sent as 0.
                setInt("uTest", 0);
                // 1 when a secondary texture is present, else 0; checked on every pass, so adding
                // or removing it takes effect on the next draw.
                setInt("uDualTexture", secondaryTexture != null ? 1 : 0);
            }
        };

        String animationFragment = ShaderSourceUtils.toExternalOesShader(fragment);
        // Must mirror the opaque shader's uniforms line for line.
        UniformShader animationFragmentShader = new UniformShader(animationFragment) {
            @Override
            public void applyParams() {
                super.applyParams();
                if (texture != null) {
                    setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                }
                setFloat("uWidth", width);
                setFloat("uHeight", height);
                setMatrix("uRotMat", rotion.getFloatValues());
                setMatrix("uPreRotation", preRotation.getFloatValues());
                setMatrix("uPostRotation", postRotation.getFloatValues());
                setVector("uVector", new float[]{(float) direction.x, (float) direction.y, (float) direction.z});

                setInt("uTest", 0);
                setInt("uDualTexture", secondaryTexture != null ? 1 : 0);
            }
        };

        vertexShader.setNeedsBuild(false);
        fragmentShader.setNeedsBuild(false);
        animationFragmentShader.setNeedsBuild(false);

        opaqueMaterials[0] = new RenderPass(textureId, vertexShader, fragmentShader);
        opaqueMaterials[0].setColorInfluence(0f);

        videoMaterials[0] = new RenderPass(textureId, vertexShader, animationFragmentShader);
        videoMaterials[0].setColorInfluence(0f);

    }

    @Override
    public void initGeometry(BasePanoRenderer videoRenderer, MediaSource mediaSource) {
        planes = new org.rajawali3d.Object3D[1];
        // Always uses a 100 by 50 grid and the model's current width and height.
        planes[0] = new org.rajawali3d.primitives.Plane(width, height, 100, 50);
        planes[0].setDoubleSided(true);
        addNamedChild("plane", planes[0]);
        planes[0].setMaterial(mMaterial);
        planes[0].setDrawingMode(mDrawingMode);
    }

    public boolean isAutoFit() {
        return autoFit;
    }

    public void setDirection(org.rajawali3d.math.vector.Vector3 direction) {
        this.direction = direction;
    }

    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
    }

    public PlanarRenderModel(String name, float width, float height) {
        // Grid counts are the truncated sizes, so 2.5 by 1.5 gives 2 by 1 segments, and sizes
        // below 1 give 0.
        this(name, width, height, (int) width, (int) height);
    }

    public PlanarRenderModel(String name, float width, float height, int segmentsX, int segmentsY) {
        super(name, width, height, segmentsX, segmentsY);
    }


    @Override
    public void onSizeChanged(int width, int height) {
        // Both guards return without touching the camera.
        if (!autoFit) {
            return;
        }
        // Only a PlaneCamera geometry can be resized here.
        if (!(geometry instanceof org.rajawali3d.cameras.PlaneCamera)) {
            return;
        }
        org.rajawali3d.cameras.PlaneCamera resizable = (org.rajawali3d.cameras.PlaneCamera) geometry;
        // Compares model and surface aspect ratios and grows only one side. A 2x1 model (aspect 2)
        // on a 1920x1080 surface (≈1.778) takes the else branch and becomes 2 by 1.125.
        if (this.width / this.height < (float) width / height) {
            // The surface is wider than the model, so the height stays and the width becomes
            // surface aspect times height.
            resizable.setSize((float) width / height * this.height, this.height);
        } else {
            resizable.setSize(this.width, this.width / ((float) width / height));
        }
        // The projection is updated after the new size is set.
        resizable.setProjectionMatrix(width, height);
        Log.i("xxx", "surface changed;width:" + width + ";height:" + height + ";mwidth:" + this.width + ";mheight:" + this.height);
    }

    /**
     * Passes explicit bounds to the superclass.
     */
    public PlanarRenderModel(String name, float width, float height, double left, double top, double right, double bottom) {
        super(name, width, height, left, top, right, bottom);
    }


    /**
     * Delegates with 2 segments.
     */
    public  PlanarRenderModel(String name) {
        this(name, 2);
    }
}
