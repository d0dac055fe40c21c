// Blur filter: average of five samples.
precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;

void main() {
    vec2 o = vec2(0.004);
    vec4 c = texture2D(uTexture, vTextureCoord) + texture2D(uTexture, vTextureCoord + vec2(o.x, 0.0))
        + texture2D(uTexture, vTextureCoord - vec2(o.x, 0.0)) + texture2D(uTexture, vTextureCoord + vec2(0.0, o.y))
        + texture2D(uTexture, vTextureCoord - vec2(0.0, o.y));
    gl_FragColor = c / 5.0;
}
