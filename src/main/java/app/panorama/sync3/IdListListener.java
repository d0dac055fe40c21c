/*
 * Receives a list of ids; ItemPreferences uses it as its panorama filter.
 */
package app.panorama.sync3;

import java.util.List;

public interface IdListListener {

    void setIds(List<Long> ids);

}
