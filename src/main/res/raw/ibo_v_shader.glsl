// Indexed test mesh: positions projected by cameraMatrix.
uniform mat4 cameraMatrix;
attribute vec3 vertexPosition;

void main() {
    gl_Position = cameraMatrix * vec4(vertexPosition, 1.0);
}
