/*
 * Dagger members injector for LayersView. On each call, injectMembers takes one LayerBundle from
 * the provider and assigns it to the view's viewModel field. The static create method builds the
 * injector, and injectLayerManager sets that field directly without a provider.
 */
package app.layers.visualizer;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.layers_visualizer.LayersView;

import app.layer.remote.LayerBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LayersViewMembersInjector
        implements MembersInjector<LayersView> {
    public final Provider<LayerBundle> layerManagerProvider;

    public LayersViewMembersInjector(Provider<LayerBundle> layerManagerProvider) {
        this.layerManagerProvider = layerManagerProvider;
    }

    public static MembersInjector<LayersView> create(Provider<LayerBundle> layerManagerProvider) {
        return new LayersViewMembersInjector(layerManagerProvider);
    }

    @Override
    public void injectMembers(LayersView instance) {
        injectLayerManager(instance, layerManagerProvider.get());
    }

    public static void injectLayerManager(LayersView instance, LayerBundle layerManager) {
        instance.viewModel = layerManager;
    }
}
