/*
 * Mutable holder of an int state, 1 for mesh built and 2 for scene ready; setState overwrites it
 * without checking the value.
 */
package app.render.event;

public class StateHolder {
    public static final int STATE_MESH_BUILT = 1;
    public static final int STATE_SCENE_READY = 2;
    public int state;

    public StateHolder(int state) {
        this.state = state;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
