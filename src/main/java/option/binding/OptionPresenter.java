/*
 * Presents a clickable option row with an icon, text and an enabled flag. bind fills the holder
 * from the OptionItem model and paints the enabled look. bindClickListener, which the adapter
 * calls after bind, installs a row click that forwards the item's code to clickListener only while
 * enabled. setEnabled stores the flag and repaints only when a holder is attached.
 */
package option.binding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.panorama.listener.ItemStateListener;
import app.ui.list.item.ItemController;
import option.holder.OptionViewHolder;
import option.listener.OptionClickListener;
import option.model.OptionItem;

public class OptionPresenter extends ItemController
{
    public OptionClickListener clickListener;
    public ItemStateListener extraListener;
    /**
     * Defaults to true; click handlers read it at click time and refreshAppearance uses it to
     * choose colours.
     */
    public boolean enabled = true;

    public OptionPresenter(@NonNull OptionItem type)
    {
        super(type);
    }

    public void setClickListener(OptionClickListener clickListener)
    {
        this.clickListener=clickListener;
    }

    @Override
    public void bind()
    {
        OptionItem optionItem = (OptionItem) type;
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(optionViewHolder.getItemView().getResources(),optionItem.getIconRes(),null);
        optionViewHolder.getIconView().setImageDrawable(vectorDrawableCompat);
        optionViewHolder.getTextView().setText(optionItem.getText());
        refreshAppearance();
    }

    public void bindClickListener() //因为重用问题，必须额外设置listener
    {
        OptionItem optionItem = (OptionItem) type;
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
        optionViewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code comes from the model captured at bind time, while clickListener and
                // enabled are read from this presenter when the click happens.
                if(clickListener!=null&&enabled)
                    clickListener.onOptionClick(optionItem.getCode(),OptionPresenter.this);
            }
        });
    }

    public void refreshAppearance() //绘制外观，以反映出对象的禁用或显示状态
    {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        // Both branches set the icon filter and the text colour, so a recycled view loses the
        // previous row's greyed state.
        if(enabled)
        {
            holder.getIconView().setColorFilter(null);
            holder.getTextView().setTextColor(Color.BLACK);
        }
        else
        {
            holder.getIconView().setColorFilter(Color.LTGRAY);
            holder.getTextView().setTextColor(Color.GRAY);
        }
    }

    public void setExtraListener(ItemStateListener extraListener)
    {
        this.extraListener=extraListener;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled=enabled;
        // With no attached holder the flag is only stored, and the next bind paints it.
        if(viewHolder!=null)
        {
            refreshAppearance();
        }
    }
}
