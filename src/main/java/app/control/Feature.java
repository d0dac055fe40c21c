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

    void addChildren(w.i.a_2... nodeChildren);

    int getFlags();

    void setFlags(int flags);

    w.i.a_2 getChild(int index);

    w.i.a_2[] getChildren();

    boolean isEnabled();
}
