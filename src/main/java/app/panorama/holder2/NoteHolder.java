/*
 * View holder for a panorama note card that caches the note text view and a visibility switch,
 * both found by id in the given view after the base class finds the title.
 */
package app.panorama.holder2;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.brivolin.app.R;

public class NoteHolder extends PanoramaInfoHolder {
    public TextView noteContent;

    public Switch visibilitySwitch;

    public NoteHolder(View view) {
        super(view);
        this.noteContent = view.findViewById(R.id.tv_panorama_info_note_content);
        // The switch is looked up by a carousel-title id within this card's view, so the card
        // layout must contain it or the field is null.
        this.visibilitySwitch = view.findViewById(R.id.switch_carousel_title_visibility);
    }

    public Switch getVisibilitySwitch() {
        return visibilitySwitch;
    }

    public TextView getNoteContent() {
        return noteContent;
    }
}
