/*
 * Holds two selections for the editor that are observed separately: a primary DrawTool and a
 * secondary ImageAction, each readable as LiveData. Both setters use setValue, so they must be
 * called on the main thread.
 */
package app.panorama.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.editor.DrawTool;
import app.ui.editor.ImageAction;

public class EditorViewModel extends ViewModel {

    public final MutableLiveData<DrawTool> primary;

    public final MutableLiveData<ImageAction> secondary;

    public EditorViewModel() {
        super();

        primary = new MutableLiveData<>();
        secondary = new MutableLiveData<>();
    }

    public void setPrimary(DrawTool tool) {
        primary.setValue(tool);
    }

    public LiveData<DrawTool> getPrimary() {
        return this.primary;
    }

    public LiveData<ImageAction> getSecondary() {
        return this.secondary;
    }

    public void setSecondary(ImageAction action) {
        secondary.setValue(action);
    }
}
