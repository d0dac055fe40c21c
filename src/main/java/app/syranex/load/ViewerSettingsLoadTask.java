/*
 * Turns the tour settings object received in onData into a Tour marked as not remote and not
 * synched, and delivers it.
 */
package app.syranex.load;

import app.camera.control.EntityMapper;
import app.panorama.model5.Tour;
import app.service.loader.AbstractLoader;

import org.json.JSONObject;

public class ViewerSettingsLoadTask extends AbstractLoader<Tour> implements SettingsListener {

    public JSONObject settingsJson;

    @Override
    public void onData(ObjectPayload payload) {
        settingsJson = payload.getObject();
    }

    /**
     * onData must have set settingsJson before this runs, since it is read without a null check.
     */
    @Override
    public void markLoading() {

        // loader
        super.markLoading();

        // parse
        Tour tour = EntityMapper.mergeConfig(EntityMapper.parseSummary(settingsJson.toString()), new Tour());
        tour.setRemote(false);
        tour.setSynched(false);

        // deliver
        deliver(tour, null);

    }

}
