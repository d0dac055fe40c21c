/*
 * Finds tour.json inside the demo.zip asset, parses it, and splits it into one payload per
 * TourSection, delivered together as a map. The tour section becomes an ObjectPayload and the
 * other four become ArrayPayloads, read from the keys defined below. A missing tour.json, an
 * unreadable zip, or any absent or mistyped key ends the load with ERROR_UNDEFINED and no map.
 */
package app.syranex.load;

import android.content.Context;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.service.loader.AbstractLoader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class TourDataLoadTask extends AbstractLoader<HashMap<TourSection, Payload>> {

    public static final String TOUR_KEY = "tour";
    public static final String GROUPS_KEY = "groups";
    public static final String LAYERS_KEY = "layers";
    public static final String PANORAMAS_KEY = "panoramas";
    public static final String PANORAMA_ARROW_CONNECTIONS_KEY = "panoramaArrowConnections";

    public Context context;

    public TourDataLoadTask(Context context) {
        this.context = context;
    }

    @Override
    public void markLoading() {

        // loader
        super.markLoading();

        try {

            boolean found = false;
            JSONObject data = null;

            // zipped demo
            ZipInputStream is = new ZipInputStream(context.getAssets().open("demo.zip"));
            ZipEntry entry;

            // loop
            while ((entry = is.getNextEntry()) != null && !found) {
                // found is tested only after getNextEntry, so after a match the stream advances
                // one more entry before the loop exits.
                if(entry.getName().equals("tour.json")) {
                    found = true;
                    // Reading stops at the end of the tour.json entry, because a ZipInputStream
                    // reports end of stream at each entry boundary.
                    data = new JSONObject(ServiceLocator.getCacheService().readAll(new InputStreamReader(is)));
                }
            }

            // validate success
            if(!found) {
                // FileNotFoundException is an IOException, so this is caught by the first catch
                // and delivered as ERROR_UNDEFINED.
                throw new FileNotFoundException("TOUR DATA NOT FOUND");
            }

            // close
            is.close();

            // tour data map
            HashMap<TourSection, Payload> payloads = new HashMap<>();

            // split sections
            payloads.put(TourSection.TOUR, new ObjectPayload(data.getJSONObject(TOUR_KEY)));
            payloads.put(TourSection.GROUPS, new ArrayPayload(data.getJSONArray(GROUPS_KEY)));
            payloads.put(TourSection.LAYERS, new ArrayPayload(data.getJSONArray(LAYERS_KEY)));
            payloads.put(TourSection.PANORAMAS, new ArrayPayload(data.getJSONArray(PANORAMAS_KEY)));
            payloads.put(TourSection.PANORAMAS_ARROW_CONNECTIONS, new ArrayPayload(data.getJSONArray(PANORAMA_ARROW_CONNECTIONS_KEY)));
            deliver(payloads, null);

        } catch (IOException e) {
            e.printStackTrace();
            deliver(null, ErrorCode.ERROR_UNDEFINED);
        } catch (JSONException e) {
            e.printStackTrace();
            deliver(null, ErrorCode.ERROR_UNDEFINED);
        }

    }

}
