/*
 * Retrofit calls for a tour's logo images. Logos can be fetched as a metadata list or as single
 * entries, updated, removed, downloaded as raw bytes or uploaded as multipart form data. Every
 * path names the tour id, and calls on a single entry also name the logo id.
 */
package com.brivolin.app.resource.database.remote_dao;

import app.tour.logo.LogoInfo;
import app.tour.logo.TourLogoWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface NadirRemoteService {


    @Headers("Authorization: Bearer")
    @GET("api/viewmake/{customTour}/logo:Download/{logo}")
    @Streaming
    Call<ResponseBody> downloadNadir(@Path("customTour") long customTourId,
                                  @Path("logo") long idCustomTourLogo);

    @Headers("Authorization: Bearer")
    @GET("api/viewmake/{customTour}/logo")
    Call<List<LogoInfo>> getNadirList(@Path("customTour") long customTourId);

    @Headers("Authorization: Bearer")
    @GET("api/viewmake/{customTour}/logo/{logo}")
    Call<LogoInfo> getNadir(@Path("customTour") long customTourId,
                           @Path("logo") long idCustomTourLogo);

    @Headers("Authorization: Bearer")
    @PUT("api/viewmake/{customTour}/logo/{logo}")
    Call<LogoInfo> updateNadir(@Path("customTour") long customTourId,
                        @Path("logo") long idCustomTourLogo,
                        @Body TourLogoWrapper tourLogoWrapper);

    @Headers("Authorization: Bearer")
    @DELETE("api/viewmake/{customTour}/logo/{logo}")
    Call<Void> removeNadir(@Path("customTour") long customTourId,
                        @Path("logo") long idCustomTourLogo);

    /**
     * The file part carries its own form name from MultipartBody.Part. The metadata goes as a
     * second part named logo, which the caller encodes into the RequestBody.
     */
    @Headers("Authorization: Bearer")
    @Multipart
    @POST("api/viewmake/{customTour}/logo:Upload")
    Call<LogoInfo> uploadNadir(@Path("customTour") long customTourId,
                            @Part MultipartBody.Part file,
                            @Part("logo") RequestBody logoInfo);
}
