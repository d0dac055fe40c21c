/*
 * Holds the title text view of a title row, found once by id at construction and filled by
 * TitleOptionPresenter.
 */
package option.holder;

import android.view.View;
import android.widget.TextView;

import app.ui.list.item.ItemViewHolder;
import com.brivolin.app.R;

public class TitleViewHolder extends ItemViewHolder
{
    public TextView titleView;

    public TitleViewHolder(View view)
    {
        super(view);

        titleView = view.findViewById(R.id.tv_option_title);

    }

    public TextView getTitleView()
    {
        return  titleView;
    }
}
