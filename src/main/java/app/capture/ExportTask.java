/*
 * Runs one export request on the thread that calls run(). run() validates the request and
 * configures a TextureComposer from it, deletes any old output, starts the composer, then blocks
 * on a zero-permit semaphore. The composer reports back through the listener methods; onComplete,
 * onError and cancel each release the composer, broadcast the outcome and release the semaphore,
 * letting run() finish. The cancelled flag is checked between setup steps, so a cancel during
 * setup stops the run early. Whatever the outcome, run() removes the request id from the shared
 * runningTasks map.
 */
package app.capture;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.android.gpuimage.GPUImageFilterGroup;
import com.melsatra.arcompose.ARCompose;
import com.melsatra.arcompose.ImageUtils;
import com.melsatra.insta360.export.services.ExportParamsException;
import com.melsatra.nativeutils.Log;

import app.footage.ExifGpsWriter;
import app.media.source.MediaSource;
import app.media.source.MediaType;
import app.media.source.SourceFactory;
import app.video.encode.TextureComposer;
import export.config.ExportConfig;
import app.zentabex.cache.ZentaBex;
import app.zentabex.cache.MediaInfo;
import app.zentabex.cache.Vector3;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class ExportTask extends ExportBroadcaster implements ARCompose.CompleteListener, ARCompose.ProgressListener, ARCompose.ErrorListener, ARCompose.StopListener {
    public static final String TAG = "ExportTask";

    public ExportRequest request;
    public TextureComposer composer;
    /**
     * Starts with no permits, so waitForSemaphore blocks until onComplete, onError or cancel
     * releases one.
     */
    public Semaphore semaphore = new Semaphore(0);
    /**
     * Read by the run thread and written by cancel(); volatile so the run thread sees the write.
     */
    public volatile boolean cancelled;
    /**
     * Passed in by the creator and shared; this task removes its own request id when run() ends.
     */
    public Map runningTasks;

    public ExportTask(Context context, Map runningTasks, ExportRequest request) {
        this.request = request;
        this.context = context;
        this.runningTasks = runningTasks;
        com.melsatra.nativeutils.Log.info("dev01", "ExportTask init:" + this.request.toString());
    }

    /**
     * Rejects empty input or output paths and negative sizes, but zero width or height passes.
     * Video modes also need a positive bitrate, while other modes take the request's JPEG quality
     * instead. Layer index, filters, matrix, sticker, offset, fov and distance are applied only
     * when set, meaning non-zero, non-null or non-empty.
     */
    private void configureComposer(TextureComposer composer, int requestType) throws ExportParamsException {
        if (TextUtils.isEmpty(request.getInputPath())
                || TextUtils.isEmpty(request.getOutputPath())
                || request.getWidth() < 0
                || request.getHeight() < 0) {
            android.util.Log.e(TAG, "input output width height error!! width:" + request.getWidth() + " height:" + request.getHeight() + " input:" + request.getInputPath() + " output:" + request.getOutputPath());
            throw new ExportParamsException("input output width height error!!");
        }

        if (ExportConfig.isVideoMode(requestType)) {
            if (request.getBitrate() <= 0) {
                android.util.Log.e(TAG, "bitrate has not set!!!");
                throw new ExportParamsException("bitrate has not set!!!");
            }
            composer.setBitrate(request.getBitrate());
        } else {
            composer.setJpegQuality(request.getQuality());
        }

        composer.setSeekPos(request.getSeekPosition());

        composer.setProgressListener(this);
        composer.setFrameListener(this);
        composer.setCompleteListener(this);
        composer.setStateListener(this);

        composer.setInputPath(request.getInputPath());
        composer.setOutputPath(request.getOutputPath());
        composer.setViewHeight(request.getHeight());
        composer.setViewWidth(request.getWidth());
        composer.setFragmented(request.isFragmentFormat());

        composer.setHardwareEncoder(request.isUseHardwareEncoder());
        composer.setHardwareDecoder(request.isUseHardwareDecoder());

        if (request.getLayerIndex() != 0) {
            composer.setLayerIndex(request.getLayerIndex());
        }

        composer.setSource(request.getCropRect());
        composer.setStabilize(request.getStabilize());

        // Names that do not resolve give null from toFilter and are skipped, so the group may end
        // up empty.
        if (!request.getFilterParams().isEmpty()) {
            GPUImageFilterGroup filter = new GPUImageFilterGroup();
            for (FilterParam param : request.getFilterParams()) {
                GPUImageFilter f = param.toFilter(context);
                if (f != null) {
                    filter.addFilter(f);
                }
            }
            composer.setFilter(filter);
        }

        if (request.getPreMatrix() != null) {
            composer.setModelMatrix(request.getPreMatrix());
        }

        if (request.getStickerInfo() != null) {
            composer.setTextureSpec(request.getStickerInfo());
        }

        if (!TextUtils.isEmpty(request.getOffset())) {
            composer.setOffset(request.getOffset());
        }

        // Field of view is passed as sphere width and distance as sphere height, each only when
        // positive.
        if (request.getFov() > 0) {
            composer.setSphereWidth(request.getFov());
        }

        if (request.getDistance() > 0) {
            composer.setSphereHeight(request.getDistance());
        }

        composer.setRenderMode(request.getType());
        composer.setMirrored(request.isMirrored());
        composer.setMonoSphere(request.isSpherical());

        // metadata
        for (String k : request.getExtras().keySet()) {
            // Every request extra is copied into the composer's metadata unchanged.
            composer.putMetadata(k, request.getExtras().get(k));
        }
    }

    /**
     * Called between setup steps in run(); the exception jumps to run()'s handler, which releases
     * the composer.
     */
    private void checkCancelled() throws TaskCancelledException {
        if (cancelled) {
            throw new TaskCancelledException("cancel task!!!");
        }
    }

    /**
     * Loads the input's extra metadata if it is not yet present, doing nothing when fromPath
     * returns null.
     */
    private void clearFilterSession() {
        ZentaBex infoObj = ZentaBex.fromPath(request.getInputPath());
        if (infoObj != null && !infoObj.hasExtraMetaData()) {
            infoObj.loadExtraData();
        }
    }

    /**
     * Synchronized and null-checked because cancel() can arrive on another thread while a
     * completion callback or run() also releases, so release() runs at most once per composer.
     */
    private synchronized void releaseComposer() {
        if (composer != null) {
            Log.info(TAG, "realese arcompose:" + request.getId());
            composer.release();
            composer = null;
        }
    }

    /**
     * Removed before the composer starts, so no earlier file remains at the output path.
     */
    private void deleteOutput() {
        File file = new File(request.getOutputPath());
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * An interrupt is only logged, and run() carries on to its finally block without a permit.
     */
    private void waitForSemaphore() {
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps only the Make, Model, CreateTime and GPS extras to image tags; other keys and null
     * values are skipped. GPS must be a Vector3, whose x, y and z become the coordinates. The
     * metadata object accumulates across keys and is written after each recognised one, so the
     * last write carries every mapped tag.
     */
    private void writeExifMetadata() {
        ImageUtils.ImageMetadata imageMetadata = new ImageUtils.ImageMetadata();

        for (String k : request.getExtras().keySet()) {
            Object value = request.getExtras().get(k);
            if (value == null) {
                continue;
            }

            if (k.equals("Make")) {
                imageMetadata.metadata.put("Exif.Image.Make", (String) value);
            } else if (k.equals("Model")) {
                imageMetadata.metadata.put("Exif.Image.Model", (String) value);
            } else if (k.equals("CreateTime")) {
                imageMetadata.extraMetadata.put("Xmp.GPano.SourceImageCreateTime", (String) value);
            } else if (k.equals("GPS")) {
                Vector3 gpsVector = (Vector3) value;
                ImageUtils.ExifGpsWriter.fillGpsExif(imageMetadata.metadata,
                        new ImageUtils.GpsCoordinates(gpsVector.getX(), gpsVector.getY(), gpsVector.getZ()));
            } else {
                continue;
            }

            ImageUtils.writeImageMeta(request.getOutputPath(), imageMetadata);
        }
    }

    /**
     * Copies offset, euler angles, create time, GPS, gyro, camera type and firmware version from
     * the input's cached media info to the output's. It also marks the output as a stitch file and
     * stamps the current time as its export time before committing.
     */
    private void copyStitchMetadata() {
        // copy Stitch Metadata
        ZentaBex inputMedia = ZentaBex.fromPath(request.getInputPath());
        ZentaBex outputMedia = ZentaBex.fromPath(request.getOutputPath());
        outputMedia.setFileType("stitch");
        outputMedia.setOffset(inputMedia.getOffset());
        outputMedia.setEuler(inputMedia.getEuler());
        ((MediaInfo) outputMedia).setCreateTime(inputMedia.getCreateTime());
        ((MediaInfo) outputMedia).setGps(inputMedia.getGps());
        outputMedia.setGyro(inputMedia.getGyro());
        ((MediaInfo) outputMedia).setExportTime(System.currentTimeMillis());
        outputMedia.setCameraType(inputMedia.getCameraType());
        outputMedia.setFwVersion(inputMedia.getFwVersion());
        outputMedia.commit(3);
    }

    /**
     * Composer progress is forwarded as a float broadcast under the request id.
     */
    @Override
    public void onProgress(int progress) {
        broadcastProgress(request.getId(), (float) progress);
    }

    @Override
    public void cancel() {
        com.melsatra.nativeutils.Log.info("dev01", "cancel : " + request.getId());
        cancelled = true;
        releaseComposer();
        broadcastCancel(request.getId());
        semaphore.release();
    }

    @Override
    public void onStop() {
        File f = new File(request.getOutputPath());
        if (f.exists()) {
            broadcastSizeChanged(request.getId(), request.getOutputPath(), f.length());
        }
    }

    @Override
    public void onComplete() {
        com.melsatra.nativeutils.Log.info("dev01", "onComplete : " + request.getId());
        releaseComposer();

        try {
            File actualOutput = new File(request.getInputPath());
            File output = new File(request.getOutputPath());
            if (actualOutput.exists() && output.exists()) {
                MediaSource inputMedia = SourceFactory.createSource(request.getInputPath());
                MediaSource outMedia = SourceFactory.createSource(request.getOutputPath());
                if (inputMedia != null && outMedia != null && outMedia.getType() == MediaType.IMAGE) {

                    ExifGpsWriter.copyGpsTags(request.getInputPath(), request.getOutputPath());

                    copyStitchMetadata();

                    // write metadata
                    writeExifMetadata();
                }
            }
        } catch (Throwable e) {
            Log.error("error", "e:" + e);
        }

        broadcastFinish(request.getId());
        semaphore.release();
    }

    @Override
    public void run() {
        super.run();
        try {
            com.melsatra.nativeutils.Log.info(TAG, "run begin:" + request.getId() + " threadId:" + Thread.currentThread().getId());
            checkCancelled();

            clearFilterSession();

            // create composer
            composer = new TextureComposer(context, request.getType());
            checkCancelled();

            // configure composer
            configureComposer(composer, request.getType());
            checkCancelled();

            // delete output
            deleteOutput();
            checkCancelled();

            // start composer task
            composer.configure();

            checkCancelled();
            // Blocks until a completion callback or cancel() releases the semaphore; a cancel
            // after the last check has already left a permit, so the wait returns at once.
            waitForSemaphore();

        } catch (TaskCancelledException e) {
            com.melsatra.nativeutils.Log.error(TAG, "error:" + e.getMessage());
            releaseComposer();
        } catch (ExportParamsException e) {
            cancel();
        } finally {
            com.melsatra.nativeutils.Log.info(TAG, "run end:" + request.getId());
            // Runs on every exit path, including cancellation, bad parameters and unchecked
            // exceptions.
            runningTasks.remove(request.getId());
        }
    }

    @Override
    public void onError(int error) {
        com.melsatra.nativeutils.Log.info("dev01", "onError : " + request.getId());
        releaseComposer();
        broadcastError(request.getId(), error);
        semaphore.release();
    }
}
