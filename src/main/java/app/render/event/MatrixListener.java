/*
 * Callback receiving a matrix as a float array.
 */
package app.render.event;

public interface MatrixListener {
    void onMatrix(float[] matrix);
}
