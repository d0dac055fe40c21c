/*
 * Works in create mode when no group id is passed and in edit mode otherwise. In edit mode the
 * group is fetched and its name is put in the field. Save either builds a new group for the tour
 * or renames the fetched one. A successful write closes the screen; a failed one shows an error
 * and leaves the input for another try.
 */
package com.brivolin.app.activity.edit_area.manage_groups;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.PanoramasGroup;

import dagger.android.AndroidInjection;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

/**
 * Creates a panorama group in a tour (extra "tourId") or renames one (extra "groupId").
 */
public class CreateEditGroupActivity extends AppCompatActivity {

    /**
     * Colour given to every group created here; renaming leaves the group's own colour unchanged.
     */
    public static final String DEFAULT_COLOR = "#3F51B5";

    @Inject
    public GroupBundle groupRepository;

    public long tourId;
    public long groupId;
    public PanoramasGroup group;
    public EditText name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate so the repository is set before anything super restores
        // could use it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_edit_group);
        setTitle(R.string.manage_groups_title);

        // A value of 0 for either extra means it was not passed; groupId 0 selects create mode.
        tourId = getIntent().getLongExtra("tourId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        name = findViewById(R.id.et_group_name);
        Button save = findViewById(R.id.btn_save_group);
        save.setOnClickListener(v -> save());

        if (groupId != 0) {
            groupRepository.getRepository().fetchGroup(groupId, new ResultCallback<PanoramasGroup>() {
                @Override
                public void onSuccess(PanoramasGroup result) {
                    group = result;
                    if (group != null) name.setText(group.getName());
                }

                @Override
                public void onError(ErrorCode error) {
                    Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
                    // A group that cannot be loaded closes the screen instead of leaving it open.
                    finish();
                }
            });
        }
    }

    private void save() {
        // Trimmed, so a name made only of spaces is rejected like an empty one.
        String groupName = name.getText().toString().trim();
        if (groupName.isEmpty()) {
            name.setError(getString(R.string.sign_up_name_error));
            return;
        }
        ResultCallback<PanoramasGroup> done = new ResultCallback<PanoramasGroup>() {
            @Override
            public void onSuccess(PanoramasGroup result) {
                finish();
            }

            @Override
            public void onError(ErrorCode error) {
                Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
            }
        };
        // A null group means a new one is built with the default colour and the tour id; otherwise
        // only the fetched group's name changes.
        if (group == null) {
            PanoramasGroup newGroup = new PanoramasGroup();
            newGroup.setName(groupName);
            newGroup.setColor(DEFAULT_COLOR);
            newGroup.setTourId(tourId);
            groupRepository.getRepository().createGroup(newGroup, tourId, done);
        } else {
            group.setName(groupName);
            groupRepository.getRepository().updateGroup(group, done);
        }
    }
}
