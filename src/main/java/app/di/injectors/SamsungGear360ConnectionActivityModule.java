/*
 * Registers SamsungGear360ConnectionActivity for Dagger Android injection by declaring a child
 * subcomponent and binding its factory into the class-keyed injector map of the installing
 * component.
 */
package app.di.injectors;

import com.brivolin.app.activity.samsung_gear_360.connection.SamsungGear360ConnectionActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent.class
        }
)
public abstract class SamsungGear360ConnectionActivityModule {

    @ClassKey(SamsungGear360ConnectionActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindSamsungGear360ConnectionActivityInjector(SamsungGear360ConnectionActivitySubcomponent.Builder builder);

    // No modules are installed, so the activity's dependencies must all resolve from the parent
    // graph or from the activity instance.
    @Subcomponent
    public interface SamsungGear360ConnectionActivitySubcomponent extends AndroidInjector<SamsungGear360ConnectionActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SamsungGear360ConnectionActivity> {}
    }

}
