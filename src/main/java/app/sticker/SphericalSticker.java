/*
 * Builds a sphere mesh and draws it with a shader pass that maps one flat texture around the
 * sphere in polar form, using pre and post matrices taken from a model. The first update(model)
 * call copies the model's matrices and calls updateBuffers, which fills vertices and indices
 * through computeMesh and texture coordinates through computeTextureCoords before handing
 * everything to setData. buildModel creates the render pass once. Its applyParams reads the
 * current field values, so later setter calls reach the shader without a rebuild. Touch, hit
 * testing and intersection queries are all turned off, and the sticker reports itself as locked.
 */
package app.sticker;

import android.opengl.GLES30;
import android.util.Log;
import android.view.MotionEvent;

import java.util.Stack;

import app.panorama.model.BaseModel;
import app.render.resources.RenderResources;
import org.rajawali3d.materials.textures.ATexture;

/**
 * Sticker drawn on a sphere, set up from a model's rotations rather than from touch input.
 */
public class SphericalSticker extends app.sticker.SphericalSticker2 {
	
	public static final String TAG3 = SphericalSticker.class.getSimpleName();
	
	/**
	 * Sent to the shader as uOffsetMatrix. setCenter replaces it, and it stays the identity until
	 * then.
	 */
	public org.rajawali3d.math.Matrix4 offsetMatrix = new org.rajawali3d.math.Matrix4();
	
	public SphericalSticker(String id, float radius, int segments, 
			int textureWidth, int textureHeight, float circleRadius, double angle, float rotation,
			float alpha, ATexture texture) {
		super(id, radius, segments, textureWidth, textureHeight, circleRadius, angle, rotation, alpha, texture);
		// The mesh is mirrored on X, turned 90 degrees about Y and marked flipped at construction,
		// before any buffers exist.
		setScaleX(-1.0);
        rotate(org.rajawali3d.math.vector.Vector3.Axis.Y, 90.0); // Rotate 90deg
		setFlipped(true);
	}

	private void computeTextureCoords(int rings) {
		
		int bufferIndex = 0;
		
		// Texture pairs are written ring by ring from the top pole down. Segments run from last to
		// first, so the pair stored for vertex column s is computed at phi for column segments−s.
		for (int ring = 0; ring <= rings; ring++) {
            double theta = (double) ring / rings * (float) Math.PI;
            double cost = Math.cos(theta);
            double sint = Math.sin(theta);

            for (int segment = segments; segment >= 0; segment--) {
                double phi = (double) segment / segments * (float) (2 * Math.PI);
                double sinp = Math.sin(phi);
                double cosp = Math.cos(phi);

                double x = cosp * sint;
                double y = sinp * sint;
                double z = cost;

                // Have Top be the reference.
                
                org.rajawali3d.math.vector.Vector3 pos = new org.rajawali3d.math.vector.Vector3(x, y, z);
                // Gives the polar angle around the pole axis, shifted by π into the range 0 to 2π.
                double normAngle = Math.atan2(pos.y, pos.x) + (float) Math.PI;
                
                // Calculate Texture Polar Normalized Coordinates
                double rr = theta / (float) Math.PI * halfDiagonal;
                double u = Math.cos(normAngle) * rr + textureWidth / 2.0;
                double v = rr * Math.sin(normAngle);
                
                // Fill up the texture coordinates values
                textureCoords[bufferIndex++] = (float) u / textureWidth; textureCoords[bufferIndex++] = (float) (v + textureHeight / 2.0) / textureHeight;
            }
        }
		
	}
	
	@Override
	public double getAngleDegrees() {
		return Math.toDegrees(angle);
	}

	@Override
	public float getCenterDegrees() {
		// Only an exact ±Y center gives −90. Any other center gives 180 when x is negative and 0
		// otherwise, and the result is passed to the shader as uCenterTheta.
		if (center.equals(org.rajawali3d.math.vector.Vector3.Y) || center.equals(org.rajawali3d.math.vector.Vector3.NEG_Y))
			return -90;
		else
			return center.x < 0 ? 180 : 0;
	}
	
	@Override
	public org.rajawali3d.math.Matrix4 getPostMatrix() {
		return orientation;
	}

	@Override
	public org.rajawali3d.math.Matrix4 getPreMatrix() {
		return position;
	}

	@Override
	public void setCenter(org.rajawali3d.math.vector.Vector3 center) {
		// Copies the vector, so later changes to the caller's object do not move the sticker.
		this.center = new org.rajawali3d.math.vector.Vector3(center.x, center.y, center.z);

		// Builds a rotation that looks toward the center with Y as up, then stores it as the
		// offset matrix.
		org.rajawali3d.math.Quaternion enu2screen = org.rajawali3d.math.Quaternion.lookAtAndCreate(this.center, org.rajawali3d.math.vector.Vector3.Y);
		enu2screen.logAndCreate();
		offsetMatrix = enu2screen.toRotationMatrix();
	}

