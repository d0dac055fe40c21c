package app.panorama.edit;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.PanoramaInformationView;

import app.card.CardImageLoader;
import app.layer.remote.LayerBundle;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import g.g_2;
import n.b.c_2;

/**
 * Fills the four fields of a PanoramaInformationView from providers; each field gets a fresh
 * provider result on every call to a.
 */
public final class PanoramaInformationInjector implements g_2<PanoramaInformationView>
{
    public final c_2<RepositoryBundle> presenterProvider;
    public final c_2<GroupBundle> dataProvider;
    public final c_2<LayerBundle> adapterProvider;
    public final c_2<CardImageLoader> editorProvider;

    public PanoramaInformationInjector(c_2<RepositoryBundle> presenterProvider,
                                        c_2<GroupBundle> dataProvider,
                                        c_2<LayerBundle> adapterProvider,
                                        c_2<CardImageLoader> editorProvider)
    {
        this.presenterProvider = presenterProvider;
        this.dataProvider = dataProvider;
        this.adapterProvider = adapterProvider;
        this.editorProvider = editorProvider;
    }

    public static g_2<PanoramaInformationView> create(
            c_2<RepositoryBundle> presenterProvider,
            c_2<GroupBundle> dataProvider,
            c_2<LayerBundle> adapterProvider,
            c_2<CardImageLoader> editorProvider ) {
        return new PanoramaInformationInjector( presenterProvider,
                dataProvider, adapterProvider, editorProvider );
    }

    @Override
    public void a( PanoramaInformationView instance )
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
