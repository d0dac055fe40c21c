/*
 * Provides CreateEditPanoramaBlurActivity's injector with its own fragment bindings. The
 * subcomponent factory is mapped under the activity class, and the subcomponent it builds installs
 * BlurEditorFragmentModule.
 */
package app.di.injectors;

import app.panorama.blur.editor.BlurEditorFragmentModule;
import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.class})
public abstract class EditPanoramaBlurActivityModule {

    @Binds
    @IntoMap
    @ClassKey(EditPanoramaBlurActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(EditPanoramaBlurActivitySubcomponent.Factory factory);

    // BlurEditorFragmentModule is installed here and not in the parent, so its bindings are
    // available only inside this subcomponent and its children.
    @Subcomponent(modules = BlurEditorFragmentModule.class)
    public interface EditPanoramaBlurActivitySubcomponent extends AndroidInjector<EditPanoramaBlurActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditPanoramaBlurActivity> {
        }
    }
}
