/*
 * Gives CreateEditLayerActivity an injector. The @Binds method exposes the generated subcomponent
 * factory as an entry in the component's injector map, keyed by the activity class, for lookup
 * when an instance is injected.
 */
package app.di.injectors;

import com.brivolin.app.activity.edit_area.manage_layers.CreateEditLayerActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.class})
public abstract class CreateEditLayerActivityModule {

    @Binds
    @IntoMap
    @ClassKey(CreateEditLayerActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(CreateEditLayerActivitySubcomponent.Factory factory);

    // There is no module list, so only parent-component bindings can satisfy the activity's
    // fields.
    @Subcomponent
    public interface CreateEditLayerActivitySubcomponent extends AndroidInjector<CreateEditLayerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateEditLayerActivity> {
        }
    }
}
