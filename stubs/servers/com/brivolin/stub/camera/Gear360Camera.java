// Stand-in for the Samsung Gear 360's Bluetooth side: its RFCOMM link, where the phone connects and asks the camera to start Wi-Fi Direct and UPnP.
package com.brivolin.stub.camera;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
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
}
