/*
 * Tracks the selection as one ViewTransition of previous and next ViewMode, mutated in place and
 * set again on each change. It also holds an enabled flag that stays unset until setEnabled is
 * called.
 */
package app.panorama.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.state.ViewMode;
import app.ui.state.ViewTransition;

public class SelectionViewModel extends ViewModel {

	public final MutableLiveData<ViewTransition> selection;
	public final MutableLiveData<Boolean> enabled;

	public SelectionViewModel(){
		selection = new MutableLiveData<>();
		enabled = new MutableLiveData<>();
		// From an empty transition this leaves previous unset and next NONE.
		applyMode(ViewMode.NONE);
	}

	public LiveData<Boolean> getEnabled() {
		return enabled;
	}

	public LiveData<ViewTransition> getSelection() {
		return selection;
	}

	public void setEnabled(boolean newMode) {
		enabled.setValue(newMode);
	}

	public void applyMode(ViewMode newMode) {
		ViewTransition updated = selection.getValue();
		if (updated == null) updated = new ViewTransition();

		// The shift happens only when next is set, so previous keeps its old value while next is
		// null.
		if (updated.getNext() != null)
			updated.setPrevious(updated.getNext());

		// For example, with next A, applying A makes previous A and next A, which are equal, so
		// next becomes NONE; applying A once more then gives previous NONE and next A.
		updated.setNext(newMode);

		// choosing the same mode twice switches it off
		if (updated.getPrevious() == updated.getNext())
			updated.setNext(ViewMode.NONE);

		selection.setValue(updated);
	}
}
