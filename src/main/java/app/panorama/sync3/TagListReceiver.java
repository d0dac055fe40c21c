/*
 * Callback handed the received list of PanoramasGroup entries.
 */
package app.panorama.sync3;

import app.panorama.model5.PanoramasGroup;

import java.util.List;

public interface TagListReceiver {

    void onTagsReceived(List<PanoramasGroup> mergeInfos);
}
