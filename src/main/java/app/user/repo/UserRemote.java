/*
 * Wraps UserRemoteService endpoints in methods that enqueue the Retrofit call and adapt its
 * outcome to a ResultCallback. Every enqueuing method takes the same path: build the Call, enqueue
 * it, forward the body on HTTP success, pass a network ErrorCode through unchanged, and map HTTP
 * error statuses to ErrorCode values chosen per endpoint. None of them block or return data
 * directly; buildRefreshCall alone returns the unstarted Call, so a caller can run or enqueue it
 * itself.
 */
package app.user.repo;

import app.api.request2.AgencyProfile;
import app.api.request2.InvoiceCustomer;
import app.api.request2.OperatorDetails;
import app.api.request2.PasswordChange;
import app.api.request2.UserRegistration;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.RetrofitCallback;
import app.invoice.page.InvoicePage;
import app.model.tour.changes.AuthSession;
import app.model.tour.changes.OAuthTokens;
import app.panorama.model5.User;
import com.brivolin.app.resource.database.remote_dao.UserRemoteService;

import javax.inject.Inject;

import retrofit2.Call;

public class UserRemote {
    /**
     * Every request goes through this service; within this class it is set only by the
     * constructor.
     */
    public UserRemoteService service;

    @Inject
    public UserRemote(UserRemoteService service) {
        this.service = service;
    }

