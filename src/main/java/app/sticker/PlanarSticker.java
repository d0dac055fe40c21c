/*
 * Draws an image as a flat textured grid mesh whose fragment shader gets the sticker's sizes,
 * angle, rotation, alpha, center, mirroring and pre, post and offset matrices as uniforms.
 * buildModel creates the material once, and update builds the vertex grid only on its first call.
 * loadTexture and setTextureSize set the circle width, height and half-diagonal radius at once.
 * The texture swap itself goes into pendingTasks, and render runs that queue before the superclass
 * draws. The queue is guarded by its own monitor, so other threads can enqueue while render drains
 * it.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.LinkedList;

import app.render.resources.RenderResources;
import app.panorama.model.BaseModel;

import org.rajawali3d.materials.textures.ATexture;

public class PlanarSticker extends StickerMesh implements Sticker {
    public final static String TAG = PlanarSticker.class.getSimpleName();


    /**
     * Sent as uPreMatrix and uPostMatrix on every applyParams; the setters store clones, so a
     * caller can reuse its own matrix object afterwards.
     */
    public org.rajawali3d.math.Matrix4 preMatrix;
    public org.rajawali3d.math.Matrix4 postMatrix;

    public String name;
    public Object tag;
    /**
     * width and height size the mesh in buildGeometry. circleWidth, circleHeight and circleRadius
     * are the image size and its half-diagonal, and are used only as shader uniforms.
     */
    public int width, height, circleWidth, circleHeight;
    public float circleRadius;
    /**
     * Held in radians; the constructor and setAngle both take degrees and convert them.
     */
    public float angle;
    public float rotation;
    public ATexture texture;
    public boolean mirrored;
    /**
     * Grid resolution: the defaults of 100 by 50 segments give 101 * 51 = 5151 vertices and 100 *
     * 50 * 6 = 30000 indices.
     */
    public int segmentsX = 100;
    public int segmentsY = 50;
    public boolean hasUvs = true;
    public boolean hasColors = false;
    /**
     * Chooses the plane of the mesh: Z puts it in XY, Y in XZ, and X in YZ.
     */
    public org.rajawali3d.math.vector.Vector3.Axis axis = org.rajawali3d.math.vector.Vector3.Axis.Z;
    /**
     * Each of these two flags lets its build step run only once: buildModel for modelBuilt, update
     * for prepared.
     */
    public boolean modelBuilt = false;
    public boolean prepared = false;
    public float alpha = 1.0f;
    /**
     * Until setCenter is called, the center is -X and offsetMatrix stays a fresh identity matrix.
     */
    public org.rajawali3d.math.vector.Vector3 center = org.rajawali3d.math.vector.Vector3.NEG_X;
    public org.rajawali3d.math.Matrix4 offsetMatrix = new org.rajawali3d.math.Matrix4();

    /**
     * Filled by applyTexture and drained by runPendingTasks at the start of every render.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();

    /***
     * @param angle        degree 角度
     */
    public PlanarSticker(String name, int width, int height, int circleWidth, int circleHeight, float circleRadius, double angle, float rotation, float alpha, ATexture texture) {

        mirrored = false;
        preMatrix = new org.rajawali3d.math.Matrix4();
        postMatrix = new org.rajawali3d.math.Matrix4();
        this.name = name;
        this.alpha = alpha;
        this.width = width;
        this.height = height;
        this.texture = texture;
        this.circleWidth = circleWidth;
        this.circleHeight = circleHeight;
        this.circleRadius = circleRadius;
        // Converts degrees to radians; for example, 90 is stored as about 1.5708.
        this.angle = (float) Math.toRadians(angle);
        Log.i("PlanarStickerModel", "mAngle:" + this.angle);
        // Negative X scale mirrors the mesh along X before any other transform.
        setScaleX(-1.0);
        setFlipped(true);
        this.hasUvs = true;
        this.hasColors = false;
        this.rotation = rotation;


        Log.i(TAG, " mAngle:" + angle + " rotation:" + this.rotation);

       // In legacy mode the mesh uses drawing mode 3 and white per-vertex colors instead of UVs,
       // so buildGeometry fills colors and leaves the UV array null.
       if (legacyMode) {
            setDrawingMode(3);
            this.hasUvs = false;
            this.hasColors = true;
            setDoubleSided(false);
            setColor(0xffffff);
        }

    }

    public double getAngleDegrees() {
        return Math.toDegrees(angle);
    }

    /**
     * Angle of the center in degrees from its y and x components, e.g. (x=0, y=1) gives 90.
     */
    public float getCenterAngle() {
        return (float) Math.toDegrees(Math.atan2(center.y, center.x));
    }

    public org.rajawali3d.math.Matrix4 getPostMatrix() {
        return postMatrix;
    }

    public org.rajawali3d.math.Matrix4 getPreMatrix() {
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
    public String getName() {
        return name;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public void buildModel() {
        // A second call returns here and keeps the first material with its captured matrix and
        // shaders.
        if (modelBuilt) {
            return;
        }
        modelBuilt = true;
        // Fixed 180 degree turn about X, sent to the shader as uMatrix every frame.
        org.rajawali3d.math.Matrix4 matrix = new org.rajawali3d.math.Matrix4();
        matrix.rotate(org.rajawali3d.math.vector.Vector3.Axis.X, 180.0);
        org.rajawali3d.materials.shaders.VertexShader vertexShader = new org.rajawali3d.materials.shaders.VertexShader(RenderResources.ShaderIds.simple_vertex_shader);

        // Uniforms are pushed each time applyParams() runs, so setters for angle, alpha, mirroring and the
        // matrices take effect on the next frame without a rebuild.
        engine.graphics.materials.shaders.UniformShader fragmentShader = new engine.graphics.materials.shaders.UniformShader(org.rajawali3d.util.RawShaderLoader.fetch(RenderResources.ShaderIds.simple_planar_logo_shader)) {
            @Override
            public void applyParams() {
                super.applyParams();
                setFloat("uWidth", width * 1.0f);
                setFloat("uHeight", height * 1.0f);
                setFloat("uCircleWidth", circleWidth * 1.0f);
                setFloat("uCircleHeight", circleHeight * 1.0f);
                setFloat("uCircleRadius", circleRadius * 1.0f);
                setFloat("uRotation", rotation * 1.0f);
                setFloat("uAngle", angle * 1.0f);
                setMatrix("uMatrix", matrix.getFloatValues());

                setMatrix("uPreMatrix", preMatrix.getFloatValues());
                setMatrix("uPostMatrix", postMatrix.getFloatValues());

                setFloat("uAlpha", alpha * 1.0f);

                // A new array each frame, built from the center's current components, so setCenter
                // shows up without a rebuild.
                setVector("uCenter", new float[]{(float) center.x, (float) center.y, (float) center.z});
                setMatrix("uOffsetMatrix", offsetMatrix.getFloatValues());
                setInt("uTest", 0);
                // This value is in degrees, while uAngle is sent in radians.
                setFloat("uCenterTheta", getCenterAngle());

                setInt("uHorizontalMirrorImage", mirrored ? 1 : 0);

            }
        };

        Log.i(TAG, "mCircleWidth:" + circleWidth + " mCircleHeight:" + circleHeight + " mCircleRadius:" + circleRadius + " mAngle:" + this.angle);


        gl.engine.graphics.RenderPass pass = new gl.engine.graphics.RenderPass(name, vertexShader, fragmentShader);
        vertexShader.setNeedsBuild(false);
        fragmentShader.setNeedsBuild(false);
        pass.setColorInfluence(0.0f);
        pass.setColor(0);
        // If adding the texture fails, the error is logged and the material is still set without
        // that texture.
        try {
            pass.addTexture(texture);
        } catch (ATexture.TextureException e) {
            Log.e(TAG, e.getMessage());
        }
        setMaterial(pass);
    }

    /**
     * Takes degrees and stores radians, the same conversion the constructor does.
     */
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
    public void onAttach() {

    }

    @Override
    public ATexture getTexture() {
        return texture;
    }

    /**
     * Each task is polled under the lock but run outside it. A task may therefore enqueue more
     * work, which runs in the same drain, and the loop returns once poll yields null.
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
    public void onDetach() {

    }

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public void setPostMatrix(org.rajawali3d.math.Matrix4 postMatrix) {
        // Stores a clone, so later changes to the caller's matrix have no effect until this is
        // called again.
        this.postMatrix = postMatrix.clone();
    }

    @Override
    public void setPreMatrix(org.rajawali3d.math.Matrix4 preMatrix) {
        this.preMatrix = preMatrix.clone();
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;

    }

    /**
     * Example: passing (1, 2, 3) stores the center (3, 1, 2). The new center and offsetMatrix
     * reach the shader on the next applyParams.
     */
    @Override
    public void setCenter(org.rajawali3d.math.vector.Vector3 center) {
        // Stores the components rotated: new (x, y, z) = old (z, x, y).
        this.center = new org.rajawali3d.math.vector.Vector3(center.z, center.x, center.y);
        // Offset rotation taking the reference direction Z onto the new center.
        offsetMatrix = org.rajawali3d.math.Quaternion.lookAtAndCreate(org.rajawali3d.math.vector.Vector3.Z, this.center).toRotationMatrix();

        // When the normalized center equals Z, a further 180 degree turn about Z is applied.
        if (this.center.clone().inverse().equals(org.rajawali3d.math.vector.Vector3.Z)) {
            offsetMatrix.rotate(org.rajawali3d.math.vector.Vector3.Axis.Z, 180.0);
        }
    }


    /**
     * The model is not used here. The grid is built once, so later changes to width, height,
     * segments or axis are not reflected while prepared stays true.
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
        // The radius is half the image diagonal; for example, 400 by 300 gives sqrt(200² + 150²) =
        // 250.
        int[] size = StickerFactory.getResourceSize(context, resid);
        float radius = ((float) Math.sqrt(
                ((double) size[0] / 2) * ((double) size[0] / 2) + ((double) size[1] / 2) * ((double) size[1] / 2)));

        // The texture name includes the current milliseconds, so loads made at different times get
        // different names.
        ATexture texture = new gl.texture.BitmapTexture(name, "sticker_s_" + System.currentTimeMillis(), BitmapFactory.decodeResource(context.getResources(), resid));
        texture.shouldRecycle(true);
        this.circleRadius = radius;
        this.circleWidth = size[0];
        this.circleHeight = size[1];
        // The size fields change right away, but the new texture reaches the material only when
        // the next render drains the queue.
        applyTexture(texture);
        return texture;
    }

    @Override
    public ATexture loadTexture(String filepath) {
        int[] size = StickerFactory.getFileSize(filepath);

        float radius = ((float) Math.sqrt(
                ((double) size[0] / 2) * ((double) size[0] / 2) + ((double) size[1] / 2) * ((double) size[1] / 2)));

        ATexture texture = new gl.texture.BitmapTexture(name, "sticker_s_" + System.currentTimeMillis(), BitmapFactory.decodeFile(filepath));
        texture.shouldRecycle(true);
        this.circleRadius = radius;
        this.circleWidth = size[0];
        this.circleHeight = size[1];
        applyTexture(texture);
        return texture;
    }

    /**
     * Works like the other loaders, but takes the size from the bitmap itself and does no
     * decoding.
     */
    public ATexture loadTexture(Bitmap bitmap) {
        int[] size = new int[]{bitmap.getWidth(), bitmap.getHeight()};

        float radius = ((float) Math.sqrt(
                ((double) size[0] / 2) * ((double) size[0] / 2) + ((double) size[1] / 2) * ((double) size[1] / 2)));

        ATexture texture = new gl.texture.BitmapTexture(name, "sticker_s_" + System.currentTimeMillis(), bitmap);
        texture.shouldRecycle(true);
        this.circleRadius = radius;
        this.circleWidth = size[0];
        this.circleHeight = size[1];
        applyTexture(texture);
        return texture;
    }

    /**
     * Uses the given size instead of the texture's own; for example, 100 by 100 gives a radius of
     * about 70.71. The given texture is then queued for attachment.
     */
    @Override
    public ATexture setTextureSize(ATexture texture, int circleWidth, int circleHeight) {
        float radius = ((float) Math.sqrt(
                ((double) circleWidth / 2) * ((double) circleWidth / 2) + ((double) circleHeight / 2) * ((double) circleHeight / 2)
        ));
        texture.shouldRecycle(true);
        this.circleRadius = radius;
        this.circleWidth = circleWidth;
        this.circleHeight = circleHeight;
        applyTexture(texture);
        return texture;
    }

    // Swaps the material's texture on the next render pass and releases the old one
    private void applyTexture(final ATexture t) {
        // The task reads the current texture before replacing it. Clearing the texture list first
        // leaves the new texture as the only one on the material.
        enqueue(new Runnable() {
            @Override
            public void run() {
                ATexture old = getTexture();
                getMaterial().getTextureList().clear();
                try {
                    texture = t;
                    getMaterial().addTexture(getTexture());
                } catch (ATexture.TextureException e) {
                    Log.e(TAG, e.getMessage());
                }
                // The old texture is released only if one existed and differs from the new one, so
                // applying the same texture again keeps it alive.
                if (old != null && old != t) {
                    gl.texture.ContextProvider.getInstance(name).removeTexture(old);
                    old.shouldRecycle(true);
                    gl.texture.ContextProvider.getInstance(name).releaseTexture(old);
                }
            }
        });
    }

    /**
     * offer on a LinkedList does not refuse elements, so this returns true.
     */
    private boolean enqueue(Runnable r) {
        synchronized (pendingTasks) {
            return pendingTasks.offer(r);
        }
    }


    /**
     * The queue is drained before drawing, so a texture swap queued earlier appears in this same
     * frame.
     */
    @Override
    public void render(org.rajawali3d.cameras.Camera viewportTarget, org.rajawali3d.math.Matrix4 parentTransform, org.rajawali3d.math.Matrix4 parentProjection, org.rajawali3d.math.Matrix4 parentView, org.rajawali3d.math.Matrix4 parentMatrix, org.rajawali3d.materials.Material pass) {
        runPendingTasks();
        super.render(viewportTarget, parentTransform, parentProjection, parentView, parentMatrix, pass);
    }

    /**
     * Builds a grid of (segmentsX + 1) by (segmentsY + 1) vertices, centred on the origin and
     * spanning width by height in the plane chosen by axis. It then splits each cell into two
     * triangles.
     */
    public void buildGeometry() {
        int numVertices = (segmentsX + 1) * (segmentsY + 1);
        float[] points = new float[numVertices * 3];
        float[] normals = null;
        if (hasUvs) {
            // Holds two texture coordinates per vertex, reversed so that i = 0 and j = 0 map to
            // (1, 1).
            normals = new float[numVertices * 2];
        }
        // Each vertex gets a one-hot vector for the axis; for example, Z gives (0, 0, 1).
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
                // Example: with width 200, segmentsX 100 and i = 25, this gives (0.25 - 0.5) * 200
                // = -50.
                float radius = ((float) i / segmentsX - 0.5F) * width;
                float offsetY = ((float) j / (float) segmentsY - 0.5F) * height;
                if (axis == org.rajawali3d.math.vector.Vector3.Axis.X) {
                    points[pPos] = 0;
                    points[pPos + 1] = radius;
                    points[pPos + 2] = offsetY;
                } else if (axis == org.rajawali3d.math.vector.Vector3.Axis.Y) {
                    points[pPos] = radius;
                    points[pPos + 1] = 0;
                    points[pPos + 2] = offsetY;
                } else if (axis == org.rajawali3d.math.vector.Vector3.Axis.Z) {
                    points[pPos] = radius;
                    points[pPos + 1] = offsetY;
                    points[pPos + 2] = 0;
                }

                if (hasUvs) {
                    normals[nPos++] = 1 - (float) i / (float) segmentsX;
                    normals[nPos++] = 1 - (float) j / (float) segmentsY;
                }

                ids[pPos] = axis == org.rajawali3d.math.vector.Vector3.Axis.X ? 1 : 0;
                ids[pPos + 1] = axis == org.rajawali3d.math.vector.Vector3.Axis.Y ? 1 : 0;
                ids[pPos + 2] = axis == org.rajawali3d.math.vector.Vector3.Axis.Z ? 1 : 0;
                pPos += 3;
            }
        }

        // X and Z use one triangle winding and Y uses the opposite one.
        boolean axisXOrZ = axis == org.rajawali3d.math.vector.Vector3.Axis.X || axis == org.rajawali3d.math.vector.Vector3.Axis.Z;
        int indicesPos = 0;
        int nextRowStart;
        int rowStart;
        int current;
        int below;
        for (int i = 0; i < segmentsX; i++) {
            // Vertices are stored column by column, segmentsY + 1 per column, so below is the same
            // j in the next i column.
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


        // Every vertex gets opaque white, so in legacy mode the colors leave the shader output
        // unchanged.
        if (hasColors) {
            int len = numVertices * 4;
            for (int i = 0; i < len; i += 4) {
                colors[i] = 1.0f;
                colors[i + 1] = 1.0f;
                colors[i + 2] = 1.0f;
                colors[i + 3] = 1.0f;
            }
        }

        // colors is null unless hasColors is set, and the UV array is null unless hasUvs is set.
        setData(points, ids, normals, colors, indices, true);
    }
}
