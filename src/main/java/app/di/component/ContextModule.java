/*
 * Holds a Context given at construction and hands it out as the graph's Context binding.
 */
package app.di.component;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextModule {
    public Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
