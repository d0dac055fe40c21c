/*
 * Builds a unit sphere by subdividing an icosahedron and draws it with a panorama texture. The
 * constructor compiles a shader program from raw resources and binds "position" and "vertexUV"
 * before linking. createSphereBuffers then turns the base triangles into a flat triangle list and
 * projects every vertex onto the unit sphere with an equirectangular UV. It uploads positions
 * followed by UVs into one static GL array buffer. draw binds that buffer and the texture, sets
 * the matrix uniform, points two attributes at the two halves of the buffer and issues one
 * glDrawArrays call; texture must be non-null by then.
 */
package app.render.uvsphere;

import android.content.Context;
import android.opengl.GLES11;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.brivolin.app.R;

import app.api.ServiceLocator;
import app.engine.render.ShaderProgram;
import scene.mesh.Vector2;
import scene.mesh.Vector3;
import scene.mesh.Vertex;
import scene.mesh.VertexData;
import app.gl.texture.TextureHolder;

public class PanoramaSphere {
    public TextureHolder texture;

    public VertexData mesh;
    public final String VERTEX_SHADER = TextUtils.join("\n", new String[] {
            "uniform mat4 mMVPmatrix;",
            "attribute vec3 position;",
            "attribute vec2 vertexUV;",

            "varying vec3 color;",
            "varying vec2 fragmentUV;",

            "void main(){",
                "gl_Position = mMVPmatrix * vec4(position, 1.0);",
                "color = position;",
                "fragmentUV = vertexUV;",
            "}"
    });

    public final String FRAGMENT_SHADER = TextUtils.join("\n", new String[]{
            "#define M_PI 3.1415926535897932384626433832795",
            "varying vec3 color;",
            "varying vec2 fragmentUV;",
            "uniform sampler2D panoramaTexture;",
            "void main(){",
                "float phi1, lambda0;",
                "float x = PI2 * (fragmentUV.s - 0.5);",
                "float y = PI2",
                "gl_FragColor = texture2D(panoramaTexture,fragmentUV);",
            "}"
    });

    public int vertexBuffer;

    public ShaderProgram program;

    public Context context;

    public PanoramaSphere(Context context) {
        this.context = context;
        program = new ShaderProgram(
                ServiceLocator.getCacheService().readRawResource(context, R.raw.ico_sphere_v_shader),
                ServiceLocator.getCacheService().readRawResource(context, R.raw.ico_sphere_f_shader)
        );
        program.compile();
        program.bindAttribute("position");
        program.bindAttribute("vertexUV");
        program.link();

        createSphereBuffers();
        init();
    }

