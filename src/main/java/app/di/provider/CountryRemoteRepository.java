/*
 * Wraps the Retrofit ExtraDataService calls for the country list and for registration completion.
 * loadCountries enqueues an asynchronous fetch and maps RetrofitCallback's three outcomes onto the
 * ResultCallback. A network error passes its ErrorCode through, any HTTP error status becomes
 * ERROR_UNDEFINED, and success hands over the parsed map.
 */
package app.di.provider;

import com.brivolin.app.resource.database.remote_dao.ExtraDataService;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.RetrofitCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryRemoteRepository {

    public ExtraDataService service;

    @Inject
    public CountryRemoteRepository(ExtraDataService service) {
        this.service = service;
    }

    public void loadCountries(String token, final ResultCallback<HashMap<String, String>> callback) {
        service.fetchCountries(token).enqueue(new RetrofitCallback<LinkedHashMap<String, String>>() {
            @Override
            public void onNetworkError(ErrorCode code) {
                callback.onError(code);
            }

            @Override
            public void onHttpError(int statusCode) {
                // The status code is dropped, so a 404 and a 500 both reach the caller as
                // ERROR_UNDEFINED.
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }

            @Override
            public void onHttpSuccess(int num, LinkedHashMap<String, String> data) {
                // A LinkedHashMap is a HashMap, so it fits the callback's type while keeping its
                // insertion order for anyone iterating it.
                callback.onSuccess(data);
            }

        });
    }

    // Fire-and-forget: the response and any failure are ignored.
    public void markRegistrationComplete(String token) {
        service.completeRegistration(token).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

}
