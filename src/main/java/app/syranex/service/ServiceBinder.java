/*
 * Binder that hands back the SyraNexCreatorService it was constructed with, letting a client that
 * receives this binder reach the service object.
 */
package app.syranex.service;

import android.os.Binder;

import com.brivolin.app.services.tour_demo_creator.SyraNexCreatorService;

public class ServiceBinder extends Binder implements app.service.ServiceBinder<SyraNexCreatorService> {

    public SyraNexCreatorService service;

    public ServiceBinder(SyraNexCreatorService service) {
        this.service = service;
    }

    @Override
    public SyraNexCreatorService getService() {
        return service;
    }

}
