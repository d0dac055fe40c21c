package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.LinkedList;

import app.render.resources.RenderResources;
import app.panorama.model.BaseModel;

import org.rajawali3d.materials.textures.ATexture;

/**
 * Flat grid mesh drawn through a planar-logo fragment shader; texture swaps are queued and applied
 * on the render thread before drawing.
 */
public class PlanarSticker extends w.i.c_2 implements Sticker {
    public final static String TAG = PlanarSticker.class.getSimpleName();


    public w.i.p.a_2 preMatrix;
    public w.i.p.a_2 postMatrix;

    public String name;
    public Object tag;
    public int width, height, circleWidth, circleHeight;
    public float circleRadius;
    public float angle;
    public float rotation;
    public ATexture texture;
    public boolean mirrored;
    public int segmentsX = 100;
    public int segmentsY = 50;
    public boolean hasUvs = true;
    public boolean hasColors = false;
    public w.i.p.g.b_2.b_3 axis = w.i.p.g.b_2.b_3.Z;
    public boolean modelBuilt = false;
    public boolean prepared = false;
    public float alpha = 1.0f;
    public w.i.p.g.b_2 center = w.i.p.g.b_2.h;
    public w.i.p.a_2 offsetMatrix = new w.i.p.a_2();

    /**
     * Filled from any thread and drained in the draw call; every access locks the list itself.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();

    /***
     * @param angle        degree 角度
     */
    public PlanarSticker(String name, int width, int height, int circleWidth, int circleHeight, float circleRadius, double angle, float rotation, float alpha, ATexture texture) {

        mirrored = false;
        preMatrix = new w.i.p.a_2();
        postMatrix = new w.i.p.a_2();
        this.name = name;
        this.alpha = alpha;
        this.width = width;
        this.height = height;
        this.texture = texture;
        this.circleWidth = circleWidth;
        this.circleHeight = circleHeight;
        this.circleRadius = circleRadius;
        // Stored in radians; callers pass degrees, e.g. 90 becomes about 1.5708.
        this.angle = (float) Math.toRadians(angle);
        Log.i("PlanarStickerModel", "mAngle:" + this.angle);
        h(-1.0);
        j(true);
        this.hasUvs = true;
        this.hasColors = false;
        this.rotation = rotation;


        Log.i(TAG, " mAngle:" + angle + " rotation:" + this.rotation);

       // In this mode the mesh uses vertex colors instead of UVs, matching the white color set
       // below.
       if (w.i.c_2.X3) {
            E3 = 3;
            this.hasUvs = false;
            this.hasColors = true;
            a(false);
            d(0xffffff);
        }

    }

    public double getAngleDegrees() {
        return Math.toDegrees(angle);
    }

    /**
     * Angle of the center in degrees from its b and a_5 components, e.g. (a_5=0, b=1) gives 90.
     */
    public float getCenterAngle() {
        return (float) Math.toDegrees(Math.atan2(center.b, center.a_5));
    }

    public w.i.p.a_2 getPostMatrix() {
        return postMatrix;
    }

    public w.i.p.a_2 getPreMatrix() {
        return preMatrix;
    }

