/*
 * Pairs an Android SeekBar with a separately stored progress int; setProgress changes only this
 * field, not the SeekBar's own progress.
 */
package app.ui.editor;

import android.widget.SeekBar;

public class SliderHolder
{
    public int progress;

    public SeekBar slider;

    public void setSlider( SeekBar slider )
    {
        this.slider = slider;
    }

    public SeekBar getSlider()
    {
        return slider;
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress( int progress )
    {
        this.progress = progress;
    }
}
