/*
 * Dissolves a group in a background task: its items are moved to the tour's default group, the
 * group is deleted and the callback receives null.
 */
package app.tasks.item;

import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.PanoramasGroup;

public class ItemUpdateTasks {

    public static void runTask(
            PanoramasGroup group,
            RepositoryBundle bundle,
            GroupBundle groupBundle,
            ResultCallback<Void> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Void>(callback) {
            @Override
            public void run() {
                // Move the group's items to the tour's group, then delete this group
                PanoramasGroup tourGroup = groupBundle.getRepository().dao
                        .getDefaultGroup(group.getTourId());
                // The move happens before the delete, so no item is left pointing at the deleted
                // group. The target group id is passed first and the source group id second.
                bundle.getItemStore().moveItem(tourGroup.getId(), group.getId());
                groupBundle.getDataSource().deleteGroup(group);
                onSuccess(null);
            }
        });
    }
}
