/*
 * Item type fixed to TYPE_CONTENT that carries a PanoramaRecord; content stays null until
 * setContent is called.
 */
package app.ui.list.item.content;

import app.model.tour.changes.PanoramaRecord;
import app.ui.list.item.ItemType;

public class ContentItemType extends ItemType {

    public PanoramaRecord content;

    public ContentItemType() {
        super(TYPE_CONTENT);
    }


    public void setContent(PanoramaRecord content) {
        this.content = content;
    }

    public PanoramaRecord getContent() {
        return content;
    }
}
