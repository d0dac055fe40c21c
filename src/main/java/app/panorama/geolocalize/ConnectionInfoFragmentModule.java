/*
 * Declares a Dagger subcomponent that injects ConnectionInfoView, with a factory interface that
 * Dagger implements. The module installs that subcomponent in whichever component includes it.
 */
package app.panorama.geolocalize;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.connection_info.ConnectionInfoView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConnectionInfoFragmentModule.ConnectionInfoSubcomponent.class)
public abstract class ConnectionInfoFragmentModule {

    @Subcomponent
    public interface ConnectionInfoSubcomponent extends AndroidInjector<ConnectionInfoView> {

        @Subcomponent.Factory
        interface ConnectionInfoSubcomponentBuilder extends AndroidInjector.Factory<ConnectionInfoView> {

        }
    }

    /**
     * Puts the subcomponent's factory into the AndroidInjector factory map under
     * ConnectionInfoView.class, so a dispatching injector can find it by the fragment's class.
     */
    @Binds
    @IntoMap
    @ClassKey(ConnectionInfoView.class)
    public abstract AndroidInjector.Factory<?> bindConnectionInfoFragment(ConnectionInfoSubcomponent.ConnectionInfoSubcomponentBuilder builder);

}
