/*
 * Holds the selected PanoramaFilter, unset until setMode is called, and a visibility flag that
 * starts false.
 */
package app.panorama.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.panorama.model.filter.PanoramaFilter;

public class ModeViewModel extends ViewModel{

	public final MutableLiveData<PanoramaFilter> mode;
	public final MutableLiveData<Boolean> visible;

	public ModeViewModel(){
		mode = new MutableLiveData<>();
		visible = new MutableLiveData<>();
		visible.setValue(false);
	}

	public LiveData<PanoramaFilter> getMode() {
		return mode;
	}

	public LiveData<Boolean> getVisible() {
		return visible;
	}

	public void setMode(PanoramaFilter newMode) {
		mode.setValue(newMode);
	}

	public void setVisible(boolean newMode) {
		visible.setValue(newMode);
	}

	public void toggleVisible() {
		Boolean oldValue = visible.getValue();
		// A missing value resets to false; otherwise visibility flips, so on a fresh model the
		// first toggle turns it on.
		if (oldValue != null) setVisible(!oldValue);
		else setVisible(false);
	}
}
