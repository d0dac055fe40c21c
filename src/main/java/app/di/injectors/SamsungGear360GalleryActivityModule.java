/*
 * Sets up SamsungGear360GalleryActivity's Dagger Android injector, a subcomponent declared here
 * and reached through a map entry keyed by the activity class.
 */
package app.di.injectors;

import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360GalleryActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.class
        }
)
public abstract class SamsungGear360GalleryActivityModule {

    @ClassKey(SamsungGear360GalleryActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindSamsungGear360GalleryActivityInjector(SamsungGear360GalleryActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface SamsungGear360GalleryActivitySubcomponent extends AndroidInjector<SamsungGear360GalleryActivity> {
        /**
         * Dagger generates the implementation; create takes the gallery activity, binds it into a
         * new subcomponent and returns the injector that fills its members.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SamsungGear360GalleryActivity> {}
    }

}
