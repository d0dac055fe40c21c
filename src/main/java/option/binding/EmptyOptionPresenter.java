/*
 * Controller for a list item whose bind does nothing, so its view shows the layout exactly as
 * inflated.
 */
package option.binding;

import androidx.annotation.NonNull;

import app.ui.list.item.ItemController;
import app.ui.list.item.ItemType;

public class EmptyOptionPresenter extends ItemController {
    public EmptyOptionPresenter(@NonNull ItemType type) {
        super(type);
    }

    @Override
    public void bind() {

    }

}
