/*
 * Restarts tile generation for every active panorama whose tile folder lacks the expected entry
 * count. The check runs only once a TilesGeneratorServiceConnection delivers the service. start
 * reuses a connection already in the ServiceConnectionRegistry, or adds and binds a new one, then
 * installs the callback that does the check. Both setCallback and setListener must be called
 * before start.
 */
package app.task;

import android.content.Context;

import app.api.ServiceLocator;
import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.callback.SuccessCallback;
import f.w.a.error.tasks.ServiceConnectionRegistry;
import app.tiles.generator.TilesGeneratorServiceConnection;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import java.io.File;
import java.util.List;

public class TileCountTask implements Task {

    /**
     * A folder counts as complete only when it lists exactly this many entries. For example, 169
     * or 171 both trigger regeneration, as does a missing folder.
     */
    public static final int TILE_COUNT = 170;

    public AppComponent appComponent;

    public Context context;

    public ServiceConnectionRegistry callback;

    public CompletionListener listener;

    public TileCountTask(AppComponent appComponent, Context context) {
        this.appComponent = appComponent;
        this.context = context;
    }

    @Override
    public void start() {
        // Active panoramas are read once here, and the callback works on this list even if the
        // store changes before the service connects.
        final List<Panorama> panoramas = appComponent.getPanoramas().getItemStore().findActiveItems();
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
                // If the generator still has queued panoramas, the check is skipped and the
                // listener is called right away, so this run still finishes.
                List<Long> queuedPanoramas = service.getPanoramaIds();
                boolean isAnyTaskRunning = queuedPanoramas.size() != 0;
                if (isAnyTaskRunning) {
                    listener.onFinish();
                    return;
                }

                int length = panoramas.size();
                for (int i = 0; i < length; i++) {
                    startIfMissing(panoramas.get(i));
                }
                listener.onFinish();
            }


        });

        // Only a connection created in this call is bound. A reused one just receives the new
        // callback.
        if (createConnection) {
            TilesGeneratorService.bindGenerator(context, connection);
        }
    }

    private void startIfMissing(Panorama panorama) {
        String tilesPath = ServiceLocator.getCacheService().getTilesPath(panorama.getFolder());
        File path = new File(tilesPath);
        String[] paths = path.list();
        boolean isCorrectlyGenerated = paths != null && paths.length == TILE_COUNT;
        if (!isCorrectlyGenerated) {
            // The panorama is marked unelaborated and saved before generation is requested, so the
            // stored state shows a pending rebuild.
            panorama.setElaborated(false);
            appComponent.getPanoramas().getItemStore().updateItem(panorama);
            TilesGeneratorService.startPanorama(context, panorama);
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
}
