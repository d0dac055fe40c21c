/*
 * Registers FirebaseImportActionActivity with Dagger Android; the bound factory creates one
 * subcomponent per injection, keyed in the parent's injector map by the activity class.
 */
package app.di.injectors;

import com.brivolin.app.activity.google_street_view_cloud_area.FirebaseImportActionActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of any component that installs this module, which
 * is what lets the parent construct its factory.
 */
@Module(
        subcomponents = {
                FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.class
        }
)
public abstract class FirebaseImportActionActivityModule {

    @ClassKey(FirebaseImportActionActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindFirebaseImportActionActivityInjector(FirebaseImportActionActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface FirebaseImportActionActivitySubcomponent extends AndroidInjector<FirebaseImportActionActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<FirebaseImportActionActivity> {}
    }

}
