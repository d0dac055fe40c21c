/*
 * Callback for a brush row change, passing that entry's size and strength.
 */
package app.panorama.blur.editor

interface BrushAdapterListener {
    fun onBrushPropertyChanged(brushSize: Int, brushStrength: Int)
}
