/*
 * Stitches two fisheye lenses onto one plane and can map a point on that plane back into either
 * lens's source image. initGeometry reads the lens texture, sets the mirror flag, and builds the
 * per-lens offset matrices and packed lens parameters. It then creates the plane with the
 * configured segment counts. createMaterials builds one opaque and one video pass whose uniforms
 * are read from those fields on every call, and updateModel refreshes them from the source. toUv
 * repeats the same rotations on the CPU for a single point.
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
import org.rajawali3d.math.vector.Vector2;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.primitives.Plane;
import org.rajawali3d.util.RawShaderLoader;

public class SinglePlaneStitchModel extends SizedModel {
    /**
     * Same object as planes[0], set by initGeometry.
     */
    public Plane plane;
    public FishEyeTexture viewParams;
    public Transform leftOffsetMatrix = null;
    public Transform rightOffsetMatrix = null;
    public boolean leftCircleMirror = false;
    /**
     * Rolling shutter correction on: read by the vertex shader as uUseRSC.
     */
    public boolean useRsc = false;
    /**
     * Unspecified arguments default to z distance 2 and a 100 by 50 segment grid.
     */
    public SinglePlaneStitchModel(String name, int zAxisDistance){
        this(name, zAxisDistance, 100, 50);
    }

    public SinglePlaneStitchModel(String name){
        this(name, 2, 100, 50);
    }

    public SinglePlaneStitchModel(String name, int widthSegments, int heightSegments){
        this(name, 2, widthSegments, heightSegments);
    }

    public SinglePlaneStitchModel(String name, int zAxisDistance, int widthSegments, int heightSegments){
        super(name, zAxisDistance);
        // Assigned after the superclass constructor returns; initGeometry reads them when it
        // builds the plane.
        this.widthSegments = widthSegments;
        this.heightSegments = heightSegments;
    }

    public int widthSegments;
    public int heightSegments;


    public Transform mapParams;

    /**
     * Rebuilds leftOffsetMatrix from lens 1, rightOffsetMatrix from lens 0 and mapParams, each as
     * a new object from viewParams; initGeometry and updateModel set viewParams just before
     * calling it.
     */
    private void drainPendingTasks() {
        {
            leftOffsetMatrix = new Transform();
            FishEyeLens lens = viewParams.getLens(1);
            // -90° about X, then negated pitch, yaw and roll in that order; toUv builds the same
            // sequence for one lens.
            leftOffsetMatrix.rotate(Vector3.Axis.X, -90);
            leftOffsetMatrix.rotate(Vector3.Axis.X, -lens.getPitchAngle());
            leftOffsetMatrix.rotate(Vector3.Axis.Y, -lens.getYawAngle());
            leftOffsetMatrix.rotate(Vector3.Axis.Z, -lens.getRollAngle());
        }

        {
            rightOffsetMatrix = new Transform();
            FishEyeLens lens = viewParams.getLens(0);
            rightOffsetMatrix.rotate(Vector3.Axis.X, -90);
            rightOffsetMatrix.rotate(Vector3.Axis.X, -lens.getPitchAngle());
            rightOffsetMatrix.rotate(Vector3.Axis.Y, -lens.getYawAngle());
            rightOffsetMatrix.rotate(Vector3.Axis.Z, -lens.getRollAngle());
        }

        {
            // lens parameters packed into a matrix for the shader
            double[] coefficients = viewParams.getLens(0).getCoefficients();
            // Slots 0-4 take lens 0's first five coefficients, so at least five are needed; 5-8
            // hold lens 0's field of view, blend width and source size, 9-11 lens 1's circle
            // center and radius, 12-14 lens 0's, and slot 15 stays 0.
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
        if(viewParams.getLens(0).getOffsetVersion() == 5){
            // 左魚眼镜像翻转
            leftCircleMirror = true;
        }
        drainPendingTasks();
        // planes holds one entry, the same object as the plane field.
        planes = new Object3D[1];
        plane =  new Plane(width,height,widthSegments,heightSegments);
        plane.setDoubleSided(true);
        planes[0] = plane;

        addNamedChild("plane", planes[0]);
        planes[0].setMaterial(mMaterial);
        planes[0].setDrawingMode(mDrawingMode);

    }
    @Override
    public void updateModel(BasePanoRenderer renderer, MediaSource source){
        super.updateModel(renderer, source);
        viewParams = source.getTexture();
        drainPendingTasks();
    }

    @Override
    public void createMaterials(String shaderSrc, MediaSource source) {
        // Does not read planes, but the uniforms read leftOffsetMatrix, rightOffsetMatrix and
        // mapParams, which stay null until initGeometry has run.
        opaqueMaterials = new RenderPass[1];
        videoMaterials = new RenderPass[1];

        // Identity for the left lens; the right lens gets 180° about Y, the same turn toUv applies
        // for lens index 0.
        Transform leftRotMatrix = new Transform();

        Transform rightRotMatrix = new Transform();
        rightRotMatrix.rotate(Vector3.Axis.Y, 180);

        // The subclass sends uUseRSC on every call, so toggling useRsc needs no material rebuild.
        VertexShader vertexShader = new VertexShader(RenderResources.ShaderIds.stitch_plane_image_vertex_shader_with_uv_blend) {
            @Override
            public void applyUniforms() {
                super.applyUniforms();
                setInt("uUseRSC", useRsc ? 1 : 0);
            }
        };

        String opaqueFragmentShader = RawShaderLoader.fetch(RenderResources.ShaderIds.stitch_plane_image_fragment_shader_with_uv_blend);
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
                // 1 when secondaryTexture is set and 0 otherwise, checked again on every call.
                setInt("uDualTexture", secondaryTexture == null?0:1);
            }
        };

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
                setInt("uDualTexture", secondaryTexture == null?0:1);
            }
        };

        vertexShader.setNeedsBuild(false);
        opaqueFragmentShader2.setNeedsBuild(false);
        videoFragmentShader2.setNeedsBuild(false);
        // One vertex shader instance serves both passes, so both get uUseRSC.
        RenderPass mat = new RenderPass(shaderSrc, vertexShader, opaqueFragmentShader2);
        mat.setColorInfluence(0);
        opaqueMaterials[0] = mat;

        RenderPass mat2 = new RenderPass(shaderSrc, vertexShader, videoFragmentShader2);
        mat2.setColorInfluence(0);
        videoMaterials[0] = mat2;
    }
    // maps a point on the plane to a direction on the sphere, then into the fisheye image of the lens
    @Override
    public Vector2 toUv(Vector3 point, int lensIndex){
        // lensIndex picks lens 0 or 1; the point is in plane coordinates, with the plane centered
        // on the origin.
        FishEyeLens lens = viewParams.getLens(lensIndex);
        // This local shadows the field: it is identity for lens 1 and 180° about Y for lens 0,
        // while this.preRotation below is the model's own.
        Transform preRotation = new Transform();
        if(lensIndex == 0)
            preRotation.rotate(Vector3.Axis.Y, 180);
        Transform angleRotate = new Transform();
        angleRotate.rotate(Vector3.Axis.X, -90);
        angleRotate.rotate(Vector3.Axis.X, -lens.getPitchAngle());
        angleRotate.rotate(Vector3.Axis.Y, -lens.getYawAngle());
        angleRotate.rotate(Vector3.Axis.Z, -lens.getRollAngle());
        // Maps plane coordinates to 0..1: x = -width/2 gives 0 and x = width/2 gives 1.
        double uvX = (point.x/width+0.5);
        double uvY = (point.y/height+0.5);
        // phi runs 0..π down the plane and theta from 2π to 0 across it; for the center point
        // (0,0), uvX = uvY = 0.5, phi = π/2 and theta = π, giving the direction (-1, 0, 0).
        double phi = uvY*Math.PI;
        double theta = 2*Math.PI*(1.0 -uvX);
        double x = Math.sin(phi)*Math.cos(theta);
        double y = Math.sin(phi)*Math.sin(theta);
        double z = -Math.cos(phi);

        Vector3 vector3 = new Vector3(x,y,z);

        // The model's pre- and post-rotations are applied first, then the per-lens turn, then the
        // lens's pitch, yaw and roll.
        this.preRotation.projectVector(vector3);
        postRotation.projectVector(vector3);
        preRotation.transformVector(vector3);
        angleRotate.transformVector(vector3);

        {
            // r is the distance from the lens axis in x-y, theta2 the angle from +z, and phi2 the
            // azimuth around the axis.
            double r = Math.sqrt(vector3.x * vector3.x + vector3.y * vector3.y);
            double theta2 = Math.atan2(r, vector3.z);
            double phi2 = Math.atan2(vector3.y, vector3.x);
            // Clamps the angle: with a blend width of 10 the limit is (10 + 180) / 2 + 10 = 105
            // degrees.
            theta2 = Math.min(theta2, Math.toRadians((lens.getBlendWidth() + 180.0f) / 2.0f + 10.0f));
            // Divides the lens curve at the angle, in degrees, by its value at half the field of
            // view and scales by the circle radius, so an angle of exactly half the field of view
            // lands on centerR.
            r = lens.evaluate(theta2/ Math.PI*180)/lens.evaluate(lens.getFieldOfView()/2) * lens.getCenterR();
            // Offsets from the circle center along phi2, then divides by the source size to give
            // texture coordinates.
            float uvX2 = (float)(lens.getCenterX() + r*Math.cos(phi2))/lens.getOriginWidth();
            float uvY2 = (float)(lens.getCenterY() + r*Math.sin(phi2))/lens.getOriginHeight();

            return new Vector2(uvX2,uvY2);
        }
    }
}
