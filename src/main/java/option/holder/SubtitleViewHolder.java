/*
 * Holds the subtitle text view of a subtitle row, found by id once when the holder is built, for
 * SubtitleOptionPresenter to fill.
 */
package option.holder;

import android.view.View;
import android.widget.TextView;

import app.ui.list.item.ItemViewHolder;
import com.brivolin.app.R;

public class SubtitleViewHolder extends ItemViewHolder
{
    public TextView subtitleView;

    public SubtitleViewHolder (View view)
    {
        super(view);

        subtitleView = view.findViewById(R.id.tv_option_subtitle);
    }

    public TextView getSubtitleView()
    {
        return  subtitleView;
    }
}
