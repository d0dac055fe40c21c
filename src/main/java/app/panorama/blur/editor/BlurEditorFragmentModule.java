/*
 * Dagger module whose ContributesAndroidInjector method asks Dagger to generate an injector
 * subcomponent for BlurEditorFragment.
 */
package app.panorama.blur.editor;

import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.editor.BlurEditorFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class BlurEditorFragmentModule {

    @ContributesAndroidInjector
    public abstract BlurEditorFragment provideBlurEditorFragment();
}
