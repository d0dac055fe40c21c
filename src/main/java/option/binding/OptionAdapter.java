/*
 * RecyclerView adapter that shows a list of item controllers, each pairing a model with a
 * presenter. The model's integer type picks both the layout and the holder class in
 * onCreateViewHolder, so each controller's presenter must match the holder its type produces. On
 * bind, the controller receives the holder and fills it, and clickable types 1 and 4 then get
 * click handlers. Attach and detach events keep each controller's viewHolder pointing at its
 * on-screen holder, or null once it leaves the window.
 */
package option.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.item.ItemController;
import app.ui.list.item.ItemViewHolder;
import com.brivolin.app.R;
import option.holder.ExtraActionViewHolder;
import option.holder.OptionViewHolder;
import option.holder.SeparatorViewHolder;
import option.holder.SubtitleViewHolder;
import option.holder.TitleViewHolder;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<ItemViewHolder>
{
    /**
     * Indexed directly by adapter position in every callback, so its order is the row order.
     */
    public List<ItemController> items;

    public OptionAdapter(List<ItemController> items)
    {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i)
    {
        // The holder must be handed to the controller before bind, since bind reads viewHolder to
        // cast and fill it.
        ItemController itemController = items.get(i);
        //初始化ItemController中的ViewHolder
        itemController.setViewHolder(itemViewHolder);
        //让ItemController初始化对应ViewHolder的视图
        itemController.bind();
        //保留原始的type值，调用switch/case语句，可以通过type值来解析具体类型
        int type = itemController.getType().getType();
        // Types 1 and 4 share one branch; every other type gets no click handling. The cast
        // assumes the controllers for these types are OptionPresenter or a subclass.
        switch(type)
        {
            case 1: //普通选项
            case 4: //带额外按钮的选项
                //可点击选项取点击绑定
                OptionPresenter optionPresenter = (OptionPresenter) itemController;
                optionPresenter.bindClickListener();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int pos = holder.getAdapterPosition();
        // A holder with no current position is tied to no item, so no controller is updated.
        if (pos == RecyclerView.NO_POSITION) return;
        items.get(pos).setViewHolder(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) return;
        // Clearing the link lets OptionPresenter.setEnabled skip repainting a view that is off
        // screen.
        items.get(pos).setViewHolder(null);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        //得到item类型，布局资源复用
        return items.get(position).getType().getType();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int type)
    {
        // Types outside 1 to 5 leave this null, and it is returned as is.
        ItemViewHolder itemViewHolder = null;
        //未知类型返回null
        switch(type)
        {
            case 1: //普通选项
                // Inflated with attachToRoot false so RecyclerView adds the view itself while
                // layout params still come from the parent.
                View defaultView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.option_fragment_item_list, viewGroup, false);
                itemViewHolder = new OptionViewHolder(defaultView);
                break;
            case 3: //标题
                View extraView = LayoutInflater.from((viewGroup.getContext())).inflate(R.layout.option_fragment_item_title_list, viewGroup, false);
                itemViewHolder = new TitleViewHolder(extraView);
                break;
            case 2: //分隔线
                View separatorView = LayoutInflater.from((viewGroup.getContext())).inflate(R.layout.option_fragment_item_separtor_list, viewGroup, false);
                itemViewHolder = new SeparatorViewHolder(separatorView);
                break;
            case 4: //带额外按钮的选项
                View demoView = LayoutInflater.from((viewGroup.getContext())).inflate(R.layout.option_fragment_item_list_with_extra, viewGroup, false);
                itemViewHolder = new ExtraActionViewHolder(demoView);
                break;
            case 5: //副标题
                View subtitleView = LayoutInflater.from((viewGroup.getContext())).inflate(R.layout.option_fragment_item_subtitle_list, viewGroup, false);
                itemViewHolder = new SubtitleViewHolder(subtitleView);
                break;
        }
        return itemViewHolder;
    }
}
