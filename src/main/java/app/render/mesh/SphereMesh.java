/*
 * Builds a sphere and maps it onto two fisheye lens images, giving each vertex one texture
 * coordinate pair per lens. A pair is found by turning the vertex direction through transform,
 * secondTransform, a per-lens turn and the lens's own pitch, yaw and roll, then projecting it with
 * the lens's radial function. The constructor stores the mapping and matrices and builds
 * everything once. refreshMesh recomputes and uploads only the two coordinate sets, so changes
 * made through setMapping, setTransform or setSecondTransform reach the buffers only when it runs.
 */
package app.render.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.fisheye.lens.FishEyeLens;
import app.fisheye.lens.FishEyeTexture;
import app.gl.Config;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;

public class SphereMesh extends Config {
	
	public Matrix4 transform, secondTransform;
	
	public FishEyeTexture mapping;
	
	public int slices;
	public int stacks;
	
	public float radius;
	
	public static float minFloat = Float.MIN_VALUE;
	public static float maxFloat = Float.MAX_VALUE;
	
	public boolean generateTexCoords;
	public boolean generateColors;
	
	public final float pi = (float)Math.PI;
	
	public SphereMesh(float radius, int slices, int stacks, FishEyeTexture texture, Matrix4 transform,	Matrix4 transform2) {
		this(radius, slices, stacks, true, false, texture, transform, transform2);
	}
	
	public SphereMesh(float radius, int slices, int stacks, boolean texCoords, boolean colors, FishEyeTexture mapping, Matrix4 transform, Matrix4 secondTransform) {
		this.mapping = mapping;
		this.transform = transform;
		this.secondTransform = secondTransform;
		
		this.radius = radius;
		this.slices = slices;
		this.stacks = stacks;
		this.generateTexCoords = texCoords;
		this.generateColors = colors;
		
		// legacyMode (from Config) forces colors on and both lens coordinate sets off.
		if (legacyMode) {
			this.renderMode = 3;
			this.generateTexCoords = false;
			this.generateColors = true;
			
			this.setFlipped(false);
			this.setClearColor(0xffffff);
		}
		
		buildMesh();
	}
	
	/**
	 * Recomputes both texture coordinate sets and uploads them to the geometry buffers
	 */
	@Override
	public void refreshMesh() {
		float [] t1Coords = new float[(stacks + 1) * (slices + 1) * 2];
		float [] t2Coords = new float[(stacks + 1) * (slices + 1) * 2];
		
		fillTexCoords(t1Coords, t2Coords);
				
		uploadBuffers(t1Coords, t2Coords);	
	}
	
	public void setTransform(Matrix4 transform) {
		this.transform = transform;
	}
	
	public void setSecondTransform(Matrix4 transform) {
		this.secondTransform = transform;
	}

	private void buildMesh() {
		// Vertices form a (stacks + 1) by (slices + 1) grid; column slices repeats column 0's
		// position so the seam can carry its own texture coordinates.
		float[] coords = new float[(slices + 1) * (stacks + 1) * 3];
		float[] texCoords = new float[(slices + 1) * (stacks + 1) * 3];
		// The first and last stacks give one triangle per quad and each middle stack gives two,
		// for 2 * slices * (stacks - 1) triangles; for example, slices 4 and stacks 3 give 4 + 8 +
		// 4 = 16.
		int[] indices = new int[slices * 2 * (stacks - 1) * 3];
		
		int idx = 0;
		int ind = 0;
		
		// Scaling by 1/radius makes each texCoords triple a unit direction.
		float MULT3 = 1.0f / radius;
		
        for (int i = 0; i <= this.stacks; i++ ) {
            // Row 0 has r = 0 and z = -radius, so with -z stored as the second component it is the
            // top pole at y = radius; row stacks is the bottom pole.
            float z = -this.radius * (float)Math.cos( i * this.pi / this.stacks);
            float r = this.radius * (float)Math.sin( i * this.pi / this.stacks); 
            
            for (int j = 0; j <= this.slices; j++) {
            	float x = r * (float)Math.cos( j * 2.0f * this.pi / this.slices );
            	float y = r * (float)Math.sin( j * 2.0f * this.pi / this.slices );
            	
            	texCoords[idx] = MULT3 * x;
            	coords[idx++] = x;
            	// texCoords keeps +z in its middle slot while coords stores -z, so the two arrays
            	// differ in the sign of that component.
            	texCoords[idx] = MULT3 * z;
            	coords[idx++] = -z;
            	texCoords[idx] = MULT3 * y;
            	coords[idx++] = y;
       
        		if (j > 0 && i > 0) {
        			int A = (slices + 1) * i + j;              //  |    |
        			int B = (slices + 1) * i + (j - 1);        //  B----A
        			int C = (slices + 1) * (i - 1) + (j - 1);  //  |    |
        			int D = (slices + 1) * (i - 1) + j;        //  C----D
        			      
        			// In a pole row one quad edge collapses to a point: A and B share a position
        			// at the last stack, C and D at the first. Only the triangle on the
        			// non-degenerate edge is kept.
        			if (i == stacks) { // last stack: one triangle per quad
        				indices[ind++] = A; indices[ind++] = C; indices[ind++] = D;
        			}
        			else if (i == 1) { // first stack: one triangle per quad
        				indices[ind++] = A; indices[ind++] = B; indices[ind++] = C;
        			}
        			else {
        				indices[ind++] = A; indices[ind++] = B; indices[ind++] = C;
        				indices[ind++] = A; indices[ind++] = C; indices[ind++] = D;
        			}
        		}
            }
        }
        
        float[] t1Coords = null, t2Coords = null;
        
        if (generateTexCoords) {
        	// Two floats (u, v) per grid vertex for each lens.
        	t1Coords = new float[(stacks + 1) * (slices + 1) * 2];
        	t2Coords = new float[(stacks + 1) * (slices + 1) * 2];
        	
        	fillTexCoords(t1Coords, t2Coords);
        }
        
        float[] colors = null;
        
        if (generateColors) {
        	colors = new float[(slices + 1) * (stacks + 1) * 4];
        	
        	for(idx = 0; idx < colors.length; idx += 4) {
        		colors[idx] = 1;
        		colors[idx + 1] = 1;
        		colors[idx + 2] = 1;
        		colors[idx + 3] = 1;
        	}
        }
       
        uploadMesh(coords, texCoords, t1Coords, t2Coords, colors, indices, true);
	}

