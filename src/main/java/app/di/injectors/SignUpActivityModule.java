/*
 * Provides SignUpActivity's Dagger Android injector by declaring a subcomponent and binding its
 * factory into the parent's map under SignUpActivity's class.
 */
package app.di.injectors;

import com.brivolin.app.activity.authentication.register.SignUpActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                SignUpActivityModule.SignUpActivitySubcomponent.class
        }
)
public abstract class SignUpActivityModule {

    @ClassKey(SignUpActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindSignUpActivityInjector(SignUpActivitySubcomponent.Builder builder);

    // Lists no modules, so SignUpActivity can be injected only with parent bindings and its own
    // instance.
    @Subcomponent
    public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SignUpActivity> {}
    }

}
