// Stand-in for CyberLink's org.cybergarage.upnp.Argument: a named in or out argument of an action.
package org.cybergarage.upnp;

public class Argument {
    public static final String IN = "in";
    public static final String OUT = "out";

    private final String name;
    private final String direction;
    private String value = "";

    public Argument(String name, String direction) {
        this.name = name;
        this.direction = direction;
    }

    public String getName() {
        return name;
    }

    public String getDirection() {
        return direction;
    }

    public boolean isInDirection() {
        return IN.equalsIgnoreCase(direction);
    }

    public boolean isOutDirection() {
        return !isInDirection();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }
}
