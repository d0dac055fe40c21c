/*
 * Provides ViewProjectDetailsActivity's Dagger Android injector: a subcomponent declared in this
 * module whose factory is mapped from the activity's class in the parent.
 */
package app.di.injectors;

import com.brivolin.app.activity.tours.ViewProjectDetailsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.class
        }
)
public abstract class ViewProjectDetailsActivityModule {

    @ClassKey(ViewProjectDetailsActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindViewProjectDetailsActivityInjector(ViewProjectDetailsActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ViewProjectDetailsActivitySubcomponent extends AndroidInjector<ViewProjectDetailsActivity> {
        /**
         * Generated by Dagger; create binds the activity into a fresh subcomponent and returns the
         * injector used for its members.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ViewProjectDetailsActivity> {}
    }

}
