/*
 * Declares the Retrofit endpoints for panorama photos: streamed downloads of image, blur and
 * street-view data, plus reading, listing, creating, updating and deleting a tour's photos,
 * starting a batch cut and multipart uploads. Every method carries the static header
 * "Authorization: Bearer". Each returns an unexecuted Retrofit call, or an RxJava Single for
 * fetchPanoramaSingle, that the caller must run.
 */
package com.brivolin.app.resource.database.remote_dao;

import app.panorama2.PanoDetails;
import app.panorama2.PanoInfo;
import app.panorama2.PanoList;
import app.panorama2.PanoUpload;
import app.panorama2.UploadResult;
import app.api.upload.UploadIdentifier;

import java.util.List;

import io.reactivex.Single;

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
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface PanoramaRemoteService {
    @Streaming
    @Headers({"Authorization: Bearer"})
    @GET
    Call<ResponseBody> downloadImageFromStreetView(@Url String url);

    @Streaming
    @Headers({"Authorization: Bearer"})
    @GET("api/photo/{customPano}/blur:Download")
    Call<ResponseBody> downloadBlur(@Path("customPano") long panoramaId);

    @Streaming
    @Headers({"Authorization: Bearer"})
    @GET("api/photo:Download/{idCustomPano}")
    Call<ResponseBody> downloadImage(@Path("idCustomPano") long panoramaId);

    @Headers({"Authorization: Bearer"})
    @GET("api/photo/{idCustomPano}")
    Call<PanoDetails> fetchPanorama(@Path("idCustomPano") long panoramaId);

    /**
     * Same request as fetchPanorama, but adapted to an RxJava Single, which needs an RxJava call
     * adapter registered on the Retrofit instance.
     */
    @Headers({"Authorization: Bearer"})
    @GET("api/photo/{idCustomPano}")
    Single<PanoDetails> fetchPanoramaSingle(@Path("idCustomPano") long panoramaId);

    /**
     * Sends only pageNumber. fetchPanoramasPaginated hits the same path and adds pageSize, so here
     * the page size is whatever the server applies by default.
     */
    @Headers({"Authorization: Bearer"})
    @GET("api/viewmake/{idCustomTour}/photos")
    Call<List<PanoInfo>> fetchPanoramas(@Path("idCustomTour") long tourId, @Query("pageNumber") int pageNumber);

    @Headers({"Authorization: Bearer"})
    @GET("api/viewmake/{idCustomTour}/photos")
    Call<List<PanoInfo>> fetchPanoramasPaginated(@Path("idCustomTour") long tourId, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    @Headers({"Authorization: Bearer"})
    @DELETE("api/photo/{idCustomPano}")
    Call<Void> removePanorama(@Path("idCustomPano") long panoramaId);

    @Headers({"Authorization: Bearer"})
    @POST("api/viewmake/{customTour}/photo:batch-cut")
    Call<Void> startCutting(@Path("customTour") long tourId, @Body PanoList panoList);

    @Headers({"Authorization: Bearer"})
    @POST("api/viewmake/{idCustomTour}/photo")
    Call<PanoInfo> createPanorama(@Path("idCustomTour") long tourId, @Body PanoUpload panoUpload);

    @Headers({"Authorization: Bearer"})
    @PUT("api/photo/{idCustomPano}")
    Call<PanoDetails> updatePanorama(@Path("idCustomPano") long panoramaId, @Body PanoDetails panoDetails);

    @Headers({"Authorization: Bearer"})
    @Multipart
    @POST("api/viewmake/{customTour}/blur:Upload")
    Call<UploadIdentifier> uploadBlur(@Path("customTour") long tourId, @Part MultipartBody.Part part);

    /**
     * The caller builds the MultipartBody.Part, including its form name and file content.
     * uploadBlur posts the same way to the blur upload action.
     */
    @Headers({"Authorization: Bearer"})
    @Multipart
    @POST("api/viewmake/{idCustomTour}/photo:Upload")
    Call<UploadResult> uploadImage(@Path("idCustomTour") long tourId, @Part MultipartBody.Part part);
}
