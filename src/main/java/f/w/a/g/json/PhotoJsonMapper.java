package f.w.a.g.json;

import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import org.json.JSONObject;

@Deprecated
public class PhotoJsonMapper {

    public static final String photosKey = "photos";

    public static final String photoPath = "api/photo/__PANORAMA_ID__";

    public static final String tourPhotosPath = "api/viewmake/__VIEWMAKE_ID__/photo";

    public static final String photoDetailPath = "api/photo/__PANORAMA_ID__";

    public static final String photoUpdatePath = "api/photo/__PANORAMA_ID__";

    public Panorama parsePhoto(JSONObject jObject, Panorama panorama, boolean partial) {

        try {
            panorama.setIdCustomPano(jObject.getLong("idCustomPano"));
            panorama.setPanoId(jObject.getString("idPano"));
            panorama.setDescription(jObject.getString("description"));
            if(!partial) {
                String levelString = jObject.getString("level");
                String groupString = jObject.getString("group");
                // getString returns the text "null" for a JSON null, which becomes a null id. Any
                // other text must parse as a long, so "12" gives 12 and "abc" ends the fill.
                panorama.setLayerId(levelString.equals("null") ? null : Long.parseLong(levelString));
                panorama.setGroupId(groupString.equals("null") ? null : Long.parseLong(groupString));
                panorama.setCopyright(jObject.getString("copyright"));
                // The heading is stored with its sign flipped, so 10 in the JSON is stored as -10.
                panorama.setHeading(-jObject.getInt("heading"));
                panorama.setCarouselTitle(jObject.getString("buttonTitle"));
                panorama.setVisibleInCarousel(jObject.getBoolean("bottomBar"));
                // Setting geolocation
                String latitude = jObject.getString("lat");
                String longitude = jObject.getString("lng");
                // The location is created only when absent, so an existing one keeps its other
                // values and only latitude and longitude are overwritten.
                if(panorama.getInfo() == null)
                    panorama.setInfo(new PanoramaLocation());
                // A missing coordinate is stored as 0, and the coordinate flag below is what tells
                // a real zero apart from a missing value.
                panorama.getInfo().setLatitude(latitude.equals("null") ? 0 : Double.parseDouble(latitude));
                panorama.getInfo().setLongitude(longitude.equals("null") ? 0 : Double.parseDouble(longitude));
                if(latitude.equals("null") || longitude.equals("null")) {
                    panorama.setCoordinateSetted(false);
                }
                else {
                    panorama.setCoordinateSetted(true);
                    panorama.getInfo().setHasHeading(true);
                }
                // Setting tour flags
                panorama.setTourStarter(jObject.getBoolean("start"));
                // Example: startH 30 with stored heading -10 gives normalizeLongitude(20).
                panorama.setStartingYaw(ServiceLocator.getDataService().normalizeLongitude((float) jObject.getDouble("startH") + panorama.getHeading()));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return panorama;
    }

}
