package app.dorlaza.di;

import com.brivolin.app.activity.edit_area.manage_dorlaza.ManageDorlazaActivity;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.model5.Nadir;

/**
 * Receives a single Nadir result for the manage-dorlaza screen; both callbacks ignore their input.
 */
public class DorlazaActivityObserver implements ResultCallback<Nadir> {
    public final ManageDorlazaActivity activity;

    public DorlazaActivityObserver(ManageDorlazaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Nadir value) {

    }

    @Override
    public void onError(ErrorCode error) {

    }
}
