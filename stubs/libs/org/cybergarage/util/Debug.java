// Stand-in for CyberLink's org.cybergarage.util.Debug: switchable debug output.
package org.cybergarage.util;

public final class Debug {
    private static boolean enabled;

    private Debug() {
    }

    public static void on() {
        enabled = true;
    }

    public static void off() {
        enabled = false;
    }

    public static boolean isOn() {
        return enabled;
    }

    public static void message(String msg) {
        if (enabled) {
            System.out.println("CyberGarage message : " + msg);
        }
    }

    public static void warning(String msg) {
        System.out.println("CyberGarage warning : " + msg);
    }
}
