package app.di.injectors;

import app.base.module.BaseScope;
import app.panorama.geolocalize.EditAreaFragmentsModule;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.GeolocalizePanoramasActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for GeolocalizePanoramasActivity with an activity-scoped subcomponent.
 */
@Module(
        subcomponents = {
                GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.class
        }
)
public abstract class GeolocalizePanoramasActivityModule {

    // Keyed by the exact activity class. A duplicate key in one component map is a build error.
    @ClassKey(GeolocalizePanoramasActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindGeolocalizePanoramasActivityInjector(GeolocalizePanoramasActivitySubcomponent.Builder builder);

    // BaseScope makes scoped bindings from EditAreaFragmentsModule single per subcomponent, so
    // fragments share them for that activity's lifetime. The parent component must not carry the
    // same scope.
    @BaseScope
    @Subcomponent(
            modules = {
                    EditAreaFragmentsModule.class
            }
    )
    public interface GeolocalizePanoramasActivitySubcomponent extends AndroidInjector<GeolocalizePanoramasActivity> {
        // Each new activity instance gets a new subcomponent and fresh scoped objects.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<GeolocalizePanoramasActivity> {}
    }

}
