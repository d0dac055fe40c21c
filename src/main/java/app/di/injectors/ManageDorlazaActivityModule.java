/*
 * Maps ManageDorlazaActivity's class to the factory of a nested subcomponent so the dispatching
 * injector can build one per activity instance and use it to fill the activity's members.
 */
package app.di.injectors;

import com.brivolin.app.activity.edit_area.manage_dorlaza.ManageDorlazaActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives ManageDorlazaActivity its own injector subcomponent. The parent component must install this
 * module.
 */
@Module(
        subcomponents = {
                ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.class
        }
)
public abstract class ManageDorlazaActivityModule {

    @ClassKey(ManageDorlazaActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindManageDorlazaActivityInjector(ManageDorlazaActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ManageDorlazaActivitySubcomponent extends AndroidInjector<ManageDorlazaActivity> {
        /**
         * create receives the activity and binds it as an instance inside the new subcomponent
         * before injection runs.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ManageDorlazaActivity> {}
    }

}
