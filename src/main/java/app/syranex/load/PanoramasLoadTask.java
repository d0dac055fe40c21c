/*
 * Parses the panoramas JSON array received in onPanoramasData into Panorama objects and delivers
 * the list through the loader, or ERROR_UNDEFINED when an element is not a JSON object.
 */
package app.syranex.load;

import app.callback.ErrorCode;
import app.camera.control.PanoramaUtils;
import app.panorama.model5.Panorama;
import app.service.loader.AbstractLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PanoramasLoadTask extends AbstractLoader<List<Panorama>> implements PanoramasListener {

    public JSONArray panoramasJson;

    @Override
    public void onPanoramasData(ArrayPayload payload) {
        panoramasJson = payload.getArray();
    }

    @Override
    public void markLoading() {

        // loader
        super.markLoading();

        // length
        int n = panoramasJson.length();

        // result array
        List<Panorama> data = new ArrayList<>(n);

        // panoramasJson must be set before markLoading; with three elements the result holds three
        // panoramas in the same order.
        try {

            // loop
            for(int i = 0; i < n; i++) {
                data.add(parsePanorama(panoramasJson.getJSONObject(i)));
            }

            // deliver
            deliver(data, null);

        } catch (JSONException e) {
            e.printStackTrace();
            deliver(null, ErrorCode.ERROR_UNDEFINED);
        }

    }

    /**
     * Declares no checked exception; the caught JSONException comes from getJSONObject in the
     * loop.
     */
    private Panorama parsePanorama(JSONObject json) {
        Panorama panorama = PanoramaUtils.fillFromDto(PanoramaUtils.parsePhotoDto(json.toString()), new Panorama());
        // Parsed panoramas are marked elaborated, not remote and not synched.
        panorama.setElaborated(true);
        panorama.setRemote(false);
        panorama.setSynched(false);
        return panorama;
    }

}
