/*
 * Lets a binder hand back its Service, which ServiceConnectionHelper casts received binders to.
 */
package app.service;

import android.app.Service;

public interface ServiceBinder<T extends Service> {

    T getService();
}
