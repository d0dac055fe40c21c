/*
 * Asks the user whether to download a project named by the "projectId" extra, which holds a number
 * as a string. Declining, or having no id, opens the splash screen and finishes. Accepting first
 * looks the id up as a local Tour; if one exists, DrabeRoService is started with its id. If none
 * exists, the same id is looked up as a PendingTourDownload page and QuaviVioService is started
 * with that page's id. Every outcome, including lookup errors shown as a toast, ends in startApp.
 */
package com.brivolin.app.activity.google_street_view_cloud_area;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.app.R;
import com.brivolin.app.activity.splash_screen.SplashScreenActivity;
import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_importer.QuaviVioService;

import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.Tour;
import app.data.AppComponent;
import app.callback.ErrorCode;
import app.callback.ResultCallback;

import es.dmoral.toasty.Toasty;

import app.locale.LocaleHelper;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class FirebaseImportActionActivity extends AppCompatActivity {

    @Inject
    public AppComponent appComponent;

    /**
     * Set only after startDownload has parsed the extra; the nested callbacks read it for the
     * second lookup.
     */
    public Long projectId;

    @BindView(R.id.btn_abort_sv_download)
    public Button abortDownload;

    @BindView(R.id.btn_accept_sv_download)
    public Button acceptDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate, so appComponent is set before onCreate or any click
        // can use it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        LocaleHelper.apply(this);

        setContentView(R.layout.activity_firebase_import_action);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_abort_sv_download)
    public void startApp() {

        Intent intent = new Intent(this, SplashScreenActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The lookups are asynchronous; startApp, and with it finish, runs inside whichever callback
     * ends the chain.
     */
    @OnClick(R.id.btn_accept_sv_download)
    public void startDownload() {

        String tourId = getIntent().getExtras().getString("projectId");

        if (tourId != null) {

            // Long.parseLong throws NumberFormatException for text that is not a decimal long;
            // e.g. "42" gives 42, while "12a" throws.
            projectId = Long.parseLong(tourId);

            appComponent.getTours().getTourRepository().loadTourById(projectId, new ResultCallback<Tour>() {

                @Override
                public void onSuccess(Tour result) {

                    // A successful lookup with a null result means no local tour has this id, so
                    // the pending download page with the same id is tried next.
                    if (result == null) {

                        appComponent.getPages().getRepository().loadPage(projectId, new ResultCallback<PendingTourDownload>() {

                            @Override
                            public void onSuccess(PendingTourDownload result) {

                                // This result is the page, shadowing the outer tour result.
                                if (result != null) {

                                    QuaviVioService.start(result.getId(), FirebaseImportActionActivity.this);
                                } else {

                                    Toasty.normal(getApplicationContext(), getString(R.string.push_notification_cannot_fetch_local_tour), 1).show();
                                }

                                startApp();
                            }

                            @Override
                            public void onError(ErrorCode code) {
                                Toasty.normal(getApplicationContext(), getString(R.string.push_notification_cannot_fetch_local_tour), 1).show();

                                startApp();
                            }
                        });
                    } else {

                        // A tour that is already local goes to DrabeRoService, with true as its
                        // second argument.
                        DrabeRoService.start(result.getId(), true, FirebaseImportActionActivity.this);

                        startApp();
                    }
                }

                @Override
                public void onError(ErrorCode code) {
                    Toasty.normal(getApplicationContext(), getString(R.string.push_notification_cannot_fetch_local_tour), 1).show();

                    startApp();
                }
            });

        } else {

            startApp();
        }
    }
}
