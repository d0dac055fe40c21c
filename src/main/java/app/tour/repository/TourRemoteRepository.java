/*
 * Wraps the tour and checkout Retrofit services in callback-based calls. Each public method
 * enqueues one request and turns the RetrofitCallback outcome into ResultCallback calls: network
 * failures forward their ErrorCode, HTTP successes forward the body, and most HTTP errors collapse
 * to ERROR_UNDEFINED, dropping the status code. The paginated loader chains requests:
 * loadToursPaginatedFor starts fetchToursPageOf at page 1, which keeps calling fetchToursPaginated
 * and accumulating results until a short page arrives, then maps everything to local Tour records.
 * The three nonce-posting methods instead map statuses 400 and 502 to distinct error codes.
 */
package app.tour.repository;

import com.brivolin.app.resource.database.remote_dao.CheckoutRemoteService;
import com.brivolin.app.resource.database.remote_dao.TourRemoteService;

import app.api.purchase.AuthToken;
import app.api.purchase.CreditPurchase;
import app.api.purchase.NamedPurchase;
import app.api.purchase.NoncePurchase;
import app.api.purchase.TariffPlan;
import app.api.purchase.TourIdHolder;
import app.api.purchase.TourNoncePurchase;
import app.api.purchase.TourPurchase;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.RetrofitCallback;
import app.camera.control.EntityMapper;
import app.panorama.model.tour.CustomTour;
import app.panorama.model.tour.CustomTourDetails;
import app.panorama.model.tour.LicenseInfo;
import app.panorama.model.tour.TourBase;
import app.panorama.model.tour.TourSummary;
import app.panorama.model5.Tour;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TourRemoteRepository {

    /**
     * Page size and starting page index used by loadToursPaginatedFor: the first request asks for
     * page 1 with 10 tours, the next for page 2, and so on.
     */
    public static final int PAGE_SIZE = 10;
    public static final int FIRST_PAGE = 1;

    public TourRemoteService tourService;
    public CheckoutRemoteService checkoutService;
    /**
     * Relative path template containing the literal token __ID__.
     */
    public static final String INVOICE_PDF_PATH = "api/invoice/__ID__/pdf";

    /**
     * Both services arrive through injection; tour endpoints go through tourService, while
     * checkoutService serves the packet list, credit, nonce, client token and upgrade amount
     * calls.
     */
    @Inject
    public TourRemoteRepository(TourRemoteService tourService, CheckoutRemoteService checkotService) {
        this.tourService = tourService;
        this.checkoutService = checkotService;
    }

    public void loadToursPaginatedFor(final long ownerId, final ResultCallback<List<Tour>> callback) {
        // Starts the page chain with a fresh empty list as accumulator, so separate calls never
        // share results. Only the final combined list is mapped, via EntityMapper.toSampleRecords
        // with ownerId, into Tour records; an error on any page goes to the callback and no
        // partial list is delivered.
        fetchToursPageOf(PAGE_SIZE, FIRST_PAGE, new ArrayList<>(),
                new ResultCallback<List<CustomTour>>() {
                    @Override
                    public void onSuccess(List<CustomTour> fetchedToursFromServer) {
                        callback.onSuccess(
                                EntityMapper.toSampleRecords(fetchedToursFromServer, ownerId));
                    }

                    @Override
                    public void onError(ErrorCode code) {
                        callback.onError(code);
                    }
                });
    }

    /**
     * Requests license info for the given id; the body passes through unchanged and any HTTP error
     * becomes ERROR_UNDEFINED.
     */
    public void fetchUpgradeTour(long streetId, ResultCallback<LicenseInfo> callback) {
        tourService.getRemoteViewmakeToUpgrade(streetId).enqueue(new RetrofitCallback<LicenseInfo>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpSuccess(int code, LicenseInfo licenseInfo) {
                callback.onSuccess(licenseInfo);
            }
            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    // Fetches pages one after another until a page comes back smaller than pageSize
    private void fetchToursPageOf(final int pageSize, final int pageIndex, final List<CustomTour> alreadyFetchedTours,
                                  final ResultCallback<List<CustomTour>> callback) {

        fetchToursPaginated(pageSize, pageIndex, new ResultCallback<List<CustomTour>>() {
            @Override
            public void onSuccess(List<CustomTour> toursFromServer) {
                // The accumulator is the same list for the whole chain, so pages are appended in
                // request order. Example with pageSize 10: pages of 10, 10 and 4 tours make three
                // requests and deliver 24 tours; when a full page is the last one, the following
                // request returns 0 tours and ends the chain.
                alreadyFetchedTours.addAll(toursFromServer);
                // Only an exact match continues, so a page larger than pageSize also ends the
                // chain.
                if (toursFromServer.size() == pageSize) {
                    fetchToursPageOf(pageSize, pageIndex + 1, alreadyFetchedTours, callback);
                } else {
                    callback.onSuccess(alreadyFetchedTours);
                }
            }
            @Override
            public void onError(ErrorCode code) {
                // An error on any page abandons the tours gathered so far.
                callback.onError(code);
            }
        });
    }

    /**
     * Loads tariff plans from the checkout service and forwards the list as received.
     */
    public void fetchPacketList(ResultCallback<List<TariffPlan>> callback) {
        checkoutService.getPacketList().enqueue(new RetrofitCallback<List<TariffPlan>>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpSuccess(int code, List<TariffPlan> cards) {
                callback.onSuccess(cards);
            }
            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    /**
     * Fetches a single page; fetchToursPageOf calls it repeatedly, but it also works alone for one
     * page.
     */
    public void fetchToursPaginated(int pageSize, int pageIndex, ResultCallback<List<CustomTour>> callback) {
        tourService.fetchToursPaginated(pageSize, pageIndex).enqueue(new RetrofitCallback<List<CustomTour>>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpSuccess(int code, List<CustomTour> cards) {
                callback.onSuccess(cards);
            }
            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    /**
     * Void endpoint: success reports null to the callback because there is no body to forward.
     */
    public void upgradeWithCredits(TourPurchase purchase, ResultCallback<Void> callback) {
        checkoutService.upgradeByCredits(purchase).enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpSuccess(int code, Void ignored) {
                callback.onSuccess(null);
            }
            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    /**
     * Same flow as upgradeWithCredits, against the renew-by-credits endpoint.
     */
    public void renewWithCredits(TourPurchase purchase, ResultCallback<Void> callback) {
        checkoutService.renewByCredits(purchase).enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpSuccess(int code, Void ignored) {
                callback.onSuccess(null);
            }
            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    /**
     * Sends the payload for the given id and forwards the CustomTour the server returns.
     */
    public void modifyTour(long streetId, TourBase payload, ResultCallback<CustomTour> callback) {
        tourService.modifyTour(streetId, payload).enqueue(new RetrofitCallback<CustomTour>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpSuccess(int code, CustomTour customTour) {
                callback.onSuccess(customTour);
            }
            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    public void postNonceToUpgrade(TourNoncePurchase tourPurchase, ResultCallback<Void> callback) {
        checkoutService.postNonceToServerToUpgrade(tourPurchase).enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpSuccess(int code, Void ignored) {
                callback.onSuccess(null);
            }
            @Override
            public void onHttpError(int code) {
                // Only statuses 400 and 502 are mapped here: 400 becomes ERROR_UNDEFINED and 502
                // becomes ERROR_BRAINTREE_INVALID_PAYMENT.
                switch (code) {
                    case 400:
                        callback.onError(ErrorCode.ERROR_UNDEFINED);
                        break;
                    case 502:
                        callback.onError(ErrorCode.ERROR_BRAINTREE_INVALID_PAYMENT);
                        break;
                }
            }
        });
    }

    /**
     * Maps the fetched CustomTourDetails into a Tour through EntityMapper.toSampleRecordFlags,
     * passing date along with two true flags; the HTTP status code is ignored.
     */
    public void fetchTourWithDate(long tourId, final long date, ResultCallback<Tour> callback) {
        tourService.fetchTour(tourId).enqueue(new RetrofitCallback<CustomTourDetails>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }
            @Override
            public void onHttpSuccess(int httpCode, CustomTourDetails sampleDetails) {
                callback.onSuccess(EntityMapper.toSampleRecordFlags(sampleDetails, date, true, true));
            }
            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    /**
     * Returns the TourSummary body unchanged.
     */
    public void fetchTourInfo(long tourId, ResultCallback<TourSummary> callback) {
        tourService.fetchTourInfo(tourId).enqueue(new RetrofitCallback<TourSummary>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }
            @Override
            public void onHttpSuccess(int code, TourSummary tourInfo) {
                callback.onSuccess(tourInfo);
            }
            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    /**
     * Asks the checkout service to price the purchase and forwards the resulting CreditPurchase.
     */
    public void calculateUpgradeAmount(TourPurchase tourPurchase, ResultCallback<CreditPurchase> callback) {
        checkoutService.calculateUpgradeAmount(tourPurchase).enqueue(new RetrofitCallback<CreditPurchase>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpSuccess(int code, CreditPurchase purchase) {
                callback.onSuccess(purchase);
            }
            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    /**
     * Unlike the upgrade and renew credit calls, which report Void, this one forwards a
     * TourIdHolder from the response.
     */
    public void payByCredits(final NamedPurchase tourPurchase, ResultCallback<TourIdHolder> callback) {
        checkoutService.payByCredits(tourPurchase).enqueue(new RetrofitCallback<TourIdHolder>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpSuccess(int code, TourIdHolder tourId) {
                callback.onSuccess(tourId);
            }
            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    /**
     * Fetches an AuthToken from the checkout service and forwards it; HTTP errors become
     * ERROR_UNDEFINED.
     */
    public void fetchClientToken(final ResultCallback<AuthToken> callback) {
        this.checkoutService.getClientToken().enqueue(new RetrofitCallback<AuthToken>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpSuccess(int code, AuthToken tokenData) {
                callback.onSuccess(tokenData);
            }
            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    /**
     * Posts a NoncePurchase and forwards the TourIdHolder from the response.
     */
    public void postNonceToServer(final NoncePurchase tourPurchase, ResultCallback<TourIdHolder> callback) {
        checkoutService.postNonceToServer(tourPurchase).enqueue(new RetrofitCallback<TourIdHolder>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpSuccess(int code, TourIdHolder tourId) {
                callback.onSuccess(tourId);
            }
            @Override
            public void onHttpError(int code) {
                // Same 400 and 502 mapping as postNonceToUpgrade.
                switch (code) {
                    case 400:
                        callback.onError(ErrorCode.ERROR_UNDEFINED);
                        break;
                    case 502:
                        callback.onError(ErrorCode.ERROR_BRAINTREE_INVALID_PAYMENT);
                        break;
                }
            }
        });
    }

    public void postNonceToRenew(final TourNoncePurchase tourPurchase, ResultCallback<Void> callback ) {
        checkoutService.postNonceToServerToRenew(tourPurchase).enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpSuccess(int code, Void none) {
                callback.onSuccess(null);
            }
            @Override
            public void onHttpError(int code) {
                // Same 400 and 502 mapping as postNonceToUpgrade.
                switch (code) {
                    case 400:
                        callback.onError(ErrorCode.ERROR_UNDEFINED);
                        break;
                    case 502:
                        callback.onError(ErrorCode.ERROR_BRAINTREE_INVALID_PAYMENT);
                        break;
                }
            }
        });
    }
}
