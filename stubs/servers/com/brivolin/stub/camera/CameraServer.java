// Stand-in for the 360° cameras the app drives over Wi-Fi (Insta360 Pro, Insta360 ONE X, Ricoh Theta), on loopback.
package com.brivolin.stub.camera;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * One camera on a loopback port: it answers the OSC commands the app sends (connect or session,
 * options, take a picture, command status, list and delete files, state), keeps the pictures it
 * takes (each one a panorama it draws) and serves them, plus an MJPEG live preview for the Theta.
 * The Insta360 Pro serves its files on a second port, as the camera does on :8000.
 * Start: {@code java -cp <out>:gson-2.8.6.jar com.brivolin.stub.camera.CameraServer pro|onex|theta [port] [filesPort]};
 * tests: {@code new CameraServer(Kind.PRO, 0, 0)}, start(), then point the app at it with
 * {@link #pointAppAtThis()}, stop() at the end.
 */
public final class CameraServer {

    public enum Kind { PRO, ONE_X, THETA }

    public static final int PANORAMA_WIDTH = 1024;
    public static final int PANORAMA_HEIGHT = 512;

    private final Kind kind;
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final HttpServer filesServer;
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, JsonObject> commands = new LinkedHashMap<>();
    private final Map<String, JsonElement> options = new LinkedHashMap<>();
    private String session;
    private int pictureCount;
    private int commandCount;
    /** The Pro's _cam_state: 0 idle, 8 preview; a picture passes through 10 (taking) and 40 (stitching). */
    private int camState;
    private final ArrayDeque<Integer> pendingStates = new ArrayDeque<>();
    /** The Pro's HDR exposure count of the last picture, 0 for a picture without HDR. */
    private int hdrCount;

    public CameraServer(Kind kind, int port, int filesPort) throws IOException {
        this.kind = kind;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/osc/commands/execute", this::execute);
        server.createContext("/osc/commands/status", this::status);
        server.createContext("/osc/state", this::state);
        server.createContext("/osc/info", this::info);
        if (kind == Kind.PRO) {
            filesServer = HttpServer.create(new InetSocketAddress(loopback, filesPort), 0);
            filesServer.setExecutor(Executors.newCachedThreadPool());
            filesServer.createContext("/", this::file);
        } else {
            filesServer = null;
            server.createContext("/", this::file);
        }
    }

    public void start() {
        server.start();
        if (filesServer != null) {
            filesServer.start();
        }
    }

    public void stop() {
        server.stop(0);
        if (filesServer != null) {
            filesServer.stop(0);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public int filesPort() {
        return filesServer == null ? port() : filesServer.getAddress().getPort();
    }

    public String host() {
        return server.getAddress().getAddress().getHostAddress();
    }

    /** Sets the System properties the app reads its camera addresses from (app.camera.common.CameraHosts). */
    public void pointAppAtThis() {
        switch (kind) {
            case PRO:
                System.setProperty("camera.insta360pro.host", host());
                System.setProperty("camera.insta360pro.oscPort", String.valueOf(port()));
                System.setProperty("camera.insta360pro.filesPort", String.valueOf(filesPort()));
                break;
            case ONE_X:
                System.setProperty("camera.onex.host", host());
                System.setProperty("camera.onex.port", String.valueOf(port()));
                break;
            case THETA:
                System.setProperty("camera.theta.host", host());
                System.setProperty("camera.theta.port", String.valueOf(port()));
                break;
            default:
                break;
        }
    }

    /** The bytes of a file the camera holds, by its path. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** Names of the files the camera holds, oldest first. */
    public synchronized List<String> fileNames() {
        return new ArrayList<>(files.keySet());
    }

    public synchronized int hdrCount() {
        return hdrCount;
    }

    /** The value of an option set to the camera, by its name. */
    public synchronized JsonElement option(String name) {
        return options.get(name);
    }

    /** Takes a picture as the shutter button would. */
    public synchronized String takePicture() throws IOException {
        pictureCount++;
        String path;
        switch (kind) {
            case PRO:
                path = "/data/PIC_" + pictureCount + "/pano.jpg";
                break;
            case ONE_X:
                path = "/DCIM/Camera01/IMG_" + String.format("%04d", pictureCount) + ".jpg";
                break;
            default:
                path = "/files/100RICOH/R" + String.format("%07d", pictureCount) + ".JPG";
                break;
        }
        files.put(path, panorama(pictureCount, PANORAMA_WIDTH, PANORAMA_HEIGHT));
        return path;
    }

    private String fileUrl(String path) {
        return "http://" + host() + ":" + filesPort() + path;
    }

    // --- OSC commands ---

    private void execute(HttpExchange ex) throws IOException {
        JsonObject body = readJson(ex);
        String name = body.has("name") ? body.get("name").getAsString() : "";
        JsonObject params = body.has("parameters") && body.get("parameters").isJsonObject()
                ? body.getAsJsonObject("parameters") : new JsonObject();
        JsonObject answer;
        if (name.equals("camera.getLivePreview")) {
            // streams until the app closes it, so the camera answers other commands meanwhile
            livePreview(ex);
            return;
        }
        synchronized (this) {
            switch (name) {
                case "camera._connect":
                    // Unlike a real OSC camera, the results carry only the sessionId, with no
                    // session timeout.
                    session = UUID.randomUUID().toString();
                    answer = done(name);
                    answer.getAsJsonObject("results").addProperty("Fingerprint", session);
                    break;
                case "camera.startSession":
                    session = "SID_" + String.format("%04d", ++commandCount);
                    answer = done(name);
                    answer.getAsJsonObject("results").addProperty("sessionId", session);
                    break;
                case "camera._disconnect":
                case "camera._powerOff":
                    session = null;
                    answer = done(name);
                    break;
                case "camera.setOptions":
                case "camera._setOptions":
                case "camera._setWifiConfig":
                case "camera._calibration":
                case "camera._startPreview":
                case "camera._stopPreview":
                    // Each parameter is kept under its own name, so camera.setOptions, whose
                    // parameters hold an options object, keeps that whole object under the key
                    // options. A real OSC camera applies each option inside it and rejects the
                    // ones it doesn't support.
                    for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                        options.put(e.getKey(), e.getValue());
                    }
                    answer = done(name);
                    if (name.equals("camera._startPreview") || name.equals("camera._stopPreview")) {
                        camState = name.equals("camera._startPreview") ? 8 : 0;
                    }
                    if (name.equals("camera._startPreview")) {
                        answer.getAsJsonObject("results").addProperty("_previewUrl", "rtmp://" + host() + "/live/preview");
                    }
                    break;
                case "camera._getOptions":
                case "camera._getImageParam": {
                    answer = done(name);
                    JsonObject values = new JsonObject();
                    for (Map.Entry<String, JsonElement> e : options.entrySet()) {
                        values.add(e.getKey(), e.getValue());
                    }
                    answer.getAsJsonObject("results").add("options", values);
                    break;
                }
                case "camera._queryState":
                    answer = done(name);
                    answer.getAsJsonObject("results").addProperty("state", "idle");
                    break;
                case "camera.takePicture":
                case "camera._takePicture": {
                    hdrCount = params.has("hdr") ? params.getAsJsonObject("hdr").get("count").getAsInt() : 0;
                    String path = takePicture();
                    String id = String.valueOf(++commandCount);
                    // The picture is already stored, so /osc/commands/status reports this command
                    // as done on the first poll. A real OSC camera reports inProgress there until
                    // the capture ends.
                    JsonObject finished = done(name);
                    finished.addProperty("id", id);
                    finished.getAsJsonObject("results").addProperty("fileUrl", fileUrl(path));
                    commands.put(id, finished);
                    answer = new JsonObject();
                    answer.addProperty("name", name);
                    answer.addProperty("id", id);
                    answer.addProperty("state", "inProgress");
                    if (kind == Kind.PRO) {
                        answer = finished;
                        pendingStates.add(10);
                        pendingStates.add(40);
                    }
                    break;
                }
                case "camera.listFiles":
                    answer = listFiles(name, params);
                    break;
                case "camera.delete": {
                    JsonArray urls = params.has("fileUrls") ? params.getAsJsonArray("fileUrls") : new JsonArray();
                    for (JsonElement url : urls) {
                        String u = url.getAsString();
                        // the Pro names a picture by its folder, which holds pano.jpg and thumbnail.jpg
                        files.keySet().removeIf(path -> u.endsWith(path) || path.startsWith(u + "/") || u.equals("all"));
                    }
                    answer = done(name);
                    break;
                }
                default:
                    answer = new JsonObject();
                    answer.addProperty("name", name);
                    answer.addProperty("state", "error");
                    JsonObject error = new JsonObject();
                    error.addProperty("code", "unknownCommand");
                    error.addProperty("message", "Command " + name + " is not known.");
                    answer.add("error", error);
                    send(ex, 400, answer);
                    return;
            }
        }
        send(ex, 200, answer);
    }

    private JsonObject listFiles(String name, JsonObject params) throws IOException {
        JsonArray entries = new JsonArray();
        // the window the client asks for: entryCount entries from startPosition
        int start = params.has("startPosition") ? params.get("startPosition").getAsInt() : 0;
        // Unlike an OSC camera's listFiles, the stub ignores any fileType parameter, and
        // totalEntries below counts only the entries in this window, not every file held.
        int count = params.has("entryCount") ? params.get("entryCount").getAsInt() : files.size();
        int position = 0;
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            if (position++ < start || entries.size() >= count) continue;
            String path = file.getKey();
            JsonObject entry = new JsonObject();
            // the Pro lists each picture as its folder (fileUrl) with the stitched pano.jpg inside (name)
            entry.addProperty("name", kind == Kind.PRO ? "pano.jpg" : path.substring(path.lastIndexOf('/') + 1));
            entry.addProperty("fileUrl", kind == Kind.PRO ? path.substring(0, path.lastIndexOf('/')) : fileUrl(path));
            entry.addProperty("size", file.getValue().length);
            entry.addProperty("width", PANORAMA_WIDTH);
            entry.addProperty("height", PANORAMA_HEIGHT);
            if (kind == Kind.THETA) {
                int max = params.has("maxThumbSize") ? params.get("maxThumbSize").getAsInt() : 0;
                if (max > 0) {
                    entry.addProperty("thumbnail", Base64.getEncoder().encodeToString(scaled(file.getValue(), max, max / 2)));
                }
            }
            entries.add(entry);
        }
        if (kind == Kind.ONE_X) {
            // The ONE X client reads the entries at the top of the answer.
            JsonObject answer = new JsonObject();
            answer.add("entries", entries);
            answer.addProperty("totalEntries", entries.size());
            return answer;
        }
        JsonObject answer = done(name);
        answer.getAsJsonObject("results").add("entries", entries);
        answer.getAsJsonObject("results").addProperty("totalEntries", entries.size());
        return answer;
    }

    private void status(HttpExchange ex) throws IOException {
        JsonObject body = readJson(ex);
        String id = body.has("id") ? body.get("id").getAsString() : "";
        JsonObject answer;
        synchronized (this) {
            answer = commands.get(id);
        }
        if (answer == null) {
            JsonObject error = new JsonObject();
            error.addProperty("state", "error");
            send(ex, 400, error);
        } else {
            send(ex, 200, answer);
        }
    }

    private void state(HttpExchange ex) throws IOException {
        readBody(ex);
        JsonObject storage = new JsonObject();
        storage.addProperty("save_path", "/data");
        JsonArray entries = new JsonArray();
        JsonObject volume = new JsonObject();
        volume.addProperty("name", "sd1");
        volume.addProperty("path", "/data");
        volume.addProperty("free", 1L << 34);
        volume.addProperty("total", 1L << 35);
        entries.add(volume);
        storage.add("entries", entries);
        JsonObject battery = new JsonObject();
        battery.addProperty("battery_level", 100);
        JsonObject state = new JsonObject();
        state.add("_external_dev", storage);
        state.add("_battery", battery);
        synchronized (this) {
            state.addProperty("_cam_state", pendingStates.isEmpty() ? camState : pendingStates.poll());
        }
        state.addProperty("_gps_state", 0);
        synchronized (this) {
            state.addProperty("sessionId", session);
        }
        // The answer holds only state, without the fingerprint a real OSC camera adds to
        // /osc/state.
        JsonObject answer = new JsonObject();
        answer.add("state", state);
        send(ex, 200, answer);
    }

    private void info(HttpExchange ex) throws IOException {
        readBody(ex);
        // Unlike a real OSC camera, /osc/info answers with only manufacturer and model, without
        // serialNumber, firmwareVersion, supportUrl, gps, gyro, uptime, api or endpoints.
        JsonObject answer = new JsonObject();
        answer.addProperty("manufacturer", "stand-in");
        answer.addProperty("model", kind.name());
        send(ex, 200, answer);
    }

    private void file(HttpExchange ex) throws IOException {
        readBody(ex);
        byte[] data;
        String path = ex.getRequestURI().getPath();
        synchronized (this) {
            data = files.get(path);
            if (data == null && kind == Kind.PRO && path.endsWith("/thumbnail.jpg")
                    && files.containsKey(path.substring(0, path.lastIndexOf('/')) + "/pano.jpg")) {
                data = scaled(files.get(path.substring(0, path.lastIndexOf('/')) + "/pano.jpg"), PANORAMA_WIDTH / 4, PANORAMA_HEIGHT / 4);
            }
        }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** Sends preview frames as multipart JPEG until the app closes the connection. */
    private void livePreview(HttpExchange ex) throws IOException {
        String boundary = "---osclivepreview---";
        ex.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace; boundary=\"" + boundary + "\"");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            for (int frame = 1; ; frame++) {
                byte[] jpeg = panorama(frame, 640, 320);
                out.write(("--" + boundary + "\r\nContent-type: image/jpeg\r\nContent-Length: " + jpeg.length + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                out.write(jpeg);
                out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException closed) {
            // the app stopped the preview
        }
    }

    // --- helpers ---

    private static JsonObject done(String name) {
        JsonObject answer = new JsonObject();
        answer.addProperty("name", name);
        answer.addProperty("state", "done");
        answer.add("results", new JsonObject());
        return answer;
    }

    /** An equirectangular picture: a sky-to-ground gradient in colours of its number, with the number drawn on it. */
    static byte[] panorama(int number, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(number * 0.17f, 0.6f, 0.9f), 0, height, Color.getHSBColor(number * 0.17f + 0.3f, 0.6f, 0.5f)));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.drawString("#" + number, width / 2, height / 2);
        g.dispose();
        return jpeg(image);
    }

    /** A smaller copy of a stored JPEG, as a camera makes a file's thumbnail. */
    static byte[] scaled(byte[] picture, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(ImageIO.read(new ByteArrayInputStream(picture)), 0, 0, width, height, null);
        g.dispose();
        return jpeg(image);
    }

    private static byte[] jpeg(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private JsonObject readJson(HttpExchange ex) throws IOException {
        String text = readBody(ex);
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement json = JsonParser.parseString(text);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = ex.getRequestBody().read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Kind kind = args.length > 0 && args[0].equals("onex") ? Kind.ONE_X
                : args.length > 0 && args[0].equals("theta") ? Kind.THETA : Kind.PRO;
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        int filesPort = args.length > 2 ? Integer.parseInt(args[2]) : 0;
        CameraServer camera = new CameraServer(kind, port, filesPort);
        camera.start();
        System.out.println(kind + " camera stand-in on " + camera.host() + ":" + camera.port()
                + (kind == Kind.PRO ? ", files on :" + camera.filesPort() : ""));
    }
}
