// Screen blend of two textures.
precision mediump float;
uniform sampler2D uTexture;
uniform sampler2D uSecondaryTexture;
varying vec2 vTextureCoord;

void main() {
    vec4 a = texture2D(uTexture, vTextureCoord);
    vec4 b = texture2D(uSecondaryTexture, vTextureCoord);
    gl_FragColor = vec4(1.0) - (vec4(1.0) - a) * (vec4(1.0) - b);
}
