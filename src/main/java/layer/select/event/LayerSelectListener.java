/*
 * Single-method callback that receives each LayerAction a sender dispatches.
 */
package layer.select.event;

public interface LayerSelectListener {

    void onAction(LayerAction event);

}
