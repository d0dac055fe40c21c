/*
 * Connects the app to an Insta360 Pro camera over Wi-Fi and, once the camera reports a device id,
 * lets the user open the gallery or camera screen. Each resume, unless a permission request is
 * pending, checkWifiAndConnect checks Wi-Fi. On API 21+ it requests a Wi-Fi network and binds the
 * process to it; on older versions it matches the current SSID. Either path then starts and binds
 * the connection service. On a successful bind the activity hands itself to the service through
 * setConnection. After that the CameraMessageView callbacks set deviceId and the storage paths,
 * which the two buttons read before opening the next activity.
 */
package com.brivolin.app.activity.insta360_pro.connection;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;
import com.brivolin.app.activity.insta360_pro.camera.Insta360ProCameraActivity;
import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity;
import com.brivolin.app.services.insta360_pro_connection.Insta360ProConnectionService;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.settings.callback.CameraMessageView;
import app.insta360.connection.ServiceConnectionHolder;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.CameraCommands2;
import app.api.request.action.camera.CameraActionBuilderImpl;
import app.api.request.action.camera.CameraModel;
import app.api2.FlowRunner;
import app.camera.remote.ClientBundle;

import javax.inject.Inject;

import io.reactivex.Completable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import dagger.android.AndroidInjection;

/**
 * Implements CameraMessageView so the activity can be passed to the service's setConnection; those
 * callbacks are its only source of device and storage state.
 */
public class Insta360ProConnectionActivity extends AppCompatActivity implements CameraMessageView {
    @Inject
    public FlowRunner flowRunner;
    @Inject
    public ClientBundle clientBundle;

    public static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Null means no camera identified: showOfflineState resets it, showMessage sets it, and both
     * buttons refuse to act while it is null.
     */
    public String deviceId = null;
    /**
     * Set together with internalStoragePath by showMessageWithTitle; the gallery button prefers
     * this path when both are present.
     */
    public String sdCardPath = null;
    public String internalStoragePath = null;
    public ProgressBar progressBar;
    public View connectionChoiceView;
    public View galleryCameraChoiceView;
    public Button galleryButton;
    public Button cameraButton;
    public MaterialDialog gpsModuleDialog;
    public Snackbar offlineSnackbar;
    public MaterialDialog permissionErrorDialog;
    /**
     * Set to null by hideProgress, after which startAndBindService builds a fresh holder before
     * binding again.
     */
    public ServiceConnectionHolder serviceConnection = null;
    public Insta360ProConnectionService cameraService = null;
    public Intent serviceIntent = null;
    public boolean usbGpsModuleConnected;
    /**
     * Written only by showProgress.
     */
    public CameraCommands2.CameraState cameraState;
    /**
     * Forwarded as the "tourId" extra to both the gallery and the camera activity.
     */
    public long tourId;
    /**
     * Created once and reused; it is unregistered before each new request and again in onDestroy.
     */
    public ConnectivityManager.NetworkCallback networkCallback = null;
    /**
     * Set just before the system permission request and cleared in onRequestPermissionsResult, so
     * the Wi-Fi check is retried from the result rather than from onResume.
     */
    public boolean waitingForPermission = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills flowRunner and clientBundle; flowRunner must be injected before
        // requestCameraConnection can run.
        AndroidInjection.inject(this);
        setTitle(getString(R.string.general_strings_insta_360_pro));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The field still holds its default of 0 here, so a missing extra yields tourId 0.
        tourId = getIntent().getLongExtra("tourId", tourId);

        setContentView(R.layout.activity_insta360_pro_connection);
        progressBar = findViewById(R.id.pb_check_connection);
        connectionChoiceView = findViewById(R.id.connection_choice);
        galleryCameraChoiceView = findViewById(R.id.gallery_camera_choice);
        galleryButton = galleryCameraChoiceView.findViewById(R.id.btn_insta360_gallery);
        cameraButton = galleryCameraChoiceView.findViewById(R.id.btn_insta360_camera);

