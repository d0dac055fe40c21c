/*
 * Binds NewTourStepperActivity's subcomponent factory into the class-keyed injector map. Injecting
 * the activity creates a subcomponent from it and fills the activity's fields.
 */
package app.di.injectors;

import com.brivolin.app.activity.tours.create.NewTourStepperActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.class})
public abstract class NewTourStepperActivityModule {

    @Binds
    @IntoMap
    @ClassKey(NewTourStepperActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(NewTourStepperActivitySubcomponent.Factory factory);

    // This subcomponent installs no module, so every field must come from parent bindings.
    @Subcomponent
    public interface NewTourStepperActivitySubcomponent extends AndroidInjector<NewTourStepperActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewTourStepperActivity> {
        }
    }
}
