// Stitch plane vertex shader that also passes the second texture coordinate for the uv blend.
uniform mat4 uMVPMatrix;
uniform mat4 uTextureMatrix;
attribute vec4 aPosition;
attribute vec2 aTextureCoord;
attribute vec2 aSecondTextureCoord;
varying vec2 vTextureCoord;
varying vec2 vSecondTextureCoord;

void main() {
    gl_Position = uMVPMatrix * aPosition;
    vTextureCoord = (uTextureMatrix * vec4(aTextureCoord, 0.0, 1.0)).xy;
    vSecondTextureCoord = aSecondTextureCoord;
}
