/*
 * Each test points ApiClient's static baseUrl at a JDK HttpServer on a free local port. It then
 * calls one request method with a callback that ignores every outcome and waits up to ten seconds
 * for the HTTP method the server recorded. The server answers every path with 200 and no body.
 * baseUrl is set back to BASE_URL after each test, so other classes reach the usual address.
 */
package net.melsatia;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests ApiClient sends to a local server, as seen by that server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
  private HttpServer server;
  /**
   * Each test records one or two methods, within the capacity of 4.
   */
  private final BlockingQueue<String> methods = new ArrayBlockingQueue<>(4);

  @Before
  public void start() throws Exception {
    // Port 0 lets the system pick a free port, read back below for baseUrl; backlog 0 means the
    // system default.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      methods.add(exchange.getRequestMethod());
      // A length of -1 sends the response with no body.
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
    ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  @After
  public void stop() {
    ApiClient.baseUrl = ApiClient.BASE_URL;
    server.stop(0);
  }

  private static StringCallback ignore() {
    return new StringCallback() {
      @Override public void onSuccess(int code, String body) {}
      @Override public void onError(Throwable e) {}
      @Override public void onFail(int code, String body) {}
      @Override public void onFinish() {}
      @Override public void onStart() {}
    };
  }

  @Test
  public void getWithParamsFetchesWithGet() throws Exception {
    HashMap<String, String> params = new HashMap<>();
    params.put("tour", "12");
    ApiClient.getWithParams("tours", params, ignore());
    // poll gives null after ten seconds if no request arrived, failing the assertion.
    assertEquals("GET", methods.poll(10, TimeUnit.SECONDS));
  }

  @Test
  public void postWithParamsSubmitsWithPost() throws Exception {
    HashMap<String, String> params = new HashMap<>();
    params.put("tour", "12");
    ApiClient.postWithParams("tours", params, ignore());
    assertEquals("POST", methods.poll(10, TimeUnit.SECONDS));
  }

  @Test
  public void postWithoutABodySubmitsWithPost() throws Exception {
    ApiClient.post("tours", ignore());
    assertEquals("POST", methods.poll(10, TimeUnit.SECONDS));
  }

  @Test
  public void patchAndPutWithHeadersSendTheirOwnMethods() throws Exception {
    RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{}");
    ApiClient.patchWithHeaders("tours/12", new HashMap<>(), body, ignore());
    // PATCH is polled before PUT is sent, so the order in the queue is fixed.
    assertEquals("PATCH", methods.poll(10, TimeUnit.SECONDS));
    ApiClient.putWithHeaders("tours/12", new HashMap<>(), body, ignore());
    assertEquals("PUT", methods.poll(10, TimeUnit.SECONDS));
  }
}
