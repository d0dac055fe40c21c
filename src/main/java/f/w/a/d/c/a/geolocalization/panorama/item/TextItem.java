/*
 * A plain text list item whose bind writes the type's text into a TitleViewHolder's title;
 * DetailedTextItem builds on it.
 */
package f.w.a.d.c.a.geolocalization.panorama.item;

import app.panorama.holder.TitleViewHolder;
import app.ui.list.item.ItemController;

public class TextItem extends ItemController {

    public TextItem(app.panorama.item.type.TextItem type)
    {
        super(type);
    }

    @Override
    public void bind() {
        // The holder the adapter sets must be a TitleViewHolder, or this cast throws.
        TitleViewHolder viewHolder = (TitleViewHolder) this.viewHolder;
        app.panorama.item.type.TextItem textItem = (app.panorama.item.type.TextItem) type;

        viewHolder.getTitleView().setText(textItem.getText());
    }
}
