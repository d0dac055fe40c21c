/*
 * Hosts the builder screen. On first creation it places the builder, map, not-connected list and
 * carousel fragments in one container. It also serves as the injector for those children, so they
 * get their dependencies through this fragment. Separately, it keeps the last visibility event it
 * receives.
 */
package com.brivolin.app.activity.edit_area.visualizer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivolin.app.R;
import com.brivolin.app.activity.edit_area.visualizer.builder.VisualizerBuilderFragment;
import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;
import com.brivolin.app.activity.edit_area.visualizer.list.notconnected.PanoramasNotConnectedFragment;
import com.brivolin.app.activity.edit_area.visualizer.map.PanoramasMapFragment;

import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import panorama.events.VisibilityEvent;
import panorama.events.VisibilityListener;

import javax.inject.Inject;

/**
 * Hosts the tour visualizer builder; its children are injected through this fragment.
 */
public class VisualizerBuildFragment extends Fragment implements HasSupportFragmentInjector, VisibilityListener {

    @Inject
    public DispatchingAndroidInjector<Fragment> androidInjector;

    @Inject
    public RepositoryBundle panoramaRepository;

    @Inject
    public TourRepositoryBundle tourRepository;

    public VisibilityEvent lastVisibility;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injected before super.onAttach so the fields are set before the rest of the fragment's
        // lifecycle runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visualizer_build, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the children itself; adding them
        // again would put duplicates in the container.
        if (savedInstanceState == null) {
            // replace clears the container, and the other three are then added in order, so all
            // four share it and later ones are drawn above earlier ones.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_visualizer_builder_container, new VisualizerBuilderFragment())
                    .add(R.id.fl_visualizer_builder_container, new PanoramasMapFragment())
                    .add(R.id.fl_visualizer_builder_container, new PanoramasNotConnectedFragment())
                    .add(R.id.fl_visualizer_builder_container, new CarouselBuilderFragment())
                    .commit();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Child fragments that inject themselves are served by this injector.
        return androidInjector;
    }

    @Override
    public void onVisibilityEvent(VisibilityEvent event) {
        // Only the latest event is kept; each new one overwrites the previous one.
        lastVisibility = event;
    }
}
