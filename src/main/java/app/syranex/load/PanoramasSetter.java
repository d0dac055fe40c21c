/*
 * Hands a panorama list to a task that needs it before loading.
 */
package app.syranex.load;

import app.panorama.model5.Panorama;

import java.util.List;

public interface PanoramasSetter {
    void setPanoramas(List<Panorama> panoramaList);
}
