/*
 * Sets up process-wide services. attachBaseContext enables multidex, then builds the dependency
 * graph with a context module bound to this application, and that graph fills the four injected
 * fields. The Has*Injector methods then return those dispatching injectors to any service,
 * broadcast receiver or activity that asks the application for its injector. onCreate runs after
 * attachBaseContext, so it can rely on that setup. It initializes the image pipeline, sets that
 * pipeline's logging to verbose, and initializes the places client with a key read from string
 * resources.
 */
package com.brivolin.app;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.libraries.places.api.Places;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasServiceInjector;

import app.di.component.AppComponent2;
import app.di.component.ContextModule;

import app.data.AppComponent;

import javax.inject.Inject;

public class ViewmakeApplication extends MultiDexApplication implements HasServiceInjector, HasBroadcastReceiverInjector, HasActivityInjector {

    @Inject
    public DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    public DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;

    @Inject
    public DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    public AppComponent appComponent;

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // Injection runs here, before onCreate, so the injector fields are already set when
        // Android starts any component that asks for them.
        AppComponent2.builder()
                .contextModule(new ContextModule(this))
                .build()
                .inject(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        FLog.setMinimumLoggingLevel(Log.VERBOSE);
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_places_api_key));
    }
}
