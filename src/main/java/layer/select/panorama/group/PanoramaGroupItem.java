/*
 * Drives one panorama group row. bind shows the group's name and color and checks the radio button
 * when the shared ValueHolder<PanoramasGroup> holds a group with the same id. A click on the
 * button or on the row moves the shared RadioSelector to this button and then stores the group in
 * the holder.
 */
package layer.select.panorama.group;

import android.graphics.Color;
import android.view.View;

import app.panorama.model5.PanoramasGroup;
import app.ui.list.item.ItemController;
import app.ui.selection.RadioSelector;
import app.ui.selection.ValueHolder;
import layer.select.panorama.group.holder.PanoramaGroupHolder;
import layer.select.panorama.group.model.PanoramaGroupModel;

public class PanoramaGroupItem extends ItemController {

    /**
     * The shared RadioSelector that applySelection moves to this row's button.
     */
    public RadioSelector selectionCallback;
    public ValueHolder<PanoramasGroup> groupSource;

    public PanoramaGroupItem(PanoramaGroupModel model) {
        super(model);
    }

    public static void handleClick(PanoramaGroupItem item) {
        item.selectGroup();
    }

    private void selectGroup() {
        final PanoramaGroupModel model = (PanoramaGroupModel) type;
        applySelection();
        groupSource.setValue(model.getGroup());
    }


    @Override
    public void bind() {
        // The group color string goes through Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse, so the group must carry a valid color
        // such as "#FF8800". The holder must also contain a group, since its id is read directly.
        final PanoramaGroupModel model = (PanoramaGroupModel) type;
        final PanoramaGroupHolder holder = (PanoramaGroupHolder) viewHolder;

        // set panorama group name
        holder.getNameView().setText(model.getGroup().getName());

        // set background color
        holder.getColorView().setBackgroundColor(Color.parseColor(model.getGroup().getColor()));

        // sincronize this item with the selector
        if (groupSource.getValue().getId().equals(model.getGroup().getId())) {
            // Rebinding points the selector at this button, which may be a recycled one.
            holder.getStatusButton().setChecked(true);
            applySelection();
        } else {
            holder.getStatusButton().setChecked(false);
        }
    }

    public void setClickListeners() {

        PanoramaGroupHolder holder = (PanoramaGroupHolder) viewHolder;

        holder.getStatusButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PanoramaGroupItem.handleClick(PanoramaGroupItem.this);
            }
        });

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PanoramaGroupItem.handleClick(PanoramaGroupItem.this);
            }
        });
    }

    /**
     * Public, unlike the equivalent in LayerItem; it needs viewHolder to be a PanoramaGroupHolder
     * already assigned.
     */
    public void applySelection() {
        final PanoramaGroupHolder holder = (PanoramaGroupHolder) viewHolder;
        selectionCallback.select(holder.getStatusButton());
    }

    public void setSelector(RadioSelector callback) {
        selectionCallback = callback;
    }

    public void setValueHolder(ValueHolder<PanoramasGroup> source) {
        groupSource = source;
    }
}
