package app.panorama.model;

import android.util.Log;

import app.media.source.MediaSource;
import app.render.pano.BasePanoRenderer;
import app.render.resources.RenderResources;
import app.capture2.ShaderSourceUtils;

/**
 * A single flat plane that can refit its geometry to the surface aspect ratio when autoFit is set.
 */
public class PlanarRenderModel extends SizedModel {

    public boolean autoFit = false;

    /**
     * Sent to both shaders as the uVector uniform each time they are bound.
     */
    public w.i.p.g.b_2 direction = w.i.p.g.b_2.h;

    public PlanarRenderModel(String name, int segments) {
        super(name, segments);
    }

    @Override
    public void createMaterials(final String textureId, MediaSource mediaSource) {



        opaqueMaterials = new w.i.o.a_2[1];
        videoMaterials = new w.i.o.a_2[1];

        w.i.p.a_2 rotion = new w.i.p.a_2();
        // Fixed 180 degree rotation sent as uRotMat, kept apart from the adjustable pre and post
        // rotations.
        rotion.a(w.i.p.g.b_2.g, 180.0);

        w.i.o.f.e_2 vertexShader = new w.i.o.f.e_2(RenderResources.ShaderIds.simple_vertex_shader);

        String fragment = w.i.v.j_2.a(RenderResources.ShaderIds.planar_image_fragment_shader);

        w.i.o.f.c_2 fragmentShader = new w.i.o.f.c_2(fragment) {
            @Override
            public void i() {
                super.i();
                if (texture != null) {
                    e("uTextureMatrix", texture.q().c());
                }
                c("uWidth", width);
                c("uHeight", height);
                e("uRotMat", rotion.c());
                e("uPreRotation", preRotation.c());
                e("uPostRotation", postRotation.c());
                // direction is read at bind time, so setDirection takes effect on the next draw
                // without rebuilding materials.
                b("uVector", new float[]{(float) direction.a_5, (float) direction.b, (float) direction.c});

                b("uTest", 0);
                // The flag tracks secondaryTexture on every bind, so attaching or removing it
                // switches the shader path.
                b("uDualTexture", secondaryTexture != null ? 1 : 0);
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
                c("uWidth", width);
                c("uHeight", height);
                e("uRotMat", rotion.c());
                e("uPreRotation", preRotation.c());
                e("uPostRotation", postRotation.c());
                b("uVector", new float[]{(float) direction.a_5, (float) direction.b, (float) direction.c});

                b("uTest", 0);
                b("uDualTexture", secondaryTexture != null ? 1 : 0);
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
        planes = new w.i.c_2[1];
        planes[0] = new w.i.r.d_2(width, height, 100, 50);
        planes[0].a(true);
        addObject("plane", planes[0]);
        planes[0].m(material);
        planes[0].j(renderState);
    }

    public boolean isAutoFit() {
        return autoFit;
    }

    public void setDirection(w.i.p.g.b_2 direction) {
        this.direction = direction;
    }

    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
    }

    public PlanarRenderModel(String name, float width, float height) {
        // Segment counts equal the truncated size, so widths below 1 give zero segments.
        this(name, width, height, (int) width, (int) height);
    }

    public PlanarRenderModel(String name, float width, float height, int segmentsX, int segmentsY) {
        super(name, width, height, segmentsX, segmentsY);
    }


    @Override
    public void onSurfaceChanged(int width, int height) {
        if (!autoFit) {
            return;
        }
        // Only geometry that supports resizing is refitted; other types keep their size.
        if (!(geometry instanceof w.i.j.b_2)) {
            return;
        }
        w.i.j.b_2 resizable = (w.i.j.b_2) geometry;
        // Keeps the model's shorter dimension and extends the other one. For a 2x1 model on a
        // 1920x1080 surface, 2 is above 1.78, so the result is 2 by about 1.125.
        if (this.width / this.height < (float) width / height) {
            resizable.a((float) width / height * this.height, this.height);
        } else {
            resizable.a(this.width, this.width / ((float) width / height));
        }
        // The surface size in pixels is passed on as well as the fitted size.
        resizable.b(width, height);
        Log.i("xxx", "surface changed;width:" + width + ";height:" + height + ";mwidth:" + this.width + ";mheight:" + this.height);
    }

    public PlanarRenderModel(String name, float width, float height, double left, double top, double right, double bottom) {
        super(name, width, height, left, top, right, bottom);
    }


    public  PlanarRenderModel(String name) {
        this(name, 2);
    }
}
