/*
 * Binds a subtitle row by copying the SubtitleOptionItem's text into the holder's subtitle view,
 * with no click handling; the adapter pairs it with type 5 holders.
 */
package option.binding;

import androidx.annotation.NonNull;

import app.ui.list.item.ItemController;
import option.holder.SubtitleViewHolder;
import option.model.SubtitleOptionItem;

public class SubtitleOptionPresenter extends ItemController {
    public SubtitleOptionPresenter(@NonNull SubtitleOptionItem type) {
        super(type);
    }

    @Override
    public void bind() {
        SubtitleOptionItem subtitleOptionItem = (SubtitleOptionItem) type;
        SubtitleViewHolder holder = (SubtitleViewHolder) viewHolder;
        holder.getSubtitleView().setText(subtitleOptionItem.getSubtitleText());
    }
}
