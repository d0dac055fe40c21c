/*
 * Dagger member injector for ManageLayersActivity, shaped like the one for the create-edit screen:
 * injectMembers reads a LayerBundle from the provider, and the static injectLayerManager assigns
 * it to the activity's layerManager field.
 */
package app.editarea.layers.injection;

import com.brivolin.app.activity.edit_area.manage_layers.ManageLayersActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.layer.remote.LayerBundle;

public final class ManageLayersActivityInjector implements MembersInjector<ManageLayersActivity>
{
    public final Provider<LayerBundle> layerManagerProvider;

    public ManageLayersActivityInjector(Provider<LayerBundle> layerManagerProvider)
    {
        this.layerManagerProvider = layerManagerProvider;
    }

    public static MembersInjector<ManageLayersActivity> create(
            Provider<LayerBundle> layerManagerProvider
    )
    {
        return new ManageLayersActivityInjector(layerManagerProvider);
    }

    @Override
    public void injectMembers(ManageLayersActivity instance)
    {
        injectLayerManager(instance, layerManagerProvider.get());
    }

    /**
     * Static, so the value can be set on an activity directly without going through a provider.
     */
    public static void injectLayerManager(
            ManageLayersActivity instance,
            LayerBundle layerManager
    )
    {
        instance.layerManager = layerManager;
    }
}
