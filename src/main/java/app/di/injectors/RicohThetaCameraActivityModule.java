/*
 * Registers RicohThetaCameraActivity with Dagger Android through a subcomponent that installs
 * MapForCamerasBindingModule, with the factory keyed by the activity class in the parent's map.
 */
package app.di.injectors;

import app.camera.injection.MapForCamerasBindingModule;
import com.brivolin.app.activity.ricoh_theta.camera.RicohThetaCameraActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.class
        }
)
public abstract class RicohThetaCameraActivityModule {

    @ClassKey(RicohThetaCameraActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindRicohThetaCameraActivityInjector(RicohThetaCameraActivitySubcomponent.Builder builder);

    // MapForCamerasBindingModule comes from app.camera.injection, a different class from the two
    // MapForCamerasModule classes used by the other camera subcomponents.
    @Subcomponent(
            modules = {
                    MapForCamerasBindingModule.class
            }
    )
    public interface RicohThetaCameraActivitySubcomponent extends AndroidInjector<RicohThetaCameraActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<RicohThetaCameraActivity> {}
    }

}
