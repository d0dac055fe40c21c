/*
 * Gives AccountSettingsActivity its own injector: the module declares a subcomponent and puts that
 * subcomponent's factory into the class-keyed injector map, where the dispatcher finds it by the
 * activity's class.
 */
package app.di.injectors;

import app.settings.di.account.AccountSettingsModule;
import com.brivolin.app.activity.settings.AccountSettingsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.class
        }
)
public abstract class AccountSettingsActivityModule {

    @ClassKey(AccountSettingsActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindAccountSettingsActivityInjector(AccountSettingsActivitySubcomponent.Builder builder);

    // AccountSettingsModule bindings live in this subcomponent, so AccountSettingsActivity sees
    // them but the parent graph does not.
    @Subcomponent(
            modules = {
                    AccountSettingsModule.class
            }
    )
    public interface AccountSettingsActivitySubcomponent extends AndroidInjector<AccountSettingsActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<AccountSettingsActivity> {}
    }

}
