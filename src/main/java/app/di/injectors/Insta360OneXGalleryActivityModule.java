/*
 * Lets Dagger Android inject Insta360OneXGalleryActivity through a subcomponent of its own, looked
 * up from a class-keyed factory map in the component that installs this module.
 */
package app.di.injectors;

import com.brivolin.app.activity.insta360_one_x.gallery.Insta360OneXGalleryActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.class
        }
)
public abstract class Insta360OneXGalleryActivityModule {

    @ClassKey(Insta360OneXGalleryActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindInsta360OneXGalleryActivityInjector(Insta360OneXGalleryActivitySubcomponent.Builder builder);

    // Without modules, the activity's injected members must all be satisfiable from the parent
    // graph or the activity instance itself.
    @Subcomponent
    public interface Insta360OneXGalleryActivitySubcomponent extends AndroidInjector<Insta360OneXGalleryActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<Insta360OneXGalleryActivity> {}
    }

}
