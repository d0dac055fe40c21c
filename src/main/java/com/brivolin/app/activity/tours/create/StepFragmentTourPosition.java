/*
 * Handles the tour-position step. It shows a MapView, and validate stores the point at the centre
 * of the map camera as the tour location in the shared TourStepperViewModel. The fragment forwards
 * its lifecycle calls to the MapView and keeps the GoogleMap once getMapAsync delivers it. While
 * resumed it registers a ConnectivityReceiver with itself as listener; its goBack and goNext show
 * or hide an offline message and the picker view.
 */
package com.brivolin.app.activity.tours.create;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.brivolin.app.R;

import com.stepstone.stepper.VerificationError;

import app.panorama.model5.TourLocation;
import app.panorama.nadir.TabPage;
import app.tours.stepper.TourStepNavigator;
import app.tours.stepper.TourStepperViewModel;
import common.app.main.util.network.ConnectivityReceiver;
import com.google.android.gms.maps.GoogleMap;

public class StepFragmentTourPosition extends Fragment implements TabPage, TourStepNavigator {

  @BindView(R.id.map_tour_position)
  public MapView map;

  @BindView(R.id.v_open_picker)
  public View openPlacePicker;

  @BindView(R.id.tv_offline)
  public TextView offlineMessage;

  /**
   * This stays null until getMapAsync delivers the map; while it is null, validate falls back to
   * latitude and longitude 0.
   */
  public GoogleMap googleMap;
  public TourStepperViewModel stepperViewModel;
  public Unbinder unbinder;
  public String title;
  public ConnectivityReceiver connectivityReceiver;

  @Override
  public void showError(@NonNull VerificationError e) {
  }

  @Override
  public void onSelected() {

  }

  @Override
  public void setTitle(String position) {
    this.title = position;

  }

  @Nullable
  @Override
  public VerificationError validate() {
    TourLocation location = new TourLocation();
    // No place id is stored; only the coordinates describe the position.
    location.setPlaceId(null);

    // The map's camera target becomes the tour position.
    if (googleMap != null) {
      LatLng target = googleMap.getCameraPosition().target;
      location.setLatitude(target.latitude);
      location.setLongitude(target.longitude);
    } else {
      // Without a loaded map the location becomes latitude 0, longitude 0, and no error is raised.
      location.setLatitude(0d);
      location.setLongitude(0d);
    }

    stepperViewModel.setTourLocation(location);
    // This always returns null, so this step never blocks the stepper from moving on.
    return null;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    stepperViewModel = ViewModelProviders.of(getActivity()).get(TourStepperViewModel.class);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.new_tour_position_step, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The MapView is destroyed before unbinding, while the bound field still refers to it.
    if (map != null) map.onDestroy();
    unbinder.unbind();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    if (map != null) map.onLowMemory();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (map != null) map.onPause();
    // Every resume registers the receiver, so every pause unregisters it; the receiver object
    // itself is kept and reused.
    if (connectivityReceiver != null) getActivity().unregisterReceiver(connectivityReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (map != null) map.onResume();

    // The receiver is created once, and later resumes register the same instance again.
    if (connectivityReceiver == null) {
      connectivityReceiver = new ConnectivityReceiver();
      connectivityReceiver.setListener(this);
    }

    getActivity().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @Override
  public void onStart() {
    super.onStart();
    if (map != null) map.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    if (map != null) map.onStop();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The MapView needs onCreate with the saved state before the other forwarded lifecycle calls
    // and before getMapAsync.
    map.onCreate(savedInstanceState);

    // The zoom buttons, map toolbar and my-location button are turned off before the map is stored
    // for validate to read.
    map.getMapAsync(googleMap -> {
      googleMap.getUiSettings().setZoomControlsEnabled(false);
      googleMap.getUiSettings().setMapToolbarEnabled(false);
      googleMap.getUiSettings().setMyLocationButtonEnabled(false);

      this.googleMap = googleMap;
    });
  }

  @Override
  public void goBack() {
    // Shows the offline message and makes the picker view visible with a grey background.
    if (offlineMessage != null) offlineMessage.setVisibility(View.VISIBLE);
    if (openPlacePicker != null) {
      openPlacePicker.setBackground(getResources().getDrawable(R.color.transparent_grey));
      openPlacePicker.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void goNext() {
    // This reverses goBack. INVISIBLE hides the message but keeps its space, while GONE removes
    // the picker view from the layout.
    if (offlineMessage != null) offlineMessage.setVisibility(View.INVISIBLE);
    if (openPlacePicker != null) {
      openPlacePicker.setBackground(getResources().getDrawable(android.R.color.transparent));
      openPlacePicker.setVisibility(View.GONE);
    }
  }
}
