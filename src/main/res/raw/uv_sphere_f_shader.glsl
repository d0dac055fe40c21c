// Panorama sphere: the whole-panorama thumbnail, the quad's tile over it and the nadir logo on top.
precision mediump float;
uniform sampler2D thumbnail;
uniform sampler2D blur;
uniform sampler2D panorama;
uniform sampler2D nadir;
uniform vec2 divisions;
uniform vec2 divisionsNadir;
uniform float quadIndex;
varying vec2 vUV;
varying vec2 vExtraUV;

void main() {
    vec4 base = texture2D(thumbnail, vUV);
    vec4 tile = texture2D(panorama, fract(vUV * divisions));
    vec3 color = mix(base.rgb, tile.rgb, tile.a);
    vec4 logo = texture2D(nadir, fract(vExtraUV * divisionsNadir));
    gl_FragColor = vec4(mix(color, logo.rgb, logo.a), 1.0);
}
