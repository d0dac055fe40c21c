/*
 * Static HTTP helper that builds OkHttp requests and runs them through RxJava Singles. Each
 * request method builds a Request, optionally with headers from a map via toHeaders. It then hands
 * the Request to one of three executors: executeRequest and executeUpload read the response body
 * as a string, and executeDownload streams it into a file. The blocking call runs on the io
 * scheduler and results arrive on the Android main thread, where a 2xx code goes to onSuccess, any
 * other code to onFail, and then onFinish runs. Every call goes through the one static
 * OkHttpClient.
 */
package net.melsatia;

import androidx.core.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

@Deprecated
public class ApiClient {

	public static final String BASE_URL = "https://api.viewer.example/";

	/**
	 * Mutable and read on every url() call, so reassigning it changes where later requests go but
	 * not requests already built.
	 */
	public static String baseUrl = BASE_URL;


	public static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
	/**
	 * Read only once, when client is built during class initialisation, and only as the connect
	 * timeout; changing it afterwards does not affect the existing client.
	 */
	public static int TIMEOUT_MS = 5000;
	public static OkHttpClient client = new OkHttpClient.Builder().connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS).build();

	public static boolean isOk(int code) {
		return isSuccessStatus(code);
	}

	/**
	 * Half-open 2xx range: 200 and 299 pass, 199 and 300 do not.
	 */
	public static boolean isSuccessStatus(int code) {
		return code >= 200 && code < 300;
	}

	public static String url(String endpoint) {

		return baseUrl + endpoint;
	}

	public static void get(String endpoint, final StringCallback callback) {

		Request get = new Request.Builder()
				.url(url(endpoint))
				.get().build();

		executeRequest(callback, get);
	}

	/**
	 * The map entries become request headers through toHeaders, not query parameters.
	 */
	public static void getWithParams(String endpoint,HashMap<String,String> params, final StringCallback callback) {

		Request get = new Request.Builder().headers(toHeaders(params))
				.url(url(endpoint))
				.get().build();

		executeRequest(callback, get);
	}

	public static OkHttpClient getClient() {

		return client;
	}

	/**
	 * The body is passed through method("GET", body) rather than get(), which takes no body.
	 */
	public static void getWithHeaders(String endpoint, RequestBody body, HashMap<String,String> headers, final StringCallback callback) {

		Request get = new Request.Builder().headers(toHeaders(headers)).url(url(endpoint))
				.method("GET",body).build();

		executeRequest(callback, get);
	}

	public static void get(String endpoint, RequestBody body, final StringCallback callback) {

		Request get = new Request.Builder().url(url(endpoint))
				.method("GET",body).build();

		executeRequest(callback, get);
	}

	/**
	 * OkHttp's post needs a non-null body, so an empty byte array with no media type is sent.
	 */
	public static void post(String endpoint, final StringCallback callback) {

		Request get = new Request.Builder()
				.url(url(endpoint))
				.post(RequestBody.create(null, new byte[0])).build();

		executeRequest(callback, get);
	}

	public static void postWithParams(String endpoint,HashMap<String,String> params, final StringCallback callback) {

		Request post = new Request.Builder().headers(toHeaders(params))
				.url(url(endpoint))
				.post(RequestBody.create(null, new byte[0])).build();

		executeRequest(callback, post);
	}



	public static void post(String endpoint, RequestBody body, final StringCallback callback) {

		Request get = new Request.Builder()
				.url(url(endpoint))
				.post(body).build();

		executeRequest(callback, get);
	}

	public static void postWithHeaders(String endpoint,Map<String,String> headers, RequestBody body, final StringCallback callback) {

		Request patch = new Request.Builder().headers(toHeaders(headers))
				.url(url(endpoint))
				.post(body).build();

		executeRequest(callback, patch);
	}


	public static void patchWithHeaders(String endpoint, Map<String,String> headers, RequestBody body, final StringCallback callback) {

		Request patch = new Request.Builder().headers(toHeaders(headers))
				.url(url(endpoint))
				.patch(body).build();

		executeRequest(callback, patch);
	}

	public static void putWithHeaders(String endpoint, Map<String,String> headers, RequestBody body, final StringCallback callback) {

		Request put = new Request.Builder().headers(toHeaders(headers))
				.url(url(endpoint))
				.put(body).build();

		executeRequest(callback, put);
	}

	/**
	 * The endpoint is used as the complete URL; baseUrl is not prepended, unlike the request
	 * methods above.
	 */
	public static void downloadFile(String endpoint, Map<String,String> headers, final File file, final DownloadCallback callback) {

		Request get = new Request.Builder().headers(toHeaders(headers))
				.url(endpoint)
				.get().build();

		executeDownload(callback, get, file);
	}

	public static void downloadFile(String endpoint, final File file, final DownloadCallback callback) {

		Request get = new Request.Builder()
				.url(endpoint)
				.get().build();

		executeDownload(callback, get, file);
	}

	/**
	 * The whole file is sent as the body and labelled image/jpeg whatever its content; url is
	 * absolute.
	 */
	public static void uploadFile(String url, Map<String,String> headers, final File file, final ProgressStringCallback callback) {


		final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");


		RequestBody body = RequestBody.create(MEDIA_TYPE_JPEG, file);

		Request uploadFileRequest = new Request.Builder().headers(toHeaders(headers))
				.url(url).post(body).build();

		executeUpload(callback, uploadFileRequest);
	}




	public static void uploadBody(String url, Map<String,String> headers, RequestBody body, final ProgressStringCallback callback) {


		Request uploadFileRequest = new Request.Builder().headers(toHeaders(headers))
				.url(url)
				.post(body).build();
		executeUpload(callback, uploadFileRequest);
	}

	/**
	 * Callback order: onStart during subscribe on the calling thread, before the request runs,
	 * then onSuccess or onFail followed by onFinish on the main thread. A thrown exception leads
	 * only to onError, so onFinish is not called.
	 */
	public static void executeRequest(final StringCallback callback, final Request request) {


		Single.fromCallable(new Callable<Pair<Integer, String>>() {
			@Override
			public Pair<Integer, String> call() throws Exception {
				// execute() blocks; this is allowed because subscribeOn moves the callable to the
				// io scheduler.
				Response response = getClient().newCall(request).execute();
				if (response != null) {
					// The body is read completely into a string before the response is closed, so
					// the callbacks get the full text.
					Pair<Integer, String> data = new Pair<>(response.code(), response.body().string());
					response.close();
					return data;
				}
				// An RxJava 2 Single cannot emit null, so returning null here reaches onError as a
				// NullPointerException.
				return null;
			}
		}).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Pair<Integer, String>>() {

			@Override public void onSubscribe(io.reactivex.disposables.Disposable d) {

				callback.onStart();
			}

			@Override public void onSuccess(Pair<Integer, String> result) {

				if (isOk(result.first))
					callback.onSuccess(result.first, result.second);
				else
					callback.onFail(result.first, result.second);

				callback.onFinish();
			}

			@Override public void onError(Throwable e) {

				callback.onError(e);
			}
		});
	}

	public static void executeDownload(final DownloadCallback callback, final Request request, final File file) {


		Single.fromCallable(new Callable<Pair<Integer,File>>() {
			@Override
			public Pair<Integer,File> call() throws Exception {
				Response response = getClient().newCall(request).execute();
				if (response != null) {

					if (response.isSuccessful()) {

						// contentLength() is -1 when the server sends no length, so onProgress may
						// receive -1 as the total.
						long fileSize = response.body().contentLength();

						InputStream in = null;
						FileOutputStream stream = new FileOutputStream(file);
						// write the output to the file
						in = response.body().byteStream();

						final byte data[] = new byte[8192];
						int count;
						long total = 0;
						// Copies in chunks of at most 8192 bytes and reports the running total
						// after each one. Example: a 20000-byte body may report 8192, 16384,
						// 20000. onProgress runs on the io thread, not the main thread.
						while ((count = in.read(data, 0, data.length)) > -1) {
							stream.write(data, 0, count);
							total += count;

							callback.onProgress(total, fileSize);

						}
						response.close();
						stream.close();
					}
					// The code is returned for non-2xx responses too; in that case the file is not
					// opened or written, and onSuccess later routes the code to onFail.
					return new Pair<>(response.code(), file);
				}
				return null;
			}
		}).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Pair<Integer, File>>() {

			@Override public void onSubscribe(io.reactivex.disposables.Disposable d) {

				callback.onStart();
			}

			@Override public void onSuccess(Pair<Integer,File> result) {

				if (isOk(result.first))
					callback.onSuccess(result.first, result.second);
				else
					callback.onFail(result.first, result.second);

				callback.onFinish();
			}

			@Override public void onError(Throwable e) {

				callback.onError(e);
			}
		});
	}

	/**
	 * Same flow as executeRequest, delivered to a ProgressStringCallback.
	 */
	public static void executeUpload(final ProgressStringCallback callback, final Request request) {


		Single.fromCallable(new Callable<Pair<Integer, String>>() {
			@Override
			public Pair<Integer, String> call() throws Exception {

				Response response = getClient().newCall(request).execute();
				if (response != null) {
					Pair<Integer, String> data = new Pair<>(response.code(), response.body().string());
					response.close();
					return data;
				}
				return null;
			}
		}).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Pair<Integer, String>>() {

			@Override public void onSubscribe(io.reactivex.disposables.Disposable d) {

				callback.onStart();
			}

			@Override public void onSuccess(Pair<Integer, String> result) {

				if (isOk(result.first))
					callback.onSuccess(result.first, result.second);
				else
					callback.onFail(result.first, result.second);

				callback.onFinish();
			}

			@Override public void onError(Throwable e) {

				callback.onError(e);
			}
		});
	}



	/**
	 * Adds one header per map key; an empty map yields empty headers. Headers.Builder.add throws
	 * on a null or invalid name or value.
	 */
	public static Headers toHeaders(Map<String, String> map) {

		Iterator<String> iterator = map.keySet().iterator();
		Headers.Builder builder = new Headers.Builder();
		while (iterator.hasNext()) {
			String key = iterator.next();
			builder.add(key, map.get(key));
		}
		return builder.build();
	}
}
