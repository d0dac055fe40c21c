/*
 * Binds the subcomponent factory for PurchaseHistoryActivity into the class-keyed injector map.
 * Injection of that activity then finds the factory and fills its fields.
 */
package app.di.injectors;

import com.brivolin.app.activity.purchase_history.PurchaseHistoryActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.class})
public abstract class PurchaseHistoryActivityModule {

    @Binds
    @IntoMap
    @ClassKey(PurchaseHistoryActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(PurchaseHistoryActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface PurchaseHistoryActivitySubcomponent extends AndroidInjector<PurchaseHistoryActivity> {

        /**
         * Generated by Dagger; create takes the activity instance to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchaseHistoryActivity> {
        }
    }
}
