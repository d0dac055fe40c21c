/*
 * Model for an option row with an extra button, adding to the base option data the button's icon
 * resource and the value reported when that button is clicked.
 */
package option.model;

public class ExtraActionOptionItem extends OptionItem
{
    public int extraIconRes;
    public int extraValue;

    public ExtraActionOptionItem(int type, String text, int iconRes, int code, int extraIconRes, int extraValue)
    {
        super(type,text,iconRes,code);
        this.extraIconRes = extraIconRes;
        this.extraValue = extraValue;
    }

    public void setExtraIconRes(int extraIconRes)
    {
        this.extraIconRes=extraIconRes;
    }

    public void setExtraValue(int extraValue) { this.extraValue=extraValue; }

    public int getExtraValue() {
        return extraValue;
    }

    public int getExtraIconRes() {
        return extraIconRes;
    }
}
