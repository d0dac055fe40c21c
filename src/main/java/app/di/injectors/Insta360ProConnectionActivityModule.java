/*
 * Registers Insta360ProConnectionActivity with the class-keyed injector map, pairing it with a
 * subcomponent declared in this module that performs its member injection.
 */
package app.di.injectors;

import com.brivolin.app.activity.insta360_pro.connection.Insta360ProConnectionActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.class
        }
)
public abstract class Insta360ProConnectionActivityModule {

    @ClassKey(Insta360ProConnectionActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindInsta360ProConnectionActivityInjector(Insta360ProConnectionActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface Insta360ProConnectionActivitySubcomponent extends AndroidInjector<Insta360ProConnectionActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<Insta360ProConnectionActivity> {}
    }

}
