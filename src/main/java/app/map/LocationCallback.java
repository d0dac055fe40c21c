/*
 * Contract for a listener that receives location updates and a reset signal.
 */
package app.map;

import android.location.Location;

public interface LocationCallback {

    void onLocationUpdate(Location location);

    void reset();
}
