/*
 * A text list item that also shows a subtitle: the base bind sets the title, then this bind fills
 * the subtitle view.
 */
package f.w.a.d.c.a.geolocalization.panorama.item;

import app.panorama.holder.SubtitleViewHolder;
import app.panorama.item.type.DualTextItem;

public class DetailedTextItem extends TextItem {

    public DetailedTextItem(app.panorama.item.type.TextItem type) {
        super(type);
    }

    @Override
    public void bind() {
        super.bind();
        // Assumes the type is a DualTextItem and the holder a SubtitleViewHolder; anything else
        // throws ClassCastException.
        DualTextItem textItem = (DualTextItem) type;
        SubtitleViewHolder viewHolder = (SubtitleViewHolder) this.viewHolder;
        viewHolder.getSubtitleView().setText(textItem.getSubtitle());
    }
}
