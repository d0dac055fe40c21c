package app.layers.visualizer;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.layers_visualizer.LayersView;

import app.layer.remote.LayerBundle;

import g.g_2;

import n.b.c_2;

/**
 * Sets the layer bundle from the provider into the view's viewModel field.
 */
public final class LayersViewMembersInjector
        implements g_2<LayersView> {
    public final c_2<LayerBundle> layerManagerProvider;

    public LayersViewMembersInjector(c_2<LayerBundle> layerManagerProvider) {
        this.layerManagerProvider = layerManagerProvider;
    }

    public static g_2<LayersView> create(c_2<LayerBundle> layerManagerProvider) {
        return new LayersViewMembersInjector(layerManagerProvider);
    }

    @Override
    public void a(LayersView instance) {
        // A fresh value is fetched from the provider on each injection call.
        injectLayerManager(instance, layerManagerProvider.get());
    }

    /**
     * The bundle lands in the field named viewModel, not a field named after the layer manager.
     */
    public static void injectLayerManager(LayersView instance, LayerBundle layerManager) {
        instance.viewModel = layerManager;
    }
}
