/*
 * Builds Layer objects from the layers JSON array received in onLayersData and delivers them as
 * one list, or ERROR_UNDEFINED on any JSON failure.
 */
package app.syranex.load;

import app.callback.ErrorCode;
import app.camera.control.MediaMapper;
import app.panorama.model5.Layer;
import app.service.loader.AbstractLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LayersLoadTask extends AbstractLoader<List<Layer>> implements LayersListener {

    public JSONArray layersJson;

    @Override
    public void markLoading() {

        // loader
        super.markLoading();

        // length
        int n = layersJson.length();

        // result array
        List<Layer> data = new ArrayList<>();

        // onLayersData must have set layersJson before this runs; an empty array delivers an empty
        // list.
        try {

            // loop
            for(int i = 0; i < n; i++) {
                data.add(parseLayer(layersJson.getJSONObject(i)));
            }

            // deliver
            deliver(data, null);

        } catch (JSONException e) {
            e.printStackTrace();
            // No partial list is delivered when an element fails.
            deliver(null, ErrorCode.ERROR_UNDEFINED);
        }

    }

    @Override
    public void onLayersData(ArrayPayload payload) {
        layersJson = payload.getArray();
    }

    private Layer parseLayer(JSONObject json) throws JSONException {
        Layer layer = MediaMapper.copyMediaInfo(MediaMapper.parseJson(json.toString()), new Layer());
        // Each parsed layer is flagged as not synched and not remote.
        layer.setSynched(false);
        layer.setRemote(false);
        return layer;
    }

}
