/*
 * Links a set of SeekBars to editor state entries. A slider's getProgress value is matched against
 * an entry's getBrushSize. The first setEntries pushes each entry's values onto its slider. After
 * that, each slider change edits the matching entry and reports the full list to EntriesListener.
 */
package app.panorama.progress;

import android.widget.SeekBar;

import app.ui.editor.EditorState;
import app.ui.editor.SliderHolder;

import java.util.List;

public class ProgressSliderListener implements SeekBar.OnSeekBarChangeListener {

    public List<SliderHolder> sliders;

    public EntriesListener listener;

    // True until the first list of entries has been applied to the sliders
    public boolean pending;

    public List<EditorState> entries;

    public ProgressSliderListener(List<SliderHolder> sliders, EntriesListener listener) {

        super();

        this.sliders = sliders;
        this.listener = listener;

        attachListeners();

        pending = true;
    }

    private void attachListeners() {
        for (int i = 0, l = this.sliders.size(); i < l ; i++) {
            this.sliders.get(i).getSlider().setOnSeekBarChangeListener(this);
        }
    }

    /**
     * Linear search for the first slider whose getProgress equals id, or null; with duplicate ids
     * the earlier slider wins.
     */
    private SliderHolder findSliderById(int id) {
        int i = 0, l = this.sliders.size();
        boolean found = false;
        SliderHolder slider = null;

        while (i < l && found == false) {
            slider = this.sliders.get(i);

            if (slider.getProgress() == id)
                found = true;

            i++;
        }

        return found ? slider : null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Also drops the setProgress calls made by applyEntries itself, since pending is cleared
        // only after it returns.
        if (pending == true)
            return;

        SliderHolder slider = findSliderByBar(seekBar);
        // Uses the slider's getProgress value as the id to look up; no match leaves the entries
        // unchanged.
        EditorState entry = findEntryById(slider.getProgress());
        if (entry == null)
            return;

        // Example: progress 30 with getZoom 5 sets alpha 35.
        entry.setAlpha(progress + entry.getZoom());

        // The entry is changed in place and the whole list is reported, not just the one entry.
        listener.onEntriesChanged(entries);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private SliderHolder findSliderByBar(SeekBar bar) {
        int i = 0, l = sliders.size();
        boolean found = false;
        SliderHolder slider = null;

        while (i < l && found == false) {
            slider = sliders.get(i);

            if (slider.getSlider() == bar)
                found = true;

            i++;
        }

        return found ? slider : null;
    }

    /**
     * For each entry with a matching slider, sets max from getRotation before progress from
     * getPosY; a SeekBar clamps progress to its current max, so max 100 then progress 80 keeps 80.
     * Entries without a slider are skipped.
     */
    private void applyEntries(List<EditorState> entries) {

        for (int i = 0, l = entries.size() ; i < l ; i++) {

            EditorState entry = entries.get(i);

            SliderHolder slider = findSliderById(entry.getBrushSize());

            if (slider != null) {
                slider.getSlider().setMax(entry.getRotation());
                slider.getSlider().setProgress(entry.getPosY());
            }
        }


    }

    /**
     * Returns null before the first setEntries, or when no entry's getBrushSize equals id; with
     * duplicates the first one wins.
     */
    private EditorState findEntryById(int id) {

        if (entries == null)
            return null;

        int i = 0, l = entries.size();
        boolean found = false;
        EditorState entry = null;

        while (i < l && found == false) {
            entry = entries.get(i);

            if (entry.getBrushSize() == id)
                found = true;

            i++;
        }

        return found ? entry : null;
    }

    /**
     * Later calls only replace the list that slider changes edit; slider positions are not pushed
     * again.
     */
    public void setEntries(List<EditorState> entries) {
        this.entries = entries;

        if (pending == true) {
            applyEntries(entries);
            pending = false;
        }
    }
}
