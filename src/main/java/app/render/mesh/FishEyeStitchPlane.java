/*
 * Builds a flat grid mesh whose texture coordinates map one fisheye lens onto an equirectangular
 * layout. For every grid vertex, buildMesh computes a plane position and, when UVs are enabled, a
 * UV found by turning the vertex into a sphere direction, rotating it into the lens orientation
 * and projecting it through the lens curve. The constructor runs buildMesh(false), which hands
 * every array to setData; setLens runs buildMesh(true), which rewrites only the UV and vertex
 * buffers in place.
 */
package app.render.mesh;

import app.footage.DebugLog;
import app.fisheye.lens.FishEyeLens;
import app.gl.Config;
import engine.core.math.Transform;
import org.rajawali3d.math.vector.Vector3;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class FishEyeStitchPlane extends Config {
    public final float PI = (float) Math.PI;
    public float width;
    public float height;
    public int segmentsX;
    public int segmentsY;
    public FishEyeLens lens;
    public Vector3.Axis axis;
    public boolean generateUv;
    public boolean generateColors;
    public int sampleCount;

    /**
     * Defaults: Z axis, UVs and vertex colors on, sample count 1, and the full setData build.
     */
    public FishEyeStitchPlane(FishEyeLens fishEyeLens, float radius, int segmentsX, int segmentsY) {
        this(fishEyeLens, radius, segmentsX, segmentsY, Vector3.Axis.Z,true,true, 1, false);
    }
    
    public float getWidth() {
        return width;
    }
    
    public float getHeight() {
        return height;
    }
    
    // When lens is true only the uv and vertex buffers are uploaded again.
    private void buildMesh(boolean lens) {
        
        // Allocate mesh data containers.
        float vertices[] = new float[3 * (segmentsX + 1) * (segmentsY + 1)];
        // Each grid vertex owns 3 position floats, 2 UV floats, 3 axis floats and 4 color floats;
        // disabled features stay null. Example: 4 by 2 segments gives 15 vertices and 48 indices.
        float uvs[] = generateUv ? new float[2 * (segmentsX + 1) * (segmentsY + 1)] : null;
        float axis[] = new float[3 * (segmentsX + 1) * (segmentsY + 1)];
        float colors[] = generateColors ? new float[4 * (segmentsX + 1) * (segmentsY + 1)] : null;
        int indices[] = new int[segmentsX * segmentsY * 6];
        int vi = 0;
        int ii = 0;
        // lens must be set here, since toString is called on it.
        DebugLog.logInfo("FishEyeStitchPlane", "lens=" + this.lens.toString() + ";"+this.axis);
        // Generate vertices.
        for (int x = 0; x <= segmentsX; ++x) {
            for (int y = 0; y <= segmentsY; ++y) {
                // u spans -width/2..width/2 and v spans -height/2..height/2; the axis field picks
                // the plane they lie in.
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
                if(this.generateUv){
                    // The rotation is rebuilt for each vertex from the same turns: -90 degrees
                    // about X, then negated pitch, yaw and roll.
                    Transform rotation = new Transform();
                    rotation.rotate(Vector3.X, -90.0);
                    rotation.rotate(Vector3.X,-this.lens.getPitchAngle());
                    rotation.rotate(Vector3.Y,-this.lens.getYawAngle());
                    rotation.rotate(Vector3.Z,-this.lens.getRollAngle());
                    // y sets latitude (y=0 gives Z=-1, y=segmentsY gives Z=+1) and x sets
                    // longitude, theta falling from 2*pi to 0. Both segment counts must be at
                    // least 1, since 0 makes x/segmentsX equal 0/0.
                    double phi = y / (double)(segmentsY) * PI;
                    double Z = -Math.cos(phi);
                    double r = Math.sin(phi);
                    double theta = (1-x / (double)(segmentsX)) * 2 * PI;
                    double X = r * Math.cos(theta);
                    double Y = r * Math.sin(theta);
                    Vector3 output = new Vector3(X,Y,Z);
                    rotation.apply(output);
                    double r2 = Math.sqrt(output.x * output.x + output.y * output.y);
                    // theta2 is the angle away from +Z, from 0 to pi, and phi2 the angle around
                    // it.
                    double theta2 = Math.atan2(r2,output.z);
                    double phi2 = Math.atan2(output.y,output.x);
                    // Project
                    double temp_r = this.lens.evaluate(theta2/ Math.PI * 180)  / this.lens.evaluate(this.lens.getFieldOfView()/2) * this.lens.getCenterR();
                    double temp_x = temp_r * Math.cos(phi2) + this.lens.getCenterX();
                    double temp_y = temp_r * Math.sin(phi2)+ this.lens.getCenterY();
                    // Map temp_x, temp_y to texture coordinates.
                    float temp_x_world = (float)temp_x / this.lens.getOriginWidth();
                    float temp_y_world = (float)temp_y / this.lens.getOriginHeight();
                    // vi counts floats at 3 per vertex, so vi/3*2 is the matching UV slot; vi=9
                    // (vertex 3) writes uvs[6] and uvs[7].
                    uvs[vi/3*2+0] = temp_x_world;
                    uvs[vi/3*2+1] = temp_y_world;
                }
                axis[(vi + 0)] = this.axis == Vector3.Axis.X ? 1.0f : 0.0f;
                axis[(vi + 1)] = this.axis == Vector3.Axis.Y ? 1.0f : 0.0f;
                axis[(vi + 2)] = this.axis == Vector3.Axis.Z ? 1.0f : 0.0f;
                vi += 3;
            }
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
            for (int i=0; i<colors.length; i+=4) {
                colors[(i + 0)] = 1.0f;
                colors[(i + 1)] = 1.0f;
                colors[(i + 2)] = 1.0f;
                colors[(i + 3)] = 1.0f;
            }
        }
        
        // Upload mesh data to video memory.
        if(lens){
            // The lens-only path rewrites the UV buffer (only when uvs were generated) and the
            // vertex buffer in place and leaves indices alone.
            if (uvs != null) {
                // A direct buffer of uvs.length*4 bytes in native order, written at offset 0 over
                // the existing UV data.
                FloatBuffer verticesData = ByteBuffer.allocateDirect(uvs.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                verticesData.put(uvs);
                
                mGeometry.changeBufferData(mGeometry.getTexCoordBufferInfo(), verticesData, 0);
            }
            
            // Upload vertex coordinates.
            FloatBuffer vertexData = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            vertexData.put(vertices);
            // Positions are rewritten from the same fields; indices, colors and the axis array are
            // computed but not sent on this path.
            mGeometry.changeBufferData(mGeometry.getVertexBufferInfo(), vertexData, 0);
        } else {
            // First build: positions, axis, UVs, colors and indices go to setData together.
            setData(vertices, axis, uvs, colors, indices, true);
        }
        
    }
    
    /**
     * Ignores a null lens, one equal to the current, and any change while no lens is set;
     * otherwise rebuilds at once through the in-place path.
     */
    public void setLens(FishEyeLens newLens){
        if(this.lens==null||newLens==null||this.lens.equals(newLens))
            return;
        this.lens = newLens;
        buildMesh(true);
    }
    
    /**
     * Fields are set before buildMesh reads them; legacy mode forces render mode 3, no UVs, white
     * colors, no flip and a white clear color.
     */
    public FishEyeStitchPlane(FishEyeLens fishEyeLens, float radius, int segmentsX, int segmentsY, Vector3.Axis axis, boolean generateUv, boolean generateColors, int sampleCount, boolean lens) {
        this.lens = fishEyeLens;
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
        buildMesh(false);
    }
}
