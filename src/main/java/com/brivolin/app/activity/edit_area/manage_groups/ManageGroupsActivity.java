/*
 * Shows a tour's panorama groups as cards, rebuilt from the repository's observed summaries each
 * time they change. The cards and this activity talk over a private EventBus: a card posts an edit
 * event, and this activity turns it into the edit screen for that group. The add button opens the
 * same screen in create mode. Changes made there reach this list through the observed summaries,
 * not through an activity result.
 */
package com.brivolin.app.activity.edit_area.manage_groups;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.panorama.data.RepositoryBundle;
import app.panorama.group.PanoramaGroupAdapter;
import app.panorama.group.data.BasePanoramaGroupData;
import app.panorama.group.data.PanoramaGroupData;
import app.panorama.group.event.EditPanoramaGroupEvent;
import app.panorama.group.item.PanoramaGroupItem;
import app.panorama.group.item.RemovablePanoramaGroupItem;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.PanoramasGroup;
import app.room.tour.GroupSummary;
import app.ui.list.item.ItemController;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the panorama groups of a tour (extra "tourId"); groups are created and edited in
 * CreateEditGroupActivity and removed from their cards.
 */
public class ManageGroupsActivity extends AppCompatActivity {

    @Inject
    public RepositoryBundle repositoryBundle;

    @Inject
    public GroupBundle groupRepository;

    public long tourId;
    /**
     * A private bus rather than the default one, so only the cards built here can reach
     * onEditGroup.
     */
    public EventBus eventBus = new EventBus();
    public PanoramaGroupAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and the adapter
     * is then notified.
     */
    public List<ItemController> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_groups);
        setTitle(R.string.manage_groups_title);

        tourId = getIntent().getLongExtra("tourId", 0);
        RecyclerView list = findViewById(R.id.rv_groups);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PanoramaGroupAdapter(items);
        list.setAdapter(adapter);

        Button add = findViewById(R.id.fab_add_group);
        add.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateEditGroupActivity.class);
            intent.putExtra("tourId", tourId);
            startActivity(intent);
        });

        // Observed for the activity's lifecycle; each emission calls showGroups with the summary
        // of every group.
        groupRepository.getRepository().observeGroupSummaries(tourId).observe(this, this::showGroups);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so edit events posted while the activity is
        // stopped have no subscriber here.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    private void showGroups(List<GroupSummary> groups) {
        // Cleared first, so each emission replaces all cards; a null list leaves none.
        items.clear();
        if (groups != null) {
            for (GroupSummary summary : groups) {
                PanoramasGroup group = summary.getGroup();
                // The default group gets a permanent card, and every other group gets a removable
                // card that is also handed the group and panorama repositories.
                if (group.isDefaultGroup()) {
                    PanoramaGroupData data = new PanoramaGroupData(BasePanoramaGroupData.TYPE_GROUP_PERMANENT);
                    data.setPanoramaGroup(group);
                    // The count is the summary's panorama total for this group.
                    data.setCount(summary.getTotalPanoramas());
                    items.add(new PanoramaGroupItem(data, eventBus));
                } else {
                    PanoramaGroupData data = new PanoramaGroupData(BasePanoramaGroupData.TYPE_GROUP);
                    data.setPanoramaGroup(group);
                    data.setCount(summary.getTotalPanoramas());
                    items.add(new RemovablePanoramaGroupItem(data, eventBus, groupRepository, repositoryBundle));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEditGroup(EditPanoramaGroupEvent event) {
        Intent intent = new Intent(this, CreateEditGroupActivity.class);
        intent.putExtra("tourId", tourId);
        intent.putExtra("groupId", event.getPanoramaGroup().getId());
        startActivity(intent);
    }
}
