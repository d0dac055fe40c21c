/*
 * Callback that receives the transform matrix each time a touch gesture changes it.
 */
package app.panorama.nadir;

import android.graphics.Matrix;

public interface MatrixListener {

    void onMatrixChanged(Matrix matrix);

}
