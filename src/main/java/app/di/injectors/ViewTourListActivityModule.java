/*
 * Registers ViewTourListActivity with Dagger Android by declaring a child subcomponent and mapping
 * the activity's class to that subcomponent's factory.
 */
package app.di.injectors;

import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                ViewTourListActivityModule.ViewTourListActivitySubcomponent.class
        }
)
public abstract class ViewTourListActivityModule {

    @ClassKey(ViewTourListActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindViewTourListActivityInjector(ViewTourListActivitySubcomponent.Builder builder);

    // Installs no modules, so everything injected into ViewTourListActivity comes from the parent
    // graph or the bound activity instance.
    @Subcomponent
    public interface ViewTourListActivitySubcomponent extends AndroidInjector<ViewTourListActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ViewTourListActivity> {}
    }

}
