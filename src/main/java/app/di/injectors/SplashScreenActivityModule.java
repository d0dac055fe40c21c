/*
 * Registers SplashScreenActivity with Dagger Android: the module adds a child subcomponent to the
 * installing component and binds its factory under the activity's class key.
 */
package app.di.injectors;

import com.brivolin.app.activity.splash_screen.SplashScreenActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                SplashScreenActivityModule.SplashScreenActivitySubcomponent.class
        }
)
public abstract class SplashScreenActivityModule {

    @ClassKey(SplashScreenActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindSplashScreenActivityInjector(SplashScreenActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
        /**
         * create is generated by Dagger; it binds the splash activity into a new subcomponent each
         * time injection runs.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SplashScreenActivity> {}
    }

}
