// Arrows: the bound texture tinted by arrowColor.
precision mediump float;
uniform sampler2D uTexture;
uniform vec3 arrowColor;
varying vec2 vUV;

void main() {
    vec4 color = texture2D(uTexture, vUV);
    gl_FragColor = vec4(color.rgb * arrowColor, color.a);
}
