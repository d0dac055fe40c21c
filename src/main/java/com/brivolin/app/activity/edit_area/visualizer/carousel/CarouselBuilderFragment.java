/*
 * Runs the carousel editor panel: a horizontal RecyclerView of a tour's panoramas that the user
 * can open, retitle, show or hide and reorder, with title, visibility and order changes written
 * back through the injected repository. Dependencies are injected on attach. Views are bound and
 * the adapter, touch helper and presenter are built in onCreateView, and the activity-scoped view
 * models are observed in onActivityCreated; that order is required. A selected tour arrives from
 * the MapItemViewModel, is split and renumbered in loadPanoramas and handed to the presenter as a
 * Flowable, while the DualToggleViewModel's two flags drive the panel animation, reorder mode and
 * the shuffle button.
 */
package com.brivolin.app.activity.edit_area.visualizer.carousel;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;

import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.ui.state.LoadState;
import app.ui.state.OptionState;
import app.ui.state.ViewMode;
import app.ui.state.ViewTransition;
import app.panorama.data.RepositoryBundle;
import app.panorama.viewmodel.DualToggleViewModel;
import app.panorama.viewmodel.MapItemViewModel;
import app.panorama.viewmodel.SelectionViewModel;
import app.core.AppUtils;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.card.CardImageLoader;
import app.camera.control.PanoramaUtils;
import app.snackbar.SnackbarItem;
import app.snackbar.SnackbarQueue;

