/*
 * Builds a latitude–longitude sphere mesh and computes, for every grid vertex, where it falls in
 * fisheye lens images, storing two UV sets plus a blend weight per vertex. The constructor sets
 * the fields and calls buildMesh, which generates positions, normals and triangle indices and,
 * when generateUvs is set, calls createUvs. createUvs either projects each vertex into lens 1 and
 * lens 0 through fillUvs, or, when the mapper is enabled, asks the SeamlessWorker for UVs and
 * blend weights. uvToPoint runs the lens projection backwards to turn an image coordinate into a
 * sphere point, and pickPoints and project convert between screen coordinates and sphere points
 * using the inherited projection matrix.
 */
package app.render.mesh;

import android.util.Log;

import app.capture2.EaseCurve;
import app.capture2.SeamlessWorker;
import app.fisheye.lens.FishEyeLens;
import app.fisheye.lens.FishEyeTexture;
import org.rajawali3d.Object3D;
import org.rajawali3d.math.Matrix4;
import w.i.p.Ray;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.util.GLU;

import java.util.Stack;

import static java.lang.Math.cos;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class SphereMesh2 extends Geometry {


    /**
     * Lens set whose lenses 0 and 1 are sampled by createUvs; lens 0's offset version also selects
     * the pole-tiled and seamless behaviour.
     */
    public FishEyeTexture tiles;


    public float radius;


    /**
     * Both matrices are applied to every unit-sphere vertex, rotation first, before any lens or
     * seamless mapping, so changing either needs refreshMesh to take effect.
     */
    public Matrix4 rotation;

    public Matrix4 orientation;

    public final float pi = (float) Math.PI;

    public boolean generateUvs;

    public boolean withColors;

    /**
     * When enabled, supplies the per-vertex UVs and blend weights in place of the direct lens
     * projection.
     */
    public SeamlessWorker mapper;

    @Override
    public void onReset() {
        super.onReset();
    }

    public SphereMesh2(float radius, int rings, int segments, FishEyeTexture tiles, Matrix4 rotation, Matrix4 orientation, SeamlessWorker s) {
        // Defaults to generating UVs and leaving vertex colours off.
        this(radius, rings, segments, true, false, tiles, rotation, orientation, s);
    }

    public void setTiles(FishEyeTexture tiles) {
        // A null argument keeps the current tiles.
        if (tiles == null) {
            return;
        }
        this.tiles = tiles;
    }

    public boolean isPoleTiled() {
        return tiles.getLens(0).getOffsetVersion() == 5;
    }

    public void setRotationMatrix(Matrix4 rotation) {
        this.rotation = rotation;
    }

    public void setOrientation(Matrix4 orientation) {
        this.orientation = orientation;
    }

    public SphereMesh2(float radius, int rings, int segments, boolean generateUVs, boolean enableColor, FishEyeTexture tiles, Matrix4 rotation, Matrix4 orientation, SeamlessWorker mapper) {
        // Every field is assigned before buildMesh runs, because buildMesh and createUvs read
        // them.
        super(rings, segments);
        this.mapper = mapper;
        this.tiles = tiles;
        this.rotation = rotation;
        this.orientation = orientation;
        this.radius = radius;
        this.generateUvs = generateUVs;
        this.withColors = enableColor;



        //3D 模式
        if (legacyMode) {

            // These overrides have to happen before buildMesh, which reads generateUvs and
            // withColors.
            renderMode = 3;

            //3D的模型强制不用GenerateUVs做法
            this.generateUvs = false;
            //3D的模型强制用颜色

            this.withColors = true;

            setFlipped(false);
            setClearColor(0xFFFFFF);
        }

        buildMesh();
    }

    /**
     * Returns an eased weight that fades from 1 to 0 across a band of overlap degrees centred just
     * past 90°. With overlap 10, minAngle is 95, so theta of 80° gives 1, 90° gives 0.5 and 95° or
     * more gives 0 before easing.
     */
    private float computeV(float overlap, float theta) {
        //计算一个范围，在这个范围内的做透明化
        float minAngle = 90 + overlap / 2;

        float angle = (float) (theta / Math.PI * 180);

        float piePart = max(0, min(1, (minAngle - angle) / overlap));

        return EaseCurve.ease(piePart);
    }

    /**
     * Picks the lens whose centre is closest in pixels to the UV point; ties keep the lower index,
     * and an empty lens set yields -1.
     */
    private int findNearestTile(float u, float v) {
        double min = Double.MAX_VALUE;
        int index = -1;
        for (int i = 0; i < tiles.getCount(); i++) {
            FishEyeLens lens = tiles.getLens(i);
            double r = distanceToTile(u, v, lens);
            if (r < min) {
                index = i;
                min = r;
            }
        }
        return index;
    }

    //二分查找: 由到镜头中心的距离求对应的角度(度)
    private double solveAngle(FishEyeLens lens, double radius) {
        // Bisects on the angle in degrees between 0 and half the field of view, using the same
        // radial formula as fillUvs, so it only converges if lens.evaluate grows with angle. It
        // stops within 0.0001 pixels and returns 0 when the interval closes without a match.
        double start = 0;
        double end = lens.getFieldOfView() / 2;
        while (start <= end) {
            double angle = (start + end) / 2.0;
            double diameter = lens.evaluate(angle) / lens.evaluate(lens.getFieldOfView() / 2) * lens.getCenterR();
            if (Math.abs(diameter - radius) < 0.0001) {
                return angle;
            } else if (diameter < radius) {
                start = angle + 1e-08;
            } else {
                end = angle - 1e-08;
            }
        }
        return 0;
    }

    /**
     * Scales normalised u and v to the lens frame's pixel size and measures the distance from the
     * lens centre in pixels.
     */
    private double distanceToTile(float u, float v, FishEyeLens lens) {
        float frameX = u * lens.getOriginWidth();
        float frameY = v * lens.getOriginHeight();


        float x = (frameX - lens.getCenterX());
        float y = (frameY - lens.getCenterY());

        return sqrt(x * x + y * y);
    }

    /**
     * Reverses fillUvs for one image point: the radial distance gives the polar angle through
     * solveAngle, and atan2 gives the azimuth around the lens centre.
     */
    public Vector3 uvToPoint(float u, float v) {

        Log.i("fffff", "uv:" + u+";"+v);

        int i = findNearestTile(u, v);
        if (i == -1) {
            return null;
        }
        FishEyeLens lens = tiles.getLens(i);
        double r = distanceToTile(u, v, lens);

        Log.i("fffff", "radius:" + r);
        float frameY = v * lens.getOriginHeight();
        float frameX = u * lens.getOriginWidth();


        double t = Math.atan2(frameY - lens.getCenterY(), frameX - lens.getCenterX());

        Log.i("sssssss", " theta:" + t);


        double angle = solveAngle(lens, r);
        double p = Math.toRadians(angle);
        Log.i("sssssss", "phi:" + p + " r:" + r);
        // Spherical to Cartesian with the lens axis along +z, scaled to the mesh radius.
        float z = radius * (float) Math.cos(p);
        float length = (float) Math.sin(p) * radius;
        float x = length * (float) Math.cos(t);
        float y = length * (float) Math.sin(t);


        Vector3 point = new Vector3(x, y, z);

        Log.i("sssssss", " x:" + x + " y :" + y + " z:" + z);

        //反向转换镜头的调整参数,先处理旋转
        Matrix4 transform = new Matrix4();
        transform.rotate(Vector3.X, -90);
        transform.rotate(Vector3.X, -lens.getPitchAngle());
        transform.rotate(Vector3.Y, -lens.getYawAngle());
        transform.rotate(Vector3.Z, -lens.getRollAngle());
        // Inverting the correction matrix that fillUvs applies takes the point from lens space
        // back to sphere space.
        transform.inverse();
        transform.projectVector(point);

        //镜头0需要绕Z轴旋转180度
        Matrix4 mirror = new Matrix4();
        // Lens 0 was sampled with an extra 180° Z turn in createUvs, so that turn is undone here;
        // for other lenses the matrix stays identity.
        if (i == 0) {
            mirror.rotate(Vector3.Axis.Z, 180);
        }
        mirror.inverse();
        mirror.projectVector(point);

        return point;

    }

    @Override
    public void refreshMesh() {
        // UVs are recomputed in place and re-sent, so rotation, orientation or tile changes appear
        // without rebuilding the geometry.
        createUvs();
        updateBuffers();
    }

    private void computeSeamlessUvs() {
        // Walks the grid in the same ring-then-segment order as buildMesh, so entry n of each UV
        // array belongs to vertex n; both indices step by 2 because every vertex gets a two-float
        // pair.
        for (int i = 0, uIndex = 0, aIndex = 0; i <= rings; i++) {

            double phi = (double) i / rings * pi;

            double x = cos(phi);
            double rr = sin(phi);

            for (int k = 0; k <= segments; k++, uIndex += 2, aIndex += 2) {

                double a = (double) k / segments * (2 * pi);
                double u = cos(a) * rr;
                double y = rr * sin(a);
                double z = x;
                Vector3 point = new Vector3(u, y, z);
                rotation.projectVector(point);
                orientation.projectVector(point);
                double theta = Math.atan2(sqrt(point.x * point.x + point.y * point.y), point.z);
                double alpha = Math.atan2(point.y, point.x);


                // Converts to equirectangular fractions: azimuth −π/2 wraps to 3π/2, giving 0.75,
                // so w = 0.25; a polar angle of π/2 gives h = 0.5.
                float w = 1 - (float) (((pi * 2) + alpha) % (pi * 2)) / (float) (Math.PI * 2);
                float h = (float) (((pi) + theta) % (pi)) / pi;

                float[] uv = mapper.getPrimaryUv(w, h);

                // Primary UVs go into the inherited vertices array and secondary UVs into normals;
                // texCoords holds the eased blend weight and its complement.
                vertices[uIndex] = uv[0];
                vertices[uIndex + 1] = uv[1];

                uv = mapper.getSecondaryUv(w, h);
                normals[uIndex] = uv[0];
                normals[uIndex + 1] = uv[1];

                float a1 = EaseCurve.ease(mapper.getBlend(w, h)[0]);

                texCoords[aIndex] = a1;
                texCoords[aIndex + 1] = 1 - a1;

            }
        }
    }

    public boolean isSeamless() {
        // True only when lens 0 has offset version 5 and the seamless mapper is off.
        return tiles.getLens(0).getOffsetVersion() == 5 && !mapper.isEnabled();
    }


    private void createUvs() {
        Log.i("dev", "createUVs begin");

        // Lens 1 is sampled with an identity axis and writes the blend weights; the shared
        // transform is turned 180° about Z only after that call, so only lens 0 gets the turn.
        if (!mapper.isEnabled()) {
            Log.i("dev", "use normal method createUVs");
            FishEyeLens lens = tiles.getLens(1);
            Matrix4 transform = new Matrix4();
            fillUvs(transform, lens, vertices, true);
            lens = tiles.getLens(0);
            transform.rotate(Vector3.Axis.Z, 180);
            fillUvs(transform, lens, normals, false);
        } else {
            Log.i("dev", "use seamless method createUVs");
            long start = System.currentTimeMillis();
            computeSeamlessUvs();
            Log.i("SeamlessWorker", " create uv:" + (System.currentTimeMillis() - start) + " MS");
        }
    }

    /**
     * Projects every grid vertex into one lens image: sphere point, then rotation, orientation,
     * the given axis matrix and the lens correction, then polar and azimuth angles, then pixel
     * position, normalised by frame size. Blend weights are written only when enableAlpha is set.
     */
    private void fillUvs(Matrix4 axis, FishEyeLens lens, float[] uvs, boolean enableAlpha) {
        //用于校正镜头偏移的变换
        Matrix4 correction = new Matrix4();

        //矫正中心点的旋转
        correction.rotate(Vector3.X, -90);

        //矫正镜头中心点的偏移
        correction.rotate(Vector3.X, -lens.getPitchAngle());
        correction.rotate(Vector3.Y, -lens.getYawAngle());
        correction.rotate(Vector3.Z, -lens.getRollAngle());

        for (int uvI = 0, ai = 0, i = 0; i <= rings; i++) {

            double phi = (double) i / rings * pi;

            double x = cos(phi);
            double rr = sin(phi);

            // Two UV floats per vertex, following the buildMesh vertex order.
            for (int k = 0; k <= segments; k++, uvI += 2) {
                double a = (double) k / segments * (2 * pi);
                double u = rr * cos(a);
                double y = rr * sin(a);
                double z = x;
                Vector3 point = new Vector3(u, y, z);
                rotation.projectVector(point);
                orientation.projectVector(point);
                axis.projectVector(point);

                correction.projectVector(point);
                double theta = Math.atan2(sqrt(point.x * point.x + point.y * point.y), point.z);
                if (enableAlpha) {
                    float value = computeV(lens.getBlendWidth(), (float) theta);
                    texCoords[ai] = value;
                    texCoords[ai + 1] = 1 - value;
                    ai += 2;
                }
                double alpha = Math.atan2(point.y, point.x);
                // Converts the incidence angle (theta in degrees) to a pixel distance from the
                // lens centre. It is normalised so the half-FOV angle maps exactly to
                // lens.getCenterR(). This is the same formula that solveAngle inverts.
                double diameter = lens.evaluate(theta / (Math.PI) * 180) / lens.evaluate(lens.getFieldOfView() / 2) * lens.getCenterR();
                float frameX = (float) (lens.getCenterX() + cos(alpha) * diameter);
                float frameY = (float) (lens.getCenterY() + sin(alpha) * diameter);
                // For lens 0 on a pole-tiled set, u is taken as 0.5 minus the normalised x instead
                // of the normalised x.
                if (isPoleTiled() && !enableAlpha) {
                    uvs[uvI] = (0.5f - frameX / lens.getOriginWidth());
                } else {
                    uvs[uvI] = (frameX / lens.getOriginWidth());
                }
                uvs[uvI + 1] = (frameY / lens.getOriginHeight());
            }
        }
    }

    private void buildMesh() {
        // Each ring row holds segments + 1 vertices, so the seam column is duplicated and gets its
        // own UVs.
        float[] vertices = new float[(segments + 1) * (rings + 1) * 3];
        float[] normals = new float[(segments + 1) * (rings + 1) * 3];

        // Ring 1 and the last ring add one triangle per segment and each middle ring adds two,
        // which gives segments × 2 × (rings − 1) triangles when rings is at least 2. For rings 4
        // and segments 8 that is 48 triangles, or 144 indices.
        int[] indices = new int[segments * 2 * (rings - 1) * 3];

        float invertRadius = 1.0f / radius;

        for (int nI = 0, iI = 0, i = 0; i <= rings; i++) {

            float y = -radius * (float) cos(pi * i / rings);
            float rr = radius * (float) sin(pi * i / rings);
            for (int k = 0; k <= segments; k++) {
                float x = (float) cos(k * 2 * pi / segments) * rr;
                float z = (float) sin(k * 2 * pi / segments) * rr;
                normals[nI] = x * invertRadius;
                vertices[nI++] = x;
                normals[nI] = y * invertRadius;
                vertices[nI++] = -y;
                normals[nI] = z * invertRadius;
                vertices[nI++] = z;

                if (k <= 0 || i <= 0) {
                    continue;
                }

                // Triangles join vertex k of ring i with column k − 1 and ring i − 1, so the first
                // row and first column only add positions.
                int l = k - 1;

//                   Other 0          |  Top 1 | Bottom  2|

//                     0|-1           |      1 |          |
//                      |             |        |          |
//                   -1 C 1           |0______C|  C______0|
//                      |             |        |          |
//                      |            -1       0|         0|

                int c = (segments + 1) * i + k;
                // For segments 8, i 2 and k 3: c 21, minusLx 20, minusLy 11, minusKy 12.
                int minusLx = (segments + 1) * i + l;
                int minusLy = (segments + 1) * (i - 1) + l;
                int minusKy = (segments + 1) * (i - 1) + k;

                if (i == rings) {
                    //处理南极点
                    indices[iI++] = c;
                    // The last ring adds only the triangle toward the previous ring.
                    indices[iI++] = minusLy;
                    indices[iI++] = minusKy;
                } else if (i == 1) {
                    // Ring 1 adds only the triangle toward the previous ring's column l.
                    indices[iI++] = c;
                    indices[iI++] = minusLx;
                    indices[iI++] = minusLy;
                } else {
                    indices[iI++] = c;
                    indices[iI++] = minusLx;
                    indices[iI++] = minusLy;

                    indices[iI++] = c;
                    indices[iI++] = minusLy;
                    indices[iI++] = minusKy;
                }
            }
        }

        if (generateUvs) {
            createUvs();
        }


        float[] colorArray = null;
        if (withColors) {
            // Four floats per vertex, filled with opaque white.
            colorArray = new float[4 * vertices.length / 3];
            for (int i = 0; i < colorArray.length; i += 4) {
                colorArray[i + 0] = 1f;
                colorArray[i + 1] = 1f;
                colorArray[i + 2] = 1f;
                colorArray[i + 3] = 1f;
            }
        }

        // The third array passed is the inherited vertices array, which createUvs filled with the
        // primary UVs, not the local positions.
        setData(vertices, normals, this.vertices, colorArray, indices, true);

        uploadBuffers();
    }

    /**
     * Returns null with no geometry or no viewport. Otherwise it returns a stack, possibly empty,
     * of the points where the ray through the window position meets a sphere of this radius at the
     * object's position.
     */
    public synchronized Stack<Vector3> pickPoints(double winX, double winY, int[] viewport) {
        if (mGeometry == null || mGeometry.getNumVertices() <= 0) {
            return null;
        }
        if (viewport == null) {
            return null;
        }

        // Window coordinates are divided by viewport width and height before the ray is built from
        // the projection matrix.
        Ray r = Ray.fromViewport(winX / viewport[2], winY / viewport[3], mPMatrix);
        Stack<Vector3> vector3s = new Stack<>();
        Vector3[] vector3List = Ray.intersectSphere(r, getPosition(), radius);

        if (vector3List != null) {
            for (Vector3 v : vector3List) {
                vector3s.add(v);
            }
        }

        return vector3s;
    }


    public synchronized double[] project(Vector3 point, int[] viewport, Matrix4 rotation) {
        if (viewport == null) return null;
        if (rotation == null) return null;

        // Both matrices are cloned, and the given rotation serves as the model-view matrix for
        // gluProject.
        Matrix4 r = rotation.clone();

        Matrix4 other = mPMatrix.clone();

        double[] result = new double[4];
        GLU.gluProject(point.x, point.y, point.z, r.getDoubleValues(), 0, other.getDoubleValues(), 0, viewport, 0, result, 0);

        // Y is measured from the top of the viewport (viewport height minus the GL y); the third
        // value is the projected depth.
        return new double[]{result[0], viewport[3] - result[1], result[2]};
    }

}
