/*
 * Sink through which the presenter hands over the complete list of row states to show.
 */
package app.panorama.presenter;

import app.ui.state.ToolbarState;

import java.util.List;

public interface ItemsView {
    void showItems(List<ToolbarState> items);
}
