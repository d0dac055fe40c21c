/*
 * Gives PushNotificationService an injector. Its subcomponent factory is stored under the service
 * class and is used to build a subcomponent whenever a service instance is injected.
 */
package app.di.injectors;

import com.brivolin.app.services.push_notifications.PushNotificationService;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {PushNotificationServiceModule.PushNotificationServiceSubcomponent.class})
public abstract class PushNotificationServiceModule {

    @Binds
    @IntoMap
    @ClassKey(PushNotificationService.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(PushNotificationServiceSubcomponent.Factory factory);

    // No modules are listed, so the service receives only parent-component bindings.
    @Subcomponent
    public interface PushNotificationServiceSubcomponent extends AndroidInjector<PushNotificationService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PushNotificationService> {
        }
    }
}
