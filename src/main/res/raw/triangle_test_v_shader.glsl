// Textured test mesh: positions projected by uMVPmatrix.
uniform mat4 uMVPmatrix;
attribute vec3 position;
attribute vec2 vertexUV;
varying vec2 vUV;

void main() {
    vUV = vertexUV;
    gl_Position = uMVPmatrix * vec4(position, 1.0);
}
