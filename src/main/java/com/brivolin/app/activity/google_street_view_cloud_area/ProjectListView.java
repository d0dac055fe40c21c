/*
 * Shows either a list of projects or the photos of one project, swapping two layouts within one
 * fragment. setProjects stores the list, returns to the list pane and rebuilds the list adapter.
 * showProject switches to the details pane and refills the photo list, and removeProject drops one
 * project from the current adapter. The controller receives list events through the adapter and
 * dismiss calls from the actions button, so it should be set before setProjects. All of these
 * methods use views found in onCreateView, so that view must exist first.
 */
package com.brivolin.app.activity.google_street_view_cloud_area;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.streetview.project.ProjectSelectionListener;
import app.streetview.project.list.ProjectListAdapter;
import app.streetview.project.list.ProjectItem;
import app.streetview.project.photos.ProjectPhotoAdapter;
import app.api.model.PlaceUpdate;
import app.api.model.PhotoUpload;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

public class ProjectListView extends Fragment {

    public ConstraintLayout projectListLayout;
    public ConstraintLayout projectDetailsLayout;
    public RecyclerView projectRecyclerView;
    public TextView noProjectsText;
    public Toolbar projectToolbar;
    public RecyclerView photoRecyclerView;
    public TextView noPhotosText;
    public ImageButton actionsButton;

    public ProjectListAdapter projectAdapter;
    public ProjectPhotoAdapter photoAdapter;

    /**
     * Mirrors which pane is shown; only setDetailsVisible changes it.
     */
    public boolean detailsVisible;
    public ProjectSelectionListener controller;
    /**
     * Kept as given, not copied; updateProjectList reads it on each call.
     */
    public List<PlaceUpdate> projects;

    /**
     * A new adapter is made and attached on every call, so an empty or null list shows no stale
     * projects behind the empty text.
     */
    private void updateProjectList() {

        // The controller is passed in at this point, so a controller set after this call does not
        // reach this adapter.
        projectAdapter = new ProjectListAdapter(controller);
        if(projects != null) {
            int length = projects.size();

            if (length != 0) {
                noProjectsText.setVisibility(View.INVISIBLE);

                List<ProjectItem> items = new ArrayList<>();

                // Wraps each project in one item, keeping the list order.
                for (int i = 0; i < length; i++) {
                    ProjectItem item = new ProjectItem(projects.get(i));
                    items.add(item);
                }
                projectAdapter.setItems(items);
                projectRecyclerView.setAdapter(projectAdapter);
            } else {

                noProjectsText.setVisibility(View.VISIBLE);
                projectRecyclerView.setAdapter(projectAdapter);
            }
        }else{
            noProjectsText.setVisibility(View.VISIBLE);
            projectRecyclerView.setAdapter(projectAdapter);
        }
    }

    // Injection happens in whichever onAttach overload the platform version calls.
    @Override
    public void onAttach(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.street_view_project_list_layout, container, false);

        projectListLayout = view.findViewById(R.id.cl_project_list);

        projectRecyclerView = view.findViewById(R.id.rv_street_view_projects);
        projectRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        projectRecyclerView.setNestedScrollingEnabled(false);
        noProjectsText = view.findViewById(R.id.tv_no_street_view_projects);

        projectDetailsLayout = view.findViewById(R.id.cl_project_details);
        projectToolbar = view.findViewById(R.id.tb_project_name);

        photoRecyclerView = view.findViewById(R.id.rv_photo_list);
        photoRecyclerView.setNestedScrollingEnabled(false);
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        noPhotosText = view.findViewById(R.id.tv_no_photos);

        actionsButton = view.findViewById(R.id.ib_project_actions);

        actionsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The fragment does not switch panes here; the controller decides what dismissing
                // does.
                controller.onDismiss();
            }
        });

        return view;
    }

    /**
     * The title shows the name and photo count; e.g. name "Park" with 3 photos gives "Park (3)",
     * and a null photo list counts as 0.
     */
    public void showProject(PlaceUpdate project) {

        setDetailsVisible(true);

        String menuTitle = project.getName();

        int size = project.getPhotos() == null ? 0 : project.getPhotos().size();

        projectToolbar.setTitle(menuTitle + " (" + size + ")");

        // Any existing adapter is emptied before new photos are added, so photos from a previous
        // project never remain.
        if (photoAdapter != null) {
            photoAdapter.notifyItemRangeRemoved(0, photoAdapter.getItemCount());
            photoAdapter.clear();
        }

        List<PhotoUpload> photos = project.getPhotos();

        // A null list and an empty list both show the empty text; the photo adapter then stays
        // attached but empty.
        if (photos == null || photos.size() == 0) {

            noPhotosText.setVisibility(View.VISIBLE);
        } else {

            noPhotosText.setVisibility(View.INVISIBLE);

            // The adapter is created once and reused. Later calls add to the emptied adapter and
            // report the whole range as inserted from position 0.
            if (photoAdapter == null) {

                photoAdapter = new ProjectPhotoAdapter(photos);
                photoRecyclerView.setAdapter(photoAdapter);
            } else {

                photoAdapter.addPhotos(photos);
                photoAdapter.notifyItemRangeInserted(0, photoAdapter.getItemCount());
            }
        }
    }

    public void removeProject(PlaceUpdate project) {

        // A project with no matching item is ignored, and nothing changes.
        ProjectItem item = projectAdapter.findItem(project);

        if (item != null) {

            // The removal is made on a new list that is handed to setItems, rather than on the
            // list that getItems returned.
            List<ProjectItem> items = new ArrayList<>();
            items.addAll(projectAdapter.getItems());

            items.remove(item);
            projectAdapter.setItems(items);
        }
    }

    public boolean isDetailsVisible() {
        return detailsVisible;
    }

    /**
     * After each call exactly one of the two layouts is visible; the other is GONE, so it takes no
     * space.
     */
    public void setDetailsVisible(boolean detailsVisible) {
        this.detailsVisible = detailsVisible;
        if (detailsVisible) {
            projectDetailsLayout.setVisibility(View.VISIBLE);
            projectListLayout.setVisibility(View.GONE);
        } else {
            projectListLayout.setVisibility(View.VISIBLE);
            projectDetailsLayout.setVisibility(View.GONE);
        }
    }

    public void setController(ProjectSelectionListener controller) {
        this.controller = controller;
    }

    public void setProjects(List<PlaceUpdate> projects) {
        this.projects = projects;
        // Every new list returns to the list pane, even if a project's details were open.
        setDetailsVisible(false);
        updateProjectList();
    }
}
