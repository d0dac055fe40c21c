package app.camera.injection;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

import g.h_2;
import g.k_2;

/**
 * Registers the subcomponent that injects MapForCamerasView.
 */
@h_2(subcomponents = {MapForCamerasSubcomponentModule.MapForCamerasSubcomponent.class})
public abstract class MapForCamerasSubcomponentModule {

    @k_2
    public interface MapForCamerasSubcomponent extends g.l.d_2<MapForCamerasView> {
        @k_2.b_2
        interface MapForCamerasSubcomponentBuilder extends g.l.d_2.b_2<MapForCamerasView> {
        }
    }


    // Binds the subcomponent builder as the factory keyed by MapForCamerasView's class.
    @g.a_2
    @g.n.a_2(MapForCamerasView.class)
    @g.n.d_2
    public abstract g.l.d_2.b_2<?> bindMapForCamerasInjectorFactory(MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder builder);

}
