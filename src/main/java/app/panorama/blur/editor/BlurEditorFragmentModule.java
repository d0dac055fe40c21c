package app.panorama.blur.editor;

import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.editor.BlurEditorFragment;

import g.Module;
import g.l.ContributesAndroidInjector;

/**
 * Asks Dagger to generate an injector for BlurEditorFragment.
 */
@Module
public abstract class BlurEditorFragmentModule {

    @ContributesAndroidInjector
    public abstract BlurEditorFragment provideBlurEditorFragment();
}
