/*
 * Static checks for whether a supported USB device is attached or the phone is joined to a
 * particular Wi-Fi hotspot. The USB check parses the device_filter XML resource into a list of
 * vendor IDs and matches each attached device against it. The hotspot check reads the active
 * network and its DHCP info, then compares the DHCP server address, rendered by formatIpAddress,
 * with HOTSPOT_IP. No state is kept between calls; each check queries the system services afresh.
 */
package app.camera.core;

import app.camera.common.CameraHosts;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.brivolin.app.R;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkUtils {

    public static Logger LOG = Logger.getLogger(NetworkUtils.class);
    public static final String USB_DEVICE_TAG = "usb-device";
    public static final String VENDOR_ID_ATTR = "vendor-id";
    /**
     * Resource read by getUsbVendorIds; its usb-device elements carry the supported vendor-id
     * values.
     */
    public static final int DEVICE_FILTER_RES_ID = R.xml.device_filter;
    /**
     * Compared with the DHCP server address in isConnectedToHotspot and returned unchanged by
     * getHotspotGatewayIp.
     */
    public static final String HOTSPOT_IP = CameraHosts.oneXHost();
    public static final String OTHER_HOTSPOT_IP = CameraHosts.insta360ProHost();

    /**
     * Walks the parser's events up to END_DOCUMENT, collecting the vendor-id of each usb-device
     * start tag; a tag whose vendor-id cannot be read yields the default -1 and is skipped. Any
     * exception discards the partial list and returns a new empty one.
     */
    public static List<Integer> getUsbVendorIds(Context context) {
        try {
            XmlResourceParser parser = context.getResources().getXml(DEVICE_FILTER_RES_ID);
            List<Integer> supportedUsbDeviceIdsList = new ArrayList<>();
            while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlResourceParser.START_TAG && USB_DEVICE_TAG.equals(parser.getName())) {
                    int vendorId = parser.getAttributeIntValue(null, VENDOR_ID_ATTR, -1);
                    if (vendorId != -1) {
                        supportedUsbDeviceIdsList.add(vendorId);
                    }
                }
                // Advances to the next event; without it the loop would test the same event
                // forever.
                parser.next();
            }
            return supportedUsbDeviceIdsList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Reparses the filter on every call and returns true at the first attached device whose vendor
     * ID is listed; no attached devices, or an empty filter, gives false.
     */
    public static boolean isUsbDeviceAttached(Context context) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();

        List<Integer> supportedUsbDeviceIdsList = getUsbVendorIds(context);
        LOG.info("supportedUsbDeviceIdsList " + supportedUsbDeviceIdsList);
        for (Map.Entry<String, UsbDevice> entry : deviceList.entrySet()) {
            // The int vendor ID is boxed to Integer, so contains compares by value.
            if (supportedUsbDeviceIdsList.contains(entry.getValue().getVendorId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only an active, connected Wi-Fi network is examined; any other transport, or no active
     * network, gives false.
     */
    public static boolean isConnectedToHotspot(Context context) {
        final ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(    Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI && activeNetwork.isConnected()) {
                final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                DhcpInfo d = wifiManager.getDhcpInfo();
                LOG.info("current ipAddress: " + formatIpAddress(d.ipAddress) + ", serverAddress: " + formatIpAddress(d.serverAddress));
                // An ipAddress of 0 means no address has been assigned; it is the DHCP server, not
                // the phone's own address, that must equal HOTSPOT_IP.
                if (d.ipAddress != 0 && formatIpAddress(d.serverAddress).equals(HOTSPOT_IP)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isTetheringDisabled(Context context) {
        return false;
    }

    /**
     * Takes the lowest byte as the first octet, so 0x0101A8C0 becomes 192.168.1.1. Masking each
     * shifted value with 0xFF keeps every octet in 0..255 even when the int is negative.
     */
    public static String formatIpAddress(int ipAddress) {
        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
    }

    public static String getHotspotGatewayIp() {
        return HOTSPOT_IP;
    }

    public static String getEmptyAddress() {
        return "";
    }

}
