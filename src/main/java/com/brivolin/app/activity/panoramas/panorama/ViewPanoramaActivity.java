/*
 * Shows one panorama full screen and lets the user blur it, pick or create its nadir, or slide in
 * an edit card. onCreate reads the panorama id and tour id from the intent, then builds the image
 * loader, the edit scene and the nadir page list. Every resume re-reads the panorama through a
 * one-shot LiveData observer and redraws the image. Nadir changes come either from a click in the
 * grid dialog, saved with an Rx chain, or from the nadir editor's result, saved through repository
 * callbacks. Both paths end by reloading the panorama, and the panorama field is the shared state
 * they read and overwrite.
 */
package com.brivolin.app.activity.panoramas.panorama;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jsibbold.zoomage.ZoomageView;
import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity;
import com.brivolin.app.activity.edit_area.manage_dorlaza.ManageDorlazaActivity;
import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.EditPanoramaNadirActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import app.panorama.loader2.PanoramaImageLoader;
import app.panorama.pages.load.PageLoader;
import app.panorama.pages.adapter.PageAdapter;
import app.panorama.pages.adapter.PageClickListener;
import app.panorama.pages.adapter.PageItem;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.nadir.repository.NadirSources;
import app.card.CardImageLoader;
import app.tour.repository.TourRepositoryBundle;
import app.panorama.data.RepositoryBundle;
import app.transition.SceneTransition;
import app.transition.SceneTransitionListener;
import app.transition.SceneTransitions;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.MediaFactory;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class ViewPanoramaActivity extends AppCompatActivity implements View.OnClickListener, PageClickListener {

    /**
     * Despite its name, this extra carries the panorama's id (see start), which onCreate stores in
     * panoramaLocation.
     */
    public static final String                    EXTRA_PANORAMA_LOCATION  = "PANORAMA_LOCATION";
    public static final String                    EXTRA_TOUR_ID  = "tourId";
    /**
     * Request code for the nadir editor opened from the dialog's neutral button; onActivityResult
     * acts only on this code.
     */
    public static final int            REQUEST_CREATE_NADIR  = 1;
    public static final int            REQUEST_EDIT  = 2;
    /**
     * Built on the first showNadirDialog call and reused afterwards; null until then.
     */
    public MaterialDialog                         nadirDialog;
    public PageAdapter nadirAdapter;
    public PageLoader nadirPresenter;
    public long                                   panoramaLocation;
    /**
     * Latest panorama delivered by loadPanorama; setNadir and the blur button read it, so they
     * need a load to have completed first.
     */
    public Panorama                               panorama;
    @Inject
    public RepositoryBundle panoramaRepository;
    @Inject
    public NadirSources nadirRepository;
    @Inject
    public CardImageLoader                      cardImageLoader;
    @Inject
    public TourRepositoryBundle                        tourRepository;
    public long                                   tourId;
    @BindView(R.id.cl_view_selected_panorama)
    public ConstraintLayout mainLayout;
    public ZoomageView                            panoramaView;
    public SceneTransitions transitionManager;
    public PanoramaImageLoader          imageLoader;
    /**
     * True while the edit scene is played; when set, onBackPressed resets the scene instead of
     * leaving.
     */
    public boolean                                isEditing;
    /**
     * Pending save started by onPageClick; disposed before a new one starts and on destroy.
     */
    public io.reactivex.disposables.Disposable                             subscription;

    /**
     * The panorama must already have an id; the tour id travels as a long extra.
     */
    public static void start(Context context, Panorama panorama, long tourId) {
        Intent intent = new Intent(context, ViewPanoramaActivity.class);
        intent.putExtra(EXTRA_PANORAMA_LOCATION, panorama.getId());
        intent.putExtra(EXTRA_TOUR_ID, tourId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the image loader and page loader below are built from
        // injected repositories.
        dagger.android.AndroidInjection.inject(this);
        setContentView(R.layout.activity_view_selected_panorama);
        // Binding must happen before applyEditLayoutTransition, which clones constraints from the
        // bound mainLayout.
        ButterKnife.bind(this);
        // Bundle.getLong returns 0 for an absent key, so a missing extra yields id 0 rather than
        // an error.
        panoramaLocation = getIntent().getExtras().getLong(ViewPanoramaActivity.EXTRA_PANORAMA_LOCATION);
        tourId = getIntent().getExtras().getLong(ViewPanoramaActivity.EXTRA_TOUR_ID);
        panoramaView = (ZoomageView) findViewById(R.id.iv_fullscreen_pano);
        isEditing = false;
        transitionManager = new SceneTransitions();
        imageLoader = new PanoramaImageLoader(tourRepository, nadirRepository);
        applyEditLayoutTransition();
        nadirAdapter = new PageAdapter(this, R.layout.nadir_dialog_item);
        // The loader pushes each loaded page list into the adapter through updateItems; load
        // starts fetching at creation, before the dialog is ever shown.
        nadirPresenter = new PageLoader(nadirRepository, tourRepository, tourId, panoramaLocation, panoramaRepository,
                nadirAdapter::updateItems);
        nadirPresenter.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases everything that can still call back into the activity: the dialog, both image
        // loaders, the page loader and the save subscription.
        dismissNadirDialog();
        cardImageLoader.release();
        imageLoader.cancel();
        nadirPresenter.dispose();
        disposeSubscription();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog off a window that is going away; showNadirDialog
        // later shows the same instance again.
        dismissNadirDialog();
    }

    @Override
    public void onPageClick(PageItem page) {
        // Only one selection save runs at a time, so a quick second click cancels the first chain.
        disposeSubscription();
        // Stores the chosen nadir (or none) on the panorama, then reloads it on the main thread
        subscription = panoramaRepository.getRepository().loadPanoramaSingle(panoramaLocation)
                .flatMap((Function) ((Function<Panorama, SingleSource>) panorama -> {
                    // An item that MediaFactory.isEmpty reports as empty clears the nadir with a
                    // null id; any other item sets its own id.
                    panorama.setNadirId(!MediaFactory.isEmpty(page.getPage()) ? page.getPage().getId() : null);
                    return panoramaRepository.getRepository().saveItem(panorama);
                })).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Panorama>) saved -> {
                    loadPanorama(saved.getId());
                }, (io.reactivex.functions.Consumer<Throwable>) error -> {
                    es.dmoral.toasty.Toasty.error(getApplicationContext(),
                            getString(R.string.panorama_editor_nadir_creation_fail), 0).show();
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the blur editor or nadir management re-reads
        // the panorama and redraws it.
        loadPanorama(panoramaLocation);
    }

    @Override
    @OnClick({R.id.ib_add_blur, R.id.ib_add_nadir, R.id.ib_edit_pano})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_add_blur:
                EditPanoramaBlurActivity.start(this, panorama);
                break;
            case R.id.ib_add_nadir:
                showNadirDialog();
                break;
            case R.id.ib_edit_pano:
                // The flag is set after playing so the back key can undo the scene.
                playEditAnimation();
                isEditing = true;
                break;
            default:
        }

    }

    @Override
    public void onBackPressed() {
        // The first back press while editing only replays the scene in reset mode; a later one
        // finishes the activity.
        if (isEditing) {
            resetEditAnimation();
            isEditing = false;
        } else {
            super.onBackPressed();
        }
    }

    private void loadPanorama(long id) {
        LiveData<Panorama> liveData = panoramaRepository.getRepository().observePanorama(id);
        liveData.observe(this, new Observer<Panorama>() {
            @Override
            public void onChanged(@Nullable Panorama panorama) {
                ViewPanoramaActivity.setPanorama(ViewPanoramaActivity.this, panorama);
                ViewPanoramaActivity.refreshImage(ViewPanoramaActivity.this);
                // Removing itself after the first value makes this a one-shot read: later data
                // changes don't redraw, and each call adds a fresh observer.
                liveData.removeObserver(this);
            }
        });
    }

    private void loadPanoramaImage() {
        // Posting waits until the view is laid out, so getWidth returns the measured width; a 540
        // px wide view requests 1080 and 540.
        panoramaView.post(() -> imageLoader.load(panorama,
                panoramaView::setImageBitmap, (panoramaView.getWidth()) * 2,
                (panoramaView.getWidth())));
    }

    private void setNadir(Long id) {
        // Mutates the cached panorama before persisting, so a panorama must already have been
        // loaded.
        panorama.setNadirId(id);
        panoramaRepository.getRepository().persistItem(panorama, new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama panorama) {
                // A null id means the nadir was removed, which selects the removal message instead
                // of the creation one.
                if (id != null) {
                    es.dmoral.toasty.Toasty
                            .success(ViewPanoramaActivity.this.getApplicationContext(),
                                    ViewPanoramaActivity.this.getString(R.string.panorama_editor_nadir_created), 0)
                            .show();
                } else {
                    es.dmoral.toasty.Toasty
                            .success(ViewPanoramaActivity.this.getApplicationContext(),
                                    ViewPanoramaActivity.this.getString(R.string.panorama_editor_nadir_removed), 0)
                            .show();
                }
                // Reloads from the repository so the redrawn image reflects the saved nadir.
                ViewPanoramaActivity.loadPanoramaFor(ViewPanoramaActivity.this, panorama.getId());
            }

            @Override
            public void onError(ErrorCode task) {

            }

        });
    }

    private void showNadirDialog() {
        if (nadirDialog == null) {
            // The grid shows three nadir items per row; positive closes, neutral opens the nadir
            // editor for a result, and negative opens nadir management for this tour.
            nadirDialog = new MaterialDialog.Builder(this).title(getString(R.string.dialog_choose_nadir))
                    .adapter(nadirAdapter, new GridLayoutManager(this, 3))
                    .positiveText(getString(R.string.general_strings_close)).neutralText(getString(R.string.create_new_nadir))
                    .onNeutral((dialog, which) -> this.startActivityForResult(new Intent(ViewPanoramaActivity.this,
                            EditPanoramaNadirActivity.class), ViewPanoramaActivity.REQUEST_CREATE_NADIR))
                    .negativeText(getString(R.string.manage_nadirs))
                    .onNegative((dialog, which) -> startActivity(new Intent(this, ManageDorlazaActivity.class)
                            .putExtra(ManageDorlazaActivity.EXTRA_TOUR_ID, tourId)))
                    .build();
        }
        // Does nothing on a destroyed activity or when the dialog is already visible, so repeated
        // clicks don't show it twice.
        if (!isDestroyed() && !nadirDialog.isShowing()) {
            nadirDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored; the editor must return its choice
        // as a long under "nadirId".
        if (requestCode == REQUEST_CREATE_NADIR && resultCode == RESULT_OK) {
            saveNadirSelection(data.getExtras().getLong("nadirId"));
        }
    }

    private void saveNadirSelection(Long id) {
        // -1 stands for "no nadir": the panorama's nadir is removed
        if (id == -1) {
            setNadir(null);
        } else {
            // The existing nadir is first reassigned to this tour and updated, and it is set on
            // the panorama only after that update succeeds.
            nadirRepository.getRepository().fetchById(id, new ResultCallback<Nadir>() {
                @Override
                public void onSuccess(Nadir nadir) {
                    nadir.setTourId(tourId);
                    nadirRepository.getRepository().update(nadir, new ResultCallback<Nadir>() {
                        @Override
                        public void onSuccess(Nadir nadir) {
                            ViewPanoramaActivity.setNadirFromId(ViewPanoramaActivity.this, nadir.getId());
                        }

                        @Override
                        public void onError(ErrorCode task) {
                            es.dmoral.toasty.Toasty.error(ViewPanoramaActivity.this.getApplicationContext(),
                                    ViewPanoramaActivity.this.getString(R.string.panorama_editor_nadir_creation_fail),
                                    0).show();
                        }
                    });
                }

                @Override
                public void onError(ErrorCode task) {

                }
            });
        }
    }

    private void playEditAnimation() {
        // Plays the scene that applyEditLayoutTransition registered under "test"; the names must
        // match.
        transitionManager.playScene("test", SceneTransitionListener.Mode.PLAY);
    }

    private void resetEditAnimation() {
        // Same scene in reset mode, which onBackPressed uses to leave edit mode.
        transitionManager.playScene("test", SceneTransitionListener.Mode.RESET);
    }

    // Builds the edit scene: the edit card slides in above the layout and the command bar stretches across it
    private void applyEditLayoutTransition() {
        // mainSet snapshots the constraints as inflated, so applying it restores the original
        // layout.
        ConstraintSet mainSet = new ConstraintSet();
        mainSet.clone(mainLayout);
        ConstraintSet editorSet0 = new ConstraintSet();
        editorSet0.clone(mainSet);
        // ConstraintSet side 3 is TOP and 4 is BOTTOM: with its top freed and its bottom tied to
        // the root's top, the edit card sits just above the visible layout, and height 0 lets the
        // constraints size it.
        editorSet0.clear(R.id.cv_edit_pano, 3);
        editorSet0.connect(R.id.cv_edit_pano, 4, R.id.cl_view_selected_panorama, 3, 0);
        editorSet0.constrainHeight(R.id.cv_edit_pano, 0);
        ConstraintSet editorSet1 = new ConstraintSet();
        editorSet1.clone(editorSet0);
        // Sides 6 and 7 are START and END, and 0 is the parent id: the command bar is pinned to
        // both parent edges with width 0, so it stretches across the full width.
        editorSet1.clear(R.id.cl_edit_commands, 7);
        editorSet1.connect(R.id.cl_edit_commands, 6, 0, 6, 0);
        editorSet1.connect(R.id.cl_edit_commands, 7, 0, 7, 0);
        editorSet1.constrainWidth(R.id.cl_edit_commands, 0);
        // Start sets run editorSet0 then editorSet1, and end sets run back through editorSet0 to
        // mainSet, so editorSet0 is the shared middle step in both directions.
        SceneTransition transition = new SceneTransition("test", mainLayout);
        transition.addStartSet(editorSet0);
        transition.addStartSet(editorSet1);
        transition.addEndSet(editorSet0);
        transition.addEndSet(mainSet);
        // ChangeBounds animates position and size changes, and the overshoot interpolator makes
        // them pass their target briefly before settling.
        Transition changeBounds = new ChangeBounds();
        changeBounds.setInterpolator(new OvershootInterpolator());
        transition.setTransition(changeBounds);
        transitionManager.addScene(transition);
    }

    private void disposeSubscription() {
        // Skips a null subscription (no click yet) and chains already finished or disposed.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    private void dismissNadirDialog() {
        if (nadirDialog != null && nadirDialog.isShowing()) {
            nadirDialog.dismiss();
        }
    }

    /**
     * These static forwarders let the anonymous observers and callbacks reach private members
     * through an explicit activity reference; setPanorama returns its argument unchanged.
     */
    public static Panorama setPanorama(ViewPanoramaActivity viewPanoramaActivity, Panorama panorama) {
        viewPanoramaActivity.panorama = panorama;
        return panorama;
    }

    public static long getTourId(ViewPanoramaActivity viewPanoramaActivity) {
        return viewPanoramaActivity.tourId;
    }

    public static void refreshImage(ViewPanoramaActivity viewPanoramaActivity) {
        viewPanoramaActivity.loadPanoramaImage();
    }

    public static void setNadirFromId(ViewPanoramaActivity viewPanoramaActivity, Long id) {
        viewPanoramaActivity.setNadir(id);
    }

    public static void loadPanoramaFor(ViewPanoramaActivity viewPanoramaActivity, long id) {
        viewPanoramaActivity.loadPanorama(id);
    }


}
