/*
 * Works in create mode without a layer id and in edit mode with one; in edit mode the layer is
 * observed, and its first non-null value fills the name, number and description fields. Save
 * checks the name and number, then writes all three fields and the tour id onto a new layer or the
 * loaded one. It sends that layer to create or update. Success closes the screen, and failure
 * shows an error.
 */
package com.brivolin.app.activity.edit_area.manage_layers;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.layer.remote.LayerBundle;
import app.panorama.model5.Layer;

import dagger.android.AndroidInjection;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

/**
 * Creates a level in a tour (extra "tourId") or edits one (extra "layerId"): name, number and
 * description.
 */
public class CreateEditLayerActivity extends AppCompatActivity {

    @Inject
    public LayerBundle layerManager;

    public long tourId;
    public long layerId;
    public Layer layer;
    public EditText name;
    public EditText number;
    public EditText description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate so layerManager is set before anything super restores
        // could use it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_edit_layer);
        setTitle(R.string.manage_layers_title);

        tourId = getIntent().getLongExtra("tourId", 0);
        layerId = getIntent().getLongExtra("layerId", 0);
        name = findViewById(R.id.et_layer_name);
        number = findViewById(R.id.et_layer_number);
        description = findViewById(R.id.et_layer_description);
        Button save = findViewById(R.id.btn_save_layer);
        save.setOnClickListener(v -> save());

        if (layerId != 0) {
            layerManager.getLayerRepository().observeLayer(layerId).observe(this, result -> {
                // Only the first non-null layer fills the fields; later emissions, such as the one
                // after an update, do not overwrite what has been typed.
                if (result == null || layer != null) return;
                layer = result;
                name.setText(layer.getName());
                number.setText(String.valueOf(layer.getNumber()));
                description.setText(layer.getDescription());
            });
        }
    }

    private void save() {
        String layerName = name.getText().toString().trim();
        if (layerName.isEmpty()) {
            name.setError(getString(R.string.sign_up_name_error));
            return;
        }
        int layerNumber;
        try {
            // A whole number is required after trimming: " 12 " gives 12 and "-3" gives -3, while
            // "", "1.5" or a value past the int range throws and marks the number field.
            layerNumber = Integer.parseInt(number.getText().toString().trim());
        } catch (NumberFormatException e) {
            number.setError(getString(R.string.sign_up_alphanumeric_error));
            return;
        }
        ResultCallback<Layer> done = new ResultCallback<Layer>() {
            @Override
            public void onSuccess(Layer result) {
                finish();
            }

            @Override
            public void onError(ErrorCode error) {
                Toasty.error(getApplicationContext(), getString(R.string.general_strings_unkown_error), Toast.LENGTH_SHORT).show();
            }
        };
        // layer is null in create mode, so a new Layer is filled; in edit mode the loaded instance
        // itself is changed before the update.
        boolean creating = layer == null;
        Layer target = creating ? new Layer() : layer;
        target.setName(layerName);
        target.setNumber(layerNumber);
        target.setDescription(description.getText().toString().trim());
        // The tour id is set on both paths and is also passed to the repository call.
        target.setTourId(tourId);
        if (creating) {
            layerManager.getLayerRepository().createLayer(target, tourId, done);
        } else {
            layerManager.getLayerRepository().updateLayer(target, tourId, done);
        }
    }
}
