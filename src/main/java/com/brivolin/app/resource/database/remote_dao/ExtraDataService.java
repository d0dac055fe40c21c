/*
 * Retrofit calls that fetch a per-locale country map, kept in server order by LinkedHashMap, and
 * request a caller-given registration URL.
 */
package com.brivolin.app.resource.database.remote_dao;

import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ExtraDataService {

    @GET("api/countries/{locale}")
    Call<LinkedHashMap<String, String>> fetchCountries(
            @Path("locale") String locale
    );

    @GET
    Call<Object> completeRegistration(
            @Url String url
    );
}
