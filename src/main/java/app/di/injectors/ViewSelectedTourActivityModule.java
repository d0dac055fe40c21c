/*
 * Wires ViewSelectedTourActivity into Dagger Android through a subcomponent declared here, its
 * factory bound into the parent's injector map under the activity class.
 */
package app.di.injectors;

import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.class
        }
)
public abstract class ViewSelectedTourActivityModule {

    // A missing or mismatched key makes injecting this activity fail at runtime, with an error
    // from the dispatching injector, not at build time.
    @ClassKey(ViewSelectedTourActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindViewSelectedTourActivityInjector(ViewSelectedTourActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ViewSelectedTourActivitySubcomponent extends AndroidInjector<ViewSelectedTourActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ViewSelectedTourActivity> {}
    }

}
