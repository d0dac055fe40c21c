/*
 * Loader for the layers step. It reads the tour's layers, converts each with MediaMapper into a
 * JSON object and stamps the layer id as "idCustomTourLevel". The array is delivered under
 * "layers". On a JSONException no array is sent; the task delivers null with ERROR_UNDEFINED
 * instead.
 */
package app.tour.export.task;

import android.util.Pair;

import app.callback.ErrorCode;
import app.camera.control.MediaMapper;
import app.core.AppUtils;
import app.data.AppComponent;
import app.panorama.model5.Layer;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LayersTask extends AbstractLoader<Pair<String, JSONArray>> implements ResultListener {

  public static final String LAYERS_KEY = "layers";

  public AppComponent appComponent;

  public long tourId;

  public LayersTask(long tourId) {
      this.tourId = tourId;
  }

  @Override
  public void onResult(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void markLoading() {
    super.markLoading();
    // appComponent comes from onResult and must be set before this runs.
    List<Layer> levels = appComponent.getLayers().getLayerRepository().dao.getTourLayers(tourId);
    int levelsLength = levels.size();
    JSONArray result = new JSONArray();
    try {
      for (int i = 0; i < levelsLength; i++) {
        JSONObject json = AppUtils.toJsonObject(MediaMapper.convertToRecord(levels.get(i)));
        // This replaces any "idCustomTourLevel" already present in the converted record.
        json.put("idCustomTourLevel", levels.get(i).getId());
        result.put(json);
      }
      // With no layers this delivers an empty array, not an error.
      deliver(new Pair<>(LAYERS_KEY, result), null);
    } catch (JSONException e) {
      e.printStackTrace();
      deliver(null, ErrorCode.ERROR_UNDEFINED);
    }
  }
}
