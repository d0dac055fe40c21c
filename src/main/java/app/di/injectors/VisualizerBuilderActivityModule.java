/*
 * Gives VisualizerBuilderActivity a Dagger Android subcomponent that installs
 * VisualizerBuildFragmentModule, with the subcomponent's factory bound under the activity's class
 * in the parent's injector map.
 */
package app.di.injectors;

import app.visualizer.di.VisualizerBuildFragmentModule;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuilderActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.class
        }
)
public abstract class VisualizerBuilderActivityModule {

    @ClassKey(VisualizerBuilderActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindVisualizerBuilderActivityInjector(VisualizerBuilderActivitySubcomponent.Builder builder);

    // VisualizerBuildFragmentModule is installed here, so its bindings reach this activity without
    // entering the parent graph.
    @Subcomponent(
            modules = {
                    VisualizerBuildFragmentModule.class
            }
    )
    public interface VisualizerBuilderActivitySubcomponent extends AndroidInjector<VisualizerBuilderActivity> {
        // create binds the activity instance, which the module's bindings may depend on.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<VisualizerBuilderActivity> {}
    }

}
