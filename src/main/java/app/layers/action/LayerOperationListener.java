/*
 * Callback contract for receiving a single layer action of any type.
 */
package app.layers.action;

public interface LayerOperationListener {

    void onLayerOperation(LayerAction action);
}
