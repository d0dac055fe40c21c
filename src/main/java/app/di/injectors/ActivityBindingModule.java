/*
 * Declares one injector per listed activity through @ContributesAndroidInjector. For each abstract
 * method, Dagger generates a subcomponent plus a module that binds its factory into the
 * class-keyed injector map, the same shape as the hand-written injector modules in this package.
 * The methods are never called: Dagger uses only their return types and annotations, so their
 * order makes no difference. A component that installs this module can inject every activity
 * listed, and an activity with no entry in any installed module gets no factory at injection time.
 * Some entries add a module to one activity's subcomponent alone.
 */
package app.di.injectors;

import app.panorama.geolocalize.EditAreaFragmentsModule;
import app.visualizer.di.VisualizerBuildFragmentModule;
import app.cameras.di.CamerasMapViewModule;
import app.panorama.blur.editor.BlurEditorFragmentModule;
import app.camera.injection.MapForCamerasBindingModule;
import app.di.camera.MapForCamerasModule;
import app.settings.di.account.AccountSettingsModule;
import app.streetview.project.ProjectListBindingModule;
import app.di.ApplicationScope;
import com.brivolin.app.activity.authentication.login.LoginActivity;
import com.brivolin.app.activity.authentication.register.SignUpActivity;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.GeolocalizePanoramasActivity;
import com.brivolin.app.activity.edit_area.manage_groups.CreateEditGroupActivity;
import com.brivolin.app.activity.edit_area.manage_groups.ManageGroupsActivity;
import com.brivolin.app.activity.edit_area.manage_layers.CreateEditLayerActivity;
import com.brivolin.app.activity.edit_area.manage_layers.ManageLayersActivity;
import com.brivolin.app.activity.edit_area.manage_dorlaza.ManageDorlazaActivity;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuilderActivity;
import com.brivolin.app.activity.google_street_view_cloud_area.FirebaseImportActionActivity;
import com.brivolin.app.activity.google_street_view_cloud_area.StreetViewCloudActivity;
import com.brivolin.app.activity.google_street_view_publish_area.PublishOnStreetViewActivity;
import com.brivolin.app.activity.import_viewmakes.ImportViewmakesActivity;
import com.brivolin.app.activity.import_viewmakes.OnlinePreviewActivity;
import com.brivolin.app.activity.import_viewmakes.PanoramaThumbnailListActivity;
import com.brivolin.app.activity.insta360_one_x.camera.Insta360OneXCameraActivity;
import com.brivolin.app.activity.insta360_one_x.connection.Insta360OneXConnectionActivity;
import com.brivolin.app.activity.insta360_one_x.gallery.Insta360OneXGalleryActivity;
import com.brivolin.app.activity.insta360_pro.camera.Insta360ProCameraActivity;
import com.brivolin.app.activity.insta360_pro.connection.Insta360ProConnectionActivity;
import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity;
import com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivity;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerActivity;
import com.brivolin.app.activity.panoramas.EditSelectedPanoramaActivity;
import com.brivolin.app.activity.panoramas.InsertPanoramaFromGalleryActivity;
import com.brivolin.app.activity.panoramas.info.FetchPanoramaGPSDataActivity;
import com.brivolin.app.activity.panoramas.info.PanoramaInfoActivity;
import com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity;
import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity;
import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.EditPanoramaNadirActivity;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.payment.CheckoutActivity;
import com.brivolin.app.activity.purchase_history.PurchaseHistoryActivity;
import com.brivolin.app.activity.ricoh_theta.camera.RicohThetaCameraActivity;
import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaGalleryActivity;
import com.brivolin.app.activity.samsung_gear_360.camera.SamsungGear360CameraActivity;
import com.brivolin.app.activity.samsung_gear_360.connection.SamsungGear360ConnectionActivity;
import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360GalleryActivity;
import com.brivolin.app.activity.settings.AccountSettingsActivity;
import com.brivolin.app.activity.settings.account.AccountModifyBillingInformationActivity;
import com.brivolin.app.activity.settings.account.AccountModifyPasswordActivity;
import com.brivolin.app.activity.settings.account.AccountModifyProfileActivity;
import com.brivolin.app.activity.splash_screen.SplashScreenActivity;
import com.brivolin.app.activity.template.ModifyFieldActivity;
import com.brivolin.app.activity.tours.EditSelectedTourActivity;
import com.brivolin.app.activity.tours.ViewProjectDetailsActivity;
import com.brivolin.app.activity.tours.create.NewTourStepperActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Abstract and never instantiated; Dagger reads these method signatures at compile time and writes
 * the subcomponents itself.
 */
