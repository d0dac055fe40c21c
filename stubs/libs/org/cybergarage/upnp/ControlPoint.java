// Stand-in for CyberLink's org.cybergarage.upnp.ControlPoint: SSDP search, device descriptions, GENA subscriptions and their NOTIFY events.
package org.cybergarage.upnp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.device.NotifyListener;
import org.cybergarage.upnp.device.SearchResponseListener;
import org.cybergarage.upnp.event.EventListener;
import org.cybergarage.upnp.ssdp.SSDP;
import org.cybergarage.upnp.ssdp.SSDPPacket;
import org.cybergarage.util.Debug;
import org.cybergarage.xml.Node;
import org.cybergarage.xml.ParserException;
import org.cybergarage.xml.ParserExceptionListener;

/**
 * Unlike CyberLink's ControlPoint, which also listens on the SSDP multicast group for device
 * announcements and opens its event HTTP server in start, this stub reads only the unicast replies
 * to its own M-SEARCH, and those come in on a free local port. It opens the event server lazily on
 * a free port at the first subscribe. It has no getDeviceList, so devices reach callers only
 * through DeviceChangeListener.
 */
public class ControlPoint {
    private final List<DeviceChangeListener> deviceChangeListeners = new CopyOnWriteArrayList<>();
    private final List<NotifyListener> notifyListeners = new CopyOnWriteArrayList<>();
    private final List<SearchResponseListener> searchResponseListeners = new CopyOnWriteArrayList<>();
    private final List<ParserExceptionListener> parserExceptionListeners = new CopyOnWriteArrayList<>();
    private final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<Service> subscribed = new CopyOnWriteArrayList<>();
    private DatagramSocket ssdpSocket;
    private ServerSocket eventServer;
    private String userAgent = "";
    private String accessMethod = "";

    public void addDeviceChangeListener(DeviceChangeListener l) {
        deviceChangeListeners.add(l);
    }

    public void removeDeviceChangeListener(DeviceChangeListener l) {
        deviceChangeListeners.remove(l);
    }

    public void addNotifyListener(NotifyListener l) {
        notifyListeners.add(l);
    }

    public void removeNotifyListener(NotifyListener l) {
        notifyListeners.remove(l);
    }

    public void addSearchResponseListener(SearchResponseListener l) {
        searchResponseListeners.add(l);
    }

    public void removeSearchResponseListener(SearchResponseListener l) {
        searchResponseListeners.remove(l);
    }

    public void addParserExceptionListener(ParserExceptionListener l) {
        parserExceptionListeners.add(l);
    }

    public void removeParserExceptionListener(ParserExceptionListener l) {
        parserExceptionListeners.remove(l);
    }

    public void addEventListener(EventListener l) {
        eventListeners.add(l);
    }

    public void removeEventListener(EventListener l) {
        eventListeners.remove(l);
    }

