/*
 * Holds the views of one layer info card and animates the card between a collapsed and an expanded
 * layout. The constructor looks up the buttons and text views. The presenter fills the text
 * through the getters and calls toggleExpanded from the show-more button. toggleExpanded keeps two
 * ConstraintSets. The collapsed set is cloned once, from whatever layout the card shows on the
 * first call. The expanded set is rebuilt from the current layout on each expand and discarded on
 * each collapse, so a null expandedSet means the card is collapsed.
 */
package app.layers.viewholder;

import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.brivolin.app.R;

import app.ui.list.item.ItemViewHolder;

@SuppressWarnings("WeakerAccess")
public class LayerInfoViewHolder extends ItemViewHolder {

    /**
     * Snapshot of the root's constraints, taken on the first toggle before anything changes, and
     * restored on every collapse.
     */
    public ConstraintSet collapsedSet;
    /**
     * Non-null exactly while the card is expanded; toggleExpanded uses it as its state flag.
     */
    public ConstraintSet expandedSet;
    /**
     * Parent that every ConstraintSet here refers to; the sets are cloned from it and applied to
     * it.
     */
    public ConstraintLayout root;

    public Button editButton;
    public Button removeButton;
    public ImageButton showMoreButton;
    public TextView description;
    public TextView layerName;
    public TextView layerNumber;
    public TextView panoramaNumber;


    /**
     * Looks up each view by id inside the item view. An id missing from the inflated layout leaves
     * its field null.
     */
    public LayerInfoViewHolder(View itemView) {
        super(itemView);

        root = itemView.findViewById(R.id.cl_layer_info_main);

        layerName = itemView.findViewById(R.id.tv_layer_name);
        layerNumber = itemView.findViewById(R.id.tv_layer_number);
        description = itemView.findViewById(R.id.tv_layer_description);
        panoramaNumber = itemView.findViewById(R.id.tv_layer_panorama_number);

        showMoreButton = itemView.findViewById(R.id.ib_layer_show_more);
        editButton = itemView.findViewById(R.id.btn_layer_edit);
        removeButton = itemView.findViewById(R.id.btn_layer_remove);
    }

