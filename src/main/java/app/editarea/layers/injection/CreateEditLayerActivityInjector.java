/*
 * Dagger member injector that sets the LayerBundle on a CreateEditLayerActivity. create wraps a
 * provider, and each injectMembers call pulls one value from it and writes it straight into the
 * activity's layerManager field through injectLayerManager.
 */
package app.editarea.layers.injection;

import com.brivolin.app.activity.edit_area.manage_layers.CreateEditLayerActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.layer.remote.LayerBundle;

public final class CreateEditLayerActivityInjector implements MembersInjector<CreateEditLayerActivity>
{
    public final Provider<LayerBundle> layerManagerProvider;

    public CreateEditLayerActivityInjector(Provider<LayerBundle> layerManagerProvider)
    {
        this.layerManagerProvider = layerManagerProvider;
    }

    public static MembersInjector<CreateEditLayerActivity> create(
            Provider<LayerBundle> layerManagerProvider
    )
    {
        return new CreateEditLayerActivityInjector(
                layerManagerProvider
        );
    }

    @Override
    public void injectMembers(CreateEditLayerActivity instance)
    {
        // The provider is asked again on every injection, so its scope decides whether activities
        // share one instance.
        injectLayerManager(instance, layerManagerProvider.get());
    }

    public static void injectLayerManager(
            CreateEditLayerActivity instance,
            LayerBundle layerManager
    )
    {
        instance.layerManager = layerManager;
    }
}
