// Overlay objects (arrows, arcs, pointer): model matrix, then the camera matrix.
uniform mat4 cameraMatrix;
uniform mat4 mvMatrix;
attribute vec3 vertexPosition;
attribute vec2 vertexUV;
varying vec2 vUV;

void main() {
    vUV = vertexUV;
    gl_Position = cameraMatrix * mvMatrix * vec4(vertexPosition, 1.0);
}
