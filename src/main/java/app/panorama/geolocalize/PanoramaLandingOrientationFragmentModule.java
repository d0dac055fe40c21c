package app.panorama.geolocalize;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_landing_orientation_view.PanoramaLandingOrientationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a Dagger subcomponent that injects PanoramaLandingOrientationFragment, with a factory
 * Dagger implements.
 */
@Module(subcomponents = PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent.class)
public abstract class PanoramaLandingOrientationFragmentModule {

    @Subcomponent
    public interface PanoramaLandingOrientationSubcomponent extends AndroidInjector<PanoramaLandingOrientationFragment> {

        @Subcomponent.Factory
        interface PanoramaLandingOrientationSubcomponentBuilder extends AndroidInjector.Factory<PanoramaLandingOrientationFragment> {

        }
    }

    /**
     * Adds the factory to the AndroidInjector map under PanoramaLandingOrientationFragment.class.
     * Installing another binding for the same class key in the same component makes Dagger report
     * a duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(PanoramaLandingOrientationFragment.class)
    public abstract AndroidInjector.Factory<?> bindPanoramaLandingOrientationFragment(PanoramaLandingOrientationSubcomponent.PanoramaLandingOrientationSubcomponentBuilder builder);

}
