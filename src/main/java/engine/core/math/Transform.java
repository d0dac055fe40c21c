package engine.core.math;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;

/**
 * A 4x4 transform kept as a Rajawali matrix: rotations in degrees about an axis, products,
 * inversion and the transform of vectors; getMatrix gives the column-major floats for GL.
 */
public class Transform {
    public final Matrix4 matrix;

    public Transform() {
        matrix = new Matrix4();
    }

    public Transform(float[] values) {
        matrix = new Matrix4(values);
    }

    public Transform(double[] values) {
        matrix = new Matrix4(values);
    }

    public Transform(Transform other) {
        matrix = new Matrix4(other.matrix);
    }

    public Transform(Matrix4 other) {
        matrix = new Matrix4(other);
    }

    public Transform set(float[] values) {
        matrix.setAll(values);
        return this;
    }

    public Transform rotate(Vector3 axis, double angle) {
        matrix.rotate(axis, angle);
        return this;
    }

    public Transform rotate(Vector3.Axis axis, double angle) {
        matrix.rotate(axis, angle);
        return this;
    }

    public Transform multiply(Transform other) {
        matrix.multiply(other.matrix);
        return this;
    }

    public Transform leftMultiply(Transform other) {
        matrix.leftMultiply(other.matrix);
        return this;
    }

    public Transform invert() {
        matrix.inverse();
        return this;
    }

    /** Transforms the vector in place. */
    public Vector3 apply(Vector3 vector) {
        return matrix.projectVector(vector);
    }

    public Vector3 transformVector(Vector3 vector) {
        return matrix.projectVector(vector);
    }

    public Vector3 projectAndCreateVector(Vector3 vector) {
        return matrix.projectAndCreateVector(vector);
    }

    public float[] getMatrix() {
        return matrix.getFloatValues();
    }

    @Override
    public Transform clone() {
        return new Transform(this);
    }
}
