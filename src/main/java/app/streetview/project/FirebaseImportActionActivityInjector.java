/*
 * Fills the appComponent field of FirebaseImportActionActivity from a Provider, as a Dagger
 * MembersInjector. The static create method wraps a provider in a new injector. injectMembers asks
 * the provider for a value on each call, while injectAppComponent sets the field from a value the
 * caller already holds.
 */
package app.streetview.project;

import app.data.AppComponent;

import com.brivolin.app.activity.google_street_view_cloud_area.FirebaseImportActionActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseImportActionActivityInjector implements MembersInjector<FirebaseImportActionActivity> {
  public final Provider<AppComponent> appComponentProvider;

  public FirebaseImportActionActivityInjector(Provider<AppComponent> appComponentProvider) {
    this.appComponentProvider = appComponentProvider;
  }

  public static MembersInjector<FirebaseImportActionActivity> create(Provider<AppComponent> appComponentProvider) {
    return new FirebaseImportActionActivityInjector(appComponentProvider);
  }

  @Override
  public void injectMembers(FirebaseImportActionActivity instance) {
    instance.appComponent = appComponentProvider.get() ;
  }

  public static void injectAppComponent(FirebaseImportActionActivity instance, AppComponent appComponent) {
    instance.appComponent = appComponent;
  }
}
