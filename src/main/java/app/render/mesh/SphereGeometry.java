/*
 * Lays out a flat grid, twice as wide as tall, and gives each vertex the point a sphere direction
 * maps to in each fisheye lens image. The direction comes from the vertex's place in the grid: the
 * segment index sets the azimuth and the ring index sets the polar angle. Right-lens coordinates
 * go into vertices, left-lens coordinates go into normals, and blend weights go into texCoords.
 * When the mapper reports ready, all three come from its sampling instead. refreshMesh recomputes
 * them and pushes them into the existing buffers, and toUv repeats the projection for a single
 * point.
 */
package app.render.mesh;

import android.util.Log;

import app.capture2.EaseCurve;
import app.capture2.SeamlessWorker;
import app.fisheye.lens.FishEyeLens;
import app.fisheye.lens.FishEyeTexture;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;

public class SphereGeometry extends Geometry {

    public static String className = SphereGeometry.class.getName();
    public FishEyeTexture tiles;
    /**
     * Set to Z in the constructor; it picks the two coordinates the grid spans and the winding of
     * its triangles.
     */
    public Vector3.Axis axis;
    public float verticalRange;
    public float horizontalRange;
    public boolean createUvs;
    public boolean withColors;
    public int drawMode;
    public Matrix4 preTransform;
    public Matrix4 postTransform;
    public final float PI = (float)java.lang.Math.PI;
    public boolean useCachedBuffers;
    public SeamlessWorker mapper;

    public SphereGeometry(FishEyeTexture tiles,
                          float radius,
                          int segments,
                          int rings,
                          Matrix4 preTransform,
                          Matrix4 postTransform,SeamlessWorker mapper)
    {
        super(segments, rings);
        this.mapper = mapper;

        this.preTransform = preTransform;
        this.postTransform = postTransform;
        this.tiles = tiles;

        // With radius 1 the grid spans x in [-1, 1] and y in [-0.5, 0.5], across 360 degrees of
        // azimuth and 180 of polar angle.
        this.horizontalRange = radius * 2.0f;
        this.verticalRange = radius;

        this.axis = Vector3.Axis.Z;
        this.createUvs = true;
        this.withColors = false;
        this.drawMode = 1;

        // Every field that UV building reads (tiles, mapper, both transforms, axis, createUvs) is
        // set above this call.
        this.buildVertices();
    }

    /**
     * Same loop order as buildVertices, so each pair written matches vertex m * (rings + 1) + n.
     */
    private void createSeamlessUvs() {
        int i = 0;
        int j = 0;
        int k = 0;

        for (int m = 0; m <= this.segments; m++)
            for (int n = 0; n <= this.rings; n++)
            {
                double polar = (double) n / this.rings * PI;
                double z = -Math.cos(polar);
                double sinPolar = Math.sin(polar);
                double azimuth = (1.0D - (double) m / this.segments) * (2.0F * PI);
                double x = sinPolar * Math.cos(azimuth);
                double y = sinPolar * Math.sin(azimuth);
                Vector3 vector3 = new Vector3(x, y, z);
                this.preTransform.projectVector(vector3);
                this.postTransform.projectVector(vector3);

                double pitch = Math.atan2(Math.sqrt(vector3.x * vector3.x + vector3.y * vector3.y), vector3.z);

                // A direction along +y gives atan2 = PI / 2, so u = 1 - 0.25 = 0.75; a pitch of PI
                // / 2 gives v = 0.5.
                float u = 1.0F - (float)((2.0F * PI + Math.atan2(vector3.y, vector3.x)) % (2.0F * PI)) / (2.0F * PI);
                float v = (float)((PI + pitch) % PI) / PI;

                float[] leftSample = this.mapper.sampleLeft(u, v);
                this.vertices[i++] = leftSample[0];
                this.vertices[i++] = leftSample[1];

                float[] rightSample = this.mapper.sampleRight(u, v);
                this.normals[j++] = rightSample[0];
                this.normals[j++] = rightSample[1];

                float[] alphaSample = this.mapper.sampleAlpha(u, v);
                // Eased weight and its complement, so the two alpha channels sum to 1.
                this.texCoords[k++] = EaseCurve.easeInOut(alphaSample[0]);
                this.texCoords[k++] = (1.0F - EaseCurve.easeInOut(alphaSample[0]));
            }
    }

