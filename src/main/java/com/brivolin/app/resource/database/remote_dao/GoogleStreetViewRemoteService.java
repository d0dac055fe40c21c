/*
 * Declares Retrofit calls for linking a Google account by auth code and for Street View projects:
 * import, list, fetch, delete, publish and cancel publication. It also offers three ways to pay
 * for publishing: credits, Braintree or free. Each method returns an unexecuted Call with a static
 * Authorization header set to Bearer alone.
 */
package com.brivolin.app.resource.database.remote_dao;

import app.api.model.CodeRequest;
import app.api.model.DateRange;
import app.api.model.IdHolder;
import app.api.model.PanoramaInfo;
import app.api.model.PanoramaPurchase;
import app.api.model.PlaceUpdate;
import app.api.model.ProjectRequest;
import app.api.model.Viewmake;
import app.api.model.UserAccount;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GoogleStreetViewRemoteService {

    @Headers("Authorization: Bearer")
    @POST("api/streetview/googleuser")
    Call<UserAccount> postAuthCodeToServer(@Body CodeRequest code);

    @Headers("Authorization: Bearer")
    @POST("api/streetview/project:Import")
    Call<PlaceUpdate> importProjectFromGoogleStreetView(@Body ProjectRequest project);

    @GET("api/streetview/projects")
    @Headers("Authorization: Bearer")
    Call<List<PlaceUpdate>> getStreetViewProjectList();


    @GET("api/streetview/project/{id}")
    @Headers("Authorization: Bearer")
    Call<PlaceUpdate> getStreetViewProjectById(@Path("id") long id);

    @DELETE("api/streetview/project/{id}")
    @Headers("Authorization: Bearer")
    Call<Void> deleteStreetViewProjectById(@Path("id") long id);

    @Headers("Authorization: Bearer")
    @POST("api/streetview/project:Publish")
    Call<Void> startPublication(@Body IdHolder id);

    @GET("api/streetview/payment:freePeriodDates")
    @Headers("Authorization: Bearer")
    Call<DateRange> getStreetViewPaymentFreePeriod();

    /**
     * The project id fills a path segment here, unlike startPublication, which sends its id inside
     * an IdHolder body.
     */
    @Headers("Authorization: Bearer")
    @POST("api/streetview/{project}/cancel/publication")
    Call<Void> cancelStreetViewPublication(@Path("project") long project);

    @Headers("Authorization: Bearer")
    @POST("api/streetview/payment:PayByTourmakeCredits")
    Call<Viewmake> payByCredits(@Body PanoramaInfo panoramaInfo);

    @POST("api/streetview/payment:PayByBraintree")
    @Headers("Authorization: Bearer")
    Call<Viewmake> payByBraintree(@Body PanoramaPurchase panoramaPurchase);

    /**
     * Takes the same PanoramaInfo body as payByCredits and returns the same Viewmake type, so
     * callers can share response handling.
     */
    @POST("api/streetview/payment:createPublication")
    @Headers("Authorization: Bearer")
    Call<Viewmake> freePublishing(@Body PanoramaInfo panoramaInfo);
}
