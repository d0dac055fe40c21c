/*
 * Retrofit calls to create, list, update and delete links between panoramas, sent as SceneLink and
 * returned as LinkInfo.
 */
package com.brivolin.app.resource.database.remote_dao;

import app.panorama.link.LinkInfo;
import app.panorama.link.SceneLink;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PanoramaArrowConnectionService {
    /**
     * Create posts to a bare path, so the SceneLink body is its only input. Listing is keyed by a
     * panorama id, while update and delete use the link id.
     */
    @Headers("Authorization: Bearer")
    @POST("api/link")
    Call<LinkInfo> createPanoramaArrowConnection(@Body SceneLink sceneLink);

    @Headers("Authorization: Bearer")
    @GET("api/photo/{idCustomPano}/links")
    Call<List<LinkInfo>> fetchPanoramaArrowConnections(@Path("idCustomPano") long idCustomPano);

    @Headers("Authorization: Bearer")
    @DELETE("api/link/{linkId}")
    Call<Void> removePanoramaArrowConnection(@Path("linkId") long linkId);

    @Headers("Authorization: Bearer")
    @PUT("api/link/{linkId}")
    Call<LinkInfo> updatePanoramaArrowConnection(@Path("linkId") long linkId,
                                                 @Body SceneLink sceneLink);
}
