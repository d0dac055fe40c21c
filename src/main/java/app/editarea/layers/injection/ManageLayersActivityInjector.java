package app.editarea.layers.injection;

import com.brivolin.app.activity.edit_area.manage_layers.ManageLayersActivity;

import g.g_2;
import n.b.c_2;

import app.layer.remote.LayerBundle;

/**
 * Puts the LayerBundle into ManageLayersActivity by setting its field directly.
 */
public final class ManageLayersActivityInjector implements g_2<ManageLayersActivity>
{
    public final c_2<LayerBundle> layerManagerProvider;

    public ManageLayersActivityInjector(c_2<LayerBundle> layerManagerProvider)
    {
        this.layerManagerProvider = layerManagerProvider;
    }

    public static g_2<ManageLayersActivity> create(
            c_2<LayerBundle> layerManagerProvider
    )
    {
        return new ManageLayersActivityInjector(layerManagerProvider);
    }

    @Override
    public void a(ManageLayersActivity instance)
    {
        // The bundle is fetched from the provider at injection time, not when the injector is
        // built.
        injectLayerManager(instance, layerManagerProvider.get());
    }

    public static void injectLayerManager(
            ManageLayersActivity instance,
            LayerBundle layerManager
    )
    {
        instance.layerManager = layerManager;
    }
}