import f.w.a.d.c.e.carousel.CarouselItemsCallback;
import f.w.a.d.c.e.carousel.CarouselPresenter;
import f.w.a.d.c.e.carousel.ConcatenatedCarouselItems;
import f.w.a.d.c.e.carousel.DataChangedListener;
import f.w.a.d.c.e.carousel.FragmentAssignFunction;
import f.w.a.d.c.e.carousel.ItemMoveCallback;
import f.w.a.d.c.e.carousel.ItemUpdateFunction;
import f.w.a.d.c.e.carousel.MergedCarouselItems;
import f.w.a.d.c.e.carousel.PanoramaActionListener;
import f.w.a.d.c.e.carousel.PanoramaCarouselAdapter;
import f.w.a.d.c.e.carousel.PanoramaOrderManager;
import f.w.a.d.c.e.carousel.TitleChangedCallback;
import f.w.a.d.c.e.carousel.VisibilityChangedCallback;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CarouselBuilderFragment extends Fragment implements
        PanoramaActionListener, View.OnClickListener, DataChangedListener {

    /**
     * Keys under which setupSnackbars registers each snackbar in the queue; showById takes the
     * same key to display one, as markAsStartingPanorama does.
     */
    public static final String STARTING_PANO_SET_KEY = "SNACKBAR_STARTING_PANO_SETTED";
    public static final String TITLE_CHANGED_KEY = "SNACKBAR_TITLE_CHANGED";
    public static final String ITEM_SET_VISIBLE_KEY = "SNACKBAR_ITEM_SET_VISIBLE";
    public static final String ITEM_SET_INVISIBLE_KEY = "SNACKBAR_ITEM_SET_INVISIBLE";

    /**
     * Created in setupCarousel with the adapter's submitItems as its sink, so it exists only after
     * onCreateView; onActivityCreated binds a method reference to it and relies on that order.
     */
    public CarouselPresenter panoramaLoader;

    /**
     * All three are activity-scoped and shared with other fragments of the activity; the field
     * names differ from the classes: selectionViewModel holds a MapItemViewModel and modeViewModel
     * a SelectionViewModel.
     */
    public DualToggleViewModel carouselViewModel;
    public MapItemViewModel selectionViewModel;
    public SelectionViewModel modeViewModel;

    public Disposable loadDisposable;
    /**
     * Holds the swap subscription started last; isMoveIdle ignores new move requests while it is
     * not yet disposed.
     */
    public Disposable moveDisposable;
    /**
     * Created in onActivityCreated and disposed in onDestroyView; a disposed CompositeDisposable
     * disposes anything added to it at once, so each new view needs a fresh one.
     */
    public CompositeDisposable compositeDisposable;

    public PanoramaCarouselAdapter carouselAdapter;
    public ItemTouchHelper touchHelper;

    /**
     * Plain copies of the DualToggleViewModel flags for synchronous checks: shuffleActive follows
     * the secondary flag and gates the shuffle button, carouselActive follows the primary flag and
     * is read by handleUnselected.
     */
    public boolean shuffleActive = false;
    public boolean carouselActive = false;

    public Unbinder unbinder;
    public com.afollestad.materialdialogs.MaterialDialog.Builder editDialog;
    public SnackbarQueue snackbarManager;

    /**
     * Static accessor for code that holds the fragment; it returns null until setupSnackbars has
     * run in onActivityCreated.
     */
    public static SnackbarQueue getSnackbarManager(CarouselBuilderFragment fragment) {
        return fragment.snackbarManager;
    }

    /**
     * Filled by Dagger in onAttach, so both injected fields are usable from onCreateView onward.
     */
    @javax.inject.Inject
    public RepositoryBundle repository;
    @javax.inject.Inject
    public CardImageLoader imageLoader;

    /**
     * Bound in onCreateView and set to null by unbinder.unbind() in onDestroyView; observers that
     * touch them are registered with the view lifecycle owner, so they stop with the view.
     */
    @BindView(R.id.cl_carousel_builder)
    public ConstraintLayout clMain;
    @BindView(R.id.rv_carousel_builder_list)
    public RecyclerView rvPanoramaCarousel;
    @BindView(R.id.ib_carousel_builder_shuffle)
    public ImageButton ibShuffle;
    @BindView(R.id.ib_carousel_builder_toggler)
    public ImageButton ibToggler;

    /**
     * super.onAttach(Context) forwards to this overload, so both run on each attach; the opposite
     * version checks let only one of them inject, and always before super.
     */
    @Override
    public void onAttach(Activity fragmentActivity) {
        if (Build.VERSION.SDK_INT < 23) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }
        super.onAttach(fragmentActivity);
    }

    @Override
    public void onAttach(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    /**
     * Must run after onCreateView, because the observers registered here use panoramaLoader,
     * carouselAdapter, the touch helper and the bound views.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fresh each time, since onDestroyView disposed the previous composite.
        compositeDisposable = new CompositeDisposable();

        carouselViewModel = ViewModelProviders.of(getActivity()).get(DualToggleViewModel.class);
        // The primary flag switches reorder mode, the shuffle icon, carouselActive and the
        // presenter's visibility; the secondary flag (panel open) drives the open/close animation,
        // handleUnselected and shuffleActive. Observers of one flag are called in the order
        // registered here.
        carouselViewModel.getPrimary().observe(getViewLifecycleOwner(), this::setReorderEnabled);
        carouselViewModel.getSecondary().observe(getViewLifecycleOwner(), this::animateToggle);
        carouselViewModel.getSecondary().observe(getViewLifecycleOwner(), this::handleUnselected);
        carouselViewModel.getPrimary().observe(getViewLifecycleOwner(), this::setCarouselActive);
        carouselViewModel.getPrimary().observe(getViewLifecycleOwner(), this::updateShuffleIcon);
        carouselViewModel.getSecondary().observe(getViewLifecycleOwner(), this::setShuffling);
        carouselViewModel.getPrimary().observe(getViewLifecycleOwner(), this::setReorderEnabled);
        carouselViewModel.getPrimary().observe(getViewLifecycleOwner(), panoramaLoader::onVisibilityChanged);

        selectionViewModel = ViewModelProviders.of(getActivity()).get(MapItemViewModel.class);
        // Each tour result reloads the carousel list from the repository.
        selectionViewModel.getResult().observe(getViewLifecycleOwner(), this::loadPanoramas);
        // A panorama selected elsewhere is forwarded to the presenter; a null state or a state
        // without a panorama is ignored.
        selectionViewModel.getDetails().observe(getViewLifecycleOwner(), state -> {
            if(state != null && state.getMode() != null) {
                panoramaLoader.onPanoramaSelected(state.getMode());
            }
        });

        modeViewModel = ViewModelProviders.of(getActivity()).get(SelectionViewModel.class);
        // A transition whose next mode is CAROUSEL opens the panel (secondary true), any other
        // closes it; the enabled flag shows or hides the whole layout.
        modeViewModel.getSelection().observe(getViewLifecycleOwner(), this::onCarouselModeChanged);
        modeViewModel.getEnabled().observe(getViewLifecycleOwner(), this::setMainVisible);

        // Snackbars attach to the activity's content view, not clMain, so setMainVisible hiding
        // the layout does not hide them.
        setupSnackbars(getActivity().findViewById(android.R.id.content));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carousel_builder, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needs the RecyclerView bound on the line above, and builds the presenter that
        // onActivityCreated observes into.
        setupCarousel();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // From here the bound view fields are null.
        unbinder.unbind();
        // Disposes the load subscription and the composite holding title, visibility and move
        // updates, so their results no longer reach this fragment.
        disposeSubscriptions();
        snackbarManager.dismissAll();

        // panoramaLoader comes only from setupCarousel and imageLoader only from injection, hence
        // the null checks.
        if(panoramaLoader != null)
            panoramaLoader.dispose();

        if(imageLoader != null)
            imageLoader.release();
    }

    /**
     * Routes adapter item actions: opening a panorama and editing the starting orientation go
     * through the shared MapItemViewModel, the rest change the stored panorama.
     */
    @Override
    public void onPanoramaAction(Panorama panorama, PanoramaActionListener.ActionType action) {
        switch(action) {
            case PANORAMA_CLICKED:
                selectionViewModel.loadDetails(panorama.getId(), true);
                break;
            case CHANGE_TITLE:
                changeTitle(panorama);
                break;
            case CHANGE_STARTING_PANO_ORIENTATION:
                selectionViewModel.updatePageState(panorama, LoadState.LoadStage.STARTING);
                break;
            case TOGGLE_VISIBILITY:
                toggleVisibility(panorama);
                break;
            case MOVE_BACK:
                moveBack(panorama);
                break;
            case MOVE_FORWARD:
                moveForward(panorama);
                break;
            // Handled as a visibility toggle, the same path as TOGGLE_VISIBILITY.
            case ADD_PANORAMA_TO_CAROUSEL:
                toggleVisibility(panorama);
                break;
        }
    }

    /**
     * Shuffle toggles the primary flag only while shuffleActive is true, that is while the panel
     * is open; the toggler requests CAROUSEL mode from the mode view model, and
     * onCarouselModeChanged opens the panel when that mode arrives.
     */
    @Override
    @OnClick({ R.id.ib_carousel_builder_shuffle, R.id.ib_carousel_builder_toggler })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_carousel_builder_shuffle:
                if(shuffleActive)
                    carouselViewModel.togglePrimary();
                break;
            case R.id.ib_carousel_builder_toggler:
                modeViewModel.applyMode(ViewMode.CAROUSEL);
                break;
        }
    }

    @Override
    public void onDataChanged() {
        // Returns to the first item whenever the adapter reports a data change.
        rvPanoramaCarousel.smoothScrollToPosition(0);
    }

    /*** Shows a dialog to edit the carousel title of the panorama ***/
    private void changeTitle(Panorama panorama) {
        // The builder is created once and reused; the input, the positive text and its callback
        // are set again on each call, so they refer to the current panorama.
        if (editDialog == null) {
            // Input length limited to 0 to 30 characters, with out-of-range lengths shown in the
            // error colour.
            editDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                    .inputRangeRes(0, 30, R.color.dialog_error)
                    .title(R.string.visualizer_builder_carousel_builder_modify_carousel_title)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .negativeText(R.string.material_dialog_abort);
        }

        CharSequence title = getString(R.string.visualizer_builder_carousel_builder_modify_carousel_title_hint);
        // The input callback does nothing: the text is read from the dialog's edit text only when
        // Save is pressed.
        editDialog.input(title, panorama.getCarouselTitle(), (dialog, text) -> {
        })
                .positiveText(R.string.general_strings_save)
                .onPositive((dialog, which) -> {
                    // Reloads the stored panorama by id instead of using the adapter's copy, maps
                    // it through FragmentAssignFunction built on the dialog and persists it, with
                    // TitleChangedCallback receiving the result.
                    if(dialog.getInputEditText() != null)
                        compositeDisposable.add(repository.getRepository()
                                .loadItem(panorama.getId())
                                .map(new FragmentAssignFunction(dialog))
                                .subscribe(updated -> repository.getRepository()
                                        .persistItem((Panorama) updated, new TitleChangedCallback(this))));
                }).build().show();
    }

    /**
     * Selects pano in the repository and shows the starting-panorama snackbar on success; an error
     * shows nothing.
     */
    private void markAsStartingPanorama(Panorama pano) {
        repository.getRepository().selectItem(pano.getId(), new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama panorama) {
                snackbarManager.showById(STARTING_PANO_SET_KEY);
            }

            @Override
            public void onError(ErrorCode error) {}
        });
    }

    /*** Move panorama backward and forward in the carousel list ***/
    private void moveForward(Panorama pano) {
        // Ignored while a previous move is still subscribed. Forward and back differ only in
        // argument order: forward passes the next neighbour first and pano second, back passes
        // pano first and the previous neighbour second.
        if(isMoveIdle()) {
            moveDisposable = PanoramaUtils.swapOrderAndSave(neighbour(pano, 1),
                    repository.getRepository().loadItem(pano.getId()).firstElement(), repository);
            compositeDisposable.add(moveDisposable);
        }
    }

    private void moveBack(Panorama pano) {
        if(isMoveIdle()) {
            moveDisposable = PanoramaUtils.swapOrderAndSave(repository.getRepository().loadItem(pano.getId()).firstElement(),
                    neighbour(pano, -1), repository);
            compositeDisposable.add(moveDisposable);
        }
    }

    /**
     * The panorama beside this one in the carousel (offset -1 before it, +1 after it), as stored.
     * Taken from this tour's carousel: the position lookups by id search every tour's panoramas.
     */
    private io.reactivex.Maybe<Panorama> neighbour(Panorama pano, int offset) {
        Panorama next = carouselAdapter.items.get(carouselAdapter.indexOfPanorama(pano) + offset).getMode();
        return repository.getRepository().loadItem(next.getId()).firstElement();
    }

    private void toggleVisibility(Panorama pano) {
        // Reloads the stored panorama, updates it through ItemUpdateFunction and persists it;
        // VisibilityChangedCallback handles the outcome.
        compositeDisposable.add(repository.getRepository().loadItem(pano.getId()).map(ItemUpdateFunction.INSTANCE)
                .subscribe(panorama -> repository.getRepository().persistItem((Panorama) panorama, new VisibilityChangedCallback(this))));
    }

    private boolean isMoveIdle() {
        // True when no move has started yet or the last swap's subscription is disposed.
        return moveDisposable == null || moveDisposable.isDisposed();
    }

    private void disposeSubscriptions() {
        if(loadDisposable != null && !loadDisposable.isDisposed())
            loadDisposable.dispose();

        if(compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    /**
     * The adapter reports item actions back to this fragment, and the presenter pushes lists into
     * it through submitItems; the ItemTouchHelper is only built here and is attached or detached
     * later by setReorderEnabled.
     */
    private void setupCarousel() {
        carouselAdapter = new PanoramaCarouselAdapter(new PanoramaOrderManager(repository), imageLoader, this);
        panoramaLoader = new CarouselPresenter(carouselAdapter::submitItems);

        ItemMoveCallback callback = new ItemMoveCallback(carouselAdapter);
        touchHelper = new ItemTouchHelper(callback);
        rvPanoramaCarousel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvPanoramaCarousel.setAdapter(carouselAdapter);

        carouselAdapter.setActionListener(this);
    }

    /**
     * Scrolls to the panorama selected in the MapItemViewModel; indexOfPanorama returns -1 when it
     * is not in this carousel, and the scroll then stays where it is.
     */
    private void scrollToSelected() {
        OptionState state = selectionViewModel.getDetails().getValue();

        if(state != null && state.getMode() != null) {
            int position = carouselAdapter.indexOfPanorama(state.getMode());
            if(position != -1)
                rvPanoramaCarousel.smoothScrollToPosition(position);
        }
    }

    /*** Called when the show/hide animation of the carousel has ended ***/
    private static void scrollAfterTransition(CarouselBuilderFragment fragment) {
        fragment.scrollToSelected();
    }

    /**
     * Registers one item per key; each builds a short Snackbar with its own message on the view it
     * is given.
     */
    private void setupSnackbars(View view) {
        snackbarManager = new SnackbarQueue();
        snackbarManager.setView(view);
        snackbarManager.add(new SnackbarItem(TITLE_CHANGED_KEY) {
            @Override
            public Snackbar createSnackbar(View view) {
                return Snackbar.make(view, R.string.visualizer_builder_carousel_builder_modified_carousel_title, Snackbar.LENGTH_SHORT);
            }
        }).add(new SnackbarItem(STARTING_PANO_SET_KEY) {
            @Override
            public Snackbar createSnackbar(View view) {
                return Snackbar.make(view, R.string.visualizer_builder_carousel_builder_modified_starting_pano, Snackbar.LENGTH_SHORT);
            }
        }).add(new SnackbarItem(ITEM_SET_VISIBLE_KEY) {
            @Override
            public Snackbar createSnackbar(View view) {
                return Snackbar.make(view, R.string.visualizer_builder_carousel_builder_set_visible, Snackbar.LENGTH_SHORT);
            }
        }).add(new SnackbarItem(ITEM_SET_INVISIBLE_KEY) {
            @Override
            public Snackbar createSnackbar(View view) {
                return Snackbar.make(view, R.string.visualizer_builder_carousel_builder_set_invisible, Snackbar.LENGTH_SHORT);
            }
        });
    }

    /**
     * Truncates the dialog text to 30 characters, the same limit as the dialog's input range, and
     * stores it as the carousel title on the same object; the dialog must have an edit text.
     */
    public static Panorama applyTitle(com.afollestad.materialdialogs.MaterialDialog dialog, Panorama pano) throws Exception {
        String truncatedTitle = AppUtils.truncate(dialog.getInputEditText().getText().toString(), 30);
        pano.setCarouselTitle(truncatedTitle);
        return pano;
    }

    /**
     * Flips carousel visibility in place and returns the same object, so it fits a map step.
     */
    public static Panorama invertEnabled(Panorama item) throws Exception {
        item.setVisibleInCarousel(!item.isVisibleInCarousel());
        return item;
    }

    /**
     * Closing the panel (secondary false) while reorder mode is on turns the primary flag off, so
     * its observers detach the touch helper and restore the shuffle icon.
     */
    private void handleUnselected(boolean pairEnabled) {
        if(!pairEnabled && carouselActive)
            carouselViewModel.setPrimary(false);        }

    private void onCarouselModeChanged(ViewTransition viewTransition) {
        if(viewTransition.getNext() == ViewMode.CAROUSEL)
            carouselViewModel.setSecondary(true);
        else
            carouselViewModel.setSecondary(false);
    }

    /**
     * In reorder mode the shuffle button shows a clear icon; tapping it toggles the primary flag
     * back off.
     */
    private void updateShuffleIcon(boolean active) {
        if(active)
            ibShuffle.setImageResource(R.drawable.ic_clear_black_24dp);
        else
            ibShuffle.setImageResource(R.drawable.ic_shuffle_black_24dp);
    }

    /**
     * Open pins the list's top below carousel_opener2 and shows it; closed pins its top to the
     * parent's bottom and hides it. The set is cloned first, then beginDelayedTransition records
     * the current layout before applyTo changes it, so AutoTransition animates the difference.
     */
    private void animateToggle(boolean active) {
        ConstraintSet set = new ConstraintSet();
        set.clone(clMain);

        AutoTransition autoTransition = new AutoTransition();
        autoTransition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {}
            @Override
            public void onTransitionEnd(Transition transition) { scrollAfterTransition(CarouselBuilderFragment.this); }
            @Override
            public void onTransitionCancel(Transition transition) {}
            @Override
            public void onTransitionPause(Transition transition) {}
            @Override
            public void onTransitionResume(Transition transition) {}
        });

        TransitionManager.beginDelayedTransition(clMain, autoTransition);
        if(active) {
            set.connect(R.id.rv_carousel_builder_list, ConstraintSet.TOP, R.id.carousel_opener2, ConstraintSet.BOTTOM);
            set.setVisibility(R.id.rv_carousel_builder_list, ConstraintSet.VISIBLE);
            ibToggler.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp);
        } else {
            set.connect(R.id.rv_carousel_builder_list, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.setVisibility(R.id.rv_carousel_builder_list, ConstraintSet.GONE);
            ibToggler.setImageResource(R.drawable.ic_keyboard_arrow_up_white_24dp);
        }
        set.applyTo(clMain);
    }

    /**
     * Drag reordering works only while the touch helper is attached; passing null detaches it.
     */
    private void setReorderEnabled(boolean enabled) {
        carouselAdapter.setEditable(enabled);
        if(enabled)
            touchHelper.attachToRecyclerView(rvPanoramaCarousel);
        else
            touchHelper.attachToRecyclerView(null);
    }

    private void setShuffling(boolean shuffling) {
        shuffleActive = shuffling;
    }

    private void setCarouselActive(boolean active) {
        this.carouselActive = active;
    }

    private void setMainVisible(boolean visible) {
        // INVISIBLE keeps the layout's space, where GONE would release it.
        clMain.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Each emission of the tour's list is split, renumbered and persisted if needed; the emitted
     * value is mergedSource, built from the visible items only, while invisibleItems go only into
     * mergedList.
     */
    private void loadPanoramas(Tour tour) {
        Flowable modelHandler = repository.getRepository().loadItemsByKey(tour)
                .map(list -> {
                    int count = list.size();
                    List<Panorama> editItems = new ArrayList<>();
                    List<Panorama> visibleItems = new ArrayList<>();
                    List<Panorama> invisibleItems = new ArrayList<>();

                    for(int i = 0; i < count; i++) {
                        Panorama pano = list.get(i);
                        // Renumbering below starts at 1, so position 0 marks a visible panorama
                        // this code has not yet numbered; those go to editItems, apart from the
                        // numbered visible ones.
                        if(pano.isVisibleInCarousel())
                            if(pano.getPositionInCarousel() == 0)
                                editItems.add(pano);
                            else
                                visibleItems.add(pano);
                        else
                            invisibleItems.add(pano);
                    }

                    MergedCarouselItems mergedSource = new MergedCarouselItems(CarouselBuilderFragment.this, visibleItems, editItems);
                    List<Panorama> mergedList = new ConcatenatedCarouselItems(CarouselBuilderFragment.this, mergedSource, invisibleItems);

                    // Renumber the carousel positions and persist them only if any changed
                    int visibleCount = mergedList.size();
                    boolean changed = false;
                    for(int index = 0; index < visibleCount; index++) {
                        Panorama item = mergedList.get(index);
                        // Sets each item to index + 1 and notes any difference; for example,
                        // stored positions 1, 2, 4 become 1, 2, 3, changed turns true and the
                        // whole list is persisted, while 1, 2, 3 writes nothing.
                        changed |= item.getPositionInCarousel() != index + 1;
                        item.setPositionInCarousel(index + 1);
                    }

                    if(changed)
                        repository.getRepository().updateItems(mergedList, new CarouselItemsCallback(CarouselBuilderFragment.this));

                    return mergedSource;
                });
        // The presenter gets the Flowable and subscribes to it, and the map above runs again on
        // each repository emission.
        panoramaLoader.setPanoramaSource(modelHandler);
        panoramaLoader.subscribe();
    }
}
