/*
 * Retrofit calls to create, list, update and delete panorama groups. Create and list go through
 * the id of the owning tour, and each call sends a static Authorization header set to Bearer.
 */
package com.brivolin.app.resource.database.remote_dao;

import app.panorama.group2.PanoramaGroup;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PanoramaGroupService {
    @Headers("Authorization: Bearer")
    @POST("api/viewmake/{idCustomTour}/group")
    Call<PanoramaGroup> createGroup(@Path("idCustomTour") long idCustomTour,
                                @Body PanoramaGroup group);

    @Headers("Authorization: Bearer")
    @GET("api/viewmake/{idCustomTour}/groups")
    Call<List<PanoramaGroup>> fetchGroups(@Path("idCustomTour") long idCustomTour);

    /**
     * Remove and update take the group's own id, so the tour id is not needed once a group exists;
     * remove returns no body.
     */
    @Headers("Authorization: Bearer")
    @DELETE("api/group/{idCustomPanoGroup}")
    Call<Void> removeGroup(@Path("idCustomPanoGroup") long idCustomPanoGroup);

    @Headers("Authorization: Bearer")
    @PUT("api/group/{idCustomPanoGroup}")
    Call<PanoramaGroup> updateGroup(@Path("idCustomPanoGroup") long
                                               idCustomPanoGroup, @Body PanoramaGroup group);
}
