/*
 * Builds a flat grid mesh whose texture coordinates stitch the two fisheye lenses of one dual-lens
 * texture into an equirectangular layout. The constructor stores the settings and calls buildMesh,
 * which lays out positions, triangle indices, optional white colors and, when UVs are enabled, two
 * UV sets from buildLensUvs, then passes them all to uploadMesh. Each UV set comes from
 * fillLensVertices, which turns every grid point into a unit-sphere direction and projects it
 * through one lens. refreshMesh later recomputes only the two UV sets from the current lens
 * texture and the rotationFront and rotationBack matrices, and rewrites the existing
 * texture-coordinate buffers.
 */
package app.render.mesh;

import app.fisheye.lens.FishEyeLens;
import app.fisheye.lens.FishEyeTexture;
import app.gl.Config;
import engine.core.math.Transform;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class DualLensStitchPlane extends Config {
    public final float PI = (float) Math.PI;
    /**
     * Width is twice the radius and height equals it, giving the 2:1 shape of an equirectangular
     * panorama.
     */
    public float width;
    public float height;
    public int segmentsX;
    public int segmentsY;
    public FishEyeTexture dualLens;
    public Vector3.Axis axis;
    public boolean generateUv;
    public boolean generateColors;
    public int sampleCount;
    /**
     * Both matrices are applied to every sphere direction, front then back, before the lens
     * projection, so a new matrix shows up only when the UVs are next rebuilt.
     */
    public Matrix4 rotationFront;
    public Matrix4 rotationBack;

    /**
     * Defaults: plane on the Z axis, UVs generated, no vertex colors, sample count 1.
     */
    public DualLensStitchPlane(FishEyeTexture dualLens, float radius, int segmentsX, int segmentsY, Matrix4 rotationFront, Matrix4 rotationBack) {
        this(dualLens, radius, segmentsX, segmentsY, Vector3.Axis.Z, true, false,1,rotationFront, rotationBack );
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Returns only the two UV sets, {lens 1, lens 0}, with two floats per grid vertex; positions
     * are not rebuilt. Example: 4 by 2 segments gives 5*3=15 vertices, so each array holds 30
     * floats.
     */
    public float[][] createVertexArrays(){
        float uvs[] = new float[2 * (segmentsX + 1) * (segmentsY + 1)];
        float uvs2[] = new float[2 * (segmentsX + 1) * (segmentsY + 1)];
        buildLensUvs(uvs,uvs2) ;
        return new float[][] {uvs,uvs2} ;
    }

    public void setRotationFront(Matrix4 rotationFront) {
        this.rotationFront = rotationFront;
    }

    public void setRotationBack(Matrix4 rotationBack) {
        this.rotationBack = rotationBack;
    }

    /**
     * Each array is copied into a direct buffer of length*4 bytes in native byte order and written
     * at offset 0 into the main and the second texture-coordinate buffers.
     */
    public void uploadBuffers(float uvs[], float uvs2[]){
        FloatBuffer verticesData = ByteBuffer.allocateDirect(uvs.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        verticesData.put(uvs);
        mGeometry.changeBufferData(mGeometry.getTexCoordBufferInfo(), verticesData, 0);
        FloatBuffer verticesData2 = ByteBuffer.allocateDirect(uvs2.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        verticesData2.put(uvs2);
        mGeometry.changeBufferData(secondTexCoordBuffer, verticesData2, 0);
    }

    /**
     * Writes two floats per grid vertex in the same x-outer, y-inner order as the positions in
     * buildMesh, so UV pair k belongs to vertex k.
     */
    private void fillLensVertices(Transform rotation, FishEyeLens lens, float[] uvs) {
        // Lens orientation: a fixed -90 degree turn about X, then the lens pitch, yaw and roll,
        // each applied negated.
        Transform rotationLens = new Transform();
        rotationLens.rotate(Vector3.X, -90.0);
        rotationLens.rotate(Vector3.X, -lens.getPitchAngle());
        rotationLens.rotate(Vector3.Y, -lens.getYawAngle());
        rotationLens.rotate(Vector3.Z, -lens.getRollAngle());
        int vi = 0 ;
        for (int x = 0; x <= segmentsX; ++x) {
            for (int y = 0; y <= segmentsY; ++y) {
                // Row y sets latitude: phi runs from 0 to pi, so y=0 gives Z=-1 and y=segmentsY
                // gives Z=+1. Column x sets longitude, with theta falling from 2*pi at x=0 to 0 at
                // x=segmentsX. Both segment counts must be at least 1, since 0 makes x/segmentsX
                // equal 0/0.
                double phi = y / (double)(segmentsY) * PI;
                double Z = -Math.cos(phi);
                double r = Math.sin(phi);
                double theta = (1-x / (double)(segmentsX)) * 2 * PI;
                double X = r * Math.cos(theta);
                double Y = r * Math.sin(theta);
                Vector3 output = new Vector3(X,Y,Z);
                // The order is rotationFront, rotationBack, the per-lens rotation, then the lens
                // orientation; reordering changes the result because rotations do not commute.
                rotationFront.projectVector(output);
                rotationBack.projectVector(output);
                rotation.apply(output);
                rotationLens.apply(output);
                // theta2 is the angle away from the lens axis (+Z), from 0 to pi, and phi2 the
                // angle around that axis.
                double r2 = Math.sqrt(output.x * output.x + output.y * output.y);
                // Cap example: a blend width of 10 gives (10+180)/2+10 = 105 degrees, so every
                // direction further off axis samples the 105 degree ring.
                double theta2 = Math.atan2(r2,output.z);
                // theta2 is in radians here, so the degree-based cap is converted before comparing.
                theta2 = Math.min(theta2, Math.toRadians((lens.getBlendWidth()+180.0F)/2.0F + 10.0F));
                double phi2 = Math.atan2(output.y,output.x);
                // Project
                double temp_r = lens.evaluate(theta2/ Math.PI * 180)  / lens.evaluate(lens.getFieldOfView()/2) * lens.getCenterR();
                double temp_x = temp_r * Math.cos(phi2) + lens.getCenterX();
                double temp_y = temp_r * Math.sin(phi2)+ lens.getCenterY();
                // Map temp_x, temp_y to texture coordinates.
                float temp_x_world = (float)temp_x / lens.getOriginWidth();
                float temp_y_world = (float)temp_y / lens.getOriginHeight();
                uvs[vi++] =temp_x_world;
                uvs[vi++] =temp_y_world;
            }
        }
    }

    /**
     * Lens 1 fills the first set with no extra rotation; lens 0 fills the second after a 180
     * degree turn about Z, so each direction reaches lens 0 rotated half a revolution relative to
     * lens 1.
     */
    private void buildLensUvs(float[] uvs, float[] uvs2) {
        FishEyeLens lens = this.dualLens.getLens(1) ;
        Transform rotation = new Transform() ;
        fillLensVertices(rotation, lens, uvs);
        lens = this.dualLens.getLens(0) ;
        rotation = new Transform() ;
        rotation.rotate(Vector3.Axis.Z, 180.0);
        fillLensVertices(rotation, lens, uvs2);
    }

    /**
     * Vertex k = x*(segmentsY+1)+y indexes positions, the axis array, both UV sets and colors
     * alike.
     */
    private void buildMesh() {
        
        // Allocate mesh data containers.
        float vertices[] = new float[3 * (segmentsX + 1) * (segmentsY + 1)];
        float uvs[] = null;
        float uvs2[] = null;
        float axis[] = new float[3 * (segmentsX + 1) * (segmentsY + 1)];
        float colors[] = null;
        int indices[] = new int[segmentsX * segmentsY * 6];
        int vi = 0;
        int ii = 0;
        // Generate vertices.
        for (int x = 0; x <= segmentsX; ++x) {
            for (int y = 0; y <= segmentsY; ++y) {
                // u spans -width/2..width/2 and v spans -height/2..height/2; the axis field picks
                // the plane they lie in, and the axis array stores that axis as a one-hot vector
                // for each vertex.
                float u = (((float) x / (float) segmentsX) - 0.5f) * width;
                float v = (((float) y / (float) segmentsY) - 0.5f) * height;
                if (this.axis == Vector3.Axis.X)  {
                    vertices[(vi + 0)] = 0.0f;
                    vertices[(vi + 1)] = u;
                    vertices[(vi + 2)] = v;
                } else if (this.axis == Vector3.Axis.Y)  {
                    vertices[(vi + 0)] = u;
                    vertices[(vi + 1)] = 0.0f;
                    vertices[(vi + 2)] = v;
                } else if (this.axis == Vector3.Axis.Z)  {
                    vertices[(vi + 0)] = u;
                    vertices[(vi + 1)] = v;
                    vertices[(vi + 2)] = 0.0f;
                }
                axis[(vi + 0)] = this.axis == Vector3.Axis.X ? 1.0f : 0.0f;
                axis[(vi + 1)] = this.axis == Vector3.Axis.Y ? 1.0f : 0.0f;
                axis[(vi + 2)] = this.axis == Vector3.Axis.Z ? 1.0f : 0.0f;
                vi += 3;
            }
        }

        // With UVs disabled, as in legacy mode, uvs and uvs2 stay null when passed to uploadMesh.
        if(generateUv){
            uvs = new float[2 * (segmentsX + 1) * (segmentsY + 1)];
            uvs2 = new float[2 * (segmentsX + 1) * (segmentsY + 1)];
            buildLensUvs(uvs,uvs2) ;
        }

        // Generate indices.
        int width = segmentsY+1;
        for (int x = 0; x < segmentsX; ++x) {
            for (int y = 0; y < segmentsY; ++y) {
                int stride = width;
                int a = x*stride+y;
                int b = (x+1)*stride+(y);
                int c = (x+1)*stride+(y+1);
                int d = (x)*stride+(y+1);
                // Y-axis planes use the opposite triangle winding to X and Z planes.
                if (this.axis == Vector3.Axis.X || this.axis == Vector3.Axis.Z) {
                    indices[(ii + 0)] = b;
                    indices[(ii + 1)] = c;
                    indices[(ii + 2)] = a;
                    indices[(ii + 3)] = c;
                    indices[(ii + 4)] = d;
                    indices[(ii + 5)] = a;
                } else {
                    indices[(ii + 0)] = b;
                    indices[(ii + 1)] = a;
                    indices[(ii + 2)] = c;
                    indices[(ii + 3)] = c;
                    indices[(ii + 4)] = a;
                    indices[(ii + 5)] = d;
                }
                ii += 6;
            }
        }
        
        // Generate vertex colors.
        if(generateColors){
            colors = new float[4 * (segmentsX + 1) * (segmentsY + 1)];
            for (int i=0; i<colors.length; i+=4) {
                colors[(i + 0)] = 1.0f;
                colors[(i + 1)] = 1.0f;
                colors[(i + 2)] = 1.0f;
                colors[(i + 3)] = 1.0f;
            }
        }
        
        // Upload mesh data to video memory.
        uploadMesh(vertices, axis, uvs, uvs2 , colors, indices, true);
        
    }

    /**
     * Rebuilds only the two UV sets from the current dualLens and rotations; positions and indices
     * keep their first upload.
     */
    @Override
    public void refreshMesh() {
        float[][] verticesArrays = createVertexArrays();
        uploadBuffers(verticesArrays[0], verticesArrays[1]);
    }

    /**
     * Ignores a null new texture, one equal to the current, and any change while no texture is
     * set; otherwise stores it and flags the mesh dirty instead of rebuilding here.
     */
    public void setDualLens(FishEyeTexture newLens){
        if(this.dualLens==null||newLens==null||this.dualLens.equals(newLens))
            return;
        this.dualLens = newLens;
        setDirty(true);
    }
    
    /**
     * All fields are set before buildMesh, which reads them. Legacy mode overrides the flags:
     * render mode 3, no UVs, white vertex colors, no flip and a white clear color.
     */
    public DualLensStitchPlane(FishEyeTexture dualLens, float radius, int segmentsX, int segmentsY, Vector3.Axis axis, boolean generateUv, boolean generateColors, int sampleCount, Matrix4 rotationFront, Matrix4 rotationBack) {
        this.rotationFront = rotationFront;
        this.rotationBack = rotationBack;
        this.dualLens = dualLens;
        this.width = 2.0f*radius;
        this.height = radius;
        this.segmentsX = segmentsX;
        this.segmentsY = segmentsY;
        this.axis = axis;
        this.generateUv = generateUv;
        this.generateColors = generateColors;
        this.sampleCount = sampleCount;
        if (Config.legacyMode) {
            this.renderMode = 3;
            this.generateUv = false;
            this.generateColors = true;
            this.setFlipped(false);
            this.setClearColor(0xffffff);
        }
        // Build mesh.
        buildMesh();
    }
    
}
