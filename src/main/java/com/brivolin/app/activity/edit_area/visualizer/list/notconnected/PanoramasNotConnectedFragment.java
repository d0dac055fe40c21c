/*
 * Shows a list of panoramas in a collapsible side panel and turns actions on list items into link
 * edits, starting-panorama changes or detail loads. onAttach injects the repositories and card
 * image loader. onCreateView builds the adapter and a presenter that both listen to it.
 * onActivityCreated wires activity-scoped view models: detail changes go to the presenter, the
 * selected map item and results go to the detail view model, selection transitions expand or
 * collapse the panel, and filter modes reach the detail view model. onAction reads the selected
 * panorama from the map item view model and acts on it. onDestroyView releases the binding,
 * presenter, image loader, pending subscription and snackbars.
 */
package com.brivolin.app.activity.edit_area.visualizer.list.notconnected;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;

import app.panorama.list.ActionListener;
import app.panorama.list.PanoramaListAdapter;
import app.panorama.presenter.PanoramaListPresenter;
import app.panorama.viewmodel.DetailViewModel;
import app.panorama.viewmodel.MapItemViewModel;
import app.panorama.viewmodel.ModeViewModel;
import app.panorama.viewmodel.SelectionViewModel;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.panorama.model5.Panorama;
import app.panorama.model.filter.PanoramaFilter;
import app.ui.state.EditState;
import app.ui.state.OptionState;
import app.ui.state.ViewMode;
import app.ui.state.ViewTransition;
import app.card.CardImageLoader;
import app.snackbar.SnackbarItem;
import app.snackbar.SnackbarQueue;
import app.callback.ErrorCode;
import app.callback.ResultCallback;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.SingleSource;

