// Copy fragment shader: the texture as is.
precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;

void main() {
    gl_FragColor = texture2D(uTexture, vTextureCoord);
}
