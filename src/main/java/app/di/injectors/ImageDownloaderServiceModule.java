/*
 * Makes ImageDownloaderService injectable. Its subcomponent factory is stored under the service
 * class, so a service instance asking to be injected finds this factory by its own class.
 */
package app.di.injectors;

import com.brivolin.app.services.image_downloader.ImageDownloaderService;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.class})
public abstract class ImageDownloaderServiceModule {

    @Binds
    @IntoMap
    @ClassKey(ImageDownloaderService.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(ImageDownloaderServiceSubcomponent.Factory factory);

    // A separate subcomponent is built per injected service instance, using parent bindings only.
    @Subcomponent
    public interface ImageDownloaderServiceSubcomponent extends AndroidInjector<ImageDownloaderService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ImageDownloaderService> {
        }
    }
}
