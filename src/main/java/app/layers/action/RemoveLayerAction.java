/*
 * Layer action for removal. It carries the caller-supplied type and the presenter of the list row
 * whose layer was removed.
 */
package app.layers.action;

import app.layers.info.LayerInfoPresenter;

public class RemoveLayerAction extends LayerAction {

    public final LayerInfoPresenter presenter;

    public RemoveLayerAction(LayerActionType type, LayerInfoPresenter presenter) {
        super(type);

        this.presenter = presenter;
    }

    public LayerInfoPresenter getPresenter() {
        return presenter;
    }
}
