/*
 * Gives StreetViewCloudActivity a Dagger Android subcomponent that installs
 * ProjectListBindingModule, and publishes the subcomponent's factory in the parent's injector map
 * under the activity class.
 */
package app.di.injectors;

import app.streetview.project.ProjectListBindingModule;
import com.brivolin.app.activity.google_street_view_cloud_area.StreetViewCloudActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.class
        }
)
public abstract class StreetViewCloudActivityModule {

    @ClassKey(StreetViewCloudActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindStreetViewCloudActivityInjector(StreetViewCloudActivitySubcomponent.Builder builder);

    // ProjectListBindingModule's bindings are visible inside this subcomponent and to
    // StreetViewCloudActivity, not to the parent or sibling activity subcomponents.
    @Subcomponent(
            modules = {
                    ProjectListBindingModule.class
            }
    )
    public interface StreetViewCloudActivitySubcomponent extends AndroidInjector<StreetViewCloudActivity> {
        // create binds the activity instance so those bindings can use it.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<StreetViewCloudActivity> {}
    }

}
