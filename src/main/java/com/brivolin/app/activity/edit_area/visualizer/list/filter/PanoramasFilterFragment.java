/*
 * Shows the current panorama filter as a chip above a collapsible, wrapping list of all filters,
 * driven by a ModeViewModel taken from the activity. onCreateView binds the views, builds the
 * adapter whose taps set the view model's mode, and records the chip's default color.
 * onActivityCreated then fetches the view model and observes it. A mode change relabels the chip
 * and selects that filter in the adapter, while the visibility flag both expands or collapses the
 * list and recolors the chip. Tapping the chip only toggles visibility, so the list opens and
 * closes through the observers.
 */
package com.brivolin.app.activity.edit_area.visualizer.list.filter;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.robertlevonyan.views.chip.Chip;
import com.brivolin.app.R;

import app.panorama.list.diff.PanoramasFilterAdapter;
import app.panorama.viewmodel.ModeViewModel;
import app.panorama.model.filter.PanoramaFilter;
import app.camera.control.TagLabelUtils;

public class PanoramasFilterFragment extends Fragment implements View.OnClickListener {
  @BindView(R.id.cl_panoramas_filter) public ConstraintLayout clMain;
  @BindView(R.id.cv_current_filter) public Chip cvFilterSelected;
  @BindView(R.id.rv_panoramas_filters) public RecyclerView rvPanoramaFilters;

  public Unbinder unbinder;

  public int defaultChipColor;
  public ModeViewModel viewModel;
  public PanoramasFilterAdapter adapter;

  /**
   * Clones the layout's current constraints, edits the copy and applies it after
   * beginDelayedTransition so the change animates. Expanded frees the list's bottom and lets it
   * wrap its content. Collapsed pins the list's bottom to the chip's bottom with zero height and
   * makes it invisible.
   */
  private void setListExpanded(boolean expanded) {
    ConstraintSet set = new ConstraintSet();
    set.clone(clMain);
    TransitionManager.beginDelayedTransition(clMain);

    if (expanded) {
      set.clear(R.id.rv_panoramas_filters, ConstraintSet.BOTTOM);
      set.constrainHeight(R.id.rv_panoramas_filters, ConstraintSet.WRAP_CONTENT);
      set.setVisibility(R.id.rv_panoramas_filters, View.VISIBLE);
    } else {
      set.connect(
          R.id.rv_panoramas_filters,
          ConstraintSet.BOTTOM,
          R.id.cv_current_filter,
          ConstraintSet.BOTTOM);
      set.constrainHeight(R.id.rv_panoramas_filters, 0);
      set.setVisibility(R.id.rv_panoramas_filters, View.INVISIBLE);
    }
    set.applyTo(clMain);
  }

  /**
   * The false branch restores the color captured in onCreateView, so it relies on that step having
   * run.
   */
  private void updateChipColor(boolean selected) {
    if (selected) {
      cvFilterSelected.changeBackgroundColor(
          ContextCompat.getColor(getContext(), R.color.color_chip_background_clicked));
    } else {
      cvFilterSelected.changeBackgroundColor(defaultChipColor);
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Taken from the activity, so PanoramasNotConnectedFragment in the same activity gets this
    // same instance and its setMode(ALL) reaches showFilter.
    viewModel = ViewModelProviders.of(getActivity()).get(ModeViewModel.class);
    viewModel.getMode().observe(this, this::showFilter);
    viewModel.getVisible().observe(this, this::setListExpanded);
    // A second observer on the same flag: one reshapes the list and this one recolors the chip.
    viewModel.getVisible().observe(this, this::updateChipColor);
  }

  /**
   * Reached through the debounced listener that the binding installs on the chip.
   */
  @Override
  @OnClick(R.id.cv_current_filter)
  public void onClick(View v) {
    if (v.getId() == R.id.cv_current_filter) {
      viewModel.toggleVisible();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_panoramas_filter, container, false);
    unbinder = ButterKnife.bind(this, view);

    adapter = new PanoramasFilterAdapter(getResources());
    // The adapter is not updated here; the mode observer relabels the chip and selects the filter
    // once setMode fires.
    adapter.setListener(item -> {
      viewModel.setMode(item.getKind());
    });

    // Row direction with wrapping lays the chips out side by side, flowing onto new lines when a
    // row is full.
    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
    rvPanoramaFilters.setLayoutManager(flexboxLayoutManager);
    rvPanoramaFilters.setAdapter(adapter);
    rvPanoramaFilters.setNestedScrollingEnabled(false);

    // Read right after binding, before any observer recolors the chip.
    defaultChipColor = cvFilterSelected.getBackgroundColor();

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Labels the chip via TagLabelUtils and marks the same filter in the list, keeping the chip and
   * the list in step.
   */
  private void showFilter(PanoramaFilter filter) {
    cvFilterSelected.setChipText(TagLabelUtils.getTagLabel(filter, getResources()));
    adapter.selectFilter(filter);
  }
}
