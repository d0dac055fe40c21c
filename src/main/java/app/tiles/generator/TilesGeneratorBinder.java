/*
 * Binder that holds the TilesGeneratorService passed at construction and returns that same
 * instance from getService to bound clients.
 */
package app.tiles.generator;

import android.os.Binder;

import app.service.ServiceBinder;

import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

/**
 * Implementation pattern for ServiceBinder
 */
public class TilesGeneratorBinder extends Binder implements ServiceBinder<TilesGeneratorService> {
  public TilesGeneratorService service;

  public TilesGeneratorBinder(TilesGeneratorService service) {
    super();

    this.service = service;
  }

  @Override
  public TilesGeneratorService getService() {
    return service;
  }
}
