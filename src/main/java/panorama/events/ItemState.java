/*
 * Base for item states, either DEFAULT or EDIT, fixed at construction; EditableItem extends it.
 */
package panorama.events;

public class ItemState {

    public enum ItemStateType{DEFAULT,EDIT}

    public final ItemStateType state;

    public ItemState(ItemStateType state) {
        this.state = state;
    }

    public ItemStateType getState() {
        return state;
    }
}
