/*
 * Drives an option row with a second image button beside the icon and text. bind lets
 * OptionPresenter fill the icon, text and enabled look, then loads the extra icon.
 * bindClickListener keeps the parent's row click and adds a button click that reports the item's
 * extra value to extraListener. The casts expect an ExtraActionOptionItem model and the
 * ExtraActionViewHolder that the adapter creates for type 4.
 */
package option.binding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.panorama.listener.ItemStateListener;
import option.holder.ExtraActionViewHolder;
import option.listener.OptionClickListener;
import option.model.ExtraActionOptionItem;
import option.model.OptionItem;

public class ExtraActionOptionPresenter extends OptionPresenter
{

    public ExtraActionOptionPresenter(@NonNull OptionItem type) {
        super(type);
    }

    @Override
    public void setClickListener(OptionClickListener clickListener)
    {
        super.setClickListener(clickListener);
    }

    @Override
    public void bind()
    {
        super.bind();
        ExtraActionOptionItem optionItem = (ExtraActionOptionItem) type;
        ExtraActionViewHolder holder = (ExtraActionViewHolder) viewHolder;
        // Set on every bind, so a recycled holder never keeps the previous row's extra icon.
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(holder.getItemView().getResources(),optionItem.getExtraIconRes(),null);
        holder.getExtraButton().setImageDrawable(vectorDrawableCompat);
        // super.bind already reached this override through dynamic dispatch, so this call only
        // reapplies the same enabled state.
        refreshAppearance();
    }

    @Override
    public void bindClickListener()
    {
        super.bindClickListener();

        ExtraActionOptionItem optionItem = (ExtraActionOptionItem) type;
        ExtraActionViewHolder holder = (ExtraActionViewHolder) viewHolder;
        holder.getExtraButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks run at click time, so a listener set or a disable made after binding
                // still takes effect.
                if(extraListener!=null&&enabled)
                    extraListener.onItemStateChanged(optionItem.getExtraValue(),ExtraActionOptionPresenter.this);
            }
        });
    }

    @Override
    public void refreshAppearance()
    {
        super.refreshAppearance();
        ExtraActionViewHolder holder = (ExtraActionViewHolder) viewHolder;
        // Disabled buttons stop taking clicks and get a light grey tint; the enabled branch clears
        // any tint left by an earlier disabled row.
        if(enabled)
        {
            holder.getExtraButton().setClickable(true);
            holder.getExtraButton().setColorFilter(null);
        }
        else
        {
            holder.getExtraButton().setClickable(false);
            holder.getExtraButton().setColorFilter(Color.LTGRAY);
        }
    }

    @Override
    public void setExtraListener(ItemStateListener extraListener)
    {
        super.setExtraListener(extraListener);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
    }
}
