/*
 * Holds two boolean LiveData flags, primary starting false and secondary starting true. Each has a
 * setter and a toggle, and both toggles apply the same rule.
 */
package app.panorama.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DualToggleViewModel extends ViewModel {

	public final MutableLiveData<Boolean> primaryFlag;
	public final MutableLiveData<Boolean> secondaryFlag;

	public DualToggleViewModel(){
		primaryFlag = new MutableLiveData<>();
		secondaryFlag = new MutableLiveData<>();
		primaryFlag.setValue(false);
		secondaryFlag.setValue(true);
	}

	public LiveData<Boolean> getPrimary() {
		return primaryFlag;
	}

	public LiveData<Boolean> getSecondary() {
		return secondaryFlag;
	}

	public void setPrimary(boolean newMode) {
		primaryFlag.setValue(newMode);
	}

	public void setSecondary(boolean secondToUseAutoBalance) {
		secondaryFlag.setValue(secondToUseAutoBalance);
	}

	public void togglePrimary() {
		Boolean oldValue = primaryFlag.getValue();
		// A missing value toggles to false, not true; otherwise the flag flips, so toggling
		// secondary from its initial true gives false.
		Boolean newValue = oldValue == null ? false : !oldValue;
		setPrimary(newValue);
	}

	public void toggleSecondary() {
		Boolean oldValue = secondaryFlag.getValue();
		Boolean newValue = oldValue == null ? false : !oldValue;
		setSecondary(newValue);
	}
}
