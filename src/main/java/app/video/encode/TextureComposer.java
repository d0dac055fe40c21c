/*
 * Sets up and runs an export through ARCompose and serves as the AdapterHost for a TextureAdapter.
 * Callers fill in paths, export type, view size, crop rect, bitrate, matrices, sticker and filter
 * through setters, then call prepare. prepare validates them, optionally swaps in an embedded
 * thumbnail as input, wires a TextureAdapter as texture filter, sets encoder and muxer options and
 * opens the compositor. When rendering starts, the adapter calls back into createRenderer, which
 * picks a camera strategy and render model from the export type, the source state and the sizes.
 * configure and release both hold the lock array, so a release cannot interleave with a configure.
 */
package app.video.encode;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.arcompose.ARCompose;
import com.melsatra.insta360.export.services.ExportParamsException;
import com.melsatra.nativeutils.Log;

import app.zentabex.cache.ZentaBex;
import app.footage.CameraModelUtils;
import app.footage.CropRect;
import app.media.source.MediaSource;
import app.media.source.SourceFactory;
import app.media.source.SphericalType;
import app.render.pano.PanoRenderer;
import camera.model.CameraBase;
import camera.model.DefaultCamera;
import camera.model.FixedCamera;
import camera.model.LargeCamera;
import camera.model.SmallCamera;
import app.filter.FilterAdapter;
import render.viewport.SingleLayout;
import app.panorama.model.BaseModel;
import app.panorama.model.ParallaxStitchRenderModel;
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
import export.config.ExportConfig;

import okio.ByteString;

