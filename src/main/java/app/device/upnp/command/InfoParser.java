/*
 * Turns the child elements of a camera information XML node into typed values. parseInfo walks the
 * node's direct children once and skips any child with neither text nor children of its own. It
 * sends each known element name to a SettingInformation setter, reading nested settings through
 * getDefaultValue or getChildValues. parseSupportedSettings walks the same kind of node but
 * gathers each setting's list of allowed values into a map keyed by SupportedSetting. Every method
 * is static and keeps no state, so calls can come in any order, and unknown element names are
 * ignored by both walks.
 */
package app.device.upnp.command;

import com.samsung.android.sdk.gear360.core.data.SupportedSetting;

import app.camera.settings.SettingInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.xml.Node;

public class InfoParser {

    /**
     * Builds a fresh SettingInformation from the direct children of node; settings whose elements
     * are absent are simply never set. Parse errors from Integer, Long or Float parsing are not
     * caught here and reach the caller as NumberFormatException, which GetInfoCommand catches as
     * an IllegalArgumentException.
     */
    public static SettingInformation parseInfo(Node node) {

        SettingInformation info = new SettingInformation();
        Node subNode = null;

        for (int nodeIdx = 0; nodeIdx < node.getNNodes(); nodeIdx++) {
            subNode = node.getNode(nodeIdx);
            String node_value = subNode.getValue();

            // Skips a child only when its text is null or empty and it also has no children. For
            // example, an empty <Version/> is skipped, while
            // <DialModeValue><Default>...</Default></DialModeValue> is kept because its value
            // lives in a nested element.
            if (!((node_value != null && !node_value.isEmpty()) || subNode.getNNodes() != 0)) {
                continue;
            }

            String nodeName = subNode.getName();
            // If the same element name appears twice, the later one's setter call overwrites the
            // earlier value.
            switch (nodeName) {
                case "Version":
                    info.setVersion(subNode.getValue());
                    break;
                case "DialModeValue":
                    info.setShootingMode(getDefaultValue(subNode));
                    break;
                case "VideoResolutionValue":
                    info.setVideoResolution(getDefaultValue(subNode));
                    break;
                case "AVAILSHOTS":
                    // Plain text elements such as AVAILSHOTS, RemainRecTime, BatteryLevel and
                    // FileCount are parsed directly; text like "12a" throws NumberFormatException
                    // and stops the whole parse.
                    info.setAvailableShot(Integer.parseInt(subNode.getValue()));
                    break;
                case "RemainRecTime":
                    info.setRemainRecordingTime(Long.parseLong(subNode.getValue()));
                    break;
                case "EVValue":
                    // getDefaultValue returns "" when there is no Default child, and
                    // Float.parseFloat("") throws NumberFormatException, so an EVValue element
                    // without a Default aborts parsing.
                    info.setExposureValue(Float.parseFloat(getDefaultValue(subNode)));
                    break;
                case "ISOValue":
                    info.setIsoSensitivity(getDefaultValue(subNode));
                    break;
                case "WBValue":
                    info.setWhiteBalance(getDefaultValue(subNode));
                    break;
                case "CardStatusValue":
                    info.setCardStatus(subNode.getValue());
                    break;
                case "DeviceStatus":
                    info.setDeviceStatus(subNode.getValue());
                    break;
                case "BeepValue":
                    info.setBeepVolume(getDefaultValue(subNode));
                    break;
                case "LEDValue":
                    // Only the exact, case-sensitive text "On" gives true; "on", "Off" or the ""
                    // from a missing Default all give false. The same rule holds for the HDR and
                    // wind cut flags below.
                    info.setLedOn((getDefaultValue(subNode).equals("On")) ? true : false);
                    break;
                case "AutoPowerOffValue":
                    info.setAutoPowerOffTime(getDefaultValue(subNode));
                    break;
                case "PhotoHDRValue":
                    info.setPhotoHdrOn((getDefaultValue(subNode).equals("On")) ? true : false);
                    break;
                case "MovieHDRValue":
                    info.setRecordingHdrOn((getDefaultValue(subNode).equals("On")) ? true : false);
                    break;
                case "WindCutValue":
                    info.setWindCutOn((getDefaultValue(subNode).equals("On")) ? true : false);
                    break;
                case "SharpnessValue":
                    info.setSharpness(getDefaultValue(subNode));
                    break;
                case "SwitchLensValue":
                    info.setLendsMode(getDefaultValue(subNode));
                    break;
                case "IntervalValue":
                    info.setTimeLapseInterval(getDefaultValue(subNode));
                    break;
                case "RecordingTimeValue":
                    info.setVideoLoopingRecordingTime(getDefaultValue(subNode));
                    // Besides the default, this element's "Disable" child list is stored;
                    // getChildValues gives null when that child is absent.
                    info.setSupportedValues(getChildValues(subNode, "Disable"));
                    break;
                case "DualVideoResolutionValue":
                    info.setDualVideoResolution(getDefaultValue(subNode));
                    break;
                case "TimerValue":
                    info.setTimer(getDefaultValue(subNode));
                    break;
                case "MainLensValue":
                    info.setMainLens(getDefaultValue(subNode));
                    break;
                case "BatteryLevel":
                    info.setBatteryLevel(Integer.parseInt(subNode.getValue()));
                    break;
                case "ChargingStatus":
                    info.setChargingStatus(subNode.getValue());
                    break;
                case "LastFileURL":
                    info.setLastFileUrl(subNode.getValue());
                    break;
                case "FWVersion":
                    info.setFwVersion(subNode.getValue());
                    break;
                case "DeviceName":
                    info.setDeviceName(subNode.getValue());
                    break;
                case "FileCount":
                    info.setFileCount(Integer.parseInt(subNode.getValue()));
                    break;
                case "PhotoResolutionValue":
                    info.setPhotoResolution(getDefaultValue(subNode));
                    break;
                case "DualPhotoResolutionValue":
                    info.setDualPhotoResolution(getDefaultValue(subNode));
                    break;
                case "TimelapseResolutionValue":
                    info.setTimeLapseResolution(getDefaultValue(subNode));
                    break;
                case "DualTimelapseResolutionValue":
                    info.setDualTimeLapseResolution(getDefaultValue(subNode));
                    break;
                case "LoopingResolutionValue":
                    info.setVideoLoopingResolution(getDefaultValue(subNode));
                    break;
                case "DualLoopingResolutionValue":
                    info.setDualVideoLoopingResolution(getDefaultValue(subNode));
                    break;
                case "hdrResolutionValue":
                    info.setLandscapeHdrResolution(getDefaultValue(subNode));
                    break;
                case "DualHDRResolutionValue":
                    info.setDualLandscapeHdrResolution(getDefaultValue(subNode));
                    break;
                case "BCResolutionValue":
                    // For these two elements only the supported list is kept, not a default; the
                    // result is null if there is no Supports child.
                    info.setSupportedLbcResolutionList(getChildValues(subNode, "Supports"));
                    break;
                case "DualBCResolutionValue":
                    info.setSupportedDualLbcResolutionList(getChildValues(subNode, "Supports"));
                    break;
                case "CalData":
                    // Gathers each non-empty child text in document order, whatever the child's
                    // name; empty children are dropped, so <CalData><A>x</A><B/><C>y</C></CalData>
                    // yields ["x", "y"].
                    List<String> calDataStrList = new ArrayList<>();
                    Node subNode2 = null;
                    for (int j = 0; j < subNode.getNNodes(); j++) {
                        subNode2 = subNode.getNode(j);

                        String node_value2 = subNode2.getValue();

                        if (!(node_value2 == null || node_value2.isEmpty())) {
                            calDataStrList.add(subNode2.getValue());
                        }
                    }
                    info.setOpaxFromList(calDataStrList);
                    break;
                case "OpaiData":
                    info.setOpaiFromHex(subNode.getValue());
                case "ResetValue":
                default:
                    // To avoid meaningless warnings, each value is not handled.
            }
        }

        return info;
    }

