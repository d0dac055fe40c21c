/*
 * Bundles a position, a byte normal and a uv, any of which stays null if the chosen constructor
 * does not set it. positionBuffer and uvBuffer allocate a new small direct buffer on each call,
 * and Mesh.buildPositions and Mesh.buildUvs copy those into their larger buffers. normalBuffer
 * does the same for a ByteVector3 passed in by the caller.
 */
package scene.mesh;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Simple vertex class; (Positions + (Normals + UV*)
 */
public class Vertex {
    public static final int BYTES_PER_FLOAT = 4;
    public Vector3 position;
    public ByteVector3 normal;
    public Vector2 uv;

    public Vertex(Vector3 position) {
        this.position = position;
    }

    /**
     * Each call allocates 12 bytes of direct memory holding x, y and z, returned rewound to 0 so a
     * bulk put copies all three floats; needs a non-null position.
     */
    public FloatBuffer positionBuffer() {
        FloatBuffer positionBuffer = ByteBuffer.allocateDirect(
                3 * BYTES_PER_FLOAT
        ).order(
                ByteOrder.nativeOrder()
        ).asFloatBuffer();

        float[] pos = {position.getX(), position.getY(), position.getZ()};
        ((Buffer) positionBuffer.put(pos)).position(0);
        return positionBuffer;
    }

    /**
     * Same pattern with 8 bytes for u and v; needs a non-null uv, which the Vertex(Vector3)
     * constructor leaves unset.
     */
    public FloatBuffer uvBuffer() {
        FloatBuffer uvBuffer = ByteBuffer.allocateDirect(
                2 * BYTES_PER_FLOAT
        ).order(
                ByteOrder.nativeOrder()
        ).asFloatBuffer();

        float[] uvMapping = {uv.getU(), uv.getV()};
        ((Buffer) uvBuffer.put(uvMapping)).position(0);
        return uvBuffer;
    }

    public Vector3 getPosition() {
        return position;
    }

    public Vector2 getUv() {
        return uv;
    }

    @Override
    public String toString() {
        // Needs both position and uv set, since it calls toString on each.
        return "Vertex{" +
                "position=" + position.toString() +
                ", uv=" + uv.toString() +
                '}';
    }

    public Vertex(Vector3 position, Vector2 uv) {
        this.position = position;
        this.uv = uv;
    }

    public Vertex(Vector2 uv) {
        this.uv = uv;
    }

    public Vertex() {
    }

    /**
     * NormalHook
     */
    public void prepareNormal(ByteVector3 normal) {
        normalBuffer(normal);
    }

    /**
     * Returns a new 3-byte direct buffer holding the given normal's x, y and z, rewound to 0; the
     * vertex's own normal field is not read.
     */
    public ByteBuffer normalBuffer(ByteVector3 normal) {
        ByteBuffer out = ByteBuffer.allocateDirect(
                3
        ).order(
                ByteOrder.nativeOrder()
        );
        ((Buffer) out.put(new byte[]{normal.getX(), normal.getY(), normal.getZ()
        })).position(0);
        return out;
    }

    public void setPosition(Vector3 position) {
        this.position = position;
    }

    public void setUv(Vector2 uv) {
        this.uv = uv;
    }
}