	@Override
	public void setPostMatrix(org.rajawali3d.math.Matrix4 orientation) {
		this.orientation = orientation;
	}

	@Override
	public void setRotation(float rotation) {
		// Adding 360 makes inputs down to −360 non-negative, e.g. −30 gives 330. Values below that
		// stay negative, e.g. −400 gives −40.
		this.rotation = (rotation + 360) % 360; // Mod in case of negative
	}
	
	@Override
	public synchronized Stack<org.rajawali3d.math.vector.Vector3> findIntersections(int[] rect, float zDepth){
		// No intersections for spherical coordinates
		return null;
	}

	// Builds the render pass for this object and sets the uniforms used in the shader
	@Override
	public void buildModel(){
		// The flag makes the pass build once. Later calls do nothing, even if shaders or texture
		// have changed.
		if (!shaderInitialized) {
			frameCounter = 0;
			shaderInitialized = true;
			
			org.rajawali3d.materials.shaders.VertexShader vs = new org.rajawali3d.materials.shaders.VertexShader(RenderResources.ShaderIds.simple_vertex_shader);
			final org.rajawali3d.math.Matrix4 matrix = new org.rajawali3d.math.Matrix4();
			// This fixed −90 degree Y rotation is built once and sent as uMatrix on every
			// applyParams call.
			matrix.rotate(org.rajawali3d.math.vector.Vector3.Axis.Y, -90.0); // Rotate -90 degrees
			engine.graphics.materials.shaders.UniformShader fs = new engine.graphics.materials.shaders.UniformShader(org.rajawali3d.util.RawShaderLoader.fetch(RenderResources.ShaderIds.simple_spherical_logo_shader)){
				@Override
				public void applyParams() {					
					super.applyParams();
					// Each parameter is read when applyParams runs, so angle (in radians),
					// rotation, alpha and the matrices reflect their latest values.
					setInt("uFrameCounter", frameCounter);
					setFloat("uCircleWidth", (float) textureWidth);
					setFloat("uCircleHeight", (float) textureHeight);
					setFloat("uCircleRadius", halfDiagonal);
					setFloat("uRotation", rotation);
					setFloat("uAngle", angle);
					setMatrix("uMatrix", matrix.getFloatValues());
					setMatrix("uPreMatrix", position.getFloatValues());
					setMatrix("uPostMatrix", orientation.getFloatValues());
					setFloat("uAlpha", alpha);
					setMatrix("uOffsetMatrix", offsetMatrix.getFloatValues());
					setFloat("uCenterTheta", getCenterDegrees());
					setInt("uHorizontalMirrorImage", 0);
				}
			};
			gl.engine.graphics.RenderPass mPass = new gl.engine.graphics.RenderPass(cacheKey, vs, fs);
			// Both shaders are marked as built, so the pass uses the loaded source as it is.
			vs.setNeedsBuild(false);
			fs.setNeedsBuild(false);
			mPass.setColorInfluence(0.0F);
			mPass.setColor(0);
			try {
				mPass.addTexture(texture);
			} catch (ATexture.TextureException e) {
				// A texture failure is only logged, and the material is still set without the
				// texture.
				Log.e(TAG3, e.getMessage());	
			}
			setMaterial(mPass); // Add Render Pass to the model
		}
	}

	@Override
	public boolean hitTest(int[] rect, float zDepth, float dragDistance, org.rajawali3d.math.vector.Vector3 touch){
		return false;
	}
	
	@Override
	public void setAngle(double angle) {
		Log.i("SphericalSticker", "angle:" + angle);
		// Stored in radians and sent as uAngle in that unit. getAngleDegrees converts it back.
		this.angle = (float) Math.toRadians(angle); // Given in degrees, stored in radians
	}

	@Override
	public void reset() {
		
	}

	@Override
	public boolean isLocked() {
		return true; // No movement for spherical stickers...
	}

	@Override
	public boolean isTouching(MotionEvent event) {
		return false;
	}

	@Override
	public void onAttach() {
		
	}
	
	@Override
	public void onDetach() {
		
	}
	
	@Override
	public int onTouch(MotionEvent event, BaseModel model, int[] viewRect) {
		return 0;
	}
	
	@Override
	public void update(BaseModel model) {
		// Only the first call takes effect. The model's matrices are cloned, so later changes to
		// the model do not reach the sticker.
		if (!dataLoaded) {
			position = model.getPreRotation().clone();
			orientation = model.getPostRotation().clone();
			updateBuffers();
			dataLoaded = true;
		}
	}

