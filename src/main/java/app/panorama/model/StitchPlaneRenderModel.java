package app.panorama.model;

import app.fisheye.lens.FishEyeTexture;
import app.media.source.MediaSource;
import app.render.mesh.DualLensStitchPlane;
import app.render.pano.BasePanoRenderer;
import app.render.resources.RenderResources;
import app.capture2.ShaderSourceUtils;

/**
 * Draws a dual-lens stitch plane; the no-segment constructor also rotates preRotation 90 degrees
 * about Z.
 */
public class StitchPlaneRenderModel extends SizedModel {

    public StitchPlaneRenderModel(String name) {
        this(name, 2);
        preRotation.a(w.i.p.g.b_2.b_3.Z, 90.0d);
    }

    public StitchPlaneRenderModel(String name, int segments) {
        super(name, segments);
    }

    @Override
    public void createMaterials(final String textureId, MediaSource mediaSource) {
        opaqueMaterials = new w.i.o.a_2[1];
        videoMaterials = new w.i.o.a_2[1];

        // Requires createObjects to have run first, since planes[0] is read and cast here;
        // otherwise this throws.
        final DualLensStitchPlane stitchPlane = (DualLensStitchPlane) planes[0];
        // Fixed -90 degree rotation passed to the shader as uRotMat, separate from the adjustable
        // pre and post rotations.
        w.i.p.a_2 rotion = new w.i.p.a_2();
        rotion.a(w.i.p.g.b_2.f, -90.0);

        w.i.o.f.e_2 vertexShader = new w.i.o.f.e_2(RenderResources.ShaderIds.simple_vertex_shader);

        String fragment = w.i.v.j_2.a(RenderResources.ShaderIds.stitch_plane_image_fragment_shader);

        w.i.o.f.c_2 fragmentShader = new w.i.o.f.c_2(fragment) {
            // Width and height are read from the plane on every bind, so a refreshed lens layout
            // reaches the shader without rebuilding materials.
            @Override
            public void i() {
                super.i();
                if (texture != null) {
                    e("uTextureMatrix", texture.q().c());
                }
                // These uniforms must stay identical to those in the OES shader below; the two
                // materials only differ in sampler type.
                c("uWidth", stitchPlane.getWidth());
                c("uHeight", stitchPlane.getHeight());
                c("uBlendAngle", 0f);
                e("uRotMat", rotion.c());
                e("uPreRotation", preRotation.c());
                e("uPostRotation", postRotation.c());
                b("uLeftCircleMirror", 0);
                b("uAlphaRecalculate", 1);
            }
        };

        String animationFragment = ShaderSourceUtils.toExternalOesShader(fragment);
        w.i.o.f.c_2 animationFragmentShader = new w.i.o.f.c_2(animationFragment) {
            @Override
            public void i() {
                super.i();
                if (texture != null) {
                    e("uTextureMatrix", texture.q().c());
                }
                c("uWidth", stitchPlane.getWidth());
                c("uHeight", stitchPlane.getHeight());
                c("uBlendAngle", 0f);
                e("uRotMat", rotion.c());
                e("uPreRotation", preRotation.c());
                e("uPostRotation", postRotation.c());
                b("uLeftCircleMirror", 0);
                b("uAlphaRecalculate", 1);
            }
        };

        vertexShader.a(false);
        fragmentShader.a(false);
        animationFragmentShader.a(false);

        opaqueMaterials[0] = new w.i.o.a_2(textureId, vertexShader, fragmentShader);
        opaqueMaterials[0].a(0f);

        videoMaterials[0] = new w.i.o.a_2(textureId, vertexShader, animationFragmentShader);
        videoMaterials[0].a(0f);
    }

    @Override
    public void createObjects(BasePanoRenderer videoRenderer, MediaSource mediaSource) {
        FishEyeTexture fishEyeTexture = mediaSource.getTexture();

        planes = new DualLensStitchPlane[1];
        // The plane shares the preRotation and postRotation objects, so later changes to them
        // reach both the mesh and the shader uniforms.
        planes[0] = new DualLensStitchPlane(fishEyeTexture, height, 100, 50, preRotation, postRotation);
        planes[0].a(true);

        addObject("plane", planes[0]);

        planes[0].m(material);
        planes[0].j(renderState);
    }

    @Override
    public void refreshObjects(BasePanoRenderer videoRenderer, MediaSource mediaSource) {
        super.refreshObjects(videoRenderer, mediaSource);
        // A null source keeps the previous lens data on the plane.
        if (mediaSource != null) {
            ((DualLensStitchPlane) planes[0]).setDualLens(mediaSource.getTexture());
        }
    }

    @Override
    public void setRotationBack(w.i.p.a_2 transform) {
        super.setRotationBack(transform);
        // Rotations may be set before createObjects; then only the superclass state is updated and
        // the plane takes it when built.
        if (planes != null) {
            ((DualLensStitchPlane) planes[0]).setRotationBack(transform);
            ((DualLensStitchPlane) planes[0]).setDirty(true);
        }
    }

    @Override
    public void setRotationFront(w.i.p.a_2 transform) {
        super.setRotationFront(transform);
        if (planes != null) {
            ((DualLensStitchPlane) planes[0]).setRotationFront(transform);
            ((DualLensStitchPlane) planes[0]).setDirty(true);
        }
    }

}
