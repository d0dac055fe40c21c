/*
 * Loader for the arrow-connections step. After onResult supplies the AppComponent, markLoading
 * lists the tour's arrow connections and maps each to a DTO and then to a JSON object. It delivers
 * the resulting array under the key "panoramaArrowConnections". This task never delivers an error
 * code.
 */
package app.tour.export.task;

import android.util.Pair;

import app.camera.control.PanoramaLinkUtils;
import app.core.AppUtils;
import app.data.AppComponent;
import app.panorama.model5.PanoramaArrowConnection;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;

import java.util.List;

import org.json.JSONArray;

public class ArrowConnectionsTask extends AbstractLoader<Pair<String, JSONArray>>  implements ResultListener {

  public static final String ARROW_CONNECTIONS_KEY = "panoramaArrowConnections";

  public AppComponent appComponent;

  public long tourId;

  public ArrowConnectionsTask(long tourId) {
      this.tourId = tourId;
  }

  @Override
  public void onResult(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void markLoading() {
    super.markLoading();
    // appComponent must already have been set through onResult, or this dereference fails.
    List<PanoramaArrowConnection> connectionsArray = appComponent.getArrowConnections().getRepository().dao.listByTour(tourId);
    int linksLength = connectionsArray.size();
    JSONArray result = new JSONArray();
    for (int i = 0; i < linksLength; i++) {
      PanoramaArrowConnection model = connectionsArray.get(i);
      result.put(AppUtils.toJsonObject(PanoramaLinkUtils.toDto(model)));
    }
    // An empty list still delivers an empty array under the key.
    deliver(new Pair<>(ARROW_CONNECTIONS_KEY, result), null);
  }
}
