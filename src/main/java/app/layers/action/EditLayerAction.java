/*
 * Layer action for editing a layer. It carries the layer to edit and the presenter of the list row
 * that asked for it, together with whatever type the caller passes in.
 */
package app.layers.action;

import app.layers.info.LayerInfoPresenter;
import app.panorama.model5.Layer;

public class EditLayerAction extends LayerAction {

    public final Layer layer;
    public final LayerInfoPresenter presenter;

    public EditLayerAction(LayerActionType type, Layer layer, LayerInfoPresenter presenter) {
        super(type);

        this.layer = layer;
        this.presenter = presenter;
    }

    public Layer getLayer() {
        return layer;
    }

    public LayerInfoPresenter getPresenter() {
        return presenter;
    }
}
