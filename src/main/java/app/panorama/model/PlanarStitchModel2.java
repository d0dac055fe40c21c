/*
 * Renders a dual-lens stitch on a single DualLensStitchPlane built from the source's lens texture
 * and the model's pre- and post-rotations. initGeometry creates the plane and must run before
 * createMaterials, which reads the plane's width. updateModel later hands the plane each new lens
 * texture.
 */
package app.panorama.model;

import app.fisheye.lens.FishEyeTexture;
import app.footage.DebugLog;
import app.media.source.MediaSource;
import app.render.resources.RenderResources;
import app.render.mesh.DualLensStitchPlane;
import engine.graphics.materials.shaders.UniformShader;
import gl.engine.graphics.RenderPass;
import app.render.pano.BasePanoRenderer;
import app.capture2.ShaderSourceUtils;
import engine.graphics.materials.shaders.VertexShader;
import org.rajawali3d.util.RawShaderLoader;

public class PlanarStitchModel2 extends SizedModel {
    public PlanarStitchModel2(String name){
        // Passes 2 as the second superclass argument.
        this(name, 2);
    }
    public PlanarStitchModel2(String name, int rows){
        super(name, rows);

    }
    @Override
    public void createMaterials(String shaderSrc, MediaSource source) {
        // Only lens 0's blend width is read from this texture.
        FishEyeTexture lenses = source.getTexture();
        opaqueMaterials = new RenderPass[1];
        videoMaterials = new RenderPass[1];

        VertexShader vertexShader = new VertexShader(RenderResources.ShaderIds.simple_vertex_shader);

        String opaqueFragmentShader = RawShaderLoader.fetch(RenderResources.ShaderIds.stitch_single_plane_image_fragment_shader);
        // Only uTextureMatrix is refreshed on each applyUniforms call, and only while a texture is
        // bound.
        UniformShader opaqueFragmentShader2 = new UniformShader(opaqueFragmentShader) {
            @Override
            public void applyUniforms() {
                super.applyUniforms();
                if(texture != null) {
                    setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                }
            }
        };

        String videoFragmentShader = ShaderSourceUtils.toExternalOesShader(opaqueFragmentShader);
        UniformShader videoFragmentShader2 = new UniformShader(videoFragmentShader) {
            @Override
            public void applyUniforms() {
                super.applyUniforms();
                if(texture != null) {
                    setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                }
            }
        };

        vertexShader.setNeedsBuild(false);
        opaqueFragmentShader2.setNeedsBuild(false);
        videoFragmentShader2.setNeedsBuild(false);
        // uWidth and uBlendAngle are set once here from the plane's width and lens 0's blend
        // width; nothing in this class sets them again.
        opaqueFragmentShader2.setUniform("uWidth", ((DualLensStitchPlane) planes[0]).getWidth());
        opaqueFragmentShader2.setUniform("uBlendAngle", lenses.getLens(0).getBlendWidth());

        videoFragmentShader2.setUniform("uWidth", ((DualLensStitchPlane) planes[0]).getWidth());
        videoFragmentShader2.setUniform("uBlendAngle", lenses.getLens(0).getBlendWidth());


        RenderPass mat = new RenderPass(shaderSrc, vertexShader, opaqueFragmentShader2);
        mat.setColorInfluence(0);
        opaqueMaterials[0] = mat;

        RenderPass mat2 = new RenderPass(shaderSrc, vertexShader, videoFragmentShader2);
        mat2.setColorInfluence(0);
        videoMaterials[0] = mat2;
    }


    @Override
    public void initGeometry(BasePanoRenderer renderer, MediaSource source){

        FishEyeTexture lenses = source.getTexture();
        planes = new DualLensStitchPlane[1];
        // The plane gets height, 100 and 50 but no width; its own width, logged below, is what
        // createMaterials later sends as uWidth.
        DualLensStitchPlane plane = new DualLensStitchPlane(lenses, height, 100, 50, preRotation, postRotation);
        DebugLog.logInfo("PlanarStitchModel","plane:"+plane.getWidth()+";"+plane.getHeight());
        plane.setDoubleSided(true);
        planes[0] = plane;
        addNamedChild("plane", plane);

    }
    @Override
    public void updateModel(BasePanoRenderer renderer, MediaSource source){
        super.updateModel(renderer, source);
        // A null source leaves the plane's lens data as it was.
        if(source != null) {
            (((DualLensStitchPlane)planes[0])).setDualLens(source.getTexture());
        }
    }
}
