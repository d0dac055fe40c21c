// Overlay objects: the bound texture as is.
precision mediump float;
uniform sampler2D uTexture;
varying vec2 vUV;

void main() {
    gl_FragColor = texture2D(uTexture, vUV);
}
