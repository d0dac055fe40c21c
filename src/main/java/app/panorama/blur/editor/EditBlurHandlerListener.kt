/*
 * Callback that receives the image transform each time touch input changes it.
 */
package app.panorama.blur.editor

import android.graphics.Matrix

interface EditBlurHandlerListener {
    fun onMatrixChanged(matrix: Matrix)
}
