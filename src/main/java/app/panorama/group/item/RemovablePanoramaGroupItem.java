/*
 * Group card controller that adds a remove button with a confirm dialog to the edit behavior.
 * bindEditButton wires both buttons, and a remove click opens the dialog. Confirming runs
 * ItemUpdateTasks with the group, the panorama repository and the group store. When that task
 * reports success, a RemovePanoramaGroupEvent for this item goes on the bus, so subscribers drop
 * the card only after the task has finished.
 */
package app.panorama.group.item;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivolin.app.R;

import com.afollestad.materialdialogs.MaterialDialog;
import org.greenrobot.eventbus.EventBus;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.data.RepositoryBundle;
import app.panorama.group.data.PanoramaGroupData;
import app.panorama.group.event.RemovePanoramaGroupEvent;
import app.panorama.group.holder.RemovablePanoramaGroupViewHolder;
import app.panorama.group3.GroupBundle;
import app.tasks.item.ItemUpdateTasks;

public class RemovablePanoramaGroupItem extends PanoramaGroupItem
{
    /**
     * Built on the first remove click and then kept, so later clicks show the same dialog.
     */
    public MaterialDialog removeDialog;
    public GroupBundle groupStore;
    public RepositoryBundle panoramaLoader;

    public RemovablePanoramaGroupItem(PanoramaGroupData type, EventBus listener, GroupBundle groupStore, RepositoryBundle panoramaLoader)
    {
        super(type, listener);
        this.groupStore = groupStore;
        this.panoramaLoader = panoramaLoader;
    }

    @Override
    public void bindEditButton()
    {
        // Calls the parent first, so the edit button stays wired along with the remove button.
        super.bindEditButton();
        // The holder must be the removable type, which the group adapter creates for both group
        // types.
        RemovablePanoramaGroupViewHolder removableHolder = (RemovablePanoramaGroupViewHolder) viewHolder;
        removableHolder.getRemoveButton().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The clicked view's context is used, so the dialog is built against the screen
                // hosting the card.
                openRemoveDialog(RemovablePanoramaGroupItem.this, view.getContext());
            }
        });
    }

    private void showRemoveDialog(Context context)
    {
        // The positive callback captures this data, and since the dialog is built only once, later
        // confirmations reuse the group captured at the first click.
        final PanoramaGroupData data = (PanoramaGroupData) getType();
        // The builder runs only while no dialog exists; after that, show reopens the cached one,
        // still tied to the context of the first click.
        if (removeDialog == null)
            removeDialog = new MaterialDialog.Builder(context)
                    .title(R.string.manage_groups_dialog_remove_group_title)
                    .content(R.string.manage_groups_dialog_remove_group_content)
                    .positiveText(R.string.manage_groups_dialog_remove_group_confirm)
                    .negativeText(R.string.material_dialog_abort)
                    .onPositive(new MaterialDialog.SingleButtonCallback()
                    {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which)
                        {
                            ResultCallback<Void> operationCallback = new ResultCallback<Void>()
                            {
                                @Override
                                public void onSuccess(Void result)
                                {
                                    listener.post(new RemovePanoramaGroupEvent(RemovablePanoramaGroupItem.this));
                                }

                                @Override
                                public void onError(ErrorCode errorCode)
                                {

                                }
                            };
                            // The repository and group store come in through the static getters;
                            // the task reports back through operationCallback, whose success posts
                            // the remove event.
                            ItemUpdateTasks.runTask(data.getPanoramaGroup(), getPanoramaLoader(RemovablePanoramaGroupItem.this), getGroupStore(RemovablePanoramaGroupItem.this), operationCallback);
                        }
                    }).build();
        removeDialog.show();

    }

    public static GroupBundle getGroupStore(RemovablePanoramaGroupItem item)
    {
        return item.groupStore;
    }

    public static RepositoryBundle getPanoramaLoader(RemovablePanoramaGroupItem item)
    {
        return item.panoramaLoader;
    }

    public static void openRemoveDialog(RemovablePanoramaGroupItem item, Context context)
    {
        item.showRemoveDialog(context);
    }
}
