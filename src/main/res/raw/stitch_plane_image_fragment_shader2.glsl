// Stitched plane image, second form: the texture with the plane alpha.
precision mediump float;
uniform sampler2D uTexture;
uniform float uAlpha;
varying vec2 vTextureCoord;

void main() {
    vec4 color = texture2D(uTexture, vTextureCoord);
    gl_FragColor = vec4(color.rgb, color.a * uAlpha);
}
