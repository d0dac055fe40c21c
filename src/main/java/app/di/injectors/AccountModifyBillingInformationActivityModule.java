/*
 * Registers how AccountModifyBillingInformationActivity gets injected. A component that installs
 * this module stores the nested subcomponent's factory in its class-keyed injector map, and
 * injecting the activity builds that subcomponent and fills the activity's fields.
 */
package app.di.injectors;

import com.brivolin.app.activity.settings.account.AccountModifyBillingInformationActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.class})
public abstract class AccountModifyBillingInformationActivityModule {

    // The key is the exact class, so a subclass of the activity finds no entry here; a given key
    // may appear only once per component.
    @Binds
    @IntoMap
    @ClassKey(AccountModifyBillingInformationActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(AccountModifyBillingInformationActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface AccountModifyBillingInformationActivitySubcomponent extends AndroidInjector<AccountModifyBillingInformationActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountModifyBillingInformationActivity> {
        }
    }
}
