/*
 * Sets up the Dagger Android injector for Insta360ProCameraActivity: the parent maps the activity
 * class to this subcomponent's factory, and each injection creates a subcomponent that adds
 * MapForCamerasModule's bindings to the parent's.
 */
package app.di.injectors;

import app.camera.inject.MapForCamerasModule;
import com.brivolin.app.activity.insta360_pro.camera.Insta360ProCameraActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.class
        }
)
public abstract class Insta360ProCameraActivityModule {

    // Lookup is by the exact runtime class of the activity, so subclasses of
    // Insta360ProCameraActivity need an entry of their own.
    @ClassKey(Insta360ProCameraActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindInsta360ProCameraActivityInjector(Insta360ProCameraActivitySubcomponent.Builder builder);

    // This MapForCamerasModule comes from the app.camera.inject package. It is not the Samsung module of
    // the same simple name.
    @Subcomponent(
            modules = {
                    MapForCamerasModule.class
            }
    )
    public interface Insta360ProCameraActivitySubcomponent extends AndroidInjector<Insta360ProCameraActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<Insta360ProCameraActivity> {}
    }

}
