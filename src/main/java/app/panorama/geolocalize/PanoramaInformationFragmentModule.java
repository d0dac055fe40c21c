package app.panorama.geolocalize;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.PanoramaInformationView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent factory for PanoramaInformationView with the class-keyed dispatching
 * injector.
 */
@Module(subcomponents = PanoramaInformationFragmentModule.PanoramaInformationSubcomponent.class)
public abstract class PanoramaInformationFragmentModule {

    @Subcomponent
    public interface PanoramaInformationSubcomponent extends AndroidInjector<PanoramaInformationView> {

        @Subcomponent.Factory
        interface PanoramaInformationSubcomponentBuilder extends AndroidInjector.Factory<PanoramaInformationView> {

        }
    }

    /**
     * The lookup uses the runtime class of the fragment, so the key has to name
     * PanoramaInformationView exactly.
     */
    @Binds
    @IntoMap
    @ClassKey(PanoramaInformationView.class)
    public abstract AndroidInjector.Factory<?> bindPanoramaInformationFragment(PanoramaInformationSubcomponent.PanoramaInformationSubcomponentBuilder builder);

}
