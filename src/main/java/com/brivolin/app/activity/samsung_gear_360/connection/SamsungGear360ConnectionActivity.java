/*
 * Lets the user pick a Gear 360 camera, connect to it, and then open its gallery or camera screen.
 * onCreate reuses the SGear360 kept by the account service, or initializes a new one and stores it
 * there. It then fills the list with paired devices and starts discovery with this activity as
 * listener, and the discovery callbacks add devices and toggle the progress bar. Tapping a row
 * stops discovery and connects; on success the device is stored in the account service, where the
 * next screens read it, and the gallery/camera choice appears. The tour id received in the intent
 * is passed on to whichever screen is opened.
 */
package com.brivolin.app.activity.samsung_gear_360.connection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;
import com.brivolin.app.activity.samsung_gear_360.camera.SamsungGear360CameraActivity;
import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360GalleryActivity;
import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.SGear360;
import com.samsung.android.sdk.gear360.SGear360Exception;
import com.samsung.android.sdk.gear360.device.ConnectionManager;
import com.samsung.android.sdk.gear360.device.Device;
import com.samsung.android.sdk.gear360.device.DeviceInfo;
import com.samsung.android.sdk.gear360.device.Discovery;

import java.util.List;

import javax.inject.Inject;

import app.api.ServiceLocator;
import app.api2.FlowRunner;
import app.device.DeviceListAdapter;
import dagger.android.AndroidInjection;
import es.dmoral.toasty.Toasty;

/**
 * Finds Gear 360 cameras (paired ones first, then by discovery), connects to the one tapped and
 * then opens its gallery or its camera.
 */
public class SamsungGear360ConnectionActivity extends AppCompatActivity implements Discovery.DiscoveryListener {

    @Inject
    public FlowRunner flowRunner;

    public long tourId;
    public SGear360 gear360;
    public DeviceListAdapter adapter = new DeviceListAdapter();
    public ProgressBar progressBar;
    public View galleryCameraChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_camera_devices);
        // The field's current value (0 on a new instance) is the default, so a missing "tourId"
        // extra leaves 0.
        tourId = getIntent().getLongExtra("tourId", tourId);

        progressBar = findViewById(R.id.pb_check_connection);
        galleryCameraChoice = findViewById(R.id.gallery_camera_choice);
        Button galleryButton = findViewById(R.id.btn_insta360_gallery);
        Button cameraButton = findViewById(R.id.btn_insta360_camera);
        galleryButton.setOnClickListener(v -> open(SamsungGear360GalleryActivity.class));
        cameraButton.setOnClickListener(v -> open(SamsungGear360CameraActivity.class));
        ListView deviceList = findViewById(R.id.lv_devices);
        deviceList.setAdapter(adapter);
        // The adapter item at the tapped position is cast to DeviceInfo, so the adapter must hold
        // only DeviceInfo entries.
        deviceList.setOnItemClickListener((parent, view, position, id) -> connect((DeviceInfo) adapter.getItem(position)));

        gear360 = ServiceLocator.getAccountService().getGear360();
        // A stored instance without a discovery object counts as unusable and is replaced by a
        // freshly initialized one.
        if (gear360 == null || gear360.getDiscovery() == null) {
            gear360 = new SGear360();
            try {
                gear360.initialize(getApplicationContext());
            } catch (SGear360Exception e) {
                Toasty.error(getApplicationContext(), getString(R.string.samsung_gear_360_permissions_error_message)).show();
                // If initialization fails the screen closes at once, and the return skips the
                // discovery calls below.
                finish();
                return;
            }
            ServiceLocator.getAccountService().setGear360(gear360);
        }
        // Paired devices are listed before discovery starts, so they show without waiting for a
        // scan; discovered ones are added to the same adapter later.
        adapter.addDevices(gear360.getDiscovery().getPairedDeviceInfoList());
        adapter.notifyDataSetChanged();
        gear360.getDiscovery().startDiscovery(this);
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a screen that finished before setup completed, when there may be
        // no discovery to stop.
        if (gear360 != null && gear360.getDiscovery() != null) {
            gear360.getDiscovery().stopDiscovery();
        }
        super.onDestroy();
    }

    @Override
    public void onDiscoveryStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAvailableDeviceChanged(List<DeviceInfo> availableDeviceList) {
        adapter.addDevices(availableDeviceList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDiscoveryStopped() {
        progressBar.setVisibility(View.GONE);
    }

    private void connect(DeviceInfo info) {
        progressBar.setVisibility(View.VISIBLE);
        // Scanning is stopped before the connection attempt, and the progress bar now stands for
        // the connection rather than the scan.
        gear360.getDiscovery().stopDiscovery();
        gear360.getConnectionManager().connectDevice(new ConnectionManager.ConnectDeviceListener() {
            @Override
            public void onConnected(Device device) {
                // The device is stored before the UI update; the gallery and camera screens read
                // it from the account service.
                ServiceLocator.getAccountService().setDevice(device);
                // Connection callbacks may arrive off the main thread, so view changes are posted
                // to it.
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    galleryCameraChoice.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onFailed(ResponseListener.ErrorCode errorCode, String errorLog) {
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    Toasty.error(getApplicationContext(), getString(R.string.material_dialog_connection_error)).show();
                });
            }
        }, info);
    }

    private void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("tourId", tourId);
        startActivity(intent);
    }
}
