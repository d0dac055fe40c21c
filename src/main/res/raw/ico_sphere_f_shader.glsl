// Icosphere panorama: the equirectangular panorama texture.
precision mediump float;
uniform sampler2D panoramaTexture;
varying vec2 vUV;

void main() {
    gl_FragColor = texture2D(panoramaTexture, vUV);
}
