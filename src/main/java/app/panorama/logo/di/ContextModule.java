/*
 * Holds the Context passed in at construction and offers it for injection through getContext,
 * which returns the field's current value.
 */
package app.panorama.logo.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ContextModule {
    public Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context getContext(){
        return context;
    }

}
