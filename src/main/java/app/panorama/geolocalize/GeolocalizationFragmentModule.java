package app.panorama.geolocalize;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panoramas_geolocalization.GeolocalizationView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GeolocalizationFragmentModule.GeolocalizationSubcomponent.class)
public abstract class GeolocalizationFragmentModule {

    @Subcomponent
    public interface GeolocalizationSubcomponent extends AndroidInjector<GeolocalizationView> {

        @Subcomponent.Factory
        interface GeolocalizationSubcomponentBuilder extends AndroidInjector.Factory<GeolocalizationView> {

        }
    }

    /**
     * Binding the factory interface into the map needs no body; Dagger supplies the
     * implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(GeolocalizationView.class)
    public abstract AndroidInjector.Factory<?> bindGeolocalizationFragment(GeolocalizationSubcomponent.GeolocalizationSubcomponentBuilder builder);

}
