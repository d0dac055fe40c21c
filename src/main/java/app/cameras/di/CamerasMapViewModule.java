package app.cameras.di;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

/**
 * Module declaring the map view type for injection.
 */
@g.h_2
public abstract class CamerasMapViewModule
{
    @g.l.e_2
    public abstract MapForCamerasView provideMapView();
}
