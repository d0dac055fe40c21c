/*
 * Registers a per-activity Dagger subcomponent for ManageLayersActivity and exposes its factory in
 * the parent's class-keyed injector map.
 */
package app.di.injectors;

import com.brivolin.app.activity.edit_area.manage_layers.ManageLayersActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                ManageLayersActivityModule.ManageLayersActivitySubcomponent.class
        }
)
public abstract class ManageLayersActivityModule {

    @ClassKey(ManageLayersActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindManageLayersActivityInjector(ManageLayersActivitySubcomponent.Builder builder);

    // The subcomponent inherits the parent's bindings and lists no modules, so it adds just the
    // activity instance to the graph.
    @Subcomponent
    public interface ManageLayersActivitySubcomponent extends AndroidInjector<ManageLayersActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ManageLayersActivity> {}
    }

}
