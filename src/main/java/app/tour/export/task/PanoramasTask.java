package app.tour.export.task;

import android.util.Pair;

import app.callback.ErrorCode;
import app.camera.control.PanoramaUtils;
import app.core.AppUtils;
import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PanoramasTask extends AbstractLoader<Pair<String, JSONArray>> implements ResultListener {

  public static final String PANORAMAS_KEY = "panoramas";

  public AppComponent appComponent;

  public long tourId;

  public PanoramasTask(long tourId) {
      this.tourId = tourId;
  }

  /**
   * Fills only absent keys, so values the DTO already produced, including explicit JSON nulls,
   * stay unchanged.
   */
  private void addMissingFields(JSONObject json) {
      String[] missingFields = new String[] { "heading", "description", "captureTime", "copyright", "buttonTitle", "bottomBar", "start", "startH", "group", "level", "lat", "lng"};
      for(String field: missingFields) {
          if (!json.has(field)) {
              try {
                  // JSONObject.NULL keeps the key present; putting a Java null would remove the
                  // key instead.
                  json.put(field, JSONObject.NULL);
              } catch (JSONException e) {
                  e.printStackTrace();
              }
          }
      }
  }

  @Override
  public void onResult(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void markLoading() {
    super.markLoading();
    List<Panorama> panoramasArray = appComponent.getPanoramas().getRepository().dao.getTourPanoramaList(tourId);
    // The default group is fetched once per load and compared against every panorama below.
    PanoramasGroup groupModel = appComponent.getGroups().getRepository().dao.getDefaultGroup(tourId);
    int length = panoramasArray.size();
    JSONArray result = new JSONArray();
    try {
      for (int i = 0; i < length; i++) {
        Panorama panoramaModel = panoramasArray.get(i);
        JSONObject json = AppUtils.toJsonObject(PanoramaUtils.toDto(panoramaModel, null, null, null));
        addMissingFields(json);
        // Example: with default group id 7, a panorama in group 9 gets "group": 9, while one in
        // group 7, or with no group, keeps its earlier "group" value, which is null if the DTO
        // lacked it.
        if (panoramaModel.getGroupId() != null && panoramaModel.getGroupId().equals(groupModel.getId()) == false) {
          json.put("group", panoramaModel.getGroupId());
        }
        if (panoramaModel.getLayerId() != null) {
          json.put("level", panoramaModel.getLayerId());
        }
        // A null or empty carousel title becomes "" in "buttonTitle", replacing the null
        // placeholder; any other title leaves "buttonTitle" as the DTO produced it.
        boolean isNullCarouselTitle = panoramaModel.getCarouselTitle() == null || panoramaModel.getCarouselTitle().length() == 0;
        if (isNullCarouselTitle) {
          json.put("buttonTitle", "");
        }
        boolean isNullCopyright = panoramaModel.getCopyright() == null || panoramaModel.getCopyright().length() == 0;
        if (isNullCopyright) {
          json.put("copyright", "");
        }
        // Both keys receive the same id.
        json.put("idCustomPano", panoramaModel.getId());
        json.put("idPano", panoramaModel.getId());
        result.put(json);
      }
      deliver(new Pair<>(PANORAMAS_KEY, result), null);
    } catch (JSONException e) {
      e.printStackTrace();
      deliver(null, ErrorCode.ERROR_UNDEFINED);
    }
  }
}
