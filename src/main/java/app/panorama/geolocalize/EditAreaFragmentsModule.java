/*
 * Lets Dagger generate one subcomponent per listed fragment type and bind its factory into the
 * AndroidInjector map, keyed by the return type's class. Each abstract method exists only to name
 * a type; its name and return value are never used at runtime. This module does the same job as
 * the hand-written FragmentModule classes for these types.
 */
package app.panorama.geolocalize;

import app.visualizer.di.VisualizerFragmentsModule;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.connection_info.ConnectionInfoView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.layers_visualizer.LayersView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.PanoramaConnectionsView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_landing_orientation_view.PanoramaLandingOrientationFragment;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.PanoramaInformationView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.panorama_modify_orientation.PanoramaModifyStartingOrientation;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panoramas_geolocalization.GeolocalizationView;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class EditAreaFragmentsModule {

    /**
     * The modules list installs VisualizerFragmentsModule only in the generated subcomponent for
     * VisualizerBuildFragment. Its bindings are therefore available when that fragment is injected
     * and not to the other fragments.
     */
    @ContributesAndroidInjector(modules = {VisualizerFragmentsModule.class})
    public abstract VisualizerBuildFragment provideVisualizerBuildFragment();

    /**
     * If this module and a hand-written FragmentModule for the same fragment class are installed
     * in one component, Dagger rejects the duplicate map key at build time.
     */
    @ContributesAndroidInjector
    public abstract LayersView provideLayersView();

    @ContributesAndroidInjector
    public abstract GeolocalizationView provideGeolocalizationView();

    @ContributesAndroidInjector
    public abstract PanoramaInformationView providePanoramaInformationView();

    @ContributesAndroidInjector
    public abstract PanoramaModifyStartingOrientation providePanoramaModifyStartingOrientation();

    @ContributesAndroidInjector
    public abstract PanoramaConnectionsView providePanoramaConnectionsView();

    @ContributesAndroidInjector
    public abstract PanoramaLandingOrientationFragment providePanoramaLandingOrientationFragment();

    @ContributesAndroidInjector
    public abstract ConnectionInfoView provideConnectionInfoView();

}
