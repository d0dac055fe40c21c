/*
 * Model for a separator row that carries only its type code.
 */
package option.model;

import app.ui.list.item.ItemType;

public class SeparatorOptionItem extends ItemType
{

    public SeparatorOptionItem(int type)
    {
        super(type);
    }
}