	private void fillTexCoords(float[] t1Coords, float[] t2Coords) {
		// Lens 1 fills the first set with t0 as identity, and lens 0 fills the second after t0 is
		// rotated 180 about Z. The same t0 object is reused, so the rotation must happen between
		// the two calls.
		FishEyeLens lens1 = mapping.getLens(1);
		
		Matrix4 t0 = new Matrix4();
		
		fillTexCoordsFor(t0, lens1, t1Coords);
				
		FishEyeLens lens2 = mapping.getLens(0);
		
		t0.rotate(Vector3.Axis.Z, 180);
				
		fillTexCoordsFor(t0, lens2, t2Coords);
	}
	
	public void setMapping(FishEyeTexture mapping) {
		// A null mapping is ignored; otherwise the mesh is only marked dirty, and the coordinates
		// are recomputed in refreshMesh.
		if (mapping == null) return;
		
		this.mapping = mapping;
		
		setDirty(true);
	}
	
	public void uploadBuffers(float[] t1Coords, float [] t2Coords) {		
		// Each set goes into a direct native-order buffer with 4 bytes per float. The first
		// replaces the geometry's standard texture coordinate buffer, the second replaces
		// secondTexCoordBuffer.
		FloatBuffer buffer = ByteBuffer.allocateDirect(t1Coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(t1Coords);
		
		mGeometry.changeBufferData(mGeometry.getTexCoordBufferInfo(), buffer, 0);
		
		buffer = ByteBuffer.allocateDirect(t2Coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(t2Coords);
		mGeometry.changeBufferData(secondTexCoordBuffer, buffer, 0);
	}

	private void fillTexCoordsFor(Matrix4 t0, FishEyeLens lens, float[] texCoords) {
		Matrix4 initial = new Matrix4();
		
		// initial applies a fixed -90 turn about X and then undoes the lens orientation, with
		// pitch, yaw and roll each negated.
		initial.rotate(Vector3.X, -90);
		
    	initial.rotate(Vector3.X, -lens.getPitchAngle());
    	initial.rotate(Vector3.Y, -lens.getYawAngle());
    	initial.rotate(Vector3.Z, -lens.getRollAngle());
    	    		    	
		int idx = 0;
		
        for (int i = 0; i <= this.stacks; i++ ) {
            // theta is the polar angle from +z and phi the azimuth, giving a unit vector for grid
            // vertex (i, j) in the same order the grid was built.
            double theta = (double)i/stacks * this.pi;
            double sin_i = Math.sin(theta);
            double cos_i = Math.cos(theta);
            
            for (int j = 0; j <= this.slices; j++) {
            	double phi = (double)j/slices * 2 * this.pi;
            	double sin_j = Math.sin(phi);
            	double cos_j = Math.cos(phi);

            	double x = sin_i * cos_j;
            	double y = sin_i * sin_j;
            	double z = cos_i;
            	            	            	
            	Vector3 src = new Vector3(x, y, z);
            	            	
            	// projectVector updates src in place, so the four matrices apply in sequence:
            	// transform, secondTransform, t0, then initial.
            	this.transform.projectVector(src);
            	
            	this.secondTransform.projectVector(src);
            	
            	t0.projectVector(src);
            	initial.projectVector(src);
            	            	
            	// polarAngle is the angle between the turned direction and +z, later converted to
            	// degrees; phi_ is its azimuth around that axis.
            	double polarAngle = Math.atan2(Math.sqrt(src.x * src.x + src.y * src.y), src.z);
            	double phi_ = Math.atan2(src.y, src.x);
            	
            	double angle = polarAngle / Math.PI * 180.0;
            	            	            	
            	// The image radius is the lens function at this angle, divided by its value at
            	// half the field of view, times centerR. A direction at the edge of the field of
            	// view therefore lands exactly centerR from the lens center; for example, fov 180
            	// and angle 90 give ratio 1 and radius centerR.
            	double dst2 = lens.evaluate(angle) / lens.evaluate(lens.getFieldOfView() / 2) * lens.getCenterR();
            	double x1 = dst2 * Math.cos(phi_) + lens.getCenterX();
            	double y1 = dst2 * Math.sin(phi_) + lens.getCenterY();
            	            	            	            	
            	// Dividing by the source image size turns the offset position into normalized
            	// texture coordinates.
            	texCoords[idx++] = (float)x1 / lens.getOriginWidth();
            	texCoords[idx++] = (float)y1 / lens.getOriginHeight();
            }
        }
	}
	
}
