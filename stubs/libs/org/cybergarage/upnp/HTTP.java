// Part of the CyberLink stand-in: plain HTTP/1.1 requests over a socket (SOAP posts, description gets, GENA SUBSCRIBE).
package org.cybergarage.upnp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class HTTP {
    static final int TIMEOUT_MS = 10000;

    final int status;
    final Map<String, String> headers;
    final String body;
    final String localAddress;

    private HTTP(int status, Map<String, String> headers, String body, String localAddress) {
        this.status = status;
        this.headers = headers;
        this.body = body;
        this.localAddress = localAddress;
    }

    String header(String name) {
        String v = headers.get(name.toUpperCase(Locale.US));
        return v == null ? "" : v;
    }

    static HTTP request(String method, String url, Map<String, String> extraHeaders, String body) throws IOException {
        URL u = new URL(url);
        int port = u.getPort() < 0 ? 80 : u.getPort();
        byte[] data = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(u.getHost(), port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            StringBuilder req = new StringBuilder();
            req.append(method).append(' ').append(u.getFile().isEmpty() ? "/" : u.getFile()).append(" HTTP/1.1\r\n");
            req.append("HOST: ").append(u.getHost()).append(':').append(port).append("\r\n");
            if (extraHeaders != null) {
                for (Map.Entry<String, String> h : extraHeaders.entrySet()) {
                    req.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
                }
            }
            req.append("CONTENT-LENGTH: ").append(data.length).append("\r\n");
            req.append("CONNECTION: close\r\n\r\n");
            OutputStream out = socket.getOutputStream();
            out.write(req.toString().getBytes(StandardCharsets.UTF_8));
            out.write(data);
            out.flush();
            return read(socket.getInputStream(), socket.getLocalAddress().getHostAddress());
        }
    }

    /** Reads a status or request line, headers and a body of CONTENT-LENGTH bytes (or up to the end). */
    static HTTP read(InputStream in, String localAddress) throws IOException {
        String first = readLine(in);
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put(":FIRST", first);
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int i = line.indexOf(':');
            if (i > 0) {
                headers.put(line.substring(0, i).trim().toUpperCase(Locale.US), line.substring(i + 1).trim());
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String len = headers.get("CONTENT-LENGTH");
        byte[] buf = new byte[8192];
        if (len != null) {
            int remaining = Integer.parseInt(len.trim());
            while (remaining > 0) {
                int n = in.read(buf, 0, Math.min(buf.length, remaining));
                if (n < 0) {
                    break;
                }
                body.write(buf, 0, n);
                remaining -= n;
            }
        } else {
            int n;
            while ((n = in.read(buf)) > 0) {
                body.write(buf, 0, n);
            }
        }
        int status = -1;
        if (first != null && first.startsWith("HTTP/")) {
            String[] parts = first.split(" ");
            status = parts.length > 1 ? Integer.parseInt(parts[1]) : -1;
        }
        return new HTTP(status, headers, body.toString("UTF-8"), localAddress);
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return c < 0 && sb.length() == 0 ? null : sb.toString();
    }

    static String resolve(String base, String path) {
        try {
            return new URL(new URL(base), path).toString();
        } catch (IOException e) {
            return path;
        }
    }
}
