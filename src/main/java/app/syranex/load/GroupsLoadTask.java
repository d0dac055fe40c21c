/*
 * Converts the groups JSON array set through onData into PanoramasGroup objects and delivers the
 * list, or ERROR_UNDEFINED if any element fails to parse.
 */
package app.syranex.load;

import app.callback.ErrorCode;
import app.camera.control.AlbumDtoMapper;
import app.panorama.model5.PanoramasGroup;
import app.service.loader.AbstractLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupsLoadTask extends AbstractLoader<List<PanoramasGroup>> implements GroupsListener {

    public JSONArray groupsJson;

    @Override
    public void onData(ArrayPayload payload) {
        groupsJson = payload.getArray();
    }

    @Override
    public void markLoading() {

        // loader
        super.markLoading();

        // length
        int n = groupsJson.length();

        // result array
        ArrayList<PanoramasGroup> data = new ArrayList<>(n);

        // onData must have run first; an empty array delivers an empty list.
        try {

            // loop
            for(int i = 0; i < n; i++) {
                data.add(parseGroup(groupsJson.getJSONObject(i)));
            }

            // deliver
            deliver(data, null);

        } catch (JSONException e) {
            e.printStackTrace();
            // Delivered instead of a partial list, so one bad element fails the whole load.
            deliver(null, ErrorCode.ERROR_UNDEFINED);
        }

    }

    private PanoramasGroup parseGroup(JSONObject json) throws JSONException {
        PanoramasGroup group = AlbumDtoMapper.fillFromDto(AlbumDtoMapper.fromJson(json.toString()), new PanoramasGroup());
        // Groups built from this data are marked as neither remote nor synched.
        group.setRemote(false);
        group.setSynched(false);
        return group;
    }

}
