/*
 * Declares the Retrofit endpoints for the user account: OAuth token requests, profile, password,
 * billing information, purchase history and device token registration. Token requests are
 * form-encoded posts to oauth/v2/token. Most other calls carry the static header "Authorization:
 * Bearer", but registration, password recovery and setFirebaseToken are sent without it.
 */
package com.brivolin.app.resource.database.remote_dao;

import app.model.tour.changes.AuthSession;
import app.model.tour.changes.OAuthTokens;
import app.invoice.page.InvoicePage;
import app.api.request2.AgencyProfile;
import app.api.request2.InvoiceCustomer;
import app.api.request2.OperatorDetails;
import app.api.request2.PasswordChange;
import app.api.request2.UserRegistration;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserRemoteService {
    @Headers({"Authorization: Bearer"})
    @GET("api/billinginformation")
    Call<InvoiceCustomer> getBillingInfo();

    /**
     * Sends username and password as form fields. The grant type value comes from the caller
     * rather than being fixed here.
     */
    @FormUrlEncoded
    @POST("oauth/v2/token")
    Call<OAuthTokens> getRefreshAndAccessToken(@Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password);

    /**
     * Uses the same token endpoint, sending refresh_token in place of username and password.
     */
    @FormUrlEncoded
    @POST("oauth/v2/token")
    Call<OAuthTokens> getRefreshedAccessToken(@Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("grant_type") String grantType, @Field("refresh_token") String refreshToken);

    @Headers({"Authorization: Bearer"})
    @GET("api/user")
    Call<AgencyProfile> getUserInformation();

    @Headers({"Authorization: Bearer"})
    @GET("api/invoices")
    Call<InvoicePage> getUserPurchaseHistory();

    @Headers({"Authorization: Bearer"})
    @PATCH("api/user:passwordChange")
    Call<Void> modifyPassword(@Body PasswordChange passwordChange);

    @Headers({"Authorization: Bearer"})
    @PUT("api/user")
    Call<AgencyProfile> modifyProfile(@Body OperatorDetails operatorDetails);

    @FormUrlEncoded
    @POST("api/user:passwordRecovery")
    Call<Void> recoverPassword(@Field("email") String email);

    @POST("api/user")
    Call<AgencyProfile> registerUser(@Body UserRegistration userRegistration);

    /**
     * POST here and PUT in updateBillingInfo use the same billing path, and both send and return
     * an InvoiceCustomer.
     */
    @Headers({"Authorization: Bearer"})
    @POST("api/billinginformation")
    Call<InvoiceCustomer> setBillingInfo(@Body InvoiceCustomer invoiceCustomer);

    /**
     * Both device token methods post the same AuthSession body to the same path. Only
     * setFirebaseTokenAuthenticated adds the authorization header.
     */
    @POST("api/devicetoken")
    Call<Void> setFirebaseToken(@Body AuthSession authSession);

    @Headers({"Authorization: Bearer"})
    @POST("api/devicetoken")
    Call<Void> setFirebaseTokenAuthenticated(@Body AuthSession authSession);

    @Headers({"Authorization: Bearer"})
    @PUT("api/billinginformation")
    Call<InvoiceCustomer> updateBillingInfo(@Body InvoiceCustomer invoiceCustomer);
}
