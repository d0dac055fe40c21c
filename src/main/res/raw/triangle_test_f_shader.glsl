// Textured test mesh: the bound texture.
precision mediump float;
uniform sampler2D uTexture;
varying vec2 vUV;

void main() {
    gl_FragColor = texture2D(uTexture, vUV);
}
