/*
 * Runs one panorama export job for a batch renderer. BatchTaskImp wraps an ExportRequest and
 * answers the base BatchTask's questions about crop size, output size, camera strategy, render
 * model, per-frame matrices and sticker, then finishes the output once rendering reports back.
 * onInit must run first: it marks the task running and fixes the target size. processData handles
 * completion by clearing the running flag and the pending-map entry, writing the bytes, tagging
 * the output with panorama and EXIF data, and sending at most one of three package-scoped
 * broadcasts, guarded by cancelSent. Most getters recompute from the request or from a fresh
 * MediaSource on each call.
 */
package app.capture;

import android.content.Context;
import android.content.Intent;

import com.melsatra.arcompose.ImageUtils;
import com.melsatra.nativeutils.Log;

import app.zentabex.cache.ZentaBex;
import app.zentabex.cache.MediaInfo;
import app.zentabex.cache.Vector3;
import app.gl.capture.BatchTask;
import app.gl.capture.TaskProcessor;
import export.config.ExportConfig;
import app.footage.CameraModelUtils;
import app.footage.ExifGpsWriter;
import app.footage.FullDataGyroStabilizer;
import app.footage.GyroMatrixProvider;
import app.footage.GyroStabilizerDecoder2;
import app.media.source.MediaSource;
import app.media.source.MediaType;
import app.media.source.SourceFactory;
import app.media.source.SphericalType;
import app.render.pano.PanoRenderer;
import camera.model.CameraBase;
import camera.model.CameraSpec;
import camera.model.DefaultCamera;
import camera.model.FixedCamera;
import camera.model.LargeCamera;
import camera.model.SmallCamera;
import app.panorama.model.BaseModel;
import app.panorama.model.CylinderRenderModel;
import app.panorama.model.ParallaxStitchRenderModel;
import app.panorama.model.PerPlanarRenderModel;
import app.panorama.model.PlanarRenderModel;
import app.panorama.model.PlanarStitchModel;
import app.panorama.model.SinglePlaneStitchModel;
import app.panorama.model.SizedModel;
import app.panorama.model.SphericalStitchModel;
import app.panorama.model.SphericalStitchModel2;
import app.panorama.model.StitchPlaneRenderModel;
import app.sticker.Sticker;
import app.sticker.StickerFactory;
import app.sticker.StickerInfo;
import org.rajawali3d.cameras.PlaneCamera;
import org.rajawali3d.math.Quaternion;
import engine.core.math.Transform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

public class BatchTaskImp extends BatchTask implements TaskHandle {

    /**
     * The request this task executes; every size, type, path and matrix query below reads from it.
     */
    public ExportRequest task;
    /**
     * Shared map of in-flight tasks keyed by task id. processData removes this task's entry and
     * then drops the reference, so a repeated call does not touch the map again.
     */
    public Map pendingTasks;
    /**
     * Holds the application context when one is available, otherwise the context passed in; read
     * through getContext by the broadcasts and the sticker factories.
     */
    public WeakReference<Context> contextRef;
    /**
     * True from onInit until processData runs; reported by isRunning.
     */
    public boolean running;
    /**
     * Set by whichever broadcast goes out first. All three broadcast methods check it while
     * holding this task's lock, so at most one finish, error or cancel broadcast is sent per task.
     */
    public boolean cancelSent;

    public ExportRequest getTask() {
        return task;
    }

    public BatchTaskImp(Context context, Map pendingTasks, ExportRequest request) {
        super(request.getInputPath());
        this.task = request;
        // finishSource reads task, so it has to come after the assignment above; it prepares the
        // input's extra metadata before rendering starts.
        finishSource();
        this.pendingTasks = pendingTasks;
        Context appContext = context.getApplicationContext();
        this.contextRef = new WeakReference(appContext != null ? appContext : context);
        Log.info("trace", "BatchTaskImp init:" + this.task.toString());
    }

