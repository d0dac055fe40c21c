/*
 * Provides the import step's title, read from string resources with the injected Context, and the
 * import TabPage itself, contributed to the step map under key 0.
 */
package app.panorama.logo.di;

import android.content.Context;

import app.panorama.nadir.TabPage;

import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.StepImportLogo;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntKey;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

@Module
public class ImportLogoModule {

    public ImportLogoModule() {
    }

    @ImportLogoQualifier
    @Provides
    @Singleton
    public String provideImportLogoTitle(Context context) {
        return context.getString(R.string.panorama_editor_import_logo_title);
    }

    @Provides
    @Singleton
    @IntoMap
    @IntKey(0)
    public TabPage provideImportLogoStep(@ImportLogoQualifier String title) {
        StepImportLogo step = new StepImportLogo();
        step.setTitle(title);
        return step;
    }

}
