/*
 * A binder handed to clients that bind to the connection service; getService returns the instance
 * given at construction.
 */
package app.insta360.connection;

import android.os.Binder;

import com.brivolin.app.services.insta360_pro_connection.Insta360ProConnectionService;

public class ServiceBinder extends Binder {

    Insta360ProConnectionService service;

    public ServiceBinder(Insta360ProConnectionService service){
        this.service=service;
    }

    public Insta360ProConnectionService getService(){
        return service;
    }
}
