/*
 * Binds a title row by copying the TitleOptionItem's text into the holder's title view; the
 * model's type must be 3 for the adapter to create a TitleViewHolder.
 */
package option.binding;

import androidx.annotation.NonNull;

import app.ui.list.item.ItemController;
import option.holder.TitleViewHolder;
import option.model.TitleOptionItem;

public class TitleOptionPresenter extends ItemController {
    public TitleOptionPresenter(@NonNull TitleOptionItem type) {
        super(type);
    }

    @Override
    public void bind() {
        TitleOptionItem titleOptionItem = (TitleOptionItem) type;
        TitleViewHolder holder = (TitleViewHolder) viewHolder;
        holder.getTitleView().setText(titleOptionItem.getTitleText());
    }
}