    /** Sends an M-SEARCH for the target and reads the answers on a thread of its own. */
    public synchronized boolean start(String target, String userAgent, String accessMethod) {
        this.userAgent = userAgent;
        this.accessMethod = accessMethod;
        try {
            ssdpSocket = new DatagramSocket();
            String search = "M-SEARCH * HTTP/1.1\r\n"
                    + "HOST: " + SSDP.getAddress() + ":" + SSDP.getSSDPPort() + "\r\n"
                    + "MAN: \"ssdp:discover\"\r\n"
                    + "MX: 3\r\n"
                    + "ST: " + target + "\r\n"
                    + "USER-AGENT: " + userAgent + "\r\n\r\n";
            byte[] data = search.getBytes(StandardCharsets.UTF_8);
            ssdpSocket.send(new DatagramPacket(data, data.length, InetAddress.getByName(SSDP.getAddress()), SSDP.getSSDPPort()));
        } catch (IOException e) {
            Debug.warning("SSDP search failed: " + e);
            return false;
        }
        final DatagramSocket socket = ssdpSocket;
        Thread receiver = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[4096];
                while (!socket.isClosed()) {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    try {
                        socket.receive(p);
                    } catch (IOException e) {
                        return;
                    }
                    handleSSDP(new SSDPPacket(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8),
                            p.getAddress().getHostAddress()));
                }
            }
        }, "SSDP-receiver");
        receiver.setDaemon(true);
        receiver.start();
        return true;
    }

    private void handleSSDP(SSDPPacket packet) {
        if (packet.isNotifyRequest()) {
            for (NotifyListener l : notifyListeners) {
                l.deviceNotifyReceived(packet);
            }
            if (packet.isByeBye()) {
                Device gone = null;
                synchronized (devices) {
                    for (Map.Entry<String, Device> e : devices.entrySet()) {
                        if (packet.getUSN().startsWith(e.getValue().getUDN())) {
                            gone = devices.remove(e.getKey());
                            break;
                        }
                    }
                }
                if (gone != null) {
                    for (DeviceChangeListener l : deviceChangeListeners) {
                        l.deviceRemoved(gone);
                    }
                }
                return;
            }
        } else {
            for (SearchResponseListener l : searchResponseListeners) {
                l.deviceSearchResponseReceived(packet);
            }
        }
        String location = packet.getLocation();
        if (location.isEmpty()) {
            return;
        }
        synchronized (devices) {
            if (devices.containsKey(location)) {
                return;
            }
        }
        Device device;
        try {
            HTTP res = HTTP.request("GET", location, null, null);
            device = new Device(location, UPnP.getXMLParser().parse(res.body));
        } catch (ParserException e) {
            for (ParserExceptionListener l : parserExceptionListeners) {
                l.occuredParserException(e);
            }
            return;
        } catch (IOException e) {
            Debug.warning("device description not read from " + location + ": " + e);
            return;
        }
        synchronized (devices) {
            devices.put(location, device);
        }
        for (DeviceChangeListener l : deviceChangeListeners) {
            l.deviceAdded(device);
        }
    }

    public synchronized boolean stop() {
        for (Service s : subscribed) {
            unsubscribe(s);
        }
        subscribed.clear();
        if (ssdpSocket != null) {
            ssdpSocket.close();
            ssdpSocket = null;
        }
        if (eventServer != null) {
            try {
                eventServer.close();
            } catch (IOException ignored) {
                // already closed
            }
            eventServer = null;
        }
        synchronized (devices) {
            devices.clear();
        }
        return true;
    }

    public boolean subscribe(Service service) {
        try {
            int port = startEventServer();
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("USER-AGENT", userAgent);
            headers.put("NT", "upnp:event");
            headers.put("TIMEOUT", "Second-1800");
            // The callback host is the address this phone reaches the device from.
            HTTP res = HTTP.request("SUBSCRIBE", service.getEventSubURL(), withCallback(headers, service.getEventSubURL(), port), null);
            if (res.status != 200) {
                return false;
            }
            service.setSID(res.header("SID"));
            subscribed.add(service);
            return true;
        } catch (IOException e) {
            Debug.warning("subscribe failed: " + e);
            return false;
        }
    }

    private Map<String, String> withCallback(Map<String, String> headers, String eventSubURL, int port) {
        String callbackHost = InetAddress.getLoopbackAddress().getHostAddress();
        try (DatagramSocket probe = new DatagramSocket()) {
            probe.connect(InetAddress.getByName(new java.net.URL(eventSubURL).getHost()), 9);
            callbackHost = probe.getLocalAddress().getHostAddress();
        } catch (Exception ignored) {
            // keep the loopback address
        }
        headers.put("CALLBACK", "<http://" + callbackHost + ":" + port + "/evt>");
        return headers;
    }

    public void renewSubscriberService() {
        for (Service s : subscribed) {
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("SID", s.getSID());
            headers.put("TIMEOUT", "Second-1800");
            try {
                HTTP res = HTTP.request("SUBSCRIBE", s.getEventSubURL(), headers, null);
                if (res.status != 200) {
                    subscribed.remove(s);
                    s.setSID("");
                }
            } catch (IOException e) {
                Debug.warning("renew failed: " + e);
            }
        }
    }

    private void unsubscribe(Service s) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("SID", s.getSID());
        try {
            HTTP.request("UNSUBSCRIBE", s.getEventSubURL(), headers, null);
        } catch (IOException e) {
            Debug.warning("unsubscribe failed: " + e);
        }
        s.setSID("");
    }

    private synchronized int startEventServer() throws IOException {
        if (eventServer != null) {
            return eventServer.getLocalPort();
        }
        final ServerSocket server = new ServerSocket(0);
        eventServer = server;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try (Socket s = server.accept()) {
                        s.setSoTimeout(HTTP.TIMEOUT_MS);
                        HTTP req = HTTP.read(s.getInputStream(), null);
                        s.getOutputStream().write("HTTP/1.1 200 OK\r\nCONTENT-LENGTH: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                        handleNotify(req);
                    } catch (SocketException e) {
                        return;
                    } catch (Exception e) {
                        Debug.warning("event not read: " + e);
                    }
                }
            }
        }, "GENA-events");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    private void handleNotify(HTTP req) throws ParserException {
        String sid = req.header("SID");
        long seq = req.header("SEQ").isEmpty() ? 0 : Long.parseLong(req.header("SEQ").trim());
        Node set = UPnP.getXMLParser().parse(req.body);
        List<String[]> vars = new ArrayList<>();
        for (int i = 0; i < set.getNNodes(); i++) {
            Node property = set.getNode(i);
            for (int j = 0; j < property.getNNodes(); j++) {
                vars.add(new String[]{property.getNode(j).getName(), property.getNode(j).getValue()});
            }
        }
        for (String[] v : vars) {
            for (EventListener l : eventListeners) {
                l.eventNotifyReceived(sid, seq, v[0], v[1]);
            }
        }
    }

    public String getAccessMethod() {
        return accessMethod;
    }
}
