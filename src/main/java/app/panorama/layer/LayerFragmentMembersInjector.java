/*
 * Dagger members injector that sets LayerFragment.presenter to a LayerBundle from the stored
 * provider. injectMembers fetches one bundle per call and passes it to the static injectPresenter,
 * which can also be called directly.
 */
package app.panorama.layer;

import com.brivolin.app.activity.panorama_visualizer.layer.LayerFragment;

import app.layer.remote.LayerBundle;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LayerFragmentMembersInjector implements MembersInjector<LayerFragment> {
    public final Provider<LayerBundle> presenterProvider;

    public LayerFragmentMembersInjector(Provider<LayerBundle> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LayerFragment> create(Provider<LayerBundle> presenterProvider) {
        return new LayerFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LayerFragment instance) {
        // get is called once per injection, so whether fragments reuse the same bundle depends on
        // the provider.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LayerFragment instance, LayerBundle presenter) {
        instance.presenter = presenter;
    }
}
