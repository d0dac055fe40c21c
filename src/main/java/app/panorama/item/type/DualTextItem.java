/*
 * Text item type with a second line of text; the subtitle stays null until it is set.
 */
package app.panorama.item.type;

public class DualTextItem extends TextItem {

    public String subtitle;

    public DualTextItem(int type) {
        super(type);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
