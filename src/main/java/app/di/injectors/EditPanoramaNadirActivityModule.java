/*
 * Registers EditPanoramaNadirActivity for injection. The subcomponent factory is placed in the
 * class-keyed injector map, and each injection of that activity builds a new subcomponent from it.
 */
package app.di.injectors;

import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.EditPanoramaNadirActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.class})
public abstract class EditPanoramaNadirActivityModule {

    // The parameter type alone tells Dagger which factory to bind; the method has no body and is
    // never called.
    @Binds
    @IntoMap
    @ClassKey(EditPanoramaNadirActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(EditPanoramaNadirActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface EditPanoramaNadirActivitySubcomponent extends AndroidInjector<EditPanoramaNadirActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditPanoramaNadirActivity> {
        }
    }
}
