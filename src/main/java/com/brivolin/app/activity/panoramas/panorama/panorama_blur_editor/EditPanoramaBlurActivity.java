/*
 * Opens the blur editor for a panorama by passing its id as an extra, then prepares the editor's
 * state when created. After injection and binding, it takes two view models from the activity
 * scope and fills the entry list with three tool entries in the order move, brush size, brush
 * intensity. It then sets move as the primary tool. supportFragmentInjector hands the injected
 * dispatcher to fragments so they receive dependencies too.
 */
package com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.brivolin.app.R;

import dagger.android.DispatchingAndroidInjector;

import app.panorama.progress.EntryListViewModel;
import app.ui.editor.EditorState;
import app.panorama.data.RepositoryBundle;
import app.panorama.viewmodel2.EditorViewModel;
import app.panorama.model5.Panorama;
import app.ui.editor.DrawTool;

import dagger.android.support.HasSupportFragmentInjector;

import java.util.Arrays;

import javax.inject.Inject;

public class EditPanoramaBlurActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    public static final String EXTRA_PANORAMA_ID = "PANORAMA_ID";
    /**
     * These codes are stored in each entry's brush size field, marking which entry is which.
     */
    public static final int PROPERTY_BRUSH_SIZE = 1;
    public static final int PROPERTY_BRUSH_INTENSITY = 2;
    public static final int PROPERTY_MOVE = 3;
    @Inject
    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    @Inject
    public RepositoryBundle panoramaRepository;
    public EditorViewModel       editorViewModel;
    public EntryListViewModel    entryListViewModel;

    public static void start(Context context, Panorama panorama) {
        Intent intent = new Intent(context, EditPanoramaBlurActivity.class);
        intent.putExtra(EXTRA_PANORAMA_ID, panorama.getId());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything reads panoramaRepository or the fragment dispatcher.
        dagger.android.AndroidInjection.inject(this);
        setContentView(R.layout.activity_panorama_blur_editor);
        ButterKnife.bind(this);
        // Must exist before setupBlurTools, which writes the entries into it; both view models are
        // activity-scoped, so fragments that request them from this activity get the same
        // instances.
        entryListViewModel = ViewModelProviders.of(this).get(EntryListViewModel.class);
        setupBlurTools();
        editorViewModel = ViewModelProviders.of(this).get(EditorViewModel.class);
        // Set after the entries are in place, so the move tool is the initial selection.
        editorViewModel.setPrimary(DrawTool.MOVE);
    }


    private void setupBlurTools() {
        // Only the move entry gets no filter name; the other two take their labels from string
        // resources.
        EditorState move = new EditorState();

        move.setBrushSize(PROPERTY_MOVE);

        move.setZoom(8);

        move.setRotation(100);

        move.setPosY(10);

        move.setPosX(10);

        EditorState size = new EditorState();

        size.setBrushSize(PROPERTY_BRUSH_SIZE);

        size.setFilterName(getString(R.string.panorama_editor_blur_tool_properties_brush_size));

        size.setRotation(100);

        size.setZoom(8);

        size.setPosY(30);

        size.setPosX(30);

        EditorState intensity = new EditorState();

        intensity.setBrushSize(PROPERTY_BRUSH_INTENSITY);

        intensity.setFilterName(getString(R.string.panorama_editor_blur_tool_properties_brush_intensity));

        intensity.setRotation(10);

        intensity.setZoom(2);

        intensity.setPosY(8);

        intensity.setPosX(8);

        // The entries are handed over as a fixed-size list in move, size, intensity order.
        entryListViewModel.setEntries(Arrays.asList(new EditorState[]{move, size, intensity}));
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }
}
