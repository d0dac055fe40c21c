/*
 * Re-exports the app's generated resource IDs under nested holder classes: raw shader files, view
 * attributes, render mode IDs and the app name. This lets code reference them without naming R
 * directly. Each styleable array lists attribute IDs, and the integer constants beside it are
 * positions in that array. Those positions are used to read a value from attributes obtained with
 * that array.
 */
package app.render.resources;

import com.brivolin.app.R;

public final class RenderResources {

    /**
     * Each constant equals the raw resource ID with the same name.
     */
    public static final class ShaderIds {
        public static final int _3d_image_fragment_shader = R.raw._3d_image_fragment_shader;
        public static final int black = R.raw.black;
        public static final int blend_add_fragment_shader = R.raw.blend_add_fragment_shader;
        public static final int blend_screen_fragment_shader = R.raw.blend_screen_fragment_shader;
        public static final int blur_fragment_shader = R.raw.blur_fragment_shader;
        public static final int color_threshold_shader = R.raw.color_threshold_shader;
        public static final int copy_fragment_shader = R.raw.copy_fragment_shader;
        public static final int dual_uv_alpha_blend_fragment_shader = R.raw.dual_uv_alpha_blend_fragment_shader;
        public static final int grey_scale_fragment_shader = R.raw.grey_scale_fragment_shader;
        public static final int logo2 = R.raw.logo2;
        public static final int logo_vertex_shader = R.raw.logo_vertex_shader;
        public static final int minimal_vertex_shader = R.raw.minimal_vertex_shader;
        public static final int pano_3d_image_fragment_shader = R.raw.pano_3d_image_fragment_shader;
        public static final int planar_image_fragment_shader = R.raw.planar_image_fragment_shader;
        public static final int rm_purple_fragment_shader = R.raw.rm_purple_fragment_shader;
        public static final int sepia_fragment_shader = R.raw.sepia_fragment_shader;
        public static final int simple_fragment_shader = R.raw.simple_fragment_shader;
        public static final int simple_logo_shader = R.raw.simple_logo_shader;
        public static final int simple_planar_logo_shader = R.raw.simple_planar_logo_shader;
        public static final int simple_spherical_logo_shader = R.raw.simple_spherical_logo_shader;
        public static final int simple_vertex_shader = R.raw.simple_vertex_shader;
        public static final int simple_vertex_shader_with_dualuv_and_alpha = R.raw.simple_vertex_shader_with_dualuv_and_alpha;
        public static final int spherical_image_fragment_shader = R.raw.spherical_image_fragment_shader;
        public static final int stitch_3d_image_fragment_shader = R.raw.stitch_3d_image_fragment_shader;
        public static final int stitch_parallax_plane_image_fragment_shader = R.raw.stitch_parallax_plane_image_fragment_shader;
        public static final int stitch_plane_image_fragment_shader = R.raw.stitch_plane_image_fragment_shader;
        public static final int stitch_plane_image_fragment_shader2 = R.raw.stitch_plane_image_fragment_shader2;
        public static final int stitch_plane_image_fragment_shader_with_dualuv_and_alpha = R.raw.stitch_plane_image_fragment_shader_with_dualuv_and_alpha;
        public static final int stitch_plane_image_fragment_shader_with_uv_blend = R.raw.stitch_plane_image_fragment_shader_with_uv_blend;
        public static final int stitch_plane_image_vertex_shader_with_uv_blend = R.raw.stitch_plane_image_vertex_shader_with_uv_blend;
        public static final int stitch_plane_video_fragment_shader = R.raw.stitch_plane_video_fragment_shader;
        public static final int stitch_single_plane_image_fragment_shader = R.raw.stitch_single_plane_image_fragment_shader;
        public static final int stitch_sphere_image_fragment_shader = R.raw.stitch_sphere_image_fragment_shader;
        public static final int vignette_fragment_shader = R.raw.vignette_fragment_shader;
        public static final int vr1_fragment_shader = R.raw.vr1_fragment_shader;
        public static final int vr_vertex_shader = R.raw.vr_vertex_shader;
    }

