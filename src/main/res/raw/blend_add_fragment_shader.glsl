// Additive blend of two textures.
precision mediump float;
uniform sampler2D uTexture;
uniform sampler2D uSecondaryTexture;
varying vec2 vTextureCoord;

void main() {
    gl_FragColor = min(texture2D(uTexture, vTextureCoord) + texture2D(uSecondaryTexture, vTextureCoord), vec4(1.0));
}
