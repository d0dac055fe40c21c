/*
 * Static helpers that create, delete, move and edit Panorama items. The save methods run in a
 * background task, place items in the tour's default group, insert them and set the generated ids
 * before calling the callback. The edit methods change a field on the caller's thread and pass the
 * item to persistItem together with the callback. deleteItem runs on the caller's thread, and
 * deleteItemAsync wraps it in a task.
 */
package app.tasks.item;

import app.api.ServiceLocator;
import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.camera.control.PanoramaUtils;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.Layer;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;

import java.util.List;

public class ItemTasks {


    public static void saveItem(
            RepositoryBundle bundle,
            GroupBundle groupBundle,
            Panorama panorama,
            long tourId,
            ResultCallback<Panorama> callback) {


        ThreadUtils.runAsync(new AsyncResultTask<Panorama>(callback) {
            @Override
            public void run() {
                // The tour must already have a default group, because its result is dereferenced
                // without a check.
                PanoramasGroup group = groupBundle.getRepository().dao
                        .getDefaultGroup(tourId);

                panorama.setGroupId(group.getId());
                // The generated id is set on the caller's own object, so the callback receives
                // that instance with its id filled in.
                panorama.setId(bundle.getItemStore().insertItem(panorama));
                onSuccess(panorama);
            }

        });

    }



    public static void saveItems(
            RepositoryBundle bundle,
            GroupBundle groupBundle,
            List<Panorama> items,
            long tourId,
            ResultCallback<List<Panorama>> callback) {


        ThreadUtils.runAsync(new AsyncResultTask<List<Panorama>>(callback) {
            @Override
            public void run() {
                PanoramasGroup group = groupBundle.getRepository().dao
                        .getDefaultGroup(tourId);
                int size = items.size();
                // Every item gets the same group id before one batch insert.
                for (int i = 0; i < size; i++)
                    items.get(i).setGroupId(group.getId());

                List<Long> ids = bundle.getItemStore().insertItems(items);

                // The ids from the batch insert are applied to the caller's list, and that same
                // list is what the callback receives.
                PanoramaUtils.assignIds(ids,items);

                onSuccess(items);
            }

        });

    }

    public static void deleteItem(Panorama panorama, RepositoryBundle bundle) {
        // The cache folder is deleted only when one is set; the database row is deleted in every
        // case.
        if (panorama.getFolder() != null)
            ServiceLocator.getCacheService().deleteDirectory(panorama.getFolder());
        bundle.getRepository().dao.deletePanorama(panorama);
    }


    public static void deleteItemAsync(Panorama panorama, RepositoryBundle bundle, ResultCallback<Panorama> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Panorama>(callback) {
            @Override
            public void run() {
                deleteItem(panorama,bundle);
                // The callback receives the object that was just deleted.
                onSuccess(panorama);
            }
        });

    }


    public static void moveItem(
            RepositoryBundle bundle,
            Panorama panorama,
            PanoramasGroup newGroup,
            ResultCallback<Panorama> callback) {
        // The caller's object is changed before persistItem runs, so it already holds the new
        // group.
        panorama.setGroupId(newGroup.getId());
        bundle.getRepository().persistItem(panorama, callback);
    }


    public static void setItemParent(
            RepositoryBundle bundle,
            Panorama panorama, Layer layer,
            ResultCallback<Panorama> callback) {

        // A null layer clears the parent by storing a null layer id.
        if (layer != null)
            panorama.setLayerId(layer.getId());
        else
            panorama.setLayerId(null);

        bundle.getRepository().persistItem(panorama, callback);

    }

    public static void resetPosition(
            RepositoryBundle bundle,
            Panorama panorama,
            ResultCallback<Panorama> callback) {

        // The position is cleared by unsetting the geolocated flag and setting both coordinates to
        // 0.
        panorama.getInfo().setGeolocalized(false);
        panorama.getInfo().setLatitude(0);
        panorama.getInfo().setLongitude(0);
        bundle.getRepository().persistItem(panorama, callback);

    }


}
