/*
 * Provides the edit step's title, read from string resources with the injected Context, and the
 * edit TabPage itself, contributed to the step map under key 1.
 */
package app.panorama.logo.di;

import android.content.Context;

import app.panorama.nadir.TabPage;

import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.StepEditLogo;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntKey;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

@Module
public class EditLogoModule {

    public EditLogoModule() {
    }

    @EditLogoQualifier
    @Provides
    @Singleton
    public String provideEditLogoTitle(Context context) {
        return context.getString(R.string.panorama_editor_edit_logo_title);
    }

    @Provides
    @Singleton
    @IntoMap
    @IntKey(1)
    public TabPage provideEditLogoStep(@EditLogoQualifier String title) {
        StepEditLogo step = new StepEditLogo();
        step.setTitle(title);
        return step;
    }

}
