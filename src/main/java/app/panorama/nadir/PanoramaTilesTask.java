/*
 * Builds nadir images for a panorama from the picture the user placed in the logo editor. On a
 * computation thread, markLoading decodes that picture and crops the square the editor matrix
 * shows. It bends the crop through a forward and inverse polar warp framed by two rotations and
 * derives resized copies. saveTiles writes them to a fresh cache folder, loadTiles stores that
 * folder as a new Nadir row, and a tiles service is started before the result is delivered on the
 * main thread.
 */
package app.panorama.nadir;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.camera.control.MediaFactory;
import app.nadir.repository.NadirSources;
import app.panorama.logo.viewmodel.LogoViewModel;
import app.panorama.model5.Nadir;
import app.service.loader.AbstractLoader;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import org.joml.Vector2i;
import org.joml.Vector4f;
import org.opencv.core.Size;
import org.opencv.core.MatOfInt;
import org.opencv.core.Point;
import org.opencv.core.Rect;

public class PanoramaTilesTask extends AbstractLoader<Nadir> {

    static {
        if (!org.opencv.android.OpenCVLoader.initDebug()) {
            throw new RuntimeException("Impossibile inizializzare openCV");
        }
    }

    public Context context;

    public NadirSources repository;

    public LogoViewModel editor;

    public PanoramaTilesTask(LogoViewModel editor, Context context, NadirSources repository) {
        this.editor = editor;
        this.context = context;
        this.repository = repository;
    }

