/*
 * Loader for the groups step. It reads the tour's groups, maps each through AlbumDtoMapper to a
 * JSON object and adds the group's id under "idCustomPanoGroup". The array is delivered under
 * "groups". A JSONException abandons the whole array and delivers null with ERROR_UNDEFINED.
 */
package app.tour.export.task;

import android.util.Pair;

import app.callback.ErrorCode;
import app.camera.control.AlbumDtoMapper;
import app.core.AppUtils;
import app.data.AppComponent;
import app.panorama.model5.PanoramasGroup;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupsTask extends AbstractLoader<Pair<String, JSONArray>> implements ResultListener {

  public static final String GROUPS_KEY = "groups";

  public AppComponent appComponent;

  public long tourId;

  public GroupsTask(long tourId) {
      this.tourId = tourId;
  }

  @Override
  public void onResult(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void markLoading() {
    super.markLoading();
    // This relies on onResult having set appComponent first.
    List<PanoramasGroup> groups = appComponent.getGroups().getRepository().dao.getGroupsByTourId(tourId);
    int groupsLength = groups.size();
    JSONArray result = new JSONArray();
    try {
      for (int i = 0; i < groupsLength; i++) {
        JSONObject json = AppUtils.toJsonObject(AlbumDtoMapper.toDto(groups.get(i)));
        // The put overwrites any "idCustomPanoGroup" value the mapper produced.
        json.put("idCustomPanoGroup", groups.get(i).getId());
        result.put(json);
      }
      // The delivery sits inside the try, so a failure partway through never delivers a partial
      // array.
      deliver(new Pair<>(GROUPS_KEY, result), null);
    } catch (JSONException e) {
      e.printStackTrace();
      deliver(null, ErrorCode.ERROR_UNDEFINED);
    }
  }
}