public class PanoramasNotConnectedFragment extends Fragment implements View.OnClickListener,
    ActionListener {
  /**
   * Keys under which setupSnackbars registers the two snackbars and onAction shows them by id.
   */
  public static final String SETTING_SNACKBAR_KEY = "PANORAMAS_NOT_CONNECTED_SNACKBAR_SETTING_STARTING_PANORAMA";
  public static final String UNSETTING_SNACKBAR_KEY = "PANORAMAS_NOT_CONNECTED_SNACKBAR_UNSETTING_STARTING_PANORAMA";

  @BindView(R.id.cl_panoramas_not_connected) public ConstraintLayout clMain;
  @BindView(R.id.cv_panoramas_not_connected) public CardView cvMain;
  @BindView(R.id.rv_panoramas_not_connected) public RecyclerView rvPanoramas;
  @BindView(R.id.ib_panoramas_not_connected_list_toggler) public ImageButton ibPanelToggler;

  /**
   * Injected in onAttach, before onCreateView passes it to the presenter.
   */
  @Inject public RepositoryBundle panoramaRepository;
  @Inject public PanoramaDependencies connectionRepository;
  @Inject
  public CardImageLoader imageLoader;

  public Unbinder unbinder;

  public Panorama selectedPanorama;

  /**
   * Created in onActivityCreated, so onAction and onDestroyView rely on that step having run.
   */
  public SnackbarQueue snackbarManager;

  /**
   * Assigned in onActivityCreated from the activity, so other fragments of the same activity share
   * them.
   */
  public SelectionViewModel toggleViewModel;
  public ModeViewModel filterViewModel;
  public DetailViewModel connectionViewModel;
  public MapItemViewModel arrowViewModel;

  /**
   * Built in onCreateView around the adapter it listens to, and disposed in onDestroyView.
   */
  public PanoramaListPresenter arrowPresenter;

  public LiveData<List<Panorama>> panoramaList;
  public PanoramaListAdapter adapter;

  /**
   * Holds only the latest unset-starter chain; disposeSubscription cancels it before a new one
   * starts and when the view is destroyed.
   */
  public Disposable disposable;

  private void setListBelowFilter(boolean visible) {
    ConstraintSet set = new ConstraintSet();
    set.clone(clMain);
    TransitionManager.beginDelayedTransition(clMain);

    if (visible) {
      set.connect(
          R.id.rv_panoramas_not_connected,
          ConstraintSet.TOP,
          R.id.f_panoramas_filter,
          ConstraintSet.BOTTOM);
    } else {
      set.connect(
          R.id.rv_panoramas_not_connected,
          ConstraintSet.TOP,
          R.id.f_panoramas_filter,
          ConstraintSet.BOTTOM);
    }
    set.applyTo(clMain);
  }

  /**
   * INVISIBLE rather than GONE keeps the layout's space while it is hidden.
   */
  private void setVisible(boolean visible) {
    clMain.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * The null check covers the case where no chain has started yet.
   */
  private void disposeSubscription() {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  /**
   * Hides the card, clears the card's two sides named by the constants and reattaches one of them
   * to the parent, then pins the toggle button to the parent and shows the left-arrow icon. This
   * moves both views away from the places expandList gives them.
   */
  private void collapseList() {
    ConstraintSet set = new ConstraintSet();
    set.clone(clMain);
    TransitionManager.beginDelayedTransition(clMain);

    set.setVisibility(R.id.cv_panoramas_not_connected, View.GONE);
    int startReference = 6;
    int endReference = 7;
    set.clear(R.id.cv_panoramas_not_connected, endReference);
    set.clear(R.id.cv_panoramas_not_connected, startReference);
    set.connect(R.id.cv_panoramas_not_connected, startReference, ConstraintSet.PARENT_ID, endReference);
    set.clear(R.id.ib_panoramas_not_connected_list_toggler, startReference);
    set.connect(R.id.ib_panoramas_not_connected_list_toggler, endReference, ConstraintSet.PARENT_ID, endReference);
    ibPanelToggler.setImageResource(R.drawable.ic_keyboard_arrow_left_white_24dp);
    set.applyTo(clMain);
  }

  /**
   * Returns null when the map item view model has no state yet or the state holds no panorama;
   * each link action in onAction then does nothing.
   */
  private Panorama getSelectedPanorama() {
    OptionState state = arrowViewModel.getDetails().getValue();
    if (state == null || state.getMode() == null) {
      return null;
    }

    return state.getMode();
  }

  /**
   * Shows the card and places the toggle button just after the guideline. The card sits between
   * the button and the parent's end, and the icon changes to the right arrow.
   */
  private void expandList() {
    ConstraintSet set = new ConstraintSet();
    set.clone(clMain);
    TransitionManager.beginDelayedTransition(clMain);

    set.setVisibility(R.id.cv_panoramas_not_connected, View.VISIBLE);
    set.clear(R.id.ib_panoramas_not_connected_list_toggler, ConstraintSet.END);
    set.connect(
        R.id.ib_panoramas_not_connected_list_toggler,
        ConstraintSet.START,
        R.id.g_limit_panoramas_not_connected,
        ConstraintSet.END);
    set.clear(R.id.cv_panoramas_not_connected, ConstraintSet.START);
    set.connect(
        R.id.cv_panoramas_not_connected,
        ConstraintSet.START,
        R.id.ib_panoramas_not_connected_list_toggler,
        ConstraintSet.END);
    set.connect(
        R.id.cv_panoramas_not_connected,
        ConstraintSet.END,
        ConstraintSet.PARENT_ID,
        ConstraintSet.END);
    ibPanelToggler.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24dp);
    set.applyTo(clMain);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    connectionViewModel = ViewModelProviders.of(getActivity()).get(DetailViewModel.class);
    // The method reference is taken from the presenter now, so onCreateView must already have
    // created it.
    connectionViewModel.getDetail().observe(getViewLifecycleOwner(), arrowPresenter::applyFilter);

    arrowViewModel = ViewModelProviders.of(getActivity()).get(MapItemViewModel.class);
    // States without a panorama are ignored, so the detail view model keeps its last item.
    arrowViewModel.getDetails().observe(getViewLifecycleOwner(), state -> {
      if (state != null && state.getMode() != null) {
        connectionViewModel.updateItem(state.getMode());
      }
    });

    arrowViewModel.getResult().observe(getViewLifecycleOwner(), connectionViewModel::updateInfo);

    toggleViewModel = ViewModelProviders.of(getActivity()).get(SelectionViewModel.class);
    // Selection transitions expand or collapse the panel, and the enabled flag shows or hides the
    // whole layout.
    toggleViewModel.getSelection().observe(getViewLifecycleOwner(), this::onToggleStateChanged);
    toggleViewModel.getEnabled().observe(getViewLifecycleOwner(), this::setVisible);

    filterViewModel = ViewModelProviders.of(getActivity()).get(ModeViewModel.class);
    filterViewModel.getMode().observe(getViewLifecycleOwner(), this::applyFilter);
    // Setting ALL here starts the list unfiltered, replacing any mode left in the shared view
    // model, and fires the observer registered just above.
    filterViewModel.setMode(PanoramaFilter.ALL);

    // Snackbars attach to the activity's content view, not to this fragment's layout.
    setupSnackbars(getActivity().findViewById(android.R.id.content));
  }

  // Injection happens in exactly one of the two onAttach overloads, depending on the platform version.
  @Override
  public void onAttach(Activity activity) {
    if (Build.VERSION.SDK_INT < 23) {
      AndroidSupportInjection.inject(this);
    }
    super.onAttach(activity);
  }

  @OnClick(R.id.ib_panoramas_not_connected_list_toggler)
  @Override
  public void onClick(View v) {
    // The selection view model decides the resulting transition; the panel changes only through
    // onToggleStateChanged.
    if (v.getId() == R.id.ib_panoramas_not_connected_list_toggler) {
      toggleViewModel.applyMode(ViewMode.PANORAMAS_NOT_CONNECTED);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_panoramas_not_connected, container, false);
    unbinder = ButterKnife.bind(this, view);

    adapter = new PanoramaListAdapter(imageLoader);
    arrowPresenter = new PanoramaListPresenter(panoramaRepository, connectionRepository, adapter);
    // Both this fragment and the presenter are registered to receive the adapter's item actions.
    adapter.getActionListeners().add(this);
    adapter.getActionListeners().add(arrowPresenter);

    rvPanoramas.setLayoutManager(new LinearLayoutManager(getContext()));
    rvPanoramas.setNestedScrollingEnabled(false);
    rvPanoramas.setAdapter(adapter);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    arrowPresenter.dispose();
    if (imageLoader != null) {
      imageLoader.release();
    }
    disposeSubscription();
    // snackbarManager exists only after onActivityCreated, so this line depends on that order.
    snackbarManager.dismissAll();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  /**
   * Registers two short snackbars by key; each item builds its Snackbar on demand from the view
   * set here.
   */
  private void setupSnackbars(View root) {
    snackbarManager = new SnackbarQueue();
    snackbarManager.setView(root);
    snackbarManager
        .add(
            new SnackbarItem(SETTING_SNACKBAR_KEY) {
              @Override
              public Snackbar createSnackbar(View v) {
                return Snackbar.make(
                    v,
                    R.string.visualizer_builder_panoramas_list_setting_starting_panorama,
                    Snackbar.LENGTH_SHORT);
              }
            })
        .add(
            new SnackbarItem(UNSETTING_SNACKBAR_KEY) {
              @Override
              public Snackbar createSnackbar(View v) {
                return Snackbar.make(
                    v,
                    R.string.visualizer_builder_panoramas_list_unsetting_starting_panorama,
                    Snackbar.LENGTH_SHORT);
              }
            });
  }

  @Override
  public void onAttach(Context context) {
    if (Build.VERSION.SDK_INT >= 23) {
      AndroidSupportInjection.inject(this);
    }
    super.onAttach(context);
  }

  private void applyFilter(PanoramaFilter filter) {
    // Each new filter mode is passed to the detail view model, which the presenter observes.
    connectionViewModel.updateStatus(filter);
    onFilterApplied(filter);
  }

  private void onToggleStateChanged(ViewTransition transition) {
    // Only a transition into PANORAMAS_NOT_CONNECTED expands the panel; a transition to any other
    // mode collapses it.
    if (transition.getNext() == ViewMode.PANORAMAS_NOT_CONNECTED) {
      expandList();
    } else {
      collapseList();
    }
  }

  @Override
  public void onAction(Panorama item, Action action) {
    switch (action) {
      case ADD_ARROW:
        Panorama selected = getSelectedPanorama();
        if (selected != null) {
          arrowViewModel.updateEdit(selected, item, EditState.EditAction.CREATE);
        }
        break;
      case SHOW_PANORAMA:
        arrowViewModel.loadItem(item.getId());
        break;
      case MODIFY_ARROW:
        selected = getSelectedPanorama();
        if (selected != null) {
          arrowViewModel.updateEdit(selected, item, EditState.EditAction.EDIT);
        }
        break;
      case TOGGLE_TOUR_STARTER:
        // Setting the flag goes through the repository's callback API and shows the setting
        // snackbar on success.
        if (!item.isTourStarter()) {
          panoramaRepository.getRepository().selectItem(item.getId(), new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama result) {
              snackbarManager.showById(SETTING_SNACKBAR_KEY);
            }

            @Override
            public void onError(ErrorCode errorCode) {
            }
          });
        } else {
          // Clearing the flag reloads the panorama, sets it to false and saves it on the io
          // scheduler, then delivers the result on the main thread. Any earlier chain is cancelled
          // first, so only one is tracked.
          disposeSubscription();
          disposable = panoramaRepository.getRepository().loadPanoramaSingle(item.getId())
              .flatMap((Function) ((Function<Panorama, SingleSource>) panorama -> {
                panorama.setTourStarter(false);
                return panoramaRepository.getRepository().saveItem(panorama);
              }))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe((Consumer<Panorama>) panorama -> {
                snackbarManager.showById(UNSETTING_SNACKBAR_KEY);
              }, (Consumer<Throwable>) throwable -> {
              });
        }
        break;
      case REMOVE_ARROW:
        selected = getSelectedPanorama();
        if (selected != null) {
          // Removes the link from the selected panorama to the tapped one.
          connectionRepository
              .getRepository()
              .removeLink(selected, item, new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                }

                @Override
                public void onError(ErrorCode errorCode) {
                }
              });
        }
        break;
      case LOCK_CONNECTION:
        selected = getSelectedPanorama();
        if (selected != null) {
          connectionRepository
              .getRepository()
              .updateLink(selected.getId(), item.getId(), true, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                }

                @Override
                public void onError(ErrorCode errorCode) {
                }
              });
        }
        break;
      case UNLOCK_CONNECTION:
        selected = getSelectedPanorama();
        if (selected != null) {
          connectionRepository
              .getRepository()
              .updateLink(selected.getId(), item.getId(), false, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                }

                @Override
                public void onError(ErrorCode errorCode) {
                }
              });
        }
        break;
      default:
        break;
    }
  }

  private void onFilterApplied(PanoramaFilter filter) {
  }
}
