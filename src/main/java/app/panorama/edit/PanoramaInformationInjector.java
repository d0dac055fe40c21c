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
 * provider result on every call to a.
 */
public final class PanoramaInformationInjector implements MembersInjector<PanoramaInformationView>
{
    public final Provider<RepositoryBundle> presenterProvider;
    public final Provider<GroupBundle> dataProvider;
    public final Provider<LayerBundle> adapterProvider;
    public final Provider<CardImageLoader> editorProvider;

    public PanoramaInformationInjector(Provider<RepositoryBundle> presenterProvider,
                                        Provider<GroupBundle> dataProvider,
                                        Provider<LayerBundle> adapterProvider,
                                        Provider<CardImageLoader> editorProvider)
    {
        this.presenterProvider = presenterProvider;
        this.dataProvider = dataProvider;
        this.adapterProvider = adapterProvider;
        this.editorProvider = editorProvider;
    }

    public static MembersInjector<PanoramaInformationView> create(
            Provider<RepositoryBundle> presenterProvider,
            Provider<GroupBundle> dataProvider,
            Provider<LayerBundle> adapterProvider,
            Provider<CardImageLoader> editorProvider ) {
        return new PanoramaInformationInjector( presenterProvider,
                dataProvider, adapterProvider, editorProvider );
    }

    @Override
    public void injectMembers( PanoramaInformationView instance )
    {
        injectPresenter( instance, presenterProvider.get() );
        injectModel( instance, dataProvider.get() );
        injectAdapter( instance, adapterProvider.get() );
        injectEditor( instance, editorProvider.get() );
    }

    /**
     * Static so that one field can be set without building the injector.
     */
    public static void injectPresenter( PanoramaInformationView instance,
                                        RepositoryBundle presenter )
    {
        instance.panoramaDataSource = presenter;
    }

    public static void injectModel( PanoramaInformationView instance,
                                    GroupBundle model )
    {
        instance.groupRepository = model;
    }

    public static void injectAdapter( PanoramaInformationView instance,
                                      LayerBundle adapter )
    {
        instance.layerRepository = adapter;
    }

    public static void injectEditor( PanoramaInformationView instance,
                                      CardImageLoader editor )
    {
        instance.imageLoader = editor;
    }
}
