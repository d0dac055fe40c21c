/*
 * Stitches two fisheye lenses onto three side-by-side planes, each with its own opaque and video
 * render pass. initGeometry reads the lens texture from the media source and builds per-lens
 * rotation matrices and a packed lens-parameter matrix in drainPendingTasks. It then creates the
 * planes. createMaterials must run after that, since it sizes its arrays from planes. updateModel
 * re-reads the texture and rebuilds those matrices, and because each shader's applyUniforms reads
 * the model's fields on every call, the new values reach the shaders without rebuilding materials.
 */
package app.panorama.model;

import app.fisheye.lens.FishEyeLens;
import app.fisheye.lens.FishEyeTexture;
import app.media.source.MediaSource;
import app.render.resources.RenderResources;
import app.render.pano.BasePanoRenderer;
import app.capture2.ShaderSourceUtils;
import org.rajawali3d.Object3D;
import gl.engine.graphics.RenderPass;
import engine.graphics.materials.shaders.UniformShader;
import engine.graphics.materials.shaders.VertexShader;
import engine.core.math.Transform;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.primitives.Plane;
import org.rajawali3d.util.RawShaderLoader;

public class MultiPlaneStitchModel extends SizedModel {
    /**
     * Lens data from the media source; initGeometry and updateModel replace it just before the
     * matrices are rebuilt from it.
     */
    public FishEyeTexture viewParams;
    /**
     * Built from lens 1, while rightOffsetMatrix is built from lens 0; both stay null until
     * drainPendingTasks runs, so applyUniforms must not be reached before initGeometry.
     */
    public Transform leftOffsetMatrix = null;
    public Transform rightOffsetMatrix = null;
    /**
     * Sent to the fragment shaders as uLeftCircleMirror, 1 or 0; in this class only initGeometry
     * assigns it, and only to true.
     */
    public boolean leftCircleMirror = false;
    public MultiPlaneStitchModel(String name, float zAxisDistance){
        super(name, zAxisDistance);
    }
    /**
     * 4x4 lens-parameter matrix from drainPendingTasks, sent as uMapParams.
     */
    public Transform mapParams;


    /**
     * Rebuilds leftOffsetMatrix, rightOffsetMatrix and mapParams as new objects from viewParams,
     * so viewParams must be set and hold lenses 0 and 1 before the call.
     */
    private void drainPendingTasks() {
        {
            leftOffsetMatrix = new Transform();
            FishEyeLens lens = viewParams.getLens(1);
            // A fixed -90° turn about X comes first, then the lens's pitch, yaw and roll, each
            // negated, in that call order.
            leftOffsetMatrix.rotate(Vector3.Axis.X, -90);
            leftOffsetMatrix.rotate(Vector3.Axis.X, -lens.getPitchAngle());
            leftOffsetMatrix.rotate(Vector3.Axis.Y, -lens.getYawAngle());
            leftOffsetMatrix.rotate(Vector3.Axis.Z, -lens.getRollAngle());
        }

        {
            rightOffsetMatrix = new Transform();
            // Same sequence as the left matrix, but taken from lens 0.
            FishEyeLens lens = viewParams.getLens(0);
            rightOffsetMatrix.rotate(Vector3.Axis.X, -90);
            rightOffsetMatrix.rotate(Vector3.Axis.X, -lens.getPitchAngle());
            rightOffsetMatrix.rotate(Vector3.Axis.Y, -lens.getYawAngle());
            rightOffsetMatrix.rotate(Vector3.Axis.Z, -lens.getRollAngle());
        }

        {
            // lens parameters packed into a matrix for the shader
            double[] coefficients = viewParams.getLens(0).getCoefficients();
            // Slots 0-4 take lens 0's first five coefficients, so getCoefficients must return at
            // least five; 5-8 hold lens 0's field of view, blend width and source width and
            // height, 9-11 lens 1's circle center and radius, 12-14 lens 0's, and slot 15 stays 0.
            float[] params2 = new float[16];
            params2[0] = (float)coefficients[0];
            params2[1] = (float)coefficients[1];
            params2[2] = (float)coefficients[2];
            params2[3] = (float)coefficients[3];
            params2[4] = (float)coefficients[4];
            params2[5] = viewParams.getLens(0).getFieldOfView();
            params2[6] = viewParams.getLens(0).getBlendWidth();
            params2[7] = viewParams.getLens(0).getOriginWidth();
            params2[8] = viewParams.getLens(0).getOriginHeight();
            params2[9] = viewParams.getLens(1).getCenterX();
            params2[10] = viewParams.getLens(1).getCenterY();
            params2[11] = viewParams.getLens(1).getCenterR();
            params2[12] = viewParams.getLens(0).getCenterX();
            params2[13] = viewParams.getLens(0).getCenterY();
            params2[14] = viewParams.getLens(0).getCenterR();
            mapParams = new Transform(params2);

        }
    }

