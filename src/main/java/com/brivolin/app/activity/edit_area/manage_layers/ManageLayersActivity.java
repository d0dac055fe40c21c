/*
 * Lists a tour's levels from the repository's observed summaries, one presenter per level, and
 * shows an empty-state label when there are none. The presenters share this activity's private
 * EventBus. An edit action posted by one of them opens the edit screen for that level. The add
 * button opens the same screen in create mode, and edits come back through the observed summaries.
 */
package com.brivolin.app.activity.edit_area.manage_layers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.editarea.layers.adapter.LayerListAdapter;
import app.layer.remote.LayerBundle;
import app.layers.action.EditLayerAction;
import app.layers.info.LayerInfoPresenter;
import app.layers.item.LayerItem;
import app.room.tour.LayerSummary;
import app.ui.list.item.ItemController;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the levels of a tour (extra "tourId") with their panorama counts; levels are created and
 * edited in CreateEditLayerActivity and deleted from their cards.
 */
public class ManageLayersActivity extends AppCompatActivity {

    /**
     * View type given to every LayerItem built here.
     */
    public static final int LAYER_VIEW_TYPE = 1;

    @Inject
    public LayerBundle layerManager;

    public long tourId;
    public EventBus eventBus = new EventBus();
    public LayerListAdapter adapter;
    /**
     * The same list instance the adapter holds, so it is refilled in place.
     */
    public List<ItemController> layers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_layers);
        setTitle(R.string.manage_layers_title);

        tourId = getIntent().getLongExtra("tourId", 0);
        RecyclerView list = findViewById(R.id.rv_layers);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LayerListAdapter(layers);
        list.setAdapter(adapter);

        FloatingActionButton add = findViewById(R.id.fab_add_layer);
        add.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateEditLayerActivity.class);
            intent.putExtra("tourId", tourId);
            startActivity(intent);
        });

        layerManager.getLayerRepository().observeLayerSummaries(tourId).observe(this, this::showLayers);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only while started; actions posted while the activity is stopped are not
        // handled here.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    private void showLayers(List<LayerSummary> summaries) {
        // The new presenters are built into a separate list first, then swapped into layers in one
        // step before the adapter is notified.
        List<ItemController> newLayers = new ArrayList<>();
        if (summaries != null) {
            for (LayerSummary summary : summaries) {
                LayerItem item = new LayerItem(LAYER_VIEW_TYPE);
                item.setSettings(summary);
                // Each presenter gets the shared bus for posting actions, along with layerManager.
                newLayers.add(new LayerInfoPresenter(item, eventBus, layerManager));
            }
        }
        layers.clear();
        layers.addAll(newLayers);
        adapter.notifyDataSetChanged();
        // The label is visible only when the summary list is empty or null.
        findViewById(R.id.tv_no_layers).setVisibility(layers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onEditLayer(EditLayerAction action) {
        Intent intent = new Intent(this, CreateEditLayerActivity.class);
        intent.putExtra("tourId", tourId);
        // Both ids are passed; a non-zero layerId puts the edit screen in edit mode.
        intent.putExtra("layerId", action.getLayer().getId());
        startActivity(intent);
    }
}
