/*
 * Loads the panorama named by the activity's EXTRA_PANORAMA_ID and decodes its cached image into
 * an OpenCV original and a copy. A BlurHandler paints or erases blur on the copy, and the copy is
 * pushed into the shown bitmap after each touch. Tools and actions (center, undo, save) arrive
 * through the activity-scoped EditorViewModel, and brush options come from EntryListViewModel.
 * BlurEditTouchListener owns the pan/zoom matrix and reports it to onMatrixChanged, whose inverse
 * maps touches to image pixels. Until an image loads, blurHandler stays null and every drawing
 * path is skipped.
 */
package com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

import java.util.List;

import javax.inject.Inject;

import app.api.ServiceLocator;
import app.panorama.blur.editor.BlurEditTouchListener;
import app.panorama.blur.editor.BlurHandler;
import app.panorama.blur.editor.BrushAdapter;
import app.panorama.blur.editor.BrushAdapterListener;
import app.panorama.blur.editor.EditBlurHandlerListener;
import app.panorama.blur.editor.impl.BlurEditorComposite;
import app.panorama.data.RepositoryBundle;
import app.panorama.model.render.TimedRenderMode;
import app.panorama.model5.Panorama;
import app.panorama.progress.EntryListViewModel;
import app.panorama.viewmodel2.EditorViewModel;
import app.ui.editor.DrawTool;
import app.ui.editor.EditorState;
import app.ui.editor.ImageAction;
import dagger.android.support.AndroidSupportInjection;
import io.reactivex.disposables.Disposable;

/**
 * Shows the panorama of EditPanoramaBlurActivity and paints blur (or erases it) with the brush
 * where the user touches; the move tool pans and zooms instead. Saving writes the editors' mask
 * files into the panorama folder and queues the blurred tiles.
 */
public class BlurEditorFragment extends Fragment implements EditBlurHandlerListener, BrushAdapterListener {

    @Inject
    public RepositoryBundle panoramaRepository;

