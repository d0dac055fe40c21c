// Panorama sphere: positions rotated by mvMatrix, then projected by uMVPmatrix.
uniform mat4 uMVPmatrix;
uniform mat4 mvMatrix;
attribute vec3 position;
attribute vec2 vertexUV;
attribute vec2 extraVertexUV;
varying vec2 vUV;
varying vec2 vExtraUV;

void main() {
    vUV = vertexUV;
    vExtraUV = extraVertexUV;
    gl_Position = uMVPmatrix * mvMatrix * vec4(position, 1.0);
}
