/*
 * Shows a list of option rows built by the caller in a bottom sheet and relays the user's choices
 * back. A newInstance factory stores the items and listeners on the fragment, and show refuses to
 * open without items. onViewCreated registers this fragment as the click and state listener on the
 * option rows, then hands the list to an OptionAdapter. A click goes to the primary listener and
 * closes the sheet, while a state change goes to the secondary listener and leaves it open.
 * selectItem and deselectItem toggle a row found by its option code.
 */
package app.ui.template.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brivolin.app.R;

import app.panorama.listener.ItemStateListener;
import app.ui.list.item.ItemController;

import option.binding.EmptyOptionPresenter;
import option.binding.OptionAdapter;
import option.binding.OptionPresenter;
import option.binding.SubtitleOptionPresenter;
import option.binding.TitleOptionPresenter;
import option.listener.OptionClickListener;
import option.model.OptionItem;
import option.model.SeparatorOptionItem;
import option.model.SubtitleOptionItem;
import option.model.TitleOptionItem;

import java.util.List;

public class ListDialogFragment
        extends BottomSheetDialogFragment
        implements OptionClickListener, ItemStateListener {
    /**
     * Items are held only in this field and never put into the arguments bundle, so they are null
     * after the system recreates the fragment.
     */
    public List<ItemController> items;
    public OptionClickListener listener;
    public ItemStateListener secondaryListener;
    public OptionAdapter adapter;

    public static ListDialogFragment newInstance(List<ItemController> items,
                                                 OptionClickListener listener) {
        ListDialogFragment frag = new ListDialogFragment();
        frag.setItems(items);
        frag.setListener(listener);
        return frag;
    }

    public static ListDialogFragment newInstance(List<ItemController> items, OptionClickListener listener, ItemStateListener secondaryListener) {
        ListDialogFragment frag = new ListDialogFragment();
        frag.setItems(items);
        frag.setListener(listener);
        frag.setSecondaryListener(secondaryListener);
        return frag;
    }


    /**
     * These helpers build rows for the items list: this one a TitleOptionPresenter,
     * createTitleItem a SubtitleOptionPresenter, and createHeaderItem an EmptyOptionPresenter
     * around a SeparatorOptionItem.
     */
    public static TitleOptionPresenter createTextItem(String text) {
        return new TitleOptionPresenter(new TitleOptionItem(3, text));
    }

    public static SubtitleOptionPresenter createTitleItem(String text) {
        return new SubtitleOptionPresenter(new SubtitleOptionItem(text));
    }

    public static EmptyOptionPresenter createHeaderItem() {
        return new EmptyOptionPresenter(new SeparatorOptionItem(2));
    }

    // view types 1 and 4 are option rows; type 4 also reports state changes
    private void attachListeners() {
        // Rows of other types are never cast, so they may be any ItemController. Rows that report
        // type 1 or 4 must be OptionPresenter instances, or the cast throws.
        int itemsCount = items.size();
        for (int i = 0; i < itemsCount; ++i) {
            ItemController item = items.get(i);
            if (item.getType().getType() == 1) {
                ((OptionPresenter) item).setClickListener(this);
            }
            if (item.getType().getType() == 4) {
                ((OptionPresenter) item).setClickListener(this);
                ((OptionPresenter) item).setExtraListener(this);
            }
        }
    }

    public void setItems(List<ItemController> items) {
        this.items = items;
    }

    public void setListener(OptionClickListener listener) {
        this.listener = listener;
    }

    public void setSecondaryListener(ItemStateListener listener) {
        this.secondaryListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.default_fragment_item_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The cast requires the root of the inflated layout to be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) view;
        // A sheet the system restores after recreation has no items; it is closed instead.
        if (items == null) {
            dismiss();
            return;
        }
        attachListeners();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OptionAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onOptionClick(int code, ItemController item) {
        if (listener != null) {
            listener.onOptionClick(code, item);
        }
        // The sheet is dismissed even when no listener is set, so any click on an option row
        // closes it.
        dismiss();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        if(items == null) {
            // nothing to show without items
            return;
        }
        super.show(fragmentManager, tag);
    }

    public void selectItem(int position) {
        setItemChecked(position, true);
    }

    public void deselectItem(int position) {
        setItemChecked(position, false);
    }

    /**
     * Rows are matched by their OptionItem code, not by list index, so position must be a code.
     * For example, with rows coded 10, 20 and 30, selectItem(20) enables the second row. The loop
     * stops at the first match, an unknown code changes nothing, and items must be non-null here.
     */
    private void setItemChecked(int position, boolean checked) {
        boolean found = false;
        int itemsCount = items.size();
        for (int i = 0; i < itemsCount && !found; ++i) {
            if (items.get(i).getType().getType() == 1 ||
                    items.get(i).getType().getType() == 4) {
                OptionPresenter item = (OptionPresenter) items.get(i);
                if(((OptionItem) item.getType()).getCode() == position) {
                    item.setEnabled(checked);
                    found = true;
                }
            }
        }
    }

    @Override
    public void onItemStateChanged(int code, ItemController item) {
        // Unlike onOptionClick, this does not dismiss, so a row can change state more than once
        // while the sheet stays open.
        if (secondaryListener != null) {
            secondaryListener.onItemStateChanged(code, item);
        }
    }
}
