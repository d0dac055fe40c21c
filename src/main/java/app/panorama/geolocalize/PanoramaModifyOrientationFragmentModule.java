package app.panorama.geolocalize;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.panorama_modify_orientation.PanoramaModifyStartingOrientation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a Dagger subcomponent that injects PanoramaModifyStartingOrientation, with a factory
 * Dagger implements.
 */
@Module(subcomponents = PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent.class)
public abstract class PanoramaModifyOrientationFragmentModule {

    @Subcomponent
    public interface PanoramaModifyOrientationSubcomponent extends AndroidInjector<PanoramaModifyStartingOrientation> {

        @Subcomponent.Factory
        interface PanoramaModifyOrientationSubcomponentBuilder extends AndroidInjector.Factory<PanoramaModifyStartingOrientation> {

        }
    }

    /**
     * Adds the factory to the AndroidInjector map under PanoramaModifyStartingOrientation.class.
     * Installing another binding for the same class key in the same component makes Dagger report
     * a duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(PanoramaModifyStartingOrientation.class)
    public abstract AndroidInjector.Factory<?> bindPanoramaModifyOrientationFragment(PanoramaModifyOrientationSubcomponent.PanoramaModifyOrientationSubcomponentBuilder builder);

}
