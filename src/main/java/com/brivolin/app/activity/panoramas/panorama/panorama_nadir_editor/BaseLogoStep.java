/*
 * Base for the nadir editor's stepper pages: it holds the tab title and returns the
 * activity-scoped LogoViewModel, the same instance EditPanoramaNadirActivity creates. Every page
 * therefore reads and writes one shared logo state. By default a page always passes validation and
 * shows verification errors as a short toast.
 */
package com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import android.widget.Toast;

import com.stepstone.stepper.VerificationError;

import app.panorama.logo.viewmodel.LogoViewModel;
import app.panorama.nadir.TabPage;

/**
 * A page of the nadir editor: it keeps its title and reads the logo being edited from the
 * activity's LogoViewModel.
 */
public abstract class BaseLogoStep extends Fragment implements TabPage {

    public String title;

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public LogoViewModel getEditor() {
        // The model is looked up on each call; requireActivity throws if the fragment is detached.
        return ViewModelProviders.of(requireActivity()).get(LogoViewModel.class);
    }

    @Nullable
    @Override
    public VerificationError validate() {
        // Null lets the stepper move on; pages override this to block it.
        return null;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void showError(@NonNull VerificationError error) {
        Toast.makeText(requireContext(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
