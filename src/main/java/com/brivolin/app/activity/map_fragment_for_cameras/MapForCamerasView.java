/*
 * Shows a map fragment in which the user fixes a position for a camera, either at the live GPS fix
 * or by dragging a marker. Continuous SmartLocation updates run between onResume and onPause. They
 * refresh currentLocation and redraw a position marker until locationPicked locks it. Tapping that
 * marker locks the location, shows the confirm and abort controls and makes the marker draggable.
 * Confirm reports the position to the controller; abort unlocks tracking. Once the map is ready,
 * the group's geolocated panoramas from the repository are added as extra markers.
 */
package com.brivolin.app.activity.map_fragment_for_cameras;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.brivolin.app.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import app.panorama.model5.Panorama;
import app.icon.IconCache;
import app.map.LocationCallback;
import app.panorama.data.RepositoryBundle;
import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.config.LocationParams;
import javax.inject.Inject;
import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Map fragment.
 */
public class MapForCamerasView extends Fragment {

    /**
     * map ui instance.
     */
    public MapView mapView;

    /**
     * Assigned in observePhotos once the map is ready, and kept so onDestroy can detach the
     * fragment's observers.
     */
    public LiveData<List<Panorama>> photosLiveData;
    /**
     * Latest GPS fix, or the spot where the marker was dropped after a drag; the confirm button
     * copies its coordinates into pickedLocation.
     */
    public Location currentLocation;
    public Location pickedLocation;
    /**
     * While true, GPS updates no longer move the marker. A marker tap, a successful confirm or
     * setLocationPicked sets it; abort clears it.
     */
    public boolean locationPicked = false;
    /**
     * Makes the camera animate to the first fix only, so later fixes don't pull the view away
     * while the user pans.
     */
    public boolean cameraCentered = false;
    public LocationCallback controller;
    public long groupId;
    /**
     * Static, so every instance of this fragment shares the same zoom for the first centering.
     */
    public static float zoomLevel = 19.0f;
    public CardView controlsCard;
    public GoogleMap googleMap;
    public Marker positionMarker;
    public ImageButton mapStyleButton;
    public ImageButton confirmButton;
    public ImageButton abortButton;

    @Inject
    public RepositoryBundle repository;

    public IconCache iconFactory;




    /**
     * Shows an error toast only when no location provider is available, and does nothing
     * otherwise.
     */
    public void warnIfGpsOff()
    {
        if(!SmartLocation.with(getActivity().getApplicationContext()).location().state().isAnyProviderAvailable())
            Toasty.error(getContext(),getString(R.string.samsung_gear_360_camera_toast_gps_0),Toast.LENGTH_LONG).show();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup parent,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_map_for_camera,parent,false);

        iconFactory    = new IconCache(getResources());
        // A new Location starts at latitude and longitude 0, so pressing confirm before any fix
        // takes the not-picked branch.
        currentLocation = new Location("location");
        mapView        = view.findViewById(R.id.mv_photos);

        // MapView needs its lifecycle calls forwarded, and onCreate has to run before setupMap
        // asks for the map asynchronously.
        mapView.onCreate(savedInstanceState);
        controlsCard = view.findViewById(R.id.cv_operation_controls);
        setupMap();

        mapStyleButton  = view.findViewById(R.id.ib_map_style);
        confirmButton= view.findViewById(R.id.ib_operation_confirm);
        abortButton = view.findViewById(R.id.ib_operation_abort);

