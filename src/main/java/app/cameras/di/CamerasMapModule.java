package app.cameras.di;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

import g.k_2;

/**
 * Registers the map subcomponent so MapForCamerasView instances get their own injector.
 */
@g.h_2(subcomponents = CamerasMapModule.MapSubcomponent.class)
public abstract class CamerasMapModule
{
    @k_2
    public interface MapSubcomponent extends g.l.d_2<MapForCamerasView>
    {
        /** Builder for the map subcomponent */
        @k_2.b_2
        interface MapSubcomponentBuilder extends g.l.d_2.b_2<MapForCamerasView> {}
    }

    /**
     * Maps the builder into the injector map keyed by MapForCamerasView.
     */
    @g.a_2
    @g.n.a_2(MapForCamerasView.class)
    @g.n.d_2
    public abstract g.l.d_2.b_2<?> bindMapSubcomponent(MapSubcomponent.MapSubcomponentBuilder builder);
}
