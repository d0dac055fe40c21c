/*
 * Shows one media frame on a flat plane whose width is a fraction of a base width and whose height
 * keeps the media's aspect ratio. Materials are the same simple opaque and external-OES pair as
 * the cylinder model, sharing one vertex shader. initGeometry places the plane's centre at the
 * given vertical offset.
 */
package app.panorama.model;

import android.util.Log;

import app.media.source.MediaSource;
import app.render.pano.BasePanoRenderer;
import app.render.resources.RenderResources;
import engine.graphics.materials.shaders.UniformShader;
import gl.engine.graphics.RenderPass;
import app.capture2.ShaderSourceUtils;

public class PerPlanarRenderModel extends SphericalStitchModel2 {

    public float yOffset = 0f;
    public float widthRatio;

    public float baseWidth = 400;

    /**
     * cylinderWidth is stored as baseWidth; widthRatio scales it in initGeometry.
     */
    public PerPlanarRenderModel(String name, float widthRatio, float cylinderWidth, float yOffset) {
        super(name);
        this.widthRatio = widthRatio;
        this.baseWidth = cylinderWidth;
        this.yOffset = yOffset;
    }

    @Override
    public void createMaterials(final String textureId, MediaSource mediaSource) {
        opaqueMaterials = new org.rajawali3d.materials.Material[1];
        videoMaterials = new org.rajawali3d.materials.Material[1];

        // Shared by both passes; built once, outside the block that makes the video shader.
        org.rajawali3d.materials.shaders.VertexShader vertexShader = new org.rajawali3d.materials.shaders.VertexShader(RenderResources.ShaderIds.simple_vertex_shader);
        vertexShader.setNeedsBuild(false);

        String fragment = org.rajawali3d.util.RawShaderLoader.fetch(RenderResources.ShaderIds.simple_fragment_shader);

        // Sends the texture matrix on every uniform pass while a texture is bound.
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


            // Index 0 in each array; colour influence 0 leaves only the texture contributing.
            opaqueMaterials[0] = new RenderPass(textureId, vertexShader, fragmentShader);
            opaqueMaterials[0].setColorInfluence(0f);
            videoMaterials[0] = new RenderPass(textureId, vertexShader, animationFragmentShader);
            videoMaterials[0].setColorInfluence(0f);
        }


    }

    @Override
    public void initGeometry(BasePanoRenderer videoRenderer, MediaSource mediaSource) {

        try {
            // Float division; a zero media height makes the rate infinite and the plane height 0.
            float rate = mediaSource.getWidth() * 1.f / mediaSource.getHeight();
            Log.i("eeeeee", "textureRate:" + rate);

            // Example: baseWidth 400 and widthRatio 0.5 give 200.
            final float realWidth = this.baseWidth * widthRatio;

            // Keeps the media aspect: 200 wide with a 1920x1080 source (rate ≈ 1.778) gives a
            // height of 112.5.
            float height =  realWidth / rate;

            planes = new org.rajawali3d.Object3D[1];
            planes[0] = new org.rajawali3d.primitives.Plane(realWidth, height, 100, 50);
            // Unlike the cylinder, there is no half-height lift, so the plane's centre stays at
            // yOffset.
            final float up = 0;

            Log.i("eeeeee", "height:" + height);

            planes[0].setDoubleSided(true);

            planes[0].setY(yOffset + up);

            addNamedChild("plane", planes[0]);

            planes[0].setDrawingMode(mDrawingMode);
            planes[0].setMaterial(mMaterial);

        } catch (Throwable e) {
            Log.e("PerPlanarRenderModel", e.getMessage());
        }

    }

}
