/*
 * Model for a subtitle row holding its text; its type is fixed at 5, which the adapter maps to the
 * subtitle layout.
 */
package option.model;

import app.ui.list.item.ItemType;

public class SubtitleOptionItem extends ItemType
{
    public String subtitleText;

    public SubtitleOptionItem(String subtitleText)
    {
        super(5); //副标题类型
        this.subtitleText=subtitleText;
    }

    public void setSubtitleText(String subtitleText) { this.subtitleText = subtitleText; }

    public String getSubtitleText() {
        return subtitleText;
    }
}
