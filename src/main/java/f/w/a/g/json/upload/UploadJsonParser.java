package f.w.a.g.json.upload;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class UploadJsonParser {

    public static final String uploadAction = "photo:Upload";

    // requires the __PANORAMA_ID__ placeholder to be replaced with the panoId
    public static final String downloadPath = "api/photo:Download/__PANORAMA_ID__";

    // requires the __TOUR_ID__ placeholder to be replaced with the tourId
    public static final String uploadPath = "api/viewmake/__TOUR_ID__/photo:Upload";


    /**
     * Throws if uploadId is missing or not a number.
     */
    private long parseUploadId(JSONObject jObject) throws JSONException {
        return jObject.getLong("uploadId");
    }

}
