/*
 * Binds PanoramaThumbnailListActivity's subcomponent factory into the class-keyed map. Injecting
 * the activity selects this entry by the instance's exact class and creates the subcomponent.
 */
package app.di.injectors;

import com.brivolin.app.activity.import_viewmakes.PanoramaThumbnailListActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.class})
public abstract class PanoramaThumbnailListActivityModule {

    @Binds
    @IntoMap
    @ClassKey(PanoramaThumbnailListActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(PanoramaThumbnailListActivitySubcomponent.Factory factory);

    // With no module list, only bindings from the parent component can reach this activity.
    @Subcomponent
    public interface PanoramaThumbnailListActivitySubcomponent extends AndroidInjector<PanoramaThumbnailListActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PanoramaThumbnailListActivity> {
        }
    }
}
