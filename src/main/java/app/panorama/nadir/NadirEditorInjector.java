/*
 * Dagger members injector for the nadir editor activity. create wraps a provider, and
 * injectMembers takes a value from it and writes it into the activity through the static helper.
 */
package app.panorama.nadir;

import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.EditPanoramaNadirActivity;

import app.nadir.repository.NadirSources;

import javax.inject.Provider;

/**
 * Puts the NadirSources provider value into the activity's nadirSources field.
 */
public final class NadirEditorInjector implements dagger.MembersInjector<EditPanoramaNadirActivity> {

    public final Provider<NadirSources> nadirSourcesProvider;

    public NadirEditorInjector(Provider<NadirSources> nadirSourcesProvider) {
        super();
        this.nadirSourcesProvider = nadirSourcesProvider;
    }

    public static dagger.MembersInjector<EditPanoramaNadirActivity> create(Provider<NadirSources> nadirSourcesProvider) {
        return new NadirEditorInjector(nadirSourcesProvider);
    }

    @Override
    public void injectMembers(EditPanoramaNadirActivity activity) {
        // Provider.get() is called once per injection, so a provider that is not scoped can give
        // each activity its own instance.
        injectNadirSources(activity, nadirSourcesProvider.get());
    }

    /**
     * Static so component code can set the field without building an injector; the direct write
     * needs the field to be non-private.
     */
    public static void injectNadirSources(EditPanoramaNadirActivity instance, NadirSources nadirSources) {
        instance.nadirSources = nadirSources;
    }
}