	@Override
	public void setPreMatrix(org.rajawali3d.math.Matrix4 position) {
		// Unlike update, this keeps the caller's matrix object itself, so changes to it show in
		// the shader.
		this.position = position; // Save a reference to the original position
	}

	@Override
	public void updateBuffers() {
		// Rings are half the segments, rounded down. With segments = 32 there are 16 rings, 33×17
		// = 561 vertices (1683 floats) and 16×32×6 = 3072 index slots.
		int rings = (int) (segments / 2f);
		
		int NUM_VERTICES = (segments + 1) * (rings + 1) * 3;
		int NUM_NORMALS = (segments + 1) * (rings + 1) * 3;
		int NUM_INDICES = rings * segments * 2 * 3;

        float[] vertices = new float[NUM_VERTICES];
        float[] normals = new float[NUM_NORMALS];
        float[] colors = null;
        int[] indices = new int[NUM_INDICES];
        
        computeMesh(rings, vertices, normals, indices);
        
        if (needsVertexBuffer) {
        	// Texture coordinates are only allocated and recomputed when needsVertexBuffer is set.
        	// Otherwise the existing array is passed to setData.
        	allocateTextureCoords(rings, (segments + 1) * (rings + 1) * 2);
        }
        
        if (hasColors) {
            // Each vertex gets opaque white RGBA when colors are enabled. Otherwise colors stays
            // null.
            int numColors = 4 * (segments + 1) * (rings + 1);
            colors = new float[numColors];

            for (int i = 0; i < numColors; i += 4) {
                colors[i] = 1.0f;
                colors[i + 1] = 1.0f;
                colors[i + 2] = 1.0f;
                colors[i + 3] = 1.0f;
            }
        }

        setData(vertices, GLES30.GL_STATIC_DRAW, normals, GLES30.GL_STATIC_DRAW, 
        		textureCoords, GLES30.GL_STREAM_DRAW, colors, GLES30.GL_STATIC_DRAW, indices,
                GLES30.GL_STATIC_DRAW, true);
	}
	
	private void computeMesh(int rings, float[] vertices, float[] normals, int[] indices){
		float normalizer = 1f / radius;
		int vertIndex = 0;
		int normalIndex = 0;
		int indexIndex = 0;
		
        for (int ring = 0; ring <= rings; ring++) {
            // r0 is the ring radius and z the height along the pole. Ring 0 is the top pole (r0 =
            // 0) and the last ring is the bottom pole.
            float r0 = radius * (float)Math.sin(ring * (float) Math.PI / rings);
            float z = radius * (float)Math.cos(ring * (float) Math.PI / rings);
            
            for (int segment = 0; segment <= segments; segment++) {
                float x = r0 * (float)Math.cos(segment * (float) (2 * Math.PI) / segments);
                float y = r0 * (float)Math.sin(segment * (float) (2 * Math.PI) / segments);
                // Components are stored as (x, z, y), so the sphere's pole lies on the Y axis.
                // Normals are the same point divided by radius.
                normals[normalIndex++] = x * normalizer;
                normals[normalIndex++] = z * normalizer;
                normals[normalIndex++] = y * normalizer;
                vertices[vertIndex++] = x;
                vertices[vertIndex++] = z;
                vertices[vertIndex++] = y;
                
                if (segment > 0 && ring > 0) {
                    // Vertex index is (segments+1)·ring + segment. a is the current vertex, b the
                    // one before it on this ring, and c and d are the matching pair on the
                    // previous ring.
                    int a = (segments + 1) * ring + segment;
                    int b = (segments + 1) * ring + segment - 1;
                    int c = (segments + 1) * (ring - 1) + segment - 1;
                    int d = (segments + 1) * (ring - 1) + segment;

                    // Caps get a single triangle per segment, other rings two
                    if (ring == rings) {
                        indices[indexIndex++] = a;
                        indices[indexIndex++] = c;
                        indices[indexIndex++] = d;
                        
                    }else if (ring == 1) {
                        indices[indexIndex++] = a;
                        indices[indexIndex++] = b;
                        indices[indexIndex++] = c;
                      
                    } else {
                        indices[indexIndex++] = a;
                        indices[indexIndex++] = b;
                        indices[indexIndex++] = c;

                        indices[indexIndex++] = a;
                        indices[indexIndex++] = c;
                        indices[indexIndex++] = d;
                    }
                }
            }
        }
	}

	private void allocateTextureCoords(int rings, int textureVec) {
		// Two floats per vertex, one for u and one for v.
		textureCoords = new float[textureVec]; // For U and V
		computeTextureCoords(rings);
	}

}