        setupClickListeners();
        // Prepared here so the first startAndBindService finds a listener already attached.
        initServiceConnection();
    }

    /**
     * Returns true when the permission is held; otherwise it starts the asynchronous request and
     * returns false, so the caller stops and the flow resumes in onRequestPermissionsResult.
     */
    private boolean ensureNetworkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CHANGE_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            waitingForPermission = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CHANGE_NETWORK_STATE}, PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            waitingForPermission = false;
            // An empty grantResults array, as from a cancelled request, counts as a denial and
            // leads to the error dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkWifiAndConnect();
            } else {
                showPermissionErrorDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skip while a permission request is pending.
        if (!waitingForPermission) {
            checkWifiAndConnect();
        }
        // When waitingForPermission is true, onRequestPermissionsResult handles the retry.
    }

    private void checkWifiAndConnect() {
        // The choice buttons are hidden while reconnecting, so they are not left showing from an
        // earlier connection.
        galleryCameraChoiceView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            showOfflineState();
            return;
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Without the permission the check ends here and is retried from
            // onRequestPermissionsResult.
            if (!ensureNetworkPermission()) return;
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            /**
             * Before requesting it, the previous NetworkCallback is unregistered
             */
            if (networkCallback != null && connectivityManager != null) {
                try {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                } catch (IllegalArgumentException e) {
                    // Already unregistered — safe to ignore
                }
            }
            // Only the Wi-Fi transport is required, so this path never checks the SSID; any Wi-Fi
            // network whose association has completed is accepted.
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
            if (networkCallback == null) {
                // Built only on the first call, so later requests reuse a callback that holds the
                // ConnectivityManager captured during that first call.
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        // onAvailable runs off the main thread, which is why the offline branch
                        // posts its UI change through runOnUiThread.
                        if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                            // Clearing the binding first and then binding to the new network
                            // routes all of the process's sockets over the camera's Wi-Fi;
                            // versions below 23 use the older static call.
                            if (Build.VERSION.SDK_INT < 23) {
                                ConnectivityManager.setProcessDefaultNetwork(null);
                                ConnectivityManager.setProcessDefaultNetwork(network);
                            } else {
                                connectivityManager.bindProcessToNetwork(null);
                                connectivityManager.bindProcessToNetwork(network);
                            }
                            // Schedules startAndBindService on the main thread, since this
                            // callback runs on a ConnectivityManager thread.
                            Completable.fromAction(() -> startAndBindService()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showOfflineState();
                                }
                            });
                        }
                    }
                };
            }
            // The request stays active until the callback is unregistered here on a later check or
            // in onDestroy.
            connectivityManager.requestNetwork(request, networkCallback);
        } else {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Uses a substring match, so any quotes that getSSID puts around the name do not
            // affect it.
            if (wifiInfo.getSSID().contains("Insta360-Pro")) {
                startAndBindService();
            } else {
                showOfflineState();
            }
        }
    }

    /**
     * onSuccess stores the service and registers this activity with it; onError does nothing, so a
     * failed bind leaves the progress bar showing.
     */
    private void initServiceConnection() {
        serviceConnection = new ServiceConnectionHolder();
        serviceConnection.setConnectionListener(new ResultCallback<Insta360ProConnectionService>() {
            @Override
            public void onSuccess(Insta360ProConnectionService cameraService) {
                Insta360ProConnectionActivity.this.cameraService = cameraService;
                cameraService.setConnection(Insta360ProConnectionActivity.this);
            }

            @Override
            public void onError(ErrorCode errorCode) {
            }
        });
    }

    private void startAndBindService() {
        if (serviceConnection == null) {
            initServiceConnection();
        }

        serviceIntent = new Intent(Insta360ProConnectionActivity.this, Insta360ProConnectionService.class);
        // Starting the service before binding keeps it running after onStop unbinds, and binding
        // is skipped when the holder already reports itself bound, so repeated resumes do not bind
        // twice.
        startService(serviceIntent);

        if (!serviceConnection.isBound()) {
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The bound flag is cleared before unbinding, so the next resume's startAndBindService
        // binds again.
        if (serviceConnection != null && serviceConnection.isBound()) {
            serviceConnection.setBound(false);
            unbindService(serviceConnection);
        }
    }

    @Override
    public void onDestroy() {
        // The network request is released and the process is no longer bound to the camera Wi-Fi.
        if (Build.VERSION.SDK_INT >= 21 && networkCallback != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                try {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                } catch (IllegalArgumentException e) {
                    // Already unregistered — safe to ignore
                }
                // Binding to null returns the process to the system's default network routing.
                if (Build.VERSION.SDK_INT < 23) {
                    ConnectivityManager.setProcessDefaultNetwork(null);
                } else {
                    connectivityManager.bindProcessToNetwork(null);
                }
            }
        }
        super.onDestroy();
    }

    private void setupClickListeners() {
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery needs both an identified device and at least one storage path. For
                // example, with sdCardPath null and internalStoragePath "x" it opens with "x";
                // with both null it shows the no-memory toast.
                if (deviceId != null) {
                    if(sdCardPath != null || internalStoragePath != null) {
                        Intent intent = new Intent(Insta360ProConnectionActivity.this, Insta360ProGalleryActivity.class);
                        intent.putExtra("tourId", tourId);
                        intent.putExtra("path", sdCardPath != null ? sdCardPath : internalStoragePath);
                        startActivity(intent);
                    } else {
                        es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.insta360_pro_no_sd_memory)).show();
                    }

                } else {
                    es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.insta360_pro_busy_device), Toast.LENGTH_SHORT).show();
                }
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera screen needs only a device id, but the GPS module question is asked
                // first.
                if (deviceId != null) {
                    showGpsModuleDialog();
                } else {
                    es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.insta360_pro_busy_device), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showGpsModuleDialog() {
        // Built once and reused; both answers open the camera activity and differ only in the
        // usbGpsModuleConnected flag they set.
        if (gpsModuleDialog == null) {
            gpsModuleDialog = new MaterialDialog.Builder(this)
                    .title(R.string.general_strings_insta_360_pro)
                    .content(R.string.insta360_pro_usb_gps_module)
                    .positiveText(R.string.material_dialog_positive_text_2)
                    .negativeText(R.string.material_dialog_negative_text)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            usbGpsModuleConnected = true;
                            openCameraActivity();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            usbGpsModuleConnected = false;
                            openCameraActivity();
                        }
                    }).build();
        }

        gpsModuleDialog.show();
    }

    private void showPermissionErrorDialog() {
        if (permissionErrorDialog == null) {
            // The dialog cannot be cancelled, and its only button leaves the screen through
            // onBackPressed.
            permissionErrorDialog = new MaterialDialog.Builder(this)
                    .title(R.string.material_dialog_warning_title)
                    .content(getString(R.string.samsung_gear_360_permissions_error_message))
                    .cancelable(false)
                    .positiveText(getString(R.string.material_dialog_positive_text_1))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onBackPressed();
                        }
                    }).build();
        }

        // The permission result can arrive after the activity is destroyed, and showing a dialog
        // at that point would fail.
        if (!isDestroyed()) {
            permissionErrorDialog.show();
        }
    }

    private void openCameraActivity() {
        Intent intent = new Intent(Insta360ProConnectionActivity.this, Insta360ProCameraActivity.class);
        intent.putExtra("tourId", tourId);
        intent.putExtra("usbGpsModuleConnected", usbGpsModuleConnected);
        startActivity(intent);
    }

    private void showOfflineState() {
        // Clearing deviceId makes both buttons refuse until the camera reports again.
        deviceId = null;
        progressBar.setVisibility(View.GONE);
        if (offlineSnackbar == null) {
            // Built once and shown until showMessage dismisses it; its action opens the system
            // Wi-Fi picker, and the check runs again on the next onResume.
            offlineSnackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.insta360_pro_offline), Snackbar.LENGTH_INDEFINITE)
                    .setAction(
                            getString(R.string.insta360_pro_connect),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK));
                                }
                            });
        }
        if (!offlineSnackbar.isShown()) {
            offlineSnackbar.show();
        }
        galleryCameraChoiceView.setVisibility(View.GONE);
        connectionChoiceView.setVisibility(View.VISIBLE);
    }

    private void requestCameraConnection() {
        // Runs through flowRunner a camera action built for the INSTA360_PRO model; showMessage
        // calls this only when switching to the choice view.
        flowRunner.run(new CameraActionBuilderImpl().withCamera(CameraModel.INSTA360_PRO).build());
    }

    @Override
    public void showProgress(int state) {
        // Maps 0 to IDLE, 8 to PREVIEW, 10 to TAKE_CAPTURE_IN_PROCESS and 40 to PIC_STITCHING; any
        // other value leaves cameraState unchanged.
        switch (state) {
            case 0:
                cameraState = CameraCommands2.CameraState.IDLE;
                break;
            case 8:
                cameraState = CameraCommands2.CameraState.PREVIEW;
                break;
            case 10:
                cameraState = CameraCommands2.CameraState.TAKE_CAPTURE_IN_PROCESS;
                break;
            case 40:
                cameraState = CameraCommands2.CameraState.PIC_STITCHING;
                break;
        }
    }

    @Override
    public void hideProgress() {
        // Handles this callback as a disconnect: it shows the offline state, drops the service and
        // unbinds if still bound. Clearing the holder forces startAndBindService to create a new
        // one.
        showOfflineState();
        cameraService = null;
        if (serviceConnection != null) {
            if (serviceConnection.isBound()) {
                unbindService(serviceConnection);
            }
            serviceConnection = null;
        }
    }

    @Override
    public void showMessage(String message) {
        // The message is stored as the device id. A null message clears deviceId but leaves the
        // views unchanged.
        deviceId = message;
        if (deviceId != null) {
            if (offlineSnackbar != null && offlineSnackbar.isShown()) {
                offlineSnackbar.dismiss();
            }
            // Guards against repeats: two messages in a row switch the views and call
            // requestCameraConnection only on the first.
            if (!galleryCameraChoiceView.isShown()) {
                progressBar.setVisibility(View.GONE);
                connectionChoiceView.setVisibility(View.GONE);
                galleryCameraChoiceView.setVisibility(View.VISIBLE);
                requestCameraConnection();
            }
        }
    }

    @Override
    public void showMessageWithTitle(String secondaryCamera, String storage) {
        // The first argument is stored as the SD card path and the second as the internal storage
        // path; when both are null the gallery button shows the no-memory toast.
        this.sdCardPath = secondaryCamera;
        this.internalStoragePath = storage;
    }
}
