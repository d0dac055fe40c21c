/*
 * Static helpers that tie a panorama model to camera-specific presentation. They place or remove a
 * logo sticker on the model, choose the logo's position and height by CameraType, and turn gyro
 * stabilization on or off for the model. Stabilizer changes are queued on the renderer through
 * queueEvent rather than applied at once, and hiding removes the feature under the same class-name
 * key used when it was added. parseCameraType produces the CameraType that addLogo and the
 * logo-position helpers take, and the remaining helpers switch split layout, orientation lock,
 * thumbnail lock and render effect strategy together.
 */
package app.camera.logo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import app.stitch.core.CameraLogo;
import app.camera.common.Logger;
import app.camera.core.CameraController;
import org.rajawali3d.ATransformable3D;
import org.rajawali3d.math.Quaternion;
import engine.core.math.Transform;
import gl.engine.math.vector.Vector3;
import app.zentabex.cache.ZentaBex;
import app.gyro.ExtraMetadata;
import app.control.OrientationFeature;
import app.control.ThumbnailFactory;
import app.control.gyro.StabilizerController;
import app.render.pano.PanoRenderer;
import camera.model.CameraSpec;
import app.panorama.model.BaseModel;
import app.panorama.model.ModelBase;
import app.panorama.model.PlanarStitchModel;
import app.panorama.model.SinglePlaneStitchModel;
import app.panorama.model.SizedModel;
import app.panorama.model.SphericalStitchModel2;
import app.sticker.Sticker;
import app.sticker.StickerFactory;
import render.viewport.SplitLayout;

public class CameraModeHelper {

    /**
     * Compared against the camera type read from ZentaBex in parseCameraType; only an exact match
     * can yield CameraType.ONE.
     */
    public static final String cameraName = "Examplecam X1";
    /**
     * Key the logo sticker is added and removed under; hasLogo searches the model's last child for
     * a node with this name.
     */
    public static final String logoKey = "logo_name";
    public static final Logger logger = Logger.getLogger(CameraModeHelper.class);

    /**
     * Copies the transform's matrix into the model's pre-rotation; dispatchEvent below writes the
     * post-rotation instead.
     */
    public static void sendEvent(Transform t, BaseModel model) {
        model.setPreRotation(t.matrix);
    }

    @Deprecated
    public static void dispatchEvent(BaseModel model, Transform t) {
        model.setPostRotation(t.matrix);
    }

    /**
     * remove logo from model
     */
    public static void removeLogo(BaseModel model) {
        model.getHelper().removeSticker(logoKey);
    }

    /**
     * Replaces the model's logo with a sticker built from the given logo settings.
     */
    public static void addLogo(CameraLogo logo, Context context, boolean addToParent, String path, BaseModel model, CameraType cm) {
        // addToParent picks createFileSticker over createPointFileSticker, and both get identical
        // arguments; the scale is reduced to 65 percent, so a logo scale of 2.0 is passed as 1.3.
        Sticker logoNoode = addToParent ?
                StickerFactory.createFileSticker(
                        context,
                        path,
                        logo.getWidth(), logo.getScale() * 0.65,
                        getLogoPosition(cm),
                        getLogoY(logo, cm), logo.getAlpha(), true) :
                StickerFactory.createPointFileSticker(
                        context,
                        path,
                        logo.getWidth(), logo.getScale() * 0.65,
                        getLogoPosition(cm),
                        getLogoY(logo, cm), logo.getAlpha(), true);
        // The old sticker under logoKey is removed before the new one is added.
        removeLogo(model);
        model.getHelper().addSticker(logoKey, logoNoode);
    }

    public static boolean hasLogo(BaseModel model) {
        return model.getLastChild().getChildByName(logoKey) != null;
    }

    public static Vector3 getLogoPosition(CameraType cm) {
        if (cm == CameraType.ONE) {
            return Vector3.ONE_LOGO_AXIS;
        } else {
            return Vector3.DEFAULT_LOGO_AXIS;
        }
    }

    /**
     * For CameraType.ONE the logo is lowered by 90, so a stored Y of 120 becomes 30; every other
     * type keeps 120.
     */
    public static int getLogoY(CameraLogo logo, CameraType cm) {
        if (cm == CameraType.ONE) {
            return logo.getY() - 90;
        } else {
            return logo.getY();
        }
    }


    /**
     * Attaches the model and lets the gyro stabilizer drive it, or detaches the stabilizer and resets the rotation.
     */
    public static void updateLogoVisibility(boolean shown, PanoRenderer renderer, BaseModel model, StabilizerController stabilizerController) {
        // Both branches only queue work on the renderer, so the model and stabilizer change later,
        // when the renderer runs the queue.
        if (shown) {
            renderer.queueEvent(new Runnable() {
                @Override
                public void run() {
                    model.prepareModel(renderer, renderer.getSourceManager().getCurrentSource());

                    BaseModel boxModel = model;
                    // A ModelBase is stabilized through its child at index 1 and a SizedModel
                    // through the model itself; any other model leaves the sensors as they were,
                    // but the stabilizer is still enabled and added.
                    if (boxModel instanceof ModelBase) {
                        stabilizerController.setSensors(new ATransformable3D[]{
                                boxModel.getChild(1)});
                    } else if (boxModel instanceof SizedModel) {
                        stabilizerController.setSensors(new ATransformable3D[]{
                                boxModel});
                    }
                    stabilizerController.setEnabled(shown);
                    renderer.getControllerManager().addFeature(
                            StabilizerController.class.getSimpleName(), stabilizerController);
                }
            });
        } else {
            renderer.queueEvent(new Runnable() {
                @Override
                public void run() {
                    renderer.getControllerManager().removeFeature(
                            StabilizerController.class.getSimpleName());
                    // Resets child 1 to an identity quaternion so no stabilizer rotation remains,
                    // even for models that were stabilized as a whole.
                    model.getChild(1).setRotation(new Quaternion());
                }
            });
        }
    }