    @Override
    public void initGeometry(BasePanoRenderer renderer, MediaSource source) {
        viewParams = source.getTexture();
        // Only lens 0's offset version decides the mirror flag for the pair.
        if(viewParams.getLens(0).getOffsetVersion() == 5){
            // 左魚眼镜像翻转
            leftCircleMirror = true;
        }
        drainPendingTasks();
        // Planes sit at x = width*(i-1): for width 2 that is -2, 0 and 2, so the middle plane is
        // centered on the origin with one copy on each side.
        planes = new Object3D[3];
        for(int i= 0;i< planes.length;i++){
            planes[i] = new Plane(width,height,100,50);
            planes[i].setDoubleSided(true);
            addNamedChild("plane."+i, planes[i]);
            planes[i].setMaterial(mMaterial);
            planes[i].setX(width*(i-1));
            planes[i].setDrawingMode(mDrawingMode);
        }

    }
    @Override
    public void updateModel(BasePanoRenderer renderer, MediaSource source){
        super.updateModel(renderer, source);
        viewParams = source.getTexture();
        drainPendingTasks();
    }

    @Override
    public void createMaterials(String shaderSrc, MediaSource source) {
        // Reads planes, so initGeometry must have run; one opaque and one video pass per plane,
        // index-aligned with planes.
        opaqueMaterials = new RenderPass[planes.length];
        videoMaterials = new RenderPass[planes.length];

        for (int i = 0; i < planes.length; i++) {
            // Identity for the left lens and 180° about Y for the right; the shaders below capture
            // both and they never change.
            Transform leftRotMatrix = new Transform();

            Transform rightRotMatrix = new Transform();
            rightRotMatrix.rotate(Vector3.Axis.Y, 180);

            VertexShader vertexShader = new VertexShader(RenderResources.ShaderIds.stitch_plane_image_vertex_shader_with_uv_blend);

            String opaqueFragmentShader = RawShaderLoader.fetch(RenderResources.ShaderIds.stitch_plane_image_fragment_shader_with_uv_blend);
            // Every uniform is re-read from the model's current fields on each call, so all planes
            // show the same values and changes from updateModel apply on the next draw.
            UniformShader opaqueFragmentShader2 = new UniformShader(opaqueFragmentShader) {
                @Override
                public void applyUniforms() {
                    super.applyUniforms();
                    if(texture != null) {
                        setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                    }
                    setFloat("uWidth", width);
                    setFloat("uHeight", height);

                    setMatrix("uPreRotation", preRotation.getFloatValues());
                    setMatrix("uPostRotation", postRotation.getFloatValues());
                    setMatrix("uLeftRotMat", leftRotMatrix.getMatrix());
                    setMatrix("uLeftOffsetMatrix", leftOffsetMatrix.getMatrix());
                    setMatrix("uRightRotMat", rightRotMatrix.getMatrix());
                    setMatrix("uRightOffsetMatrix", rightOffsetMatrix.getMatrix());
                    setMatrix("uMapParams", mapParams.getMatrix());
                    setInt("uLeftCircleMirror", leftCircleMirror?1:0);
                    setInt("uAlphaRecalculate", 1);
                }
            };

            // The video pass compiles the same fragment source after toExternalOesShader, with an
            // identical uniform set.
            String videoFragmentShader = ShaderSourceUtils.toExternalOesShader(opaqueFragmentShader);
            UniformShader videoFragmentShader2 = new UniformShader(videoFragmentShader) {
                @Override
                public void applyUniforms() {
                    super.applyUniforms();
                    if(texture != null) {
                        setMatrix("uTextureMatrix", UniformShader.textureMatrix(texture));
                    }
                    setFloat("uWidth", width);
                    setFloat("uHeight", height);

                    setMatrix("uPreRotation", preRotation.getFloatValues());
                    setMatrix("uPostRotation", postRotation.getFloatValues());
                    setMatrix("uLeftRotMat", leftRotMatrix.getMatrix());
                    setMatrix("uLeftOffsetMatrix", leftOffsetMatrix.getMatrix());
                    setMatrix("uRightRotMat", rightRotMatrix.getMatrix());
                    setMatrix("uRightOffsetMatrix", rightOffsetMatrix.getMatrix());
                    setMatrix("uMapParams", mapParams.getMatrix());
                    setInt("uLeftCircleMirror", leftCircleMirror?1:0);
                    setInt("uAlphaRecalculate", 1);
                }
            };

            vertexShader.setNeedsBuild(false);
            opaqueFragmentShader2.setNeedsBuild(false);
            videoFragmentShader2.setNeedsBuild(false);
            // Both passes of a plane share one vertex shader instance.
            RenderPass mat = new RenderPass(shaderSrc, vertexShader, opaqueFragmentShader2);
            mat.setColorInfluence(0);
            opaqueMaterials[i] = mat;

            RenderPass mat2 = new RenderPass(shaderSrc, vertexShader, videoFragmentShader2);
            mat2.setColorInfluence(0);
            videoMaterials[i] = mat2;
        }
    }
}
