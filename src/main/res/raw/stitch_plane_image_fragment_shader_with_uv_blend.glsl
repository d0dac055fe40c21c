// Stitched plane blending the texture at both texture coordinates.
precision mediump float;
uniform sampler2D uTexture;
varying vec2 vTextureCoord;
varying vec2 vSecondTextureCoord;

void main() {
    vec4 first = texture2D(uTexture, vTextureCoord);
    vec4 second = texture2D(uTexture, vSecondTextureCoord);
    gl_FragColor = mix(first, second, 0.5);
}