    private void createSphereBuffers() {
        // The constants satisfy a² + phi² = (5−√5)/10 + (5+√5)/10 = 1, so all 12 vertices built
        // from (±a, ±phi, 0) and its cyclic permutations already lie on the unit sphere.
        float a = (float) Math.sqrt((5.0 - Math.sqrt(5.0)) / 10.0);
        float phi = (float) Math.sqrt((5.0 + Math.sqrt(5.0)) / 10.0);
        // Base icosahedron; its triangles are subdivided and projected onto the unit sphere
        float[] rawPositions = new float[] {
                -a, phi, 0.0f,
                a, phi, 0.0f,
                -a, -phi, 0.0f,
                a, -phi, 0.0f,

                0.0f, -a, phi,
                0.0f,  a, phi,
                0.0f, -a, -phi,
                0.0f,  a, -phi,

                phi, 0.0f, -a,
                phi, 0.0f,  a,
                -phi, 0.0f, -a,
                -phi, 0.0f,  a
        };
        // Twenty triangles, three entries each, every entry an index into the 12 vertices above.
        int[] positionIndices = new int[] {
                0, 11, 5,
                0, 5, 1,
                0, 1, 7,
                0, 7, 10,
                0, 10, 11,

                1, 5, 9,
                5, 11, 4,
                11, 10, 2,
                10, 7, 6,
                7, 1, 8,

                3, 9, 4,
                3, 4, 2,
                3, 2, 6,
                3, 6, 8,
                3, 8, 9,

                4, 9, 5,
                2, 4, 11,
                6, 2, 10,
                8, 6, 7,
                9, 8, 1
        };
        // Expands the indexed form into a flat list with no sharing: 60 corners × 3 floats = 180
        // floats.
        float[] positions = gatherVertices(rawPositions, positionIndices);

        // 180 floats / 9 per triangle = 20 triangles, each corner normalized and given a UV by
        // createVertex.
        Triangle[] tris = buildTriangles(positions);


        this.mesh = new VertexData();

        // Each level multiplies the count by four: 20 → 80 → 320 → 1280 → 5120 triangles.
        tris = subdivide(tris, 4);
        for(Triangle t : tris) {
            mesh.addTriangle(t);
        }
        mesh.buildVertexBuffer();
        mesh.buildUvBuffer();

        int[] buffers = new int[1];
        int vertexBufferSize = mesh.getVertexBufferSize();
        int uvBufferSize = mesh.getUvBufferSize();

        // Positions fill bytes [0, vertexBufferSize) and UVs follow; draw uses vertexBufferSize as
        // the UV offset, so the two glBufferSubData calls below must keep this order.
        int totalBufferSize = vertexBufferSize + uvBufferSize;

        GLES20.glGenBuffers(1, buffers, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffers[0]);
        // Passing null allocates storage for both halves without filling it; the two sub-data
        // uploads then write each half.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, totalBufferSize, null, GLES20.GL_STATIC_DRAW);

        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, mesh.getVertexBufferSize(), mesh.getVertexBuffer());
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, mesh.getVertexBufferSize(), mesh.getUvBufferSize(), mesh.getUvBuffer());

        GLES11.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        vertexBuffer = buffers[0];
    }

    private Triangle[] buildTriangles(float[] positions) {
        final int ENTR_COUNT=3;
        // Nine floats per triangle; integer division drops any trailing floats that do not form a
        // whole triangle.
        int tcount = positions.length / (ENTR_COUNT * 3);
        Triangle[] tris = new Triangle[tcount];
        for(int i = 0; i < tcount; i++) {
            Vertex[] vtx = new Vertex[ENTR_COUNT];
            int i_o = 0;
            for(int j = 0; j< ENTR_COUNT; j++) {
                // Java evaluates arguments left to right, so the three i_o++ reads take x, y, z in
                // order; i_o runs 0..8 across the three corners.
                vtx[j] = createVertex(positions[i*ENTR_COUNT*3+i_o++], positions[i*ENTR_COUNT*3+i_o++], positions[i*ENTR_COUNT*3+i_o++]);
            }
            tris[i] = new Triangle(vtx[0], vtx[1], vtx[2]);
        }
        return tris;
    }

    /**
     * Scales the given vector to unit length in place, so callers' Vector3 objects are changed. A
     * zero vector gives 0/0 = NaN components.
     */
    private Vertex normalizeVertex(Vector3 v) {
        float l = (float) Math.sqrt(v.getX() * v.getX() + v.getY() * v.getY() + v.getZ() * v.getZ());
        v.setX(v.getX() / l);
        v.setY(v.getY() / l);
        v.setZ(v.getZ() / l);
        Vector2 uv = computeUv(v);
        return new Vertex(v, uv);
    }

    private void init() {
    }

    public void draw(float[] mMVPMatrix) {
        program.enable();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer);

        int mMatrixHandle = program.getUniformLocation("mMVPmatrix");
        int mPanoramaTexture = program.getUniformLocation("panoramaTexture");

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.getTextureId());

        // The panoramaTexture sampler is pointed at texture unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glUniform1i(mPanoramaTexture, 0);

        GLES20.glUniformMatrix4fv(mMatrixHandle, 1, false, mMVPMatrix, 0);
        // Attribute 0 reads tightly packed 12-byte positions from offset 0. Attribute 1 reads
        // 8-byte UVs starting at the byte offset where positions end. Both use the buffer bound
        // above.
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 3*4, 0);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 2*4, mesh.getVertexBufferSize());

        // Three vertices per mesh entry, drawn as a non-indexed triangle list.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mesh.getEntries().size() * 3);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        program.disable();
    }

    /**
     * Expects nDiv of at least 1: it is decremented first, so 1 applies one level and stops.
     */
    private Triangle[] subdivide(Triangle[] tris, int nDiv) {
        nDiv -= 1;
        // Exactly four output triangles per input, so the array is filled with no gaps.
        Triangle[] newTris = new Triangle[tris.length * 4];

        int i = 0;
        for(Triangle t : tris) {
            Triangle[] nt = subdivideTriangle(t);
            System.arraycopy(nt, 0, newTris, i, nt.length);
            i+= nt.length;
        }

        if(nDiv == 0) {
            return newTris;
        } else {
            return subdivide(newTris, nDiv);
        }
    }

    /**
     * Edge midpoints of a chord lie inside the sphere; normalizing pushes them back onto it. The
     * result is three corner triangles, each keeping one original vertex, plus the central
     * triangle of the three midpoints.
     */
    private Triangle[] subdivideTriangle(Triangle a) {
        Vertex[] orig = a.getVertices();
        Vector3[] midP = new Vector3[3];
        midP[0] = Vector3.midpoint(orig[0].getPosition(), orig[1].getPosition());
        midP[1] = Vector3.midpoint(orig[1].getPosition(), orig[2].getPosition());
        midP[2] = Vector3.midpoint(orig[2].getPosition(), orig[0].getPosition());


        return new Triangle[] {
                new Triangle(normalizeVertex(orig[0].getPosition()), normalizeVertex(midP[0]), normalizeVertex(midP[2])),
                new Triangle(normalizeVertex(orig[1].getPosition()), normalizeVertex(midP[1]), normalizeVertex(midP[0])),
                new Triangle(normalizeVertex(orig[2].getPosition()), normalizeVertex(midP[2]), normalizeVertex(midP[1])),
                new Triangle(normalizeVertex(midP[0]), normalizeVertex(midP[1]), normalizeVertex(midP[2])),

        };
    }

    private Vertex createVertex(float x, float y, float z) {
        float l = (float) Math.sqrt(x * x + y * y + z * z);
        Vector3 vec = new Vector3(x/l,y/l,z/l);
        Vector2 uv = computeUv(vec);
        return new Vertex(vec, uv);
    }

    /**
     * Index k copies original[3k..3k+2], so every index must be below original.length / 3.
     */
    private float[] gatherVertices(float[] original, int[] indices) {
        int length = indices.length;
        int index = 0;
        float[] gathered = new float[indices.length * 3];

        for(int i = 0; i < length; i++) {
            System.arraycopy(original,indices[i] * 3, gathered, index, 3);
            index+=3;
        }

        return gathered;
    }

    /**
     * u = atan2(z, x)/(2π) + 0.5 spans [0, 1] around the Y axis, and v = 0.5 − asin(y)/π maps y =
     * 1 to 0 and y = −1 to 1. For example (1, 0, 0) gives u = 0.5, v = 0.5. asin needs a
     * unit-length input.
     */
    private Vector2 computeUv(Vector3 v) {
        double phi, theta;
        float x,y;

        theta =  Math.atan2(v.getZ(), v.getX());
        x = (float)(theta / (2 * Math.PI) + 0.5);

        phi = Math.asin(v.getY());
        y = (float) (0.5 - phi / Math.PI);
        return new Vector2(x,y);

    }
}