    public void login(String username, String password, ResultCallback<OAuthTokens> callback) {
        // Uses the OAuth password grant: client id and secret, the grant type string, then the
        // user's own credentials, all in one token request.
        Call<OAuthTokens> request = service.getRefreshAndAccessToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password", username, password);

        request.enqueue(new RetrofitCallback<OAuthTokens>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                // Network failures pass on the ErrorCode that RetrofitCallback supplies rather
                // than one picked here.
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int code, OAuthTokens data) {
                // The tokens are handed over as received; this method does not store them.
                callback.onSuccess(data);
            }

            @Override
            public void onHttpError(int code) {
                // A 400 from the token endpoint is reported as wrong credentials; any other HTTP
                // error status, for example 401 or 500, becomes ERROR_UNDEFINED.
                if(code == 400) {
                    callback.onError(ErrorCode.LOGIN_ERROR_WRONG_CREDENTIALS);
                } else {
                    callback.onError(ErrorCode.ERROR_UNDEFINED);
                }
            }
        });
    }

    public void fetchInformation(ResultCallback<AgencyProfile> callback) {
        Call<AgencyProfile> request = service.getUserInformation();

        request.enqueue(new RetrofitCallback<AgencyProfile>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int code, AgencyProfile data) {
                callback.onSuccess(data);
            }

            @Override
            public void onHttpError(int code) {
                // Any HTTP error, whatever its status, is reported as ERROR_UNDEFINED, so the
                // callback cannot tell one failing status from another.
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    public void fetchPurchaseHistory(ResultCallback<InvoicePage> callback) {
        Call<InvoicePage> request = service.getUserPurchaseHistory();

        request.enqueue(new RetrofitCallback<InvoicePage>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int code, InvoicePage data) {
                callback.onSuccess(data);
            }

            @Override
            public void onHttpError(int code) {
                // Unlike the other methods, HTTP errors here map to ERROR_INTERNAL rather than
                // ERROR_UNDEFINED.
                callback.onError(ErrorCode.ERROR_INTERNAL);
            }
        });
    }

    /**
     * Builds but does not start a refresh-token grant request; the refresh token is read from
     * currentUser at once, so a null user throws NullPointerException before any network work.
     */
    public Call<OAuthTokens> buildRefreshCall(User currentUser) {
        Call<OAuthTokens> request = service.getRefreshedAccessToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "refresh_token", currentUser.getRefreshToken());return request;
    }

    /**
     * Requests a new access token using the user's refresh token.
     */
    public void refreshAccessToken(User currentUser, ResultCallback<OAuthTokens> callback) {
        // Reuses buildRefreshCall, so the enqueued request carries the same parameters as one a
        // caller builds directly.
        Call<OAuthTokens> request = buildRefreshCall(currentUser);

        request.enqueue(new RetrofitCallback<OAuthTokens>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int code, OAuthTokens data) {
                callback.onSuccess(data);
            }

            @Override
            public void onHttpError(int code) {
                // A 400 reaches the callback as an expired login; any other HTTP error code
                // becomes ERROR_UNDEFINED.
                if(code == 400) {
                    callback.onError(ErrorCode.ACCESS_TOKEN_ERROR_LOGIN_EXPIRED);
                } else {
                    callback.onError(ErrorCode.ERROR_UNDEFINED);
                }
            }
        });
    }

    /**
     * On success the callback gets an AgencyProfile, the same type fetchInformation and
     * modifyProfile deliver.
     */
    public void register(UserRegistration registration, ResultCallback<AgencyProfile> callback) {
        Call<AgencyProfile> request = service.registerUser(registration);

        request.enqueue(new RetrofitCallback<AgencyProfile>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int code, AgencyProfile data) {
                callback.onSuccess(data);
            }

            @Override
            public void onHttpError(int code) {
                // For registration a 400 is read as the email being already registered; the switch
                // has no other case, so every other status falls to ERROR_UNDEFINED.
                switch(code) {
                    case 400:
                        callback.onError(ErrorCode.ERROR_REGISTER_EMAIL_ALREADY_REGISTERED);
                        break;
                    default:
                        callback.onError(ErrorCode.ERROR_UNDEFINED);
                        break;
                }
            }
        });
    }

    public void recoverPassword(String email, ResultCallback<Void> callback) {
        // With a Void result type the success value carries no data; only the fact of success
        // reaches the callback.
        final Call<Void> call = service.recoverPassword(email);

        call.enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int code, Void data) {
                callback.onSuccess(data);
            }

            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    public void modifyProfile(OperatorDetails operatorDetails, ResultCallback<AgencyProfile> callback) {
        final Call<AgencyProfile> call = service.modifyProfile(operatorDetails);

        call.enqueue(new RetrofitCallback<AgencyProfile>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int code, AgencyProfile data) {
                callback.onSuccess(data);
            }

            @Override
            public void onHttpError(int code) {
                // Every HTTP error status maps to ERROR_UNDEFINED for profile changes.
                callback.onError(ErrorCode.ERROR_UNDEFINED);

            }
        });
    }

    public void modifyPassword(PasswordChange passwordChange, ResultCallback<Void> callback) {
        final Call<Void> call = service.modifyPassword(passwordChange);

        call.enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int code, Void data) {
                callback.onSuccess(data);
            }

            @Override
            public void onHttpError(int code) {
                // A 400 becomes ERROR_MODIFY_PASSWORD_WRONG_PASSWORD; any other status becomes
                // ERROR_UNDEFINED.
                if(code == 400) {
                    callback.onError(ErrorCode.ERROR_MODIFY_PASSWORD_WRONG_PASSWORD);
                } else {
                    callback.onError(ErrorCode.ERROR_UNDEFINED);
                }
            }
        });
    }

    public void fetchBillingInfo(ResultCallback<InvoiceCustomer> callback) {
        final Call<InvoiceCustomer> call = service.getBillingInfo();

        call.enqueue(new RetrofitCallback<InvoiceCustomer>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int code, InvoiceCustomer data) {
                callback.onSuccess(data);
            }

            @Override
            public void onHttpError(int code) {
                // A 404 is reported as ERROR_NO_BILLING_INFO, letting the caller tell missing
                // billing data apart from other failures, which all become ERROR_UNDEFINED.
                if(code == 404) {
                    callback.onError(ErrorCode.ERROR_NO_BILLING_INFO);
                } else {
                    callback.onError(ErrorCode.ERROR_UNDEFINED);
                }
            }
        });
    }

    public void saveBillingInfo(InvoiceCustomer data, boolean new_entry, ResultCallback<InvoiceCustomer> callback) {
        Call<InvoiceCustomer> call;
        // new_entry picks the endpoint: true sends the data through setBillingInfo, false through
        // updateBillingInfo, and both responses are handled the same way below.
        if(new_entry) {
            call = service.setBillingInfo(data);
        } else {
            call = service.updateBillingInfo(data);
        }

        call.enqueue(new RetrofitCallback<InvoiceCustomer>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int code, InvoiceCustomer data) {
                // This data is the callback's own parameter and shadows the method's data
                // argument, so the callback receives the InvoiceCustomer from the response, not
                // the object passed in.
                callback.onSuccess(data);
            }

            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    public void saveFirebaseToken(AuthSession authSession, boolean calledByAuth, ResultCallback<Void> callback) {
        Call<Void> call;
        // calledByAuth picks between setFirebaseTokenAuthenticated and setFirebaseToken with the
        // same AuthSession body; both share one result handling.
        if(calledByAuth) {
            call = service.setFirebaseTokenAuthenticated(authSession);
        } else {
            call = service.setFirebaseToken(authSession);
        }

        call.enqueue(new RetrofitCallback<Void>() {
            @Override
            public void onNetworkError(ErrorCode error) {
                callback.onError(error);
            }

            @Override
            public void onHttpSuccess(int code, Void data) {
                callback.onSuccess(data);
            }

            @Override
            public void onHttpError(int code) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }
}
