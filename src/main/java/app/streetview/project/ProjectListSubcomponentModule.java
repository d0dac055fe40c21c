/*
 * Declares by hand a Dagger subcomponent that injects ProjectListView. Its factory is bound into
 * the map of AndroidInjector factories, keyed by the ProjectListView class.
 */
package app.streetview.project;

import com.brivolin.app.activity.google_street_view_cloud_area.ProjectListView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProjectListSubcomponentModule.ProjectListViewSubcomponent.class)
public abstract class ProjectListSubcomponentModule {

    @Subcomponent
    public interface ProjectListViewSubcomponent extends AndroidInjector<ProjectListView> {
        /**
         * Builder is an AndroidInjector.Factory whose create method takes the ProjectListView to
         * inject, and builderFactory binds it into the map.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ProjectListView> {
        }
    }

    /**
     * Registers the ProjectListViewSubcomponent factory for ProjectListView
     * in the injector map.
     */
    @Binds
    @IntoMap
    @ClassKey(ProjectListView.class)
    public abstract AndroidInjector.Factory<?> builderFactory(
            ProjectListViewSubcomponent.Builder builder);
}
