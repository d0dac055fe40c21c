/*
 * Maps a panorama folder to the fixed file and tile names inside it, creates and deletes folders
 * under the app's private photos directory, and moves image bytes between content URIs, files and
 * the gallery. The path getters only join strings; the create, delete and copy methods touch the
 * disk, so a caller makes a folder with createRandomDir before writing panorama.jpg into it.
 * Copies run through copyStream, which reports percentage progress to a ProgressCallback. The
 * Rx-based methods work on the io scheduler and deliver their result on the Android main thread.
 * Tile names follow the cols_rows_index pattern used by formatTileName, getIndexFromFile and
 * parseDimensions.
 */
package app.exif;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.api.ServiceLocator;
import app.callback.Action2;
import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.model5.Panorama;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public class PanoramaFileStore {

    /**
     * Each name below is joined to a panorama folder path with "/" by the matching getter or
     * create method.
     */
    public static final String PANORAMA_FILE = "panorama.jpg";
    public static final String MASK_FILE = "mask.png";
    public static final String VIEWMAKE_MASK_FILE = "viewmake_mask.png";
    public static final String BLURRED_MASK_FILE = "blurred_mask.png";
    public static final String THUMBNAIL_DIR = "thumbnail";
    public static final String THUMBNAIL_CUSTOM_FILE = "thumbnail_custom.png";
    public static final String TILES_DIR = "tiles";
    public static final String TILES_BLUR_DIR = "tiles_blur";
    public static final String SETTINGS_FILE = "settings.json";
    public static final String SEPARATOR = "_";
    /**
     * Has the same shape as formatTileName plus ".jpg", so for 4, 2 and 7 it gives "4_2_7.jpg".
     */
    public static final String TILE_NAME_FORMAT = "%d_%d_%d.jpg";
    public static final String NADIR_FILE = "nadir.png";
    public static final String NADIR_THUMBNAIL_FILE = "nadir_thumbnail.png";
    public static final String NADIR_ORIGINAL_FILE = "nadir_original.png";
    public static final String NADIR_ORIGINAL_THUMBNAIL_FILE = "nadir_original_thumbnail.png";
    public static final String TILES_NADIR_DIR = "tiles_nadir";
    public static final String NADIR_TOP1_FILE = "nadir_top1.png";
    public static final String NADIR_TOP2_FILE = "nadir_top2.png";
    public static final String NADIR_VIEW_FILE = "nadir_view.png";
    public static final String NADIR_RESIZED_FILE = "nadir_resized.png";
    public static final String PHOTOS_DIR = "photos";
    public static final String TEMP_SHARE_DIR = "temp_share";
    public static final String INSTA_TEMP_FILE = "insta360onex_temp.insp";

    /**
     * Length of the folder names made by generateUniqueName.
     */
    public static final int RANDOM_NAME_LENGTH = 32;
    /**
     * Chunk size used by copyStream for each read and write.
     */
    public static final int BUFFER_SIZE = 2048;
    public static final String RAW_CACHE_DIR = "raw_cache";

    public String getPanoramaPath(final String destinationDir) {
        return destinationDir + "/" + PANORAMA_FILE;
    }

    public String getViewmakeMaskPath(final String destinationDir) {
        return destinationDir + "/" + VIEWMAKE_MASK_FILE;
    }

    public String getMaskPath(final String destinationDir) {
        return destinationDir + "/" + MASK_FILE;
    }

    public String getBlurredMaskPath(final String destinationDir) {
        return destinationDir + "/" + BLURRED_MASK_FILE;
    }

    /**
     * Names a file, not a folder: generateThumbnail writes the JPEG thumbnail straight to this
     * path.
     */
    public String getThumbnailPath(final String destinationDir) {
        return destinationDir + "/" + THUMBNAIL_DIR;
    }

    public String getNadirThumbnailPath(final String destinationDir) {
        return destinationDir + "/" + NADIR_THUMBNAIL_FILE;
    }

    public String getThumbnailCustomPath(final String destinationDir) {
        return destinationDir + "/" + THUMBNAIL_CUSTOM_FILE;
    }

    public String getNadirPath(final String destinationDir) {
        return destinationDir + "/" + NADIR_FILE;
    }

    public String getTilesNadirPath(final String destinationDir) {
        return destinationDir + "/" + TILES_NADIR_DIR;
    }

    public String getTilesPath(final String destinationDir) {
        return destinationDir + "/" + TILES_DIR;
    }

    /**
     * Creates the folder on first use, unlike hasTempShareDir, which only checks whether it
     * exists.
     */
    public String getTempShareDir(final Context context) {
        final File file = new File(context.getFilesDir().getPath() + "/" + TEMP_SHARE_DIR);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getPath();
    }

    public boolean hasTempShareDir(final Context context) {
        final File file = new File(context.getFilesDir().getPath() + "/" + TEMP_SHARE_DIR);
        return file.exists();
    }

    /**
     * The settings file lives inside the tiles folder, not beside panorama.jpg.
     */
    public String getSettingsPath(final String destinationDir) {
        return getTilesPath(destinationDir) + "/" + SETTINGS_FILE;
    }

    public String getNadirOriginalPath(final String destinationDir) {
        return destinationDir + "/" + NADIR_ORIGINAL_FILE;
    }

    public String getNadirOriginalThumbnailPath(final String destinationDir) {
        return destinationDir + "/" + NADIR_ORIGINAL_THUMBNAIL_FILE;
    }

    public File getCacheDir(final Context context) {
        return context.getCacheDir();
    }

    public String getTop1Path(final String destinationDir) {
        return destinationDir + "/" + NADIR_TOP1_FILE;
    }

    public String getTop2Path(final String destinationDir) {
        return destinationDir + "/" + NADIR_TOP2_FILE;
    }

    public String getViewPath(final String destinationDir) {
        return destinationDir + "/" + NADIR_VIEW_FILE;
    }

    public String getResizedPath(final String destinationDir) {
        return destinationDir + "/" + NADIR_RESIZED_FILE;
    }

    /**
     * Only builds the path; extractRawResource creates the folder when it first writes into it.
     */
    public String getRawCacheDir(final Context context) {
        return context.getFilesDir().getPath() + "/" + RAW_CACHE_DIR;
    }

    @Nullable
    public File createRandomDir(final Context context) {

        final String photosDir = getPhotosDir(context);
        final String folderName = generateUniqueName(photosDir);
        final File file = new File(photosDir + "/" + folderName);

        return file.mkdir() ? file : null;
    }

    /**
     * With inJustDecodeBounds only the header is read, so no pixels are allocated; BitmapFactory
     * reports -1 for both sides when the file cannot be decoded.
     */
    public int[] getImageSize(final String filePath) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        return new int[]{options.outWidth, options.outHeight};
    }

    @NonNull
    public String getTilesBlurPath(final String destinationDir) {
        return destinationDir + "/" + TILES_BLUR_DIR;
    }

    @Nullable
    public File createTilesDir(final String destinationDir) {

        final File file = new File(destinationDir + "/" + TILES_DIR);

        return file.mkdir() ? file : null;
    }

    /**
     * mkdirs also creates missing parents; it returns false when the folder already exists.
     */
    public boolean createDirectory(final String folderPath) {
        return new File(folderPath).mkdirs();
    }

    @Nullable
    public File createNadirTilesDir(final String destinationDir) {

        final File file = new File(destinationDir + "/" + TILES_NADIR_DIR);

        return file.mkdir() ? file : null;
    }

    @Nullable
    public File createTilesBlurDir(final String destinationDir) {
        final File file = new File(destinationDir + "/" + TILES_BLUR_DIR);
        return file.mkdir() ? file : null;
    }

    @NonNull
    public File deletePath(final String filePath) {
        final File file = new File(filePath);
        return deleteFile(file);
    }

    @NonNull
    public File deleteFile(final File file) {
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    @NonNull
    public File deleteDirectory(final String folderPath) {
        return deleteRecursive(folderPath, true);
    }

    @NonNull
    public File deleteRecursive(final String folderPath, final boolean deleteParent) {
        final File folder = new File(folderPath);
        if (folder.exists()) {
            for (final File currentFile : folder.listFiles()) {
                if (currentFile.isDirectory()) {
                    deleteRecursive(currentFile.getPath(), true);
                } else {
                    deleteFile(currentFile);
                }
            }
            if (deleteParent) {
                folder.delete();
            }
        }
        return folder;
    }

    public String readRawResource(final Context context, final int resId) {
        final Resources resources = context.getResources();
        final InputStreamReader inputStream = new InputStreamReader(resources.openRawResource(resId));
        return readAll(inputStream);
    }

    @NonNull
    public String readAll(final InputStreamReader reader) {
        final BufferedReader bufferedReader = new BufferedReader(reader);
        final StringBuilder text = new StringBuilder();
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                text.append(line);
                text.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    @NonNull
    public File extractRawResource(final Context context, final int resId) {
        final InputStream in = context.getResources().openRawResource(resId);
        File file = new File(getRawCacheDir(context));
        if (!file.exists()) {
            file.mkdir();
        }
        final String fileName = context.getResources().getResourceEntryName(resId);
        final byte[] buffer = new byte[2048];
        int read;
        try {
            file = new File(file, fileName);
            final FileOutputStream out = new FileOutputStream(file);
            while ((read = in.read(buffer)) > -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    @Nullable
    public String readFileText(final File file) {
        String fileText = null;
        try {
            final InputStream in = new FileInputStream(file);
            fileText =  readAll(new InputStreamReader(in));
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        }
        return fileText;
    }

    @NonNull
    public int[] getImageDimensions(final String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        return new int[]{originalWidth, originalHeight};
    }

    public long getFileLength(final String path) {
        return new File(path).length();
    }

    /**
     * Adds up file lengths recursively; a missing path gives 0. For example, a folder with a
     * 10-byte file and a subfolder holding a 5-byte file gives 15.
     */
    public long getDirectorySize(final String path) {
        long dirSize = 0;
        final File folder = new File(path);
        if (folder.exists()) {
            final File[] fileList = folder.listFiles();
            long foldersize = 0;
            final int fileListLength = fileList.length;
            for (int i = 0; i < fileListLength; i++) {
                if (fileList[i].isDirectory()) {
                    final String curPath = fileList[i].getPath();
                    foldersize = getDirectorySize(curPath);
                } else {
                    foldersize = fileList[i].length();
                }

                dirSize = dirSize + foldersize;
            }
        }
        return dirSize;
    }

    /**
     * Progress is the share of originalSize copied so far: after 1024 of 4096 bytes it reports
     * 25.0. Both streams are closed only when closeInput is true, and any exception is reported as
     * ERROR_UNDEFINED. onSuccess is never called from here, so callers decide when the copy
     * succeeded.
     */
    public void copyStream(final InputStream is, final OutputStream os, final long originalSize, final ProgressCallback callback, boolean closeInput) {
        final byte[] buffer = new byte[BUFFER_SIZE];

        int read = 0;
        long copied = 0;
        try {
            while ((read = is.read(buffer)) > -1) {
                os.write(buffer, 0, read);
                copied += read;
                // The product is taken on the long count before the float division, so the
                // percentage keeps its fraction.
                final float percentage = (float) (copied * 100) / originalSize;
                if (callback != null) {
                    callback.onProgress(percentage);
                }
            }
            if (closeInput) {
                is.close();
                os.close();
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        }
    }

    /**
     * A new, still empty panorama file in a new folder of its own.
     */
    public File createImageFile(final Context context) {
        // Only builds the File; nothing is written until a copy targets this path.
        return new File(createRandomDir(context), PANORAMA_FILE);
    }

    /**
     * Copies the image behind the uri to filePath, reporting progress, then the copied file.
     */
    public void copyImage(final Uri uri, final String filePath, final Context context, final ProgressCallback<File> callback) {
        // A one-element array lets the anonymous callback record a failure that this method reads
        // after the synchronous copy returns.
        final boolean[] failed = {false};
        try {
            // Runs on the caller's thread; the uri's size comes from its OpenableColumns.SIZE
            // column and serves as the 100 percent mark.
            copyStreamWithProgress(context.getContentResolver().openInputStream(uri), new FileOutputStream(filePath),
                    getUriSize(uri, context), new ProgressCallback<File>() {
                        @Override
                        public void onProgress(float progress) {
                            callback.onProgress(progress);
                        }

                        // Left empty because the outer callback gets its success below, with the
                        // File built from filePath.
                        @Override
                        public void onSuccess(File result) {
                        }

                        @Override
                        public void onError(ErrorCode errorCode) {
                            failed[0] = true;
                        }
                    });
        } catch (final Exception e) {
            failed[0] = true;
        }
        if (failed[0]) {
            callback.onError(ErrorCode.ERROR_TO_COPY_EXTERNAL);
        } else {
            callback.onSuccess(new File(filePath));
        }
    }

    /**
     * Accepts the copied image when it decodes as a picture; otherwise reports ERROR_BAD_IMAGE.
     */
    public void saveImage(final Context context, final String filePath, final ResultCallback<Void> callback) {
        final int[] size = getImageSize(filePath);
        // Header-only decoding yields positive sides only for a readable image; -1 or 0 sends
        // ERROR_BAD_IMAGE.
        if (size[0] > 0 && size[1] > 0) {
            callback.onSuccess(null);
        } else {
            callback.onError(ErrorCode.ERROR_BAD_IMAGE);
        }
    }

    public void copyStreamWithProgress(InputStream is, OutputStream os, long size, ProgressCallback callback) {
        // Always closes both streams once the copy ends.
        copyStream(is, os, size, callback, true);
    }

    /**
     * Returns filePath even when compressing or writing failed; the exception is only printed.
     */
    public String saveJpegToPath(final Bitmap bitmap, final int quality, final String filePath) {
        try {
            final OutputStream out = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    private long getUriSize(final Uri uri, final Context appContext) {
        // Reads the byte size from the first row of the provider's answer for this uri.
        final Cursor returnCursor = appContext.getContentResolver().query(uri, null, null, null, null);
        final int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        return returnCursor.getLong(sizeIndex);
    }

    /**
     * Draws random names until one does not exist in parentDir, so the loop ends only once it
     * finds a free name.
     */
    public String generateUniqueName(final String parentDir) {
        String randomString;
        do {
            randomString = ServiceLocator.getSessionService().generateRandomString(RANDOM_NAME_LENGTH);
        } while (new File(parentDir + "/" + randomString).exists());
        return randomString;
    }

    @NonNull
    public String formatTileName(final int cols, final int rows, final int index) {
        return cols + SEPARATOR + rows + SEPARATOR + index;
    }

    @NonNull
    public String formatJpegName(final int cols, final int rows, final int index) {
        return formatTileName(cols, rows, index) + ".jpeg";
    }


    @NonNull
    public String getTilePngName(final int cols, final int rows, final int index) {
        return formatTileName(cols, rows, index) + ".png";
    }

    public void generateThumbnail(final Context context, final String path, final ResultCallback<Void> callback) {
        // Decoding and saving run on the io scheduler; the callback runs on the main thread, and
        // any thrown error is recorded with Crashlytics before ERROR_UNDEFINED is sent.
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                final String panoramaPath = ServiceLocator.getCacheService().getPanoramaPath(path);
                // The resize options only ask Fresco to downsample while decoding, so the bitmap
                // may still differ from 1024 by 512 and is scaled below when it does.
                DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                        .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(panoramaPath)))
                                        .setResizeOptions(ResizeOptions.forDimensions(1024,512)).build(), this);
                CloseableReference<CloseableImage> imageReference = null;
                Bitmap bitmap = null;
                boolean scaled = false;
                try {
                    imageReference = DataSources.waitForFinalResult(dataSource);
                    if (imageReference != null) {
                        final CloseableImage closeableImage = imageReference.get();
                        if (closeableImage instanceof CloseableBitmap) {
                            bitmap = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                            if (bitmap.getWidth() != 1024 || bitmap.getHeight() != 512){
                                bitmap = Bitmap.createScaledBitmap(bitmap, 1024,512,true);
                                scaled = true;
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    dataSource.close();
                    // Saving happens before the image reference is closed, because the unscaled
                    // bitmap belongs to that reference.
                    if (bitmap != null) {
                        saveJpeg(bitmap, 75, path, THUMBNAIL_DIR);
                        // only a scaled copy is ours: the decoded bitmap stays in Fresco's cache
                        if (scaled) bitmap.recycle();
                    }
                    // closeSafely accepts null, so this also holds when the fetch gave no result.
                    CloseableReference.closeSafely(imageReference);
                }
                // Turns a failed or non-bitmap decode into an error, so the observer sends onError
                // instead of onComplete.
                if (bitmap == null) {
                    throw new IOException("Thumbnail could not be decoded");
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(final Disposable d) { }

            @Override
            public void onComplete() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(final Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });


    }

    public void runInBackground(final String path, final Context context, final ResultCallback callback) {
        // The work runs on a new thread and the result is delivered on the Android thread.
        ThreadUtils.runOnSchedulers(new Action2(callback) {
            @Override
            public void run() {
                // Despite the name, this deletes the file at photos/path; its return value is not
                // used here.
                getPhotosFile(path, context);
                notifyResult(path);
            }
        }, ThreadUtils.Scheduler.NEW_THREAD, ThreadUtils.Scheduler.ANDROID_THREAD);
    }

    @NonNull
    public File getPhotosFile(final String photoPath, final Context context) {
        return deletePath(getPhotosDir(context) + "/" + photoPath);
    }

    public static String getFileNameWithoutExtension(final File file) {
        // The name must contain a dot; otherwise lastIndexOf gives -1 and substring throws.
        final String fileName = file.getName();
        return fileName.substring(0, fileName.lastIndexOf('.'));
    }

    public static int getIndexFromFile(final File file) {
        // Takes the number after the last "_": "4_2_7.jpg" becomes "4_2_7", then 7. A name whose
        // last part is not a number makes parseInt throw.
        final String fileNameWithoutExtension = getFileNameWithoutExtension(file);
        final String fileIndex = fileNameWithoutExtension.substring(fileNameWithoutExtension.lastIndexOf("_") + 1);
        return Integer.parseInt(fileIndex);
    }

    public String savePng(Bitmap bitmap, String nadirPath) {
        try {
            FileOutputStream out = new FileOutputStream(nadirPath);
            // Quality 100 is passed, but PNG is lossless and Bitmap.compress ignores the quality
            // setting for that format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return nadirPath;
    }

    /**
     * The copy runs on the io scheduler, so onProgress is called from that thread, while onSuccess
     * and onError arrive on the main thread.
     */
    public void savePanoramaFromUri(final Uri uri, final String panoramaDir, final Context context, final ProgressCallback<File> callback) {
        Single.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                InputStream in = context.getContentResolver().openInputStream(uri);
                final String destFile = panoramaDir + "/" + PANORAMA_FILE;
                final File file = new File(destFile);

                OutputStream os = createFileOutputStream(file);
                final long size = getUriSize(uri, context);
                final boolean[] failed = {false};
                copyStreamWithProgress(in, os, size, new ProgressCallback<File>() {
                    @Override
                    public void onProgress(float progress) {
                        callback.onProgress(progress);
                    }

                    @Override
                    public void onSuccess(File result) {
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        failed[0] = true;
                    }
                });
                // copyStream only reports errors through the callback, so the flag is turned into
                // an exception here, and the observer maps it to ERROR_UNDEFINED.
                if (failed[0]) {
                    throw new IOException("Panorama copy failed");
                }
                return file;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<File>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(File file) {
                callback.onSuccess(file);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });

    }

    private OutputStream createFileOutputStream(final File file) throws Exception {
        return new FileOutputStream(file);
    }

    /**
     * Writes to destinationDir/fileName and returns that path even if compressing failed, since
     * exceptions are only printed.
     */
    public String saveJpeg(final Bitmap bitmap, final int quality, final String destinationDir, final String fileName) {
        final String filePath = destinationDir + "/" + fileName;
        final File file = new File(filePath);
        try {
            final OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return file.getPath();
    }

    /**
     * Creates the photos folder inside the app's files folder on first use; every random panorama
     * folder is made below it.
     */
    public String getPhotosDir(final Context context) {
        final File panoramaDir = new File(context.getFilesDir().getPath() + "/" + PHOTOS_DIR);
        if (!panoramaDir.exists()) {
            panoramaDir.mkdir();
        }
        return panoramaDir.getPath();
    }

    /**
     * Relies on BitmapFactory setting outWidth and outHeight to -1 when the header cannot be
     * decoded.
     */
    public boolean isValidImage(final String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        final int originalWidth = options.outWidth;
        final int originalHeight = options.outHeight;
        return originalWidth != -1 && originalHeight != -1;
    }

    /**
     * The MediaStore row is inserted on the caller's thread, with the description as both title
     * and display name. Only the byte copy from panorama.jpg runs on the io scheduler, and
     * failures there report ERROR_TO_COPY_EXTERNAL.
     */
    public void exportToGallery(final ContentResolver resolver, final Panorama panorama, final ResultCallback<Void> callback) {
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.TITLE, panorama.getDescription());
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, panorama.getDescription());
        cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        final Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        final File file = new File(getPanoramaPath(panorama.getFolder()));
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                OutputStream os = resolver.openOutputStream(uri);
                InputStream in = new FileInputStream(file);
                byte[] buffer = new byte[8192]; // 8K
                int lengthRead;
                while ((lengthRead = in.read(buffer)) != -1) {
                    os.write(buffer, 0, lengthRead);
                }
                os.close();
                in.close();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(ErrorCode.ERROR_TO_COPY_EXTERNAL);
            }
        });

    }

    public boolean fileExists(final String filePath) {
        return new File(filePath).exists();
    }

    /**
     * DataOutputStream.writeBytes keeps only the low eight bits of each char, so the text is
     * written as one byte per character.
     */
    public void writeText(final String text, final File stereoSettingsFile) {
        try {
            final DataOutputStream outStream = new DataOutputStream(new FileOutputStream(stereoSettingsFile));
            outStream.writeBytes(text);
            outStream.close();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Reads the first two "_" parts of a tile name and multiplies them by cols and rows:
     * "4_2_7.jpg" with 512 and 256 gives 2048 by 512.
     */
    public int[] parseDimensions(final String filename, final int cols, final int rows) {

        final String[] splittedLine = filename.split(SEPARATOR);
        return new int[]{Integer.parseInt(splittedLine[0]) * cols, Integer.parseInt(splittedLine[1]) * rows};
    }

    public String getTileFilePath(String destinationDir, String file) {
        return getTilesPath(destinationDir) + "/" + file;
    }

    public String getPanoramaDestPath(Panorama panorama, Context context) {
        // Uses the last path segment of the panorama folder as a subfolder of the share folder: a
        // folder ending in "/abc" gives temp_share/abc/panorama.jpg.
        String dirPath = getTempShareDir(context) + "/" + panorama.getFolder().substring(panorama.getFolder().lastIndexOf("/") + 1);
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        return dirPath + "/panorama.jpg";
    }

    /**
     * Measures the content through its file channel rather than a size column. An IOException is
     * recorded and counts as too large.
     */
    public static boolean isUriSizeWithin(Uri uri, Context context, int maxSizeBytes) {
        try {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
            FileChannel fileChannel = fileInputStream.getChannel();
            long byteCount = fileChannel.size();
            fileInputStream.close();
            descriptor.close();
            return byteCount <= maxSizeBytes;
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }
}