    /**
     * Static accessor that the anonymous camera in createStrategy uses to reach this task's
     * request.
     */
    public static ExportRequest taskOf(BatchTaskImp batchTask) {
        return batchTask.task;
    }

    /**
     * Loads the input's extra metadata at most once. If ZentaBex resolves the path and has no
     * extra data yet, loadExtraData fills it; a null lookup leaves everything as it is.
     */
    private void finishSource() {
        ZentaBex zentaBex = ZentaBex.fromPath(task.getInputPath());
        if (zentaBex != null && !zentaBex.hasExtraMetaData()) {
            zentaBex.loadExtraData();
        }
    }

    /**
     * Builds EXIF and XMP entries from the request extras. Make and Model become Exif.Image tags,
     * CreateTime becomes the GPano source create time, and GPS, read as a Vector3 of x, y and z,
     * is expanded into GPS EXIF tags. Keys with null values or any other name are skipped.
     */
    private void writeExifMetadata() {
        ImageUtils.ImageMetadata metadata = new ImageUtils.ImageMetadata();
        Set<String> keys = task.getExtras().keySet();
        for (String key : keys) {
            Object extra = task.getExtras().get(key);
            if (extra == null) continue;
            if (key.equals("Make")) {
                metadata.metadata.put("Exif.Image.Make", (String) extra);
            } else if (key.equals("Model")) {
                metadata.metadata.put("Exif.Image.Model", (String) extra);
            } else if (key.equals("CreateTime")) {
                metadata.extraMetadata.put("Xmp.GPano.SourceImageCreateTime", (String) extra);
            } else if (key.equals("GPS")) {
                Vector3 gps = (Vector3) extra;
                ImageUtils.GpsCoordinates gpsCoordinates = new ImageUtils.GpsCoordinates(gps.getX(),
                        gps.getY(), gps.getZ());
                ImageUtils.ExifGpsWriter.fillGpsExif(metadata.metadata, gpsCoordinates);
            } else {
                // Unrecognized keys skip the write below.
                continue;
            }
            // The write runs after each recognized key with everything gathered so far, so the
            // last write carries every recognized entry; with Make and GPS present the file is
            // written twice.
            ImageUtils.writeImageMeta(task.getOutputPath(), metadata);
        }
    }

    /**
     * Copies identity fields (version, serial number, create time, GPS, ip, camera type, firmware
     * version) from the input's ZentaBex record to the output's, marks the output as a stitch file
     * and stamps the export time from the current clock before committing.
     */
    private void copyMetadataToOutput() {
        ZentaBex sourceObject = ZentaBex.fromPath(task.getInputPath());
        ZentaBex outputObject = ZentaBex.fromPath(task.getOutputPath());
        outputObject.setFileType("stitch");
        outputObject.setVersion(sourceObject.getVersion());
        outputObject.setSerialNumber(sourceObject.getSerialNumber());
        ((MediaInfo) outputObject).setCreateTime(sourceObject.getCreateTime());
        ((MediaInfo) outputObject).setGps(sourceObject.getGps());
        outputObject.setIp(sourceObject.getIp());
        ((MediaInfo) outputObject).setExportTime(System.currentTimeMillis());
        outputObject.setCameraType(sourceObject.getCameraType());
        outputObject.setFwVersion(sourceObject.getFwVersion());
        outputObject.commit(3);
    }

