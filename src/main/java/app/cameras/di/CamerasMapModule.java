/*
 * Declares a Dagger subcomponent that injects MapForCamerasView and binds its factory into the
 * multibound map of injector factories keyed by class, so the dispatching injector of
 * dagger.android can find it when that view asks to be injected.
 */
package app.cameras.di;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

import dagger.Subcomponent;

@dagger.Module(subcomponents = CamerasMapModule.MapSubcomponent.class)
public abstract class CamerasMapModule
{
    @Subcomponent
    public interface MapSubcomponent extends dagger.android.AndroidInjector<MapForCamerasView>
    {
        /** Builder for the map subcomponent */
        @Subcomponent.Factory
        interface MapSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<MapForCamerasView> {}
    }

    @dagger.Binds
    @dagger.multibindings.ClassKey(MapForCamerasView.class)
    @dagger.multibindings.IntoMap
    public abstract dagger.android.AndroidInjector.Factory<?> bindMapSubcomponent(MapSubcomponent.MapSubcomponentBuilder builder);
}
