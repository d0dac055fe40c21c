/*
 * Dagger module whose ContributesAndroidInjector method makes Dagger generate an AndroidInjector
 * subcomponent for ProjectListView.
 */
package app.streetview.project;

import com.brivolin.app.activity.google_street_view_cloud_area.ProjectListView;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ProjectListBindingModule {
    @ContributesAndroidInjector
    public abstract ProjectListView projectListView();
}
