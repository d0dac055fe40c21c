/*
 * Registers the tour loading tasks under keys 0 to 6 and then starts the group. tour.json is read
 * first, then the five section parsers, then the demo assets are extracted.
 */
package app.syranex.load;

import android.content.Context;

import app.service.loader.LoaderGroup;

public class TourLoaderRegistry extends LoaderGroup {

    public Context context;

    public TourLoaderRegistry(Context context) {
        this.context = context;
    }

    @Override
    public void start() {

        // read tour data
        loaders.append(0, new TourDataLoadTask(context));

        // populate values
        loaders.append(1, new ViewerSettingsLoadTask());
        loaders.append(2, new GroupsLoadTask());
        loaders.append(3, new LayersLoadTask());
        loaders.append(4, new PanoramasLoadTask());
        loaders.append(5, new ArrowConnectionsLoadTask());

        // extract demo assets
        loaders.append(6, new DemoAssetsLoadTask(context));

        // Called last so that all seven loaders are registered before the group starts.
        super.start();

    }

}
