/*
 * Adapter for a drop-down of EditorState entries, where each row shows a name and a SeekBar. The
 * closed view is an empty zero-size View, so only the drop-down shows content. Each position has a
 * BrushPropertyView that links its EditorState to the SeekBar bound to it most recently. Moving a
 * SeekBar writes the new alpha back into that EditorState and reports brushSize and alpha to the
 * BrushAdapterListener.
 */
package app.panorama.blur.editor

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.TextView
import app.ui.editor.BrushPropertyView
import app.ui.editor.EditorState
import com.brivolin.app.R

class BrushAdapter(context: Activity, resource: Int, objects: Array<EditorState>, private val brushAdapterListener: BrushAdapterListener)
    : ArrayAdapter<EditorState>(context, resource, objects), SeekBar.OnSeekBarChangeListener {

    private val layoutInflater: LayoutInflater = context.layoutInflater
    /**
     * Holds one entry per item, in the same order as objects; seekBar is updated each time a row
     * is bound.
     */
    private val brushPropertyViews: Array<BrushPropertyView>

    init {
        val length = objects.size
        brushPropertyViews = Array(length) { BrushPropertyView() }
        for (index in 0 until length){
            brushPropertyViews[index].editorState = objects[index]
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var newView = convertView
        if (newView == null)
            newView = layoutInflater.inflate(R.layout.list_item_brush_property, parent, false)
        newView?.let{
            // seek bar
            val seekBar = it.findViewById<SeekBar>(R.id.sb_brush_property_value)!!
            // The listener is removed while max and progress are set, so binding a row does not
            // fire onProgressChanged.
            seekBar.setOnSeekBarChangeListener(null)
            // zoom is subtracted as an offset, so the bar covers zoom to rotation. Example: zoom
            // 5, rotation 50 and alpha 20 give max 45 and progress 15.
            seekBar.max = getItem(position)!!.rotation - getItem(position)!!.zoom
            seekBar.progress = getItem(position)!!.alpha - getItem(position)!!.zoom
            seekBar.setOnSeekBarChangeListener(this)
            // Unlinks this SeekBar from any position it served before binding it here.
            brushPropertyViews.forEach { view -> if (view.seekBar == seekBar) view.seekBar = null }
            brushPropertyViews[position].seekBar = seekBar
            // text view
            val textView = it.findViewById<TextView>(R.id.tv_brush_property_name)!!
            textView.text = getItem(position)!!.filterName
        }
        return newView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var newView = convertView
        if (newView == null) {
            newView = View(context)
            newView.layoutParams = ViewGroup.LayoutParams(0, 0)
        }
        return newView
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Finds the row by its SeekBar; a recycled view maps only to the position it was last bound to.
        val brushPropertyView = brushPropertyViews.firstOrNull {
            it.seekBar != null && seekBar != null && it.seekBar == seekBar }
        brushPropertyView?.let {
            // Reverses the offset applied in getDropDownView: progress 30 with zoom 5 stores alpha
            // 35.
            it.editorState!!.alpha = progress + it.editorState!!.zoom
            brushAdapterListener.onBrushPropertyChanged(it.editorState!!.brushSize, it.editorState!!.alpha)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
