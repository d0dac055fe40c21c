/*
 * Retrofit calls to the camera's OSC HTTP API. Four methods post to the same execute endpoint and
 * differ only in the command held by the body and in the type the reply is parsed into.
 */
package com.brivolin.app.resource.database.remote_dao;

import app.camera.model.ExportResult;
import app.camera.model.TaskRef;
import app.camera.model.TaskResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface Insta360OneXRemoteService {

    @POST("osc/commands/execute")
    Call<TaskResponse> takePicture(@Body TaskResponse body);

    @POST("osc/commands/status")
    Call<TaskResponse> checkCommandStatus(@Body TaskRef body);

    @POST("osc/commands/execute")
    Call<ExportResult> getFilesList(@Body TaskResponse body);

    @POST("osc/commands/execute")
    Call<Void> delete(@Body TaskResponse body);

    @POST("osc/commands/execute")
    Call<Void> setCameraMode(@Body TaskResponse body);

    @Streaming
    @GET
    Call<ResponseBody> downloadImage(@Url String url);

}
