/*
 * Callback for option row clicks, given the option's code and its controller.
 */
package option.listener;

import app.ui.list.item.ItemController;

public interface OptionClickListener
{
    void onOptionClick(int code, ItemController controller);
}
