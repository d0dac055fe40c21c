/*
 * Binds a factory for CreateEditGroupActivity's subcomponent under that class key. Injecting the
 * activity looks the factory up by the instance's class, creates a subcomponent for that instance
 * and fills its fields.
 */
package app.di.injectors;

import com.brivolin.app.activity.edit_area.manage_groups.CreateEditGroupActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.class})
public abstract class CreateEditGroupActivityModule {

    @Binds
    @IntoMap
    @ClassKey(CreateEditGroupActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(CreateEditGroupActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CreateEditGroupActivitySubcomponent extends AndroidInjector<CreateEditGroupActivity> {

        /**
         * Dagger generates this factory; it needs no methods beyond those inherited from
         * AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateEditGroupActivity> {
        }
    }
}