    /**
     * Arrays of attribute IDs, each paired with index constants that give the position of every
     * attribute in its array.
     */
    public static final class Styleables {
        /**
         * Positions 0, 1 and 2 follow the order of frameRate, renderMode and usedTextureView in
         * the PanoramaView array below.
         */
        public static final int PanoramaView_frameRate = 0;
        public static final int PanoramaView_renderMode = 1;
        public static final int PanoramaView_usedTextureView = 2;
        /**
         * The order here must match the index constants above; moving an entry without renumbering
         * them would read the wrong attribute.
         */
        public static final int[] PanoramaView = {
            R.attr.frameRate, R.attr.renderMode, R.attr.usedTextureView
        };
        /**
         * Ten positions, 0 to 9, in the same order as the RajawaliSurfaceView array below.
         */
        public static final int RajawaliSurfaceView_antiAliasingType = 0;
        public static final int RajawaliSurfaceView_bitsAlpha = 1;
        public static final int RajawaliSurfaceView_bitsBlue = 2;
        public static final int RajawaliSurfaceView_bitsDepth = 3;
        public static final int RajawaliSurfaceView_bitsGreen = 4;
        public static final int RajawaliSurfaceView_bitsRed = 5;
        public static final int RajawaliSurfaceView_frameRate = 6;
        /**
         * isTransparent at position 7 appears only in the surface view list, which shifts
         * multiSampleCount to 8 and renderMode to 9 here.
         */
        public static final int RajawaliSurfaceView_isTransparent = 7;
        public static final int RajawaliSurfaceView_multiSampleCount = 8;
        public static final int RajawaliSurfaceView_renderMode = 9;
        /**
         * Must stay in step with the ten index constants above.
         */
        public static final int[] RajawaliSurfaceView = {
            R.attr.antiAliasingType, R.attr.bitsAlpha, R.attr.bitsBlue, R.attr.bitsDepth, R.attr.bitsGreen, R.attr.bitsRed,
            R.attr.frameRate, R.attr.isTransparent, R.attr.multiSampleCount, R.attr.renderMode
        };
        /**
         * Nine positions, 0 to 8; without isTransparent, multiSampleCount is 7 and renderMode is
         * 8, unlike the surface view constants.
         */
        public static final int RajawaliTextureView_antiAliasingType = 0;
        public static final int RajawaliTextureView_bitsAlpha = 1;
        public static final int RajawaliTextureView_bitsBlue = 2;
        public static final int RajawaliTextureView_bitsDepth = 3;
        public static final int RajawaliTextureView_bitsGreen = 4;
        public static final int RajawaliTextureView_bitsRed = 5;
        public static final int RajawaliTextureView_frameRate = 6;
        public static final int RajawaliTextureView_multiSampleCount = 7;
        public static final int RajawaliTextureView_renderMode = 8;
        /**
         * Must stay in step with the nine index constants above.
         */
        public static final int[] RajawaliTextureView = {
            R.attr.antiAliasingType, R.attr.bitsAlpha, R.attr.bitsBlue, R.attr.bitsDepth, R.attr.bitsGreen, R.attr.bitsRed,
            R.attr.frameRate, R.attr.multiSampleCount, R.attr.renderMode
        };
    }

    /**
     * Each constant equals the R.id with the same name.
     */
    public static final class RenderModeIds {
        public static final int RENDER_CONTINUOUS = R.id.RENDER_CONTINUOUS;
        public static final int RENDER_WHEN_DIRTY = R.id.RENDER_WHEN_DIRTY;
        public static final int coverage = R.id.coverage;
        public static final int multisample = R.id.multisample;
    }

    /**
     * Same ID as AppResources.StringIds.app_name.
     */
    public static final class StringIds {
        public static final int app_name = R.string.app_name;
    }

    /**
     * The attribute IDs as standalone constants; they are the same values that fill the styleable
     * arrays above.
     */
    public static final class AttrIds {
        public static final int antiAliasingType = R.attr.antiAliasingType;
        public static final int bitsAlpha = R.attr.bitsAlpha;
        public static final int bitsBlue = R.attr.bitsBlue;
        public static final int bitsDepth = R.attr.bitsDepth;
        public static final int bitsGreen = R.attr.bitsGreen;
        public static final int bitsRed = R.attr.bitsRed;
        public static final int frameRate = R.attr.frameRate;
        public static final int isTransparent = R.attr.isTransparent;
        public static final int multiSampleCount = R.attr.multiSampleCount;
        public static final int renderMode = R.attr.renderMode;
        public static final int usedTextureView = R.attr.usedTextureView;
    }
}
