package app.render.shader;

import android.opengl.GLES20;

import w.i.o.f.e_2;
import w.i.o.f.b_2.b_3;
import w.i.o.f.b_2.r_2;

/**
 * Vertex shader that is capable of passing an additional set of texCoords to the fragment shader
 * 
 */
public class SecondTextureShaderProgram extends e_2 {
	
	public int secondTexCoordBufferHandle;
	public int secondTexCoordLocation;
	
	public int alphaBufferHandle;
	public int alphaLocation;
	
	public r_2 secondTexCoordAttribute;
	public r_2 secondTexCoordVarying;
	
	public r_2 alphaAttribute;
	public r_2 alphaVarying;

	@Override
	public void a(int programHandle) {
		
		// Locations are read before super.a so they are ready when the base class finishes its
		// setup.
		secondTexCoordLocation = a(programHandle, "aSecondTextureCoord");
		alphaLocation = a(programHandle, "aAlpha");

		super.a(programHandle);
		
	}
	
	@Override
	public void e() {
		super.e();
		
		// Copies each extra attribute into its varying so the fragment shader receives it.
		secondTexCoordVarying.e(secondTexCoordAttribute);
		alphaVarying.e(alphaAttribute);
	}
	
	public void setAlphaBufferHandle(int handle) {
		this.alphaBufferHandle = handle;
	}
	
	@Override
	public void i() {
		super.i();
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
	public void q() {
		super.q();
		
		// The extra inputs are declared here so they exist in the generated shader before e()
		// wires them to varyings.
		secondTexCoordAttribute = (r_2) b("aSecondTextureCoord", b_3.VEC2);
		alphaAttribute = (r_2) b("aAlpha", b_3.VEC2);
		
		alphaVarying = (r_2) e("vAlpha", b_3.VEC2);
		secondTexCoordVarying = (r_2) e("vSecondTextureCoord", b_3.VEC2);
	}
	
	public void setSecondTexCoordBufferHandle(int handle) {
		this.secondTexCoordBufferHandle = handle;
	}

}
