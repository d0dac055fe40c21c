/*
 * Turns a captured media item into processed outputs through a chain of RxJava steps. The steps
 * load the item's metadata, re-optimize or convert the lens offset, blend seams, export and merge
 * exposures for HDR, then rename the results into hash-named cache files and report to a callback.
 * One shared singleton holds the context, source item, flag bits, callback and a ProcessResult,
 * and every step reads and writes these. A second optimize started before finish would overwrite
 * the fields the first run still reads. The class also forwards camera connect and preview calls
 * to CameraController, and queues thumbnail exports through ExportManager and ThumbnailGenerator.
 */
package app.stitch.core;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.algorithm.Offset;
import com.melsatra.insta360.sdk.hdr.Hdr;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import app.camera.core.CameraController;
import app.camera.core.PreviewResolutionHolder;
import app.export2.ExportManager;
import app.export2.ExportParams;
import app.camera.thumbnail.ThumbnailGenerator;
import app.camera.thumbnail.WorkThumbnailManager;
import app.camera.common.CameraRuntime;
import app.camera.common.FeatureFlags;
import app.stitch.core.util.HashUtils;
import app.camera.common.Logger;
import app.camera.common.PathUtils;
import engine.core.math.Transform;
import app.zentabex.cache.ZentaBex;
import app.gyro.ExtraMetadata;
import app.camera.driver.encoder.EncoderConfig;
import app.capture2.SeamlessWorker;
import app.render.buffer.ImageFrame;
import app.fisheye.lens.FishEyeLens;
import app.fisheye.lens.FishEyeModel;
import app.fisheye.lens.FishEyeTexture;
import media.stitch.AutoStitcher;

