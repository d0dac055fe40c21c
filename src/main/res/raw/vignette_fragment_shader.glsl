// Vignette filter: darkens towards the edges.
precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;

void main() {
    vec4 c = texture2D(uTexture, vTextureCoord);
    float d = distance(vTextureCoord, vec2(0.5));
    gl_FragColor = vec4(c.rgb * smoothstep(0.8, 0.3, d), c.a);
}
