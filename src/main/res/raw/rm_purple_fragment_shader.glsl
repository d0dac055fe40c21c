// Removes purple fringes: limits blue to the larger of red and green.
precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;

void main() {
    vec4 c = texture2D(uTexture, vTextureCoord);
    gl_FragColor = vec4(c.r, c.g, min(c.b, max(c.r, c.g)), c.a);
}
