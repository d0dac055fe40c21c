/*
 * Holds the icon, text and mask views of an option row, looked up once by id when the holder is
 * created so that binding avoids repeated searches.
 */
package option.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.list.item.ItemViewHolder;
import com.brivolin.app.R;

public class OptionViewHolder extends ItemViewHolder
{
    public ImageView iconView;
    public TextView textView;
    public View maskView;

    public OptionViewHolder(View view)
    {
        super(view);

        iconView = view.findViewById(R.id.iv_option);
        textView = view.findViewById(R.id.tv_option);
        // Looked up like the others; a layout without this id leaves the field null.
        maskView = view.findViewById(R.id.v_visibility_mask);
    }

    public ImageView getIconView()
    {
        return  iconView;
    }

    public TextView getTextView()
    {
        return  textView;
    }

    public View getMaskView() {
        return maskView;
    }
}
