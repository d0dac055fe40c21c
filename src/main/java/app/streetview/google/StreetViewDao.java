/*
 * Wraps the Street View backend's remote calls: sign-in, project listing, fetching, import and
 * deletion, publication and its payment options. Every method gets a Call from the injected
 * service and enqueues it with a RetrofitCallback or RetryCallback2. Successful bodies are passed
 * to the caller's ResultCallback, with Void replies arriving as null, and network failures and
 * HTTP statuses become ErrorCode values. The methods share only the service field and never call
 * each other, so any sequence of requests is left to the caller.
 */
package app.streetview.google;

import com.brivolin.app.resource.database.remote_dao.GoogleStreetViewRemoteService;

import app.api.model.CodeRequest;
import app.api.model.DateRange;
import app.api.model.IdHolder;
import app.api.model.PanoramaInfo;
import app.api.model.PanoramaPurchase;
import app.api.model.PlaceUpdate;
import app.api.model.ProjectRequest;
import app.api.model.UserAccount;
import app.api.model.Viewmake;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.RetrofitCallback;
import app.callback.RetryCallback2;
import f.w.a.l.auth.AuthHeaders;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public class StreetViewDao {

    public static final String BASE_URL = "https://api.example/";
    /**
     * Built by StreetViewModule.provideStreetViewService from the qualified Retrofit. Every method
     * below gets its Call from this field.
     */
    public GoogleStreetViewRemoteService service;

    @Inject
    public StreetViewDao(GoogleStreetViewRemoteService service) {
        this.service = service;
    }

    /**
     * Sends an auth code and returns the UserAccount the server answers with. A 404 is reported as
     * ERROR_GOOGLE_USER_NOT_FOUND, and any other HTTP error status, such as 500, becomes
     * ERROR_CONNECTION_TIMED_OUT.
     */
    public void postAuthCode(CodeRequest codeRequest, final ResultCallback<UserAccount> callback) {

        Call<UserAccount> call = service.postAuthCodeToServer(codeRequest);
        call.enqueue(new RetrofitCallback<UserAccount>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int statusCode, UserAccount result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {

                if (errorCode == 404) {
                    callback.onError(ErrorCode.ERROR_GOOGLE_USER_NOT_FOUND);

                } else {
                    callback.onError(ErrorCode.ERROR_CONNECTION_TIMED_OUT);
                }
            }
        });

    }

    /**
     * Deletes the project with the given id and passes null on success. A status equal to
     * AuthHeaders.UNAUTHORIZED_CODE is reported as GOOGLE_ACCESS_EXPIRED, so an expired sign-in
     * can be told apart from other failures, which become ERROR_UNDEFINED.
     */
    public void deleteStreetViewProject(Long id, final ResultCallback<Void> callback) {
        Call<Void> call = service.deleteStreetViewProjectById(id);
        call.enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int statusCode, Void result) {
                callback.onSuccess(null);
            }

            @Override
            public void onHttpError(int errorCode) {
                if (errorCode == AuthHeaders.UNAUTHORIZED_CODE) {
                    callback.onError(ErrorCode.GOOGLE_ACCESS_EXPIRED);

                } else {
                    callback.onError(ErrorCode.ERROR_UNDEFINED);

                }
            }
        });
    }

    /**
     * Fetches one project by id. A 404 becomes STREET_VIEW_PROJECT_NOT_FOUND and other HTTP
     * statuses become ERROR_UNDEFINED, while network errors keep their own code.
     */
    public void getStreetViewProject(Long id, final ResultCallback<PlaceUpdate> callback) {
        Call<PlaceUpdate> call = service.getStreetViewProjectById(id);
        call.enqueue(new RetrofitCallback<PlaceUpdate>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int statusCode, PlaceUpdate result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {

                if (errorCode == 404) {
                    callback.onError(ErrorCode.STREET_VIEW_PROJECT_NOT_FOUND);

                } else {
                    callback.onError(ErrorCode.ERROR_UNDEFINED);
                }
            }
        });

    }

    /**
     * Publishes the panorama described by panoramaInfo without payment and returns the server's
     * Viewmake. Like the two payment methods, it uses RetryCallback2.
     */
    public void freePublish(PanoramaInfo panoramaInfo, final ResultCallback<Viewmake> callback) {
        Call<Viewmake> call = service.freePublishing(panoramaInfo);
        call.enqueue(new RetryCallback2<Viewmake>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int statusCode, Viewmake result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {
                if (errorCode == 400) {
                    callback.onError(ErrorCode.ERROR_UNDEFINED);
                }
            }
        });
    }


    /**
     * Pays for publishing with credits. Status 400 maps to ERROR_UNDEFINED and 502 maps to
     * ERROR_BRAINTREE_INVALID_PAYMENT, the same mapping payByBraintree uses.
     */
    public void payByCredits(PanoramaInfo panoramaInfo, final ResultCallback<Viewmake> callback) {

        Call<Viewmake> call = service.payByCredits(panoramaInfo);
        call.enqueue(new RetryCallback2<Viewmake>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);

            }

            @Override
            public void onHttpSuccess(int statusCode, Viewmake result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {
                if (errorCode == 400) {
                    callback.onError(ErrorCode.ERROR_UNDEFINED);
                } else if (errorCode == 502) {
                    callback.onError(ErrorCode.ERROR_BRAINTREE_INVALID_PAYMENT);
                }
            }
        });
    }


    /**
     * Takes a PanoramaPurchase instead of the PanoramaInfo the other two publishing methods take.
     * Its success and error handling matches payByCredits.
     */
    public void payByBraintree(PanoramaPurchase info, final ResultCallback<Viewmake> callback) {

        Call<Viewmake> call = service.payByBraintree(info);
        call.enqueue(new RetryCallback2<Viewmake>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);

            }

            @Override
            public void onHttpSuccess(int statusCode, Viewmake result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {
                if (errorCode == 400) {
                    callback.onError(ErrorCode.ERROR_UNDEFINED);

                } else if (errorCode == 502) {
                    callback.onError(ErrorCode.ERROR_BRAINTREE_INVALID_PAYMENT);
                }
            }
        });
    }

    /**
     * Fetches the project list and gives the callback the list as the server returned it. Any HTTP
     * error status is reported as ERROR_CONNECTION_TIMED_OUT.
     */
    public void listStreetViewProjects(final ResultCallback<List<PlaceUpdate>> callback) {
        Call<List<PlaceUpdate>> call = service.getStreetViewProjectList();
        call.enqueue(new RetrofitCallback<List<PlaceUpdate>>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int statusCode, List<PlaceUpdate> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {
                callback.onError(ErrorCode.ERROR_CONNECTION_TIMED_OUT);

            }
        });
    }

    /**
     * Starts publication of the item named by idHolder and passes null on success. Any HTTP error
     * status becomes ERROR_CONNECTION_TIMED_OUT.
     */
    public void startPublication(IdHolder idHolder, final ResultCallback<Void> callback) {
        Call<Void> call = service.startPublication(idHolder);
        call.enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int statusCode, Void result) {
                callback.onSuccess(null);
            }

            @Override
            public void onHttpError(int errorCode) {
                callback.onError(ErrorCode.ERROR_CONNECTION_TIMED_OUT);
            }
        });
    }

    /**
     * Imports the project described by projectRequest and returns it as a PlaceUpdate.
     * UNAUTHORIZED_CODE maps to GOOGLE_ACCESS_EXPIRED, as in deleteStreetViewProject, and every
     * other status maps to ERROR_CONNECTION_TIMED_OUT.
     */
    public void importProjectFromGoogleStreetView(ProjectRequest projectRequest, final ResultCallback<PlaceUpdate> callback) {
        Call<PlaceUpdate> call = service.importProjectFromGoogleStreetView(projectRequest);
        call.enqueue(new RetrofitCallback<PlaceUpdate>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int statusCode, PlaceUpdate result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {
                if (errorCode == AuthHeaders.UNAUTHORIZED_CODE) {
                    callback.onError(ErrorCode.GOOGLE_ACCESS_EXPIRED);
                } else {
                    callback.onError(ErrorCode.ERROR_CONNECTION_TIMED_OUT);
                }
            }
        });
    }

    /**
     * Cancels publication for id. It forwards result, which as a Void can only be null, and any
     * HTTP error becomes ERROR_UNDEFINED.
     */
    public void cancelPublication(Long id, final ResultCallback<Void> callback) {
        Call<Void> call = service.cancelStreetViewPublication(id);
        call.enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);

            }

            @Override
            public void onHttpSuccess(int statusCode, Void result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);

            }
        });
    }

    /**
     * Fetches the payment-free period as a DateRange. Network errors pass through, and any HTTP
     * error status becomes ERROR_UNDEFINED.
     */
    public void getPaymentFreePeriod(final ResultCallback<DateRange> callback) {
        Call<DateRange> call = service.getStreetViewPaymentFreePeriod();
        call.enqueue(new RetrofitCallback<DateRange>() {
            @Override
            public void onNetworkError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onHttpSuccess(int statusCode, DateRange result) {
                callback.onSuccess(result);
            }

            @Override
            public void onHttpError(int errorCode) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);

            }
        });
    }




}
