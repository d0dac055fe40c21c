/*
 * Declares the authorized Retrofit endpoints for tours: a paged list, a single tour read in
 * several shapes, and an update by PUT with a TourBase body.
 */
package com.brivolin.app.resource.database.remote_dao;

import app.panorama.model.tour.CustomTour;
import app.panorama.model.tour.CustomTourDetails;
import app.panorama.model.tour.LicenseInfo;
import app.panorama.model.tour.TourBase;
import app.panorama.model.tour.TourSummary;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TourRemoteService {
    /**
     * pageSize and pageNumber are both sent as query parameters, with no default filled in here.
     */
    @Headers({"Authorization: Bearer"})
    @GET("api/viewmakes")
    Call<List<CustomTour>> fetchToursPaginated(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    /**
     * fetchTour, fetchTourInfo and getRemoteViewmakeToUpgrade all GET the same path. They differ
     * only in the model the response body is deserialized into, so the caller picks the view it
     * needs.
     */
    @Headers({"Authorization: Bearer"})
    @GET("api/viewmake/{idCustomTour}")
    Call<CustomTourDetails> fetchTour(@Path("idCustomTour") long tourId);

    @Headers({"Authorization: Bearer"})
    @GET("api/viewmake/{idCustomTour}")
    Call<TourSummary> fetchTourInfo(@Path("idCustomTour") long tourId);

    @Headers({"Authorization: Bearer"})
    @GET("api/viewmake/{idCustomTour}")
    Call<LicenseInfo> getRemoteViewmakeToUpgrade(@Path("idCustomTour") long j);

    @Headers({"Authorization: Bearer"})
    @PUT("api/viewmake/{idCustomTour}")
    Call<CustomTour> modifyTour(@Path("idCustomTour") long tourId, @Body TourBase tourBase);
}
