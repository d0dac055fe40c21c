/*
 * Wires ManageGroupsActivity into Dagger Android with a subcomponent declared here and a map entry
 * tying the activity's class to that subcomponent's factory.
 */
package app.di.injectors;

import com.brivolin.app.activity.edit_area.manage_groups.ManageGroupsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.class
        }
)
public abstract class ManageGroupsActivityModule {

    // If this key were absent from the map, injecting the activity would fail at runtime rather
    // than at compile time.
    @ClassKey(ManageGroupsActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindManageGroupsActivityInjector(ManageGroupsActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ManageGroupsActivitySubcomponent extends AndroidInjector<ManageGroupsActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ManageGroupsActivity> {}
    }

}
