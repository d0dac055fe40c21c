/*
 * Prices and pays for a tour license, either by card through the Braintree drop-in or with account
 * credits, then saves the tour and hands it to the upload service. onCreate reads the tour id and
 * panorama count, then runs a chain of asynchronous loads: current user, billing info, tariff
 * plans, the local tour, and the remote license when the tour has a remote id. Each step starts
 * the next from its success callback and fills shared fields. Those fields choose the free sync
 * layout or the paid layout, and set which years, qualities and pay buttons are offered.
 */
package com.brivolin.app.activity.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;
import com.brivolin.app.services.tour_uploader.TourUploaderService;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.models.GooglePaymentRequest;
import com.google.android.gms.wallet.TransactionInfo;
import app.api.request.action.payment.PaymentMethod;
import app.api.request.action.payment.PaymentTourBuilderImpl;
import app.api2.FlowRunner;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.api.purchase.AuthToken;
import app.api.purchase.CreditPurchase;
import app.api.purchase.TariffPlan;
import app.api.purchase.TourIdHolder;
import app.panorama.model.tour.LicenseInfo;
import app.api.request2.InvoiceCustomer;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;
import app.evlarix.binder.TourUploaderBinderHolder;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.SuccessCallback;
import app.main.core.util.request.FrameEvent;
import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nearly all state is held in public fields that the asynchronous callbacks write and later steps
 * read, so the order of the load chain matters. For example, showNewTourLayout and
 * populateQuantity read promoPacks, allowedPanoramas, quantity and isRenewal, which are set only
 * by earlier callbacks.
 */
public class CheckoutActivity extends AppCompatActivity {


    /**
     * Filled by AndroidInjection.inject in onCreate; it gives the local tour repository for lookup
     * and update, and the remote repository used for plans, license details, tokens, pricing and
     * every payment call in this class.
     */
    @Inject
    public TourRepositoryBundle projectApi;
    /**
     * Supplies the cached current user and the remote billing-info check that gates the rest of
     * the load chain.
     */
    @Inject
    public UserRepository userApi;
    /**
     * Runs the payment event that submitOrder builds after a payment succeeds.
     */
    @Inject
    public FlowRunner orderApi;
    /**
     * Passed to startActivityForResult when the drop-in opens; onActivityResult compares its
     * incoming request code with this field to recognise the drop-in result.
     */
    public int requestCode = 1;


    // <VARIABLES & RESSOURCES>

    // <VALUES>

    // <TOKENS>


    public String clientToken;

    // </TOKENS>

    // <DATA>


    public Tour project;
    /**
     * Local tour id from the launching intent; getLongExtra falls back to the field's current
     * value, so it stays 0 when the extra is missing. It is used for findTour and to start the
     * upload.
     */
    public long tourId;
    /**
     * Read from the intent with the same fallback to 0; compared with allowedPanoramas to choose
     * between free sync and paid checkout.
     */
    public int panoramasCount;
    /**
     * Set from LicenseInfo.getMaxPanoramas; it stays 0 when no license is loaded, so a tour with
     * at least one panorama then goes to the paid layout.
     */
    public int allowedPanoramas;
    /**
     * True when the loaded license has expired; it forces the paid layout, offers 1 to 3 years and
     * routes both payment paths to their renew calls.
     */
    public boolean isRenewal = false;
    /**
     * True while the license is in its upgrade period; together with isExistingTour it makes
     * updatePrice ask the server for the amount instead of multiplying the plan price.
     */
    public boolean discountApplied = false;
    /**
     * Derived in loadTourDetails: true when the license has no last price. For existing tours it
     * enables only the credits button, and when false it enables only the cash button.
     */
    public boolean creditsEnabled = false;

    // </DATA>

    public int quantity = 1;

    /**
     * Quality of the existing license; it picks the quality label and, when false, lets
     * populateQuantity lower its threshold for HD plans.
     */
    public boolean isHd = false;
    /**
     * Set when license details load or when the user picks upgrade on the sync layout. It sends
     * payments to the upgrade or renew calls instead of the new-tour calls, and it turns on the
     * pay-button restriction.
     */
    public boolean isExistingTour;
    /**
     * When true, the spinners draw from promoPacks, the high-definition plans. It starts equal to
     * isHd and is then changed by the quality spinner.
     */
    public boolean promoMode;


    // <CHECKOUT INFO>
    public float totalPrice = 0;
    /**
     * Credits displayed for the current selection only; the credits button works out its own
     * requirement from selectedPack and quantity instead of reading this.
     */
    public int totalCredits = 0;
    // </CHECKOUT INFO>

    public List<TariffPlan> standardPacks;
    /**
     * Plans whose isHighDefinition is true; standardPacks holds the rest. Both stay null until
     * loadPacks succeeds.
     */
    public List<TariffPlan> promoPacks;

    /**
     * Labels backing the quality spinner, appended in loadTourDetails: SD then HD, or HD alone
     * when the existing license is HD, which leaves HD as the only choice.
     */
    public List<String> qualityOptions = new ArrayList<>();


    // </VALUES>

    // <MISC>

    public TourUploaderBinderHolder tourUploaderConnection;

    // </MISC>

    public User currentUser;
    /**
     * Set by the quantity spinner to the plan whose year count matches the chosen item. It starts
     * null, and updatePrice and both pay buttons check for null; saveProject and performTourSubmit
     * read it without a check.
     */
    public TariffPlan selectedPack;


    // </VARIABLES & RESSOURCES>


    // <DIALOGS>

    public MaterialDialog loadingDialog;
    /**
     * Each dialog below is built the first time it is shown and then reused, so its content is
     * fixed at that first build; for example, confirmCreditsDialog keeps the credit count the user
     * had when it was first opened.
     */
    public MaterialDialog lowCreditsDialog;
    public MaterialDialog noBillingDialog;
    public MaterialDialog expiredLicenseDialog;
    public MaterialDialog confirmCreditsDialog;
    public MaterialDialog cloudDialog;
    public MaterialDialog supplementCostDialog;
    public MaterialDialog noInternetDialog;
    // </DIALOGS>

    // <LAYOUTS>
    public View newTourLayout;
    /**
     * Looked up only in showTourLayout's sync branch; showSyncLayout reads its title and counter
     * views from it.
     */
    public View syncTourLayout;
    // </LAYOUTS>

