/*
 * Shows a Google MapView inside a card that slides in and out of a ConstraintLayout. The injected
 * repository feeds a MapPresenter built in onCreateView. That presenter receives the GoogleMap
 * through getMapAsync and new state from the activity-scoped MapItemViewModel. The activity-scoped
 * SelectionViewModel drives the panel: a transition whose next mode is MAP expands the card, any
 * other mode collapses it, and the toggler button asks that model for MAP. The fragment's
 * lifecycle callbacks are passed on to the MapView, which needs them to create, draw and release
 * its map.
 */
package com.brivolin.app.activity.edit_area.visualizer.map;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;
import com.brivolin.app.R;

import app.panorama.map.MapPresenter;
import app.panorama.viewmodel.MapItemViewModel;
import app.panorama.viewmodel.SelectionViewModel;
import app.ui.state.ViewMode;
import app.ui.state.ViewTransition;
import app.panorama.data.RepositoryBundle;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class PanoramasMapFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled by injection in onAttach, so it is set before onCreateView passes it to the
     * presenter.
     */
    @Inject
    public RepositoryBundle panoramaRepository;

    @BindView(R.id.cl_panoramas_map)
    public ConstraintLayout clMain;

    @BindView(R.id.cv_panoramas_map)
    public CardView cvMap;

    @BindView(R.id.mv_panoramas_map)
    public MapView mvPanoramasMap;

    @BindView(R.id.ib_panoramas_map_toggler)
    public ImageButton ibMapToggler;
    public MapItemViewModel dataViewModel;
    public SelectionViewModel modeViewModel;
    /**
     * Created in each onCreateView, which runs before the observers in onActivityCreated hand it
     * results.
     */
    public MapPresenter panoramaRenderer;
    public Unbinder unbinder;

    public PanoramasMapFragment() {
    }

    // Injection happens in whichever onAttach overload the platform version calls.
    @Override
    public void onAttach(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_panoramas_map, container, false);

        unbinder = ButterKnife.bind(this, root);

        // Must exist before getMapAsync and before the result observer is attached, since both
        // deliver data to this presenter.
        panoramaRenderer = new MapPresenter(panoramaRepository);

        // onCreate has to reach the MapView before its other calls; getMapAsync then hands the map
        // to the presenter's setCallback once it is ready.
        mvPanoramasMap.onCreate(savedInstanceState);
        mvPanoramasMap.getMapAsync(panoramaRenderer::setCallback);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so other fragments of the same activity get these same
        // instances, which is how mode and result changes reach this map.
        dataViewModel = ViewModelProviders.of(getActivity()).get(MapItemViewModel.class);
        modeViewModel = ViewModelProviders.of(getActivity()).get(SelectionViewModel.class);

        // Observing with the view lifecycle owner drops the observers when the view is destroyed,
        // so a recreated view does not pile up duplicate observers.
        modeViewModel.getSelection().observe(getViewLifecycleOwner(), this::onModeChanged);

        dataViewModel.getResult().observe(getViewLifecycleOwner(), result -> panoramaRenderer.setState(result));
    }

    /**
     * Only the next mode is checked; e.g. a transition from MAP to any other mode collapses the
     * panel.
     */
    private void onModeChanged(ViewTransition transition) {

        if (transition.getNext() == ViewMode.MAP) {

            expandMapPanel();
        } else {

            collapseMapPanel();
        }
    }

    /**
     * Clones the current constraints so only the card's horizontal anchors change.
     * beginDelayedTransition runs before applyTo, so the change is animated rather than applied at
     * once.
     */
    private void expandMapPanel() {

        ConstraintSet panelsSizeAnimation = new ConstraintSet();
        panelsSizeAnimation.clone(clMain);

        TransitionManager.beginDelayedTransition(clMain);

        panelsSizeAnimation.clear(R.id.cv_panoramas_map, ConstraintSet.END);
        // After this the card spans from the parent's start edge to the start of the limiter
        // guideline.
        panelsSizeAnimation.connect(R.id.cv_panoramas_map, ConstraintSet.END, R.id.g_panoramas_map_limiter, ConstraintSet.START);
        panelsSizeAnimation.connect(R.id.cv_panoramas_map, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);

        ibMapToggler.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp);

        panelsSizeAnimation.applyTo(clMain);
    }

    private void collapseMapPanel() {

        ConstraintSet panelsSizeAnimation = new ConstraintSet();
        panelsSizeAnimation.clone(clMain);

        TransitionManager.beginDelayedTransition(clMain);

        // Both horizontal anchors are cleared and only END is reattached, to the parent's START.
        // The card then sits wholly beyond the parent's start edge, out of view.
        panelsSizeAnimation.clear(R.id.cv_panoramas_map, ConstraintSet.START);
        panelsSizeAnimation.clear(R.id.cv_panoramas_map, ConstraintSet.END);
        panelsSizeAnimation.connect(R.id.cv_panoramas_map, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START);


        ibMapToggler.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);

        panelsSizeAnimation.applyTo(clMain);
    }

    @Override
    public void onResume() {
        super.onResume();

        mvPanoramasMap.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Tied to the view's lifetime, matching the MapView created in onCreateView; unbind then
        // nulls the bound view fields.
        mvPanoramasMap.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        mvPanoramasMap.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();

        mvPanoramasMap.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        mvPanoramasMap.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        mvPanoramasMap.onStop();
    }

    @Override
    @OnClick(R.id.ib_panoramas_map_toggler)
    public void onClick(View view) {

        // Always requests MAP; the panel itself changes only when the selection model publishes
        // the resulting transition.
        modeViewModel.applyMode(ViewMode.MAP);
    }
}
