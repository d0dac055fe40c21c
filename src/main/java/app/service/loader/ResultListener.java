/*
 * Callback that hands an AppComponent to its implementer through onResult.
 */
package app.service.loader;

import app.data.AppComponent;

public interface ResultListener {

    void onResult(AppComponent appComponent);
}
