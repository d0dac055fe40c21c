/*
 * Tracks the device location on a map and, on demand, marks the average of the latest fixes. While
 * the activity is resumed, SmartLocation delivers continuous high-accuracy updates; each fix goes
 * into the four-slot ring buffer recentPoints and, once the map is ready, moves a single blue
 * marker to it. Pressing the start button averages the filled slots and adds a red marker at that
 * mean. The MapView gets the create, resume, pause, low-memory and destroy calls forwarded, and
 * location updates are stopped in onPause.
 */
package com.brivolin.app.testing;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.brivolin.app.R;

import app.icon.IconCache;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.config.LocationAccuracy;
import io.nlopez.smartlocation.location.config.LocationParams;

public class MyGPSTestActivity extends AppCompatActivity
{
    public Button startButton;
    public Location currentLocation;
    public Marker currentMarker;
    public GoogleMap googleMap;
    /**
     * Ring buffer of the latest fixes; pointIndex is the slot the next fix overwrites.
     */
    public LatLng[] recentPoints = new LatLng[4];
    public int pointIndex = 0;

    public IconCache colorIconFactory;
    public MapView mapView;

    private void setupMap()
    {
        // The map arrives asynchronously; until this callback runs googleMap is null, and both the
        // click handler and the location listener skip their map work.
        mapView.getMapAsync(new OnMapReadyCallback()
        {
            @Override
            public void onMapReady(GoogleMap map)
            {
                googleMap = map;
                googleMap.setMapType(2);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gpstest);

        startButton =findViewById(R.id.btn_get_current_position);

        mapView = findViewById(R.id.testingMap);
        mapView.onCreate(savedInstanceState);

        colorIconFactory = new IconCache(getResources());
        currentLocation = new Location("location");

        setupMap();
        startButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (currentLocation != null)
                {

                    Location l = new Location("location");
                    l.setLatitude(0);
                    l.setLongitude(0);
                    // Sums only filled slots, so before four fixes arrive the average covers fewer
                    // points; for slots (10,20) and (12,22) with two null, the sum is (22,42), n
                    // is 2 and the mean is (11,21).
                    int n = 0;
                    for (int i = 0; i < 4; i++)
                    {
                        if (recentPoints[i] != null)
                        {
                            n++;
                            l.setLatitude(l.getLatitude() + recentPoints[i].latitude);
                            l.setLongitude(l.getLongitude() + recentPoints[i].longitude);
                        }
                    }

                    // Before the first fix n is 0, and returning here avoids dividing by zero.
                    if (n == 0 || googleMap == null)
                        return;

                    // n counts the non-null slots, so the divisor is between 1 and 4.
                    l.setLatitude(l.getLatitude()/n);
                    l.setLongitude(l.getLongitude()/n);

                    LatLng c = new LatLng(l.getLatitude(), l.getLongitude());

                    // Markers added here are never kept or removed, so each press adds another red
                    // marker.
                    googleMap.addMarker(new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(c)
                            .icon(colorIconFactory.getColoredIcon("", "#FF0000")));

                }
            }
        });


    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        if (mapView != null)
            mapView.onLowMemory();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Stopping here pairs with the start in onResume, so updates are only delivered while the
        // activity is in the foreground.
        SmartLocation.with(getApplicationContext())
        .location()
        .stop();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A distance of 0 sets no minimum movement between updates, and the interval asks for one
        // every 250 ms.
        LocationParams.Builder builder = new LocationParams.Builder()
        .setAccuracy(LocationAccuracy.HIGH)
        .setDistance(0.0f)
        .setInterval(250L);

        SmartLocation.with(this)
        .location()
        .continuous()
        .config(builder.build())
        .start(new OnLocationUpdatedListener()
        {
            @Override
            public void onLocationUpdated(Location location)
            {
                // Slots fill as 0, 1, 2, 3 and then wrap to 0, so the buffer always holds at most
                // the four most recent fixes.
                recentPoints[pointIndex] = new LatLng(location.getLatitude(), location.getLongitude());
                pointIndex++;
                if (pointIndex > 3)
                    pointIndex = 0;

                // The buffer fills even before the map is ready; only the marker work waits for
                // it.
                if (googleMap != null)
                {
                    currentLocation.setLatitude(location.getLatitude());
                    currentLocation.setLongitude(location.getLongitude());

                    // Removing the previous marker keeps a single blue marker at the latest fix.
                    if (currentMarker != null)
                        currentMarker.remove();

                    LatLng c = new LatLng(location.getLatitude(), location.getLongitude());

                    currentMarker = googleMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(c)
                    .icon(colorIconFactory.getColoredIcon("", "#0000FF")));
                }
            }
        });

        if (mapView != null)
            mapView.onResume();
    }
}
