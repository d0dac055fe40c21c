/*
 * Registers CheckoutActivity's injector. The nested subcomponent's factory goes into the
 * class-keyed map, where an injection request for a checkout activity instance finds it and
 * creates the subcomponent.
 */
package app.di.injectors;

import com.brivolin.app.activity.payment.CheckoutActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {CheckoutActivityModule.CheckoutActivitySubcomponent.class})
public abstract class CheckoutActivityModule {

    @Binds
    @IntoMap
    @ClassKey(CheckoutActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(CheckoutActivitySubcomponent.Factory factory);

    // It lists no modules, so checkout fields resolve from parent bindings only.
    @Subcomponent
    public interface CheckoutActivitySubcomponent extends AndroidInjector<CheckoutActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckoutActivity> {
        }
    }
}