    /**
     * Post-processes an image output. Both files must exist on disk and both sources must resolve;
     * then GPS tags are copied, then the ZentaBex record, then the request's EXIF extras. Any
     * throwable is logged and swallowed, so a metadata failure does not block the finish
     * broadcast.
     */
    private void stitchImages() {
        try {
            File inputFile = new File(task.getInputPath());
            if (!inputFile.exists()) {
                return;
            }
            File outputFile = new File(task.getOutputPath());
            // The output must already exist, which is why processData calls saveOutput before
            // this.
            if (!outputFile.exists()) {
                return;
            }
            MediaSource inputSource = SourceFactory.createSource(task.getInputPath());
            MediaSource outputSource = SourceFactory.createSource(task.getOutputPath());
            if (inputSource != null) {
                if (outputSource == null) {
                    return;
                }
                MediaType outputType = outputSource.getType();
                MediaType image = MediaType.IMAGE;
                // Video and other non-image outputs get no metadata here.
                if (outputType == image) {
                    ExifGpsWriter.copyGpsTags(task.getInputPath(), task.getOutputPath());
                    copyMetadataToOutput();
                    writeExifMetadata();
                }
            }
        } catch (Throwable e) {
            Log.error("error", "e:" + e);
        }
    }

    /**
     * Adds panorama info to the output through ImageUtils.writePanoInfo; it deletes nothing.
     * Spherical requests always get it. Otherwise the output size must equal the crop size; then a
     * loaded source in image mode needs a square or 2:1 output, and an unloaded non-NORMAL source
     * in image mode needs a 2:1 output. Example: crop and output both 4000x2000, image mode,
     * loaded source: 4000 == 2*2000, so the info is written; at 4000x2200 nothing is written.
     */
    private void deleteOutputIfUnused() {
        MediaSource ms = loadMediaInfo();
        boolean rbMedia = ms.isLoaded();
        if (task.isSpherical()) {
            ImageUtils.writePanoInfo(task.getOutputPath());
        } else if (getOutputWidth() != getFrameWidth() || getOutputHeight() != getFrameHeight()) {
            // A resized output gets no panorama info.
            return;
        } else {
            if (rbMedia && ExportConfig.isImageMode(task.getType())) {
                if (getOutputWidth() == getOutputHeight()) {
                    ImageUtils.writePanoInfo(task.getOutputPath());
                } else if (getOutputWidth() == getOutputHeight() * 2) {
                    ImageUtils.writePanoInfo(task.getOutputPath());
                }
            } else if (!rbMedia && ms.getSphericalType() != SphericalType.NORMAL && ExportConfig.isImageMode(task.getType()) && getOutputWidth() == getOutputHeight() * 2) {
                ImageUtils.writePanoInfo(task.getOutputPath());
            }
        }
    }

    /**
     * Builds a fresh MediaSource for the input on every call and applies the request's offset, so
     * callers such as matchesTask and getFrameMatrix each pay for a new source.
     */
    public MediaSource loadMediaInfo() {
        MediaSource ms = SourceFactory.createSource(task.getInputPath());
        ms.setOffset(task.getOffset());
        android.util.Log.i(BatchTask.TAG, "update offset:" + ms.getOffset());
        return ms;
    }

    /**
     * Two tasks match when their request types, the loaded state of their sources and their
     * seamless flags all agree; each side loads its own MediaSource for the comparison.
     */
    private boolean matchesTask(BatchTaskImp other) {
        ExportRequest otherTask = other.getTask();
        MediaSource otherMediaInfo = other.loadMediaInfo();
        return otherTask.getType() == this.task.getType()
                && otherMediaInfo.isLoaded() == loadMediaInfo().isLoaded()
                && otherTask.isUseSeamless() == this.task.isUseSeamless();
    }

    private Transform buildMatrix(float[] matrix) {
        Transform result;
        if (matrix == null) {
            result = new Transform();
        }
        result = new Transform(matrix);
        // The gyro matrix is inverted before the axis swap below is applied.
        result.invert();
        // swap to the renderer's axes unless the file already uses them
        if (!CameraModelUtils.isInsta360OneFile(task.getInputPath())) {
            result.multiply(new Transform(new float[]{1, 1, -1, 1, 1, 1, -1, 1, -1, -1, 1, 1, 1, 1, 1, 1}));
        }
        return result;
    }

