/*
 * Gives SamsungGear360CameraActivity its own Dagger Android subcomponent, installing the
 * app.di.camera MapForCamerasModule on top of the parent's bindings, and exposes the
 * subcomponent's factory under the activity's class in the parent's injector map.
 */
package app.di.injectors;

import app.di.camera.MapForCamerasModule;
import com.brivolin.app.activity.samsung_gear_360.camera.SamsungGear360CameraActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                SamsungGear360CameraActivityModule.SamsungGear360CameraActivitySubcomponent.class
        }
)
public abstract class SamsungGear360CameraActivityModule {

    // Dispatch matches the activity's runtime class exactly; a subclass of
    // SamsungGear360CameraActivity would need its own key.
    @ClassKey(SamsungGear360CameraActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindSamsungGear360CameraActivityInjector(SamsungGear360CameraActivitySubcomponent.Builder builder);

    // This MapForCamerasModule comes from the app.di.camera package. It is a different class from
    // the Insta360 module of the same simple name.
    @Subcomponent(
            modules = {
                    MapForCamerasModule.class
            }
    )
    public interface SamsungGear360CameraActivitySubcomponent extends AndroidInjector<SamsungGear360CameraActivity> {
        // create binds the activity instance, which the module's bindings may then depend on.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SamsungGear360CameraActivity> {}
    }

}
