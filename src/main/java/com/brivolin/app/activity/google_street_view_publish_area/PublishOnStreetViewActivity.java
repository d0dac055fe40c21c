/*
 * Runs the flow that publishes a stored tour to Street View. It loads the tour by the id in the
 * launching intent, then either checks the status of the tour's existing Street View project or
 * starts Google sign-in. Sign-in yields a server auth code, which is exchanged for a Google user
 * id, and then a Places autocomplete picks the location. After that the agency profile decides the
 * path: a free publication dialog, a publication period, or payment by credits or Braintree. Each
 * successful publish stores the returned ids on the tour, saves it and starts the upload service,
 * while callbacks share the project, user id, credits and token fields.
 */
package com.brivolin.app.activity.google_street_view_publish_area;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.brivolin.app.R;
import com.brivolin.app.services.tour_uploader.TourUploaderService;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import publication.resolver.PublicationTypeResolver;
import app.panorama.model5.Tour;
import app.panorama.model5.TourLocation;
import app.api.model.DateRange;
import app.api.model.PlaceUpdate;
import app.api.model.UserAccount;
import app.api.model.Viewmake;
import app.api.purchase.AuthToken;
import app.api.request2.AgencyProfile;
import app.api.request.action.payment.PaymentMethod;
import app.api.request.action.payment.PaymentStreetViewBuilderImpl;
import app.api2.FlowRunner;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.PlaceFactory;
import app.api.ServiceLocator;
import app.streetview.google.StreetViewDaoHolder;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;
import dagger.android.AndroidInjection;
import javax.inject.Inject;
import es.dmoral.toasty.Toasty;

import java.util.Arrays;
import java.util.List;

public class PublishOnStreetViewActivity extends AppCompatActivity {

    /**
     * Request codes for the three activities launched for a result; onActivityResult switches on
     * them, so they must stay distinct from each other.
     */
    public static final int REQUEST_PLACE_AUTOCOMPLETE = 111;
    public static final int REQUEST_BRAINTREE = 222;
    public static final int REQUEST_GOOGLE_SIGN_IN = 333;

    /**
     * Used only in checkSubscription, through getUserRemote, to fetch the agency profile that
     * decides permission and payment type.
     */
    @Inject
    public UserRepository streetViewApi;

    /**
     * Gives both the local tour repository (find and update the tour) and the remote repository
     * that supplies the Braintree client token.
     */
    @Inject
    public TourRepositoryBundle publicationApi;

    /**
     * Its DAO carries every Street View server call here: free publish, pay by credits, pay by
     * Braintree, free period, project status and the auth code exchange.
     */
    @Inject
    public StreetViewDaoHolder paymentApi;

    /**
     * Runs the purchase request built in sendPurchaseRequest after a paid publication succeeds.
     */
    @Inject
    public FlowRunner purchaseApi;

    /**
     * Maps an agency profile to one of PERIOD, SUBSCRIPTION, GENERIC or NONE, which picks the
     * dialog shown in checkSubscription and in the update warning dialog.
     */
    @Inject
    public PublicationTypeResolver subscriptionManager;

    private GoogleSignInClient signInClient;

    /**
     * Null until findTour emits in onCreate; every method that reads it is reached only through
     * that callback chain.
     */
    private Tour project;
    /**
     * Stays 0 when the launching intent has no "tourId" extra, because the field's default is
     * passed as the fallback.
     */
    private long tourId;

    /**
     * Most dialogs are built on first show and then reused, so their content reflects the values
     * present at that first build; updateWarningDialog is rebuilt on every call.
     */
    private MaterialDialog premiumDialog;
    private MaterialDialog loadingDialog;
    private MaterialDialog updateWarningDialog;
    private MaterialDialog paymentDialog;
    private MaterialDialog periodDialog;
    private MaterialDialog freeGenericDialog;


    /**
     * Set from fetchClientToken just before startBraintreeDropIn reads it.
     */
    private String clientToken;

