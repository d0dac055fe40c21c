/*
 * Renders a square crop of the first photo into a 512 by 512 texture through a framebuffer, then
 * draws a textured square on screen that samples that texture. initTriangle drives setup: it
 * uploads the on-screen square's vertex and index buffers, creates the framebuffer with its colour
 * texture and camera, and then builds a full-size quad, loads the photo region as a texture and
 * renders the quad into the framebuffer once. draw then restores the screen viewport and draws the
 * square with the framebuffer texture bound. These steps share state through fields, so the order
 * of setup matters.
 */
package app.render.scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import static android.opengl.GLES20.*;

import com.brivolin.app.R;

import app.api.ServiceLocator;
import app.state.AppStateHolder;
import app.engine.render.ShaderProgram;
import app.gl.texture.BitmapTextureLoader;
import app.gl.texture.TextureHolder;
import app.panorama.scene.camera.Viewport2;
import scene.mesh.Mesh;
import scene.mesh.Vector2;
import scene.mesh.Vector3;
import scene.mesh.Vertex;

import java.io.File;

public class OffscreenRenderer {

    public Mesh triangleMesh;
    public Mesh quadMesh;

    public ShaderProgram triangleShader;
    public ShaderProgram quadShader;

    public TextureHolder panoramaTexture;
    public TextureHolder fboTexture;

    /**
     * GL name of the framebuffer object; it is zero until createFramebuffer runs, and binding zero
     * selects the default screen framebuffer.
     */
    public int framebuffer;

    public Context context;

    public Viewport2 camera;

    public int quadVbo;
    public int triangleVbo;
    public int triangleIbo;

    /**
     * Only the triangle mesh and the context are set here. Shaders, buffers, textures and the
     * framebuffer stay null or zero until initTriangle runs on a thread with a current GL context.
     */
    public OffscreenRenderer(Context context) {
        this.triangleMesh = new Mesh();

        this.context = context;
    }

    private void buildQuad() {
        quadShader = new ShaderProgram(ServiceLocator.getCacheService().readRawResource(context, R.raw.quad_test_fbo_v_shader),
                ServiceLocator.getCacheService().readRawResource(context, R.raw.quad_test_fbo_f_shader));

        quadShader.compile();

        quadShader.bindAttribute("position");
        quadShader.bindAttribute("uv");

        quadShader.link();

        quadMesh = new Mesh();

        // Each row is x, y, z, u, v, with positions in texel units of the framebuffer texture. For
        // 512 by 512 the two triangles span (0,0) to (512,512), and uv runs from 0 to 1 across
        // them.
        float[] vertData = {
                0, 0, 0, 0, 0,
                fboTexture.getWidth(), 0, 0, 1, 0,
                fboTexture.getWidth(), fboTexture.getHeight(), 0, 1, 1,
                fboTexture.getWidth(), fboTexture.getHeight(), 0, 1, 1,
                0, fboTexture.getHeight(), 0, 0, 1,
                0, 0, 0, 0, 0
        };

        // Five floats per vertex, so 30 floats give 6 vertices, the same 6 that glDrawArrays
        // draws.
        int vertCount = vertData.length / 5;
        for(int i = 0; i < vertCount; i++) {
            quadMesh.addVertex(new Vertex(new Vector3(vertData[i * 5 + 0], vertData[i * 5 + 1], vertData[i * 5 + 2]),
                    new Vector2(vertData[i * 5 + 3], vertData[i * 5 + 4])));
        }

        quadMesh.buildPositions();
        quadMesh.buildUvs();

        // Positions and uvs share one buffer as two consecutive blocks rather than interleaved.
        // glBufferData reserves the total size, then each glBufferSubData fills its own block,
        // with the uv block starting where the positions end.
        int size = quadMesh.getPositionBufferSize() + quadMesh.getUvBufferSize();

        int[] buffers = new int[1];
        glGenBuffers(1, buffers, 0);
        glBindBuffer(GL_ARRAY_BUFFER, buffers[0]);
        glBufferData(GL_ARRAY_BUFFER, size, null, GL_STATIC_DRAW);
        glBufferSubData(GL_ARRAY_BUFFER, 0, quadMesh.getPositionBufferSize(), quadMesh.getPositions());
        glBufferSubData(GL_ARRAY_BUFFER, quadMesh.getPositionBufferSize(), quadMesh.getUvBufferSize(), quadMesh.getUvs());
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        quadVbo = buffers[0];

        panoramaTexture = new TextureHolder();

        File file = new File(ServiceLocator
                .getCacheService()
                .getPhotosDir(context));

        // Takes whichever entry listFiles returns first; File.listFiles guarantees no order.
        String panoramaPath = file.listFiles()[0].getPath();

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = false;

        Bitmap bitmap = null;

        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(panoramaPath, true);
            // Only the top-left 512 by 512 pixel region is decoded, matching the framebuffer size,
            // and inScaled false keeps the pixels from being scaled for screen density.
            bitmap = decoder.decodeRegion(new Rect(0, 0, 512, 512), opt);
        } catch (Exception e) {
            // the bitmap stays null when the region cannot be decoded
        }

