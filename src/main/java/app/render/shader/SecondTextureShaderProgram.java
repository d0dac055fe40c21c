package app.render.shader;

import android.opengl.GLES20;

import org.rajawali3d.materials.shaders.VertexShader;
import org.rajawali3d.materials.shaders.AShaderBase.DataType;

/**
 * Vertex shader that is capable of passing an additional set of texCoords to the fragment shader
 * 
 */
public class SecondTextureShaderProgram extends VertexShader {
	
	public int secondTexCoordBufferHandle;
	public int secondTexCoordLocation;
	
	public int alphaBufferHandle;
	public int alphaLocation;
	
	public RVec2 secondTexCoordAttribute;
	public RVec2 secondTexCoordVarying;
	
	public RVec2 alphaAttribute;
	public RVec2 alphaVarying;

	@Override
	public void setLocations(int programHandle) {
		
		// Locations are read before super.setLocations so they are ready when the base class finishes its
		// setup.
		secondTexCoordLocation = getAttribLocation(programHandle, "aSecondTextureCoord");
		alphaLocation = getAttribLocation(programHandle, "aAlpha");

		super.setLocations(programHandle);
		
	}
	
	@Override
	public void main() {
		super.main();
		
		// Copies each extra attribute into its varying so the fragment shader receives it.
		secondTexCoordVarying.assign(secondTexCoordAttribute);
		alphaVarying.assign(alphaAttribute);
	}
	
	public void setAlphaBufferHandle(int handle) {
		this.alphaBufferHandle = handle;
	}
	
	@Override
	public void applyParams() {
		super.applyParams();
		// Both attributes read from bound buffer objects at offset 0, two floats per vertex; the
		// handles must be set before drawing.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, secondTexCoordBufferHandle);
		GLES20.glEnableVertexAttribArray(secondTexCoordLocation);
		GLES20.glVertexAttribPointer(secondTexCoordLocation, 2, GLES20.GL_FLOAT, false, 0, 0);
		
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, alphaBufferHandle);
		GLES20.glEnableVertexAttribArray(alphaLocation);
		GLES20.glVertexAttribPointer(alphaLocation, 2, GLES20.GL_FLOAT, false, 0, 0);
		
	}
	
	@Override
	public void initialize() {
		super.initialize();
		
		// The extra inputs are declared here so they exist in the generated shader before main()
		// wires them to varyings.
		secondTexCoordAttribute = (RVec2) addAttribute("aSecondTextureCoord", DataType.VEC2);
		alphaAttribute = (RVec2) addAttribute("aAlpha", DataType.VEC2);
		
		alphaVarying = (RVec2) addVarying("vAlpha", DataType.VEC2);
		secondTexCoordVarying = (RVec2) addVarying("vSecondTextureCoord", DataType.VEC2);
	}
	
	public void setSecondTexCoordBufferHandle(int handle) {
		this.secondTexCoordBufferHandle = handle;
	}

}
