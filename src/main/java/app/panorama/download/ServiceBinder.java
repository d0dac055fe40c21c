/*
 * Binder that carries the ImageDownloaderService instance, so a bound client can reach it through
 * getService.
 */
package app.panorama.download;

import android.os.Binder;

import com.brivolin.app.services.image_downloader.ImageDownloaderService;

public class ServiceBinder extends Binder {

    public ImageDownloaderService service;

    public ServiceBinder(ImageDownloaderService service) {
        this.service = service;
    }

    public ImageDownloaderService getService() {
        return service;
    }

}
