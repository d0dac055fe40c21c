// Vertex shader with a second texture coordinate and a per-vertex alpha.
uniform mat4 uMVPMatrix;
uniform mat4 uTextureMatrix;
attribute vec4 aPosition;
attribute vec2 aTextureCoord;
attribute vec2 aSecondTextureCoord;
attribute float aAlpha;
varying vec2 vTextureCoord;
varying vec2 vSecondTextureCoord;
varying float vAlpha;

void main() {
    gl_Position = uMVPMatrix * aPosition;
    vTextureCoord = (uTextureMatrix * vec4(aTextureCoord, 0.0, 1.0)).xy;
    vSecondTextureCoord = aSecondTextureCoord;
    vAlpha = aAlpha;
}
