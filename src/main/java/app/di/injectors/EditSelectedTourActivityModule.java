/*
 * Wires EditSelectedTourActivity into Dagger Android: a subcomponent of whichever component
 * installs this module injects it, reached through a map entry keyed by its class.
 */
package app.di.injectors;

import com.brivolin.app.activity.tours.EditSelectedTourActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.class
        }
)
public abstract class EditSelectedTourActivityModule {

    @ClassKey(EditSelectedTourActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindEditSelectedTourActivityInjector(EditSelectedTourActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface EditSelectedTourActivitySubcomponent extends AndroidInjector<EditSelectedTourActivity> {
        /**
         * create takes the activity instance, binds it into a new subcomponent and returns the
         * injector that fills its members.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<EditSelectedTourActivity> {}
    }

}
