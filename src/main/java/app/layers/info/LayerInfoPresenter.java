/*
 * Binds one layer row to its view holder and turns the row's buttons into events posted on an
 * EventBus. bind fills the text views from the item's layer summary. bindListeners wires three
 * buttons: the expand toggle, the edit button, which posts an EditLayerAction, and the remove
 * button, which opens a confirmation dialog. Confirming asks the repository from the layer bundle
 * to remove the layer, and only a successful removal posts a RemoveLayerAction that carries this
 * presenter. Both bind methods cast the inherited item and view holder, so these must be a
 * LayerItem and a LayerInfoViewHolder.
 */
package app.layers.info;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivolin.app.R;

import com.afollestad.materialdialogs.MaterialDialog;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.layer.remote.LayerBundle;
import app.layers.action.EditLayerAction;
import app.layers.action.LayerAction;
import app.layers.action.RemoveLayerAction;
import app.layers.item.LayerItem;
import app.layers.viewholder.LayerInfoViewHolder;
import app.panorama.model5.Layer;
import app.room.tour.LayerSummary;
import app.ui.list.item.ItemController;
import org.greenrobot.eventbus.EventBus;

public class LayerInfoPresenter extends ItemController {
    public EventBus bus;
    public LayerBundle layerController;

    /**
     * Built on the first remove click and reused for every later one, so its context and captured
     * item are the ones from that first click.
     */
    public MaterialDialog deleteDialog;

    public LayerInfoPresenter(LayerItem settings, EventBus bus, LayerBundle layerController) {
        super(settings);
        this.bus = bus;
        this.layerController = layerController;
    }

    @Override
    public void bind() {
        LayerItem type = (LayerItem) this.type;
        LayerInfoViewHolder holder = (LayerInfoViewHolder) viewHolder;

        // The item's summary must already be set with setSettings before binding.
        LayerSummary summary = type.getSettings();
        Layer layer = summary.getLayer();
        holder.getLayerNameView().setText(layer.getName());
        holder.getDescriptionView().setText(layer.getDescription());
        // Numbers go through String.valueOf because TextView.setText with an int would treat it as
        // a string resource id.
        holder.getLayerNumberView().setText(String.valueOf(layer.getNumber()));
        holder.getPanoramaNumberView().setText(String.valueOf(summary.getTotalPanoramas()));
    }

    /**
     * The listeners capture the holder and item present when this is called. The edit listener
     * reads the layer only at click time, through the item's current summary.
     */
    public void bindListeners() {
        final LayerInfoViewHolder holder = (LayerInfoViewHolder) viewHolder;
        final LayerItem layerItem = (LayerItem) type;

        holder.getShowMoreButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.toggleExpanded();
            }
        });

        holder.getRemoveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(v.getContext());
            }
        });


        holder.getEditButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new EditLayerAction(LayerAction.LayerActionType.EDIT, layerItem.getSettings().getLayer(), LayerInfoPresenter.this));
            }
        });
    }

    private void showDeleteDialog(Context context) {
        final LayerItem type = (LayerItem) this.type;

        // The dialog is created lazily, and its positive callback captures the item held at that
        // moment.
        if (deleteDialog == null) {
            deleteDialog = new MaterialDialog.Builder(context)
                    .title(R.string.manage_layers_card_info_dialog_delete_layer_title)
                    .content(R.string.manage_layers_card_info_dialog_delete_layer_content)
                    .positiveText(R.string.manage_layers_card_info_dialog_delete_layer_confirm)
                    .negativeText(R.string.manage_layers_card_info_dialog_delete_layer_abort)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                            // The bus event is posted only from onSuccess, so when removal fails
                            // nothing is posted.
                            layerController.getLayerRepository().removeLayer(type.getSettings().getLayer(), new ResultCallback<Layer>() {
                                @Override
                                public void onSuccess(Layer result) {
                                    // The event identifies the affected row by this presenter
                                    // rather than by the layer.
                                    bus.post(new RemoveLayerAction(LayerAction.LayerActionType.REMOVE,
                                            LayerInfoPresenter.this));
                                }

                                @Override
                                public void onError(ErrorCode code) { }
                            });
                        }
                    }).build();
        }

        deleteDialog.show();
    }
}
