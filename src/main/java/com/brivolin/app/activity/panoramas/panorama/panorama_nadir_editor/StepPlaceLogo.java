/*
 * Last page of the nadir logo stepper. It inflates the page and keeps the page's image view
 * showing the image URI held by the editor's live data, updating it each time that value changes.
 */
package com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.brivolin.app.R;

/**
 * Last page: shows the logo that will be placed on the nadir; finishing the stepper creates it.
 */
public class StepPlaceLogo extends BaseLogoStep {

    public ImageView ivPlaceLogo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_place_logo, container, false);
        ivPlaceLogo = view.findViewById(R.id.iv_place_logo);
        // Observing with the view lifecycle owner stops updates when this view is destroyed, so a
        // re-created view gets its own observer instead of writing into an old ImageView.
        getEditor().getImageLiveData().observe(getViewLifecycleOwner(), uri -> ivPlaceLogo.setImageURI(uri));
        return view;
    }
}
