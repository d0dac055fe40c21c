/*
 * Requests tile generation for every stored panorama that the tiles generator service does not
 * already have queued, then reports completion. start reuses a TilesGeneratorServiceConnection
 * found in the registry, or adds a new one and binds it, and does the work only inside the
 * connection callback. Both setCallback and setListener must be called before start.
 */
package app.task;

import android.content.Context;

import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.callback.SuccessCallback;
import f.w.a.error.tasks.ServiceConnectionRegistry;
import app.tiles.generator.TilesGeneratorServiceConnection;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import java.util.List;

public class TileSyncTask implements Task {

    public AppComponent appComponent;

    public Context context;

    public ServiceConnectionRegistry callback;

    public CompletionListener listener;

    public TileSyncTask(AppComponent appComponent, Context context) {
        this.appComponent = appComponent;
        this.context = context;
    }

    @Override
    public void start() {
        // All items are read, not only active ones, and the list is captured once for the
        // callback.
        final List<Panorama> panoramas = appComponent.getPanoramas().getItemStore().findAllItems();
        final boolean createConnection;

        TilesGeneratorServiceConnection connection = (TilesGeneratorServiceConnection) callback.findConnection(TilesGeneratorServiceConnection.class);
        if (connection == null) {
            connection = new TilesGeneratorServiceConnection();
            callback.addConnection(connection);
            createConnection = true;
        } else createConnection = false;

        connection.setCallback(new SuccessCallback<TilesGeneratorService>() {
            @Override
            public void onSuccess(TilesGeneratorService service) {
                for (int i = 0, c = panoramas.size(); i < c; i++) {
                    // Panoramas already in the generator queue are skipped, so none is requested
                    // twice.
                    if (!service.isPanoramaQueued(panoramas.get(i).getId())) {
                        TilesGeneratorService.startPanorama(context, panoramas.get(i));
                    }
                }
                notifyFinished();
            }
        });

        // Only a connection created in this call is bound. A reused one just receives the new
        // callback.
        if (createConnection) {
            TilesGeneratorService.bindGenerator(this.context, connection);
        }
    }

    @Override
    public void setCallback(ServiceConnectionRegistry registry) {
        callback = registry;
    }

    @Override
    public void setListener(CompletionListener completionListener) {
        listener = completionListener;
    }

    private void notifyFinished() {
        listener.onFinish();
    }
}
