package com.brivolin.app.activity.panoramas;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;

import app.callback.AsyncResultTask;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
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
 * into the app's files and saved in the tour's default group.
 */
public class InsertPanoramaFromGalleryActivity extends AppCompatActivity {

    public static final int REQUEST_PICK_IMAGES = 1;

    @Inject
    public RepositoryBundle presenter;

    @Inject
    public GroupBundle hybridMapStyle;

    public long tourId;
    public PanoramasGroup group;
    public List<Uri> pending = new ArrayList<>();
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

        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, REQUEST_PICK_IMAGES);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGES) return;
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ClipData clips = data.getClipData();
        if (clips != null) {
            for (int i = 0; i < clips.getItemCount(); i++) pending.add(clips.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            pending.add(data.getData());
        }
        progress.setVisibility(View.VISIBLE);
        hybridMapStyle.getRepository().observeGroups(tourId).observe(this, groups -> {
            if (group != null) return;
            for (PanoramasGroup candidate : groups) {
                if (group == null || candidate.isDefaultGroup()) group = candidate;
            }
            if (group == null) {
                PanoramasGroup newGroup = new PanoramasGroup();
                newGroup.setName(getString(R.string.app_name));
                newGroup.setDefaultGroup(true);
                hybridMapStyle.getRepository().createGroup(newGroup, tourId, new ResultCallback<PanoramasGroup>() {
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
        if (pending.isEmpty()) {
            Toasty.success(getApplicationContext(), getString(R.string.panoramas_added, added), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Uri uri = pending.remove(0);
        status.setText(uri.getLastPathSegment());
        new CopyPanoramaTask(this, uri).setCallback(new CompletableCallback<String>() {
            @Override
            public void onDone() {
            }

            @Override
            public void onSuccess(String path) {
                Panorama panorama = new Panorama();
                panorama.setLocalFilePath(path);
                panorama.setFolder(new File(path).getParent());
                panorama.setDescription(new File(path).getName());
                panorama.setCreationDate(System.currentTimeMillis());
                panorama.setGroupId(group.getId());
                panorama.setVisibleInCarousel(true);
                ThreadUtils.runAsync(new AsyncResultTask<Panorama>(new ResultCallback<Panorama>() {
                    @Override
                    public void onSuccess(Panorama saved) {
                        added++;
                        copyNext();
                    }

                    @Override
                    public void onError(ErrorCode error) {
                        copyNext();
                    }
                }) {
                    @Override
                    public void run() {  // a new row: inserted, as persistItem only updates
                        panorama.setId(presenter.getItemStore().insertItem(panorama));
                        onSuccess(panorama);
                    }
                });
            }

            @Override
            public void onError(ErrorCode errorCode) {
                Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
                copyNext();
            }
        });
    }

    private void fail() {
        Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
        finish();
    }
}
