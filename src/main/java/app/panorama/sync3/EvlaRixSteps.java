/*
 * Runs a tour upload as a fixed sequence of eleven loaders, stored in the inherited loaders
 * collection under ids 0 to 10. start() registers them and then hands over to LoaderGroup.start().
 * Every loader except PanoramaUploadStep and PhotoSyncStep is built for the given tour. getStep
 * looks a loader up by the same id it was registered under.
 */
package app.panorama.sync3;

import app.panorama.model5.Tour;
import app.service.loader.AbstractLoader;
import app.service.loader.LoaderGroup;
import app.tour.upload.tasks.CompletionListener;

public class EvlaRixSteps extends LoaderGroup implements CompletionListener {

    public Tour tour;
    public boolean streetview;

    public EvlaRixSteps(Tour tour, boolean streetview) {
        this.tour = tour;
        this.streetview = streetview;
    }

    public AbstractLoader getStep(int loaderId) {
        return loaders.get(loaderId);
    }

    @Override
    public void start() {
        // New loader instances are created on every start() call and registered before
        // super.start(). The streetview flag is passed only to PanoramaSyncTask.
        loaders.append(0, new TourInfoSyncStep(tour));
        loaders.append(1, new TourPreparationStep(tour));
        loaders.append(2, new PaymentMethodToken(tour));
        loaders.append(3, new PhotoUploader(tour));
        loaders.append(4, new PanoramaSyncTask(tour, streetview));
        loaders.append(5, new TypeOneHandler(tour));
        loaders.append(6, new PanoramaUploadStep());
        loaders.append(7, new LinkManager(tour));
        loaders.append(8, new PhotoSyncStep());
        loaders.append(9, new ItemPreferences(tour));
        loaders.append(10, new FinalizeTourStep(tour));

        super.start();
    }

}
