/*
 * Plain mutable pair with public fields and no behaviour of its own.
 */
package app.ui.editor;

import android.widget.SeekBar;

/**
 * Pairs a brush property's EditorState with the SeekBar of its drop-down row.
 */
public class BrushPropertyView
{
    public EditorState editorState;

    public SeekBar seekBar;
}
