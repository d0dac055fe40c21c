/*
 * Registers the Dagger Android injector for Insta360OneXConnectionActivity: a subcomponent
 * declared here, whose factory the parent holds in its map keyed by the activity class.
 */
package app.di.injectors;

import com.brivolin.app.activity.insta360_one_x.connection.Insta360OneXConnectionActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.class
        }
)
public abstract class Insta360OneXConnectionActivityModule {

    // Dagger rejects two entries with this key in one component, so this activity class may be
    // keyed by one module only per graph.
    @ClassKey(Insta360OneXConnectionActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindInsta360OneXConnectionActivityInjector(Insta360OneXConnectionActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface Insta360OneXConnectionActivitySubcomponent extends AndroidInjector<Insta360OneXConnectionActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<Insta360OneXConnectionActivity> {}
    }

}