    @Override
    public void markLoading() {
        super.markLoading();

        // All decoding and OpenCV work runs off the main thread; the returned Nadir, or any thrown
        // exception, reaches the subscriber on the main thread.
        Single.fromCallable((Callable<Nadir>) () -> {
            // Fill mat with loaded image
            InputStream stream = context.getContentResolver().openInputStream(editor.getImageLiveData().getValue());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled false keeps the file's pixel size, so crop values computed from the bitmap
            // dimensions match real pixels.
            options.inScaled = false;
            options.inMutable = true;
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);

            Mat buffer = new Mat();
            Mat circle = new Mat();

            Utils.bitmapToMat(bitmap, buffer);

            // Cut useless space
            float matrixValues[] = new float[16];
            editor.getMatrix().getValues(matrixValues);
            Vector4f croppedRect = computeCropRect(matrixValues, editor.getImageHeight(),
                    new Vector2i(editor.getOffsetX(), editor.getOffsetY()),
                    new Vector2i(bitmap.getWidth(), bitmap.getHeight()));
            // Rect takes x, y, width and height, so z and w carry the square's side; an exception
            // here reaches deliver as ERROR_INTERNAL.
            Mat subImg = buffer.submat(new Rect((int) croppedRect.x,
                    (int) croppedRect.y,
                    (int) croppedRect.z,
                    (int) croppedRect.w));
            // subImg shares buffer's pixels, so releasing this handle leaves the crop readable.
            buffer.release();

            // Rotate by 90 degrees
            Mat ror = Imgproc.getRotationMatrix2D(new Point(subImg.width() / 2f, subImg.height() / 2f), 90, 1);
            // Rotates in place about the centre with the size kept. ror then takes the forward
            // polar warp, centred on the square's middle with a radius of half its width. The
            // inverse warp rebuilds the picture into circle.
            Imgproc.warpAffine(subImg, subImg, ror, subImg.size());

            // Polar warp
            Imgproc.warpPolar(subImg,
                    ror,
                    new Size(),
                    new Point(subImg.width() / 2f, subImg.height() / 2f),
                    subImg.width() / 2f,
                    0);

            // Inverse polar warp
            Imgproc.warpPolar(ror,
                    circle,
                    subImg.size(),
                    new Point(subImg.width() / 2f, subImg.height() / 2f),
                    subImg.width() / 2f,
                    Imgproc.WARP_INVERSE_MAP + Imgproc.WARP_FILL_OUTLIERS);

            // Opposite rotation
            Mat backRor = Imgproc.getRotationMatrix2D(new Point(subImg.width() / 2f, subImg.height() / 2f), -90, 1);
            // Turns the rebuilt picture back by 90 degrees so circle lines up with the crop again.
            Imgproc.warpAffine(circle, circle, backRor, circle.size());

            // From here ror and backRor swap roles as scratch buffers: backRor takes the rotated
            // polar strip, and ror a copy of it whose height is the editor's image width.
            Core.rotate(ror, backRor, 2);
            Imgproc.resize(backRor,
                    ror,
                    new Size(backRor.width(), editor.getImageWidth()),
                    0,
                    0,
                    Imgproc.INTER_CUBIC);

            // After these two conversions backRor holds the full strip and ror holds the rebuilt
            // circle, both converted with the same code.
            Imgproc.cvtColor(ror, backRor, 5);
            Imgproc.cvtColor(circle, ror, 5);

            // circle is reused for a copy of the strip 1024 wide; its height uses integer
            // division, e.g. width 8192 gives 8192*512/4096 = 1024.
            Imgproc.resize(backRor,
                    circle,
                    new Size(1024.0, editor.getImageWidth() * 512 / 4096));

            // Resize
            Mat resized = new Mat();
            // Both branches produce 512x512 without keeping the aspect ratio; INTER_AREA is used
            // when either side exceeds 512, INTER_CUBIC otherwise.
            if (ror.width() > 512 || ror.height() > 512) {
                Imgproc.resize(ror,
                        resized,
                        new Size(512.0, 512.0),
                        0,
                        0,
                        Imgproc.INTER_AREA);
            } else {
                Imgproc.resize(ror,
                        resized,
                        new Size(512.0, 512.0),
                        0,
                        0,
                        Imgproc.INTER_CUBIC);
            }

            // top1 is the full strip, top2 its 1024-wide copy, view the rebuilt circle, and
            // resized the 512 square; native buffers are freed only after the files are written.
            String imagePath = saveTiles(backRor, circle, ror, resized);
            subImg.release();
            ror.release();
            backRor.release();
            circle.release();
            resized.release();
            bitmap.recycle();

            // The diameter scales with image width in integer steps: 8192 gives 8192*100/4096 =
            // 200.
            Nadir nadir = loadTiles(imagePath, editor.getImageWidth() * 100 / 4096);

            // Start service
            TilesGeneratorService.startNadir(context, nadir);

            return nadir;
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((nadir, throwable) -> {
                    // The BiConsumer gets null for whichever side is missing, so success delivers
                    // the Nadir with no code, and any error delivers null with ERROR_INTERNAL.
                    deliver(nadir, throwable == null ? null : ErrorCode.ERROR_INTERNAL);
                })
                ;
    }

    /**
     * Writes the four images into one new cache folder and returns its path, which is what the new
     * row records; top1 is written under both the top1 and the nadir file name.
     */
    private String saveTiles(Mat top1, Mat top2, Mat view, Mat resized) {

        // Each logo gets a folder of its own, as every nadir row keeps its own folder.
        File cacheDir = ServiceLocator.getCacheService().createRandomDir(context);
        MatOfInt params = new MatOfInt();
        params.fromArray(new int[]{16, 3});

        Imgcodecs.imwrite(ServiceLocator.getCacheService().getTop1Path(cacheDir.getPath()), top1, params);
        Imgcodecs.imwrite(ServiceLocator.getCacheService().getNadirPath(cacheDir.getPath()), top1, params);
        Imgcodecs.imwrite(ServiceLocator.getCacheService().getTop2Path(cacheDir.getPath()), top2, params);
        Imgcodecs.imwrite(ServiceLocator.getCacheService().getViewPath(cacheDir.getPath()), view, params);
        Imgcodecs.imwrite(ServiceLocator.getCacheService().getResizedPath(cacheDir.getPath()), resized, params);

        return cacheDir.getPath();
    }

    /**
     * Builds a media entry from the folder path and diameter, then inserts it through the
     * repository's local source; the returned Nadir is what the task delivers.
     */
    private Nadir loadTiles(String path, int diameter) {
        return repository.getLocalSource().insertAndSetId(MediaFactory.newMediaEntry(path, diameter));
    }

    /**
     * Maps the square shown by the editor back to bitmap pixels. The factor sx is the matrix scale
     * times offsets.x over the bitmap width. The translation magnitudes divided by sx give the
     * corner, and imageHeight divided by sx gives the side, so the result is always square.
     * Example: scale 2, offsets.x 1000, width 2000 gives sx 1, so height 800 and translation -300
     * give corner 300 and side 800.
     */
    public static Vector4f computeCropRect(float[] matrixValues,
                                            float imageHeight,
                                            Vector2i offsets,
                                            Vector2i bitmapSize) {
        float croppedPosX = Math.abs(matrixValues[Matrix.MTRANS_X]);
                float croppedPosY = Math.abs(matrixValues[Matrix.MTRANS_Y]);
        float sx = matrixValues[Matrix.MSCALE_X] * ((float) offsets.x / bitmapSize.x);
        float croppedSize = imageHeight / sx;
        return new Vector4f(croppedPosX / sx, croppedPosY / sx, croppedSize, croppedSize);
    }
}
