/*
 * Registers Dagger Android injectors for ten services: for each abstract method,
 * @ContributesAndroidInjector generates a subcomponent and a map entry keyed by the return type's
 * class, the same pattern the activity modules spell out by hand. The methods have no bodies;
 * Dagger reads just their return types.
 */
package app.di.injectors;

import com.brivolin.app.services.app_integrity.AppIntegrityService;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;
import com.brivolin.app.services.insta360_pro_connection.Insta360ProConnectionService;
import com.brivolin.app.services.push_notifications.PushNotificationService;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.brivolin.app.services.tour_demo_creator.SyraNexCreatorService;
import com.brivolin.app.services.tour_demo_exporter.SyraNexExporterService;
import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_importer.QuaviVioService;
import com.brivolin.app.services.tour_uploader.TourUploaderService;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ServiceProviderModule {

    /**
     * Each method must be abstract, take no parameters and return a concrete type, since that type
     * becomes the map key.
     */
    @ContributesAndroidInjector
    public abstract ImageDownloaderService getImageDownloaderService();

    @ContributesAndroidInjector
    public abstract Insta360ProConnectionService getInsta360ProConnectionService();

    @ContributesAndroidInjector
    public abstract PushNotificationService getPushNotificationService();

    @ContributesAndroidInjector
    public abstract TilesGeneratorService getTilesGeneratorService();

    @ContributesAndroidInjector
    public abstract SyraNexCreatorService getSyraNexCreatorService();

    @ContributesAndroidInjector
    public abstract SyraNexExporterService getSyraNexExporterService();

    @ContributesAndroidInjector
    public abstract DrabeRoService getDrabeRoService();

    @ContributesAndroidInjector
    public abstract QuaviVioService getQuaviVioService();

    /**
     * TourUploaderServiceModule also keys TourUploaderService; Dagger rejects duplicate map keys,
     * so one component may install only one of these two modules.
     */
    @ContributesAndroidInjector
    public abstract TourUploaderService getTourUploaderService();

    @ContributesAndroidInjector
    public abstract AppIntegrityService getAppIntegrityService();

}
