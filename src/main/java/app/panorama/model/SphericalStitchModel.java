/*
 * Shows a spherical panorama on a mirrored sphere and maps screen positions back to directions in
 * panorama space. initGeometry builds the sphere, which the picking, projection and screen-mapping
 * methods then query. createMaterials builds one opaque and one video pass whose fragment shaders
 * get a fixed -90° Y rotation and the model's current pre- and post-rotations on every call.
 * screenToVector undoes a Y turn and both model rotations, then returns the direction with y and z
 * swapped.
 */
package app.panorama.model;

import java.util.Stack;

import app.media.source.MediaSource;
import app.render.resources.RenderResources;
import app.render.shader.UniformShaderProgram;
import app.render.pano.BasePanoRenderer;
import app.capture2.ShaderSourceUtils;
import org.rajawali3d.Object3D;
import org.rajawali3d.math.Matrix4;
import engine.graphics.materials.shaders.UniformShader;
import gl.engine.graphics.RenderPass;
import engine.graphics.materials.shaders.VertexShader;
import engine.core.math.Transform;
import org.rajawali3d.math.vector.Vector3;
import engine.graphics.primitives.Sphere;
import org.rajawali3d.util.RawShaderLoader;

public class SphericalStitchModel extends ModelBase {
    public SphericalStitchModel(String name){
        super(name);
    }
    @Override
    public void createMaterials(String shaderSrc, MediaSource source) {
        opaqueMaterials = new RenderPass[1];
        videoMaterials = new RenderPass[1];

        VertexShader vertexShader = new VertexShader(RenderResources.ShaderIds.simple_vertex_shader);
        vertexShader.setNeedsBuild(false);
        // Fixed -90° turn about Y, sent as uRotMat; both shaders capture it and it never changes.
        Transform rotation = new Transform();
        rotation.rotate(Vector3.Axis.Y, -90f);

        String opaqueFragmentShader = RawShaderLoader.fetch(RenderResources.ShaderIds.spherical_image_fragment_shader);

        UniformShader opaqueFragmentShader2 = new UniformShader(opaqueFragmentShader) {
            @Override
            public void applyUniforms() {
                super.applyUniforms();
                if(texture != null) {
                    setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                }
                setMatrix("uRotMat", rotation.getMatrix());
                setMatrix("uPreRotation", preRotation.getFloatValues());
                setMatrix("uPostRotation", postRotation.getFloatValues());
            }
        };
        opaqueFragmentShader2.setNeedsBuild(false);

        // The video pass uses the same fragment source after toExternalOesShader, with an
        // identical uniform set.
        String videoFragmentShader = ShaderSourceUtils.toExternalOesShader(opaqueFragmentShader);

        UniformShader videoFragmentShader2 = new UniformShader(videoFragmentShader) {
            @Override
            public void applyUniforms() {
                super.applyUniforms();
                if(texture != null) {
                    setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                }
                setMatrix("uRotMat", rotation.getMatrix());
                setMatrix("uPreRotation", preRotation.getFloatValues());
                setMatrix("uPostRotation", postRotation.getFloatValues());
            }
        };
        videoFragmentShader2.setNeedsBuild(false);

        RenderPass mat = new RenderPass(shaderSrc, vertexShader, opaqueFragmentShader2);
        mat.setColorInfluence(0);
        opaqueMaterials[0] = mat;

        RenderPass mat2 = new RenderPass(shaderSrc, vertexShader, videoFragmentShader2);
        mat2.setColorInfluence(0);
        videoMaterials[0] = mat2;
    }

    @Override
    public void initGeometry(BasePanoRenderer renderer, MediaSource source) {
        planes = new Object3D[1];
        planes[0] = new Sphere(800,100,50);
        // Mirroring on x reverses face winding; setDoubleSided below keeps those faces drawn.
        planes[0].setScaleX(-1);
        // screenToVector applies a -90° Y turn to its result, opposite to this one.
        planes[0].rotate(Vector3.Axis.Y, 90);
        planes[0].setDoubleSided(true);

        addNamedChild("sphere", planes[0]);
        planes[0].setMaterial(mMaterial);
        planes[0].setDrawingMode(mDrawingMode);

    }
    @Override
    public synchronized Stack<Vector3> pickRay(double x, double y, int[] viewport) {
        // Returns null until initGeometry has produced a sphere; otherwise returns the sphere's
        // intersection for this screen point. Like the other query methods, it is synchronized on
        // the model.
        if(planes == null || planes.length == 0 || planes[0] == null)
            return null;
        return ((Sphere)planes[0]).intersect(x,y,viewport);
    }

    @Override
    public synchronized double[] projectPoint(Vector3 point, int[] viewport, Matrix4 matrix) {
        if(planes == null || planes.length == 0 || planes[0] == null)
            return null;
        return ((Sphere)planes[0]).project(point,viewport,matrix);
    }

    @Override
    public synchronized Vector3 screenToVector(float posX, float posY) {
        // Unlike pickRay and projectPoint, there is no null check here, so initGeometry must have
        // run first.
        Vector3 point = ((Sphere)planes[0]).screenToVector(posX,posY);
        Transform rotate = new Transform();
        rotate.rotate(Vector3.Axis.Y, -90);
        rotate.transformVector(point);
        // Undoes the post-rotation before the pre-rotation, the reverse of the order they are
        // applied in; inverting clones leaves the model's own rotations as they are.
        postRotation.clone().inverse().rotateVector(point);
        preRotation.clone().inverse().rotateVector(point);
        // Swaps y and z: a point (1, 2, 3) comes back as (1, 3, 2).
        return new Vector3(point.x,point.z,point.y);
    }
}
