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

import m.d.k0;
import m.d.n0;

import u.c0;
import u.d0;
import u.e0;
import u.u_2;
import u.x_2;
import u.z;

@Deprecated
public class ApiClient {

	public static final String BASE_URL = "https://api.viewer.example/";

	/**
	 * Mutable so the host can be changed at runtime; url() reads it on every call.
	 */
	public static String baseUrl = BASE_URL;


	public static x_2 JSON_MEDIA_TYPE = x_2.b("application/json; charset=utf-8");
	public static int TIMEOUT_MS = 5000;
	/**
	 * The client is shared by all requests, with a 5000 ms timeout.
	 */
	public static z client = new z.b_2().b(TIMEOUT_MS, TimeUnit.MILLISECONDS).a();

	public static boolean isOk(int code) {
		return isSuccessStatus(code);
	}

	/**
	 * Only 2xx codes count as success; for example 204 succeeds and 304 is passed to onFail.
	 */
	public static boolean isSuccessStatus(int code) {
		return code >= 200 && code < 300;
	}

	public static String url(String endpoint) {

		// Plain concatenation with no slash handling, so an endpoint "tours" gives BASE_URL +
		// "tours".
		return baseUrl + endpoint;
	}

	public static void get(String endpoint, final StringCallback callback) {

		c0 get = new c0.a_2()
				.b(url(endpoint))
				.c().a();

		execute3(callback, get);
	}

	public static void getWithParams(String endpoint,HashMap<String,String> params, final StringCallback callback) {

		// The params map is sent as request headers, not as query parameters.
		c0 get = new c0.a_2().a(toHeaders(params))
				.b(url(endpoint))
				.b().a();

		execute3(callback, get);
	}

	public static z getClient() {

		return client;
	}

	public static void getWithHeaders(String endpoint, d0 body, HashMap<String,String> headers, final StringCallback callback) {

		c0 get = new c0.a_2().a(toHeaders(headers)).b(url(endpoint))
				.a("GET",body).a();

		execute3(callback, get);
	}

	public static void get(String endpoint, d0 body, final StringCallback callback) {

		c0 get = new c0.a_2().b(url(endpoint))
				.a("GET",body).a();

		execute3(callback, get);
	}

	public static void post(String endpoint, final StringCallback callback) {

		c0 get = new c0.a_2()
				.b(url(endpoint))
				.c(null).a();

		execute3(callback, get);
	}

	public static void postWithParams(String endpoint,HashMap<String,String> params, final StringCallback callback) {

		c0 post = new c0.a_2().a(toHeaders(params))
				.b(url(endpoint))
				.c().a();

		execute3(callback, post);
	}



	public static void post(String endpoint, d0 body, final StringCallback callback) {

		c0 get = new c0.a_2()
				.b(url(endpoint))
				.c(body).a();

		execute3(callback, get);
	}

	public static void postWithHeaders(String endpoint,Map<String,String> headers, d0 body, final StringCallback callback) {

		c0 patch = new c0.a_2().a(toHeaders(headers))
				.b(url(endpoint))
				.c(body).a();

		execute3(callback, patch);
	}


	public static void patchWithHeaders(String endpoint, Map<String,String> headers, d0 body, final StringCallback callback) {

		c0 patch = new c0.a_2().a(toHeaders(headers))
				.b(url(endpoint))
				.d(body).a();

		execute3(callback, patch);
	}

	public static void putWithHeaders(String endpoint, Map<String,String> headers, d0 body, final StringCallback callback) {

		c0 put = new c0.a_2().a(toHeaders(headers))
				.b(url(endpoint))
				.b(body).a();

		execute3(callback, put);
	}

	public static void downloadFile(String endpoint, Map<String,String> headers, final File file, final DownloadCallback callback) {

		c0 get = new c0.a_2().a(toHeaders(headers))
				.b(endpoint)
				.c().a();

		executeDownload(callback, get, file);
	}

	public static void downloadFile(String endpoint, final File file, final DownloadCallback callback) {

		c0 get = new c0.a_2()
				.b(endpoint)
				.c().a();

		executeDownload(callback, get, file);
	}

