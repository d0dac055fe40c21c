package app.panorama.nadir;

import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.EditPanoramaNadirActivity;

import app.nadir.repository.NadirSources;

import javax.inject.Provider;

/**
 * Puts the NadirSources provider value into the activity's nadirPresenter field.
 */
public final class NadirEditorInjector implements dagger.MembersInjector<EditPanoramaNadirActivity> {

    public final Provider<NadirSources> presenterProvider;

    public NadirEditorInjector(Provider<NadirSources> presenterProvider) {
        super();
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<EditPanoramaNadirActivity> create(Provider<NadirSources> presenterProvider) {
        return new NadirEditorInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditPanoramaNadirActivity activity) {
        // Gets a new value from the provider on each injection.
        injectPresenter(activity, presenterProvider.get());
    }

    public static void injectPresenter(EditPanoramaNadirActivity instance, NadirSources presenter) {
        instance.nadirPresenter = presenter;
    }
}
