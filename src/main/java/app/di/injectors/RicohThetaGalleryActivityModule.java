/*
 * Declares the Dagger Android injector for RicohThetaGalleryActivity: a module-less subcomponent
 * whose factory the parent keeps under the activity's class in its injector map.
 */
package app.di.injectors;

import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaGalleryActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.class
        }
)
public abstract class RicohThetaGalleryActivityModule {

    // Dagger fails the build if two modules in one component bind this same class key into the
    // map.
    @ClassKey(RicohThetaGalleryActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindRicohThetaGalleryActivityInjector(RicohThetaGalleryActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface RicohThetaGalleryActivitySubcomponent extends AndroidInjector<RicohThetaGalleryActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<RicohThetaGalleryActivity> {}
    }

}
