// Stand-in for the Samsung Gear 360: its RFCOMM link, where the phone connects and asks the camera to start Wi-Fi Direct and UPnP,
// and the UPnP media server it then runs on the Wi-Fi Direct group (here loopback): SSDP answers, description, SOAP control.
package com.brivolin.stub.camera;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.UUID;
import java.util.zip.CRC32;

/**
 * The camera end of one RFCOMM link (frames: header 1, command, error flag, payload length and
 * payload, CRC32; all little-endian). It answers connect_req (0x41) with its name, firmware,
 * serial number and a new session id, and activate_upnp_req (0x42) for that session with the
 * Wi-Fi Direct group the phone is to join; a frame whose CRC does not match gets the error flag.
 * Tests: {@code new Gear360Camera("Gear 360 (C0DE)", fromPhone, toPhone).start()} on the two ends
 * of the Bluetooth socket the app opens (Robolectric's ShadowBluetoothSocket pipes).
 */
public final class Gear360Camera {
    public static final byte CONNECT = 0x41;
    public static final byte ACTIVATE_UPNP = 0x42;

    private final String name;
    private final DataInputStream in;
    private final OutputStream out;
    private final List<JsonObject> requests = new ArrayList<>();
    private String session;
    private final List<String> actions = new ArrayList<>();
    private int httpPort;
    /** The pictures on the camera's card, drawn when it starts its media server. */
    private final List<byte[]> pictures = new ArrayList<>();
    /** When set, the media server sends half of each full-size picture and then resets the link, as a dropped Wi-Fi does. */
    public volatile boolean dropPictures;

    public Gear360Camera(String name, InputStream fromPhone, OutputStream toPhone) {
        this.name = name;
        this.in = new DataInputStream(fromPhone);
        this.out = toPhone;
    }