        BitmapTextureLoader.getInstance().createTexture(panoramaTexture, bitmap);

        // Runs once during setup, so the framebuffer texture holds one snapshot until
        // renderOffscreen is called again.
        renderOffscreen();
    }

    private void createFramebuffer() {
        fboTexture = new TextureHolder();

        File file = new File(ServiceLocator
                .getCacheService()
                .getPhotosDir(context));

        String panoramaPath = file.listFiles()[0].getPath();

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only reads the image dimensions into opt and
        // allocates no pixels.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(panoramaPath, opt);

        // The dimensions read above are overwritten, so all framebuffer storage is 512 by 512
        // whatever the photo's size.
        opt.outHeight = 512;
        opt.outWidth = 512;

        int[] values = new int[1];
        glGenFramebuffers(1, values, 0);

        int[] textures = new int[1];
        glGenTextures(1, textures, 0);

        int[] renderbuffers = new int[1];
        glGenRenderbuffers(1, renderbuffers, 0);

        glBindFramebuffer(GL_FRAMEBUFFER, values[0]);
        glBindTexture(GL_TEXTURE_2D, textures[0]);

        // Now that we have a handle to the texture that will be the color buffer for
        // our FBO, we need to initialize it to an RGB texture where each channel is
        // an unsigned byte
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        // Passing null allocates uninitialized storage for the colour attachment, which rendering
        // then fills.
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGB, opt.outWidth, opt.outHeight, 0, GL_RGB, GL_UNSIGNED_BYTE, null);

        glBindRenderbuffer(GL_RENDERBUFFER, renderbuffers[0]);
        // A 16-bit depth renderbuffer of the same size gives the framebuffer a depth buffer to
        // clear; in OpenGL ES 2.0 the attachments must share dimensions for the framebuffer to be
        // complete.
        glRenderbufferStorage(GL_RENDERBUFFER, GL_DEPTH_COMPONENT16, opt.outWidth, opt.outHeight);

        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, textures[0], 0);
        glFramebufferRenderbuffer(GL_FRAMEBUFFER, GL_DEPTH_ATTACHMENT, GL_RENDERBUFFER, renderbuffers[0]);

        // Unbinding returns rendering to the screen; without it, later draws would land in the
        // framebuffer.
        glBindTexture(GL_TEXTURE_2D, 0);
        glBindRenderbuffer(GL_RENDERBUFFER, 0);
        glBindFramebuffer(GL_FRAMEBUFFER, 0);

        fboTexture.setTextureId(textures[0]);
        fboTexture.setWidth(opt.outWidth);
        fboTexture.setHeight(opt.outHeight);

        framebuffer = values[0];

        // The camera is sized to the framebuffer, so its matrix works in the same 512 by 512 texel
        // space as the quad's positions.
        this.camera = new Viewport2(fboTexture.getWidth(), fboTexture.getHeight());
    }

    private void renderOffscreen() {
        camera.updateMatrix();

        glBindFramebuffer(GL_FRAMEBUFFER, framebuffer);

        glClear(GL_DEPTH_BUFFER_BIT | GL_COLOR_BUFFER_BIT);
        // While rendering offscreen, the viewport must match the target texture size; draw sets it
        // back to the screen size.
        glViewport(0, 0, fboTexture.getWidth(), fboTexture.getHeight());

        quadShader.enable();

        glBindBuffer(GL_ARRAY_BUFFER, quadVbo);
        glVertexAttribPointer(0, 3, GL_FLOAT, false, 12, 0);
        // The uv attribute reads two packed floats, 8 bytes, starting right after the position
        // block, so that block's byte size is the offset. For six three-float positions that
        // offset is 72 bytes.
        glVertexAttribPointer(1, 2, GL_FLOAT, false, 8, quadMesh.getPositionBufferSize());
        glUniformMatrix4fv(quadShader.getUniformLocation("camera"), 1, false, camera.getModelMatrix(), 0);

        glBindTexture(GL_TEXTURE_2D, panoramaTexture.getTextureId());

        glDrawArrays(GL_TRIANGLES, 0, 6);

        glBindTexture(GL_TEXTURE_2D, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        quadShader.disable();

        // Restoring the default framebuffer sends the draws that follow to the screen.
        glBindFramebuffer(GL_FRAMEBUFFER, 0);
    }

    public void initTriangle() {
        triangleShader = new ShaderProgram(ServiceLocator.getCacheService().readRawResource(context, R.raw.triangle_test_v_shader),
                ServiceLocator.getCacheService().readRawResource(context, R.raw.triangle_test_f_shader));

        triangleShader.compile();

        triangleShader.bindAttribute("position");
        triangleShader.bindAttribute("vertexUV");

        triangleShader.link();

        // A unit square at z = 3 centred on the origin, one row of x, y, z, u, v per corner. The
        // two index triples split it along the 0 to 2 diagonal into two triangles that share
        // vertices 0 and 2.
        float[] vertices = {
                -0.5f, -0.5f, 3.0f, 0.0f, 0.0f,
                0.5f, -0.5f, 3.0f, 1.0f, 0.0f,
                0.5f, 0.5f, 3.0f, 1.0f, 1.0f,
                -0.5f, 0.5f, 3.0f, 0.0f, 1.0f
        };

        short[] indices = {
                0, 1, 2,
                2, 3, 0
        };

        addMesh(vertices, 5, indices);

        triangleMesh.buildPositions();
        triangleMesh.buildUvs();

        // Short indices are built to match the GL_UNSIGNED_SHORT type that draw uses.
        triangleMesh.buildShortIndices();

        int[] buffers = new int[1];
        glGenBuffers(1, buffers, 0);
        glBindBuffer(GL_ARRAY_BUFFER, buffers[0]);
        glBufferData(GL_ARRAY_BUFFER, triangleMesh.getPositionBufferSize() + triangleMesh.getUvBufferSize(), null, GL_STATIC_DRAW);
        glBufferSubData(GL_ARRAY_BUFFER, 0, triangleMesh.getPositionBufferSize(), triangleMesh.getPositions());
        glBufferSubData(GL_ARRAY_BUFFER, triangleMesh.getPositionBufferSize(), triangleMesh.getUvBufferSize(), triangleMesh.getUvs());
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        triangleVbo = buffers[0];

        buffers = new int[1];
        glGenBuffers(1, buffers, 0);
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, buffers[0]);
        glBufferData(GL_ELEMENT_ARRAY_BUFFER, triangleMesh.getShortIndicesSize(), triangleMesh.getShortIndices(), GL_STATIC_DRAW);
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0);

        triangleIbo = buffers[0];

        // createFramebuffer must run before buildQuad, because the quad's vertices read
        // fboTexture's size and renderOffscreen uses framebuffer and camera.
        createFramebuffer();
        buildQuad();
    }

    private void addMesh(float[] vertices, int stride, short[] indices) {
        int pos = 0;

        int vertCount = vertices.length / stride;
        // vertCount is the length divided by stride, so 20 floats at stride 5 give 4 vertices, and
        // floats beyond the last full stride are skipped. The indices are then appended unchanged.
        for(int i = 0; i <= vertCount - 1; i++) {
            pos = i * stride;
            triangleMesh.addVertex(new Vertex(new Vector3(vertices[pos + 0], vertices[pos + 1], vertices[pos + 2]),
                    new Vector2(vertices[pos + 3], vertices[pos + 4])));
        }

        for(short index : indices) {
            triangleMesh.addIndex(index);
        }
    }

    public void draw(float[] mvp) {
        // Resets the viewport to the screen size held in AppStateHolder, since renderOffscreen
        // left it at the framebuffer size.
        glViewport(0, 0, (int)AppStateHolder.getInstance().get(AppStateHolder.STATE_SCREEN_WIDTH), (int)AppStateHolder.getInstance().get(AppStateHolder.STATE_SCREEN_HEIGHT));

        // No texture is bound here until the framebuffer texture exists.
        if(fboTexture != null)
        glBindTexture(GL_TEXTURE_2D, fboTexture.getTextureId());

        triangleShader.enable();

        glUniformMatrix4fv(triangleShader.getUniformLocation("uMVPmatrix"), 1, false, mvp, 0);

        glBindBuffer(GL_ARRAY_BUFFER, triangleVbo);
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, triangleIbo);
        glVertexAttribPointer(0, 3, GL_FLOAT, false, 12, 0);
        glVertexAttribPointer(1, 2, GL_FLOAT, false, 8, triangleMesh.getPositionBufferSize());
        // Six short indices from the index buffer draw the square's two triangles.
        glDrawElements(GL_TRIANGLES, 6, GL_UNSIGNED_SHORT, 0);
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        triangleShader.disable();
    }


}
