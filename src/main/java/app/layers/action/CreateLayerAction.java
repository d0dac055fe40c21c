/*
 * Layer action that carries only the CREATE type and no other data.
 */
package app.layers.action;

public class CreateLayerAction extends LayerAction {

    public CreateLayerAction() {
        super(LayerActionType.CREATE);
    }
}
