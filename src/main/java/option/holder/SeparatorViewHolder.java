/*
 * Holder for separator rows; it keeps no child views because nothing is bound.
 */
package option.holder;

import android.view.View;

import app.ui.list.item.ItemViewHolder;

public class SeparatorViewHolder extends ItemViewHolder
{
    public SeparatorViewHolder (View view)
    {
        super(view);

    }
}
