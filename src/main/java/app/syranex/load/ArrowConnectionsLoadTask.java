/*
 * Turns the arrow-connection JSON array handed in through onArrowConnectionsData into a list of
 * PanoramaArrowConnection objects and delivers it through the loader. The array must be set before
 * markLoading runs. On success the whole list is delivered; on any JSON error only ERROR_UNDEFINED
 * is delivered.
 */
package app.syranex.load;

import app.callback.ErrorCode;
import app.camera.control.PanoramaLinkUtils;
import app.panorama.model5.PanoramaArrowConnection;
import app.service.loader.AbstractLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArrowConnectionsLoadTask extends AbstractLoader<List<PanoramaArrowConnection>> implements ArrowConnectionsListener {

    public JSONArray arrowConnectionsJson;

    @Override
    public void onArrowConnectionsData(ArrayPayload payload) {
        arrowConnectionsJson = payload.getArray();
    }

    @Override
    public void markLoading() {

        // loader
        super.markLoading();
        // An empty array gives n of 0, and an empty list is delivered.
        int n = arrowConnectionsJson.length();

        // result array
        ArrayList<PanoramaArrowConnection> data = new ArrayList<>(n);

        try {

            // loop
            for(int i = 0; i < n; i++) {
                data.add(parseArrowConnection(arrowConnectionsJson.getJSONObject(i)));
            }

            // deliver
            deliver(data, null);

        } catch (JSONException e) {
            e.printStackTrace();
            // No partial list is delivered: if element two of three is not an object, the result
            // is only the error.
            deliver(null, ErrorCode.ERROR_UNDEFINED);
        }

    }

    private PanoramaArrowConnection parseArrowConnection(JSONObject json) throws JSONException {
        return PanoramaLinkUtils.fillFromDto(PanoramaLinkUtils.fromJson(json.toString()), new PanoramaArrowConnection());
    }

}
