/*
 * Holds the list of panorama arrow connections that a batch produced, handed whole to a
 * BatchListener.
 */
package app.panorama.event;

import app.panorama.model5.PanoramaArrowConnection;

import java.util.List;

public class BatchResult {

    public final List<PanoramaArrowConnection> results;

    public BatchResult(List<PanoramaArrowConnection> results) {
        this.results = results;
    }

    public List<PanoramaArrowConnection> getResults() {
        return results;
    }
}
