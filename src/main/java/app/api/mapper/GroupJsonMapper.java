/*
 * Converts between server JSON and PanoramasGroup objects and holds relative API path templates
 * for group endpoints. parseGroupList parses a JSON array string and feeds each element to
 * parseGroup. parseGroup reads the id, name and color and marks the group as synced and remote.
 * toJson writes only name and lowercased color.
 */
package app.api.mapper;

import app.core.ColorUtil;
import app.panorama.model5.PanoramasGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class GroupJsonMapper {

	public final static String groupsListPath = "api/viewmake/__VIEWMAKE_ID__/groups";
	public final static String groupPath = "api/group/__GROUP_ID__";

	public final static String groupCreatePath = "api/viewmake/__VIEWMAKE_ID__/group";
	public final static String groupUpdatePath = "api/group/__GROUP_ID__";

	/**
	 * Catches every exception, so this returns null when the array itself fails to parse. If a
	 * later element fails, it returns the groups parsed before that element.
	 */
	private List<PanoramasGroup> parseGroupList(String json) {
		List<PanoramasGroup> result = null;
		try {
			JSONArray resArray = new JSONArray(json);
			int len = resArray.length();
			result = new ArrayList<>(len);
			for (int i = 0; i < len; i++) {
				result.add(parseGroup(resArray.getJSONObject(i)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public PanoramasGroup parseGroup(JSONObject json) throws JSONException {
		PanoramasGroup result = new PanoramasGroup();

		// A missing or non-numeric id throws JSONException to the caller.
		result.setCustomPanoGroupId(Long.valueOf(json.getLong("idCustomPanoGroup")));
		result.setName(json.getString("name"));
		result.setColor(ColorUtil.expandShortColor(json.getString("color")));

		result.setSynched(true);
		result.setRemote(true);

		return result;
	}

	public JSONObject toJson(PanoramasGroup t) {
		JSONObject result = null;
		try {
			result = new JSONObject();
			result.put("name", t.getName());
			// A null color throws NullPointerException, which the JSONException catch does not
			// handle.
			result.put("color", t.getColor().toLowerCase());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
