/*
 * Gives out one shared object per service through static getters. Each getter creates its object
 * on the first call that finds the field null, and returns that same object on later calls. The
 * objects sit in static fields, so they live as long as the class stays loaded.
 */
package app.api;

import f.w.a.g.gear.GearDeviceHolder;
import app.camera.control.PanoramaUtils;
import app.core.DateUtil;
import app.core.RandomStringGenerator;
import app.exif.PanoramaFileStore;
import app.exif.PanoramaMetadata;

public class ServiceLocator {

    /**
     * The fields are public, so code may store its own instance before a getter first runs, and
     * the getter then returns that instance. Setting a field back to null makes the next call
     * create a new object.
     */
    public static GearDeviceHolder accountService;
    public static PanoramaMetadata orderService;
    public static PanoramaFileStore cacheService;
    /**
     * storageService and orderService share a type but not an instance: getStorageService and
     * getOrderService each create their own PanoramaMetadata.
     */
    public static PanoramaMetadata storageService;
    public static RandomStringGenerator sessionService;
    public static DateUtil coreService;
    public static PanoramaUtils dataService;


    public static DateUtil getCoreService() {
        if(coreService == null) {
           coreService = new DateUtil();
        }

        return coreService;
    }

    public static PanoramaMetadata getStorageService() {
        if(storageService == null) {
            storageService = new PanoramaMetadata();
        }

        return storageService;
    }


    public static PanoramaFileStore getCacheService() {
        if(cacheService == null) {
            cacheService = new PanoramaFileStore();
        }

        return cacheService;
    }

    public static PanoramaUtils getDataService() {

        if(dataService == null) {
            dataService = new PanoramaUtils();
        }

        return dataService;
    }

    public static RandomStringGenerator getSessionService() {

        if(sessionService == null) {
            sessionService = new RandomStringGenerator();
        }

        return sessionService;
    }

    public static GearDeviceHolder getAccountService() {

        if(accountService == null) {
            accountService = new GearDeviceHolder();
        }

        return accountService;
    }

    public static PanoramaMetadata getOrderService() {

        if(orderService == null) {
            orderService = new PanoramaMetadata();
        }

        return orderService;
    }
}
