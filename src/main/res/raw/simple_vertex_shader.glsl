// Model vertex shader: Rajawali position and texture coordinate, the texture coordinate through uTextureMatrix.
uniform mat4 uMVPMatrix;
uniform mat4 uTextureMatrix;
attribute vec4 aPosition;
attribute vec2 aTextureCoord;
varying vec2 vTextureCoord;

void main() {
    gl_Position = uMVPMatrix * aPosition;
    vTextureCoord = (uTextureMatrix * vec4(aTextureCoord, 0.0, 1.0)).xy;
}
