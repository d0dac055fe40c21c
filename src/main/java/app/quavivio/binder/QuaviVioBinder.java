/*
 * Binder that holds one QuaviVioService instance, set in the constructor, and returns it from
 * getService, so a client bound to the service can reach that object directly.
 */
package app.quavivio.binder;

import android.os.Binder;

import com.brivolin.app.services.tour_importer.QuaviVioService;

import app.service.ServiceBinder;

public class QuaviVioBinder extends Binder implements ServiceBinder<QuaviVioService> {

    public QuaviVioService service;

    public QuaviVioBinder(QuaviVioService service) {
        this.service = service;
    }

    @Override
    public QuaviVioService getService() {
        return service;
    }
}
