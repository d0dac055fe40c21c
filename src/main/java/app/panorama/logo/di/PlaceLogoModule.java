/*
 * Provides the place step's title, read from string resources with the injected Context, and the
 * place TabPage itself, contributed to the step map under key 2.
 */
package app.panorama.logo.di;

import android.content.Context;

import app.panorama.nadir.TabPage;

import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.StepPlaceLogo;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntKey;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

@Module
public class PlaceLogoModule {

    public PlaceLogoModule() {
    }

    @PlaceLogoQualifier
    @Provides
    @Singleton
    public String providePlaceLogoTitle(Context context) {
        return context.getString(R.string.panorama_editor_place_logo_title);
    }

    @Provides
    @Singleton
    @IntoMap
    @IntKey(2)
    public TabPage providePlaceLogoStep(@PlaceLogoQualifier String title) {
        StepPlaceLogo step = new StepPlaceLogo();
        step.setTitle(title);
        return step;
    }

}
