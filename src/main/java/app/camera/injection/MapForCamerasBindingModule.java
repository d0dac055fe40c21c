package app.camera.injection;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

import g.h_2;
import g.l.e_2;

/**
 * Module asking for an injector for MapForCamerasView.
 */
@h_2
public abstract class MapForCamerasBindingModule {

    @e_2
    public abstract MapForCamerasView bindMapForCamerasView();

}
