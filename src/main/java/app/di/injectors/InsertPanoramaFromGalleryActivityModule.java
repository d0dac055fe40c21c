/*
 * Declares the injector subcomponent for InsertPanoramaFromGalleryActivity and publishes its
 * factory in the parent's injector map under the activity's class, so injection of that activity
 * resolves to this subcomponent.
 */
package app.di.injectors;

import com.brivolin.app.activity.panoramas.InsertPanoramaFromGalleryActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.class
        }
)
public abstract class InsertPanoramaFromGalleryActivityModule {

    @ClassKey(InsertPanoramaFromGalleryActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindInsertPanoramaFromGalleryActivityInjector(InsertPanoramaFromGalleryActivitySubcomponent.Builder builder);

    // Each create call builds a new subcomponent instance, one per injected activity.
    @Subcomponent
    public interface InsertPanoramaFromGalleryActivitySubcomponent extends AndroidInjector<InsertPanoramaFromGalleryActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<InsertPanoramaFromGalleryActivity> {}
    }

}