    public float getRotation() {
        return rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    /**
     * Guarded by modelBuilt so repeated calls do not add a second material pass.
     */
    @Override
    public void buildModel() {
        if (modelBuilt) {
            return;
        }
        modelBuilt = true;
        w.i.p.a_2 matrix = new w.i.p.a_2();
        matrix.a(w.i.p.g.b_2.b_3.X, 180.0);
        w.i.o.f.e_2 vertexShader = new w.i.o.f.e_2(RenderResources.ShaderIds.simple_vertex_shader);

        // Uniforms are pushed each time i() runs, so setters for angle, alpha, mirroring and the
        // matrices take effect on the next frame without a rebuild.
        w.i.o.f.c_2 fragmentShader = new w.i.o.f.c_2(RenderResources.ShaderIds.simple_planar_logo_shader) {
            @Override
            public void i() {
                super.i();
                c("uWidth", width * 1.0f);
                c("uHeight", height * 1.0f);
                c("uCircleWidth", circleWidth * 1.0f);
                c("uCircleHeight", circleHeight * 1.0f);
                c("uCircleRadius", circleRadius * 1.0f);
                c("uRotation", rotation * 1.0f);
                c("uAngle", angle * 1.0f);
                e("uMatrix", matrix.c());

                e("uPreMatrix", preMatrix.c());
                e("uPostMatrix", postMatrix.c());

                c("uAlpha", alpha * 1.0f);

                b("uCenter", new float[]{(float) center.a_5, (float) center.b, (float) center.c});
                e("uOffsetMatrix", offsetMatrix.c());
                b("uTest", 0);
                c("uCenterTheta", getCenterAngle());

                b("uHorizontalMirrorImage", mirrored ? 1 : 0);

            }
        };

        Log.i(TAG, "mCircleWidth:" + circleWidth + " mCircleHeight:" + circleHeight + " mCircleRadius:" + circleRadius + " mAngle:" + this.angle);


        w.i.o.a_2 pass = new w.i.o.a_2(name, vertexShader, fragmentShader);
        vertexShader.a(false);
        fragmentShader.a(false);
        pass.a(0.0f);
        pass.b(0);
        // A texture that cannot be attached is only logged; the pass is still added.
        try {
            pass.a(texture);
        } catch (ATexture.TextureException e) {
            Log.e(TAG, e.getMessage());
        }
        a(pass);
    }

    public void setAngle(double angle) {
        this.angle = (float) Math.toRadians(angle);
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void S1() {

    }

    @Override
    public ATexture getTexture() {
        return texture;
    }

    /**
     * Polls one task at a time under the lock and runs it outside, so a task may enqueue more work
     * without deadlocking; the loop ends only when the queue is empty.
     */
    private void runPendingTasks() {
        for (; ; ) {
            Runnable runnable;
            synchronized (pendingTasks) {
                runnable = pendingTasks.poll();
            }
            if (runnable == null) {
                return;
            }
            runnable.run();
        }
    }

    @Override
    public void T1() {

    }

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Copies the matrix so later changes by the caller do not leak into the sticker.
     */
    @Override
    public void setPostMatrix(w.i.p.a_2 postMatrix) {
        this.postMatrix = postMatrix.clone();
    }

    @Override
    public void setPreMatrix(w.i.p.a_2 preMatrix) {
        this.preMatrix = preMatrix.clone();
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;

    }

    @Override
    public void setCenter(w.i.p.g.b_2 center) {
        // Stores the components rotated: new (a_5, b, c) = old (c, a_5, b).
        this.center = new w.i.p.g.b_2(center.c, center.a_5, center.b);
        // Offset rotation taking the reference direction g onto the new center.
        offsetMatrix = w.i.p.b_2.c(w.i.p.g.b_2.g, this.center).t();

        // When the normalized center equals g, a further 180 degree turn about Z is applied.
        if (this.center.clone().b().h(w.i.p.g.b_2.g)) {
            offsetMatrix.a(w.i.p.g.b_2.b_3.Z, 180.0);
        }
    }


    /**
     * Geometry is built only once; changing width, height or segment counts afterwards has no
     * effect.
     */
    @Override
    public void update(BaseModel model) {
        if (!prepared) {
            buildGeometry();
            prepared = true;
        }

    }

    //加载贴纸
    @Override
    public ATexture loadTexture(Context context, int resid) {
        int[] size = StickerFactory.getResourceSize(context, resid);
        // Radius is half the diagonal, e.g. 300x400 gives sqrt(150² + 200²) = 250.
        float radius = ((float) Math.sqrt(
                ((double) size[0] / 2) * ((double) size[0] / 2) + ((double) size[1] / 2) * ((double) size[1] / 2)));

        // The timestamp keeps texture names distinct between loads.
        ATexture texture = new w.i.o.g.c_2(name, "sticker_s_" + System.currentTimeMillis(), BitmapFactory.decodeResource(context.getResources(), resid));
        texture.c(true);
        // Size fields are set at once, but the texture itself is swapped only on the next draw.
        this.circleRadius = radius;
        this.circleWidth = size[0];
        this.circleHeight = size[1];
        applyTexture(texture);
        return texture;
    }

    @Override
    public ATexture loadTexture(String filepath) {
        int[] size = StickerFactory.getFileSize(filepath);

        float radius = ((float) Math.sqrt(
                ((double) size[0] / 2) * ((double) size[0] / 2) + ((double) size[1] / 2) * ((double) size[1] / 2)));

        ATexture texture = new w.i.o.g.c_2(name, "sticker_s_" + System.currentTimeMillis(), BitmapFactory.decodeFile(filepath));
        texture.c(true);
        this.circleRadius = radius;
        this.circleWidth = size[0];
        this.circleHeight = size[1];
        applyTexture(texture);
        return texture;
    }

    public ATexture loadTexture(Bitmap bitmap) {
        int[] size = new int[]{bitmap.getWidth(), bitmap.getHeight()};

        float radius = ((float) Math.sqrt(
                ((double) size[0] / 2) * ((double) size[0] / 2) + ((double) size[1] / 2) * ((double) size[1] / 2)));

        ATexture texture = new w.i.o.g.c_2(name, "sticker_s_" + System.currentTimeMillis(), bitmap);
        texture.c(true);
        this.circleRadius = radius;
        this.circleWidth = size[0];
        this.circleHeight = size[1];
        applyTexture(texture);
        return texture;
    }

    @Override
    public ATexture setTextureSize(ATexture texture, int circleWidth, int circleHeight) {
        float radius = ((float) Math.sqrt(
                ((double) circleWidth / 2) * ((double) circleWidth / 2) + ((double) circleHeight / 2) * ((double) circleHeight / 2)
        ));
        texture.c(true);
        this.circleRadius = radius;
        this.circleWidth = circleWidth;
        this.circleHeight = circleHeight;
        applyTexture(texture);
        return texture;
    }

    // Swaps the material's texture on the next render pass and releases the old one
    private void applyTexture(final ATexture t) {
        enqueue(new Runnable() {
            @Override
            public void run() {
                ATexture old = getTexture();
                a1().e();
                try {
                    texture = t;
                    a1().a(getTexture());
                } catch (ATexture.TextureException e) {
                    Log.e(TAG, e.getMessage());
                }
                if (old != null) {
                    w.i.o.g.d_2.a(name).h(old);
                    old.c(true);
                    w.i.o.g.d_2.a(name).b(old);
                }
            }
        });
    }

    private boolean enqueue(Runnable r) {
        synchronized (pendingTasks) {
            return pendingTasks.offer(r);
        }
    }


    /**
     * Queued work runs first so a texture swap is in place before this frame draws.
     */
    @Override
    public void a(w.i.j.a_2 viewportTarget, w.i.p.a_2 parentTransform, w.i.p.a_2 parentProjection, w.i.p.a_2 parentView, w.i.o.a_2 pass) {
        runPendingTasks();
        super.a(viewportTarget, parentTransform, parentProjection, parentView, pass);
    }

    /**
     * Builds a (segmentsX+1) x (segmentsY+1) vertex grid centred on the origin in the plane chosen
     * by axis; with defaults 101 x 51 = 5151 vertices and 100*50*2 = 10000 triangles.
     */
    public void buildGeometry() {
        int numVertices = (segmentsX + 1) * (segmentsY + 1);
        float[] points = new float[numVertices * 3];
        float[] normals = null;
        if (hasUvs) {
            // Holds two UV values per vertex despite its name.
            normals = new float[numVertices * 2];
        }
        // Per-vertex one-hot flag for the chosen axis.
        float[] ids = new float[numVertices * 3];
        float[] colors = null;
        if (hasColors) {
            colors = new float[numVertices * 4];
        }
        int[] indices = new int[segmentsX * segmentsY * 6];
        int pPos = 0;
        int nPos = 0;

        for (int i = 0; i <= segmentsX; ++i) {

            for (int j = 0; j <= segmentsY; ++j) {
                // Spans -width/2 to +width/2 across i, e.g. width 200 and i=0 gives -100.
                float radius = ((float) i / segmentsX - 0.5F) * width;
                float offsetY = ((float) j / (float) segmentsY - 0.5F) * height;
                if (axis == w.i.p.g.b_2.b_3.X) {
                    points[pPos] = 0;
                    points[pPos + 1] = radius;
                    points[pPos + 2] = offsetY;
                } else if (axis == w.i.p.g.b_2.b_3.Y) {
                    points[pPos] = radius;
                    points[pPos + 1] = 0;
                    points[pPos + 2] = offsetY;
                } else if (axis == w.i.p.g.b_2.b_3.Z) {
                    points[pPos] = radius;
                    points[pPos + 1] = offsetY;
                    points[pPos + 2] = 0;
                }

                if (hasUvs) {
                    // UVs run from 1 down to 0, flipping both texture directions relative to
                    // vertex order.
                    normals[nPos++] = 1 - (float) i / (float) segmentsX;
                    normals[nPos++] = 1 - (float) j / (float) segmentsY;
                }

                ids[pPos] = axis == w.i.p.g.b_2.b_3.X ? 1 : 0;
                ids[pPos + 1] = axis == w.i.p.g.b_2.b_3.Y ? 1 : 0;
                ids[pPos + 2] = axis == w.i.p.g.b_2.b_3.Z ? 1 : 0;
                pPos += 3;
            }
        }

        // X and Z use one triangle winding and Y the other, so the visible face matches the plane.
        boolean axisXOrZ = axis == w.i.p.g.b_2.b_3.X || axis == w.i.p.g.b_2.b_3.Z;
        int indicesPos = 0;
        int nextRowStart;
        int rowStart;
        int current;
        int below;
        for (int i = 0; i < segmentsX; i++) {
            // Vertices are stored column by column with segmentsY+1 per column, so current and
            // below are neighbours across i.
            rowStart = (segmentsY + 1) * i;
            nextRowStart = rowStart + (segmentsY + 1);

            for (int j = 0; j < segmentsY; j++) {
                current = j + rowStart;
                below = j + nextRowStart;

                if (axisXOrZ) {
                    indices[indicesPos++] = below;
                    indices[indicesPos++] = below + 1;
                    indices[indicesPos++] = current;
                    indices[indicesPos++] = below + 1;
                    indices[indicesPos++] = current + 1;
                    indices[indicesPos++] = current;
                } else {
                    indices[indicesPos++] = below;
                    indices[indicesPos++] = current;
                    indices[indicesPos++] = below + 1;
                    indices[indicesPos++] = below + 1;
                    indices[indicesPos++] = current;
                    indices[indicesPos++] = current + 1;
                }
            }
        }


        // Colors are all opaque white so the vertex-color path leaves the output unchanged.
        if (hasColors) {
            int len = numVertices * 4;
            for (int i = 0; i < len; i += 4) {
                colors[i] = 1.0f;
                colors[i + 1] = 1.0f;
                colors[i + 2] = 1.0f;
                colors[i + 3] = 1.0f;
            }
        }

        // The final flag is passed through unchanged to the base geometry setup.
        a(points, ids, normals, colors, indices, true);
    }
}