@Module
public abstract class ActivityBindingModule {

    /**
     * A plain entry: its generated subcomponent installs no module of its own, so
     * OnlinePreviewActivity is filled from parent-component bindings only.
     */
    @ContributesAndroidInjector
    public abstract OnlinePreviewActivity onlinePreviewActivityInjector();

    /**
     * BlurEditorFragmentModule is installed in this activity's subcomponent alone. Its bindings
     * exist while EditPanoramaBlurActivity is being injected and are absent for the other
     * activities here.
     */
    @ContributesAndroidInjector(modules = BlurEditorFragmentModule.class)
    public abstract EditPanoramaBlurActivity editPanoramaBlurActivityInjector();

    @ContributesAndroidInjector
    public abstract PanoramaInfoActivity panoramaInfoActivityInjector();

    @ContributesAndroidInjector
    public abstract PanoramaPreviewActivity panoramaPreviewActivityInjector();

    @ContributesAndroidInjector
    public abstract PanoramaThumbnailListActivity panoramaThumbnailListActivityInjector();

    @ContributesAndroidInjector
    public abstract PanoramaVisualizerActivity panoramaVisualizerActivityInjector();

    @ContributesAndroidInjector
    public abstract PublishOnStreetViewActivity publishOnStreetViewActivityInjector();

    @ContributesAndroidInjector
    public abstract PurchaseHistoryActivity purchaseHistoryActivityInjector();

    /**
     * RicohThetaCameraActivity receives MapForCamerasBindingModule, which is a different class
     * from the MapForCamerasModule classes given to other camera activities below.
     */
    @ContributesAndroidInjector(modules = MapForCamerasBindingModule.class)
    public abstract RicohThetaCameraActivity ricohThetaCameraActivityInjector();

    @ContributesAndroidInjector
    public abstract RicohThetaGalleryActivity ricohThetaGalleryActivityInjector();

    /**
     * This MapForCamerasModule is the app.di.camera class named in the imports.
     */
    @ContributesAndroidInjector(modules = MapForCamerasModule.class)
    public abstract SamsungGear360CameraActivity samsungGear360CameraActivityInjector();

    @ContributesAndroidInjector
    public abstract SamsungGear360ConnectionActivity samsungGear360ConnectionActivityInjector();

    @ContributesAndroidInjector
    public abstract SamsungGear360GalleryActivity samsungGear360GalleryActivityInjector();

    /**
     * AccountSettingsModule's bindings are visible only while AccountSettingsActivity is injected,
     * not to the separate account-modify activities listed further down.
     */
    @ContributesAndroidInjector(modules = AccountSettingsModule.class)
    public abstract AccountSettingsActivity accountSettingsActivityInjector();

    @ContributesAndroidInjector
    public abstract SignUpActivity signUpActivityInjector();

    @ContributesAndroidInjector
    public abstract SplashScreenActivity splashScreenActivityInjector();

    /**
     * ProjectListBindingModule is added to StreetViewCloudActivity's subcomponent only.
     */
    @ContributesAndroidInjector(modules = ProjectListBindingModule.class)
    public abstract StreetViewCloudActivity streetViewCloudActivityInjector();

    @ContributesAndroidInjector
    public abstract ViewProjectDetailsActivity viewProjectDetailsActivityInjector();

    @ContributesAndroidInjector
    public abstract ViewPanoramaActivity viewPanoramaActivityInjector();

    @ContributesAndroidInjector
    public abstract ViewSelectedTourActivity viewSelectedTourActivityInjector();

    @ContributesAndroidInjector
    public abstract ViewTourListActivity viewTourListActivityInjector();

    /**
     * VisualizerBuildFragmentModule joins the builder activity's subcomponent; other activities
     * here cannot resolve its bindings.
     */
    @ContributesAndroidInjector(modules = VisualizerBuildFragmentModule.class)
    public abstract VisualizerBuilderActivity visualizerBuilderActivityInjector();