    private void buildVertices() {

        int vCount = (segments + 1) * (rings + 1);
        float[] tmpVertices = new float[vCount * 3];
        float[] tmpNormals = new float[vCount * 3];

        int i = 0;
        for (int m = 0; m <= segments; m++) {
            for (int n = 0; n <= rings; n++) {
                // m = 0 gives -horizontalRange / 2 and m = segments gives +horizontalRange / 2; y
                // spans verticalRange the same way.
                float x = horizontalRange * ((float) m / segments - 0.5f);
                float y = verticalRange * ((float) n / rings - 0.5f);

                if (axis == Vector3.Axis.X) {
                    tmpVertices[i] = 0.0f;
                    tmpVertices[i + 1] = x;
                    tmpVertices[i + 2] = y;
                } else if (axis == Vector3.Axis.Y) {
                    tmpVertices[i] = x;
                    tmpVertices[i + 1] = 0.0f;
                    tmpVertices[i + 2] = y;
                } else if (axis == Vector3.Axis.Z) {
                    tmpVertices[i] = x;
                    tmpVertices[i + 1] = y;
                    tmpVertices[i + 2] = 0.0f;
                }
                // Each normal is the unit vector along axis, (0, 0, 1) for Z.
                tmpNormals[i] = axis == Vector3.Axis.X ? 1.0f : 0.0f;
                tmpNormals[i + 1] = axis == Vector3.Axis.Y ? 1.0f : 0.0f;
                tmpNormals[i + 2] = axis == Vector3.Axis.Z ? 1.0f : 0.0f;
                i += 3;
            }
        }

        // The UV arrays must be filled before setData and uploadBuffers read them below.
        if (this.createUvs)
            this.createUVs();

        int itemSize = 3;
        int cStride = rings + 1;
        i = 0;
        // Two triangles per cell, six indices each; 32 by 16 cells give 3072 indices.
        int[] indices = new int[segments * rings * 2 * itemSize]; //vertexIndices
        for (int ring = 0; ring < segments; ring++) {
            for (int ms = 0; ms < rings; ms++) {
                // sid1 is the next ring in the same column, sid2 the same ring in the next column
                // and sid3 the diagonal corner.
                int sid0 = ring * cStride + ms;
                int sid1 = sid0 + 1;
                int sid2 = sid0 + cStride;
                int sid3 = sid1 + cStride;
                // X and Z emit (sid2, sid3, sid0) and (sid3, sid1, sid0); Y emits the same
                // triangles in the opposite winding.
                if ((axis == Vector3.Axis.X || axis == Vector3.Axis.Z) && (axis == Vector3.Axis.X || axis == Vector3.Axis.Z)) {
                    indices[i++] = sid2;
                    indices[i++] = sid3;
                    indices[i++] = sid0;
                    indices[i++] = sid3;
                    indices[i++] = sid1;
                    indices[i++] = sid0;
                } else {
                    indices[i++] = sid2;
                    indices[i++] = sid0;
                    indices[i++] = sid3;
                    indices[i++] = sid3;
                    indices[i++] = sid0;
                    indices[i++] = sid1;
                }
            }
        }

        // Colors stay null unless withColors, which the constructor sets false.
        float[] tmpUvs = null;
        if (this.withColors) {
            tmpUvs = new float[vCount * 4];
            for (int k = 0; k < tmpUvs.length; k += 4) {
                tmpUvs[k] = 1.0f; //R
                tmpUvs[k + 1] = 1.0f; //G
                tmpUvs[k + 2] = 1.0f; //B
                tmpUvs[k + 3] = 1.0f; //Alpha
            }
        }
        // Right-lens coordinates in this.vertices fill the third array slot; uploadBuffers then
        // creates the left-lens and blend-weight buffers.
        this.setData(tmpVertices, tmpNormals, this.vertices, tmpUvs, indices, true);
        this.uploadBuffers();
    }

