/*
 * Retrofit calls to list, create, update and delete a tour's levels as TourLevel objects, each
 * with a static Authorization header set to Bearer.
 */
package com.brivolin.app.resource.database.remote_dao;

import app.tour.TourLevel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface LayerService {
    @Headers("Authorization: Bearer")
    @GET("api/viewmake/{idCustomTour}/levels")
    Call<List<TourLevel>> fetchLayers(@Path("idCustomTour") long idCustomTour);

    /**
     * Delete and update address a level by its own id, while list and create address it through
     * the id of the tour that owns it.
     */
    @Headers("Authorization: Bearer")
    @DELETE("api/level/{idCustomTourLevel}")
    Call<Void> removeLayer(@Path("idCustomTourLevel") long idCustomTourLevel);

    @Headers("Authorization: Bearer")
    @PUT("api/level/{idCustomTourLevel}")
    Call<TourLevel> updateLayer(@Path("idCustomTourLevel") long idCustomTourLevel,
                            @Body TourLevel customTour);

    @Headers("Authorization: Bearer")
    @POST("api/viewmake/{idCustomTour}/level")
    Call<TourLevel> createLayer(@Path("idCustomTour") long  idCustomTour,
                            @Body TourLevel logoInfo);

}
