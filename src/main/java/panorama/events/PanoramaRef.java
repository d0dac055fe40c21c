/*
 * Mutable box for one PanoramaRecord; the field starts as null and can be reassigned at any time.
 */
package panorama.events;

import app.model.tour.changes.PanoramaRecord;

public class PanoramaRef {
    public PanoramaRecord panorama;
}
