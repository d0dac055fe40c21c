/*
 * Holds the list of editor states so it outlives configuration changes. setEntries publishes it,
 * and observers read it through the read-only LiveData from getEntries.
 */
package app.panorama.progress;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.editor.EditorState;

import java.util.List;

public class EntryListViewModel extends ViewModel {

    public final MutableLiveData<List<EditorState>> entries;

    public EntryListViewModel() {
        super();

        entries = new MutableLiveData<>();
    }

    public LiveData<List<EditorState>> getEntries() {
        return entries;
    }

    public void setEntries(List<EditorState> states) {
        // setValue must be called on the main thread; use postValue from other threads.
        this.entries.setValue(states);
    }
}
