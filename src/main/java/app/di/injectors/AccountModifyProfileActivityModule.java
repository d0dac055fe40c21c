/*
 * Makes AccountModifyProfileActivity injectable. The subcomponent factory bound here is stored
 * under the activity's class, and each lookup by that class creates a fresh subcomponent for the
 * instance being injected.
 */
package app.di.injectors;

import com.brivolin.app.activity.settings.account.AccountModifyProfileActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.class})
public abstract class AccountModifyProfileActivityModule {

    @Binds
    @IntoMap
    @ClassKey(AccountModifyProfileActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(AccountModifyProfileActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface AccountModifyProfileActivitySubcomponent extends AndroidInjector<AccountModifyProfileActivity> {

        /**
         * Dagger implements this factory; its create method receives the activity instance that is
         * about to be injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountModifyProfileActivity> {
        }
    }
}
