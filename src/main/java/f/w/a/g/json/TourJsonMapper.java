/*
 * Builds a tour from a JSON object, tags it with the given user id and marks it remote and synced.
 * It also serializes a tour's name back to JSON and holds relative API paths for tours and
 * payments.
 */
package f.w.a.g.json;

import app.panorama.model5.Tour;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class TourJsonMapper {

    public static final String tourPath = "api/viewmake";

    public static final String toursPath = "api/viewmakes";

    public static final String packageTipPath = "api/tipipacchettoviewmake";

    public static final String paymentByCreditsPath = "api/payment:PayByTourmakeCredits";

    public static final String paymentByCreditsUpgradePath = "api/payment:PayByTourmakeCreditsUpgrade";

    public static final String calculateUpgradePath = "api/payment:CalculateUpgrade";

    public static final String renewPath = "api/payment:PayByTourmakeCreditsRenew";


    private void applyUrls(Tour tour, JSONObject jObject) throws JSONException {
        // When getter methods are called when json fields do not exists have to be sure to set null
        tour.setViewmakeUrl(jObject.has("viewmakeUrl")?jObject.getString("viewmakeUrl"):null);
        tour.setThumbnailUrl(jObject.has("thumbnailUrl")?jObject.getString("thumbnailUrl"):null);
    }

    public Tour parseTour(JSONObject jObject, long userId) {
        Tour tour = new Tour();
        // A missing name or custom id throws and is swallowed. The tour is still returned, with
        // userId and the remote and synced flags left at their defaults.
        try {
            tour.setName(jObject.getString("nome"));
            tour.setCustomTourId(jObject.getLong("idCustomTour"));
            applyUrls(tour, jObject);
            tour.setUserId(userId);
            tour.setRemote(true);
            tour.setSynched(true);
            // isHd is optional, and without it the hd flag keeps its default.
            if(jObject.has("isHd"))
                tour.setHd(jObject.getBoolean("isHd"));
        }
        catch (Exception e) {
            // Fields that cannot be read are left unset
        }
        return tour;
    }

    public JSONObject toJson(Tour tour) {
        JSONObject jsonObject = new JSONObject();
        // When the name is null, put removes the key instead of throwing, so the result is an
        // empty object.
        try {
            jsonObject.put("nome", tour.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
