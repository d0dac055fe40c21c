/*
 * Gives Insta360OneXCameraActivity a Dagger Android subcomponent, reached from the parent's
 * class-keyed injector map, that adds CamerasMapViewModule to the parent's bindings.
 */
package app.di.injectors;

import app.cameras.di.CamerasMapViewModule;
import com.brivolin.app.activity.insta360_one_x.camera.Insta360OneXCameraActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.class
        }
)
public abstract class Insta360OneXCameraActivityModule {

    @ClassKey(Insta360OneXCameraActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindInsta360OneXCameraActivityInjector(Insta360OneXCameraActivitySubcomponent.Builder builder);

    // CamerasMapViewModule is installed in this subcomponent, so its bindings serve this activity
    // without entering the parent graph.
    @Subcomponent(
            modules = {
                    CamerasMapViewModule.class
            }
    )
    public interface Insta360OneXCameraActivitySubcomponent extends AndroidInjector<Insta360OneXCameraActivity> {
        // create binds the activity instance, so modules installed here may depend on it.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<Insta360OneXCameraActivity> {}
    }

}
