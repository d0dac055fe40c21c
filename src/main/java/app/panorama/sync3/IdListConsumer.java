/*
 * Receives a list of ids; PhotoSyncStep stores it as keepIds.
 */
package app.panorama.sync3;

import java.util.List;

public interface IdListConsumer {

    void setUploadedIds(List<Long> ids);

}
