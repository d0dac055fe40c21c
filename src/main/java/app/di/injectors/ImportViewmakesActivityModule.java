/*
 * Provides a Dagger Android injector for ImportViewmakesActivity, exposed as a factory in the
 * class-keyed map so the dispatcher can find it from the activity instance.
 */
package app.di.injectors;

import com.brivolin.app.activity.import_viewmakes.ImportViewmakesActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.class
        }
)
public abstract class ImportViewmakesActivityModule {

    // @Binds retypes the subcomponent factory as AndroidInjector.Factory<?> so every entry shares
    // the map's value type.
    @ClassKey(ImportViewmakesActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindImportViewmakesActivityInjector(ImportViewmakesActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ImportViewmakesActivitySubcomponent extends AndroidInjector<ImportViewmakesActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ImportViewmakesActivity> {}
    }

}
