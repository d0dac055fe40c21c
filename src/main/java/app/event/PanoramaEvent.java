/*
 * Immutable description of an Action (add, update, remove) applied to a Kind of entity;
 * EventBus.post stores instances. The constructor takes the kind first, under the parameter name
 * scope.
 */
package app.event;

public class PanoramaEvent {

    public static enum Action {
        ADD, UPDATE, REMOVE
    }

    public static enum Kind {
        PANORAMA, PANORAMA_LAYER, PANORAMA_GROUP
    }

    public final Action action;
    public final Kind kind;

    public PanoramaEvent(Kind scope, Action action) {
        this.kind = scope;
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public Kind getKind() {
        return kind;
    }
}