    /**
     * Grid positions and indices stay as built; only the three UV arrays are recomputed and pushed
     * into buffers that already exist.
     */
    @Override
    public void refreshMesh() {
        this.createUVs();
        this.updateBuffers();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * A null argument, a null current texture or an equal texture leaves tiles unchanged; new
     * tiles only take effect at the next createUVs.
     */
    public void setTiles(FishEyeTexture tiles) {
        if (this.tiles != null && tiles != null && !this.tiles.equals(tiles))
            this.tiles = tiles;
    }

    /**
     * Only lens 0's offset version is checked.
     */
    public boolean isSingleTileLayout() {
        return this.tiles.getLens(0).getOffsetVersion() == 5;
    }

    /**
     * Turns the seamless stitcher on, so UVs are rebuilt from it once it is ready.
     */
    public void setSeamless(boolean seamless) {
        this.mapper.setEnabled(seamless);
    }

    /**
     * Kept by reference; read by the next createUVs and by every toUv.
     */
    public void setPreTransform(Matrix4 transform) {
        this.preTransform = transform;
    }

    public void setPostTransform(Matrix4 transform) { this.postTransform = transform; }

    /**
     * Makes computeUvs use per-vertex matrices from columnRotations or rowRotations, not postTransform.
     */
    public void setCachedRotationsEnabled(boolean enabled) {
        this.useCachedBuffers = enabled;
    }

    private void createUVs() {
        Log.i("jdoe", "createUVs begin");
        Matrix4 tmpMatrix;
        // Without a ready mapper, lens 1 fills vertices with an identity correction and weights,
        // and lens 0 fills normals after a 180-degree turn about Z.
        if (!this.mapper.isReady()) {
            Log.i("jdoe", "use normal method createUVs");
            FishEyeLens rightLens = this.tiles.getLens(1);
            tmpMatrix = new Matrix4();
            computeUvs(tmpMatrix, rightLens, this.vertices, true);
            FishEyeLens leftLens = this.tiles.getLens(0);
            tmpMatrix = new Matrix4();
            tmpMatrix.rotate(Vector3.Axis.Z, 180.0D);
            computeUvs(tmpMatrix, leftLens, this.normals, false);
        } else {
            Log.i("jdoe", "use seamless method createUVs");
            long startTime = System.currentTimeMillis();
            this.createSeamlessUvs();
            long distance = System.currentTimeMillis() - startTime;
            Log.i("SeamlessWorker ", "create uv:" + distance + " MS");
        }
    }

    /**
     * True only when lens 0 has offset version 5 and the mapper is not ready.
     */
    public boolean usesSeamlessUvs() {
        boolean result = false;
        FishEyeLens fishEyeLens = this.tiles.getLens(0);
        if (fishEyeLens.getOffsetVersion() == 5 && !this.mapper.isReady())
            result = true;
        return result;
    }

    // Projects every sphere vertex into the lens image; for the right lens the blend weights are filled too.
    private void computeUvs(Matrix4 correction, FishEyeLens lens, float[] uvs, boolean isRightLens) {
        // Made from a -90 degree turn about X, then the lens's pitch, yaw and roll, each negated.
        Matrix4 lensRotation = new Matrix4();
        lensRotation.rotate(Vector3.X, -90.0D);
        lensRotation.rotate(Vector3.X, -lens.getPitchAngle());
        lensRotation.rotate(Vector3.Y, -lens.getYawAngle());
        lensRotation.rotate(Vector3.Z, -lens.getRollAngle());
        int i = 0;
        int m = 0;
        int n = 0;
        // n runs over segments and k over rings, the vertex order of buildVertices, so i / 2 is
        // the vertex index.
        while (n <= this.segments) {
            int k = 0;
            while (k <= this.rings) {
                double polar = (double) k / this.rings * PI;
                double z = -Math.cos(polar);
                double sinPolar = Math.sin(polar);
                double azimuth = (1.0D - (double) n / this.segments) * (2.0F * PI);
                double x = sinPolar * Math.cos(azimuth);
                double y = sinPolar * Math.sin(azimuth);

                Vector3 vector3 = new Vector3(x, y, z);
                this.preTransform.projectVector(vector3);
                if (isRightLens) {
                    // Per-vertex matrices are used only when caching is on and this lens's buffer
                    // is set. i counts two floats per vertex, so i * 2 * 4 = 16 * vertex index:
                    // vertex 3 has i = 6 and reads from 48. The rewind puts the position back to
                    // zero for later readers.
                    if (!this.useCachedBuffers || !(this.columnRotations != null)) {
                        this.postTransform.projectVector(vector3);
                    } else {
                        float[] tmpMatrixData = new float[16];
                        ((FloatBuffer) ((Buffer) this.columnRotations).position(i * 2 * 4)).get(tmpMatrixData, 0, 16);
                        ((Buffer) this.columnRotations).rewind();
                        new Matrix4(tmpMatrixData).projectVector(vector3);
                    }
                } else if (!this.useCachedBuffers || !(this.rowRotations != null)) {
                    this.postTransform.projectVector(vector3);
                } else {
                    float[] matrixData = new float[16];
                    ((FloatBuffer) ((Buffer) this.rowRotations).position(i * 2 * 4)).get(matrixData, 0, 16);
                    ((Buffer) this.rowRotations).rewind();
                    new Matrix4(matrixData).projectVector(vector3);
                }

                // The correction comes before the lens rotation, so the left lens's 180-degree
                // turn takes place in world space.
                correction.projectVector(vector3);
                lensRotation.projectVector(vector3);

                double pitch = Math.atan2(Math.sqrt(vector3.x * vector3.x + vector3.y * vector3.y), vector3.z);
                if (isRightLens) {
                    // The weight uses the pitch before the clamp below.
                    float weight = computeBlendWeight(lens.getFieldOfView(), (float)pitch);
                    this.texCoords[m++] = weight;
                    this.texCoords[m++] = (1.0F - weight);
                }
                // The pitch is capped at half of 180 plus fov, plus 10 degrees: fov 150 gives 175
                // degrees.
                pitch = Math.min(pitch, Math.toRadians((180.0F + lens.getFieldOfView()) / 2.0F + 10.0F));
                double yaw = Math.atan2(vector3.y, vector3.x);
                // Dividing by the curve at half the field of view puts a point at pitch fov / 2
                // exactly centerR from the lens center.
                double radius = lens.evaluate(pitch / Math.PI * 180.0D) / lens.evaluate((double) (lens.getFieldOfView() / 2)) * lens.getCenterR();
                double px = radius * Math.cos(yaw) + lens.getCenterX();
                double py = radius * Math.sin(yaw) + lens.getCenterY();

                // For the single-tile left lens u is 0.5 - px / width, so px at a quarter of the
                // width gives 0.25.
                if (isSingleTileLayout() && !isRightLens) {
                    uvs[i++] = (0.5F - (float)px / lens.getOriginWidth());
                } else {
                    uvs[i++] = ((float)px / lens.getOriginWidth());
                }
                uvs[i++] = ((float)py / lens.getOriginHeight());
                k++;
            }
            n++;
        }
    }

    /**
     * d is 1 at pitch 90 - fov / 2 and 0 at 90 + fov / 2; with fov 180 a pitch of 90 degrees gives
     * 0.5 before easing.
     */
    private float computeBlendWeight(float fieldOfView, float pitch) {
        double d = (fieldOfView / 2.0D + 90.0D - pitch / Math.PI * 180.0D) / fieldOfView;
        return EaseCurve.easeInOut(Math.min(1.0F, Math.max(0.0F, (float)d)));
    }

    // Maps a point on the flat mesh to texture coordinates in the image of the given lens.
    @Override
    public org.rajawali3d.math.vector.Vector2 toUv(Vector3 point, int lensIndex) {
        // The same projection as computeUvs for one point, but it always uses postTransform and
        // computes no blend weight.
        FishEyeLens fishEyeLens = this.tiles.getLens(lensIndex);
        Matrix4 correction_0 = new Matrix4();
        // Lens 0 gets the same 180-degree Z turn as the left-lens pass in createUVs.
        if(lensIndex == 0) {
            correction_0.rotate(Vector3.Axis.Z, Math.abs(180.0D));
        }
        Matrix4 environment = new Matrix4();
        environment.rotate(Vector3.X, -90.0D);
        environment.rotate(Vector3.X, -fishEyeLens.getPitchAngle());
        environment.rotate(Vector3.Y, -fishEyeLens.getYawAngle());
        environment.rotate(Vector3.Z, -fishEyeLens.getRollAngle());

        double horizontal;
        double vertical;
        if (this.axis == Vector3.Axis.X) {
            horizontal = point.y;
            vertical = point.z;
        } else if (this.axis == Vector3.Axis.Y) {
            horizontal = point.x;
            vertical = point.z;
        } else if (this.axis == Vector3.Axis.Z) {
            horizontal = point.x;
            vertical = point.y;
        } else {
            horizontal = 0.0D;
            vertical = 0.0D;
        }

        // Reverses the grid layout: x = 0 gives horizontal 0.5 and azimuth PI, and y =
        // -verticalRange / 2 gives polar 0, pointing along -z.
        horizontal = horizontal / this.horizontalRange + 0.5D;
        double polar = (vertical / this.verticalRange + 0.5D) * PI;
        double azimuth = (1.0D - horizontal) * 2.0D * PI;

        double x = Math.sin(polar) * Math.cos(azimuth);
        double y = Math.sin(polar) * Math.sin(azimuth);
        double z = -Math.cos(polar);

        Vector3 earthNormal = new Vector3(x, y, z);
        this.preTransform.projectVector(earthNormal);
        this.postTransform.projectVector(earthNormal);

        correction_0.projectVector(earthNormal);
        environment.projectVector(earthNormal);

        double tNormalPitch = Math.atan2(Math.sqrt(earthNormal.x * earthNormal.x + earthNormal.y * earthNormal.y), earthNormal.z);
        tNormalPitch = Math.min(tNormalPitch, Math.toRadians(((180.0F + fishEyeLens.getFieldOfView()) / 2.0F) + 10.0F));

        double tLensYaw = Math.atan2(earthNormal.y, earthNormal.x);

        double l = fishEyeLens.evaluate(tNormalPitch / Math.PI * 180.0D) / fishEyeLens.evaluate((double) (fishEyeLens.getFieldOfView() / 2));
        l *= fishEyeLens.getCenterR();

        double cx = (l * Math.cos(tLensYaw)) + fishEyeLens.getCenterX();
        double cy = (l * Math.sin(tLensYaw)) + fishEyeLens.getCenterY();

        double texU;
        if (isSingleTileLayout() && lensIndex == 0)
            texU = 0.5F - (float)cx / fishEyeLens.getOriginWidth();
        else
            texU = (float)cx / fishEyeLens.getOriginWidth();

        double texV = (float)cy / fishEyeLens.getOriginHeight();

        return new org.rajawali3d.math.vector.Vector2(texU, texV);
    }
}