/**
 * A single process-wide instance whose fields describe the one optimize run in progress. Lambdas
 * inside the Rx chains reach back into these fields instead of receiving them as arguments, so the
 * fields must stay set until finish runs.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class PhotoProcessor {
    // Single-bit values OR'd into one int and tested with (options & FLAG) != 0. For example,
    // stitch plus RGB HDR gives 0x1 | 0x4 | 0x8 = 13.
    public static final int FLAG_STITCH = 0x1;
    public static final int FLAG_SEAMLESS = 0x2;
    public static final int FLAG_HDR = 0x4;
    // Only consulted together with FLAG_HDR. optimizeAsync never sets it alone, and finish reads
    // exposure info only when both bits are present.
    public static final int FLAG_HDR_RGB = 0x8;
    private static Logger LOG = Logger.get(PhotoProcessor.class);
    // Created lazily by getInstance and never replaced afterwards.
    private static PhotoProcessor instance;
    // Scratch record for the current run. It is created at the start of optimize and nulled by
    // finish, onCompleted and onError, and the blend, HDR and offset steps return early when it is
    // null.
    private ProcessResult result;
    // Bitmask built by optimizeAsync. It is copied here so finish can still decide whether to hand
    // out exposure info after the chain has ended.
    private int flags;
    private Context context;
    // The item being processed. The chains read its label, name, size and keywords while they run,
    // so it must not be cleared before finish.
    private MediaItem source;
    // Receives exactly one onSuccess or onError from finish. finish nulls it before calling it.
    private OptimizeCallback callback;

    // Creates the shared instance on the first call. There is no locking around the null check.
    public static PhotoProcessor getInstance() {
        if (instance == null) {
            instance = new PhotoProcessor();
        }
        return instance;
    }

    // Package-visible accessor to the logger, used from the anonymous subscribers inside optimize.
    static Logger getLog() {
        return LOG;
    }

    // Emits the path of one frame exported from the source video. The export is started here, and
    // IFrameExportCallback is handed this processor, the subscriber and the target path, so the
    // emission happens from that callback rather than from this lambda. The work is subscribed on
    // the Android main thread, and downstream runs on whichever thread delivers the result.
    private rx.Observable<String> buildFrameSource() {
        return rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> {
            LOG.info("start get video iFrame");
            Random random = new Random();
            // The target file is named from the source item, so repeated runs for the same item
            // write to the same frame path.
            String targetPath = PathUtils.framePath(source.getName());
            ExportParams param = new ExportParams();
            param.width = source.getWidth();
            param.height = source.getHeight();
            param.targetPath = targetPath;
            param.needGyro = false;
            param.denoise = false;

            param.duration = source.getDuration();
            // Picks a random point between 30% and 70% of the clip: nextFloat() is in [0, 1), so a
            // draw of 0.5 gives 0.3 + 0.4 × 0.5 = 0.5, the middle of the video.
            param.framePosition = 0.3f + 0.4f * random.nextFloat();
            // The keyword paths of the item serve as the export inputs.
            param.sourcePaths = source.getKeywords();
            param.imageModeType = 0;
            param.exportType = ExportParams.ExportType.VIDEO_THUMB;

            final ExportManager engine = ExportManager.getInstance(context);
            // Each export gets a fresh id from CameraRuntime so concurrent exports can be told
            // apart in callbacks.
            engine.startExport(CameraRuntime.nextId(), param, new IFrameExportCallback(this, subscriber, targetPath));
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.schedulers.Schedulers.immediate());
    }

    public void deleteFile(String targetPath) {
        PathUtils.removeFile(targetPath);
    }

    // Entry point that moves optimization off the caller's thread. It builds the option bits from
    // the item's track list and state, then adds HDR and seamless bits from the arguments. Bits
    // only accumulate: a compressed item already gets FLAG_HDR from calcFlags even when hdrMode is
    // NONE. Example: a non-empty track list, HDR_RGB and seamless enabled give 0x1 | 0x2 | 0x4 |
    // 0x8 = 15.
    public void optimizeAsync(Context context, MediaItem extraData, HdrMode hdrMode, boolean isSeamlessEnable, OptimizeCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String offset = extraData.getOffset();
                ArrayList<ExtraMetadata.ExtraUserOptions.OffsetConvertState> nextOffsetConvertStates = extraData.getTrackList();
                // A separate copy of the same track list. Both lists then have equal length, so
                // applySteps' strict-prefix check fails and all steps are applied starting from
                // getOffsetPath().
                ArrayList<ExtraMetadata.ExtraUserOptions.OffsetConvertState> offsetOptimizeConvertState = new ArrayList<>(extraData.getTrackList());
                int options = calcFlags(offsetOptimizeConvertState);
                if (hdrMode == HdrMode.HDR || hdrMode == HdrMode.HDR_RGB) {
                    options |= FLAG_HDR;
                    if (hdrMode == HdrMode.HDR_RGB) {
                        options |= FLAG_HDR_RGB;
                    }
                }
                if (isSeamlessEnable) {
                    options |= FLAG_SEAMLESS;
                }
                optimize(context, extraData, options, offset, nextOffsetConvertStates,
                        offsetOptimizeConvertState, PhotoProcessor.OptionType.OPEN_HDR, callback);
            }

            // Derives the base bits from the item: any track-list entry asks for stitching, a
            // compressed item for HDR, an enabled item for seamless. An empty track list leaves
            // FLAG_STITCH off, so the offset stage just reads the stored offset.
            private int calcFlags(ArrayList<ExtraMetadata.ExtraUserOptions.OffsetConvertState> convertStates) {
                int flags = 0;
                if (!convertStates.isEmpty()) {
                    flags |= FLAG_STITCH;
                }
                if (extraData.isCompressed()) {
                    flags |= FLAG_HDR;
                }
                if (extraData.isEnabled()) {
                    flags |= FLAG_SEAMLESS;
                }
                return flags;
            }
        }).start();
    }

    // Runs the whole pipeline for one item. Pinned items take the photo path: offset, seamless
    // blend, HDR inputs, HDR merge, then file renames. Selected items take the video path: a frame
    // is exported only to drive offset optimization and is deleted afterwards. When the item is
    // neither pinned nor selected, no chain is built and the callback is never called.
    private void optimize(Context context, MediaItem currentWork,
                          int options, String offset,
                          ArrayList<ExtraMetadata.ExtraUserOptions.OffsetConvertState> nextOffsetConvertStates,
                          ArrayList<ExtraMetadata.ExtraUserOptions.OffsetConvertState> offsetOptimizeConvertState,
                          OptionType optionType,
                          OptimizeCallback callback) {
        LOG.info("start optimized");
        // The shared fields are assigned before any chain is built, because the lambdas,
        // buildSeamless, runHdrProcess and offsetOptimize read them while running.
        this.context = context;
        this.source = currentWork;
        this.flags = options;
        this.result = new ProcessResult();
        this.callback = callback;
        if (currentWork.isPinned()) {
            // Records the item's existing HDR and stitched outputs so the rename logic in onNext
            // can move those older files into the cache when new outputs replace them.
            if (currentWork.isCompressed()) {
                ProcessResult.setOffsetPath(result, currentWork.getNote());
            }
            if (currentWork.isEnabled()) {
                ProcessResult.setStitchedPath(result, currentWork.getPath());
            }
            // Nothing below runs until parseWorkInfo sees the item's export listener report
            // success.
            parseWorkInfo(currentWork)
                    .observeOn(rx.schedulers.Schedulers.immediate())
                    .map(t -> {
                        // The item's label is the image used for offset optimization in
                        // applySteps.
                        ProcessResult.setStitchPath(result, t.getLabel());
                        return result;
                    })
                    .concatMap(t -> {
                        // With stitching requested, the offset is rebuilt by chaining every
                        // conversion step. Otherwise the stored offset chosen by getOffsetPath is
                        // used as is.
                        if ((options & FLAG_STITCH) != 0) {
                            return applySteps(ProcessResult.getStitchPath(t), offsetOptimizeConvertState, nextOffsetConvertStates, offset).map(offsetVersionPath -> {
                                ProcessResult.setOffsetVersionPath(t, offsetVersionPath);
                                return t;
                            });
                        } else {
                            ProcessResult.setOffsetVersionPath(t, getOffsetPath());
                        }
                        return rx.Observable.just(t);
                    })
                    .doOnNext(t -> {
                        // Normally only the label image is processed. A loaded item with HDR
                        // requested processes all keyword images instead, and these become the HDR
                        // inputs later.
                        if (!source.isLoaded() || (options & FLAG_HDR) == 0) {
                            ProcessResult.setImagePaths(t, new String[]{source.getLabel()});
                        } else {
                            ProcessResult.setImagePaths(t, source.getKeywords());
                        }
                    })
                    .concatMap(t -> {
                        // Seamless stage: one worker blends every image in imagePaths against the
                        // offset produced above. The worker is released once all images are
                        // collected.
                        if ((options & FLAG_SEAMLESS) != 0) {
                            ProcessResult.setSeamlessHelper(result, new SeamlessWorker());
                            ProcessResult.getSeamlessHelper(result).setEnabled(true);
                            // The worker is sized from the source dimensions and given the new
                            // offset, so it must be initialized after the offset stage has
                            // finished.
                            ProcessResult.getSeamlessHelper(result).init(source.getWidth(), source.getHeight(), ProcessResult.getOffsetVersionPath(t));
                            return rx.Observable.from(ProcessResult.getImagePaths(t))
                                    .concatMap(path -> {
                                        // Joins the convert-state values with "-". For two states
                                        // whose values print as 3 and 5, this gives "3-5".
                                        StringBuilder identifier = new StringBuilder();
                                        for (int i = 0; i < offsetOptimizeConvertState.size(); i++) {
                                            if (i > 0) {
                                                identifier.append("-");
                                            }
                                            identifier.append(offsetOptimizeConvertState.get(i).getValue());
                                        }
                                        // Hashing the image path together with the step list gives
                                        // a stable cache id. Rerunning the same image with the
                                        // same steps finds the earlier output, while a different
                                        // step list produces a new file.
                                        String deterministicId = HashUtils.toHashWith(HashUtils.toHash(path), identifier.toString());
                                        String stitchCachePath = PathUtils.stitchCachePath(source.getName(), deterministicId);
                                        String seamlessCachePath = PathUtils.seamlessCachePath(source.getName(), deterministicId);
                                        // The stitch-cache path is checked first and the
                                        // seamless-cache path second. An existing file at either
                                        // one is reused and no blend runs.
                                        File seamlessCacheFile = new File(stitchCachePath);
                                        File seamlessTmpFile = new File(seamlessCachePath);
                                        if (seamlessCacheFile.exists()) {
                                            // Only the label image sets seamlessPath. The other
                                            // images only add to the collected list used as HDR
                                            // inputs.
                                            if (path.equals(source.getLabel())) {
                                                ProcessResult.setSeamlessPath(t, stitchCachePath);
                                            }
                                            return rx.Observable.just(stitchCachePath);
                                        } else if (seamlessTmpFile.exists()) {
                                            if (path.equals(source.getLabel())) {
                                                ProcessResult.setSeamlessPath(t, seamlessCachePath);
                                            }
                                            return rx.Observable.just(seamlessCachePath);
                                        } else {
                                            if (path.equals(source.getLabel())) {
                                                // The label image is blended with blendImage, and
                                                // the others with blendFilePair. Both write to the
                                                // stitch-cache path.
                                                return buildSeamless(path, stitchCachePath, true, ProcessResult.getSeamlessHelper(result))
                                                        .doOnNext(it -> ProcessResult.setSeamlessPath(t, it));
                                            }
                                            return buildSeamless(path, stitchCachePath, false, ProcessResult.getSeamlessHelper(result));
                                        }
                                    })
                                    .collect((rx.functions.Func0<ArrayList<String>>) ArrayList::new, ArrayList::add)
                                    .doOnNext(paths -> {
                                        // Runs once after every image is blended, so the worker
                                        // stays alive across the whole list.
                                        ProcessResult.getSeamlessHelper(result).release();
                                        ProcessResult.setSeamlessHelper(result, null);
                                    })
                                    .map(paths -> {
                                        // When HDR is on, the blended images become the HDR
                                        // inputs. This makes the next stage skip its own panorama
                                        // export.
                                        if ((options & FLAG_HDR) != 0) {
                                            ProcessResult.setHdrPaths(t, paths.toArray(new String[0]));
                                        }
                                        return t;
                                    });
                        }
                        return rx.Observable.just(t);
                    })
                    .concatMap(t -> {
                        // Taken only when HDR is on and the seamless stage did not supply inputs.
                        // Each keyword file is rendered to a JPEG through panoToJpg, in order, and
                        // the results become the HDR inputs.
                        if (ProcessResult.getHdrPaths(t) == null && (options & FLAG_HDR) != 0) {
                            return rx.Observable.from(source.getKeywords())
                                    .concatMap(path -> {
                                        StringBuilder identifier = new StringBuilder();
                                        // The option bits are prefixed to the key, so the same
                                        // steps under different flags map to different cache
                                        // files. For example, options 5 and steps "3-5" give
                                        // "5~3-5".
                                        identifier.append(options);
                                        identifier.append("~");
                                        for (int i = 0; i < offsetOptimizeConvertState.size(); i++) {
                                            if (i != 0) {
                                                identifier.append("-");
                                            }
                                            identifier.append(offsetOptimizeConvertState.get(i).getValue());
                                        }
                                        String deterministicId = HashUtils.toHashWith(HashUtils.toHash(path), identifier.toString());
                                        String offsetPath = PathUtils.offsetCachePath(deterministicId);
                                        // Reads the offset through the result field, which is the
                                        // same object as t in this chain.
                                        return panoToJpg(path, offsetPath, ProcessResult.getOffsetVersionPath(result), source.getWidth(), source.getHeight());
                                    })
                                    .collect((rx.functions.Func0<ArrayList<String>>) ArrayList::new, ArrayList::add)
                                    .map(paths -> {
                                        ProcessResult.setHdrPaths(t, paths.toArray(new String[0]));
                                        return t;
                                    });
                        }
                        return rx.Observable.just(t);
                    })
                    .concatMap(t -> {
                        // Final HDR stage. The RGB mode keeps the merged frame in memory for the
                        // callback, while the other mode writes an HDR file and records its path.
                        if ((options & FLAG_HDR) != 0) {
                            if ((options & FLAG_HDR_RGB) != 0) {
                                // The ImageFrame returned here is stored as exposureInfo, and
                                // finish passes it to onSuccess.
                                return runHdrFrame(ProcessResult.getHdrPaths(t)).map(exposureInfo -> {
                                    ProcessResult.setExposureInfo(t, exposureInfo);
                                    return t;
                                });
                            } else {
                                // Unless the item is loaded, exactly three inputs are required.
                                // Any other count fails with a ProcessException whose code reaches
                                // the callback through onError.
                                if (!source.isLoaded() && ProcessResult.getHdrPaths(t).length != 3) {
                                    return rx.Observable.create((rx.Observable.OnSubscribe<ProcessResult>) subscriber -> {
                                        subscriber.onError(new ProcessException(-30009, "file is not hdr file or count of image isn't 3"));
                                    });
                                }
                                StringBuilder identifier = new StringBuilder();
                                identifier.append(options);
                                identifier.append("~");
                                for (int i = 0; i < offsetOptimizeConvertState.size(); i++) {
                                    if (i != 0) {
                                        identifier.append("-");
                                    }
                                    identifier.append(offsetOptimizeConvertState.get(i).getValue());
                                }
                                // The key uses the label hash plus the option-prefixed steps, so
                                // it matches the files written by earlier runs with the same
                                // settings.
                                String deterministicId = HashUtils.toHashWith(HashUtils.toHash(source.getLabel()), identifier.toString());
                                String target = PathUtils.hdrPath(source.getName(), deterministicId);
                                String targetVideo = PathUtils.hdrOutputPath(source.getName(), deterministicId);
                                File targetFile = new File(target);
                                File targetFile2 = new File(targetVideo);
                                // An output that already exists at either HDR path is reused, and
                                // the native merge is skipped.
                                if (targetFile.exists()) {
                                    ProcessResult.setHdrOutputPath(t, target);
                                    return rx.Observable.just(t);
                                } else if (targetFile2.exists()) {
                                    ProcessResult.setHdrOutputPath(t, targetVideo);
                                    return rx.Observable.just(t);
                                } else {
                                    // isPano is true here, so runHdrProcess writes no metadata
                                    // into the output.
                                    return runHdrProcess(ProcessResult.getHdrPaths(t), target, ProcessResult.getOffsetVersionPath(t), offsetOptimizeConvertState, true).map(hdrOutputPath -> {
                                        ProcessResult.setHdrOutputPath(t, hdrOutputPath);
                                        return t;
                                    });
                                }
                            }
                        }
                        return rx.Observable.just(t);
                    })
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<ProcessResult>() {
                        @Override
                        public void onNext(ProcessResult value) {
                            getLog().info("finish optimized");
                            // When the new seamless output differs from the item's previous
                            // stitched file, the old file is moved into the stitch cache under its
                            // own path's hash. The new output is moved into the seamless cache,
                            // and the item's path is pointed at it.
                            if ((options & FLAG_SEAMLESS) != 0) {
                                if (!TextUtils.equals(result.seamlessPath, result.stitchedPath)) {
                                    if (!TextUtils.isEmpty(result.stitchedPath)) {
                                        String stitchedHash = HashUtils.toHash(result.stitchedPath);
                                        String stitchCachePath = PathUtils.stitchCachePath(source.getName(), stitchedHash);
                                        new File(result.stitchedPath).renameTo(new File(stitchCachePath));
                                    }
                                    String seamlessHash = HashUtils.toHash(result.seamlessPath);
                                    String seamlessCachePath = PathUtils.seamlessCachePath(source.getName(), seamlessHash);
                                    new File(result.seamlessPath).renameTo(new File(seamlessCachePath));
                                    source.setPath(seamlessCachePath);
                                }
                            } else {
                                // Without seamless, any earlier stitched file is moved into the
                                // cache and the item's path is cleared.
                                if (!TextUtils.isEmpty(result.stitchedPath)) {
                                    String temporaryHash = HashUtils.toHash(result.stitchedPath);
                                    String stitchCachePath = PathUtils.stitchCachePath(source.getName(), temporaryHash);
                                    new File(result.stitchedPath).renameTo(new File(stitchCachePath));
                                }
                                source.setPath(null);
                            }
                            if ((options & FLAG_HDR) != 0) {
                                // Same pattern for HDR: an older HDR file is moved aside into the
                                // HDR cache, the new output is moved to a hash-named HDR output
                                // path, and that path becomes the item's caption.
                                if (!TextUtils.equals(result.hdrOutputPath, result.offsetPath)) {
                                    // offset file
                                    if (!TextUtils.isEmpty(result.offsetPath)) {
                                        String temporaryHash = HashUtils.toHash(result.offsetPath);
                                        String path = PathUtils.hdrPath(source.getName(), temporaryHash);
                                        new File(result.offsetPath).renameTo(new File(path));
                                    }
                                    String desHash = HashUtils.toHash(result.hdrOutputPath);
                                    String desVideoHash = PathUtils.hdrOutputPath(source.getName(), desHash);
                                    // des file
                                    new File(result.hdrOutputPath).renameTo(new File(desVideoHash));
                                    source.setCaption(desVideoHash);
                                }
                            } else {
                                // Without HDR, any earlier HDR file is moved into the cache and
                                // the caption is cleared.
                                if (!TextUtils.isEmpty(result.offsetPath)) {
                                    String temporaryHash = HashUtils.toHash(result.offsetPath);
                                    String path = PathUtils.hdrPath(source.getName(), temporaryHash);
                                    new File(result.offsetPath).renameTo(new File(path));
                                }
                                source.setCaption(null);
                            }
                            // Clears the shared state and reports success. Code 0 is what finish
                            // treats as success.
                            finish(0);
                        }

                        @Override
                        public void onCompleted() {
                            // Runs after onNext. finish has already cleared result by then, so
                            // this only matters if completion arrives without an item.
                            result = null;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Clears the result first, so the running steps stop at their next
                            // result check, then logs the full stack.
                            getLog().error(e.toString());
                            result = null;
                            for (StackTraceElement element : e.getStackTrace()) {
                                getLog().error(element.toString());
                            }
                            // A ProcessException carries its own code to the callback. Any other
                            // throwable is reported as -30010.
                            if (e instanceof ProcessException) {
                                finish(ProcessException.getErrorCode((ProcessException) e));
                            } else {
                                finish(-30010);
                            }
                        }
                    });
        } else if (currentWork.isSelected()) {
            // Video path: the parsed item is ignored, and a frame is exported to serve as the
            // image for offset optimization.
            parseWorkInfo(currentWork)
                    .concatMap(t -> buildFrameSource())
                    .doOnNext(outputPath -> ProcessResult.setOutputPath(result, outputPath))
                    .map(p -> {
                        // The exported frame replaces the label as the stitch image passed to
                        // applySteps.
                        ProcessResult.setStitchPath(result, p);
                        return result;
                    })
                    .subscribeOn(rx.schedulers.Schedulers.immediate())
                    .concatMap(t -> {
                        // Same offset stage as the photo path. Its result is stored in the record,
                        // and nothing else in this path reads it.
                        if ((options & FLAG_STITCH) != 0) {
                            return applySteps(ProcessResult.getStitchPath(t), offsetOptimizeConvertState, nextOffsetConvertStates, offset).map(offsetVersionPath -> {
                                ProcessResult.setOffsetVersionPath(t, offsetVersionPath);
                                return t;
                            });
                        } else {
                            ProcessResult.setOffsetVersionPath(t, getOffsetPath());
                        }
                        return rx.Observable.just(t);
                    })
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<ProcessResult>() {

                        @Override
                        public void onNext(ProcessResult value) {
                            getLog().info("finish optimized");
                            // The exported frame is only an intermediate input, so it is removed
                            // once the chain succeeds.
                            File f = new File(result.outputPath);
                            if (f.exists()) {
                                f.delete();
                            }
                            finish(0);
                        }

                        @Override
                        public void onCompleted() {
                            result = null;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // read the temporary frame path before the result is cleared
                            String outputPath = ProcessResult.getOutputPath(result);
                            result = null;
                            getLog().error(e.toString());
                            for (StackTraceElement element : e.getStackTrace()) {
                                getLog().error(element.toString());
                            }
                            if (outputPath != null) {
                                File f = new File(outputPath);
                                if (f.exists()) {
                                    f.delete();
                                }
                            }
                            if (e instanceof ProcessException) {
                                finish(ProcessException.getErrorCode((ProcessException) e));
                            } else {
                                finish(-30010);
                            }
                        }
                    });
        }
    }

    // Picks the offset to start from. The codec value wins only when hasOffsetChanged reports a
    // change and the value is non-empty; otherwise the item's stored offset is used.
    private String getOffsetPath() {
        if (hasOffsetChanged(source)) {
            String note = source.getCodec();
            if (note != null && !note.isEmpty()) {
                return note;
            }
        }
        return this.source.getOffset();
    }

    // Maps the connection type to a CameraController method, then initializes before opening,
    // because open acts on the method chosen by initialize.
    public void connect(Context context, ConnectionType method) {
        switch (method) {
            case USB:
                CameraController.getInstance().initialize(context, CameraController.ConnectMethod.ADAPTER);
                CameraController.getInstance().open();
                break;
            case AP:
                CameraController.getInstance().initialize(context, CameraController.ConnectMethod.WIFI_AP);
                CameraController.getInstance().open();
                break;
        }
    }

    // Mirrors connect: the camera is closed first, then the controller for that connection method
    // is destroyed.
    public void disconnect(ConnectionType method) {
        switch (method) {
            case USB:
                CameraController.getInstance().close();
                CameraController.getInstance().destroyCamera(CameraController.ConnectMethod.ADAPTER);
                break;
            case AP:
                CameraController.getInstance().close();
                CameraController.getInstance().destroyCamera(CameraController.ConnectMethod.WIFI_AP);
                break;
        }
    }

    public void stopCameraStream() {
        CameraController.getInstance().closePreviewStream();
    }

    // Opens the preview with two fixed stream resolutions and default encoder settings.
    public void startCameraStream() {
        CameraController.getInstance().openPreviewStream(
                PreviewResolutionHolder.CAMERA_STREAM_1920P,
                PreviewResolutionHolder.CAMERA_STREAM_240P,
                0,
                EncoderConfig.getDefault(),
                false,
                0,
                false
        );
    }

    // Applies one conversion to the offset produced by the previous step. The lens version parsed
    // from that offset selects the source model through modelFromCode. StitchOptimization reruns
    // the auto-stitcher on the image, the housing states convert the offset to the matching
    // housing model, and any other state passes the offset through unchanged.
    private rx.Observable<String> applyStep(ExtraMetadata.ExtraUserOptions.OffsetConvertState step, String imagePath, String currentOffset) {
        FishEyeLens fileLens = FishEyeTexture.parse(currentOffset).getLens(0);
        FishEyeTexture.parse(getOffsetPath()).getLens(0);
        switch (step) {
            case StitchOptimization:
                return offsetOptimize(imagePath, currentOffset, modelFromCode(fileLens.getLenVersion()), fileLens.getOffsetVersion());
            case DivingAir:
                return convertOffset(currentOffset, modelFromCode(fileLens.getLenVersion()), FishEyeModel.ONEXDIVING_AIR);
            case WaterProof:
                return convertOffset(currentOffset, modelFromCode(fileLens.getLenVersion()), FishEyeModel.ONEXWATERPROOF);
            case DivingWater:
                return convertOffset(currentOffset, modelFromCode(fileLens.getLenVersion()), FishEyeModel.ONEXDIVING_WATER);
        }
        return rx.Observable.create((rx.Observable.OnSubscribe<String>) s -> {
            s.onNext(currentOffset);
            s.onCompleted();
        });
    }

    // Turns the item's export-listener callback into an Observable. A result code of 0 emits the
    // item and completes, and any other code becomes a ProcessException carrying that code.
    // Nothing is emitted until the item invokes the listener.
    private rx.Observable<MediaItem> parseWorkInfo(MediaItem work) {
        return rx.Observable.create((rx.Observable.OnSubscribe<MediaItem>) subscriber -> {
            getLog().info("start parse work info");
            work.setExportListener((resultCode, path) -> {
                if (resultCode == 0) {
                    getLog().info("parse work info success");
                    subscriber.onNext(work);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new ProcessException(resultCode, "work load extra data fail"));
                }
            });
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.schedulers.Schedulers.immediate());
    }

    // True only when both values are present, the source URL is non-empty, and the two differ.
    // Examples: "a" and "b" give true, while "" and "b" give false.
    private boolean hasOffsetChanged(MediaItem work) {
        String format = work.getSourceUrl();
        String preOffset = work.getExtension();
        return preOffset != null && format != null && !format.isEmpty() && !format.equals(preOffset);
    }

    // Builds the chain of offset conversions. When deltaList is a strictly shorter prefix of
    // extraList, those leading steps are assumed already applied to originOffset, so only the
    // remaining steps run on top of it. Otherwise every step is replayed from getOffsetPath().
    // Example: extra [A, B, C] with delta [A, B] applies only C, while delta [A, C] replays all
    // three. An empty delta with a non-empty extra list still counts as a prefix.
    private rx.Observable<String> applySteps(String imagePath,
                                     ArrayList<ExtraMetadata.ExtraUserOptions.OffsetConvertState> extraList,
                                     ArrayList<ExtraMetadata.ExtraUserOptions.OffsetConvertState> deltaList,
                                     String originOffset) {
        ArrayList<ExtraMetadata.ExtraUserOptions.OffsetConvertState> filterList = new ArrayList<>(extraList);
        boolean prefixPassed = false;
        if (deltaList.size() < filterList.size()) {
            prefixPassed = true;
            for (int i = 0; i < deltaList.size(); i++) {
                // Reference comparison works here because the elements are enum constants. The
                // loop does not stop at the first mismatch, but one mismatch is enough to clear
                // the flag.
                if (deltaList.get(i) != filterList.get(i)) {
                    prefixPassed = false;
                }
            }
        }
        rx.Observable<String> queue;
        if (prefixPassed) {
            for (int i = 0; i < deltaList.size(); i++) {
                filterList.remove(0);
            }
            queue = rx.Observable.just(originOffset);
        } else {
            queue = rx.Observable.just(getOffsetPath());
        }
        // Each step is chained with concatMap, so it receives the offset emitted by the previous
        // step. An empty list returns the starting offset unchanged.
        for (ExtraMetadata.ExtraUserOptions.OffsetConvertState oc : filterList) {
            queue = queue.concatMap(it -> applyStep(oc, imagePath, it));
        }
        return queue;
    }

    // Blends one image synchronously on the subscribing thread. On success it copies the source
    // item's metadata into the output with the offset, original offset and convert states cleared,
    // so the blended file carries no offset data. fromOriginal selects blendImage for the label
    // image and blendFilePair for the others.
    private rx.Observable<String> buildSeamless(String ref, String target, boolean fromOriginal, SeamlessWorker helper) {
        return rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> {
            File targetFile = new File(target);
            ZentaBex meta = ZentaBex.fromPath(source.getLabel());
            LOG.info("start build seamless, imagePath: " + ref + ", outputPath: " + target);
            // When there is no current result, or its seamlessEnabled flag is set, this returns
            // without emitting any item or terminal event. The same check is repeated after the
            // native call.
            if (result == null || ProcessResult.isSeamlessEnabled(result)) {
                release();
                return;
            }
            int ret = 0;
            if (fromOriginal) {
                ret = helper.blendImage(ref, target, source.getWidth(), source.getHeight());
            } else {
                ret = helper.blendFilePair(ref, target, source.getWidth(), source.getHeight());
            }

            // Rechecked after the blend, because the result can be cleared by onError on another
            // thread while the native call runs. The partial output is removed in that case.
            if (result == null || ProcessResult.isSeamlessEnabled(result)) {
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                release();
                return;
            }
            // A negative return from the worker counts as failure. The half-written target is
            // deleted so a later run cannot mistake it for a cached result.
            if (ret < 0) {
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                subscriber.onError(new ProcessException(-30000, "open seamless for photo, but create seamless fail"));
                return;
            }
            // The metadata read from the label before blending is copied into a fresh ZentaBex and
            // written into the output file.
            ExtraMetadata proto = ZentaBex.toProto(meta);
            ZentaBex reduce = ZentaBex.fromPath(null);
            ZentaBex.applyExtraMetaData(proto, reduce);
            reduce.setOffset(null);
            reduce.setOriginalOffset(null);
            reduce.setOffsetConvertStates(new ArrayList());
            // write back
            ExtraMetadata extraMetaData = ZentaBex.toProto(reduce);
            byte[] jsonBuffer = ExtraMetadata.ADAPTER.encode(extraMetaData);
            ZentaBex.writeExtraBuffer(target, jsonBuffer, null, null, 3);
            LOG.info("seamless success, imagePath: " + ref + ", outputPath: " + target);
            subscriber.onNext(target);
            subscriber.onCompleted();
        }).subscribeOn(rx.schedulers.Schedulers.immediate());
    }

    // Only conversions from the ONEX model have a conversion code. Any other model pair returns
    // the old offset unchanged without calling Offset. Each matching pair maps to one fixed code
    // that Offset.convertOffset receives.
    private rx.Observable<String> convertOffset(String oldOffset, FishEyeModel source, FishEyeModel dest) {
        int convertType = -1;
        if (source == FishEyeModel.ONEX && dest == FishEyeModel.ONEXWATERPROOF) {
            convertType = 5;
        } else if (source == FishEyeModel.ONEX && dest == FishEyeModel.ONEXDIVING_AIR) {
            convertType = 7;
        } else if (source == FishEyeModel.ONEX && dest == FishEyeModel.ONEXDIVING_WATER) {
            convertType = 6;
        }
        int id = convertType;
        if (id > -1) {
            return rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> {
                LOG.info("start convert, convertType: " + id + ", oldOffset: " + oldOffset);
                String newOffset = Offset.convertOffset(id, oldOffset);
                LOG.info("convert success, newOffset: " + newOffset);
                subscriber.onNext(newOffset);
                subscriber.onCompleted();
            });
        }
        return rx.Observable.just(oldOffset);
    }

    // Starts the auto-stitcher on one image with the current offset, level and lens model. The new
    // offset is emitted later by OffsetCallback, which holds this processor and the subscriber.
    // The optimizer reference is dropped from the result right after stitchAsync returns, not when
    // stitching finishes.
    private rx.Observable<String> offsetOptimize(String imagePath, String oldOffsetPath, FishEyeModel model, int version) {
        return rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> {
            if (result == null || ProcessResult.isSeamlessEnabled(result)) {
                release();
                return;
            }
            ProcessResult.setOffsetOptimizer(result, new AutoStitcher.Builder()
                    .setOffset(oldOffsetPath)
                    .setLevel(version)
                    .setSource(model)
                    .addInput(imagePath)
                    .build());
            LOG.info("start offset optimized, imagePath: " + imagePath + ", curOffset: " + oldOffsetPath + ", lensType: " + model + ", offsetVersion: " + version);
            ProcessResult.getOffsetOptimizer(result).stitchAsync(context, new OffsetCallback(this, subscriber));
            ProcessResult.setOffsetOptimizer(result, null);
        }).subscribeOn(rx.schedulers.Schedulers.immediate());
    }

    // Merges the first three paths into filePath, so imagePaths needs at least three entries. Any
    // stale target is deleted first, so an old file cannot pass as a fresh result. On failure the
    // subscriber gets code -30006. For non-panorama output the offset, the label's original offset
    // and the convert states are written into the file before the path is emitted.
    private rx.Observable<String> runHdrProcess(String[] imagePaths, String filePath, String offset, ArrayList<ExtraMetadata.ExtraUserOptions.OffsetConvertState> offsetOptimizeConvertState, boolean isPano) {
        return rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> {
            LOG.info("start hdr, imagePaths: " + Arrays.toString(imagePaths) + ", isPano: " + isPano);
            File targetFile = new File(filePath);
            if (targetFile.exists()) {
                targetFile.delete();
            }
            if (result == null || ProcessResult.isSeamlessEnabled(result)) {
                release();
                return;
            }
            ProcessResult.setHdrEngine(result, new Hdr());
            Hdr engine = ProcessResult.getHdrEngine(result);
            boolean ret = engine.runHdr(imagePaths[0], imagePaths[1], imagePaths[2], filePath, isPano);
            if (result == null || ProcessResult.isSeamlessEnabled(result)) {
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                release();
                return;
            }
            int errorCode = 0;
            if (!ret) {
                errorCode = -30006;
                subscriber.onError(new ProcessException(-30006, "open hdr fail for create hdr file fail"));
            } else if (!isPano) {
                ZentaBex videoMeta = ZentaBex.fromPath(null);
                videoMeta.setOffset(offset);
                videoMeta.setOriginalOffset(ZentaBex.fromPath(source.getLabel()).getOriginalOffset());
                videoMeta.setOffsetConvertStates(offsetOptimizeConvertState);
                ExtraMetadata extraMetaData = ZentaBex.toProto(videoMeta);
                byte[] jsonBuffer = ExtraMetadata.ADAPTER.encode(extraMetaData);
                ZentaBex.writeExtraBuffer(filePath, jsonBuffer, null, null, 3);
            }
            if (errorCode == 0) {
                LOG.info("hdr success, outputFilePath: " + filePath);
                subscriber.onNext(filePath);
                subscriber.onCompleted();
            }
        }).doOnNext(s -> ProcessResult.setHdrEngine(result, null))
                .subscribeOn(rx.schedulers.Schedulers.immediate());
    }

    // Runs the RGB HDR merge on the first three paths and emits the resulting ImageFrame instead
    // of writing a file. The engine reference is cleared after emission, as in runHdrProcess.
    private rx.Observable<ImageFrame> runHdrFrame(String[] imagePaths) {
        return rx.Observable.create((rx.Observable.OnSubscribe<ImageFrame>) subscriber -> {
            LOG.info("start hdr, imagePaths: " + Arrays.toString(imagePaths));
            ProcessResult.setHdrEngine(result, new Hdr());
            Hdr engine = ProcessResult.getHdrEngine(result);
            ImageFrame frame = engine.runHdrWithResult(imagePaths[0], imagePaths[1], imagePaths[2]);
            subscriber.onNext(frame);
            subscriber.onCompleted();
        }).doOnNext(s -> ProcessResult.setHdrEngine(result, null))
                .subscribeOn(rx.schedulers.Schedulers.immediate());
    }

    // Renders one source file to a full-quality panorama JPEG at the source size, with rendering
    // kept at the default center. HdrInspectionCallback receives the render id and the subscriber,
    // and the path is emitted from there. The export is started on the Android main thread.
    private rx.Observable<String> panoToJpg(String inspPath, String tempFilePath, String offset, int width, int height) {
        return rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> {
            ExportParams param = new ExportParams();
            param.sourcePaths = new String[]{inspPath};
            param.targetPath = tempFilePath;
            param.width = width;
            param.height = height;
            param.centerX = -1d;
            param.centerY = -1d;
            param.quality = 100;
            param.exportType = ExportParams.ExportType.PANO_PHOTO;
            param.tag = "OneAndroid.Panorama.Photo";
            param.imageModeType = 100;
            param.needPanoInfo = true;
            param.needWatermark = false;
            final int renderId = CameraRuntime.nextId();
            LOG.info("start insp to jpg: inspPath = [" + inspPath + "], outputPath = [" + tempFilePath + "]");
            ExportManager.getInstance(context).startExport(renderId, param, new HdrInspectionCallback(this, renderId, subscriber));
        }).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.schedulers.Schedulers.immediate());
    }

    // Linear search over the FishEyeModel values. An unknown code falls back to ONEX, which is
    // also the only source model that convertOffset can convert from.
    private FishEyeModel modelFromCode(int code) {
        for (FishEyeModel model : FishEyeModel.values()) {
            if (model.getCode() == code) {
                return model;
            }
        }
        return FishEyeModel.ONEX;
    }

    // Copies the flags, result and callback into locals and clears every shared field before
    // calling back, so a callback that starts a new optimize does not have its fresh state wiped.
    // Exposure info is passed only for RGB HDR runs, otherwise onSuccess receives null.
    private void finish(int errorCode) {
        int previousFlags = flags;
        ProcessResult previousResult = result;
        OptimizeCallback previousCallback = callback;
        context = null;
        source = null;
        flags = 0;
        result = null;
        callback = null;

        ImageFrame info = null;
        if ((previousFlags & FLAG_HDR) != 0 && (previousFlags & FLAG_HDR_RGB) != 0 && previousResult != null) {
            info = ProcessResult.getExposureInfo(previousResult);
        }
        if (previousCallback != null) {
            if (errorCode == 0) {
                previousCallback.onSuccess(info);
            } else {
                previousCallback.onError(errorCode);
            }
        }
    }

    // Passes straight through to Offset for the given video path, types and timestamps.
    public Offset.OffsetParams[] getOffsetParams(String videoPath, int[] type, int[] timestamp) {
        return Offset.getOffsetLenParam(videoPath, type, timestamp);
    }

    private void release() {
    }

    // Package-level access to a processor's current result, which may be null between runs.
    static ProcessResult getResult(PhotoProcessor processor) {
        return processor.result;
    }

    static void finishProcessing(PhotoProcessor processor) {
        processor.release();
    }

    // Two stages: WorkThumbnailManager prepares the item, then a ThumbnailGenerator task renders
    // it with parameters from buildParams. Cancellation reports -100002 and a failed preparation
    // reports -100003. A null listener is allowed.
    public void generateThumbnail(Context context, MediaItem mediaInfo, String cacheTargetImgPath, ProjectionType type, int desWidth, int desHeight, double centerX, double centerY, ProgressListener listener) {
        WorkThumbnailManager.getInstance().generateThumbnail(mediaInfo, new WorkThumbnailManager.ThumbnailListener() {
            @Override
            public void onSuccess(MediaItem work) {
                ThumbnailGenerator.getInstance(context.getApplicationContext()).addTask(
                        buildParams(mediaInfo, cacheTargetImgPath, type, desWidth, desHeight, centerX, centerY, collectPaths(mediaInfo)),
                        new ThumbnailGenerator.GenerateThumbnailCallback() {

                            @Override
                            public void onSuccess(String[] originPaths, String outputPath) {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }

                            @Override
                            public void onError(String[] originPaths, String outputPath, int errorCode) {
                                if (listener != null) {
                                    listener.onError(errorCode);
                                }
                            }

                            @Override
                            public void onCancel(String[] originPaths, String outputPath) {
                                if (listener != null) {
                                    listener.onError(-100002);
                                }
                            }
                        }
                );
            }

            @Override
            public void onFailure(MediaItem work) {
                if (listener != null) {
                    listener.onError(-100003);
                }
            }
        });
    }

    // Builds the export parameters for a thumbnail. The first source path picks video-thumbnail or
    // panorama mode by its extension, so paths must hold at least one entry. Non-video sources
    // pick the image mode from the projection, and anything other than FISHEYE is treated as
    // PANORAMA.
    private ExportParams buildParams(MediaItem item, String filePath, ProjectionType projectionType, int desWidth, int desHeight, double centerX, double centerY, String[] paths) {
        ExportParams param = new ExportParams();
        param.sourcePaths = paths;
        if (FeatureFlags.hasExtension(param.sourcePaths[0], "insv") || FeatureFlags.hasExtension(param.sourcePaths[0], "mp4")) {
            param.exportType = ExportParams.ExportType.VIDEO_THUMB;
            param.imageModeType = 4;
        } else {
            param.exportType = ExportParams.ExportType.PANO_PHOTO;
            switch (projectionType) {
                case FISHEYE:
                    param.imageModeType = 103;
                    break;
                case PANORAMA:
                default:
                    param.imageModeType = 100;
                    break;
            }

        }
        param.sourceHeight = item.getHeight();
        param.sourceWidth = item.getWidth();
        param.targetPath = filePath;
        param.height = desHeight;
        param.width = desWidth;
        // Pinned items use their offset vector only when transparent. Other items use it only for
        // remote JPEG sources, and every remaining case gets an identity pre-transform.
        if (item.isPinned()) {
            param.preMatrix = (item.isTransparent() ? new Transform(item.getOffsetVector()) : new Transform());
        } else {
            if (FeatureFlags.hasExtension(param.sourcePaths[0], "jpg")
                    || FeatureFlags.hasExtension(param.sourcePaths[0], "jpeg")) {
                param.preMatrix = (item.isRemote() ? new Transform(item.getOffsetVector()) : new Transform());
            } else {
                param.preMatrix = new Transform();
            }
        }
        // The item's rotation is applied after projection, separately from the offset
        // pre-transform.
        param.postMatrix = new Transform(item.getRotation());
        param.centerX = centerX;
        param.centerY = centerY;
        // Aspect ratio and rolling-shutter time are copied only for offline items, with the ratio
        // truncated to an int.
        if (item.isOffline()) {
            param.aspectRatio = ((int) item.getAspectRatio());
            param.rollingShutter = ((float) item.getRollingShutterTime());
        }
        param.quality = 100;
        // Video sources are sampled at their midpoint.
        param.framePosition = 0.5f;
        param.duration = item.getDuration();
        return param;
    }

    // Same parameter rules as buildParams, but taken from the item's aliases and always in
    // panorama mode. The export is sent straight to ExportManager without the preparation step.
    // Cancellation reports -100000, and progress and file-ready events are ignored.
    public void generateSimpleThumbnail(Context context, MediaItem mediaInfo, String cacheTargetImgPath, int desWidth, int desHeight, ProgressListener listener) {
        ExportParams param = new ExportParams();
        param.sourcePaths = mediaInfo.getAliases();
        if (FeatureFlags.hasExtension(param.sourcePaths[0], "insv") || FeatureFlags.hasExtension(param.sourcePaths[0], "mp4")) {
            param.exportType = ExportParams.ExportType.VIDEO_THUMB;
            param.imageModeType = 4;
        } else {
            param.exportType = ExportParams.ExportType.PANO_PHOTO;
            param.imageModeType = 100;
        }
        param.sourceHeight = mediaInfo.getHeight();
        param.sourceWidth = mediaInfo.getWidth();
        param.targetPath = cacheTargetImgPath;
        param.height = desHeight;
        param.width = desWidth;
        if (mediaInfo.isPinned()) {
            param.preMatrix = (mediaInfo.isTransparent() ? new Transform(mediaInfo.getOffsetVector()) : new Transform());
        } else {
            if (FeatureFlags.hasExtension(param.sourcePaths[0], "jpg")
                    || FeatureFlags.hasExtension(param.sourcePaths[0], "jpeg")) {
                param.preMatrix = (mediaInfo.isRemote() ? new Transform(mediaInfo.getOffsetVector()) : new Transform());
            } else {
                param.preMatrix = new Transform();
            }
        }
        param.postMatrix = new Transform(mediaInfo.getRotation());
        if (mediaInfo.isOffline()) {
            param.aspectRatio = ((int) mediaInfo.getAspectRatio());
            param.rollingShutter = ((float) mediaInfo.getRollingShutterTime());
        }
        param.quality = 100;
        param.framePosition = 0.5f;
        param.duration = mediaInfo.getDuration();
        final ExportManager engine = ExportManager.getInstance(context);
        engine.startExport(CameraRuntime.nextId(), param, new ExportManager.ExportCallback() {
            @Override
            public void onComplete(int id, String path) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onProgress(int id, int progress) {

            }

            @Override
            public void onFileReady(int id, String subTitle, long totalDuration) {

            }

            @Override
            public void onError(int id, int errorCode) {
                if (listener != null) {
                    listener.onError(errorCode);
                }
            }

            @Override
            public void onCancel(int id) {
                if (listener != null) {
                    listener.onError(-100000);
                }
            }
        });
    }

    // Picks the thumbnail sources by priority: a compressed item's note, then an enabled item's
    // path, then an exportable item's format, and otherwise all of its aliases.
    private String[] collectPaths(MediaItem work) {
        if (work.isCompressed()) {
            return new String[]{work.getNote()};
        } else if (work.isEnabled()) {
            return new String[]{work.getPath()};
        } else if (work.isExportable()) {
            return new String[]{work.getFormat()};
        }
        return work.getAliases();
    }

    // USB maps to the adapter connection method and AP to the Wi-Fi access-point method in connect
    // and disconnect.
    public enum ConnectionType {
        USB,
        AP
    }

    public enum ProjectionType {
        PANORAMA,
        FISHEYE
    }

    // NONE adds no bits in optimizeAsync, though calcFlags can still set FLAG_HDR. HDR_RGB sets
    // both HDR bits.
    public enum HdrMode {
        NONE,
        HDR,
        HDR_RGB
    }

    // optimizeAsync always passes OPEN_HDR to optimize.
    public enum OptionType {
        OPEN_SEAMLESS,
        CLOSE_SEAMLESS,
        OPEN_VIDEO_OFFSET_OPTIMIZE,
        CLOSE_VIDEO_OFFSET_OPTIMIZE,
        OPEN_HDR,
        CLOSE_HDR,

        OPEN_SHELL_STITCH,
        CLOSE_SHELL_STITCH

    }

    // Mutable record passed through every stage of one run. The static accessors take the instance
    // as an argument, and each setter returns the value it stored.
    public static class ProcessResult {
        /**
         * Set only by the RGB HDR stage and handed to OptimizeCallback.onSuccess by finish.
         */
        public ImageFrame exposureInfo;
        /**
         * Ordered HDR inputs. They are filled either by the seamless stage or by the panorama
         * exports, and the HDR step indexes them 0 to 2.
         */
        public String[] hdrPaths;
        /**
         * Holds the native engine while a merge runs, and is cleared after the result is emitted.
         */
        public Hdr hdrEngine;
        public String[] imagePaths;
        public String offsetVersionPath;
        /**
         * Existing stitched output taken from the item at start. onNext moves it into the cache
         * when a new seamless output replaces it.
         */
        public String stitchedPath;
        /**
         * Existing HDR output taken from the item at start, moved aside by onNext when a new HDR
         * output differs.
         */
        public String offsetPath;
        public String hdrOutputPath;
        /**
         * Temporary video frame of the selected-item path, deleted on success and on error.
         */
        public String outputPath;
        public String seamlessPath;
        /**
         * Image that offset optimization runs on: the item's label for photos, the exported frame
         * for videos.
         */
        public String stitchPath;
        /**
         * Checked by the blend, HDR and offset steps, which stop before or after their native call
         * when it is true.
         */
        public boolean seamlessEnabled;
        /**
         * Lives only for the seamless stage. It is released and nulled after all images have been
         * blended.
         */
        public SeamlessWorker seamlessHelper;
        public AutoStitcher offsetOptimizer;

        public ProcessResult() {
        }

        public static String getHdrOutputPath(ProcessResult r) {
            return r.hdrOutputPath;
        }

        public static String getOutputPath(ProcessResult r) {
            return r.outputPath;
        }

        public static ImageFrame setExposureInfo(ProcessResult r, ImageFrame info) {
            r.exposureInfo = info;
            return info;
        }

        public static ImageFrame getExposureInfo(ProcessResult r) {
            return r.exposureInfo;
        }

        public static Hdr getHdrEngine(ProcessResult r) {
            return r.hdrEngine;
        }

        public static String[] setImagePaths(ProcessResult r, String[] paths) {
            r.imagePaths = paths;
            return paths;
        }

        public static AutoStitcher getOffsetOptimizer(ProcessResult r) {
            return r.offsetOptimizer;
        }

        public static boolean isSeamlessEnabled(ProcessResult r) {
            return r.seamlessEnabled;
        }

        public static Hdr setHdrEngine(ProcessResult r, Hdr engine) {
            r.hdrEngine = engine;
            return engine;
        }

        public static String getStitchPath(ProcessResult r) {
            return r.stitchPath;
        }

        public static String getOffsetVersionPath(ProcessResult r) {
            return r.offsetVersionPath;
        }

        public static AutoStitcher setOffsetOptimizer(ProcessResult r, AutoStitcher optimizer) {
            r.offsetOptimizer = optimizer;
            return optimizer;
        }

        public static String getOffsetPath(ProcessResult r) {
            return r.offsetPath;
        }

        public static String[] setHdrPaths(ProcessResult r, String[] paths) {
            r.hdrPaths = paths;
            return paths;
        }

        public static String[] getHdrPaths(ProcessResult r) {
            return r.hdrPaths;
        }

        public static SeamlessWorker setSeamlessHelper(ProcessResult r, SeamlessWorker helper) {
            r.seamlessHelper = helper;
            return helper;
        }

        public static SeamlessWorker getSeamlessHelper(ProcessResult r) {
            return r.seamlessHelper;
        }

        public static String[] getImagePaths(ProcessResult r) {
            return r.imagePaths;
        }

        public static String getStitchedPath(ProcessResult r) {
            return r.stitchedPath;
        }

        public static String getSeamlessPath(ProcessResult r) {
            return r.seamlessPath;
        }

        public static String setOutputPath(ProcessResult r, String path) {
            r.outputPath = path;
            return path;
        }

        public static String setStitchPath(ProcessResult r, String path) {
            r.stitchPath = path;
            return path;
        }

        public static String setOffsetVersionPath(ProcessResult r, String path) {
            r.offsetVersionPath = path;
            return path;
        }

        public static String setOffsetPath(ProcessResult r, String path) {
            r.offsetPath = path;
            return path;
        }

        public static String setHdrOutputPath(ProcessResult r, String path) {
            r.hdrOutputPath = path;
            return path;
        }

        public static String setStitchedPath(ProcessResult r, String path) {
            r.stitchedPath = path;
            return path;
        }

        public static String setSeamlessPath(ProcessResult r, String path) {
            r.seamlessPath = path;
            return path;
        }

    }

    // Receives exactly one outcome per run, on the main thread. onSuccess gets the merged frame
    // only for RGB HDR and null otherwise, and onError gets a ProcessException code or -30010.
    public interface OptimizeCallback {
        void onSuccess(ImageFrame info);

        void onError(int errorCode);
    }

    // Thumbnail result listener. Errors carry either an export error code or one of the fixed
    // cancel and failure codes chosen by the thumbnail methods.
    public interface ProgressListener {
        void onSuccess();

        void onError(int errorCode);
    }

    // Carries a numeric code through the Rx error channel, so optimize's onError can hand that
    // exact code to the callback.
    public static class ProcessException extends Exception {
        public int errorCode;

        public ProcessException(int errorCode, String desc) {
            super(desc);
            this.errorCode = errorCode;
        }

        public static int getErrorCode(ProcessException e) {
            return e.errorCode;
        }
    }
}
