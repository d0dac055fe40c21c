/*
 * Turns a JSON array from a server response into link objects tied to a given panorama, and holds
 * relative API paths containing placeholder tokens. Each array element becomes one connection from
 * the given panorama to the id in its "pano" field, marked as remote and synced.
 */
package f.w.a.g.json;

import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class LinkJsonParser {

    public static final String panoramaLinksPath = "api/photo/__PANORAMA_ID__/links";

    public static final String linksPath = "api/link";

    public static final String linkByIdPath = "api/link/__LINK_ID__";

    public static final String deleteLinkPath = "api/link/__LINK_ID__";


    private List<PanoramaArrowConnection> parseLinks(Panorama panorama, String response) {

        // If the text is not a JSON array the result is null. If an element fails after the list
        // exists, the list comes back holding the elements parsed before the failure.
        List<PanoramaArrowConnection> links = null;
        try {
            JSONArray jArray = new JSONArray(response);
            links = new ArrayList<>(jArray.length());
            for(int i = 0 ; i < jArray.length(); i++) {
                links.add(parseLink(jArray.getJSONObject(i), panorama));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return links;
    }

    /**
     * getString, getLong and getBoolean throw JSONException on a missing key, which ends the loop
     * in parseLinks.
     */
    private PanoramaArrowConnection parseLink(JSONObject jObject, Panorama panorama) throws JSONException {

        PanoramaArrowConnection link = new PanoramaArrowConnection();
        link.setFirstPanoramaPanoId(panorama.getPanoId());
        link.setSecondPanoramaPanoId(jObject.getString("pano"));
        link.setRemoteId(jObject.getLong("idLink"));
        link.setLocked(jObject.getBoolean("locked"));
        // Means that is this object has been constructed by deserializing a JSON response. Is not an object locally constructed.
        link.setSynched(true);
        // Parsed from a server response, so the link is remote
        link.setRemote(true);
        return link;
    }

}