    /**
     * Maps each known setting element to the list of values the camera allows for it. A value in
     * the map is null when the element has no Supports child, since HashMap accepts null values. A
     * repeated element replaces the earlier entry, and unknown names, including the plain status
     * elements parseInfo reads, add nothing.
     */
    public static Map<SupportedSetting, List<String>> parseSupportedSettings(Node node) {

        Map<SupportedSetting, List<String>> supportedSettingsMap = new HashMap<>();

        Node subNode = null;

        for (int nodeIdx = 0; nodeIdx < node.getNNodes(); nodeIdx++) {
            subNode = node.getNode(nodeIdx);
            String node_value = subNode.getValue();

            // Uses the same skip rule as parseInfo: a child with no text and no children is
            // ignored.
            if (!((node_value != null && !node_value.isEmpty()) || subNode.getNNodes() != 0)) {
                continue;
            }

            String nodeName = subNode.getName();
            switch (nodeName) {
                case "DialModeValue":
                    supportedSettingsMap.put(SupportedSetting.SHOOTING_MODE, getSupportedValues(subNode));
                    break;
                case "VideoResolutionValue":
                    supportedSettingsMap.put(SupportedSetting.SINGLE_VIDEO_RESOLUTION, getSupportedValues(subNode));
                    break;
                case "EVValue":
                    supportedSettingsMap.put(SupportedSetting.EXPOSURE_VALUE, getSupportedValues(subNode));
                    break;
                case "ISOValue":
                    supportedSettingsMap.put(SupportedSetting.ISO_SENSITIVITY, getSupportedValues(subNode));
                    break;
                case "WBValue":
                    supportedSettingsMap.put(SupportedSetting.WHITE_BALANCE, getSupportedValues(subNode));
                    break;
                case "BeepValue":
                    supportedSettingsMap.put(SupportedSetting.BEEP_VOLUME, getSupportedValues(subNode));
                    break;
                case "LEDValue":
                    supportedSettingsMap.put(SupportedSetting.LED_INDICATOR, getSupportedValues(subNode));
                    break;
                case "AutoPowerOffValue":
                    supportedSettingsMap.put(SupportedSetting.AUTO_POWER_OFF_TIME, getSupportedValues(subNode));
                    break;
                case "PhotoHDRValue":
                    supportedSettingsMap.put(SupportedSetting.PHOTO_HDR, getSupportedValues(subNode));
                    break;
                case "MovieHDRValue":
                    supportedSettingsMap.put(SupportedSetting.RECORDING_HDR, getSupportedValues(subNode));
                    break;
                case "WindCutValue":
                    supportedSettingsMap.put(SupportedSetting.WIND_CUT, getSupportedValues(subNode));
                    break;
                case "SharpnessValue":
                    supportedSettingsMap.put(SupportedSetting.SHARPNESS, getSupportedValues(subNode));
                    break;
                case "SwitchLensValue":
                    supportedSettingsMap.put(SupportedSetting.LENS_MODE, getSupportedValues(subNode));
                    break;
                case "IntervalValue":
                    supportedSettingsMap.put(SupportedSetting.TIME_LAPSE_INTERVAL, getSupportedValues(subNode));
                    break;
                case "RecordingTimeValue":
                    supportedSettingsMap.put(SupportedSetting.VIDEO_LOOPING_RECORDING_TIME, getSupportedValues(subNode));
                    break;
                case "DualVideoResolutionValue":
                    supportedSettingsMap.put(SupportedSetting.DUAL_VIDEO_RESOLUTION, getSupportedValues(subNode));
                    break;
                case "TimerValue":
                    supportedSettingsMap.put(SupportedSetting.TIMER, getSupportedValues(subNode));
                    break;
                // ResetValue is recorded only here; parseInfo passes over it.
                case "ResetValue":
                    supportedSettingsMap.put(SupportedSetting.RESET, getSupportedValues(subNode));
                    break;
                case "MainLensValue":
                    supportedSettingsMap.put(SupportedSetting.MAIN_LENS, getSupportedValues(subNode));
                    break;
                case "PhotoResolutionValue":
                    supportedSettingsMap.put(SupportedSetting.SINGLE_PHOTO_RESOLUTION, getSupportedValues(subNode));
                    break;
                case "DualPhotoResolutionValue":
                    supportedSettingsMap.put(SupportedSetting.DUAL_PHOTO_RESOLUTION, getSupportedValues(subNode));
                    break;
                case "TimelapseResolutionValue":
                    supportedSettingsMap.put(SupportedSetting.SINGLE_TIME_LAPSE_RESOLUTION, getSupportedValues(subNode));
                    break;
                case "DualTimelapseResolutionValue":
                    supportedSettingsMap.put(SupportedSetting.DUAL_TIME_LAPSE_RESOLUTION, getSupportedValues(subNode));
                    break;
                case "LoopingResolutionValue":
                    supportedSettingsMap.put(SupportedSetting.SINGLE_VIDEO_LOOPING_RESOLUTION, getSupportedValues(subNode));
                    break;
                case "DualLoopingResolutionValue":
                    supportedSettingsMap.put(SupportedSetting.DUAL_VIDEO_LOOPING_RESOLUTION, getSupportedValues(subNode));
                    break;
                case "hdrResolutionValue":
                    supportedSettingsMap.put(SupportedSetting.SINGLE_LANDSCAPE_RESOLUTION, getSupportedValues(subNode));
                    break;
                case "DualHDRResolutionValue":
                    supportedSettingsMap.put(SupportedSetting.DUAL_LANDSCAPE_RESOLUTION, getSupportedValues(subNode));
                    break;
                default:
                    // To avoid meaningless warnings, each value is not handled.
            }
        }

        return supportedSettingsMap;
    }

