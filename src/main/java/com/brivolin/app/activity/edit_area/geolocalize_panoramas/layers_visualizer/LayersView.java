/*
 * Displays the layers of one item as a short list with up, down and toggle buttons. loadLayers
 * takes the first list the repository delivers, wraps each layer in a selectable item and builds
 * the adapter, selector and scroller. The adapter then reports a row size through onSizeChanged.
 * That callback sizes the list to at most two rows, rewrites the shared constraint set held by the
 * layers controller and tells the owner whether the layers are hidden. setLayersController must be
 * called before that callback runs; the owner may arrive later, because a pending flag replays the
 * notification.
 */
package com.brivolin.app.activity.edit_area.geolocalize_panoramas.layers_visualizer;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.panorama.model5.Layer;
import app.layer.remote.LayerBundle;
import app.panorama.geolocalize.ConstraintStateManager;
import panorama.events.FlagEvent;
import panorama.events.StateListener;
import app.layers.visualizer.LayerScroller;
import app.layers.visualizer.adapter.LayerSelector;
import app.layers.visualizer.adapter.LayersAdapter;
import app.layers.visualizer.item.SelectableLayerItem;
import app.layers.visualizer.model.LayerNameData;
import app.layers.visualizer.event.SelectionListener;
import app.layers.visualizer.event.SizeListener;
import app.layers.visualizer.event.SizeSpec;
import app.ui.list.item.ItemController;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's size listener and as the click handler for all three buttons.
 */
public class LayersView extends Fragment implements SizeListener, View.OnClickListener{

    public final static boolean DEBUG = false;
    /**
     * Caps the list height: onSizeChanged sizes the list to this many rows, and loadLayers removes
     * the scroll buttons when every layer fits within it.
     */
    public final static int MAX_VISIBLE_ROWS = 2;
    public ConstraintStateManager layersController;
    public StateListener layersOwner;
    public ConstraintLayout rootLayout;
    public RecyclerView layersList;
    public LayersAdapter adapter;
    public LayerSelector layersPresenter;
    public SelectionListener layerSelectListener;
    public LayerScroller layersScroller;
    /**
     * Set true by onSizeChanged and set false again there when the adapter is empty; the owner
     * receives the negated value.
     */
    public boolean layersVisible;
    public ImageButton upButton;
    public ImageButton downButton;
    public ImageButton toggleButton;
    /**
     * Whether the selection listener is attached to the selector; only the toggle button flips it.
     */
    public boolean toggled = false;
    public boolean initialized = true;
    public List<Layer> layers;
    /**
     * Set when onSizeChanged finishes before any owner exists, so that setLayersOwner can deliver
     * the missed event.
     */
    public boolean pendingShow = false;


    @javax.inject.Inject
    public LayerBundle viewModel;

    /**
     * These static accessors, and the static setters below, take the fragment explicitly; the
     * anonymous observer and runnable reach the fields through them, and each setter returns the
     * value it stored.
     */
    public static LayersAdapter getAdapter(LayersView layersView) {
        return layersView.adapter;
    }

    public static RecyclerView getRecyclerView(LayersView layersView) {
        return layersView.layersList;
    }

    public static LayerScroller getLayersScroller(LayersView layersView) {
        return layersView.layersScroller;
    }

    public static boolean isLayersVisible(LayersView layersView) {
        return layersView.layersVisible;
    }

    public static ConstraintStateManager getLayersController(LayersView layersView) {
        return layersView.layersController;
    }

    public static StateListener getLayersOwner(LayersView layersView) {
        return layersView.layersOwner;
    }

    public static ImageButton getUpButton(LayersView layersView) {

        return layersView.upButton;

    }

    public static ImageButton getDownButton(LayersView layersView) {
        return layersView.downButton;
    }

