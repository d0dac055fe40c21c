/*
 * Controller for one group card that fills the holder from its PanoramaGroupData and reports edit
 * clicks on an EventBus. The adapter calls setViewHolder, then bind, then bindEditButton. Both
 * later steps cast the holder, so it must be a PanoramaGroupViewHolder. A click posts an
 * EditPanoramaGroupEvent with this item and its group.
 */
package app.panorama.group.item;

import android.graphics.Color;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.panorama.group.data.PanoramaGroupData;
import app.panorama.group.event.EditPanoramaGroupEvent;
import app.panorama.group.holder.PanoramaGroupViewHolder;
import app.ui.list.item.ItemController;

public class PanoramaGroupItem extends ItemController
{
    public EventBus listener;

    public PanoramaGroupItem(PanoramaGroupData type, EventBus listener)
    {
        super(type);
        this.listener = listener;
    }

    private void dispatchEdit()
    {
        PanoramaGroupData data = (PanoramaGroupData) getType();
        // The group is read from the data when the click happens, not when the button was bound.
        listener.post(new EditPanoramaGroupEvent(this, data.getPanoramaGroup()));
    }

    @Override
    public void bind()
    {
        PanoramaGroupViewHolder holder = (PanoramaGroupViewHolder) viewHolder;
        PanoramaGroupData data = (PanoramaGroupData) getType();
        holder.getNameText().setText(data.getPanoramaGroup().getName());
        int count = data.getCount();
        holder.getCountText().setText(String.valueOf(count));
        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a color name it knows, and throws
        // IllegalArgumentException for any other string.
        holder.getColorView().setBackgroundColor(Color.parseColor(data.getPanoramaGroup().getColor()));
    }

    public void bindEditButton()
    {
        PanoramaGroupViewHolder holder = (PanoramaGroupViewHolder) viewHolder;
        holder.getEditButton().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onEditClicked(PanoramaGroupItem.this);
            }
        });
    }

    public static void onEditClicked(PanoramaGroupItem item)
    {
        item.dispatchEdit();
    }

}
