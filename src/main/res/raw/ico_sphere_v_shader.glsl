// Icosphere panorama: positions projected by mMVPmatrix.
uniform mat4 mMVPmatrix;
attribute vec3 position;
attribute vec2 vertexUV;
varying vec2 vUV;

void main() {
    vUV = vertexUV;
    gl_Position = mMVPmatrix * vec4(position, 1.0);
}
