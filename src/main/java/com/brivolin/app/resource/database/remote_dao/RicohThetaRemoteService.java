/*
 * Declares Retrofit calls to a camera's Open Spherical Camera HTTP API, sent with no authorization
 * header. Six methods post to the same osc/commands/execute path, so the CaptureTask body alone
 * decides which command the camera runs. checkCommandStatus polls osc/commands/status for a
 * command started that way, and downloadImage streams a file from a full address.
 */
package com.brivolin.app.resource.database.remote_dao;

import app.theta.capture.CaptureTask;
import app.theta.capture.ResourceRef;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface RicohThetaRemoteService {
    @POST("osc/commands/status")
    Call<CaptureTask> checkCommandStatus(@Body ResourceRef resourceRef);

    @POST("osc/commands/execute")
    Call<Void> delete(@Body CaptureTask captureTask);

    @Streaming
    @GET
    Call<ResponseBody> downloadImage(@Url String url);

    @POST("osc/commands/execute")
    Call<CaptureTask> getFilesList(@Body CaptureTask captureTask);

    @POST("osc/commands/execute")
    Call<Void> setCameraOptions(@Body CaptureTask captureTask);

    @POST("osc/commands/execute")
    Call<Void> specifyApiVersion(@Body CaptureTask captureTask);

    @POST("osc/commands/execute")
    Call<CaptureTask> startSession(@Body CaptureTask captureTask);

    @POST("osc/commands/execute")
    Call<CaptureTask> takePicture(@Body CaptureTask captureTask);
}