    public void toggleExpanded() {
        // Cloned only on the first call, before any set has been applied, so the layout as first
        // shown becomes the collapsed state.
        if (collapsedSet == null) {
            collapsedSet = new ConstraintSet();
            collapsedSet.clone(root);
        }

        // The delayed transition must start before either set is applied so that the bounds
        // changes animate. The overshoot interpolator makes moved views pass their target slightly
        // before they settle.
        ChangeBounds transition = new ChangeBounds();
        transition.setInterpolator(new OvershootInterpolator());
        TransitionManager.beginDelayedTransition(root, transition);

        // A null expanded set means the card is collapsed, so this branch builds and applies the
        // expanded layout.
        if (expandedSet == null) {

            expandedSet = new ConstraintSet();
            // Starting from a clone keeps every constraint of the views that the following steps
            // leave alone.
            expandedSet.clone(root);

            // Dropping the action button's right anchor frees its end, which is tied to the
            // show-more button further down.
            expandedSet.clear(R.id.cl_action_button, ConstraintSet.RIGHT);

            // show more button
            expandedSet.clear(R.id.ib_layer_show_more);
            // clear(id) drops every constraint of a view, sizes included, so after each full clear
            // the anchors, width and height are all set again. The margin converts 16dp to pixels:
            // at density 2.0 that gives 32.0, and the int cast truncates any fraction, so 16dp at
            // density 1.33125 becomes 21.
            expandedSet.connect(R.id.ib_layer_show_more, ConstraintSet.END,
                    R.id.cl_layer_info_main, ConstraintSet.END,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                            itemView.getContext().getResources().getDisplayMetrics()));
            // Tying the show-more button's top and bottom to the action button's edges centres it
            // vertically on the action button.
            expandedSet.connect(R.id.ib_layer_show_more, ConstraintSet.TOP,
                    R.id.cl_action_button, ConstraintSet.TOP);
            expandedSet.connect(R.id.ib_layer_show_more, ConstraintSet.BOTTOM,
                    R.id.cl_action_button, ConstraintSet.BOTTOM);
            expandedSet.constrainHeight(R.id.ib_layer_show_more, ConstraintSet.WRAP_CONTENT);
            expandedSet.constrainWidth(R.id.ib_layer_show_more, ConstraintSet.WRAP_CONTENT);

            expandedSet.connect(R.id.cl_action_button, ConstraintSet.END,
                    R.id.ib_layer_show_more, ConstraintSet.START);
            // Width 0 means match-constraint: the action button stretches from its kept start
            // anchor to the show-more button's start.
            expandedSet.constrainWidth(R.id.cl_action_button, 0);
            // The labels are restacked in one column, 16dp from the parent's start. The number
            // label sits 12dp under the name, then the panorama label, description label and
            // description follow 8dp apart.
            expandedSet.clear(R.id.tv_layer_number_text);
            expandedSet.connect(R.id.tv_layer_number_text, ConstraintSet.START,
                    R.id.cl_layer_info_main, ConstraintSet.START,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                            itemView.getContext().getResources().getDisplayMetrics()));
            expandedSet.connect(R.id.tv_layer_number_text, ConstraintSet.TOP,
                    R.id.tv_layer_name, ConstraintSet.BOTTOM,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                            itemView.getContext().getResources().getDisplayMetrics()));
            expandedSet.constrainWidth(R.id.tv_layer_number_text, ConstraintSet.WRAP_CONTENT);
            expandedSet.constrainHeight(R.id.tv_layer_number_text, ConstraintSet.WRAP_CONTENT);

            // layer number value
            expandedSet.clear(R.id.tv_layer_number, ConstraintSet.END);
            // Only the number value's end anchor is replaced, so its start and vertical anchors
            // from the cloned layout stay. Bias 0 pins it to the start of its horizontal span.
            expandedSet.connect(R.id.tv_layer_number, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            expandedSet.setHorizontalBias(R.id.tv_layer_number, 0);
            expandedSet.constrainHeight(R.id.tv_layer_number, ConstraintSet.WRAP_CONTENT);


            // layer panorama number
            expandedSet.clear(R.id.tv_layer_panorama_number_text);
            expandedSet.connect(R.id.tv_layer_panorama_number_text, ConstraintSet.START,
                    R.id.cl_layer_info_main, ConstraintSet.START,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                            itemView.getContext().getResources().getDisplayMetrics()));
            expandedSet.connect(R.id.tv_layer_panorama_number_text, ConstraintSet.TOP,
                    R.id.tv_layer_number_text, ConstraintSet.BOTTOM,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                            itemView.getContext().getResources().getDisplayMetrics()));
            expandedSet.constrainHeight(R.id.tv_layer_panorama_number_text,
                    ConstraintSet.WRAP_CONTENT);
            expandedSet.constrainWidth(R.id.tv_layer_panorama_number_text,
                    ConstraintSet.WRAP_CONTENT);

            // The panorama value gets the same treatment as the number value: a new end at the
            // parent, bias 0, and its other anchors kept.
            expandedSet.clear(R.id.tv_layer_panorama_number, ConstraintSet.END);
            expandedSet.connect(R.id.tv_layer_panorama_number, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            expandedSet.setHorizontalBias(R.id.tv_layer_panorama_number, 0);
            expandedSet.constrainHeight(R.id.tv_layer_panorama_number, ConstraintSet.WRAP_CONTENT);

            // layer description
            expandedSet.clear(R.id.tv_layer_description_text);
            expandedSet.connect(R.id.tv_layer_description_text, ConstraintSet.START,
                    R.id.cl_layer_info_main, ConstraintSet.START,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                            itemView.getContext().getResources().getDisplayMetrics()));
            expandedSet.connect(R.id.tv_layer_description_text, ConstraintSet.TOP,
                    R.id.tv_layer_panorama_number_text, ConstraintSet.BOTTOM,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                            itemView.getContext().getResources().getDisplayMetrics()));
            expandedSet.constrainHeight(R.id.tv_layer_description_text,
                    ConstraintSet.WRAP_CONTENT);
            expandedSet.constrainWidth(R.id.tv_layer_description_text,
                    ConstraintSet.WRAP_CONTENT);

            // The description spans from the parent's start, with no margin, to the parent's end.
            // With both biases 0 and wrap-content size, it sits at the top-left of that span.
            expandedSet.clear(R.id.tv_layer_description);
            expandedSet.connect(R.id.tv_layer_description, ConstraintSet.START,
                    R.id.cl_layer_info_main, ConstraintSet.START);
            expandedSet.connect(R.id.tv_layer_description, ConstraintSet.TOP,
                    R.id.tv_layer_description_text, ConstraintSet.BOTTOM,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                            itemView.getContext().getResources().getDisplayMetrics()));
            expandedSet.connect(R.id.tv_layer_description, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);

            expandedSet.setVerticalBias(R.id.tv_layer_description, 0);
            expandedSet.setHorizontalBias(R.id.tv_layer_description, 0);
            expandedSet.constrainHeight(R.id.tv_layer_description, ConstraintSet.WRAP_CONTENT);
            expandedSet.constrainWidth(R.id.tv_layer_description, ConstraintSet.WRAP_CONTENT);

            // The spacer's top moves 16dp below the description, so the spacer follows the
            // description's height.
            expandedSet.clear(R.id.spacer, ConstraintSet.TOP);
            expandedSet.connect(R.id.spacer, ConstraintSet.TOP, R.id.tv_layer_description,
                    ConstraintSet.BOTTOM,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                            itemView.getContext().getResources().getDisplayMetrics()));


            // update image
            showMoreButton.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);

            // Applied after the icon swap; the pending delayed transition animates the change.
            expandedSet.applyTo(root);

        } else {
            // update image
            showMoreButton.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);

            // Restoring the first snapshot collapses the card. Nulling expandedSet marks the card
            // as collapsed and makes the next expand rebuild the set from the layout as it is
            // then.
            collapsedSet.applyTo(root);
            expandedSet = null;
        }

    }


    /**
     * The getters return the views found in the constructor; the presenter uses them to fill text
     * and attach click listeners.
     */
    public Button getEditButton() {
        return editButton;
    }

    public Button getRemoveButton() {
        return removeButton;
    }

    public ImageButton getShowMoreButton() {
        return showMoreButton;
    }

    public TextView getDescriptionView() {
        return description;
    }

    public TextView getLayerNameView() {
        return layerName;
    }

    public TextView getLayerNumberView() {
        return layerNumber;
    }

    public TextView getPanoramaNumberView() {
        return panoramaNumber;
    }
}