import engine.core.math.Transform;
import engine.gl.pass.impl.OverlayPass;
import engine.scene.primitives.Plane;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public class TextureComposer implements TextureAdapter.AdapterHost {

    // params management

    // bitrate for export
    public int bitrate;


    // crop rect for export
    public CropRect source;

    /**
     * Output view size; the adapter sizes the renderer surface with it, and it decides the aspect
     * ratio and spherical-type options.
     */
    public int viewWidth;

    public int viewHeight;
    /**
     * Bound to the main looper in the constructor and set to null by release; configure refuses to
     * run once it is null.
     */
    public ARCompose composer;
    public int quality;
    /**
     * Adds an OverlayPass in createRenderer. In that method the bare name stabilize means the
     * parameter taken from the gyro flag, not this field.
     */
    public boolean stabilize = false;
    /**
     * Read only in applySphericalType, and only when the view size differs from the crop size.
     */
    public boolean monoSphere;
    public int layerIndex;
    public GPUImageFilter filter;
    /**
     * Only the keys Make, Model and CreateTime become muxer options, and only for video exports;
     * other keys are ignored.
     */
    public HashMap<String, Object> metadata;
    public String inputPath;
    public String outputPath;
    /**
     * When non-empty it overrides the source offset, both for the source in configure and for the
     * adapter's source in createRenderer.
     */
    public String offset;

    /**
     * Compared against the ExportConfig mode constants; zero counts as unset and makes configure
     * throw.
     */
    public int exportType;

    /**
     * Set only when an embedded thumbnail was written to disk; release deletes that file.
     */
    public String thumbnailPath;
    public int jpegQuality = 100;

    // export textures
    public Sticker textureCache;
    /**
     * Used only while textureCache is null: the first createRenderer builds one sticker from it,
     * and that sticker is kept and reused.
     */
    public StickerInfo textureSpec;
    /**
     * The sphere size reaches a camera constructor only when both dimensions are positive;
     * otherwise the no-argument constructor is used.
     */
    public double sphereWidth;
    public double sphereHeight;
    public boolean hardwareEncoder;
    public boolean hardwareDecoder;
    public boolean fragmentedMp4;

    // matrix for export
    public Transform modelMatrix;
    /**
     * The model matrix becomes the render model's pre-rotation and the view matrix its
     * post-rotation.
     */
    public Transform viewMatrix;

    public float seekPos;
    public boolean mirrored;
    public TextureAdapter adapter;
    public Context context;

    /**
     * One-element array used only as the monitor for configure and release.
     */
    public int[] lock;

    public TextureComposer(Context context, int exportType) {
        this.stabilize = false;
        this.metadata = new HashMap<>();
        this.modelMatrix = new Transform();
        this.viewMatrix = new Transform();
        this.lock = new int[1];
        this.hardwareEncoder = true;
        this.hardwareDecoder = true;
        this.fragmentedMp4 = false;
        this.mirrored = false;
        this.seekPos = 0.5f;
        this.jpegQuality = 100;
        this.context = context;
        this.exportType = exportType;
        // The compositor lives until release; every listener setter below becomes a no-op once it
        // is null.
        this.composer = new ARCompose(Looper.getMainLooper());
    }

    public void setStateListener(ARCompose.ProgressListener listener) {
        if (composer != null) {
            this.composer.setProgressListener(listener);
        }
    }

    @Override
    public int getVideoHeight() {
        // Video size is the crop rect's size, so the crop rect must be set before configure, or
        // this throws a NullPointerException.
        return source.getHeight();
    }

    @Override
    public PanoRenderer createRenderer(MediaSource source, boolean stabilize) {
        PanoRenderer renderer = new PanoRenderer(context);
        renderer.getDataHolder().setMirrored(mirrored);

        if (!TextUtils.isEmpty(this.offset)) {
            source.setOffset(offset);
        }
        CameraBase strategy;
        BaseModel render;

        // choose camera model

        if (CameraModelUtils.isModelAtLeast110(inputPath) && exportType == ExportConfig.MODE_100) {
            strategy = new FixedCamera();
            render = new SphericalStitchModel2(renderer.getRenderName());
        } else if (!ExportConfig.isImageMode(exportType)) {
            if (exportType == ExportConfig.MODE_101 || exportType == ExportConfig.MODE_104) {
                if (sphereWidth > 0 && sphereHeight > 0) {
                    strategy = new LargeCamera(sphereWidth, sphereHeight, -1, -1, 0);
                } else {
                    strategy = new LargeCamera();
                }
            } else if (exportType == ExportConfig.MODE_103 ||
                    exportType == ExportConfig.MODE_105) {
                if (sphereWidth > 0 && sphereHeight > 0) {
                    strategy = new SmallCamera(sphereWidth, sphereHeight);
                } else {
                    strategy = new SmallCamera();
                }
            } else {
                if (sphereWidth > 0 && sphereHeight > 0) {
                    strategy = new DefaultCamera(sphereWidth, sphereHeight);
                } else {
                    strategy = new DefaultCamera();
                }
            }
            // A loaded source gets SphericalStitchModel2; otherwise SphericalStitchModel.
            if (source.isLoaded()) {
                render = new SphericalStitchModel2(renderer.getRenderName());
            } else {
                render = new SphericalStitchModel(renderer.getRenderName());
            }
        } else {
            // Image types start from the source's own size and fall back to the dimensions read
            // through ZentaBex when either side is zero.
            int w = source.getWidth();
            int h = source.getHeight();
            if (w == 0 || h == 0) {
                ZentaBex zentaBex = ZentaBex.fromPath(inputPath);
                w = zentaBex.getDimension()[0];
                h = zentaBex.getDimension()[1];
                android.util.Log.i("ARTextureComposer", "use dimension");
            }
            // sr is the source aspect and vr the view aspect; they are compared below to decide
            // whether the model needs shifting or resizing.
            float sr = w * 1.0f / h;
            float vr = getViewWidth() * 1.0f / getViewHeight();
            android.util.Log.i("ARTextureComposer", "w=" + w + " h=" + h + " vw=" +
                    getViewWidth() + " vh=" + getViewHeight());
            SizedModel sizedModel;
            // Loaded sources: a square view uses the parallax model, a "stereo" comment the
            // stitched plane model, and the gyro flag the single-plane model; the planar stitch
            // model is the fallback. Unloaded sources get a planar model 4 wide and 4*h/w high, so
            // 4000x3000 gives 4 by 3.
            if (source.isLoaded()) {
                if (getViewWidth() == getViewHeight()) {
                    sizedModel = new ParallaxStitchRenderModel(renderer.getRenderName());
                } else {
                    if (source.getComment() != null && source.getComment().equals("stereo")) {
                        sizedModel = new StitchPlaneRenderModel(renderer.getRenderName());
                    } else if (stabilize) {
                        sizedModel = new SinglePlaneStitchModel(renderer.getRenderName());
                    } else {
                        sizedModel = new PlanarStitchModel(renderer.getRenderName());
                    }
                }
            } else {
                sizedModel = new PlanarRenderModel(renderer.getRenderName(),
                        4.0f,
                        1.0f * 4 * h / w);
            }

            // Exact float comparison: any aspect difference at all triggers the adjustment for the
            // source's spherical type.
            if (vr != sr) {
                android.util.Log.i("ARTextureComposer", "vr=" + vr + " sr=" + sr + " m="+source.getSphericalType());
                // With vr = 2, d = (4 - 4/2) / 2 = 1, so the model moves by setY(-1).
                if (source.getSphericalType() == SphericalType.SPHERICAL_TOP_BOTTOM) {
                    // 上下合并时，h/4:(vw/h=w/hh)
                    float d = (4 - 4.0f / vr) / 2;
                    sizedModel.setY(-d);
                }else if (source.getSphericalType() == SphericalType.SPHERICAL_LEFT_RIGHT){
                    float d = sr - vr * 1.0f;
                    sizedModel.setX(-d);
                } else if (source.getSphericalType() == SphericalType.NORMAL) {
                    Plane planar = ((Plane) sizedModel.getPlanes()[0]);
                    double w1 = sizedModel.getWidth();
                    double h1 = sizedModel.getHeight();
                    if (vr > sr) {
                        h1 = w1 / vr;
                    } else {
                        w1 = h1 * vr;
                    }
                    planar.resize(w1,h1);
                    planar.setResolution((int) w1, (int) h1);
                }
            }
            // Every image type draws through DefaultCamera, whatever the model.
            strategy = new DefaultCamera();
            render = sizedModel;
        }

        render.setPreRotation(modelMatrix.matrix);
        render.setPostRotation(viewMatrix.matrix);

        android.util.Log.i("xxx", "sstrategy:" + strategy.getClass().getName());
        // build sticker from its spec
        if (textureCache == null && textureSpec != null) {
            if (!ExportConfig.isImageMode(exportType)) {
                if (textureSpec.getResId() == -1 && textureSpec.getFile() != null) {
                    textureCache = StickerFactory.createFileSticker(context, renderer.getRenderName(),
                            textureSpec.getFile(),
                            textureSpec.getAngle(),
                            textureSpec.getCenter(),
                            textureSpec.getRotation(),
                            textureSpec.getAlpha(),
                            textureSpec.isLogoMode());
                } else {
                    textureCache = StickerFactory.createResourceSticker(context, renderer.getRenderName(),
                            textureSpec.getResId(),
                            textureSpec.getAngle(),
                            textureSpec.getCenter(),
                            textureSpec.getRotation(),
                            textureSpec.getAlpha(),
                            textureSpec.isLogoMode());
                }
            } else {
                if (textureSpec.getResId() == -1 && textureSpec.getFile() != null) {
                    textureCache = StickerFactory.createPointFileSticker(context, renderer.getRenderName(),
                            textureSpec.getFile(),
                            textureSpec.getAngle(),
                            textureSpec.getCenter(),
                            textureSpec.getRotation(),
                            textureSpec.getAlpha(),
                            textureSpec.isLogoMode());
                } else {
                    textureCache = StickerFactory.createPointSticker(context, renderer.getRenderName(),
                            textureSpec.getResId(),
                            textureSpec.getAngle(),
                            textureSpec.getCenter(),
                            textureSpec.getRotation(),
                            textureSpec.getAlpha(),
                            textureSpec.isLogoMode());
                }
            }
        }
        // The sticker, whether built here or set by the caller, is registered with the model
        // helper under its own name.
        if (textureCache != null) {
            render.getHelper().addSticker(textureCache.getName(), textureCache);
        }
        // initialize rendering components
        renderer.init(strategy, null, render, new SingleLayout());
        if (this.stabilize) {
            renderer.getSurfaceManager().addPass(new OverlayPass(renderer.getRenderName()));
        }
        if (filter != null) {
            FilterAdapter pass = new FilterAdapter(renderer, filter);
            renderer.getSurfaceManager().addPass(pass);
        }
        renderer.getEngine().setLayer(layerIndex);
        return renderer;
    }

    public void setLayerIndex(int index) {
        this.layerIndex = index;
    }

    public void setStabilize(boolean apply) {
        this.stabilize = apply;
    }

    public void setMonoSphere(boolean isCube) {
        this.monoSphere = isCube;
    }

    @Override
    public int getVideoWidth() {
        return source.getWidth();
    }

    public void setViewWidth(int weight) {
        this.viewWidth = weight;
    }

    @Override
    public int getOffsetY() {
        // Negates the crop origin, so a crop starting at top 50 gives an offset of -50.
        return -source.top;
    }

    public ARCompose getComposer() {
        return composer;
    }

    public double getSphereHeight() {
        return sphereHeight;
    }

    /**
     * Frees the compositor, then the adapter, then the context, then deletes the thumbnail file. A
     * later configure throws because the compositor is null.
     */
    public void release() {
        synchronized (lock) {
            if (composer != null) {
                Log.info("ARTextureComposer", "realese arcompose");
                composer.release();
                composer = null;
            }
            if (adapter != null) {
                adapter.release();
                adapter = null;
            }
            this.context = null;
            if (thumbnailPath != null) {
                new File(thumbnailPath).delete();
                thumbnailPath = null;
            }
        }
    }

    /**
     * Returns the compositor's waitFor result, or -1 when parameters were rejected; other runtime
     * exceptions reach the caller.
     */
    public int prepare() {
        try {
            configure();
            return composer.waitFor();
        } catch (ExportParamsException e) {
            Log.error("ARTextureComposer", "error:" + e.getMessage());
            return -1;
        }
    }

    public void configure() throws ExportParamsException {
        synchronized (lock) {

            if (inputPath == null || outputPath == null || exportType == 0) {
                throw new ExportParamsException("compose input or output has null value!!");
            }
            if (composer == null || context == null) {
                android.util.Log.e("ARTextureComposer", "mARCompose or mContext is null!!");
                throw new ExportParamsException("arCompose is null or context is null !!");
            }

            // Used only for the spherical-type options; the adapter builds its own source from
            // inputPath.
            MediaSource mediaSource = SourceFactory.createSource(inputPath);
            if (!TextUtils.isEmpty(offset)) {
                mediaSource.setOffset(offset);
            }

            String finalInputPath = inputPath;
            // For any type isVideoMode rejects, an embedded thumbnail, if present, is written to
            // outputPath + ".te" and used as the compositor's input instead of the original file.
            if (!ExportConfig.isVideoMode(exportType)) {
                android.util.Log.i("export", "output is image!!");
                ZentaBex zentaBex = ZentaBex.fromPath(inputPath);

                zentaBex.loadThumbnailData();
                if (zentaBex.hasThumbnailData()) {
                    android.util.Log.i("export", "has thumbnail data");
                    finalInputPath = writeThumbnail(zentaBex.getVideoThumbnailData());
                    zentaBex.clearThumbnailData();
                    thumbnailPath = finalInputPath;
                }
            }

            // The compositor may read the thumbnail file, but the adapter below still gets the
            // original path, so gyro data and the source come from the original.
            composer.setDataSource(finalInputPath, null);

            adapter = new TextureAdapter(inputPath, this);
            composer.setTextureFilter(adapter, true);
            if (!ExportConfig.isVideoMode(exportType)) {
                // Image output width and height come from the crop rect; the height and encoder
                // format come from ExportConfig's thumbnail options.
                composer.setOption(String.format(Locale.getDefault(), "ARCompose:TargetWidth=%d", getVideoWidth()));
                ExportConfig.applyThumbnailOptions(composer, getVideoHeight());
                composer.setOption("FFEncoder:JpegTurboEncodingQuality=" + jpegQuality);
                android.util.Log.i("xym", "export image quality:" + jpegQuality);
            } else {
                // Video exports need a nonzero bitrate; a zero bitrate throws before any video
                // options are set.
                if (bitrate == 0) {
                    throw new ExportParamsException("compose bitrate is zero !!");
                } else {
                    composer.setOption(String.format(Locale.US, "ARCompose:TargetWidth=%d", getVideoWidth()));
                    // CreateTime maps to the muxer's comment field, while Make and Model keep
                    // their own fields.
                    for (String k : metadata.keySet()) {
                        Object v = metadata.get(k);
                        String key = null;
                        if (k.equals("Make")) {
                            key = "FFMuxer:metadata:make=" + v;
                        } else if (k.equals("Model")) {
                            key = "FFMuxer:metadata:model=" + v;
                        } else if (k.equals("CreateTime")) {
                            key = "FFMuxer:metadata:comment=" + v;
                        }
                        if (key != null) {
                            composer.setOption(key);
                        }
                    }
                    ExportConfig.applyVideoOptions(composer, getVideoHeight(), bitrate, hardwareEncoder, hardwareDecoder, fragmentedMp4);
                }
            }

            // Locale.US keeps a dot as the decimal mark; the default 0.5 is sent as
            // SeekPos=0.500000.
            composer.setOption(String.format(Locale.US, "ARCompose:SeekPos=%f", seekPos));
            applySphericalType(mediaSource);
            composer.setOutput(outputPath);

            // Opening comes last, after the data source, texture filter, options and output are
            // all set.
            composer.open();

        }
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    @Override
    public int getViewWidth() {
        return this.viewWidth;
    }

    @Override
    public int getViewHeight() {
        return this.viewHeight;
    }

    public void setViewHeight(int height) {
        this.viewHeight = height;
    }

    public void setHardwareDecoder(boolean hardwareDecoder) {
        this.hardwareDecoder = hardwareDecoder;
    }

    @Override
    public int getOffsetX() {
        return -source.left;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void setProgressListener(ARCompose.StopListener l) {
        if (composer != null) {
            composer.setStopListener(l);
        }
    }

    /**
     * Null data writes no file and raises nothing. A write or close failure is logged and rethrown
     * as a RuntimeException, which prepare does not catch, since it only handles
     * ExportParamsException.
     */
    private void writeBytes(byte[] data, String path) {
        if (data == null) {
            return;
        }

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(path);
            fos.write(data);
        } catch (IOException e) {
            android.util.Log.e("Insta360", "failed to save file, path: " + path + ": " + e);
            throw new RuntimeException(e);
        }

        try {
            fos.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void setSphereWidth(double sphereWidth) {
        this.sphereWidth = sphereWidth;
    }

    public void setJpegQuality(int jpegQuality) {
        this.jpegQuality = jpegQuality;
    }

    public void setHardwareEncoder(boolean hardwareEncoder) {
        this.hardwareEncoder = hardwareEncoder;
    }

    /**
     * Spherical tags apply only when the view matches the crop size. In that case loaded images
     * get top-bottom for a square view and mono for 2:1, unloaded non-NORMAL images get mono for
     * 2:1, and 4000x2000 means mono. Otherwise monoSphere alone decides.
     */
    private void applySphericalType(MediaSource mediaSource) {
        boolean isLoaded = mediaSource.isLoaded();
        if (getViewWidth() == getVideoWidth() && getViewHeight() == getVideoHeight()) {
            if (isLoaded && ExportConfig.isImageMode(exportType)) {
                if (getViewWidth() == getViewHeight()) { //top-bottom
                    composer.setOption("FFMuxer:SphericalType=top-bottom");
                } else if (getViewWidth() == getViewHeight() * 2) {
                    composer.setOption("FFMuxer:SphericalType=mono");
                }
            } else if (!isLoaded) {
                if (mediaSource.getSphericalType() != SphericalType.NORMAL && ExportConfig.isImageMode(exportType)) {
                    if (getViewWidth() == getViewHeight() * 2) {
                        composer.setOption("FFMuxer:SphericalType=mono");
                    }
                }
            }
        } else { //not same size, only mono sphere is supported
            if (monoSphere) {
                composer.setOption("FFMuxer:SphericalType=mono");
            }
        }
    }

    public void setSeekPos(float seekPos) {
        this.seekPos = seekPos;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * Keeps the caller's Transform itself, so later changes to it show up when createRenderer
     * reads the matrix.
     */
    public void setViewMatrix(Transform viewMatrix) {
        this.viewMatrix = viewMatrix;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setSource(CropRect source) {
        this.source = source;
    }

    public void setFragmented(boolean fragmented) {
        this.fragmentedMp4 = fragmented;
    }

    public void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    public void setModelMatrix(Transform modelMatrix) {
        this.modelMatrix = modelMatrix;
    }

    public void setTextureCache(Sticker textureCache) {
        this.textureCache = textureCache;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setTextureSpec(StickerInfo textureSpec) {
        this.textureSpec = textureSpec;
    }

    public void putMetadata(String key, Object value) {
        this.metadata.put(key, value);
    }

    public void setCompleteListener(ARCompose.CompleteListener listener) {
        if (composer != null) {
            composer.setCompleteListener(listener);
        }
    }

    public void setFrameListener(ARCompose.ErrorListener l) {

        if (composer != null) {
            composer.setErrorListener(l);
        }
    }

    public void setSphereHeight(double sphereHeight) {
        this.sphereHeight = sphereHeight;
    }

    private String writeThumbnail(ByteString block) {
        // The thumbnail path is derived from outputPath, so the output path must be set before
        // this runs, as configure ensures.
        String filePath = outputPath + ".te";
        android.util.Log.i("export", "outputPath:" + filePath);
        writeBytes(block.toByteArray(), filePath);
        return filePath;
    }


    /**
     * Sets the same exportType the constructor takes, so the mode can change before configure.
     */
    public void setRenderMode(int mode) {
        this.exportType = mode;
    }
}
