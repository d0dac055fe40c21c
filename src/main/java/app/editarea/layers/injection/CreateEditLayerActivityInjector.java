package app.editarea.layers.injection;

import com.brivolin.app.activity.edit_area.manage_layers.CreateEditLayerActivity;

import g.g_2;
import n.b.c_2;

import app.layer.remote.LayerBundle;

/**
 * Puts the LayerBundle into CreateEditLayerActivity by setting its field directly.
 */
public final class CreateEditLayerActivityInjector implements g_2<CreateEditLayerActivity>
{
    public final c_2<LayerBundle> layerManagerProvider;

    public CreateEditLayerActivityInjector(c_2<LayerBundle> layerManagerProvider)
    {
        this.layerManagerProvider = layerManagerProvider;
    }

    public static g_2<CreateEditLayerActivity> create(
            c_2<LayerBundle> layerManagerProvider
    )
    {
        return new CreateEditLayerActivityInjector(
                layerManagerProvider
        );
    }

    @Override
    public void a(CreateEditLayerActivity instance)
    {
        // A fresh provider get on each injection; whether it returns a shared instance depends on
        // the provider.
        injectLayerManager(instance, layerManagerProvider.get());
    }

    public static void injectLayerManager(
            CreateEditLayerActivity instance,
            LayerBundle layerManager
    )
    {
        // Static so the field can be set without an injector instance.
        instance.layerManager = layerManager;
    }
}
