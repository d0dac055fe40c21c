package app.panorama.nadir;

import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.EditPanoramaNadirActivity;

import app.nadir.repository.NadirSources;

import n.b.c_2;

/**
 * Puts the NadirSources provider value into the activity's nadirPresenter field.
 */
public final class NadirEditorInjector implements g.g_2<EditPanoramaNadirActivity> {

    public final c_2<NadirSources> presenterProvider;

    public NadirEditorInjector(c_2<NadirSources> presenterProvider) {
        super();
        this.presenterProvider = presenterProvider;
    }

    public static g.g_2<EditPanoramaNadirActivity> create(c_2<NadirSources> presenterProvider) {
        return new NadirEditorInjector(presenterProvider);
    }

    @Override
    public void a(EditPanoramaNadirActivity activity) {
        // Gets a new value from the provider on each injection.
        injectPresenter(activity, presenterProvider.get());
    }

    public static void injectPresenter(EditPanoramaNadirActivity instance, NadirSources presenter) {
        instance.nadirPresenter = presenter;
    }
}
