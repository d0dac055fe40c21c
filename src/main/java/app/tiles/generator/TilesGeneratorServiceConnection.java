/*
 * ServiceConnection typed for TilesGeneratorService; all connection behaviour comes from
 * ServiceConnectionHelper, and this class only fixes the generic type and adds a no-argument
 * constructor.
 */
package app.tiles.generator;

import android.content.ServiceConnection;

import app.service.ServiceConnectionHelper;

import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

/**
 * Implementation pattern for ServiceConnectionHelper
 */
public class TilesGeneratorServiceConnection
    extends ServiceConnectionHelper<TilesGeneratorService>
    implements ServiceConnection {

  public TilesGeneratorServiceConnection() {
    super();
  }
}
