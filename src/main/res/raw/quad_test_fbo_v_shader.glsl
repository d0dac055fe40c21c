// Offscreen test quad: positions projected by camera.
uniform mat4 camera;
attribute vec3 position;
attribute vec2 uv;
varying vec2 vUV;

void main() {
    vUV = uv;
    gl_Position = camera * vec4(position, 1.0);
}
