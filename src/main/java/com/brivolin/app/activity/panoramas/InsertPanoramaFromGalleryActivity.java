/*
 * Opens the system document picker once, collects every picked image URI, resolves the tour's
 * group, and then processes the picks one at a time. copyNext pops the next URI and copies it; on
 * success the thumbnail is made, store inserts a new row and starts tile generation, and every
 * outcome calls copyNext again, so a failure skips only that file. When the queue is empty, the
 * count of saved panoramas is shown and the screen closes. The pending queue, the chosen group and
 * the added counter are shared across these callbacks.
 */
package com.brivolin.app.activity.panoramas;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import app.api.ServiceLocator;
import app.callback.AsyncResultTask;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.camera.control.AlbumDtoMapper;
import app.panorama.data.RepositoryBundle;
import app.panorama.edit2.CopyPanoramaTask;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.tour.upload.tasks.CompletableCallback;

import dagger.android.AndroidInjection;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adds panoramas to a tour (extra "tourId") from the phone's gallery: each picked image is copied
 * into the app's files, gets its thumbnail, is saved in the tour's default group under the picked
 * file's name, and its tiles are made.
 */
public class InsertPanoramaFromGalleryActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches.
     */
    public static final int REQUEST_PICK_IMAGES = 1;

    @Inject
    public RepositoryBundle panoramaRepository;

    @Inject
    public GroupBundle groupRepository;

    public long tourId;
    /**
     * Set once, from the first group emission or from the newly created default group; later
     * emissions are ignored.
     */
    public PanoramasGroup group;
    /**
     * First-in, first-out queue of picked images, consumed by copyNext.
     */
    public List<Uri> pending = new ArrayList<>();
    /**
     * Counts only the panoramas whose row was stored; the final toast shows this number.
     */
    public int added;
    public TextView status;
    public ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_panorama_from_gallery);
        setTitle(R.string.add_from_gallery);

        tourId = getIntent().getLongExtra("tourId", 0);
        status = findViewById(R.id.tv_loading_message);
        progress = findViewById(R.id.pb_loader);

        // Launched only on a fresh start, so recreating the activity while the picker is open does
        // not launch a second picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType("image/*");
            // Allows several images, which come back in the result's ClipData.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, REQUEST_PICK_IMAGES);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGES) return;
        // Cancelling the picker closes the screen without changes.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ClipData clips = data.getClipData();
        // Several picks arrive as ClipData, while a single pick may come only through getData, so
        // both are read.
        if (clips != null) {
            for (int i = 0; i < clips.getItemCount(); i++) pending.add(clips.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            pending.add(data.getData());
        }
        progress.setVisibility(View.VISIBLE);
        groupRepository.getRepository().observeGroups(tourId).observe(this, groups -> {
            // The groups LiveData can emit again; once a group is chosen, later emissions must not
            // restart the copy chain.
            if (group != null) return;
            for (PanoramasGroup candidate : groups) {
                // Takes the first group and replaces it with any default group: for [A,
                // B(default), C] the choice is B, and with no default it stays A.
                if (group == null || candidate.isDefaultGroup()) group = candidate;
            }
            // A tour without groups first gets a new default album, and copying starts only once
            // that album exists.
            if (group == null) {
                PanoramasGroup newGroup = AlbumDtoMapper.createDefaultAlbum();
                groupRepository.getRepository().createGroup(newGroup, tourId, new ResultCallback<PanoramasGroup>() {
                    @Override
                    public void onSuccess(PanoramasGroup created) {
                        group = created;
                        copyNext();
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        fail();
                    }
                });
            } else {
                copyNext();
            }
        });
    }

    private void copyNext() {
        // For example, three picks with one rejected end here with 2 in the toast.
        if (pending.isEmpty()) {
            Toasty.success(getApplicationContext(), getString(R.string.panoramas_added, added), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Removed from the front, so images are handled in pick order and each only once.
        Uri uri = pending.remove(0);
        String name = displayName(uri);
        // Shows the current file's name as progress.
        status.setText(name);
        new CopyPanoramaTask(this, uri).setCallback(new CompletableCallback<String>() {
            @Override
            public void onDone() {
            }

            @Override
            public void onSuccess(String path) {
                // The copied file's folder is passed to the thumbnail step and later stored on the
                // panorama.
                String folder = new File(path).getParent();
                // as a camera import: the thumbnail first, then the row, then its tiles
                ServiceLocator.getCacheService().generateThumbnail(getApplicationContext(), folder, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void done) {
                        store(path, folder, name);
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
                        // A thumbnail failure skips the file, so no row is written, and moves on.
                        copyNext();
                    }
                });
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // the picked file failed the panorama checks (a 2:1 JPEG within the size limit)
                int message = errorCode == ErrorCode.ERROR_BAD_IMAGE ? R.string.insert_panorama_not_a_panorama : R.string.general_strings_unkown_error;
                Toasty.error(getApplicationContext(), getString(message), Toast.LENGTH_SHORT).show();
                // A rejected or failed copy moves on to the next pick, so one bad file does not
                // stop the rest.
                copyNext();
            }
        });
    }

    private void store(String path, String folder, String name) {
        Panorama panorama = new Panorama();
        panorama.setLocalFilePath(path);
        panorama.setFolder(folder);
        panorama.setDescription(name);
        panorama.setInfo(ServiceLocator.getStorageService().readMetadata(path));  // as a camera import reads it
        panorama.setCreationDate(System.currentTimeMillis());
        // group is set by this point, because copyNext only starts after a group is chosen or
        // created.
        panorama.setGroupId(group.getId());
        // New panoramas are shown in the carousel.
        panorama.setVisibleInCarousel(true);
        ThreadUtils.runAsync(new AsyncResultTask<Panorama>(new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama saved) {
                added++;
                // Tiles are requested with the saved panorama, which carries its new id.
                TilesGeneratorService.startPanorama(getApplicationContext(), saved);
                copyNext();
            }

            @Override
            public void onError(ErrorCode error) {
                // A failed insert skips the file without counting it.
                copyNext();
            }
        }) {
            @Override
            public void run() {  // a new row: inserted, as persistItem only updates
                // The id returned by the insert is set on the object before success is reported.
                panorama.setId(panoramaRepository.getItemStore().insertItem(panorama));
                onSuccess(panorama);
            }
        });
    }

    /** The picked file's name, as the gallery's provider tells it. */
    private String displayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // The first row's only column holds DISPLAY_NAME; try-with-resources closes the cursor
            // and also accepts a null one.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        }
        // Fallback when the provider gives no name.
        return uri.getLastPathSegment();
    }

    private void fail() {
        // Called only when creating the default group fails, before anything has been copied.
        Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
        finish();
    }
}
