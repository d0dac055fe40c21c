/*
 * Registers PublishOnStreetViewActivity's injector. The subcomponent factory, keyed by the
 * activity class, is looked up when the activity is injected and creates one subcomponent per
 * instance.
 */
package app.di.injectors;

import com.brivolin.app.activity.google_street_view_publish_area.PublishOnStreetViewActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.class})
public abstract class PublishOnStreetViewActivityModule {

    @Binds
    @IntoMap
    @ClassKey(PublishOnStreetViewActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(PublishOnStreetViewActivitySubcomponent.Factory factory);

    // Installs no modules, so its fields are satisfied only by the parent component's bindings.
    @Subcomponent
    public interface PublishOnStreetViewActivitySubcomponent extends AndroidInjector<PublishOnStreetViewActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PublishOnStreetViewActivity> {
        }
    }
}
