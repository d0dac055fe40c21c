// Stitched plane with a second texture coordinate and per-vertex alpha.
precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;
varying vec2 vSecondTextureCoord;
varying float vAlpha;

void main() {
    vec4 color = texture2D(uTexture, vTextureCoord);
    gl_FragColor = vec4(color.rgb, color.a * vAlpha);
}
