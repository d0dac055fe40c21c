/*
 * Base for every layer action. It holds a fixed action type taken from the three-value enum.
 */
package app.layers.action;

public class LayerAction {
    public enum LayerActionType {CREATE, EDIT, REMOVE}

    public final LayerActionType type;

    public LayerAction(LayerActionType type) {
        this.type = type;
    }

    public LayerActionType getType() {
        return type;
    }
}
