/*
 * Callback for built page item lists; PageLoader invokes it on the Android main thread.
 */
package app.panorama.pages.load;

import app.panorama.pages.adapter.PageItem;

import java.util.List;

public interface PageListener {

    void onLoaded(List<PageItem> result);
}
