/*
 * Binder given to clients that bind to the download service; getService returns the same service
 * object that was passed to the constructor.
 */
package app.drabero.binder;

import android.os.Binder;

import app.service.ServiceBinder;
import com.brivolin.app.services.tour_downloader.DrabeRoService;

public class DrabeRoBinder extends Binder implements ServiceBinder<DrabeRoService> {


    public DrabeRoService service;


    public DrabeRoBinder(DrabeRoService service) {

        this.service = service;
    }

    @Override
    public DrabeRoService getService() {
        return service;
    }
}
