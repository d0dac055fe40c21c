/*
 * Keeps named uniform values and named attribute buffers for a fragment shader and sends them to
 * GL. setLocations looks up a location for each name already in the two maps. applyParams then
 * pushes every value with a GL call chosen by its runtime type, so a value must be set before
 * setLocations runs to ever be applied.
 */
package app.render.shader;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.HashMap;

import org.rajawali3d.materials.shaders.FragmentShader;

/**
 * Shader program that keeps named uniform values and attribute buffers and binds them to their locations
 */
public class UniformShaderProgram extends FragmentShader {
	
	/**
	 * Filled only in setLocations; a name added later has no entry here.
	 */
	public HashMap<String, Integer> uniformLocations = new HashMap<String, Integer>();
	public HashMap<String, Object> uniformValues = new HashMap<String, Object>();
	
	public HashMap<String, Integer> attribLocations = new HashMap<String, Integer>();
	public HashMap<String, FloatBuffer> attribBuffers = new HashMap<String, FloatBuffer>();
	
	public UniformShaderProgram(String filename) {
		super(filename);
	}

	public void setUniform(String variable, Float value) {
		uniformValues.put(variable, value);
	}

	@Override
	public void applyParams() {
		super.applyParams();
		
		for(String variable : uniformValues.keySet()) {
			
			// No entry means the name was added after setLocations ran.
			if (uniformLocations.get(variable) == null) {
				continue;
			}
			
			int loc = uniformLocations.get(variable);
			
			// GL returns -1 for a name the linked program does not use, so those are skipped.
			if (loc < 0) {
				continue;
			}
			
			Object value = uniformValues.get(variable);
			
			// Dispatch on runtime type covers Float, Vector2, Matrix4, float[], Vector3 and
			// Integer; any other type is silently ignored. Only Float, Integer and Matrix4 have
			// setters, so the other types must be put into uniformValues directly.
			if (value instanceof Float) {
				GLES20.glUniform1f(loc, ((Float) value).floatValue());
			}
			else if (value instanceof org.rajawali3d.math.vector.Vector2) {
				GLES20.glUniform2fv(loc, 1, FloatBuffer.wrap(new float[] {(float) ((org.rajawali3d.math.vector.Vector2) value).getX(), (float) ((org.rajawali3d.math.vector.Vector2) value).getY()}));
			}
			else if (value instanceof org.rajawali3d.math.Matrix4) {
				GLES20.glUniformMatrix4fv(loc, 1, false, ((org.rajawali3d.math.Matrix4) value).getFloatValues(), 0);
			}
			else if (value instanceof float[]) {
				// A float[] is sent as a single 3x3 matrix, so it needs at least 9 values.
				GLES20.glUniformMatrix3fv(loc, 1, false, (float[]) value, 0);
			}
			else if (value instanceof org.rajawali3d.math.vector.Vector3) {
				GLES20.glUniform3fv(loc, 1, FloatBuffer.wrap(new float[] {(float) ((org.rajawali3d.math.vector.Vector3) value).x, ((float) ((org.rajawali3d.math.vector.Vector3) value).y),  (float) ((org.rajawali3d.math.vector.Vector3) value).z}));
			}
			else if (value instanceof Integer) {
				GLES20.glUniform1i(loc, ((Integer) value).intValue());
			}
		}
		
		for(String variable : attribBuffers.keySet()) {
			// Every buffer name must already have a location from setLocations; otherwise unboxing the
			// missing entry throws.
			int loc = attribLocations.get(variable);
			
			if (loc < 0) {
				continue;
			}
			
			// Each attribute is read as 2 tightly packed floats per vertex, straight from the
			// client-side FloatBuffer.
			GLES20.glVertexAttribPointer(loc, 2, GLES20.GL_FLOAT, false, 0, attribBuffers.get(variable));
		}
	}

	public void setUniform(String variable, Integer value) {
		uniformValues.put(variable, value);
	}

	@Override
	public void setLocations(int programId) {
		super.setLocations(programId);
		
		for(String variable : uniformValues.keySet()) {
			int loc = getUniformLocation(programId, variable);
			
			uniformLocations.put(variable, loc);
		}
		
		for(String variable : attribBuffers.keySet()) {
			// Attribute arrays are enabled once here, not on each applyParams.
			int loc = GLES20.glGetAttribLocation(programId, variable);
			GLES20.glEnableVertexAttribArray(loc);
			
			attribLocations.put(variable, loc);
		}
	}

	public void setUniform(String variable, org.rajawali3d.math.Matrix4 value) {
		uniformValues.put(variable, value);	
	}
}