    public boolean isVisibleLayers() {
        return layersVisible;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // On API level M and above, injection happens here and the Activity overload skips it, so
        // the fragment is injected once whichever overload runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        // Below M, only this overload injects, which matches the version check in the Context
        // overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.content_layers_visualizer, container, false);
        rootLayout = (ConstraintLayout) fragment.findViewById(R.id.cl_content_layers_visualizer);

        upButton = (ImageButton) fragment.findViewById(R.id.ib_layers_up);
        upButton.setOnClickListener(this);
        downButton = (ImageButton) fragment.findViewById(R.id.ib_layers_down);
        downButton.setOnClickListener(this);
        toggleButton = (ImageButton) fragment.findViewById(R.id.ib_toggle_layers);
        toggleButton.setOnClickListener(this);

        layersList = (RecyclerView) fragment.findViewById(R.id.rv_layers);
        // Touch scrolling is turned off, so the list moves only through LayerScroller when the up
        // and down buttons are pressed.
        layersList.setLayoutManager(new LinearLayoutManager(this.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        return fragment;
    }

    public void loadLayers(long layerId) {

        // The observer is bound to this fragment's lifecycle and removes itself after handling one
        // list, so later repository changes never rebuild the adapter.
        final LiveData liveData = viewModel.getLayerRepository().observeLayerList(layerId);
        liveData.observe(this, new Observer<List<Layer>>() {


            @Override
            public void onChanged(@Nullable List<Layer> layers1) {
                int size = layers1.size();
                ArrayList<ItemController> allItems = new ArrayList<>(size);

                for (int i = 0; i < size; i++) {
                    Layer layer = layers1.get(i);
                    LayerNameData nameData = new LayerNameData();
                    nameData.setLayer(layer);
                    SelectableLayerItem item = new SelectableLayerItem(nameData);
                    allItems.add(item);
                }

                // With two or fewer layers everything fits, so both scroll buttons are removed;
                // with none, the whole fragment view is also made invisible. Example: three layers
                // keep both buttons and disable down, because onSizeChanged later scrolls the list
                // to the bottom.
                if (allItems.size() <= MAX_VISIBLE_ROWS) {
                    getUpButton(LayersView.this).setVisibility(View.GONE);
                    getDownButton(LayersView.this).setVisibility(View.GONE);

                    if (allItems.size() == 0) {
                        LayersView.this.getView().setVisibility(View.INVISIBLE);
                    }

                } else {
                    getDownButton(LayersView.this).setEnabled(false);
                }

                // The adapter is installed before the scroller is created around the same
                // RecyclerView; the adapter's size callback later relies on the adapter and the
                // scroller both being set.
                LayersView.setAdapter(LayersView.this, new LayersAdapter(allItems));
                setLayersPresenter(LayersView.this, getAdapter(LayersView.this).getSelector());
                getAdapter(LayersView.this).setSizeListener(LayersView.this);
                getRecyclerView(LayersView.this).setAdapter(getAdapter(LayersView.this));
                setLayersScroller(LayersView.this, new LayerScroller(getRecyclerView(LayersView.this)));
                // Only the first delivery is needed
                liveData.removeObserver(this);
            }
        });
    }

    public void setLayerSelectListener(SelectionListener layerSelectListener) {
        this.layerSelectListener = layerSelectListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_toggle_layers:
                // Ignored until loadLayers has delivered a selector.
                if (layersPresenter == null) {
                    break;
                }
                toggled = !toggled;

                // Turning on attaches the selection listener and reports the current selection at
                // once; turning off reports the change while the listener is still attached and
                // only then detaches it.
                if (toggled) {
                    toggleButton.setImageResource(R.drawable.ic_layers_clear_black_24dp);
                    layersPresenter.setListener(layerSelectListener);
                    layersPresenter.notifyCurrentSelected();
                } else {
                    toggleButton.setImageResource(R.drawable.ic_layers_black_24dp);
                    layersPresenter.notifySelectionChanged();
                    layersPresenter.setListener((SelectionListener) null);
                }
                break;
            case R.id.ib_layers_down:
                // After each step both buttons are re-evaluated: the pressed one is disabled at
                // the end of its range, and the opposite one is re-enabled once movement back is
                // possible.
                if (layersScroller == null) {
                    break;
                }
                layersScroller.scrollDown();
                if (!layersScroller.canScrollDown()) {
                    view.setEnabled(false);
                }
                if (layersScroller.canScrollUp()) {
                    upButton.setEnabled(true);
                }
                break;
            case R.id.ib_layers_up:
                if (layersScroller == null) {
                    break;
                }
                layersScroller.scrollUp();
                if (!layersScroller.canScrollUp()) {
                    view.setEnabled(false);
                }
                if (layersScroller.canScrollDown()) {
                    downButton.setEnabled(true);
                }
                break;
        }
    }

    @Override
    public void onSizeChanged(SizeSpec sizeSpec) {
        // Posted to the list, so the resize runs later on the list's message queue rather than
        // inside the adapter's callback.
        layersList.post(new Runnable() {
            @Override
            public void run() {
                int itemCount = getAdapter(LayersView.this).getItemCount();
                // The list shows at most MAX_VISIBLE_ROWS rows
                int maxItemsPresented = itemCount < MAX_VISIBLE_ROWS ? itemCount : MAX_VISIBLE_ROWS;
                ViewGroup.LayoutParams layoutParams = getRecyclerView(LayersView.this).getLayoutParams();

                // Example: a row size of 48 with five items gives 48 * 2 = 96, one item gives 48,
                // and zero items gives a height of 0.
                layoutParams.height = (sizeSpec.getValue() * maxItemsPresented);
                getRecyclerView(LayersView.this).setLayoutParams(layoutParams);
                // Starts the list at the last row, which is why loadLayers disables the down
                // button when there are more than two layers.
                getLayersScroller(LayersView.this).scrollToBottom();
                setLayersVisible(LayersView.this, true);

                ConstraintSet constraintSet = getLayersController(LayersView.this).getBaseConstraints();
                ConstraintLayout layout = getLayersController(LayersView.this).getLayout();
                // An empty list hides the layers and re-anchors the f_layers_view container: top
                // and bottom to cv_connect, end to cl_build_tour_operation with a 16 dp margin
                // converted to pixels, wrap-content width and a height stretched between its
                // constraints.
                if (itemCount == 0) {
                    setLayersVisible(LayersView.this, false);
                    constraintSet = getLayersController(LayersView.this).getBaseConstraints();
                    constraintSet.clear(R.id.f_layers_view);
                    constraintSet.connect(R.id.f_layers_view, ConstraintSet.TOP, R.id.cv_connect, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.f_layers_view, ConstraintSet.END, R.id.cl_build_tour_operation, ConstraintSet.END);
                    constraintSet.setMargin(R.id.f_layers_view, ConstraintSet.END, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
                    constraintSet.connect(R.id.f_layers_view, ConstraintSet.BOTTOM, R.id.cv_connect, ConstraintSet.BOTTOM);
                    constraintSet.constrainWidth(R.id.f_layers_view, ConstraintSet.WRAP_CONTENT);
                    constraintSet.constrainHeight(R.id.f_layers_view, ConstraintSet.MATCH_CONSTRAINT);
                }

                if (isLayersVisible(LayersView.this)) {
                    constraintSet.setVisibility(R.id.fl_layers_view, View.VISIBLE);
                } else {
                    constraintSet.setVisibility(R.id.fl_layers_view, View.INVISIBLE);
                }

                // The edited set is applied to the shared layout and stored back as the base, so
                // the controller's next edits start from it.
                constraintSet.applyTo(layout);
                getLayersController(LayersView.this).setBaseConstraints(constraintSet);


                // The owner receives true when the layers are hidden; with no owner yet, the event
                // is deferred through pendingShow.
                if (getLayersOwner(LayersView.this) != null) {
                    getLayersOwner(LayersView.this).onStateChange(new FlagEvent(!isLayersVisible(LayersView.this)));
                } else {
                    // Notified later, once an owner is set
                    setPendingShow(LayersView.this, true);
                }

            }
        });
    }

    public void setLayersController(ConstraintStateManager layersController) {
        this.layersController = layersController;
    }

    public void setLayersOwner(StateListener layersOwner) {
        this.layersOwner = layersOwner;
        // Replays the event that onSizeChanged could not deliver, using the visibility it
        // recorded.
        if (pendingShow) {
            layersOwner.onStateChange(new FlagEvent(!LayersView.isLayersVisible(LayersView.this)));
        }
    }

    public static boolean setPendingShow(LayersView layersView, boolean pendingShow) {
        layersView.pendingShow = pendingShow;
        return pendingShow;
    }

    public static boolean setLayersVisible(LayersView layersView, boolean layersVisible) {
        layersView.layersVisible = layersVisible;
        return layersVisible;
    }

    public static LayerScroller setLayersScroller(LayersView layersView, LayerScroller layersScroller) {
        layersView.layersScroller = layersScroller;
        return layersScroller;
    }

    public static LayersAdapter setAdapter(LayersView layersView, LayersAdapter adapter) {
        layersView.adapter = adapter;
        return adapter;
    }

    public static LayerSelector setLayersPresenter(LayersView layersView, LayerSelector layerSelector) {
        layersView.layersPresenter = layerSelector;
        return layerSelector;
    }
}