    public static void switchLogoMode(boolean shown, PanoRenderer renderer, BaseModel model, StabilizerController stabilizerController) {
        if (shown) {
            renderer.queueEvent(new Runnable() {
                @Override
                public void run() {
                    // Only these three stitch models are prepared and stabilized; for any other
                    // model, showing does nothing, while hiding still removes the feature and
                    // resets the post-rotation.
                    if (model instanceof SphericalStitchModel2 || model instanceof PlanarStitchModel || model instanceof SinglePlaneStitchModel) {
                        model.prepareModel(renderer, renderer.getSourceManager().getCurrentSource());
                        stabilizerController.setSensors(new ATransformable3D[]{model});
                        stabilizerController.setEnabled(true);
                        renderer.getControllerManager().addFeature(
                                StabilizerController.class.getSimpleName(), stabilizerController);
                    }
                }
            });
        } else {
            renderer.queueEvent(new Runnable() {
                @Override
                public void run() {
                    renderer.getControllerManager().removeFeature(
                            StabilizerController.class.getSimpleName());
                    // Replaces the post-rotation with the matrix of a freshly built Transform,
                    // undoing what the stabilizer applied.
                    model.setPostRotation(new Transform().matrix);
                }
            });
        }
    }

    /**
     * ONE selects the alternate logo axis and the 90 lower logo Y; DEFAULT covers everything else.
     */
    public enum CameraType {
        DEFAULT,
        ONE;
    }

    /**
     * return which products are using
     */
    public static CameraType parseCameraType(String sn) {
        // A serial that matches the USB path case-insensitively counts as DEFAULT before any
        // ZentaBex is read.
        if (sn.equalsIgnoreCase(CameraController.getUsbPath())) {
            return CameraType.DEFAULT;
        }
        // The value must be non-null, since it is dereferenced in the USB-path check above; ONE
        // needs both the camera name match and a USB trigger source.
        ZentaBex ar = ZentaBex.fromPath(sn);
        if (ar.getCameraType().equals(cameraName) &&
                ar.getTriggerSource() == ExtraMetadata.TriggerSource.USB.getValue()) {
            return CameraType.ONE;
        }
        return CameraType.DEFAULT;
    }

    public static void setOrientationLock(boolean shown, Activity activity, boolean lockState,
                                          PanoRenderer renderer, ThumbnailFactory thumbnailFactoryState, OrientationFeature orientationState, int activityOrientation) {

        // Does nothing unless the renderer's screen ratio strategy is a SplitLayout, because both
        // branches cast to it.
        if (!(renderer.getScreenRatioStrategy() instanceof SplitLayout)) return;
        if (shown) {
            // Showing resets the first scene child's rotation, turns the split layout off, forces
            // the lock state on and asks for sensor landscape on both the orientation feature and
            // the activity.
            renderer.getScene().getChild(0).setRotation(new Quaternion());
            ((SplitLayout) renderer.getScreenRatioStrategy()).setEnabled(false);
            setLockState(true, thumbnailFactoryState, orientationState);
            orientationState.setDeviceOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            ((SplitLayout) renderer.getScreenRatioStrategy()).setEnabled(true);
            // Hiding restores the caller's lockState and activityOrientation rather than assuming
            // defaults.
            setLockState(lockState, thumbnailFactoryState, orientationState);
            orientationState.setDeviceOrientation(activityOrientation);
            activity.setRequestedOrientation(activityOrientation);
        }
    }

    /**
     * enable unlocks and resets the thumbnail factory and enables orientation; disabling locks the
     * thumbnail factory, disables orientation and clears its lock.
     */
    public static void setLockState(boolean enable, ThumbnailFactory thumbnailManager,
                                    OrientationFeature orientationController) {
        if (enable) {
            thumbnailManager.setLocked(false);
            thumbnailManager.reset();
            orientationController.setEnabled(true);
        } else {
            thumbnailManager.setLocked(true);
            orientationController.setEnabled(false);
            orientationController.clearLock();
        }
    }

    /**
     * true applies the render effect strategy with animation, false applies it directly.
     */
    public static void toggleListener(PanoRenderer renderer, CameraSpec spec, boolean enable) {
        if (enable) {
            renderer.setRenderEffectStrategyWithAnimation(spec);
        } else {
            renderer.setRenderEffectStrategy(spec);
        }
    }
}
