/*
 * Model for a title row holding its text; the caller supplies the type, which the adapter expects
 * to be 3.
 */
package option.model;

import app.ui.list.item.ItemType;

public class TitleOptionItem extends ItemType
{
    public String titleText;

    public TitleOptionItem(int type,String titleText)
    {
        super(type);
        this.titleText=titleText;
    }

    public void setTitleText(String titleText) { this.titleText = titleText; }

    public String getTitleText() {
        return titleText;
    }
}
