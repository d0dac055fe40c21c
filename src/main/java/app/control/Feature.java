package app.control;

/**
 * A feature attached to a renderer that reacts to its events and acts on its child nodes.
 */
public interface Feature {
    /**
     * After release the feature must not get further events.
     */
    void release();

    /**
     * Implementations run only when enabled and when hasFlag(eventTrigg) holds.
     */
    void onEvent(int eventTrigg, Object... payload);

    void reset();

    void setEnabled(boolean state);

    void setSensors(org.rajawali3d.ATransformable3D... nodeChildren);

    int getFlags();

    void setFlags(int flags);

    org.rajawali3d.ATransformable3D getChild(int index);

    org.rajawali3d.ATransformable3D[] getChildren();

    boolean isEnabled();
}
