/*
 * Retrofit calls to the Pro camera's OSC API. Every command posts a TaskStatus body to the execute
 * endpoint, and the command name inside that body, not the method chosen, decides what the camera
 * does. All calls except connect and downloadImage send a caller-given Fingerprint header, and
 * state reads the camera status through GET.
 */
package com.brivolin.app.resource.database.remote_dao;

import app.device.model.TaskStatus;
import app.device.state.StateEnvelope;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface Insta360ProRemoteService {


    @POST("osc/commands/execute")
    Call<TaskStatus> connect(@Body TaskStatus body);

    /**
     * Retrofit leaves the Fingerprint header out when the passed value is null, so a missing
     * fingerprint is sent as no header at all rather than an empty one.
     */
    @POST("osc/commands/execute")
    Call<TaskStatus> getOptions(@Header("Fingerprint") String fingerprint, @Body TaskStatus body);

    @POST("osc/commands/execute")
    Call<TaskStatus> getImageParam(@Header("Fingerprint") String fingerprint, @Body TaskStatus body);

    @POST("osc/commands/execute")
    Call<TaskStatus> setOptions(@Header("Fingerprint") String fingerprint, @Body TaskStatus body);

    @POST("osc/commands/execute")
    Call<TaskStatus> startPreview(@Header("Fingerprint") String fingerprint, @Body TaskStatus body);

    @POST("osc/commands/execute")
    Call<TaskStatus> takePicture(@Header("Fingerprint") String fingerprint, @Body TaskStatus body);

    @POST("osc/commands/execute")
    Call<TaskStatus> queryState(@Header("Fingerprint") String fingerprint, @Body TaskStatus body);

    @POST("osc/commands/execute")
    Call<TaskStatus> getFileList(@Header("Fingerprint") String fingerprint, @Body TaskStatus body);

    @POST("osc/commands/execute")
    Call<TaskStatus> delete(@Header("Fingerprint") String fingerprint, @Body TaskStatus body);

    @GET("osc/state")
    Call<StateEnvelope> state(@Header("Fingerprint") String fingerprint);

    @POST("osc/commands/execute")
    Call<TaskStatus> stopPreview(@Header("Fingerprint") String fingerprint, @Body TaskStatus body);

    @POST("osc/commands/execute")
    Call<TaskStatus> disconnect(@Header("Fingerprint") String fingerprint, @Body TaskStatus body);

    @POST("osc/commands/execute")
    Call<TaskStatus> powerOff(@Header("Fingerprint") String fingerprint, @Body TaskStatus body);

    /**
     * Takes a full or relative URL from the caller and streams the body, which must be closed
     * after reading.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadImage(@Url String url);



}
