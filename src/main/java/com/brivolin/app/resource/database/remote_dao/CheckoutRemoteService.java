/*
 * Declares the Retrofit calls for buying, renewing and upgrading tours, either with Braintree
 * payment nonces or with account credits. It also covers reading the price list, the upgrade cost
 * and the client token. Each method returns an unexecuted Call that the caller runs or enqueues,
 * and each declares a static Authorization header whose value is Bearer alone.
 */
package com.brivolin.app.resource.database.remote_dao;

import app.api.purchase.AuthToken;
import app.api.purchase.CreditPurchase;
import app.api.purchase.NamedPurchase;
import app.api.purchase.NoncePurchase;
import app.api.purchase.TariffPlan;
import app.api.purchase.TourIdHolder;
import app.api.purchase.TourNoncePurchase;
import app.api.purchase.TourPurchase;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CheckoutRemoteService {
    @Headers("Authorization: Bearer")
    @GET("api/tipipacchettoviewmake")
    Call<List<TariffPlan>> getPacketList();

    @Headers("Authorization: Bearer")
    @POST("api/payment:PayByBraintree")
    Call<TourIdHolder> postNonceToServer(@Body NoncePurchase nonce);

    /**
     * Renew and upgrade calls return Call<Void>, so their success is known only from the HTTP
     * status, while the two first-purchase calls return a TourIdHolder.
     */
    @Headers("Authorization: Bearer")
    @POST("api/payment:PayByBraintreeRenew")
    Call<Void> postNonceToServerToRenew(@Body TourNoncePurchase nonce);

    @Headers("Authorization: Bearer")
    @POST("api/payment:PayByBraintreeUpgrade")
    Call<Void> postNonceToServerToUpgrade(@Body TourNoncePurchase nonce);

    @Headers("Authorization: Bearer")
    @POST("api/payment:PayByTourmakeCredits")
    Call<TourIdHolder> payByCredits(@Body NamedPurchase credits);

    @Headers("Authorization: Bearer")
    @POST("api/payment:PayByTourmakeCreditsRenew")
    Call<Void> renewByCredits(@Body TourPurchase tour);

    @Headers("Authorization: Bearer")
    @POST("api/payment:PayByTourmakeCreditsUpgrade")
    Call<Void> upgradeByCredits(@Body TourPurchase tour);

    @Headers("Authorization: Bearer")
    @POST("api/payment:CalculateUpgrade")
    Call<CreditPurchase> calculateUpgradeAmount(@Body TourPurchase tour);

    @Headers("Authorization: Bearer")
    @GET("api/payment")
    Call<AuthToken> getClientToken();
}
