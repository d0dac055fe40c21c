package option.model;

/**
 * Item with no data; the type passed in should be 2 so a separator layout is used.
 */
public class SeparatorOptionItem extends BaseOptionItem
{

    public SeparatorOptionItem(int type)
    {
        super(type);
    }
}
