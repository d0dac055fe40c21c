/*
 * Model for a plain option row: display text, a vector icon resource id and an integer code passed
 * to the click listener. These sit on top of the row type, which selects the layout.
 */
package option.model;

import app.ui.list.item.ItemType;

public class OptionItem extends ItemType
{

    public String text;
    public int iconRes;
    public int code;

    public OptionItem(int type, String text, int iconRes, int code)
    {
        super(type);

        this.text = text;
        this.iconRes=iconRes;
        this.code = code;
    }

    public void setText(String text)
    {
        this.text=text;
    }

    public int getIconRes()
    {
        return iconRes;
    }

    public void setIconRes(int iconRes)
    {
        this.iconRes=iconRes;
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getText()
    {
        return text;
    }
}