    public void start() {
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    answer();
                }
            } catch (IOException closed) {
                // the phone closed the link
            }
        }, "Gear360-RFCOMM");
        reader.setDaemon(true);
        reader.start();
    }

    /** The requests the phone sent, in order. */
    public synchronized List<JsonObject> requests() {
        return new ArrayList<>(requests);
    }

    /** The Wi-Fi Direct group the camera opens: its P2P device address and name. */
    public String wifiDirectMac() {
        return "02:00:00:36:0c:de";
    }

    public String wifiDirectName() {
        return "DIRECT-" + name;
    }

    private void answer() throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(in.readUnsignedByte());
        byte command = in.readByte();
        frame.write(command);
        frame.write(in.readByte());
        byte[] length = new byte[4];
        in.readFully(length);
        frame.write(length);
        byte[] payload = new byte[ByteBuffer.wrap(length).order(ByteOrder.LITTLE_ENDIAN).getInt()];
        in.readFully(payload);
        frame.write(payload);
        int crc = Integer.reverseBytes(in.readInt());
        CRC32 check = new CRC32();
        check.update(frame.toByteArray());
        if (crc != (int) check.getValue()) {
            send(command, (byte) 1, new byte[0]);
            return;
        }
        JsonObject request = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject reply = new JsonObject();
        JsonObject result = new JsonObject();
        synchronized (this) {
            requests.add(request);
            String msgId = request.has("msgId") ? request.get("msgId").getAsString() : "";
            if (command == CONNECT && msgId.equals("connect_req")) {
                session = UUID.randomUUID().toString();
                reply.addProperty("msgId", "connect_resp");
                result.addProperty("name", name);
                result.addProperty("version", "C200GLU0AQD1");
                result.addProperty("serialNumber", "R32J" + Integer.toHexString(name.hashCode()).toUpperCase());
                result.addProperty("sessionId", session);
                reply.add("result", result);
            } else if (command == ACTIVATE_UPNP && msgId.equals("activate_upnp_req")
                    && session != null && session.equals(request.get("sessionId").getAsString())) {
                reply.addProperty("msgId", "activate_upnp_resp");
                result.addProperty("channel", request.get("negoChannel").getAsString().startsWith("5G") ? 149 : 6);
                result.addProperty("mac", wifiDirectMac());
                result.addProperty("ssid", wifiDirectName());
                reply.add("result", result);
            } else {
                reply.addProperty("msgId", command == CONNECT ? "connect_resp" : "activate_upnp_resp");
                reply.addProperty("code", 400);
                reply.addProperty("message", "unexpected " + msgId);
            }
        }
        send(command, (byte) 0, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void send(byte command, byte error, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(1);
        frame.write(command);
        frame.write(error);
        frame.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(payload.length).array());
        frame.write(payload);
        CRC32 crc = new CRC32();
        crc.update(frame.toByteArray());
        frame.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) crc.getValue()).array());
        out.write(frame.toByteArray());
        out.flush();
    }

    /** A picture on the camera's card, by its number (SAM_0001.JPG is 1). */
    public synchronized byte[] picture(int number) {
        return pictures.get(number - 1);
    }

    /** The SOAP actions the phone posted to the media server, in order. */
    public synchronized List<String> actions() {
        return new ArrayList<>(actions);
    }

    /**
     * Starts the UPnP side on loopback: an SSDP socket that answers any M-SEARCH with the
     * description's location, and an HTTP server for the description, the ContentDirectory SCPD,
     * GENA SUBSCRIBE and SOAP actions. Returns the SSDP port.
     */
    public int startUpnp() throws IOException {
        final InetAddress loopback = InetAddress.getLoopbackAddress();
        for (int i = 1; i <= 2; i++) {
            pictures.add(CameraServer.panorama(i, 1024, 512));
        }
        final ServerSocket http = new ServerSocket(0, 16, loopback);
        httpPort = http.getLocalPort();
        // The SSDP socket here is an ordinary unicast socket on a free loopback port, and its
        // number is returned to the caller. UPnP devices instead listen on the SSDP multicast
        // group at port 1900.
        final DatagramSocket ssdp = new DatagramSocket(0, loopback);
        daemon("Gear360-SSDP", () -> {
            byte[] buf = new byte[4096];
            while (true) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                ssdp.receive(p);
                // This stub answers every M-SEARCH with the MediaServer type, whatever search
                // target it asks for. Under the UPnP device architecture, a device replies only to
                // targets it matches, such as ssdp:all, upnp:rootdevice or its own device or
                // service type.
                if (!new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8).startsWith("M-SEARCH")) {
                    continue;
                }
                byte[] reply = ("HTTP/1.1 200 OK\r\nST: urn:schemas-upnp-org:device:MediaServer:1\r\n"
                        + "USN: uuid:" + serial() + "::urn:schemas-upnp-org:device:MediaServer:1\r\n"
                        + "LOCATION: http://" + loopback.getHostAddress() + ":" + httpPort + "/description.xml\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8);
                ssdp.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
            }
        });
        daemon("Gear360-HTTP", () -> {
            while (true) {
                try (Socket s = http.accept()) {
                    serve(s);
                }
            }
        });
        return ssdp.getLocalPort();
    }

    private interface Loop {
        void run() throws IOException;
    }

    private static void daemon(String name, Loop loop) {
        Thread t = new Thread(() -> {
            try {
                loop.run();
            } catch (IOException closed) {
                // the socket closed
            }
        }, name);
        t.setDaemon(true);
        t.start();
    }

    private String serial() {
        return "R32J" + Integer.toHexString(name.hashCode()).toUpperCase();
    }

    private void serve(Socket s) throws IOException {
        DataInputStream req = new DataInputStream(s.getInputStream());
        String first = readLine(req);
        String header = "";
        int length = 0;
        for (String line = readLine(req); !line.isEmpty(); line = readLine(req)) {
            if (line.toUpperCase().startsWith("CONTENT-LENGTH:")) {
                length = Integer.parseInt(line.substring(15).trim());
            } else if (line.toUpperCase().startsWith("SOAPACTION:")) {
                header = line.substring(11).trim().replace("\"", "");
            }
        }
        byte[] body = new byte[length];
        req.readFully(body);
        String path = first.split(" ")[1];
        String extra = "";
        byte[] answer;
        if (first.startsWith("SUBSCRIBE")) {
            // SUBSCRIBE only returns a new SID and timeout in this stub, and no event is ever
            // sent. UPnP eventing has the publisher send an initial NOTIFY with the state
            // variables to the subscriber's callback.
            extra = "SID: uuid:" + UUID.randomUUID() + "\r\nTIMEOUT: Second-1800\r\n";
            answer = new byte[0];
        } else if (path.equals("/description.xml")) {
            answer = ("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                    + "<deviceType>urn:schemas-upnp-org:device:MediaServer:1</deviceType><friendlyName>" + name + "</friendlyName>"
                    + "<UDN>uuid:" + serial() + "</UDN><serviceList><service>"
                    + "<serviceType>urn:schemas-upnp-org:service:ContentDirectory:1</serviceType>"
                    + "<SCPDURL>/cd.xml</SCPDURL><controlURL>/cd/control</controlURL><eventSubURL>/cd/event</eventSubURL>"
                    + "</service></serviceList></device></root>").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/cd.xml")) {
            StringBuilder scpd = new StringBuilder("<?xml version=\"1.0\"?><scpd xmlns=\"urn:schemas-upnp-org:service-1-0\"><actionList>");
            for (String action : new String[]{"X_SetSDKSupport", "X_GetRemainStorageInfo", "X_GetDeviceStatus", "SetOperationState", "Browse", "X_SyncList",
                    "X_SetControllerInformation", "X_GetSettingInformation", "X_ShotOnly"}) {
                scpd.append("<action><name>").append(action).append("</name></action>");
            }
            answer = scpd.append("</actionList></scpd>").toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/DCIM/")) {
            int index = Integer.parseInt(path.replaceAll("\\D", "")) - 1;
            if (path.contains("smpthumb")) {
                answer = CameraServer.scaled(pictures.get(index), 160, 80);
            } else {
                answer = path.contains("smpscreen") ? CameraServer.scaled(pictures.get(index), 512, 256) : pictures.get(index);
            }
        } else {
            String action = header.substring(header.indexOf('#') + 1);
            synchronized (this) {
                actions.add(action);
            }
            answer = soap(action, new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        }
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\n" + extra + "CONTENT-TYPE: text/xml; charset=\"utf-8\"\r\nCONTENT-LENGTH: "
                + answer.length + "\r\nCONNECTION: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        boolean drop = dropPictures && path.startsWith("/DCIM/") && !path.contains("_smp");
        out.write(answer, 0, drop ? answer.length / 2 : answer.length);
        out.flush();
        if (drop) {
            try {
                Thread.sleep(300);  // the phone is reading the picture
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            s.setSoLinger(true, 0);  // closing now resets the connection
        }
    }

    /** The SOAP answer to one action: its out-arguments from the camera's state. */
    private String soap(String action, String request) throws IOException {
        StringBuilder out = new StringBuilder();
        switch (action) {
            case "X_GetRemainStorageInfo":
                out.append(value("RemainRecTime", "3600")).append(value("AVAILSHOTS", String.valueOf(999 - pictures.size())))
                        .append(value("CardStatusValue", "External"));
                break;
            case "X_GetDeviceStatus":
                out.append(value("ErrorCodeValue", "100"));
                break;
            case "SetOperationState":
                out.append(value("ChargingStatus", "false")).append(value("DeviceName", name));
                break;
            case "X_GetSettingInformation":
                out.append("<DevicesSettingsResult><DialModeValue><Default>Photo</Default></DialModeValue>"
                        + "<TimerValue><Default>Off</Default></TimerValue></DevicesSettingsResult>");
                break;
            case "X_ShotOnly":
                pictures.add(CameraServer.panorama(pictures.size() + 1, 1024, 512));
                out.append(value("AFSHOTRESULT", "1")).append(value("AVAILSHOTS", String.valueOf(999 - pictures.size())))
                        .append(value("RemainRecTime", "3600")).append(value("FileCount", String.valueOf(pictures.size())));
                break;
            case "Browse":
                StringBuilder didl = new StringBuilder("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
                        + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\">");
                boolean metadata = arg(request, "BrowseFlag").equals("BrowseMetadata");
                int first = 0;
                int last = 1;
                if (arg(request, "ObjectID").equals("0")) {
                    didl.append("<container id=\"1\" parentID=\"0\"><dc:title>DCIM</dc:title></container>");
                } else {
                    // newest first, the page the phone asks for
                    first = metadata ? 0 : Integer.parseInt(arg(request, "StartingIndex"));
                    last = metadata ? pictures.size() : Math.min(pictures.size(), first + Integer.parseInt(arg(request, "RequestedCount")));
                    for (int n = first; n < last; n++) {
                        int i = pictures.size() - 1 - n;
                        if (metadata && !arg(request, "ObjectID").equals("1$" + (i + 1))) {
                            continue;
                        }
                        String file = String.format("SAM_%04d.JPG", i + 1);
                        String url = "http://127.0.0.1:" + httpPort + "/DCIM/" + file;
                        didl.append("<item id=\"1$").append(i + 1).append("\" parentID=\"1\"><dc:title>").append(file)
                                .append("</dc:title><dc:date>2026-01-0").append(i + 1).append("T10:00:00</dc:date>")
                                .append("<res>").append(url).append("_smpthumb</res><res>").append(url).append("_smpscreen</res>")
                                .append("<res size=\"").append(pictures.get(i).length).append("\" directory=\"/DCIM/100PHOTO/")
                                .append(file).append("\" utc=\"").append(1767261600000L + i * 86400000L)
                                .append("\" resolution=\"1024x512\" model=\"SM-C200\">").append(url).append("</res></item>");
                    }
                }
                int count = arg(request, "ObjectID").equals("0") || metadata ? 1 : pictures.size();
                int returned = metadata ? 1 : Math.max(0, last - first);
                out.append(value("Result", didl.append("</DIDL-Lite>").toString().replace("&", "&amp;").replace("<", "&lt;")))
                        .append(value("NumberReturned", String.valueOf(returned))).append(value("TotalMatches", String.valueOf(count)));
                break;
            // An action this stub does not know still gets HTTP 200 and an empty response element,
            // as do the listed X_SetSDKSupport, X_SyncList and X_SetControllerInformation. UPnP
            // control answers an unknown action with HTTP 500 and a SOAP fault carrying error 401,
            // Invalid Action.
            default:
                break;
        }
        return "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><u:" + action
                + "Response xmlns:u=\"urn:schemas-upnp-org:service:ContentDirectory:1\">" + out + "</u:" + action
                + "Response></s:Body></s:Envelope>";
    }

    private static String value(String name, String value) {
        return "<" + name + ">" + value + "</" + name + ">";
    }

    private static String arg(String request, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(request);
        return m.find() ? m.group(1) : "";
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
