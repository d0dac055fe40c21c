/*
 * Extends the option row holder with an image button found by id in the same inflated view, which
 * ExtraActionOptionPresenter uses for the second action.
 */
package option.holder;

import android.view.View;
import android.widget.ImageButton;

import com.brivolin.app.R;

public class ExtraActionViewHolder extends OptionViewHolder
{
    public ImageButton extraButton;

    public ExtraActionViewHolder(View view)
    {
        super(view);
        extraButton = view.findViewById(R.id.ib_extra_action);
    }

    public void setExtraButton(ImageButton imageButton) { extraButton=imageButton; }

    public ImageButton getExtraButton() { return extraButton; }
}
