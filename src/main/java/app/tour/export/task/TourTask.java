/*
 * Loader for the first export step. It fetches the tour by id, converts it through
 * EntityMapper.toSummary into a JSON object and delivers that object under "tour". It has no error
 * path and always delivers a null error code.
 */
package app.tour.export.task;

import android.util.Pair;

import app.camera.control.EntityMapper;
import app.core.AppUtils;
import app.data.AppComponent;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;

import org.json.JSONObject;

public class TourTask extends AbstractLoader<Pair<String, JSONObject>> implements ResultListener {

  public static final String TOUR_KEY = "tour";

  public AppComponent appComponent;

  public long tourId;

  public TourTask(long tourId) {
    this.tourId = tourId;
  }

  @Override
  public void onResult(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void markLoading() {
    super.markLoading();
    // appComponent must already be set through onResult, since it is read here without a check.
    JSONObject result = AppUtils.toJsonObject(EntityMapper.toSummary(appComponent.getTours().getTourRepository().tourDao.getTour(tourId)));
    deliver(new Pair<>(TOUR_KEY, result), null);
  }
}
