/*
 * Wraps one media frame around part of a cylinder. The constructor stores the arc fraction, the
 * radius and a vertical offset. createMaterials builds one opaque pass and one video pass that
 * share a vertex shader. initGeometry sizes a ring mesh from the media's width-to-height ratio,
 * turns it about Y and lifts it by half its height above the offset.
 */
package app.panorama.model;

import android.util.Log;

import app.media.source.MediaSource;
import app.render.mesh.RingMesh;
import app.render.pano.BasePanoRenderer;
import app.render.resources.RenderResources;
import engine.graphics.materials.shaders.UniformShader;
import gl.engine.graphics.RenderPass;
import app.capture2.ShaderSourceUtils;

public class CylinderRenderModel extends SphericalStitchModel2 {

    public float yOffset = 0f;
    /**
     * Fraction of a full turn the ring spans; it scales the mesh height, divides the segment count
     * and sets the Y rotation, so 1 gives a full ring with no rotation.
     */
    public float arcRatio;

    public float radius = 400;

    /**
     * The cylinderWidth argument is stored as the radius, replacing the default of 400.
     */
    public CylinderRenderModel(String name, float arcRatio, float cylinderWidth, float yOffset) {
        super(name);
        this.arcRatio = arcRatio;
        this.radius = cylinderWidth;
        this.yOffset = yOffset;
    }

    @Override
    public void createMaterials(final String textureId, MediaSource mediaSource) {
        opaqueMaterials = new org.rajawali3d.materials.Material[1];
        videoMaterials = new org.rajawali3d.materials.Material[1];

        // One vertex shader is shared by both passes; setNeedsBuild(false) keeps the loaded source
        // as it is instead of having the library assemble it.
        org.rajawali3d.materials.shaders.VertexShader vertexShader = new org.rajawali3d.materials.shaders.VertexShader(RenderResources.ShaderIds.simple_vertex_shader);
        vertexShader.setNeedsBuild(false);

        String fragment = org.rajawali3d.util.RawShaderLoader.fetch(RenderResources.ShaderIds.simple_fragment_shader);

        // applyParams runs whenever the pass applies its uniforms, so the texture matrix follows
        // the bound texture; nothing is sent while no texture is bound.
        UniformShader fragmentShader = new UniformShader(fragment) {
            @Override
            public void applyParams() {
                super.applyParams();
                if (texture != null) {
                    setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                }
            }
        };
        fragmentShader.setNeedsBuild(false);


        {
            // 外部纹理
            String animationFragment = ShaderSourceUtils.toExternalOesShader(fragment);
            // Same uniforms as the opaque shader, but built on the source rewritten by
            // toExternalOesShader.
            UniformShader animationFragmentShader = new UniformShader(animationFragment) {
                @Override
                public void applyParams() {
                    super.applyParams();
                    if (texture != null) {
                        setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                    }
                }
            };
            animationFragmentShader.setNeedsBuild(false);


            // Index 0 of each array pairs the shared vertex shader with one fragment variant; a
            // colour influence of 0 leaves only the texture contributing.
            opaqueMaterials[0] = new RenderPass(textureId, vertexShader, fragmentShader);
            opaqueMaterials[0].setColorInfluence(0f);
            videoMaterials[0] = new RenderPass(textureId, vertexShader, animationFragmentShader);
            videoMaterials[0].setColorInfluence(0f);
        }


    }

    @Override
    public void initGeometry(BasePanoRenderer videoRenderer, MediaSource mediaSource) {

        try {
            // The float multiply avoids integer division; a zero media height gives an infinite
            // rate and thus a zero height rather than an exception.
            float rate = mediaSource.getWidth() * 1.f / mediaSource.getHeight();
            Log.i("eeeeee", "textureRate:" + rate);

            // Circumference divided by the media aspect, times 1.02: radius 400 and a 2000x1000
            // source give 2π·400 = 2513.3, /2 = 1256.6, ×1.02 ≈ 1281.8.
            final float baseHeight = (float) Math.PI / rate * 2 * radius * 1.02f;

            float height =  baseHeight * arcRatio;

            // Fewer arcs get more segments per unit of arc: arcRatio 0.5 gives 200, and 1 gives
            // 100.
            int segmentsX = (int) (100f / arcRatio);
            planes = new org.rajawali3d.Object3D[1];
            planes[0] = new RingMesh(radius, segmentsX, height, arcRatio);
            final float up = height / 2;

            Log.i("eeeeee", "height:" + height);

            planes[0].setDoubleSided(true);
            // Turns the mesh by half the missing arc: arcRatio 0.5 gives −(0.5·360/2) = −90
            // degrees, and a full ring is not turned.
            planes[0].rotate(org.rajawali3d.math.vector.Vector3.Axis.Y, - ((1f - arcRatio) * 360f / 2f));


            // Adding half the height lifts the mesh by that amount above yOffset.
            planes[0].setY(yOffset + up);

            addNamedChild("cylinder", planes[0]);

            planes[0].setDrawingMode(mDrawingMode);
            planes[0].setMaterial(mMaterial);

        } catch (Throwable e) {
            Log.e("CylinderRenderModel", e.getMessage());
        }

    }

}
