/*
 * Maps the string type tags of connect messages to enums in three groups: responses, requests and
 * descriptions. Each enum stores its tag, and convertFrom scans all values for an exact,
 * case-sensitive match. It returns null when nothing matches, and also for null input.
 */
package com.samsung.android.sdk.gear360.core.connection.globe.connect;

public class ConnectMessages {
    /**
     * Defines the Response type
     */
    public static enum Response {
        INFO_DATETIME("date-time-rsp"),
        INFO_WIDGET("widget-info-rsp"),
        /**
         * INFO_CONFIG, INFO_DEVICE and DEVICE_URL use the same tag here as in Request, so the tag
         * alone cannot tell a request from a response for these three. Only the date-time, widget
         * and command tags differ between the groups.
         */
        INFO_CONFIG("config-info"),
        INFO_DEVICE("info"),
        DEVICE_URL("device-desc-url"),
        COMMAND("cmd-rsp");

        public final String mValue;

        private Response(String value) {
            mValue = value;
        }

        public final String getValue() {
            return mValue;
        }


        /**
         * For example, "cmd-rsp" gives COMMAND, while "cmd-req" gives null here because it is only
         * a Request tag.
         */
        public static Response convertFrom(String value) {
            for (Response response : Response.values()) {
                if (response.getValue().equals(value)) return response;
            }
            return null;
        }
    }


    /**
     * Defines the Request type
     */
    public static enum Request {
        INFO_DATETIME("date-time-req"),
        INFO_WIDGET("widget-info-req"),
        INFO_CONFIG("config-info"),
        INFO_DEVICE("info"),
        DEVICE_URL("device-desc-url"),
        COMMAND("cmd-req");

        public final String mValue;

        private Request(String value) {
            mValue = value;
        }

        public final String getValue() {
            return mValue;
        }


        public static Request convertFrom(String value) {
            for (Request request : Request.values()) {
                if (request.getValue().equals(value)) return request;
            }
            return null;
        }
    }

    /**
     * Third tag group, looked up the same way as the other two.
     */
    public enum Description {
        LIVE_VIEWFINDER("liveview"),
        LIVE_BROADCAST("broadcast"),
        TIMEOUT("timeout");

        public final String mValue;

        private Description(String value) {
            mValue = value;
        }

        public final String getValue() {
            return mValue;
        }

        public static Description convertFrom(String value) {
            for (Description description : Description.values()) {
                if (description.getValue().equals(value)) return description;
            }
            return null;
        }
    }
}