    /**
     * This activity and several below, such as checkout, group, layer, nadir and thumbnail list,
     * also have hand-written modules in this package that bind the same class key. Dagger rejects
     * a map with a duplicate key, so a single component can install only one of the two for a
     * given class.
     */
    @ContributesAndroidInjector
    public abstract AccountModifyBillingInformationActivity accountModifyBillingInformationActivityInjector();

    @ContributesAndroidInjector
    public abstract AccountModifyPasswordActivity accountModifyPasswordActivityInjector();

    @ContributesAndroidInjector
    public abstract AccountModifyProfileActivity accountModifyProfileActivityInjector();

    @ContributesAndroidInjector
    public abstract CheckoutActivity checkoutActivityInjector();

    @ContributesAndroidInjector
    public abstract CreateEditGroupActivity createEditGroupActivityInjector();

    @ContributesAndroidInjector
    public abstract CreateEditLayerActivity createEditLayerActivityInjector();

    @ContributesAndroidInjector
    public abstract EditPanoramaNadirActivity editPanoramaNadirActivityInjector();

    @ContributesAndroidInjector
    public abstract EditSelectedPanoramaActivity editSelectedPanoramaActivityInjector();

    @ContributesAndroidInjector
    public abstract EditSelectedTourActivity editSelectedTourActivityInjector();

    @ContributesAndroidInjector
    public abstract FetchPanoramaGPSDataActivity fetchPanoramaGPSDataActivityInjector();

    @ContributesAndroidInjector
    public abstract FirebaseImportActionActivity firebaseImportActionActivityInjector();

    /**
     * The scope annotation is carried onto the generated subcomponent. Bindings in that scope
     * inside EditAreaFragmentsModule are therefore kept once per subcomponent, which means once
     * per injected GeolocalizePanoramasActivity instance.
     */
    @ApplicationScope
    @ContributesAndroidInjector(modules = EditAreaFragmentsModule.class)
    public abstract GeolocalizePanoramasActivity geolocalizePanoramasActivityInjector();

    @ContributesAndroidInjector
    public abstract ImportViewmakesActivity importViewmakesActivityInjector();

    @ContributesAndroidInjector
    public abstract InsertPanoramaFromGalleryActivity insertPanoramaFromGalleryActivityInjector();

    /**
     * The name is fully qualified because the simple name MapForCamerasModule is already imported
     * from app.di.camera; this one is the app.camera.inject class.
     */
    @ContributesAndroidInjector(modules = app.camera.inject.MapForCamerasModule.class)
    public abstract Insta360ProCameraActivity insta360ProCameraActivityInjector();

    @ContributesAndroidInjector
    public abstract Insta360ProGalleryActivity insta360ProGalleryActivityInjector();

    /**
     * Insta360OneXCameraActivity uses CamerasMapViewModule instead of any of the MapForCameras
     * modules used above.
     */
    @ContributesAndroidInjector(modules = CamerasMapViewModule.class)
    public abstract Insta360OneXCameraActivity insta360OneXCameraActivityInjector();

    @ContributesAndroidInjector
    public abstract Insta360OneXConnectionActivity insta360OneXConnectionActivityInjector();

    @ContributesAndroidInjector
    public abstract Insta360OneXGalleryActivity insta360OneXGalleryActivityInjector();

    @ContributesAndroidInjector
    public abstract Insta360ProConnectionActivity insta360ProConnectionActivityInjector();

    @ContributesAndroidInjector
    public abstract LoginActivity loginActivityInjector();

    @ContributesAndroidInjector
    public abstract ManageGroupsActivity manageGroupsActivityInjector();

    @ContributesAndroidInjector
    public abstract ManageLayersActivity manageLayersActivityInjector();

    @ContributesAndroidInjector
    public abstract ManageDorlazaActivity manageDorlazaActivityInjector();

    /**
     * ModifyFieldActivity is keyed by its own class. An activity that extends it would need its
     * own entry, because lookup matches the exact runtime class.
     */
    @ContributesAndroidInjector
    public abstract ModifyFieldActivity modifyFieldActivityInjector();

    /**
     * The last entry; a new activity only needs another abstract method like these, anywhere in
     * the class.
     */
    @ContributesAndroidInjector
    public abstract NewTourStepperActivity newTourStepperActivityInjector();
}
