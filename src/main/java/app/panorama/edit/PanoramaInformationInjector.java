/*
 * Copies four dependencies into a PanoramaInformationView: injectMembers pulls one value from each
 * stored provider and hands it to a static setter that assigns the matching field on the view
 * directly. create only wraps the constructor, and the static setters can also be called alone to
 * set a single field.
 */
package app.panorama.edit;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.PanoramaInformationView;

import app.card.CardImageLoader;
import app.layer.remote.LayerBundle;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the four fields of a PanoramaInformationView from providers; each field gets a fresh
 * provider result on every injection.
 */
public final class PanoramaInformationInjector implements MembersInjector<PanoramaInformationView>
{
    /**
     * Held for the injector's lifetime and queried on every injectMembers call; the next three
     * fields work the same way.
     */
    public final Provider<RepositoryBundle> panoramaDataSourceProvider;
    public final Provider<GroupBundle> groupRepositoryProvider;
    public final Provider<LayerBundle> layerRepositoryProvider;
    public final Provider<CardImageLoader> imageLoaderProvider;

    public PanoramaInformationInjector(Provider<RepositoryBundle> panoramaDataSourceProvider,
                                        Provider<GroupBundle> groupRepositoryProvider,
                                        Provider<LayerBundle> layerRepositoryProvider,
                                        Provider<CardImageLoader> imageLoaderProvider)
    {
        this.panoramaDataSourceProvider = panoramaDataSourceProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.layerRepositoryProvider = layerRepositoryProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Declared to return the MembersInjector interface; each call builds a new injector around the
     * given providers.
     */
    public static MembersInjector<PanoramaInformationView> create(
            Provider<RepositoryBundle> panoramaDataSourceProvider,
            Provider<GroupBundle> groupRepositoryProvider,
            Provider<LayerBundle> layerRepositoryProvider,
            Provider<CardImageLoader> imageLoaderProvider ) {
        return new PanoramaInformationInjector( panoramaDataSourceProvider,
                groupRepositoryProvider, layerRepositoryProvider, imageLoaderProvider );
    }

    /**
     * Providers are queried in a fixed order, data source, groups, layers, then image loader, and
     * each result is assigned at once; if one get throws, the fields before it stay set on the
     * view.
     */
    @Override
    public void injectMembers( PanoramaInformationView instance )
    {
        injectPanoramaDataSource( instance, panoramaDataSourceProvider.get() );
        injectGroupRepository( instance, groupRepositoryProvider.get() );
        injectLayerRepository( instance, layerRepositoryProvider.get() );
        injectImageLoader( instance, imageLoaderProvider.get() );
    }

    /**
     * Writes the view's field from another package, so each field these setters touch must be
     * public.
     */
    public static void injectPanoramaDataSource( PanoramaInformationView instance,
                                        RepositoryBundle panoramaDataSource )
    {
        instance.panoramaDataSource = panoramaDataSource;
    }

    public static void injectGroupRepository( PanoramaInformationView instance,
                                    GroupBundle groupRepository )
    {
        instance.groupRepository = groupRepository;
    }

    public static void injectLayerRepository( PanoramaInformationView instance,
                                      LayerBundle layerRepository )
    {
        instance.layerRepository = layerRepository;
    }

    public static void injectImageLoader( PanoramaInformationView instance,
                                      CardImageLoader imageLoader )
    {
        instance.imageLoader = imageLoader;
    }
}
