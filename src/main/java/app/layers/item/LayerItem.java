/*
 * List item model for one layer. It holds a layer summary that is set after construction and an
 * expanded flag that starts false.
 */
package app.layers.item;

import app.room.tour.LayerSummary;

public class LayerItem extends LayerItemType {

    /**
     * Null until setSettings is called; the presenter reads it without a check.
     */
    public LayerSummary settings;

    public boolean expanded = false;

    public LayerItem(int id) {
        super(id);
    }

    public void setSettings(LayerSummary settings) {
        this.settings = settings;
    }

    public LayerSummary getSettings() {
        return settings;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
