// Blends the primary and secondary textures by the per-vertex alpha.
precision mediump float;
uniform sampler2D uTexture;
uniform sampler2D uSecondaryTexture;
uniform int uDualTexture;
varying vec2 vTextureCoord;
varying vec2 vSecondTextureCoord;
varying float vAlpha;

void main() {
    vec4 first = texture2D(uTexture, vTextureCoord);
    vec4 second = texture2D(uSecondaryTexture, vSecondTextureCoord);
    gl_FragColor = uDualTexture == 1 ? mix(second, first, vAlpha) : vec4(first.rgb, first.a * vAlpha);
}
