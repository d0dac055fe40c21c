/*
 * Android Binder that carries the TourUploaderService passed to its constructor, so a client bound
 * to the service can get that instance back through getService.
 */
package app.evlarix.binder;

import android.os.Binder;

import com.brivolin.app.services.tour_uploader.TourUploaderService;

import app.service.ServiceBinder;

public class TourUploaderBinder extends Binder implements ServiceBinder<TourUploaderService> {
    public TourUploaderService service;

    public TourUploaderBinder(TourUploaderService service) {
        this.service = service;
    }

    @Override
    public TourUploaderService getService() {
        return service;
    }
}