    /**
     * Writes the rendered bytes to the output path, replacing any existing file; null data leaves
     * the path untouched. Open and write failures are logged and rethrown as RuntimeException, and
     * so are close failures.
     */
    private void saveOutput(byte[] output) {
        if (output == null) {
            return;
        }

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(task.getOutputPath());
            fos.write(output);
        } catch (IOException e) {
            android.util.Log.e("PanoExport", "failed to save file, path: " + task.getOutputPath() + ": " + e);
            throw new RuntimeException(e);
        }

        try {
            fos.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int onInit() {
        // Set before anything else so isRunning reports true for the whole render.
        running = true;
        // Rounds the crop size down to a multiple of 4; a width of 1923 gives 1923/4 = 480, times
        // 4 = 1920.
        dstWidth = getFrameWidth() / 4 * 4;
        dstHeight = getFrameHeight() / 4 * 4;
        // Any other extension keeps the base class's format.
        if (task.getOutputPath().toLowerCase().endsWith("png")) {
            format = "png";
        }
        android.util.Log.i("BatchTaskImp", "targetWidth:" + dstWidth + " targetHeight:" + dstHeight);
        setScale(task.getSeekPosition());
        android.util.Log.i("BatchTaskImp", "getSeekPosition:" + task.getSeekPosition());
        android.util.Log.i("BatchTaskImp", "getQuality:" + task.getQuality());
        return 0;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void processData(int errCode, byte[] data) {
        running = false;
        // A null map means completion already ran or no map was supplied.
        if (pendingTasks != null) {
            pendingTasks.remove(task.getId());
        }
        // On success the order matters: saveOutput creates the file that deleteOutputIfUnused and
        // stitchImages then write metadata into, and the finish broadcast goes out only after
        // that.
        if (errCode == 0) {
            android.util.Log.i("PanoExport", "task complete, result: " + errCode + ", out size: " + (data == null ? 0 : data.length));
            saveOutput(data);
            deleteOutputIfUnused();
            stitchImages();
            sendFinishBroadcast(task.getId());
        } else if (errCode == -231) {
            // -231 signals a cancelled export
            sendCancelBroadcast(task.getId());
            android.util.Log.e("PanoExport", "task cancel: " + errCode);
        } else {
            // Every other code goes out as an error broadcast, with the code in the "error" extra.
            sendErrorBroadcast(task.getId(), errCode);
            android.util.Log.e("PanoExport", "task failed: " + errCode);
        }
        pendingTasks = null;
    }

    /**
     * Sends the error action with the task id and error code, unless another broadcast for this
     * task has already been sent.
     */
    public void sendErrorBroadcast(String id, int error) {
        synchronized (this) {
            if (!cancelSent) {
                Intent action = new Intent();
                action.setAction("com.melsatra.insta360.export.ERROR");
                action.putExtra("id", id);
                action.putExtra("error", error);
                // The package is set so the broadcast is delivered only inside this app.
                // getContext() reads a weak reference to the application context, which stays
                // reachable for the life of the process.
                action.setPackage(getContext().getPackageName());
                getContext().sendBroadcast(action);
                cancelSent = true;
            }
        }
    }

    /**
     * Sends the finish action with the task id, unless another broadcast for this task has already
     * been sent.
     */
    public void sendFinishBroadcast(String id) {
        synchronized (this) {
            if (!cancelSent) {
                Intent action = new Intent();
                action.setAction("com.melsatra.insta360.export.FINISH");
                action.putExtra("id", id);
                action.setPackage(getContext().getPackageName());
                getContext().sendBroadcast(action);
                cancelSent = true;
            }
        }
    }

    /**
     * Sends the cancel action with the task id, unless another broadcast for this task has already
     * been sent.
     */
    public void sendCancelBroadcast(String id) {
        synchronized (this) {
            if (!cancelSent) {
                Intent action = new Intent();
                action.setAction("com.melsatra.insta360.export.CANCEL");
                action.putExtra("id", id);
                action.setPackage(getContext().getPackageName());
                getContext().sendBroadcast(action);
                cancelSent = true;
            }
        }
    }

    @Override
    public TaskProcessor createProcessor() {
        // Rendering for this task is done by a GpuRenderer.
        return new GpuRenderer();
    }

    /**
     * Returns null when the request has no sticker. Otherwise it builds a file sticker when resId
     * is -1 and a file is set, and a resource sticker by id in every other case; image-mode types
     * get the point variants. All four pass the same angle, center, rotation, alpha and logo flag.
     */
    public Sticker createRenderer(String id) {
        StickerInfo sticker = task.getStickerInfo();
        if (sticker == null) {
            return null;
        }
        if (ExportConfig.isImageMode(task.getType())) {
            return (sticker.getResId() == -1) && sticker.getFile() != null ?
                    StickerFactory.createPointFileSticker(getContext(), id,
                            sticker.getFile(), sticker.getAngle(), sticker.getCenter(), sticker.getRotation(), sticker.getAlpha(), sticker.isLogoMode()
                    ) :
                    StickerFactory.createPointSticker(getContext(), id,
                            sticker.getResId(), sticker.getAngle(), sticker.getCenter(), sticker.getRotation(), sticker.getAlpha(), sticker.isLogoMode()
                    );
        } else {
            return (sticker.getResId() == -1) && sticker.getFile() != null ?
                    StickerFactory.createFileSticker(getContext(), id,
                            sticker.getFile(), sticker.getAngle(), sticker.getCenter(), sticker.getRotation(), sticker.getAlpha(), sticker.isLogoMode()
                    ) :
                    StickerFactory.createResourceSticker(getContext(), id,
                            sticker.getResId(), sticker.getAngle(), sticker.getCenter(), sticker.getRotation(), sticker.getAlpha(), sticker.isLogoMode()
                    );
        }
    }

    public Transform getTransform() {
        return task.getPreMatrix();
    }

    /**
     * For video inputs the per-frame transform comes from a gyro stabilizer chosen by camera model
     * (FullDataGyroStabilizer when CameraModelUtils reports at least model 110,
     * GyroStabilizerDecoder2 otherwise) and is converted by buildMatrix. When no matrix is
     * returned, or the input is not video, the request's post-matrix is used. Each call builds a
     * new source and a new stabilizer.
     */
    public Transform getFrameMatrix(long framePtsUs) {
        MediaSource ms = loadMediaInfo();
        MediaType mediaType = ms.getType();
        if (mediaType == MediaType.VIDEO) {
            GyroMatrixProvider assist;
            if (CameraModelUtils.isModelAtLeast110(task.getInputPath())) {
                assist = new FullDataGyroStabilizer(task.getInputPath());
            }else {
                assist = new GyroStabilizerDecoder2(task.getInputPath());
            }
            float[] matrix = assist.getMatrix(framePtsUs, true);
            if (matrix != null) {
                Transform manager = buildMatrix(matrix);
                android.util.Log.i("trace", "matrix4:" + manager + " framePtsUs:" + framePtsUs);
                return manager;
            } else {
                return task.getPostMatrix();
            }
        }
        return task.getPostMatrix();
    }

    public int getFrameWidth() {
        return task.getCropRect().getWidth();
    }

    public int getFrameHeight() {
        return task.getCropRect().getHeight();
    }

    public int getPaddingTop() {
        // Negates the crop's top edge; a crop starting at top = -120 gives 120.
        return -task.getCropRect().top;
    }

    public int getPaddingBottom() {
        // Crop bottom minus output height; a bottom of 2100 with an output height of 2000 gives
        // 100.
        return task.getCropRect().bottom - getOutputHeight();
    }

    public int getOutputWidth() {
        return task.getWidth();
    }

    public int getOutputHeight() {
        return task.getHeight();
    }

    public boolean isStabilized() {
        // Stabilization is reported from the request's seamless flag.
        return task.isUseSeamless();
    }

    /**
     * Chooses the camera by request type. Type 100 on a model of at least 110 gets FixedCamera,
     * image-mode types get DefaultCamera, 108/109/110 get the anonymous camera below, 101/104 get
     * LargeCamera, 103/105 get SmallCamera, and everything else gets DefaultCamera. fov and
     * distance are passed only when both are positive; otherwise the no-argument constructors are
     * used.
     */
    public CameraSpec createStrategy() {
        int type = task.getType();
        double fov = task.getFov();
        double distance = task.getDistance();
        CameraBase strategy;
        android.util.Log.i("xxx", "in batch task imp");
        if (CameraModelUtils.isModelAtLeast110(task.getInputPath()) && type == 100) {
            strategy = new FixedCamera();
        } else if (ExportConfig.isImageMode(type)) {
            strategy = new DefaultCamera();
        } else if (type == 108 || type == 109 || type == 110) {
            // Uses the request's initial orientation whenever one is set, ignoring the orientation
            // passed in, and takes its defaults from the request's fov and distance even when they
            // are zero.
            strategy = new CameraBase() {
                @Override
                public Quaternion computeProjection(Quaternion orientation) {
                    return (BatchTaskImp.taskOf(BatchTaskImp.this).getInitOrientation() != null) ? BatchTaskImp.taskOf(BatchTaskImp.this).getInitOrientation() : super.computeProjection(orientation);
                }

                @Override
                public void applyDefaults() {
                    normalFov=fov;
                    normalDistance=distance;
                }
            };
        } else if (type == 101 || type == 104) {
            if (fov > 0 && distance > 0) {
                strategy = new LargeCamera(fov, distance, -1.0, -1.0, 0.0);
            } else {
                strategy = new LargeCamera();
            }
        } else if (type == 103 || type == 105) {
            if (fov > 0 && distance > 0) {
                strategy = new SmallCamera(fov, distance);
            } else {
                strategy = new SmallCamera();
            }
        } else {
            if (fov > 0 && distance > 0) {
                strategy = new DefaultCamera(fov, distance);
            } else {
                strategy = new DefaultCamera();
            }
        }
        android.util.Log.i("xxx", "fkstrategy:" + strategy.getClass().getName());
        return strategy;
    }

    /**
     * Chooses the render model by request type and source state, and in image mode also aligns or
     * resizes it when the source and output aspect ratios differ.
     */
    public BaseModel createDisplayRenderer(PanoRenderer renderer) {
        BaseModel renderModel;
        String sourcePath = renderer.getId();

        MediaSource ms = loadMediaInfo();
        int type = task.getType();
        if (CameraModelUtils.isModelAtLeast110(task.getInputPath()) && type == 100) {
            renderModel = new SphericalStitchModel2(renderer.getId());
        } else if (ExportConfig.isImageMode(type)) {
            int w = ms.getWidth(), h = ms.getHeight();
            // Falls back to the ZentaBex dimensions when the source reports a zero size, which
            // keeps the division in rw from dividing by zero.
            if (w == 0 || h == 0) {
                ZentaBex zentaBex = ZentaBex.fromPath(task.getInputPath());
                w = zentaBex.getDimension()[0];
                h = zentaBex.getDimension()[1];
                android.util.Log.i("BatchTaskImp", "use dimension");
            }
            // rw is the source aspect and rv the output aspect; for example a 5760x2880 source
            // gives 2.0 and a 1920x1080 output gives about 1.78.
            float rw = 1f * w / h;
            float rv = 1f * getOutputWidth() / getOutputHeight();
            android.util.Log.i("BatchTaskImp", "w=" + w + " h=" + h + " vw=" + getOutputWidth() + " vh=" + getOutputHeight());
            // A loaded source with square output gets the parallax model. Otherwise a "stereo"
            // comment selects the plane model, a video whose stabilizer applies by default gets
            // the single-plane model, and anything else gets the planar stitch model.
            if (ms.isLoaded()) {
                if (getOutputWidth() == getOutputHeight()) {
                    renderModel = new ParallaxStitchRenderModel(sourcePath);
                } else {
                    if (ms.getComment() != null && ms.getComment().equals("stereo")) {
                        renderModel = new StitchPlaneRenderModel(sourcePath);
                    } else {
                        GyroStabilizerDecoder2 stabilizer = ms.getType() == MediaType.VIDEO ? new GyroStabilizerDecoder2(task.getInputPath()) : null;
                        if (stabilizer != null ? stabilizer.isDefaultApply() : false) {
                            renderModel = new SinglePlaneStitchModel(renderer.getId());
                        } else {
                            renderModel = new PlanarStitchModel(renderer.getId());
                        }
                    }
                }
            } else {
                // An unloaded source is drawn on a plane 4 units wide and 4/rw tall; rw = 2 gives
                // 4 by 2.
                renderModel = new PlanarRenderModel(renderer.getId(), 4, 4 / rw);
            }

            // The ratios are compared exactly as floats; only a mismatch shifts or resizes the
            // model.
            if (rv != rw) {
                android.util.Log.i("BatchTaskImp", "vr=" + rv + " sr=" + rw + " m=" + ms.getSphericalType());
                if (ms.getSphericalType() == SphericalType.SPHERICAL_TOP_BOTTOM) {
                    // With rv = 16/9, 4/rv = 2.25, so y = -(4 - 2.25)/2 = -0.875.
                    renderModel.setY(-(4 - 4 / rv) / 2f);
                } else if (ms.getSphericalType() == SphericalType.SPHERICAL_LEFT_RIGHT) {
                    // With rw = 2 and rv about 1.78, x is about -0.22.
                    renderModel.setX(-(rw - rv * 1f));
                } else if (ms.getSphericalType() == SphericalType.SPHERICAL_MONO) {

                } else if (ms.getSphericalType() == SphericalType.NORMAL) {
                    // Fits the plane camera to the output ratio while keeping one side of the
                    // model; the casts need the model to be a SizedModel with a PlaneCamera.
                    // Example: a 4 x 2.667 model (rw 1.5) with rv = 2 > 1.5 keeps width 4 and sets
                    // height 4/2 = 2.
                    PlaneCamera g = (PlaneCamera) renderModel.getCamera();
                    double width = ((SizedModel) renderModel).getWidth(), height = ((SizedModel) renderModel).getHeight();
                    if (rv > rw) {
                        height = width / rv;
                    } else {
                        width = height * rv;
                    }
                    g.setSize(width, height);
                    g.setProjectionMatrix((int) width, (int) height);
                }
            }
        } else if (type == 109) {
            // The angle is divided by 360, so 180 becomes 0.5; the cylinder model below uses the
            // same scaling.
            renderModel = new PerPlanarRenderModel(sourcePath, task.getAngle() / 360F, task.getRadius(), task.getOffsetY());
        } else if (type == 108) {
            renderModel = new CylinderRenderModel(sourcePath, task.getAngle() / 360F, task.getRadius(), task.getOffsetY());
        } else {
            // All remaining types use a spherical stitch model, the second variant when the source
            // is loaded.
            renderModel = ms.isLoaded() ? new SphericalStitchModel2(sourcePath) : new SphericalStitchModel(sourcePath);
        }
        return renderModel;
    }

    @Override
    public boolean isCompatibleWith(BatchTask task) {
        // The other task has to be a BatchTaskImp, because the cast precedes the comparison in
        // matchesTask.
        return matchesTask((BatchTaskImp) task);
    }

    @Override
    public void cancel() {
        // Only logs; the task is not stopped and no broadcast is sent.
        android.util.Log.e("error", "The batch task can't cancel for single");
    }

    public Context getContext() {
        return contextRef.get();
    }
}
