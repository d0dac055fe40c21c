// Colour threshold filter: white where brighter than half, black elsewhere.
precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;

void main() {
    vec4 c = texture2D(uTexture, vTextureCoord);
    float v = step(0.5, dot(c.rgb, vec3(0.299, 0.587, 0.114)));
    gl_FragColor = vec4(vec3(v), c.a);
}
