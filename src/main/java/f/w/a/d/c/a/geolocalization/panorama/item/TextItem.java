package f.w.a.d.c.a.geolocalization.panorama.item;

import app.panorama.holder.TitleViewHolder;
import app.ui.list.item.ItemController;

/**
 * Plain heading row. Its holder must be a TitleViewHolder.
 */
public class TextItem extends ItemController {

    public TextItem(app.tour.core.ui.edit.area.geolocalization.panorama.type.TextItem type)
    {
        super(type);
    }

    @Override
    public void bind() {
        TitleViewHolder viewHolder = (TitleViewHolder) this.viewHolder;
        app.tour.core.ui.edit.area.geolocalization.panorama.type.TextItem textItem = (app.tour.core.ui.edit.area.geolocalization.panorama.type.TextItem) type;

        viewHolder.getTitleView().setText(textItem.getText());
    }
}
