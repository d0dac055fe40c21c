/*
 * Loads a tour from the remote repository for a pending download. markLoading first loads the
 * current user, then fetches the tour by an id chosen from the download's source, and delivers
 * either the tour or the error. onResult must supply the AppComponent before markLoading runs. The
 * context passed to the constructor is not stored.
 */
package app.tour.upload.tasks;

import android.content.Context;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.data.AppComponent;
import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;

public class TourPageTask extends AbstractLoader<Tour> implements ResultListener {

  public PendingTourDownload thisDownload;
  public AppComponent thisComponent;

  public TourPageTask(Context context, PendingTourDownload details) {
    super();

    this.thisDownload = details;
  }

  @Override
  public void markLoading() {
    // thisComponent must already be set through onResult, or this dereference fails.
    super.markLoading();

    this.thisComponent.getUsers().getUserCache().loadCurrent(new ResultCallback<User>() {
      @Override
      public void onSuccess(User accountDataModel) {
        // Source 0 uses the custom tour id, any other source the temporary one
        final Long tourId = thisDownload.getSource() == 0 ?
            thisDownload.getCustomTourId() :
            thisDownload.getTempCustomTourId();

        // On success the tour is delivered with a null error. Both failure paths, user or tour,
        // deliver a null tour together with the error.
        thisComponent.getTours().getTourRemoteRepository().fetchTourWithDate(tourId, accountDataModel.getId(), new ResultCallback<Tour>() {
          @Override
          public void onSuccess(Tour tourDataModel) {
            deliver(tourDataModel, null);
          }

          @Override
          public void onError(ErrorCode appFlowError) {
            deliver(null, appFlowError);
          }
        });
      }

      @Override
      public void onError(ErrorCode appFlowError) {
        deliver(null, appFlowError);
      }
    });
  }

  @Override
  public void onResult(AppComponent component) {
    thisComponent = component;
  };

}
