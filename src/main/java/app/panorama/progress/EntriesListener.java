/*
 * Callback that receives the whole list of editor states after one of them changes.
 */
package app.panorama.progress;

import app.ui.editor.EditorState;

import java.util.List;

public interface EntriesListener {

    void onEntriesChanged(List<EditorState> entries);

}
