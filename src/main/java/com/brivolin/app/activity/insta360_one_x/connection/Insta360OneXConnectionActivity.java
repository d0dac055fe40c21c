/*
 * Finds a camera reachable over Wi-Fi, connects to it, and then offers buttons that open its
 * gallery or camera screens with the tour id passed in. On resume, searchCamera either asks for
 * the network-change permission or requests a Wi-Fi network (on Lollipop and later) or checks the
 * current SSID (on older versions), and a usable network leads to connectViaAp. Camera status
 * arrives through EventBus in onCameraStatusChangeEvent, which either shows the choice buttons and
 * runs the camera action once, or shows the offline snackbar. Three boolean flags shared by these
 * methods stop searches, permission requests and offline prompts from repeating, and onDestroy
 * undoes the EventBus registration, the AP connection and the process network binding.
 */
package com.brivolin.app.activity.insta360_one_x.connection;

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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;
import com.brivolin.app.activity.insta360_one_x.camera.Insta360OneXCameraActivity;
import com.brivolin.app.activity.insta360_one_x.gallery.Insta360OneXGalleryActivity;

import app.api.request.action.camera.CameraActionBuilderImpl;
import app.api.request.action.camera.CameraModel;
import app.api2.FlowRunner;
import app.stitch.core.PhotoProcessor;
import app.camera.core.CameraController;
import app.camera.core.CameraStatusEvent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import dagger.android.AndroidInjection;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Insta360OneXConnectionActivity extends AppCompatActivity {

    /**
     * Used only on the pre-Lollipop path as a substring match on getSSID(), which Android may
     * return wrapped in quotes, so a name such as "\"ONE X 1A2B\"" still matches.
     */
    public static final String CAMERA_SSID = "ONE X";
    /**
     * Matched against the request code in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_PERMISSION = 1;
    /**
     * Built once in searchCamera and reused for every later request, so it is unregistered before
     * each new requestNetwork call and again in onDestroy.
     */
    public ConnectivityManager.NetworkCallback networkCallback = null;
    /**
     * Set in onCreate; connectViaAp does nothing while it is null.
     */
    public PhotoProcessor cameraConnector = null;

    /**
     * Read from the launching intent and forwarded unchanged to the gallery and camera activities.
     */
    public long tourId;
    public MaterialDialog warningDialog;


    public View connectionChoice;
    public View galleryCameraChoice;
    /**
     * True while the system permission request is open, so onResume does not start another search
     * and a second request when the activity resumes behind the dialog.
     */
    public boolean permissionPending = false;
    /**
     * While true, not-ready status events leave the screen as it is; searchCamera clears it and
     * showCameraOffline sets it again.
     */
    public boolean waitingForCamera = true;
    /**
     * Makes the READY branch run once per transition to ready and stops onResume from searching
     * while the camera is usable.
     */
    public boolean cameraReady = false;

    public ProgressBar progressBar;
    public Button galleryButton;
    public Button cameraButton;
    public Snackbar snackbar;

    /**
     * Filled by AndroidInjection.inject in onCreate and used only by connectToCamera.
     */
    @Inject
    public FlowRunner flowRunner;

    private void openGallery() {
        final Intent intent = new Intent(this, Insta360OneXGalleryActivity.class);
        intent.putExtra("tourId", tourId);
        startActivity(intent);
    }

    private void onGalleryButtonClick() {
        openGallery();
    }

    private void onCameraButtonClick() {
        openCamera();
    }

    private void onNetworkReady() {
        connectViaAp();
    }

    private void onNetworkUnavailable() {
        showCameraOffline();
    }

    /**
     * Returns true only if the permission is already granted; otherwise the request completes
     * asynchronously and the search continues from onRequestPermissionsResult.
     */
    private boolean ensureNetworkPermission() {
        // Check if we have network permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CHANGE_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            // No explanation needed; request the permission
            permissionPending = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CHANGE_NETWORK_STATE}, REQUEST_CODE_PERMISSION);

            return false;
        } else {
            // Permission has already been granted
            return true;
        }
    }


    /**
     * Hides the choice buttons and shows the progress bar, then ends in one of three ways: waiting
     * on a permission or network callback, connecting at once, or showing the offline state.
     */
    private void searchCamera() {
        Log.d("XXX", "ricerco...");
        // Cleared here so a not-ready status arriving during the search shows the offline state;
        // showCameraOffline sets it back to true.
        waitingForCamera = false;
        galleryCameraChoice.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Returning here leaves the progress bar visible until the permission result
                // arrives.
                if (!ensureNetworkPermission()) return;

                // Creo una request per vedere se ho la rete wifi disponibile
                final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                // The same callback object is registered again below, so any earlier registration
                // is dropped first; the framework throws IllegalArgumentException when the
                // callback is not registered.
                if (networkCallback != null && connectivityManager != null) {
                    try {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                    } catch (IllegalArgumentException exc) {
                        // Ignore, this means that there is no callback
                    }
                }

                // Asks for any network with Wi-Fi transport, not a specific SSID.
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                final NetworkRequest request = builder.build();


                if (networkCallback == null) {
                    networkCallback = new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            // A SupplicantState of COMPLETED means the Wi-Fi association has
                            // finished. The process is then bound to this network so later sockets
                            // go through the camera Wi-Fi rather than the system default network.
                            if (((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED) {
                                // Ok wifi ok
                                // then we'll set the default network for nexts without ConnectivityManager default
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                                    // Below Marshmallow only the static setProcessDefaultNetwork
                                    // exists; passing null first clears any earlier binding.
                                    ConnectivityManager.setProcessDefaultNetwork(null);
                                    ConnectivityManager.setProcessDefaultNetwork(network);//To use Wifi network without ConnectivityManager instance network

                                } else {
                                    connectivityManager.bindProcessToNetwork(null);
                                    connectivityManager.bindProcessToNetwork(network);
                                }

                                // This callback runs on a ConnectivityManager thread; connectViaAp
                                // does its work on the io scheduler, so it needs no switch to the
                                // main thread.
                                onNetworkReady();
                            } else {
                                // wifi problem, network is not connected to your access point's network
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onNetworkUnavailable();
                                    }
                                });
                            }
                        }

                    };

                }

                // Registro la callback via impl networkCallback
                connectivityManager.requestNetwork(request, networkCallback);

            } else {
                // Pre-Lollipop devices have no network request API, so the current connection's
                // SSID decides whether the camera is reachable.
                final WifiInfo info = wifiManager.getConnectionInfo();
                String ssid = info.getSSID();
                if (ssid.contains(CAMERA_SSID)) {

                    // Allora sono connesso al wifi della OneX
                    // => provo a connettermi al controller
                    connectViaAp();
                } else {
                    showCameraOffline();
                }
            }
        } else {
            // Wi-Fi is switched off, so no search is possible.
            showCameraOffline();
        }
    }

    /**
     * Runs the camera action for the INSTA360_ONEX model through the injected runner; only the
     * first READY event after a not-ready state calls it.
     */
    private void connectToCamera(){

        flowRunner.run(new CameraActionBuilderImpl().withCamera(CameraModel.INSTA360_ONEX)
                .build());
    }

    private void connectViaAp() {

        if (cameraConnector == null) return;

        // The connect call runs on the Schedulers.io() scheduler so it does not block the main
        // thread; completion is observed on the Android main thread.
        Completable.fromAction(() -> cameraConnector.connect(this, PhotoProcessor.ConnectionType.AP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void setupClickListeners() {
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGalleryButtonClick();
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCameraButtonClick();
            }
        });
    }

    /**
     * The snackbar is created once and reused. Its action opens the system Wi-Fi picker, and
     * because cameraReady stays false, returning from the picker triggers a new search in
     * onResume.
     */
    private void showCameraOffline() {
        progressBar.setVisibility(View.GONE);
        if (snackbar == null) {
            snackbar =
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.insta360_pro_offline), Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.insta360_pro_connect), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK));
                                }
                            });
        }
        // Keeps repeated offline calls from showing the same snackbar again.
        if (!snackbar.isShown()) {
            snackbar.show();
        }
        galleryCameraChoice.setVisibility(View.GONE);
        connectionChoice.setVisibility(View.VISIBLE);
        // Set to true so further not-ready events leave the offline state as it is.
        waitingForCamera = true;
    }

    /**
     * Show warning dialog in case of permissions denied
     */
    private void showPermissionError() {
        // Built once and not cancelable, so its button, which goes back, is the only way to
        // dismiss it.
        if (warningDialog == null) {
            warningDialog = new MaterialDialog.Builder(this)
                    .title(R.string.material_dialog_warning_title)
                    .content(getString(R.string.samsung_gear_360_permissions_error_message))
                    .cancelable(false)
                    .positiveText(getString(R.string.material_dialog_positive_text_1))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onBackPressed();
                        }
                    })
                    .build();
        }

        // Showing a dialog for a destroyed activity would fail, for example when the permission
        // result arrives after the activity was finished.
        if (!isDestroyed()) {
            warningDialog.show();
        }
    }

    private void openCamera() {
        final Intent intent = new Intent(this, Insta360OneXCameraActivity.class);
        intent.putExtra("tourId", tourId);
        startActivity(intent);
    }

    /**
     * Reads the status from the CameraController singleton rather than from the event object; MAIN
     * thread mode lets it change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraStatusChangeEvent(CameraStatusEvent cameraStatusEvent) {
        switch (CameraController.getInstance().getCameraStatus()) {
            case READY:
                Log.d("XXX","Camera Ready");

                // Showing camera and gallery button
                if (!cameraReady) {

                    progressBar.setVisibility(View.GONE);
                    connectionChoice.setVisibility(View.GONE);
                    galleryCameraChoice.setVisibility(View.VISIBLE);

                    waitingForCamera = false;

                    if (snackbar != null && snackbar.isShown()) {
                        snackbar.dismiss();
                    }

                    cameraReady = true;

                    connectToCamera();

                    Log.d("XXX","Finito tutto.");
                }


                break;
            default:
                Log.d("XXX","Camera Not Ready");
                // For example, a not-ready event during a search (waitingForCamera false) shows
                // the offline state, which sets the flag to true, so a second not-ready event only
                // resets cameraReady.
                if (!waitingForCamera) {
                    Log.d("XXX","Errore.");
                    showCameraOffline();
                }
                // Reset so the next READY event repeats the setup and onResume searches again.
                cameraReady = false;
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before flowRunner is used in connectToCamera.
        AndroidInjection.inject(this);
        // Paired with the unregister call in onDestroy; without it a destroyed activity would keep
        // receiving status events.
        EventBus.getDefault().register(this);

        setTitle(R.string.insta360_one_x_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Falls back to the field's current value, 0, when the extra is missing.
        tourId = getIntent().getLongExtra("tourId", tourId);

        setContentView(R.layout.activity_insta360_one_x_connection);

        cameraConnector = PhotoProcessor.getInstance();

        progressBar = (ProgressBar) findViewById(R.id.pb_check_connection);

        connectionChoice = findViewById(R.id.connection_choice);
        galleryCameraChoice = findViewById(R.id.gallery_camera_choice);

        // The buttons are looked up inside the gallery/camera container, whose visibility the
        // status handler toggles.
        galleryButton = (Button) galleryCameraChoice.findViewById(R.id.btn_insta360_gallery);
        cameraButton = (Button) galleryCameraChoice.findViewById(R.id.btn_insta360_camera);

        setupClickListeners();

    }

    /**
     * Releases the AP connection, stops network callbacks and clears the process binding, so later
     * traffic in the process is no longer tied to the camera Wi-Fi.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (cameraConnector != null) {
            cameraConnector.disconnect(PhotoProcessor.ConnectionType.AP);
        }

        if (networkCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                try {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                } catch (IllegalArgumentException exc) {
                    // Ignore, this means that there is no callback
                }
                // Passing null removes the binding set in onAvailable, using the same API split by
                // Android version.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    ConnectivityManager.setProcessDefaultNetwork(null);
                } else {
                    connectivityManager.bindProcessToNetwork(null);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                // Cleared before branching so onResume may search again. An empty grantResults
                // array, which happens when the request is cancelled, is treated as a denial.
                permissionPending = false;
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    searchCamera();
                } else {
                    showPermissionError();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a search the first time the activity is shown and after returning from other
        // screens, such as the Wi-Fi picker, unless a permission request is open or the camera is
        // already ready.
        if (!permissionPending && !cameraReady) {
            searchCamera();
        }
    }


}
