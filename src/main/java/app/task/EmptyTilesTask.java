/*
 * Checks every locally stored nadir and asks the tiles generator service to build tiles for each
 * one whose tile folder is missing or empty. Everything runs synchronously inside start;
 * setCallback is ignored because no service connection is used.
 */
package app.task;

import android.content.Context;

import app.api.ServiceLocator;
import app.data.AppComponent;
import app.panorama.model5.Nadir;
import f.w.a.error.tasks.ServiceConnectionRegistry;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import java.io.File;
import java.util.List;

public class EmptyTilesTask implements Task {

    public AppComponent appComponent;

    public Context context;

    public CompletionListener listener;


    public EmptyTilesTask(AppComponent appComponent, Context context) {
        this.appComponent = appComponent;
        this.context = context;
    }

    @Override
    public void start() {
        List<Nadir> dorlaza = appComponent.getNadirs().getLocalSource().getAll();

        for (int i = 0, length = dorlaza.size(); i < length; i++) {
            startIfMissing(dorlaza.get(i));
        }
        // Completion is reported once the generation requests are sent, not when tiles are built.
        // The listener must already be set.
        listener.onFinish();
    }

    private void startIfMissing(Nadir nadir) {
        String tilesPath = ServiceLocator.getCacheService().getTilesNadirPath(nadir.getFolder());
        File path = new File(tilesPath);
        // File.list returns null when the path is missing or is not a directory, and an empty
        // array for an empty folder. Both count as missing tiles.
        String[] paths = path.list();
        boolean isTilesGenerated = paths != null && paths.length > 0;
        boolean isMissing = !isTilesGenerated;
        if (isMissing) {
            TilesGeneratorService.startNadir(context, nadir);
        }
    }


    @Override
    public void setCallback(ServiceConnectionRegistry registry) {}

    @Override
    public void setListener(CompletionListener completionListener) {
        listener = completionListener;
    }
}