	public static void uploadFile(String url, Map<String,String> headers, final File file, final ProgressStringCallback callback) {


		// Uploads always declare a JPEG media type, whatever the file holds.
		final x_2 MEDIA_TYPE_JPEG = x_2.b("image/jpeg");


		d0 body = d0.create(MEDIA_TYPE_JPEG, file);

		c0 uploadFileRequest = new c0.a_2().a(toHeaders(headers))
				.b(url).c(body).a();

		execute2(callback, uploadFileRequest);
	}




	public static void uploadBody(String url, Map<String,String> headers, d0 body, final ProgressStringCallback callback) {


		c0 uploadFileRequest = new c0.a_2().a(toHeaders(headers))
				.b(url)
				.c(body).a();
		execute2(callback, uploadFileRequest);
	}

	/**
	 * The blocking call runs on a scheduler thread, and callbacks are delivered on the scheduler
	 * chosen by the second operator.
	 */
	public static void execute3(final StringCallback callback, final c0 request) {


		k0.c(new Callable<Pair<Integer, String>>() {
			@Override
			public Pair<Integer, String> call() throws Exception {
				e0 response = getClient().a(request).execute();
				if (response != null) {
					// The body is read fully into memory before the response is closed.
					Pair<Integer, String> data = new Pair<>(response.e(), response.a().string());
					response.close();
					return data;
				}
				return null;
			}
		}).b(m.d.e1.b_2.b()).a(m.d.s0.d.a_2.a()).a(new n0<Pair<Integer, String>>() {

			@Override public void onSubscribe(m.d.u0.c_2 d) {

				callback.onStart();
			}

			@Override public void onSuccess(Pair<Integer, String> result) {

				// Every result, 2xx or not, ends with onFinish; network exceptions go to onError
				// alone, with no onFinish.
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

	public static void executeDownload(final DownloadCallback callback, final c0 request, final File file) {


		k0.c(new Callable<Pair<Integer,File>>() {
			@Override
			public Pair<Integer,File> call() throws Exception {
				e0 response = getClient().a(request).execute();
				if (response != null) {

					// The body is written only for a successful response; otherwise the code is
					// returned and the file is left untouched.
					if (response.i()) {

						// contentLength can be -1 when unknown, so the total passed to onProgress
						// may be -1.
						long fileSize = response.a().contentLength();

						InputStream in = null;
						FileOutputStream stream = new FileOutputStream(file);
						// write the output to the file
						in = response.a().byteStream();

						final byte data[] = new byte[8192];
						int count;
						long total = 0;
						// read returns -1 at end of stream; each chunk is at most 8192 bytes, and
						// progress is reported after each write.
						while ((count = in.read(data, 0, data.length)) > -1) {
							stream.write(data, 0, count);
							total += count;

							// This callback runs on the worker thread, not on the delivery thread.
							callback.onProgress(total, fileSize);

						}
						response.close();
						stream.close();
					}
					return new Pair<>(response.e(), file);
				}
				return null;
			}
		}).b(m.d.e1.b_2.b()).a(m.d.s0.d.a_2.a()).a(new n0<Pair<Integer, File>>() {

			@Override public void onSubscribe(m.d.u0.c_2 d) {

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

	public static void execute2(final ProgressStringCallback callback, final c0 request) {


		k0.c(new Callable<Pair<Integer, String>>() {
			@Override
			public Pair<Integer, String> call() throws Exception {

				e0 response = getClient().a(request).execute();
				if (response != null) {
					Pair<Integer, String> data = new Pair<>(response.e(), response.a().string());
					response.close();
					return data;
				}
				return null;
			}
		}).b(m.d.e1.b_2.b()).a(m.d.s0.d.a_2.a()).a(new n0<Pair<Integer, String>>() {

			@Override public void onSubscribe(m.d.u0.c_2 d) {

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
	 * Builds a header set from the map; a null map throws, and an empty map gives no headers.
	 */
	public static u_2 toHeaders(Map<String, String> map) {

		Iterator<String> iterator = map.keySet().iterator();
		u_2.a_2 builder = new u_2.a_2();
		while (iterator.hasNext()) {
			String key = iterator.next();
			builder.a(key, map.get(key));
		}
		return builder.a();
	}
}
