/*
 * Registers OnlinePreviewActivity's injector. A component installing this module maps the activity
 * class to the nested subcomponent factory and uses it when an instance is injected.
 */
package app.di.injectors;

import com.brivolin.app.activity.import_viewmakes.OnlinePreviewActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.class})
public abstract class OnlinePreviewActivityModule {

    @Binds
    @IntoMap
    @ClassKey(OnlinePreviewActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(OnlinePreviewActivitySubcomponent.Factory factory);

    // Dagger writes the implementation of this subcomponent and of its factory.
    @Subcomponent
    public interface OnlinePreviewActivitySubcomponent extends AndroidInjector<OnlinePreviewActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnlinePreviewActivity> {
        }
    }
}
