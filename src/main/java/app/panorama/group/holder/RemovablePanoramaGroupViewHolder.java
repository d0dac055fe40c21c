/*
 * Group card holder that adds a remove button to the base fields; RemovablePanoramaGroupItem
 * attaches its confirm dialog to that button.
 */
package app.panorama.group.holder;

import android.view.View;
import android.widget.Button;

import com.brivolin.app.R;

public class RemovablePanoramaGroupViewHolder extends PanoramaGroupViewHolder
{
    public Button removeButton;

    public RemovablePanoramaGroupViewHolder(View itemView)
    {
        super(itemView);
        removeButton = itemView.findViewById(R.id.btn_remove_group);
    }

    public Button getRemoveButton()
    {
        return removeButton;
    }
}
