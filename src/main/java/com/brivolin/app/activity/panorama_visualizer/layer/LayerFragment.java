/*
 * Shows the levels of a tour as plain text rows, each made of the level number followed by its
 * name. The list is observed from the layer repository with the view's lifecycle, so every
 * emission redraws the rows while the view exists.
 */
package com.brivolin.app.activity.panorama_visualizer.layer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivolin.app.R;

import app.layer.remote.LayerBundle;
import app.panorama.model5.Layer;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the levels of a tour (argument "tourId") by number and name.
 */
public class LayerFragment extends Fragment {

    @Inject
    public LayerBundle presenter;

    public ArrayAdapter<String> adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach so the presenter is set before any later callback.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_layer, container, false);
        ListView list = root.findViewById(R.id.lv_layers);
        // Starts with an empty list; showLayers refills it on each emission.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments fall back to tour id 0.
        long tourId = getArguments() == null ? 0 : getArguments().getLong("tourId");
        // Observing with the view lifecycle stops updates when the view is destroyed, even if the
        // fragment itself lives on.
        presenter.getLayerRepository().observeLayerList(tourId).observe(getViewLifecycleOwner(), this::showLayers);
    }

    private void showLayers(List<Layer> layers) {
        adapter.clear();
        // A null emission leaves the list empty.
        if (layers == null) return;
        for (Layer layer : layers) {
            // For example, level 2 named Attic is shown as "2 Attic".
            adapter.add(layer.getNumber() + " " + layer.getName());
        }
    }
}
