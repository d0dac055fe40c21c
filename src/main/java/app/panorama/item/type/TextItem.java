/*
 * Panorama item type holding one text string, which is null until setText is called.
 */
package app.panorama.item.type;

public class TextItem extends PanoramaItemType {

    public String text;

    public TextItem(int type) {
        super(type);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
