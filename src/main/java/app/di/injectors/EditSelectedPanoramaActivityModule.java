/*
 * Registers a Dagger Android injector for EditSelectedPanoramaActivity by declaring a child
 * subcomponent and binding its factory into the parent's class-keyed injector map.
 */
package app.di.injectors;

import com.brivolin.app.activity.panoramas.EditSelectedPanoramaActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.class
        }
)
public abstract class EditSelectedPanoramaActivityModule {

    // The key must be the concrete activity class, because lookup uses the instance's runtime
    // class; a subclass would find no entry.
    @ClassKey(EditSelectedPanoramaActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindEditSelectedPanoramaActivityInjector(EditSelectedPanoramaActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface EditSelectedPanoramaActivitySubcomponent extends AndroidInjector<EditSelectedPanoramaActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<EditSelectedPanoramaActivity> {}
    }

}
