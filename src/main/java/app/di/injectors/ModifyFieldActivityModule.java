/*
 * Gives ModifyFieldActivity a Dagger Android injector: this module declares the subcomponent and
 * binds its factory into the injector map keyed by the activity's class.
 */
package app.di.injectors;

import com.brivolin.app.activity.template.ModifyFieldActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.class
        }
)
public abstract class ModifyFieldActivityModule {

    @ClassKey(ModifyFieldActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindModifyFieldActivityInjector(ModifyFieldActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ModifyFieldActivitySubcomponent extends AndroidInjector<ModifyFieldActivity> {
        /**
         * Dagger implements this factory; its create takes a ModifyFieldActivity and yields the
         * subcomponent used to inject it.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ModifyFieldActivity> {}
    }

}
