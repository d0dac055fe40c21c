package app.panorama.model;

import java.util.Stack;

import app.media.source.MediaSource;
import app.render.resources.RenderResources;
import app.render.shader.UniformShaderProgram;
import app.render.pano.BasePanoRenderer;
import app.capture2.ShaderSourceUtils;
import engine.graphics.Config;
import engine.graphics.materials.RenderPass;
import engine.graphics.materials.shaders.VertexShader;
import engine.core.math.Transform;
import org.rajawali3d.math.vector.Vector3;
import engine.graphics.primitives.Sphere;
import engine.graphics.util.ShaderLoader;

/**
 * Shows the stitched image on the inside of a sphere.
 */
public class SphericalStitchModel extends ModelBase {
    public SphericalStitchModel(String name){
        super(name);
    }
    @Override
    public void createMaterials(String shaderSrc, MediaSource source) {
        opaqueMaterials = new RenderPass[1];
        videoMaterials = new RenderPass[1];

        VertexShader vertexShader = new VertexShader(RenderResources.ShaderIds.simple_vertex_shader);
        vertexShader.setCacheable(false);
        Transform rotation = new Transform();
        // This -90 about Y undoes the +90 about Y applied to the sphere in attach, and
        // screenToVector undoes it the same way.
        rotation.rotate(Vector3.Axis.Y, -90f);

        String opaqueFragmentShader = ShaderLoader.loadSource(RenderResources.ShaderIds.spherical_image_fragment_shader);

        UniformShaderProgram opaqueFragmentShader2 = new UniformShaderProgram(opaqueFragmentShader) {
            @Override
            public void applyUniforms() {
                super.applyUniforms();
                if(texture != null) {
                    setMatrix("uTextureMatrix", texture.q().getMatrix());
                }
                setMatrix("uRotMat", rotation.getMatrix());
                setMatrix("uPreRotation", preRotation.getMatrix());
                setMatrix("uPostRotation", postRotation.getMatrix());
            }
        };
        opaqueFragmentShader2.setCacheable(false);

        String videoFragmentShader = ShaderSourceUtils.toExternalOesShader(opaqueFragmentShader);

        UniformShaderProgram videoFragmentShader2 = new UniformShaderProgram(videoFragmentShader) {
            @Override
            public void applyUniforms() {
                super.applyUniforms();
                if(texture != null) {
                    setMatrix("uTextureMatrix", texture.q().getMatrix());
                }
                setMatrix("uRotMat", rotation.getMatrix());
                setMatrix("uPreRotation", preRotation.getMatrix());
                setMatrix("uPostRotation", postRotation.getMatrix());
            }
        };
        videoFragmentShader2.setCacheable(false);

        RenderPass mat = new RenderPass(shaderSrc, vertexShader, opaqueFragmentShader2);
        mat.setAlpha(0);
        opaqueMaterials[0] = mat;

        RenderPass mat2 = new RenderPass(shaderSrc, vertexShader, videoFragmentShader2);
        mat2.setAlpha(0);
        videoMaterials[0] = mat2;
    }

    @Override
    public void attach(BasePanoRenderer renderer, MediaSource source) {
        planes = new Config[1];
        planes[0] = new Sphere(800,100,50);
        // Scaling X by -1 mirrors the sphere so the image reads correctly from inside.
        planes[0].setScaleX(-1);
        planes[0].rotate(Vector3.Axis.Y, 90);
        planes[0].setDoubleSided(true);

        addChild("sphere", planes[0]);
        planes[0].setMaterial(material);
        planes[0].setDrawMode(drawMode);

    }
    @Override
    public synchronized Stack<Vector3> intersect(double x, double y, int[] viewport) {
        // Returns null until attach has created the sphere.
        if(planes == null || planes.length == 0 || planes[0] == null)
            return null;
        return ((Sphere)planes[0]).intersect(x,y,viewport);
    }

    @Override
    public synchronized double[] project(Vector3 point, int[] viewport, Transform matrix) {
        if(planes == null || planes.length == 0 || planes[0] == null)
            return null;
        return ((Sphere)planes[0]).project(point,viewport,matrix);
    }

    @Override
    public synchronized Vector3 screenToVector(float posX, float posY) {
        // Unlike intersect and project, this has no null guard, so attach must come first.
        Vector3 point = ((Sphere)planes[0]).screenToVector(posX,posY);
        Transform rotate = new Transform();
        rotate.rotate(Vector3.Axis.Y, -90);
        rotate.getRotationMatrix().transformVector(point);
        // The rotations are cloned so the model's shared transforms are not modified.
        postRotation.clone().getRotationMatrix().transformVector(point);
        preRotation.clone().getRotationMatrix().transformVector(point);
        // Y and Z are swapped in the returned vector.
        return new Vector3(point.x,point.z,point.y);
    }
}
