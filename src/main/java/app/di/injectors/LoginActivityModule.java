/*
 * Provides LoginActivity's Dagger Android injector: a subcomponent declared here, with its factory
 * bound into the parent's map under LoginActivity's class.
 */
package app.di.injectors;

import com.brivolin.app.activity.authentication.login.LoginActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                LoginActivityModule.LoginActivitySubcomponent.class
        }
)
public abstract class LoginActivityModule {

    @ClassKey(LoginActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindLoginActivityInjector(LoginActivitySubcomponent.Builder builder);

    // No modules, so LoginActivity receives only what the parent graph and its own bound instance
    // provide.
    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<LoginActivity> {}
    }

}
