/*
 * Declares a Dagger Android subcomponent for ViewPanoramaActivity and binds its factory into the
 * installing component's class-keyed injector map.
 */
package app.di.injectors;

import com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.class
        }
)
public abstract class ViewPanoramaActivityModule {

    // The key must equal the activity's runtime class for lookup to succeed.
    @ClassKey(ViewPanoramaActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindViewPanoramaActivityInjector(ViewPanoramaActivitySubcomponent.Builder builder);

    // With no modules, the subcomponent adds just the ViewPanoramaActivity instance to what the
    // parent provides.
    @Subcomponent
    public interface ViewPanoramaActivitySubcomponent extends AndroidInjector<ViewPanoramaActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ViewPanoramaActivity> {}
    }

}