    public Panorama panorama;
    public ImageView ivBlurImage;
    public Spinner spBrushProperties;
    public EditorViewModel editorViewModel;
    public EntryListViewModel entryListViewModel;
    public BlurEditTouchListener touchListener;
    public BlurHandler blurHandler;
    /**
     * Receives the handler's blur events through setBlurHandlerListener and is resized and reset
     * on each load; save calls it with the panorama folder.
     */
    public BlurEditorComposite blurEditor = new BlurEditorComposite();
    public Mat originalImage;
    public Mat blurredImage;
    public Bitmap displayBitmap;
    /**
     * Starts as MOVE, so touches pan and zoom until the user picks draw or erase.
     */
    public DrawTool tool = DrawTool.MOVE;
    /**
     * Inverse of the current image matrix, updated in onMatrixChanged; it maps view coordinates
     * back to bitmap pixels.
     */
    public final Matrix inverseMatrix = new Matrix();
    /**
     * Kept so onDestroyView can dispose the load and stop showPanorama from running against a
     * destroyed view.
     */
    public Disposable loading;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injected before super.onAttach, so the repository is set before onViewCreated uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_panorama_blur_editor, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivBlurImage = view.findViewById(R.id.iv_blur_image);
        spBrushProperties = view.findViewById(R.id.sp_brush_properties);
        touchListener = new BlurEditTouchListener(this, requireContext());
        ivBlurImage.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a real size change refits, so ordinary relayouts don't reset the user's pan and
            // zoom.
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) fitImage();
        });
        // Both ViewModels are scoped to the activity, so they are shared with whatever else in it
        // sets tools, actions and brush entries.
        editorViewModel = ViewModelProviders.of(requireActivity()).get(EditorViewModel.class);
        entryListViewModel = ViewModelProviders.of(requireActivity()).get(EntryListViewModel.class);
        // The tool is only cached here; onImageTouch reads it on every touch.
        editorViewModel.getPrimary().observe(getViewLifecycleOwner(), drawTool -> tool = drawTool);
        editorViewModel.getSecondary().observe(getViewLifecycleOwner(), this::onImageAction);
        entryListViewModel.getEntries().observe(getViewLifecycleOwner(), this::showBrushProperties);
        view.findViewById(R.id.rb_blur_draw).setOnClickListener(v -> editorViewModel.setPrimary(DrawTool.DRAW));
        view.findViewById(R.id.rb_blur_erase).setOnClickListener(v -> editorViewModel.setPrimary(DrawTool.ERASE));
        view.findViewById(R.id.rb_blur_move).setOnClickListener(v -> editorViewModel.setPrimary(DrawTool.MOVE));
        view.findViewById(R.id.btn_blur_save).setOnClickListener(v -> editorViewModel.setSecondary(ImageAction.BLUR_SAVE));

        // The id is -1 when the extra is absent, and it is passed to the repository unchanged.
        long panoramaId = requireActivity().getIntent().getLongExtra(EditPanoramaBlurActivity.EXTRA_PANORAMA_ID, -1);
        loading = panoramaRepository.getRepository().loadPanoramaSingle(panoramaId)
                .subscribe(this::showPanorama, Throwable::printStackTrace);
    }

    private void showBrushProperties(List<EditorState> states) {
        if (states == null) return;
        spBrushProperties.setAdapter(new BrushAdapter(requireActivity(), R.layout.list_item_brush_property,
                states.toArray(new EditorState[0]), this));
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showPanorama(Panorama panorama) {
        this.panorama = panorama;
        // decodeFile gives null for a missing or undecodable file; the fragment then shows nothing
        // and blurHandler stays null.
        Bitmap bitmap = BitmapFactory.decodeFile(ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder()));
        if (bitmap == null) return;
        // A mutable ARGB_8888 copy is made, since matToBitmap later writes the blurred pixels back
        // into this same bitmap.
        displayBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        originalImage = new Mat();
        Utils.bitmapToMat(displayBitmap, originalImage);
        // The clone is what the handler paints into and what the screen shows, while originalImage
        // keeps the unblurred pixels beside it.
        blurredImage = originalImage.clone();
        // Resizing and resetting on each load keeps state from an earlier image out of the editor.
        blurEditor.resize(originalImage.width(), originalImage.height());
        blurEditor.reset();
        blurHandler = new BlurHandler(originalImage, blurredImage, 30, 8, 30);
        blurHandler.setBlurHandlerListener(blurEditor);

        ivBlurImage.setScaleType(ImageView.ScaleType.MATRIX);
        ivBlurImage.setImageBitmap(displayBitmap);
        // The touch listener is installed only once an image exists.
        ivBlurImage.setOnTouchListener(this::onImageTouch);
        fitImage();
    }

    /**
     * Fits the image to the view's width. The panorama may load before the view is laid out, so
     * this runs again when the view gets its size.
     */
    private void fitImage() {
        // The fit is skipped until both the bitmap exists and the view has a width; whichever
        // comes second triggers it.
        if (displayBitmap == null || ivBlurImage.getWidth() == 0) return;
        touchListener.setSizes(displayBitmap.getWidth(), displayBitmap.getHeight(), ivBlurImage.getWidth(), ivBlurImage.getHeight());
        touchListener.resetMatrix();
    }

    private boolean onImageTouch(View v, MotionEvent event) {
        // MOVE, or no image yet, hands the event to the pan/zoom listener.
        if (tool == DrawTool.MOVE || blurHandler == null) {
            return touchListener.onTouch(v, event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float[] point = {event.getX(), event.getY()};
            // Maps the view point into bitmap pixels: with a matrix that scales by 0.5 and has no
            // translation, a touch at (100, 50) lands on pixel (200, 100).
            inverseMatrix.mapPoints(point);
            // The last argument picks painting blur (DRAW) or erasing it (ERASE).
            blurHandler.writeBlur(point[0], point[1], tool == DrawTool.DRAW);
            // Copies the whole blurred Mat into the displayed bitmap after every point; invalidate
            // then makes the view redraw it.
            Utils.matToBitmap(blurredImage, displayBitmap);
            ivBlurImage.invalidate();
        }
        // Every event is consumed so the stroke keeps receiving ACTION_MOVE; lifts and other
        // actions do nothing.
        return true;
    }

    private void onImageAction(ImageAction action) {
        // Actions are ignored until an image is loaded, CENTER_IMAGE included.
        if (action == null || blurHandler == null) return;
        switch (action) {
            case CENTER_IMAGE:
                touchListener.resetMatrix();
                break;
            case BLUR_UNDO:
                // Clears the painted blur; the same copy-and-invalidate then refreshes the screen.
                blurHandler.resetBlur();
                Utils.matToBitmap(blurredImage, displayBitmap);
                ivBlurImage.invalidate();
                break;
            case BLUR_SAVE:
                save();
                break;
        }
    }

    /**
     * Writes the mask and the blurred areas into the panorama folder, then queues the blurred
     * tiles and closes the editor.
     */
    public boolean save() {
        // The editor call's boolean decides success. Only then are tiles queued for this panorama
        // in BLUR render mode and the activity closed; otherwise the user stays in the editor.
        boolean saved = blurEditor.loadFromFile(panorama.getFolder());
        if (saved) {
            TilesGeneratorService.startGeneration(requireContext(), panorama.getId(), TimedRenderMode.RenderMode.BLUR);
            requireActivity().finish();
        }
        return saved;
    }

    @Override
    public void onMatrixChanged(@NonNull Matrix matrix) {
        ivBlurImage.setImageMatrix(matrix);
        // Keeps inverseMatrix in step with the shown matrix, so touch mapping matches what is on
        // screen.
        matrix.invert(inverseMatrix);
    }

    @Override
    public void onBrushPropertyChanged(int brushSize, int brushStrength) {
        if (blurHandler == null) return;
        // The first argument picks which property changed and the second carries its value; size
        // sets both blur and eraser size, so one control drives both brushes.
        if (brushSize == EditPanoramaBlurActivity.PROPERTY_BRUSH_SIZE) {
            blurHandler.setBlurSize(brushStrength);
            blurHandler.setEraserSize(brushStrength);
        } else if (brushSize == EditPanoramaBlurActivity.PROPERTY_BRUSH_INTENSITY) {
            blurHandler.setBlurIntensity(brushStrength);
        }
    }

    @Override
    public void onDestroyView() {
        if (loading != null) loading.dispose();
        super.onDestroyView();
    }
}
