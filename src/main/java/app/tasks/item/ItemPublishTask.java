/*
 * On a background task, stores a new tour as local and unsynched, then a default album and a nadir
 * linked to it. It reports the nadir to the step callback and the tour to the result callback. The
 * order matters because the tour id exists only after insertTour, and both the album and the nadir
 * take it as their tourId.
 */
package app.tasks.item;

import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.camera.control.AlbumDtoMapper;
import app.nadir.repository.NadirSources;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.Nadir;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.tour.repository.TourRepositoryBundle;
import app.tours.stepper.TourStepCallback;

public class ItemPublishTask {

    public static void publish(
            Tour tour,
            Nadir nadir,
            TourRepositoryBundle tourRepository,
            GroupBundle groupBundle,
            NadirSources nadirSources,
            TourStepCallback stepCallback,
            ResultCallback<Tour> callback) {

        ThreadUtils.runAsync(new AsyncResultTask<Tour>(callback) {
            @Override
            public void run() {
                PanoramasGroup album = AlbumDtoMapper.createDefaultAlbum();
                // The flags are reset before the insert, so the stored row starts unsynched and
                // not remote whatever values the passed tour carried.
                tour.setSynched(false);
                tour.setRemote(false);
                tour.setId(tourRepository.getTourLocalDataSource().insertTour(tour));


                album.setTourId(tour.getId());
                groupBundle.getDataSource().insertGroup(album);

                nadir.setTourId(tour.getId());
                nadirSources.getLocalSource().insertAndSetId(nadir);

                // The step callback is called from inside the task, before the result callback
                // receives the tour.
                stepCallback.onStepChanged(nadir);

                onSuccess(tour);
            }
        });
    }
}