    /**
     * Returns the text of the first child named exactly "Default", or "" when there is none, so
     * callers comparing with equals never see null from a missing element.
     */
    public static String getDefaultValue(Node parentNode) {
        String defaultValue = "";
        Node subNode;
        for (int i = 0; i < parentNode.getNNodes(); i++) {
            subNode = parentNode.getNode(i);
            // The loop stops at the first match, so any later Default children are ignored.
            if (subNode.getName().equals("Default")) {
                defaultValue = subNode.getValue();
                break;
            }
        }
        return defaultValue;
    }

    /**
     * Shorthand for reading the "Supports" child list, with the same null and empty results as
     * getChildValues.
     */
    public static List<String> getSupportedValues(Node parentNode) {
        return getChildValues(parentNode, "Supports");
    }

    /**
     * Finds the first child named childName and collects the text of its "S" children. It returns
     * null when parentNode is null or no such child exists, and an empty list when the child
     * exists but holds no usable "S" entries.
     */
    public static List<String> getChildValues(Node parentNode, String childName) {
        if (parentNode == null) {
            return null;
        }

        List<String> valueList = null;
        Node subNode = null;

        for (int i = 0; i < parentNode.getNNodes(); i++) {
            subNode = parentNode.getNode(i);
            if (subNode.getName().equals(childName)) {
                valueList = new ArrayList<>();
                for (int j = 0; j < subNode.getNNodes(); j++) {
                    Node subNode2 = subNode.getNode(j);
                    // Adds a value only when the element is named "S" and its text is non-null and
                    // non-empty. For example, <Supports><S>On</S><X>y</X><S/></Supports> gives
                    // ["On"].
                    if (!(!subNode2.getName().equals("S")
                            || (subNode2.getValue() == null || subNode2.getValue().isEmpty()))) {
                        valueList.add(subNode2.getValue());
                    }
                }

                // Only the first matching child is read; later children with the same name are
                // skipped.
                break;
            }
        }

        return valueList;
    }
}
