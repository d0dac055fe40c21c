/*
 * Declares a Dagger Android subcomponent for Insta360ProGalleryActivity and binds its factory into
 * the injector map under that class, letting the dispatcher inject the activity.
 */
package app.di.injectors;

import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.class
        }
)
public abstract class Insta360ProGalleryActivityModule {

    // The wildcard factory type matches the map's value type, so entries for different activities
    // can share one map.
    @ClassKey(Insta360ProGalleryActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindInsta360ProGalleryActivityInjector(Insta360ProGalleryActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface Insta360ProGalleryActivitySubcomponent extends AndroidInjector<Insta360ProGalleryActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<Insta360ProGalleryActivity> {}
    }

}
