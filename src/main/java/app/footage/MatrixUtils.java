/*
 * Converts rotations between a 3x3 row-major double array and a 4x4 float array with a row stride
 * of 4.
 */
package app.footage;

public class MatrixUtils {
    /**
     * The fourth row and column become 0 except dst[15], which is 1; src[3] lands in dst[4].
     */
    public static void toFloatMatrix(double[] src, float[] dst) {
        dst[0] = (float) src[0];
        dst[1] = (float) src[1];
        dst[2] = (float) src[2];
        dst[3] = 0;
        dst[4] = (float) src[3];
        dst[5] = (float) src[4];
        dst[6] = (float) src[5];
        dst[7] = 0;
        dst[8] = (float) src[6];
        dst[9] = (float) src[7];
        dst[10] = (float) src[8];
        dst[11] = 0;
        dst[12] = 0;
        dst[13] = 0;
        dst[14] = 0;
        dst[15] = 1;
    }
    /**
     * Drops the padding again, so src[4] returns to dst[3].
     */
    public static void toDoubleMatrix(float[] src, double[] dst) {
        dst[0] = src[0];
        dst[1] = src[1];
        dst[2] = src[2];
        dst[3] = src[4];
        dst[4] = src[5];
        dst[5] = src[6];
        dst[6] = src[8];
        dst[7] = src[9];
        dst[8] = src[10];
    }
}
