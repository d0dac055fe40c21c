/*
 * First stepper page: a button opens the system content picker for any image, and the chosen URI
 * goes into the shared LogoViewModel. The page's preview follows that model. validate keeps the
 * stepper from advancing until a URI is set.
 */
package com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivolin.app.R;
import com.stepstone.stepper.VerificationError;

/**
 * First page: the user picks the logo image from the gallery.
 */
public class StepImportLogo extends BaseLogoStep {

    /**
     * Request code for the picker; results with any other code are ignored.
     */
    public static final int REQUEST_PICK_LOGO = 1;

    public ImageView ivImportLogo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_import_logo, container, false);
        ivImportLogo = view.findViewById(R.id.iv_import_logo);
        Button btnImportLogo = view.findViewById(R.id.btn_import_logo);
        btnImportLogo.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_LOGO);
        });
        // The preview follows the model, so it comes back when the view is recreated and matches
        // what StepEditLogo loads.
        getEditor().getImageLiveData().observe(getViewLifecycleOwner(), uri -> ivImportLogo.setImageURI(uri));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI leaves the current logo unchanged.
        if (requestCode == REQUEST_PICK_LOGO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            getEditor().setImageUri(data.getData());
        }
    }

    @Nullable
    @Override
    public VerificationError validate() {
        // With no URI yet the step is blocked, and the page's title string serves as the message.
        return getEditor().getImageLiveData().getValue() == null
                ? new VerificationError(getString(R.string.panorama_editor_import_logo_title)) : null;
    }
}
