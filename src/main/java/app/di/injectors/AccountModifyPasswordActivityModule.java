/*
 * Binds an injector factory for AccountModifyPasswordActivity into the class-keyed map of any
 * component that installs this module. Dagger generates the factory's implementation from the
 * nested interfaces.
 */
package app.di.injectors;

import com.brivolin.app.activity.settings.account.AccountModifyPasswordActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.class})
public abstract class AccountModifyPasswordActivityModule {

    @Binds
    @IntoMap
    @ClassKey(AccountModifyPasswordActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(AccountModifyPasswordActivitySubcomponent.Factory factory);

    // No modules are listed, so this subcomponent can use only its parent component's bindings
    // when filling the activity.
    @Subcomponent
    public interface AccountModifyPasswordActivitySubcomponent extends AndroidInjector<AccountModifyPasswordActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountModifyPasswordActivity> {
        }
    }
}
