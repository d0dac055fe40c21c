/*
 * Converts between server JSON and Layer objects and holds relative API path templates for level
 * endpoints. parseLevelList parses a JSON array string and calls parseLevel for each element.
 * parseLevel copies id, name, description and number and flags the layer as synced and remote.
 * toJson sends back only name, description and number, without the id.
 */
package app.api.mapper;

import app.panorama.model5.Layer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class LevelJsonMapper {
	public final static String levelsListPath = "api/viewmake/__VIEWMAKE_ID__/levels";
	public final static String levelPath = "api/level/__ID_CUSTOM_TOUR_LEVEL__";

	public final static String levelCreatePath = "api/viewmake/__VIEWMAKE_ID__/level";
	public final static String levelUpdatePath = "api/level/__ID_CUSTOM_TOUR_LEVEL__";

	/**
	 * Only JSONException is caught. A bad array yields null, and a failing element leaves the
	 * levels parsed before it in the returned list.
	 */
	private List<Layer> parseLevelList(String json) {
		List<Layer> result = null;
		try {
			JSONArray resArray = new JSONArray(json);
			int len = resArray.length();
			result = new ArrayList<>(len);
			for (int i = 0; i < len; i++) {
				result.add(parseLevel(resArray.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Any missing field throws JSONException out of this method.
	 */
	public Layer parseLevel(JSONObject json) throws JSONException {
		Layer result = new Layer();

		result.setCustomTourLevelId(Long.valueOf(json
				.getLong("idCustomTourLevel")));
		result.setName(json.getString("name"));
		result.setDescription(json.getString("description"));
		result.setNumber(json.getInt("number"));

		result.setSynched(true);
		result.setRemote(true);
		return result;
	}

	public JSONObject toJson(Layer t) {
		JSONObject result = null;
		try {
			result = new JSONObject();
			result.put("name", t.getName());
			result.put("description", t.getDescription());
			result.put("number", t.getNumber());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
