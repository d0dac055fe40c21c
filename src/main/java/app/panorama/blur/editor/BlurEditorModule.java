/*
 * Declares a subcomponent for BlurEditorFragment and binds that subcomponent's factory into
 * Dagger's multibound map of injector factories, keyed by the fragment class.
 * DispatchingAndroidInjector looks the factory up in this map when the fragment asks to be
 * injected.
 */
package app.panorama.blur.editor;

import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.editor.BlurEditorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BlurEditorModule.BlurEditorFragmentSubcomponent.class)
public abstract class BlurEditorModule {

    /**
     * The ClassKey must match the fragment's runtime class, or no factory is found for it.
     */
    @Binds
    @IntoMap
    @ClassKey(BlurEditorFragment.class)
    public abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
            BlurEditorFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface BlurEditorFragmentSubcomponent extends AndroidInjector<BlurEditorFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<BlurEditorFragment> {
        }
    }
}