    // <UI_ELEMENTS>
    public TextView quantityText;
    // </UI_ELEMENTS>

    // <ONCREATE>
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity setup must run before injection and layout inflation.
        super.onCreate(savedInstanceState);
        // Injection must come before loadUser, which reads userApi and projectApi right away.
        dagger.android.AndroidInjection.inject(this);
        // The layout is inflated here, before the chain runs, because every later findViewById
        // call depends on it.
        setContentView(R.layout.activity_checkout);
        setTitle(R.string.checkout_activity_title);

        Intent intent = getIntent();

        // Using the field itself as the default keeps 0 when the caller sends no extra.
        tourId = intent.getLongExtra("tourId", tourId);
        panoramasCount = intent.getIntExtra("panoramasCount", panoramasCount);

        // Starts the load chain. Each step calls the next from its success callback, ending in
        // showSyncLayout or showNewTourLayout.
        loadUser();

        // </ONCREATE>

    }

    /**
     * The upload service is bound on each start with a fresh holder, so startEvlaRix's callback is
     * attached to the current binding.
     */
    @Override
    public void onStart() {
        super.onStart();
        // <BIND UPLOAD SERVICE>
        this.tourUploaderConnection = new TourUploaderBinderHolder();
        // Binding is asynchronous; the holder is told about the service only once the connection
        // is made.
        TourUploaderService.bindToService(this, tourUploaderConnection);
    }

    /**
     * Unbinds only a holder that reports itself bound, because unbinding a connection that is not
     * bound makes Android throw.
     */
    @Override
    public void onStop() {
        super.onStop();
        // The bound flag is cleared before unbinding, so a repeated stop does not try to unbind
        // again.
        if (tourUploaderConnection != null && tourUploaderConnection.isBound()) {
            tourUploaderConnection.setBound(false);
            unbindService(tourUploaderConnection);
        }
    }

    /**
     * Load user account, then its billing info
     */
    private void loadUser() {

        // The blocking loader stays up through the whole chain until a layout method or an error
        // handler dismisses it.
        showLoadingDialog();

        // The user is read from the cache first; it is kept in currentUser for credit checks, the
        // confirm dialog and saveProject.
        this.userApi.getUserCache().loadCurrent(
                new ResultCallback<User>() {
                    @Override
                    public void onSuccess(User result) {

                        // <SET RETRIEVED USER>
                        currentUser = result;
                        // The billing info in the result is not read; a success only lets the
                        // chain move on to the plans.
                        userApi.getUserRemote().fetchBillingInfo(new ResultCallback<InvoiceCustomer>() {
                            @Override
                            public void onSuccess(InvoiceCustomer result) {
                                // Moves to the next step only after billing info exists, so a user
                                // without billing never reaches pricing.
                                loadPacks();
                            }

                            @Override
                            public void onError(ErrorCode error) {

                                // The loader is dismissed first, so the error dialog or toast is
                                // not hidden behind it.
                                getLoadingDialog().dismiss();

                                switch (error) {
                                    // A missing billing profile shows a dialog whose close button
                                    // leaves the screen.
                                    case ERROR_NO_BILLING_INFO:
                                        showNoBillingDialog();
                                        break;
                                    // Any other error shows a toast and leaves the screen.
                                    default:
                                        es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_fetch_user), Toast.LENGTH_SHORT).show();
                                        onBackPressed();
                                }
                            }
                        });
                    }

                    // If the cached user cannot be loaded, the screen shows a toast and closes
                    // without making any remote call.
                    @Override
                    public void onError(ErrorCode error) {
                        getLoadingDialog().dismiss();
                        es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_fetch_user), Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                });
    }

    /**
     * Load the list of available packs
     */
    private void loadPacks() {

        // <GET PACKS>
        projectApi.getTourRemoteRepository().fetchPacketList(
                new ResultCallback<List<TariffPlan>>() {
                    // Rebuilds both plan lists from scratch each time, so the lists never mix
                    // results from an earlier fetch.
                    @Override
                    public void onSuccess(List<TariffPlan> result) {

                        // <GET AVAILABLE PACKS>

                        standardPacks = new ArrayList<TariffPlan>();
                        // Both lists are created before the loop, so each exists (possibly empty)
                        // even when the server returns no plans.
                        promoPacks = new ArrayList<TariffPlan>();

                        // <CREATE STANDARD AND PROMO PACK LISTS>
                        for (TariffPlan pack : result) {

                            // High-definition plans go to promoPacks and all others to
                            // standardPacks; promoMode later chooses between them.
                            if (pack.isHighDefinition()) {

                                promoPacks.add(pack);

                            } else {

                                standardPacks.add(pack);

                            }
                        }
                        // The tour is loaded only after the plans, so the spinners built later can
                        // read both lists.
                        loadProject();

                    }

                    @Override
                    public void onError(ErrorCode error) {

                        // A failed plan fetch closes the screen, since no price could be shown.
                        getLoadingDialog().dismiss();
                        es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_fetch_packs), Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                });
    }

    /**
     * Load Tour from the local repository
     */
    private void loadProject() {

        // Shared by both arms of the subscription below, so the Rx result and Rx errors go through
        // the same handlers.
        ResultCallback<Tour> projectCallback = new ResultCallback<Tour>() {
            @Override
            public void onSuccess(Tour result) {

                // Kept for titles, the remote id, and the update in saveProject.
                project = result;
                ((TextView) findViewById(R.id.tv_checkout_viewmake_title)).setText(project.getName());
                // This counter first shows the raw panorama count; the layout methods later point
                // quantityText at their own counters.
                quantityText = (TextView) findViewById(R.id.tv_checkout_number);
                quantityText.setText(String.valueOf(panoramasCount));

                // The label here follows the local tour's HD flag; loadTourDetails may overwrite
                // it with the license's flag.
                qualityText = (TextView) findViewById(R.id.tv_quality);

                if (result.isHd()) {

                    qualityText.setText(R.string.filter_hd);

                } else {

                    qualityText.setText(R.string.filter_sd);

                }

                // The license details are fetched only after the tour is known, because they need
                // its remote id.
                loadTourDetails();
            }

            @Override
            public void onError(ErrorCode error) {
                // A tour missing from the local database ends checkout with a toast.
                es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_get_project_from_db), Toast.LENGTH_SHORT).show();
                onBackPressed();

            }
        };
        // Every error from findTour is turned into ERROR_UNDEFINED before reaching the callback,
        // so its onError cannot tell causes apart.
        projectApi.getTourRepository().findTour(tourId).subscribe(projectCallback::onSuccess, error -> projectCallback.onError(ErrorCode.ERROR_UNDEFINED));

    }

    /**
     * Load the remote license details of the Tour
     */
    private void loadTourDetails() {

        // A non-null remote id marks a tour that already has a license, which can be upgraded or
        // renewed; otherwise the tour is treated as new.
        if (project.getCustomTourId() != null) {

            // The license answer fills allowedPanoramas, quantity, discountApplied, isRenewal,
            // isHd and creditsEnabled before any layout is chosen.
            projectApi.getTourRemoteRepository().fetchUpgradeTour(project.getCustomTourId(), new ResultCallback<LicenseInfo>() {
                @Override
                public void onSuccess(LicenseInfo result) {
                    // Marks the tour as existing, so payments use the upgrade or renew calls and
                    // the pay buttons are restricted.
                    isExistingTour = true;
                    allowedPanoramas = result.getMaxPanoramas();
                    // The license's current year count becomes the lowest year offered by
                    // showNewTourLayout's loop, for example 2 gives the choices 2 and 3.
                    quantity = result.getLicenseYears();
                    discountApplied = result.isInUpgradePeriod();
                    isRenewal = result.isLicenseExpired();

                    // <UPDATE CHECKOUT PART>
                    isHd = result.isHd();
                    // The plan family starts at the license's quality, HD meaning promoPacks.
                    promoMode = isHd;


                    // SD is offered only when the license is not already HD.
                    if (!promoMode) {

                        qualityOptions.add(getString(R.string.filter_sd));

                    }

                    qualityOptions.add(getString(R.string.filter_hd));

                    // A missing last license price turns on the credits-only path.
                    if (result.getLastLicensePrice() == null) {

                        creditsEnabled = true;

                    } else {

                        creditsEnabled = false;

                    }

                    if (isHd) {

                        qualityText.setText(R.string.filter_hd);

                    } else {

                        qualityText.setText(R.string.filter_sd);

                    }
                    // </UPDATE CHECKOUT PART>

                    showTourLayout();

                }

                @Override
                public void onError(ErrorCode error) {
                    // On failure the tour is handled like one without license data: both qualities
                    // are offered and the other fields keep their defaults (allowedPanoramas 0,
                    // isExistingTour false).
                    getLoadingDialog().dismiss();
                    es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_fetch_remote_project), Toast.LENGTH_SHORT).show();

                    getLoadingDialog().dismiss();
                    // Both quality labels are added so the quality spinner is not empty.
                    qualityOptions.add(getString(R.string.filter_sd));
                    qualityOptions.add(getString(R.string.filter_hd));
                    // The layout is still shown, so the user can go on as if the tour were new.
                    showTourLayout();

                }
            });
        } else {

            // The loader was built by showLoadingDialog in loadUser, so the field is set here.
            loadingDialog.dismiss();
            // Tours without a remote id see the cloud information dialog before the paid layout.
            showCloudDialog();

            // New tours can pick either quality.
            qualityOptions.add(getString(R.string.filter_sd));
            qualityOptions.add(getString(R.string.filter_hd));

            // For a new tour allowedPanoramas is 0, so a tour with panoramas lands on the paid
            // layout.
            showTourLayout();

        }


    }

    /**
     * Show the sync layout when the tour can be synced without payment, else the new tour layout
     */
    private void showTourLayout() {

        // Free sync applies when the panoramas fit the license and it has not expired. Example: 8
        // panoramas with 10 allowed goes to sync; 12 with 10 allowed, or any expired license, goes
        // to the paid layout.
        if (panoramasCount <= allowedPanoramas && !isRenewal) {

            // The sync layout's field is set before showSyncLayout reads views from it.
            syncTourLayout = findViewById(R.id.layout_sync_tour_without_payment);
            syncTourLayout.setVisibility(View.VISIBLE);

            // The sync view fills the title and counter, wires the free-sync and upgrade buttons,
            // and dismisses the loader.
            showSyncLayout();

        } else {

            // Set here so showNewTourLayout finds the paid layout without looking it up again.
            newTourLayout = findViewById(R.id.layout_new_tour);
            newTourLayout.setVisibility(View.VISIBLE);

            // Builds the spinners, wires the pay buttons and dismisses the loader.
            showNewTourLayout();

        }

    }

    /**
     * Display the sync layout, letting the user sync for free or switch to an upgrade
     */
    private void showSyncLayout() {

        ((TextView) syncTourLayout.findViewById(R.id.tv_checkout_viewmake_title)).setText(project.getName());

        // quantityText now points at the sync layout's counter and is reassigned again if the user
        // switches to upgrade.
        quantityText = (TextView) syncTourLayout.findViewById(R.id.tv_checkout_number);

        // Shows usage against the license, for example "8/10".
        quantityText.setText(panoramasCount + "/" + allowedPanoramas);

        // The free path starts the upload through the bound service and leaves without any payment
        // call.
        Button syncButton = (Button) findViewById(R.id.btn_checkout_free_sync);

        syncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // <SYNC WITHOUT PAYMENT>
                startEvlaRix();
                // The screen is left right after the upload is requested; the upload callback
                // shows its toast on the checkout screen.
                onBackPressed();

            }
        });

        // Upgrade swaps to the paid layout for a tour whose panoramas already fit its license.
        Button payButton = (Button) findViewById(R.id.btn_checkout_upgrade);

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.layout_sync_tour_without_payment).setVisibility(View.GONE);
                // newTourLayout may still be null on this path; showNewTourLayout looks it up when
                // it is.
                findViewById(R.id.layout_new_tour).setVisibility(View.VISIBLE);

                // Upgrade turns on the existing-tour payment routing even if the license fetch had
                // failed.
                isExistingTour = true;
                showNewTourLayout();

            }
        });

        // Ends the load chain for the sync path.
        getLoadingDialog().dismiss();
    }

    /**
     * Display the new tour layout, including pricing
     */
    private void showNewTourLayout() {

        // <DEFINES QUANTITY AVAILABLE TO SELECT AND QUALITY LIST>
        List<Integer> quantityList = new ArrayList<>();

        // An expired license shows a warning and offers 1, 2 or 3 years no matter what the
        // license's current year count is.
        if (isRenewal) {

            // <IF TOUR WAS PREVIOUSLY ONLINE AND EXPIRED>
            showExpiredLicenseDialog();

            // <SHOW ALL LICENSE DURATIONS>
            quantityList.add(1);
            quantityList.add(2);
            quantityList.add(3);

        } else if (panoramasCount > allowedPanoramas && isExistingTour) {

            // <DISPLAY WARNING COST LIMITATION MESSAGE>
            showSupplementCostDialog();
            // Example: 12 panoramas on a 10-panorama license shows "12/10" next to the supplement
            // warning.
            quantityText.setText(panoramasCount + "/" + allowedPanoramas);
        }


        // Needed when the paid layout is reached from the sync layout's upgrade button, which does
        // not set the field.
        if (newTourLayout == null) {
            newTourLayout = findViewById(R.id.layout_new_tour);
        }
        // From here on quantityText points at the paid layout's counter.
        quantityText = (TextView) newTourLayout.findViewById(R.id.tv_checkout_number);
        priceText = (TextView) findViewById(R.id.tv_checkout_price);
        creditsText = (TextView) findViewById(R.id.tv_checkout_credits);

        // <DEFINES QUANTITY SPINNER CONTENT>
        Spinner selectQuantitySpinner = (Spinner) findViewById(R.id.spinner_checkout_select_quantity);
        // Stored before the quality spinner is wired, because populateQuantity, which that
        // spinner's listener calls, sets this spinner's adapter.
        this.quantitySpinner = selectQuantitySpinner;

        // This spinner gets its items only from populateQuantity; a selection here resolves
        // selectedPack and refreshes the price.
        selectQuantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The adapter holds Integer year counts, so the item can be cast directly.
                int yearCount = (Integer) parent.getAdapter().getItem(position);
                List<TariffPlan> planList;

                // The plan family follows promoMode, which the quality spinner sets.
                if (promoMode) {

                    planList = promoPacks;

                } else {

                    planList = standardPacks;

                }

                // The last plan with the matching year count wins; if none matches, selectedPack
                // keeps its previous value.
                for (int i = 0; i < planList.size(); i++) {

                    TariffPlan pack = planList.get(i);

                    if (pack.getYearCount() == yearCount) {

                        // <DEFINES SELECTED TARIFF PLAN>
                        selectedPack = pack;

                    }

                }

                // Recomputed on every selection, so price and credits follow the chosen plan.
                updatePrice();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The quality spinner is backed by qualityOptions as filled in loadTourDetails.
        Spinner selectPackSpinner = (Spinner) findViewById(R.id.spinner_checkout_pack_selector);
        this.packSpinner = selectPackSpinner;
        ArrayAdapter<String> qualityAdapter = new ArrayAdapter<>(getApplication(), R.layout.quantity_selector_item, qualityOptions);
        qualityAdapter.setDropDownViewResource(R.layout.quantity_selector_dropdown_item);
        // Android's Spinner reports its first selection after layout, so this listener runs for
        // the first quality and fills the quantity spinner.
        selectPackSpinner.setAdapter(qualityAdapter);
        selectPackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String pack;

                pack = (String) parent.getAdapter().getItem(position);

                // Only the SD label clears promoMode; any other label selects the HD plans.
                if (pack.equals(getString(R.string.filter_sd))) {

                    promoMode = false;
                    populateQuantity();

                } else {

                    promoMode = true;
                    populateQuantity();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This spinner sets quantity, the number of license years multiplied into price and
        // credits.
        Spinner selectLicenseSpinner = (Spinner) findViewById(R.id.spinner_checkout_select_license);
        this.licenseSpinner = selectLicenseSpinner;

        // Outside a renewal the years run from quantity up to 3: the default 1 gives 1, 2, 3; a
        // license at 2 gives 2, 3; 4 or more gives an empty list.
        if (quantityList.size() == 0) {

            for (int i = quantity; i < 4; i++) {
                quantityList.add(i);
            }

        }

        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(getApplication(), R.layout.quantity_selector_item, quantityList);
        adapter.setDropDownViewResource(R.layout.quantity_selector_dropdown_item);
        licenseSpinner.setAdapter(adapter);
        licenseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The item is parsed from its text, which works because the adapter holds
                // Integers.
                int quantityYear = Integer.parseInt(parent.getAdapter().getItem(position).toString());

                // quantity is read later by updatePrice, the credit check and every payment
                // request.
                quantity = quantityYear;

                updatePrice();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // <DEFINES PAYMENT TYPE>

        this.payByCashButton = (Button) findViewById(R.id.btn_checkout_pay_by_cash);
        this.payByCreditsButton = (Button) findViewById(R.id.btn_checkout_pay_by_credits);

        // For new tours both buttons keep the enabled state the layout gives them; only existing
        // tours are limited to one method.
        if (isExistingTour) {

            if (creditsEnabled) {

                payByCashButton.setEnabled(false);
                payByCreditsButton.setEnabled(true);

            } else {

                payByCashButton.setEnabled(true);
                payByCreditsButton.setEnabled(false);

            }

        }

        // The card path first needs a pack, then fetches a client token, then opens the drop-in.
        payByCashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLoadingDialog();

                int packId;

                // Without a selected pack the user sees a toast and no token is requested.
                if (selectedPack == null) {

                    es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_checkout_error_no_pack_selected), Toast.LENGTH_SHORT).show();
                    packId = -1;

                } else {

                    // The plan type acts as the pack id; -1 marks no pack.
                    packId = selectedPack.getPlanType();

                }

                if (packId != -1) {

                    // <FETCH BRAINTREE TOKEN>
                    projectApi.getTourRemoteRepository().fetchClientToken(new ResultCallback<AuthToken>() {
                        @Override
                        public void onSuccess(AuthToken result) {

                            // <HIDE LOADER>
                            getLoadingDialog().dismiss();

                            // <START BRAINTREE CHECKOUT>
                            clientToken = result.getToken();

                            // <LAUNCH BRAINTREE DROP-IN>
                            launchPaymentUi();
                        }

                        @Override
                        public void onError(ErrorCode error) {
                            // A token failure leaves the user on the page to try again.
                            getLoadingDialog().dismiss();
                            es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_fetch_braintree_token), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        // The credits path checks the balance before asking the user to confirm.
        payByCreditsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean packError = false;
                // With no pack the requirement stays 999, so a user with fewer credits sees the
                // low-credits dialog before the no-pack toast.
                int requiredCredits = 999;

                if (selectedPack == null) {

                    packError = true;

                } else {

                    // Example: a plan costing 10 credits for 3 years needs 30 credits.
                    requiredCredits = selectedPack.getCreditCount() * quantity;

                }

                // The balance comes from the cached currentUser, as loaded at the start.
                if (currentUser.getCredits() < requiredCredits) {

                    showLowCreditsDialog();

                } else if (packError) {

                    es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_fetch_credits), Toast.LENGTH_SHORT).show();

                } else {

                    // Confirmation leads to performTourSubmit, which runs only while a pack is
                    // selected.
                    showConfirmCreditsDialog();

                }
            }
        });

        // Ends the load chain for the paid path.
        getLoadingDialog().dismiss();
    }

    /**
     * Views cached by showNewTourLayout; updatePrice writes to priceText and creditsText, so both
     * must be set before any spinner selection.
     */
    public TextView priceText;
    public TextView creditsText;
    public Spinner quantitySpinner;
    public Spinner packSpinner;
    public Spinner licenseSpinner;
    /**
     * Set in loadProject and updated in loadTourDetails to show the current quality label.
     */
    public TextView qualityText;
    public Button payByCreditsButton;
    public Button payByCashButton;

    /**
     * Update total price and amount of credits for new tours
     */
    private void updatePrice() {

        // With no plan chosen, both totals show dashes.
        if (selectedPack != null) {

            // Existing tours in the upgrade period get a server-computed amount; all other cases
            // multiply the plan by the year count on the device.
            if (isExistingTour && discountApplied) {

                showLoadingDialog();

                // The request carries the remote tour id, the plan type and the year count.
                projectApi.getTourRemoteRepository().calculateUpgradeAmount(FrameEvent.createTimedEntry(project.getCustomTourId(), selectedPack.getPlanType(), quantity), new ResultCallback<CreditPurchase>() {
                    @Override
                    public void onSuccess(CreditPurchase result) {

                        // <RETRIEVE PRICE TEXTVIEW>
                        priceText = (TextView) newTourLayout.findViewById(R.id.tv_checkout_price);

                        // <RETRIEVE CREDITS TEXTVIEW>
                        creditsText = (TextView) newTourLayout.findViewById(R.id.tv_checkout_credits);

                        // <HIDE LOADER>
                        getLoadingDialog().dismiss();

                        // The discount notice stays until dismissed, since its length is
                        // indefinite.
                        Snackbar.make(findViewById(android.R.id.content), R.string.snackbar_discount_amount, Snackbar.LENGTH_INDEFINITE).show();

                        // A null euro price means the server quoted credits only, so the money
                        // field shows a dash; otherwise the credits field does.
                        if (result.getEuroPrice() == null) {

                            priceText.setText(" - ");
                            totalCredits = result.getCredits();
                            creditsText.setText(String.valueOf(totalCredits));

                        } else {

                            creditsText.setText(" - ");
                            totalPrice = result.getEuroPrice();
                            priceText.setText("" + String.format("", totalPrice));

                        }

                    }

                    @Override
                    public void onError(ErrorCode error) {
                        // A pricing failure only warns; the totals keep their earlier values.
                        getLoadingDialog().dismiss();
                        es.dmoral.toasty.Toasty.warning(getApplicationContext(), getString(R.string.toast_error_fetch_30_gg_discount), Toast.LENGTH_LONG).show();
                    }
                });

            } else {

                // Example: a plan at 19.5 for 2 years gives totalPrice 39.0; at 10 credits it
                // gives totalCredits 20.
                totalPrice = selectedPack.getPrice() * quantity;
                totalCredits = selectedPack.getCreditCount() * quantity;
                priceText.setText("" + String.format("", totalPrice));
                creditsText.setText(String.valueOf(totalCredits));

            }

        } else {

            // Shown when no plan matched the chosen year count yet.
            priceText.setText(" - ");
            creditsText.setText(" - ");

        }

    }

    /**
     * Fills the quantity spinner with the year counts of the current plan family that are at least
     * a threshold derived from the panorama and license fields.
     */
    private void populateQuantity() {

        int startYearCount;

        // Over the limit or on renewal the threshold is the panorama count; otherwise it is the
        // allowed panorama count.
        if (panoramasCount > allowedPanoramas || isRenewal) {

            startYearCount = panoramasCount;

        } else {

            startYearCount = allowedPanoramas;

        }

        List<Integer> quantityList = new ArrayList<>();
        List<TariffPlan> planList;

        if (promoMode) {

            planList = promoPacks;

        } else {

            planList = standardPacks;

        }

        // For a non-HD license that fits its limit, picking HD lowers the threshold by one.
        if (!isHd && panoramasCount <= allowedPanoramas) {
            if (promoMode) {
                // Example: allowed 3 and 2 panoramas on an SD license with HD chosen gives a
                // threshold of 2, so HD plans with year counts 1, 2 and 3 yield 2 and 3.
                startYearCount = allowedPanoramas - 1;
            }
        }

        // Each qualifying plan adds its year count, so plans sharing a count show that count more
        // than once.
        for (int i = 0; i < planList.size(); i++) {

            if (planList.get(i).getYearCount() >= startYearCount) {

                quantityList.add(planList.get(i).getYearCount());
            }
        }

        // Sorted ascending, so the smallest qualifying count comes first and is selected by
        // default.
        Collections.sort(quantityList);
        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.quantity_selector_item, quantityList);
        adapter.setDropDownViewResource(R.layout.quantity_selector_dropdown_item);
        // Replacing the adapter starts a new selection, and the quantity listener then resolves
        // selectedPack and the price.
        quantitySpinner.setAdapter(adapter);

    }

    /**
     * Send the user payment nonce to the server to verify and undergo payment
     *
     * @param result the drop-in result received following Braintree sheet input
     */
    private void handlePaymentResult(DropInResult result) {

        // The loader covers the server call and is dismissed in each callback.
        showLoadingDialog();

        // <RETRIEVE BRAINTREE PAYMENT NONCE>
        final String payment_method_nonce = result.getPaymentMethodNonce().getNonce();

        // <RETRIEVE PACKTYPE INDEX BASING ON MODEL>


        final int packIndex;

        // Without a plan the pack index sent is -1.
        if (selectedPack != null) {

            packIndex = selectedPack.getPlanType();

        } else {

            packIndex = -1;

        }

        // New tours send the tour name and get back a remote id; existing tours send their remote
        // id to the renew or upgrade call.
        if (!isExistingTour) {

            // The request carries the nonce, the pack index, the years and the tour name.
            projectApi.getTourRemoteRepository().postNonceToServer(FrameEvent.createNamedEntry(payment_method_nonce, packIndex, quantity, project.getName()), new ResultCallback<TourIdHolder>() {
                @Override
                public void onSuccess(TourIdHolder result) {

                    // <COMPLETE PAYMENT PROCESS>
                    submitOrder(true, false, false);
                    getLoadingDialog().dismiss();
                    es.dmoral.toasty.Toasty.success(getApplicationContext(), getString(R.string.toast_success_new_tour), Toast.LENGTH_LONG).show();

                    // <STORE RETRIEVED TOUR ID WITHIN PROJECT>
                    project.setCustomTourId(result.getTourId());
                    // The remote id is stored on the tour before saveProject persists it and
                    // starts the upload.
                    saveProject();

                }

                @Override
                public void onError(ErrorCode error) {
                    getLoadingDialog().dismiss();

                    // Only the two listed error codes show a toast; any other error just closes
                    // the loader.
                    switch (error) {

                        case ERROR_BRAINTREE_INVALID_PAYMENT:
                            es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_new_tour) + "" + getString(R.string.toast_error_braintree_502), Toast.LENGTH_LONG).show();
                            break;

                        case ERROR_UNDEFINED:
                            es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_new_tour) + "" + getString(R.string.toast_error_fetch_braintree_token), Toast.LENGTH_LONG).show();
                            break;

                        default:
                            break;

                    }


                }
            });


        } else {

            // An expired license routes the card payment to renewal.
            if (isRenewal) {

                // Renewal carries the nonce, the pack index, the years and the remote id.
                projectApi.getTourRemoteRepository().postNonceToRenew(FrameEvent.createTourIdEntry(payment_method_nonce, packIndex, quantity, project.getCustomTourId()), new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {

                        // <COMPLETE PAYMENT PROCESS>
                        submitOrder(true, false, true);
                        getLoadingDialog().dismiss();
                        es.dmoral.toasty.Toasty.success(getApplicationContext(), getString(R.string.toast_success_renew_tour), Toast.LENGTH_LONG).show();

                        // The renewal is saved locally, which also starts the upload.
                        saveProject();

                    }

                    @Override
                    public void onError(ErrorCode error) {
                        getLoadingDialog().dismiss();

                        switch (error) {

                            case ERROR_BRAINTREE_INVALID_PAYMENT:
                                es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_renew_tour) + "" + getString(R.string.toast_error_braintree_502), Toast.LENGTH_LONG).show();
                                break;

                            case ERROR_UNDEFINED:
                                es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_renew_tour) + "" + getString(R.string.toast_error_fetch_braintree_token), Toast.LENGTH_LONG).show();
                                break;

                            default:
                                break;
                        }
                    }
                });

            } else {

                // A license that has not expired routes the card payment to an upgrade.
                projectApi.getTourRemoteRepository().postNonceToUpgrade(FrameEvent.createTourIdEntry(payment_method_nonce, packIndex, quantity, project.getCustomTourId()), new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {

                        // <COMPLETE PAYMENT PROCESS>
                        submitOrder(true, true, false);
                        getLoadingDialog().dismiss();
                        es.dmoral.toasty.Toasty.success(getApplicationContext(), getString(R.string.toast_success_upgrade_tour), Toast.LENGTH_LONG).show();
                        // The upgrade is saved locally, which also starts the upload.
                        saveProject();
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        getLoadingDialog().dismiss();

                        switch (error) {

                            case ERROR_BRAINTREE_INVALID_PAYMENT:
                                es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_upgrade_tour) + "" + getString(R.string.toast_error_braintree_502), Toast.LENGTH_LONG).show();
                                break;

                            case ERROR_UNDEFINED:
                                es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_upgrade_tour) + "" + getString(R.string.toast_error_fetch_braintree_token), Toast.LENGTH_LONG).show();
                                break;

                            default:
                                break;
                        }

                    }
                });

            }

        }

    }

    /**
     * Create payment sheet for Braintree user input
     */
    private void launchPaymentUi() {
        // Built from the token fetched by the cash button; the token is not checked for null here.
        com.braintreepayments.api.dropin.DropInRequest dropInRequest = new com.braintreepayments.api.dropin.DropInRequest()
                .clientToken(clientToken);
        // Adds Google Pay transaction info from totalPrice before the intent is created.
        configureBraintree(dropInRequest);
        // The drop-in result comes back to onActivityResult under requestCode.
        startActivityForResult(dropInRequest.getIntent(CheckoutActivity.this), requestCode);
    }

    /**
     * Handles only results that carry this activity's requestCode; the parameter hides the field,
     * hence the this qualifier.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            // Only RESULT_OK carries a drop-in result holding the payment nonce.
            if (resultCode == RESULT_OK) {

                // The result is read from the drop-in library's result extra.
                DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                // <PROCESS PAYMENT RESULT>
                handlePaymentResult(result);


            } else if (resultCode == RESULT_CANCELED) {

                // A cancelled sheet warns the user and clears the token.
                es.dmoral.toasty.Toasty.warning(getApplicationContext(), getString(R.string.toast_warning_payment_aborted), Toast.LENGTH_LONG).show();
                clientToken = null;

            } else {

                // Any other result code is reported as a token failure.
                es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_fetch_braintree_token), Toast.LENGTH_LONG).show();
                clientToken = null;
                Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
            }
        }
    }

    /**
     * Braintree configuration, feeding the user DropIn sheet
     *
     * @param request Braintree request to which the transaction info is added
     */
    private void configureBraintree(com.braintreepayments.api.dropin.DropInRequest request) {


        // <CREATE PRICE STRING>
        String priceString = String.valueOf(totalPrice);
        // <SET CHECKOUT ITEM PROPS>
        GooglePaymentRequest masketRequest = new GooglePaymentRequest().transactionInfo(TransactionInfo.newBuilder()
                // <SET TOTAL PRICE>
                .setTotalPrice(priceString)
                .setTotalPriceStatus(3)
                .setCurrencyCode("")
                .build());

        // <ADD INFO TO DROPIN REQUEST>
        request.googlePaymentRequest(masketRequest);

    }

    /**
     * The flags pick cash or credits and the two options; callers pass (payByCash, upgrade,
     * renew), for example (true, false, true) after a card renewal.
     */
    private void submitOrder(boolean payByCash, boolean upgradeQuality, boolean renewLicense) {

        // The event is run once for each successful payment, before the local save.
        orderApi.run(new PaymentTourBuilderImpl()
                .withPaymentMethod(payByCash ? PaymentMethod.CASH : PaymentMethod.CREDITS)
                .withOptionOne( upgradeQuality)
                .withOptionTwo( renewLicense)
                .build());


    }

    /**
     * Fetch progress dialog and make sure it exists while displaying when necessary
     *
     * @return the progress dialog
     */
    private MaterialDialog getLoadingDialog() {

        // Built on first use as a non-cancelable indeterminate progress dialog, so the user cannot
        // dismiss it during a server call.
        if (loadingDialog == null) {

            loadingDialog = new MaterialDialog.Builder(this)
                    .title(R.string.material_dialog_loading_title)
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .cancelable(false)
                    .build();

        }
        return loadingDialog;

    }

    private void showLoadingDialog() {

        // Callbacks can arrive after the activity is destroyed; showing a dialog then is skipped.
        if (!isDestroyed()) {

            if (getLoadingDialog() != null) {

                // The showing check keeps repeated calls from showing the dialog twice.
                if (!getLoadingDialog().isShowing()) {

                    getLoadingDialog().show();

                }
            }
        }

    }

    /**
     * Display alert dialog warning the user that no Billing info has been set, preventing
     * to order
     */
    private void showNoBillingDialog() {

        // Built once; the same dialog is reused on later calls.
        if (noBillingDialog == null) {

            noBillingDialog =
                    new MaterialDialog.Builder(this)
                            .title(R.string.material_dialog_error_title)
                            .content(R.string.checkout_no_billing_info_dialog_description)
                            .positiveText(R.string.material_dialog_close)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Closing the dialog leaves checkout, because payment needs
                                    // billing info.
                                    onBackPressed();
                                }
                            })
                            .build();
        }
        noBillingDialog.show();
    }

    /**
     * Fetch alert warning dialog
     *
     * @return the alert dialog notifying the user that low credits have been detected
     */
    private MaterialDialog getLowCreditsDialog() {

        // Built once and non-cancelable; the neutral button links to the credit purchase page.
        if (lowCreditsDialog == null) {

            lowCreditsDialog = new MaterialDialog.Builder(this)
                    .title(R.string.material_dialog_warning_title)
                    .content(R.string.low_credits_dialog_content)
                    .positiveText(R.string.material_dialog_positive_text_1)
                    .neutralText(R.string.checkout_buy_credits)
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            // Open the page for buying credits
                            Uri webpage = Uri.parse(getString(R.string.checkout_credits_link));
                            // The page address comes from a string resource and opens with
                            // ACTION_VIEW.
                            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                            startActivity(intent);

                        }
                    }).cancelable(false).build();

        }

        return lowCreditsDialog;

    }

    private void showLowCreditsDialog() {

        // Skipped after destruction, for the same reason as showLoadingDialog.
        if (!isDestroyed()) {

            if (getLowCreditsDialog() != null) {

                if (!getLowCreditsDialog().isShowing()) {

                    getLowCreditsDialog().show();

                }
            }
        }

    }

    /**
     * Non-cancelable, so the user must acknowledge the expired license before choosing years.
     */
    private void showExpiredLicenseDialog() {

        if (expiredLicenseDialog == null) {

            expiredLicenseDialog = new MaterialDialog.Builder(this)
                    .title(R.string.material_dialog_warning_title)
                    .content(R.string.expired_license_dialog_content)
                    .positiveText(R.string.material_dialog_positive_text_1)
                    .cancelable(false)
                    .build();

        }
        if (!isDestroyed()) {

            if (!expiredLicenseDialog.isShowing()) {

                expiredLicenseDialog.show();

            }
        }
    }

    private void showConfirmCreditsDialog() {

        if (confirmCreditsDialog == null) {

            // The credit count is put into the message only at this first build.
            confirmCreditsDialog = new MaterialDialog.Builder(this)
                    .title(R.string.material_dialog_warning_title)
                    .content((CharSequence) getString(R.string.checkout_confirm_credits_payment, currentUser.getCredits()))
                    .positiveText(R.string.material_dialog_positive_text_2)
                    .negativeText(R.string.material_dialog_negative_text)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Confirming runs the credit payment for the current selection.
                            performTourSubmit();
                        }
                    })
                    .build();

        }
        if (!isDestroyed()) {

            if (!confirmCreditsDialog.isShowing()) {

                confirmCreditsDialog.show();

            }
        }
    }

    /**
     * Shown for tours without a remote id before the paid layout.
     */
    private void showCloudDialog() {

        if (cloudDialog == null) {

            cloudDialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.general_strings_cloud))
                    .content((CharSequence) getString(R.string.faq_cloud_extra_1))
                    .positiveText(getString(R.string.general_strings_ok))
                    .build();
        }

        if (!isDestroyed()) {

            if (!cloudDialog.isShowing()) {

                cloudDialog.show();

            }
        }
    }

    /**
     * Non-cancelable notice shown when an existing tour is over its panorama limit.
     */
    private void showSupplementCostDialog() {

        if (supplementCostDialog == null) {

            supplementCostDialog = new MaterialDialog.Builder(this)
                    .title(R.string.material_dialog_warning_title)
                    .content(R.string.supplement_cost_dialog_content)
                    .positiveText(R.string.material_dialog_positive_text_1)
                    .cancelable(false)
                    .build();

        }
        if (!isDestroyed()) {

            if (!supplementCostDialog.isShowing()) {
                supplementCostDialog.show();
            }
        }
    }

    private void showNoInternetDialog() {

        if (noInternetDialog == null) {

            noInternetDialog = new MaterialDialog.Builder(this)
                    .title(R.string.material_dialog_error_title)
                    .content(R.string.no_internet_connection_dialog_content)
                    .positiveText(R.string.material_dialog_positive_text_1)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Acknowledging leaves checkout.
                            onBackPressed();
                        }
                    })
                    .cancelable(false)
                    .build();
        }

        if (!isDestroyed()) {

            if (!noInternetDialog.isShowing()) {

                noInternetDialog.show();

            }
        }
    }

    /**
     * Pay the tour with credits in the remote repository
     */
    private void performTourSubmit() {

        showLoadingDialog();

        // selectedPack is non-null here: the confirm dialog opens only when a pack was selected,
        // and no code in this class resets it to null.
        final int packId = selectedPack.getPlanType();

        // New tours buy with the tour name and get back a remote id; existing tours renew or
        // upgrade by remote id.
        if (!isExistingTour) {

            // The request carries the pack id, the years and the tour name.
            projectApi.getTourRemoteRepository().payByCredits(
                    FrameEvent.createTagEntry(packId, quantity, project.getName()), new ResultCallback<TourIdHolder>() {

                        @Override
                        public void onSuccess(TourIdHolder result) {

                            // <COMPLETE PAYMENT PROCESS>
                            submitOrder(false, false, false);
                            getLoadingDialog().dismiss();
                            es.dmoral.toasty.Toasty.success(getApplicationContext(), getString(R.string.toast_success_new_tour), Toast.LENGTH_LONG).show();

                            // <STORE RETRIEVED TOUR ID WITHIN PROJECT>
                            project.setCustomTourId(result.getTourId());
                            // The new remote id is stored before saveProject persists it and
                            // starts the upload.
                            saveProject();

                        }

                        @Override
                        public void onError(ErrorCode error) {
                            // A credit payment failure shows a toast and leaves the user on the
                            // page.
                            getLoadingDialog().dismiss();
                            es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_new_tour), Toast.LENGTH_LONG).show();

                        }
                    });

        } else {

            // An expired license renews with credits; otherwise the license is upgraded.
            if (isRenewal) {

                // The request carries the remote id, the pack id and the years.
                projectApi.getTourRemoteRepository().renewWithCredits(
                        FrameEvent.createTimedEntry(project.getCustomTourId(), packId, quantity), new ResultCallback<Void>() {

                            @Override
                            public void onSuccess(Void result) {

                                // <COMPLETE PAYMENT PROCESS>
                                submitOrder(false, false, true);
                                getLoadingDialog().dismiss();
                                es.dmoral.toasty.Toasty.success(getApplicationContext(), getString(R.string.toast_success_renew_tour), Toast.LENGTH_LONG).show();

                                saveProject();

                            }

                            @Override
                            public void onError(ErrorCode error) {
                                getLoadingDialog().dismiss();
                                es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_renew_tour), Toast.LENGTH_LONG).show();

                            }
                        });


            } else {

                // Upgrade with credits uses the same request shape as renewal.
                projectApi.getTourRemoteRepository().upgradeWithCredits(
                        FrameEvent.createTimedEntry(project.getCustomTourId(), packId, quantity), new ResultCallback<Void>() {

                            @Override
                            public void onSuccess(Void result) {

                                // <COMPLETE PAYMENT PROCESS>
                                submitOrder(false, true, false);
                                getLoadingDialog().dismiss();
                                es.dmoral.toasty.Toasty.success(getApplicationContext(), getString(R.string.toast_success_upgrade_tour), Toast.LENGTH_LONG).show();

                                // The upgrade is saved locally, which also starts the upload.
                                saveProject();
                            }

                            @Override
                            public void onError(ErrorCode error) {

                                getLoadingDialog().dismiss();
                                es.dmoral.toasty.Toasty.error(getApplicationContext(), getString(R.string.toast_error_upgrade_tour), Toast.LENGTH_LONG).show();
                            }
                        });
            }
        }
    }

    /**
     * Store the project in the repository, then start its upload
     */
    private void saveProject() {

        // <UPDATE PROJECT REMOTE FLAG>
        project.setRemote(true);

        // <ASSOCIATE TOUR TO USER>
        project.setUserId(currentUser.getId());

        // <UPDATE AVAILABLE PANORAMAS>
        project.setAvailablePanoramas(selectedPack.getYearCount());

        // <SAVE PROJECT>
        projectApi.getTourRepository().updateTour(project, new ResultCallback<Tour>() {
            // After the tour is saved as remote, with its user and allowed panoramas taken from
            // the plan's year count, the upload is requested and the screen closes.
            @Override
            public void onSuccess(Tour result) {

                // <UPLOAD TOUR>
                startEvlaRix();
                CheckoutActivity.this.finish();
            }

            @Override
            public void onError(ErrorCode error) {
                // A failed save still closes the screen, and no upload is requested.
                CheckoutActivity.this.finish();
            }
        });
    }

    /**
     * Sets a callback on the upload binder holder; when the holder delivers the bound service, the
     * upload starts if the service is idle.
     */
    private void startEvlaRix() {

        tourUploaderConnection.setCallback(new SuccessCallback<TourUploaderService>() {
            @Override
            public void onSuccess(TourUploaderService boundService) {
                // A busy service refuses the new tour and the user is warned that the queue is
                // full.
                if (boundService.isIdle()) {
                    // Starts the upload of this tourId with false as its second argument.
                    TourUploaderService.start(tourId, false, getApplicationContext());
                    es.dmoral.toasty.Toasty.success(CheckoutActivity.this, getString(R.string.checkout_toast_info_upload_started), Toast.LENGTH_SHORT).show();
                } else {
                    es.dmoral.toasty.Toasty.warning(CheckoutActivity.this, getString(R.string.checkout_toast_info_upload_queue_full), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

}
