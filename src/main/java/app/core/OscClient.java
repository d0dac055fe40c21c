/*
 * Talks to a camera over HTTP by posting JSON commands to its execute endpoint. The live-preview
 * call builds its request through openConnection, writes the command body and returns the response
 * stream. On an I/O failure it drains and closes the error stream, then rethrows, so callers see
 * failures only as exceptions. readStream turns a stream into one string.
 */
package app.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Minimal OSC client for the camera's command/execute endpoint
 */
public class OscClient {


    /**
     * The body sent is {"name":"camera.getLivePreview"}, and the caller owns the returned stream
     * and must close it.
     */
    public static InputStream getLivePreviewStream() throws IOException, JSONException {
        HttpURLConnection conn = null;

        // openConnection returns null if the URL fails, and the later calls would then throw
        // NullPointerException.
        conn = openConnection("POST", app.camera.common.CameraHosts.thetaUrl() + "osc/commands/execute");
        JSONObject json = new JSONObject();


        try {
            json.put("name", "camera.getLivePreview");
            JSONObject parameters = new JSONObject();

            OutputStream os = null;

            os = conn.getOutputStream();
            os.write(json.toString().getBytes());
            conn.connect();
            os.flush();
            os.close();

            // getInputStream sends the request and waits for the status; an HTTP error status
            // makes it throw IOException, which lands in the catch below.
            InputStream is = conn.getInputStream();
            return is;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // The error body is parsed for error.message only when the server sent one; parse
            // failures are printed, and the stream is still closed in finally.
            InputStream es = conn.getErrorStream();

            try {
                if (es != null) {
                    String result = readStream(es);
                    String msg = (new JSONObject(result)).getJSONObject("error").getString("message");
                }
            } catch (IOException ioee) {
                ioee.printStackTrace();
            } catch (JSONException jsone) {
                jsone.printStackTrace();
            } finally {
                if (es != null) {
                    try {
                        es.close();
                    } catch (IOException ioeee) {
                        ioeee.printStackTrace();
                    }
                }

            }

            throw ioe;
        } catch (JSONException jsone) {
            jsone.printStackTrace();
            throw jsone;
        }
    }


    // Opens a JSON connection; POST requests also get output enabled
    public static HttpURLConnection openConnection(String method, String address){
        // Only "POST" sets the method and enables output; any other value leaves
        // HttpURLConnection's default GET. A ProtocolException from setRequestMethod is printed,
        // and the connection is still returned.
        HttpURLConnection connection = null;

        try {
            URL url = new URL(address);
            connection = (HttpURLConnection)url.openConnection();
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            connection.setDoInput(true);
            if (method.equals("POST")) {
                connection.setRequestMethod(method);
                connection.setDoOutput(true);
            }
        }catch(MalformedURLException e){
            e.printStackTrace();
        }catch(IOException e){
            e.printStackTrace();
        }
        return connection;
    }


    // Reads the whole stream as UTF-8, dropping line breaks
    public static String readStream(InputStream stream) throws IOException {
        // Closing the reader in finally also closes the wrapped stream, so "a\nb" comes back as
        // "ab" and the stream cannot be reused.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        try {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } finally {
            reader.close();
        }
    }
}