    /**
     * Filled by fetchGoogleUserInfo and passed into every publish request; it stays null on the
     * fetchPublicationStatus path, which reaches publishTour without signing in.
     */
    private String googleUserId;

    /**
     * Read from the "panoCount" intent extra, with 0 as the fallback, and sent with each publish
     * request.
     */
    private int panoCount;

    /**
     * Copied from the agency profile in checkSubscription; a value below 1 disables the credits
     * button in the payment dialog.
     */
    private long credits;


    /**
     * Offered to SUBSCRIPTION agencies: the positive button publishes for free through
     * publishTour, and the neutral button leaves the screen.
     */
    private void showPremiumDialog() {
        if (premiumDialog == null) {
            premiumDialog = new MaterialDialog.Builder(this)
                    .title(R.string.publish)
                    .content(R.string.premium_user)
                    .positiveText(R.string.material_dialog_positive_text_3)
                    .neutralText(R.string.material_dialog_abort)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            publishTour();
                        }
                    })
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onBackPressed();
                        }
                    })
                    .build();
        }

        // Dialogs are opened from asynchronous callbacks that can arrive after the activity is
        // destroyed, and the flow can loop back here, so both guards prevent showing on a dead
        // window or stacking a second copy.
        if (!isDestroyed() && !premiumDialog.isShowing()) {
            premiumDialog.show();
        }
    }

    /**
     * The result comes back to onActivityResult under REQUEST_GOOGLE_SIGN_IN, and from there goes
     * to handleSignInResult.
     */
    private void startSignIn() {
        Intent signInIntent = signInClient.getSignInIntent();
        startActivityForResult(signInIntent, REQUEST_GOOGLE_SIGN_IN);
    }

    /**
     * Saves the project, which by now carries the new Street View ids, and only after the save
     * succeeds starts the upload service for tourId; a failed save shows nothing and leaves the
     * activity open.
     */
    private void uploadTour() {
        publicationApi.getTourRepository().updateTour(project, new ResultCallback<Tour>() {
            @Override
            public void onSuccess(Tour tour) {
                TourUploaderService.start(tourId, true, getApplicationContext());
                onBackPressed();
            }

            @Override
            public void onError(ErrorCode errorCode) { }
        });
    }

    /**
     * Central decision point, reached after a place is chosen and again after any timeout in a
     * publish call, so a retry passes through the same permission and payment checks.
     */
    private void checkSubscription() {
        streetViewApi.getUserRemote().fetchInformation(new ResultCallback<AgencyProfile>() {
            @Override
            public void onSuccess(AgencyProfile agency) {
                // Stored before any dialog opens, because showPaymentDialog reads it when it
                // builds its credits button.
                credits = agency.getAvailableCredits();

               if (agency.getStreetViewPublish()) { // the agency can publish on Street View

                   if (project.getStreetViewId() == null) { // the project isn't on publication, fetch payment strategy for this agency
                       // The free and paid branches both end in a Street View publish; only NONE
                       // leads to actual payment.
                       switch (subscriptionManager.getType(agency)) {
                           case PERIOD:
                               fetchPublicationPeriod();
                               break;
                           case SUBSCRIPTION:
                               showPremiumDialog();
                               break;
                           case GENERIC:
                               showFreeGenericDialog();
                               break;
                           case NONE:
                               showPaymentDialog();
                               break;
                       }

                   }
                   else {
                       // The tour is already linked to a Street View project, so the user must
                       // confirm before the payment-type choice is made again inside that dialog.
                       showUpdateWarningDialog(agency);
                   }

               } else {
                   // Agencies without Street View rights are stopped here and the screen closes.
                   Toasty.error(getApplicationContext(), getString(R.string.street_view_access_denied), Toast.LENGTH_LONG).show();
                   onBackPressed();
               }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                Toasty.error(getApplicationContext(), getString(R.string.cannot_check_subscription), Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        });
    }

    /**
     * Free publication path, used by the premium, generic, period and status flows: it builds a
     * venue from the tour and sends it without payment.
     */
    private void publishTour() {
        LatLng position;
        // Longitude is read only when latitude is non-null, so the two are expected to be set
        // together; a tour without latitude is sent at (0.0, 0.0).
        if (project.getLatitude() != null) { // the project has location
            position = new LatLng(project.getLatitude(), project.getLongitude());
        }
        else { // no location, use 0,0
            position = new LatLng(0.0, 0.0);
        }

        // The venue carries name, existing Street View id (null for a first publish), panoCount,
        // place id, position and googleUserId, in that order.
        paymentApi.getDao().freePublish(PlaceFactory.createVenue(project.getName(),
          project.getStreetViewId(),
          panoCount,
          project.getPlaceId(),
          position,
          googleUserId), new ResultCallback<Viewmake>() {
            @Override
            public void onSuccess(Viewmake viewmake) {
                // Both ids are stored on the project before uploadTour so that the saved tour
                // contains them.
                project.setStreetViewId(viewmake.getId());
                project.setTempIdCustomTourForSw(viewmake.getViewmakeId());
                uploadTour();
                onBackPressed();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                switch (errorCode) {
                    // A timeout shows a network error and re-runs checkSubscription, so the user
                    // gets the matching dialog again and can retry.
                    case ERROR_CONNECTION_TIMED_OUT:
                        Toasty.error(getApplicationContext(), getString(R.string.general_strings_network_error), Toast.LENGTH_SHORT).show();
                        checkSubscription();
                        break;
                    // Every other error is reported as the tour already being on publication, and
                    // the screen closes.
                    default:
                        Toasty.error(getApplicationContext(), getString(R.string.already_on_publication), Toast.LENGTH_SHORT).show();
                        onBackPressed();
                        break;
                }
            }
        });
    }

    private void startPlaceAutocomplete() {
        // These three fields are exactly the ones read in onActivityResult; without LOCATION,
        // getLocation would have nothing to return there.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION);
        // Results are limited to establishments, shown full screen.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .setTypeFilter(TypeFilter.ESTABLISHMENT)
                .build(this);
        startActivityForResult(intent, REQUEST_PLACE_AUTOCOMPLETE);
    }

    /**
     * Needs clientToken to be set, which is why it is called only from the fetchClientToken
     * success callback.
     */
    private void startBraintreeDropIn() {
        DropInRequest request = new DropInRequest().clientToken(clientToken);
        startActivityForResult(request.getIntent(this), REQUEST_BRAINTREE);
    }

    /**
     * Used for PERIOD agencies: it fetches the free date range and shows it for confirmation, and
     * any error closes the screen after a matching message.
     */
    private void fetchPublicationPeriod() {
        paymentApi.getDao().getPaymentFreePeriod(new ResultCallback<DateRange>() {
            @Override
            public void onSuccess(DateRange dr) {
                showPublicationPeriodDialog(dr);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                switch (errorCode) {
                    case ERROR_CONNECTION_TIMED_OUT:
                        Toasty.error(getApplicationContext(), getString(R.string.material_dialog_connection_error), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toasty.error(getApplicationContext(), getString(R.string.material_dialog_unknown_error), Toast.LENGTH_SHORT).show();
                        break;
                }
                onBackPressed();
            }
        });
    }

    /**
     * Offered to GENERIC agencies, with the same confirm-or-leave choice as the premium dialog but
     * different content.
     */
    private void showFreeGenericDialog() {
        if (freeGenericDialog == null) {
            freeGenericDialog = new MaterialDialog.Builder(this)
                    .title(R.string.publish)
                    .content(R.string.street_view_publish_free_generic_dialog_content)
                    .positiveText(R.string.material_dialog_positive_text_3)
                    .neutralText(R.string.material_dialog_abort)
                    .onPositive((dialog, which) -> publishTour())
                    .onNeutral((dialog, which) -> onBackPressed())
                    .build();
        }

        if (!isDestroyed() && !freeGenericDialog.isShowing()) {
            freeGenericDialog.show();
        }
    }

    /**
     * An indeterminate, non-cancelable progress dialog; every caller dismisses it in both the
     * success and the error callback.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(this)
              .title(R.string.material_dialog_loading_title)
              .progress(true,0)
              .progressIndeterminateStyle(true)
              .cancelable(false)
              .build();
        }

        if (!isDestroyed() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Payment choice for agencies of type NONE: Braintree or credits, plus abort.
     */
    private void showPaymentDialog() {
        if (paymentDialog == null) {
            View view = View.inflate(getApplicationContext(), R.layout.street_view_payment_advise_layout, null);

            Button btnBraintree = view.findViewById(R.id.btn_publish_by_braintree);
            Button btnCredits = view.findViewById(R.id.btn_publish_by_credits);

            // This check runs only when the dialog is first built; because the dialog is then
            // cached, later credit values fetched by checkSubscription do not change the button.
            if (credits < 1) {
                btnCredits.setEnabled(false);
            }

            // Braintree path: hide the choice, fetch a client token, then open the drop-in; a
            // token error brings the payment dialog back.
            btnBraintree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paymentDialog.dismiss();
                    showLoadingDialog();
                    publicationApi.getTourRemoteRepository().fetchClientToken(new ResultCallback<AuthToken>() {
                        @Override
                        public void onSuccess(AuthToken token) {
                            loadingDialog.dismiss();
                            PublishOnStreetViewActivity.this.clientToken = token.getToken();
                            startBraintreeDropIn();
                        }

                        @Override
                        public void onError(ErrorCode errorCode) {
                            loadingDialog.dismiss();
                            Toasty.error(getApplicationContext(), getString(R.string.toast_error_fetch_braintree_token), Toast.LENGTH_SHORT).show();
                            showPaymentDialog();
                        }
                    });
                }
            });

            // Credits path: publish directly through payByCredits, using the same venue fields and
            // the same (0.0, 0.0) fallback as publishTour.
            btnCredits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paymentDialog.dismiss();
                    showLoadingDialog();

                    LatLng position;
                    if (project.getLatitude() != null) { // the project has location
                        position = new LatLng(project.getLatitude(), project.getLongitude());
                    }
                    else { // no location, use 0,0
                        position = new LatLng(0.0, 0.0);
                    }

                    paymentApi.getDao().payByCredits(PlaceFactory.createVenue(project.getName(),
                      project.getStreetViewId(),
                      panoCount,
                      project.getPlaceId(),
                      position,
                      googleUserId), new ResultCallback<Viewmake>() {
                        @Override
                        public void onSuccess(Viewmake viewmake) {
                            // false selects PaymentMethod.CREDITS for the purchase record.
                            sendPurchaseRequest(false);
                            loadingDialog.dismiss();
                            project.setStreetViewId(viewmake.getId());
                            project.setTempIdCustomTourForSw(viewmake.getViewmakeId());
                            Toasty.success(getApplicationContext(), getString(R.string.toast_success_new_tour), Toast.LENGTH_SHORT).show();
                            uploadTour();
                        }

                        @Override
                        public void onError(ErrorCode errorCode) {
                            // ERROR_UNDEFINED shares the default branch; only a timeout differs,
                            // re-running checkSubscription so the user can choose again.
                            switch (errorCode) {
                                case ERROR_UNDEFINED:
                                default:
                                    loadingDialog.dismiss();
                                    Toasty.error(getApplicationContext(), getString(R.string.toast_error_new_tour), Toast.LENGTH_LONG).show();
                                    break;
                                case ERROR_CONNECTION_TIMED_OUT:
                                    loadingDialog.dismiss();
                                    Toasty.error(getApplicationContext(), getString(R.string.general_strings_network_error), Toast.LENGTH_SHORT).show();
                                    checkSubscription();
                                    break;
                            }
                        }
                    });
                }
            });

            // Built after the listeners, which refer to the paymentDialog field; the field is
            // assigned here before any button can be clicked.
            paymentDialog = new MaterialDialog.Builder(this)
                    .title(R.string.publish)
                    .customView(view, true)
                    .neutralText(R.string.material_dialog_abort)
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            paymentDialog.dismiss();
                            onBackPressed();
                        }
                    })
                    .cancelable(false)
                    .build();
        }

        if (!isDestroyed() && !paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PLACE_AUTOCOMPLETE:
                // The chosen place becomes the tour location (latitude, longitude, place id), and
                // then checkSubscription picks the publication path.
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    TourLocation position = new TourLocation();
                    position.setLatitude(place.getLocation().latitude);
                    position.setLongitude(place.getLocation().longitude);
                    position.setPlaceId(place.getId());

                    project.setLocation(position);
                    checkSubscription();
                }
                else {
                    // Backing out of the place picker ends the whole flow.
                    onBackPressed();
                }
                break;

            case REQUEST_BRAINTREE:
                if (resultCode == RESULT_OK) {
                    // The drop-in result is read with its extra key and passed on for the server
                    // payment.
                    DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                    handleBraintreeResult(result);
                }
                else if (resultCode == RESULT_CANCELED) {
                    Toasty.warning(getApplicationContext(), getString(R.string.toast_warning_payment_aborted), Toast.LENGTH_SHORT).show();
                    showPaymentDialog();
                }
                else {
                    Toasty.error(getApplicationContext(), getString(R.string.toast_error_fetch_braintree_token), Toast.LENGTH_LONG).show();
                    Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                    onBackPressed();
                }
                break;

            case REQUEST_GOOGLE_SIGN_IN:
                // Handled regardless of resultCode; a failed or cancelled sign-in surfaces as an
                // ApiException in handleSignInResult.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before any use of the injected repositories, including the
        // findTour call at the end of this method.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_publish_on_street_view);
        setTitle(R.string.google_street_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read tour id and panorama counter from the launching intent
        tourId = getIntent().getLongExtra("tourId", tourId);
        // Like tourId, this falls back to the field's default of 0 when the extra is missing.
        panoCount = getIntent().getIntExtra("panoCount", panoCount);

        // The server auth code is requested so that handleSignInResult can send it to the backend,
        // which returns the Google user id; the extra scope covers Street View publishing.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder()
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestProfile()
                .requestScopes(new Scope("https://www.googleapis.com/auth/streetviewpublish"))
                .build();

        signInClient = GoogleSignIn.getClient(this, gso);

        // fetch the project data
        ResultCallback<Tour> tourCallback = new ResultCallback<Tour>() {
            @Override
            public void onSuccess(Tour tour) {
                project = tour;
                // A tour with no Street View id starts at sign-in; a linked tour first checks the
                // remote project status.
                if (project.getStreetViewId() == null) {
                    startSignIn();
                }
                else {
                    fetchPublicationStatus();
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                onBackPressed();
            }
        };
        // findTour is subscribed to directly, and any stream error is mapped to ERROR_UNDEFINED,
        // which closes the screen through the callback.
        publicationApi.getTourRepository().findTour(tourId).subscribe(tourCallback::onSuccess, error -> tourCallback.onError(ErrorCode.ERROR_UNDEFINED));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Signing the client out when the activity goes away means sign-in does not carry across
        // visits to this screen.
        if (signInClient != null) {
            signInClient.signOut();
        }
    }

    /**
     * Reached only from onCreate for tours that already have a Street View id; it copies the
     * remote place id and coordinates onto the project before deciding.
     */
    private void fetchPublicationStatus() {
        Long svId = project.getStreetViewId();

        if (svId != null) {
            paymentApi.getDao().getStreetViewProject(svId, new ResultCallback<PlaceUpdate>() {
                @Override
                public void onSuccess(PlaceUpdate update) {
                    project.setPlaceId(update.getPlaceId());
                    project.setLocation(new TourLocation(update.getPlaceLat(), update.getPlaceLng()));

                    // Statuses 0, 3, 4 and 5 republish through publishTour, 1 and 2 close with the
                    // already-on-publication message, and any other value leaves the screen open
                    // with nothing shown.
                    switch (update.getStatus()) {
                        case 0:
                            publishTour();
                            break;
                        case 1:
                        case 2:
                            Toasty.error(getApplicationContext(), getString(R.string.already_on_publication), Toast.LENGTH_LONG).show();
                            onBackPressed();
                            break;
                        case 3:
                        case 4:
                        case 5:
                            publishTour();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    // When the remote project no longer exists, the local link is cleared and
                    // saved, and the flow restarts from sign-in as for a new tour.
                    if (errorCode == ErrorCode.STREET_VIEW_PROJECT_NOT_FOUND) {
                        // The cast makes the call bind to the setter overload that takes a Long.
                        project.setStreetViewId((Long) null);
                        publicationApi.getTourRepository().updateTour(project, new ResultCallback<Tour>() {
                            @Override
                            public void onSuccess(Tour tour) {
                                Toasty.error(getApplicationContext(), getString(R.string.fetch_publication_status_error), Toast.LENGTH_LONG).show();
                                startSignIn();
                            }

                            @Override
                            public void onError(ErrorCode errorCode) { }
                        });
                    }
                    else {
                        // Any other status error closes the screen after a network message.
                        Toasty.error(getApplicationContext(), getString(R.string.general_strings_network_error), Toast.LENGTH_LONG).show();
                        onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Fetch user info from Google API using server authorization code
     */
    private void fetchGoogleUserInfo(String serverAuth) {
        // The auth code is wrapped as a query for the backend; on success the user id is kept and
        // the place picker opens.
        paymentApi.getDao().postAuthCode(PlaceFactory.createQuery(serverAuth), new ResultCallback<UserAccount>() {
            @Override
            public void onSuccess(UserAccount userAccount) {
                googleUserId = userAccount.getGoogleUserId();
                Toasty.info(getApplicationContext(), getString(R.string.select_position), Toast.LENGTH_LONG).show();
                startPlaceAutocomplete();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // For an unknown Google user the sign-in is offered again; any other failure
                // closes the screen.
                if (errorCode == ErrorCode.ERROR_GOOGLE_USER_NOT_FOUND) {
                    Toasty.error(getApplicationContext(), getString(R.string.material_dialog_connection_error), Toast.LENGTH_SHORT).show();
                    startSignIn();
                }
                else {
                    Toasty.error(getApplicationContext(), getString(R.string.material_dialog_connection_error), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }
            }
        });
    }

    /**
     * true records PaymentMethod.CASH, used after Braintree, and false records CREDITS; the
     * outcome of the run is not observed here.
     */
    private void sendPurchaseRequest(boolean isCash) {

        PaymentMethod paymentMethod = isCash ? PaymentMethod.CASH : PaymentMethod.CREDITS;

        purchaseApi.run(new PaymentStreetViewBuilderImpl()
          .withPaymentMethod(paymentMethod)
          .build());

    }

    private void showPublicationPeriodDialog(DateRange dr) {
        if (periodDialog == null) {
            // The dates are formatted only when the dialog is first built, so a cached dialog
            // keeps showing the first range fetched.
            final String start = ServiceLocator.getCoreService().formatDate(dr.getStartDate());
            final String end = ServiceLocator.getCoreService().formatDate(dr.getEndDate());

            periodDialog = new MaterialDialog.Builder(this)
                    .title(R.string.street_view_publish_free_street_view_publication_period_dialog_title)
                    .content((CharSequence) getString(R.string.street_view_publish_free_street_view_publication_period_dialog_content, start, end))
                    .cancelable(false)
                    .positiveText(R.string.material_dialog_positive_text_3)
                    .onPositive((dialog, which) -> publishTour())
                    .neutralText(R.string.material_dialog_abort)
                    .onNeutral((dialog, which) -> onBackPressed())
                    .build();
        }

        if (!isDestroyed() && !periodDialog.isShowing()) {
            periodDialog.show();
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {

            // getResult throws ApiException when sign-in failed or was cancelled, and the
            // exception is recorded to Crashlytics before the screen closes.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            fetchGoogleUserInfo(account.getServerAuthCode());

        } catch (ApiException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Toasty.error(this, getString(R.string.google_error), Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    private void handleBraintreeResult(DropInResult result) {
        // The nonce from the drop-in result is what the server charges; unlike the free and
        // credits paths, a missing latitude sends a null position.
        final String nonceFromTheClient = result.getPaymentMethodNonce().getNonce();
        LatLng position = project.getLatitude() != null ? new LatLng(project.getLatitude(), project.getLongitude()) : null;

        paymentApi.getDao().payByBraintree(PlaceFactory.createLocation(nonceFromTheClient, project.getName(),
          project.getStreetViewId(),
          panoCount,
          project.getPlaceId(),
          position,
          googleUserId), new ResultCallback<Viewmake>() {
            @Override
            public void onSuccess(Viewmake viewmake) {
                // true selects CASH for the purchase record before the project ids are stored and
                // saved.
                sendPurchaseRequest(true);
                project.setStreetViewId(viewmake.getId());
                project.setTempIdCustomTourForSw(viewmake.getViewmakeId());
                Toasty.success(getApplicationContext(), getString(R.string.toast_success_new_tour), Toast.LENGTH_SHORT).show();
                uploadTour();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // Undefined and invalid-payment errors append a specific reason to the generic
                // failure text and leave the screen open; a timeout re-runs checkSubscription.
                switch (errorCode) {
                    case ERROR_UNDEFINED:
                        Toasty.error(getApplicationContext(), getString(R.string.toast_error_new_tour) + "" + getString(R.string.toast_error_fetch_braintree_token), Toast.LENGTH_LONG).show();
                        break;
                    case ERROR_BRAINTREE_INVALID_PAYMENT:
                        Toasty.error(getApplicationContext(), getString(R.string.toast_error_new_tour) + "" + getString(R.string.toast_error_braintree_502), Toast.LENGTH_LONG).show();
                        break;
                    case ERROR_CONNECTION_TIMED_OUT:
                        Toasty.error(getApplicationContext(), getString(R.string.general_strings_network_error), Toast.LENGTH_SHORT).show();
                        checkSubscription();
                        break;
                    default:
                        Toasty.error(getApplicationContext(), getString(R.string.already_on_publication), Toast.LENGTH_SHORT).show();
                        onBackPressed();
                        break;
                }
            }
        });
    }

    /**
     * Rebuilt on each call, with the agency captured, so confirming re-applies the same payment
     * type without fetching the profile again; declining finishes the activity directly.
     */
    private void showUpdateWarningDialog(AgencyProfile agency) {
        final PublishOnStreetViewActivity activity = this;
        updateWarningDialog = new MaterialDialog.Builder(this)
              .title(getString(R.string.material_dialog_warning_title))
                .content((CharSequence) getString(R.string.street_view_update_warning))
                .positiveText(getString(R.string.material_dialog_positive_text_2))
                .negativeText(getString(R.string.material_dialog_negative_text))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        switch (subscriptionManager.getType(agency)) {
                            case PERIOD:
                                activity.fetchPublicationPeriod();
                                break;
                            case SUBSCRIPTION:
                                showPremiumDialog();
                                break;
                            case GENERIC:
                                showFreeGenericDialog();
                                break;
                            case NONE:
                                showPaymentDialog();
                                break;
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
              .cancelable(false)
              .build();

        if (!isDestroyed() && !updateWarningDialog.isShowing()) {
            updateWarningDialog.show();
        }

    }

}