        /*
        Confirm interaction with map.
         */
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the coordinates are copied, into a new Location. Latitude exactly 0 counts
                // as "no position yet". For example, confirming before the first fix gives 0, so
                // the controller gets null and the controls stay open.
                if(SmartLocation.with(getActivity().getApplicationContext()).location().state().isAnyProviderAvailable()) {
                    pickedLocation = new Location("location");
                    pickedLocation.setLatitude(currentLocation.getLatitude());
                    pickedLocation.setLongitude(currentLocation.getLongitude());
                    if (pickedLocation.getLatitude() == 0) {
                        Toasty.error(getContext(), getString(R.string.samsung_gear_360_camera_toast_gps_not_picked), Toast.LENGTH_LONG).show();
                        controller.onLocationUpdate(null);
                    } else {
                        Toasty.success(getContext(), getString(R.string.samsung_gear_360_camera_toast_gps_picked), Toast.LENGTH_LONG).show();
                        // On success the card hides and tracking locks, so the marker stays put.
                        // The controller then gets the position and is reset. Each click handler
                        // calls controller without a null check, so setController must run first.
                        controlsCard.setVisibility(View.INVISIBLE);
                        locationPicked = true;
                        controller.onLocationUpdate(pickedLocation);
                        controller.reset();
                    }
                }else{
                    Toasty.error(getContext(),getString(R.string.samsung_gear_360_camera_toast_gps_0),Toast.LENGTH_LONG).show();
                    // When providers are off the controller is not notified, and only
                    // pickedLocation is cleared.
                    pickedLocation = null;
                }
            }
        });

        abortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Abort unlocks tracking, so the next GPS fix moves the marker back to the device
                // position.
                controlsCard.setVisibility(View.INVISIBLE);
                Toasty.error(getContext(),getString(R.string.general_strings_gps_cancel_position),Toast.LENGTH_LONG).show();
                locationPicked = false;
                controller.reset();
            }
        });

        mapStyleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(googleMap != null)
                {
                    // Satellite switches to normal; any other type switches to satellite. The map
                    // starts as satellite in setupMap, so the first press gives normal.
                    if(googleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE)
                    {
                        mapStyleButton.setImageResource(R.drawable.ic_map_black_24dp);
                        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                    }else{
                        mapStyleButton.setImageResource(R.drawable.ic_terrain_black_24dp);
                        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

                    }

                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // High accuracy, a 0 m minimum distance and a 250 ms interval ask for about four fixes a
        // second, even while the device stands still.
        LocationParams.Builder paramsBuilder = new LocationParams.Builder()
                .setAccuracy(io.nlopez.smartlocation.location.config.LocationAccuracy.HIGH)
                .setDistance(0.0f)
                .setInterval(250L);

        SmartLocation.with(getActivity().getApplicationContext())
                .location().continuous().config(paramsBuilder.build()).start(new OnLocationUpdatedListener() {
            @Override
            public void onLocationUpdated(Location location) {
                // Fixes are dropped while the location is locked, and also before onMapReady has
                // set googleMap.
                if(!locationPicked)
                {
                    if (googleMap != null)
                    {
                        currentLocation.setLatitude(location.getLatitude());
                        currentLocation.setLongitude(location.getLongitude());
                        // The marker is replaced on each fix rather than moved. A fresh marker is
                        // not draggable until it is tapped again.
                        if(positionMarker != null)
                            positionMarker.remove();
                        LatLng center = new LatLng(location.getLatitude(),location.getLongitude());
                        if(!cameraCentered)
                        {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center,zoomLevel),null);
                            cameraCentered = true;
                        }

                        positionMarker =  googleMap.addMarker(new MarkerOptions()
                                .anchor(0.5f,0.5f)
                                .position(center)
                                .title(getString(R.string.your_position))
                                .icon(iconFactory.getWhiteIcon("#4285f4")));
                    }
                }
            }
        });

        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the start in onResume, because each resume registers a new continuous
        // listener.
        SmartLocation.with(getActivity().getApplicationContext()).location().stop();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (photosLiveData != null) {
            // The observer was registered with this fragment as its lifecycle owner, so removing
            // by owner drops it.
            photosLiveData.removeObservers(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    // == PRIVATE METHODS =======================================================

    /**
     * Adds a marker for every panorama of the group.
     */
    private void observePhotos() {
        // Called only from onMapReady, so googleMap is set by the time onChanged adds markers.
        // Each emission adds one marker per panorama and never removes earlier ones.
        photosLiveData = repository.getRepository().observeGeolocalizedPanoramas(groupId);
        photosLiveData.observe(this, new Observer<List<Panorama>>() {
            @Override
            public void onChanged(@Nullable List<Panorama> villages) {

                if(villages != null)
                {
                    for(final Panorama tm:villages)
                    {
                        googleMap.addMarker(new MarkerOptions()
                                .anchor(0.5f,0.5f)
                                .position(new LatLng(tm.getInfo().getLatitude(),tm.getInfo().getLongitude()))
                                .icon(iconFactory.getWhiteIcon("#00FF00")));
                    }
                }
            }
        });
    }

    private void setupMap() {


        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;

                // Satellite is the starting type that the style button toggles from.
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                // Disables several of the map's built-in UI settings.
                googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
                googleMap.getUiSettings().setZoomControlsEnabled(false);
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                googleMap.getUiSettings().setCompassEnabled(false);
                googleMap.getUiSettings().setRotateGesturesEnabled(false);
                googleMap.getUiSettings().setTiltGesturesEnabled(false);

                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // Only the position marker reacts, matched by id. Tapping it locks
                        // tracking, shows the controls and enables dragging. Returning false lets
                        // the map's default marker-click behaviour run as well.
                        if(positionMarker != null && marker.getId().equals(positionMarker.getId())) {
                            locationPicked = true;
                            controlsCard.setVisibility(View.VISIBLE);
                            marker.setDraggable(true);
                        }
                        return false;
                    }
                });

                googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {

                    @Override
                    public void onMarkerDragEnd(Marker marker) { // keeps the current location at the marker's position
                        // The dropped position goes into currentLocation, which is what confirm
                        // reads.
                        currentLocation.setLatitude(marker.getPosition().latitude);
                        currentLocation.setLongitude(marker.getPosition().longitude);
                    }

                    @Override
                    public void onMarkerDragStart(Marker marker) {
                    }

                    @Override
                    public void onMarkerDrag(Marker marker) {
                    }
                });

                observePhotos();
            }
        });
    }

    //region LifeCycle


    /**
     * From now on, the Fragment is attached to the context.
     *
     * @param context the Activity hosting the Fragment.
     */
    @Override
    public void onAttach(Context context) {
        // The SDK checks here and in onAttach(Activity) are opposites, so only one overload
        // injects, before super runs. This matters because androidx Fragment.onAttach(Context)
        // also calls onAttach(Activity).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    /**
     * Deprecated in API ≥ 23.
     */
    @Override
    public void onAttach(Activity activity) {
        // Injects only below API 23, the case the check in onAttach(Context) skips.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
    }

    //endregion


    public void setController(LocationCallback controller) {
        // Must be set before the user can press confirm or abort.
        this.controller = controller;
    }

    /**
     * Read when the map becomes ready, so it must be set before onMapReady runs.
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Lets the host lock the marker in place or resume following GPS fixes.
     */
    public void setLocationPicked(boolean locationPicked) {
        this.locationPicked = locationPicked;
    }
}
