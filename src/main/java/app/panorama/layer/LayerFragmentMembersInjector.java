package app.panorama.layer;

import com.brivolin.app.activity.panorama_visualizer.layer.LayerFragment;

import app.layer.remote.LayerBundle;

import g.g_2;
import n.b.c_2;

/**
 * Injects a LayerBundle from the provider into LayerFragment.presenter.
 */
public final class LayerFragmentMembersInjector implements g_2<LayerFragment> {
    public final c_2<LayerBundle> presenterProvider;

    public LayerFragmentMembersInjector(c_2<LayerBundle> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<LayerFragment> create(c_2<LayerBundle> presenterProvider) {
        return new LayerFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void a(LayerFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LayerFragment instance, LayerBundle presenter) {
        instance.presenter = presenter;
    }
}
