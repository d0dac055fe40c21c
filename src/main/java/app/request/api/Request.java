/*
 * Describes an analytics event as an event name plus a bundle that is built on demand.
 */
package app.request.api;

import android.os.Bundle;

public interface Request {

    Bundle getBundle();
    void buildBundle();
    String getEventName();

}
