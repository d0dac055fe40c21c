/*
 * Hosts a PanoramaVisualizerView full screen, wiring its back button to this activity and
 * restoring immersive mode whenever the window gains focus. The view's events are registered in
 * onStart and unregistered in onStop, and its renderer is shut down in onDestroy, so its lifecycle
 * follows the activity's. onClick handles the back button and a change_pano id that cycles
 * panoramaIndex through panoramas and shows the chosen panorama's id in codeText. onCreate also
 * builds a model matrix rotated by -90 degrees about X and multiplies a point by it, keeping the
 * result only in a local.
 */
package com.brivolin.app.testing;

import android.opengl.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;

import app.panorama.model5.Panorama;
import app.render.event.TimedTouch;
import app.render.event.TimedTouchListener;

import java.util.List;

public class PanoramaVisualizerViewTestActivity extends AppCompatActivity implements View.OnClickListener
{

    public PanoramaVisualizerView visualizerView;
    public List<Panorama>         panoramas;
    public TextView               codeText;
    public int                    panoramaIndex;


    /**
     * The LAYOUT flags lay content out as if the bars were already hidden, so it doesn't jump when
     * they appear or disappear.
     */
    private void hideSystemUi()
    {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Hide navigation bar.
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Hide status bar.
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Makes navigation bar and status bar shown
                        // on top of application, hiding them when system does.
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    /**
     * The system can drop these flags, for example while a dialog holds focus, so they are applied
     * again whenever focus returns.
     */
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
            hideSystemUi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_panorama_visualizer_view_test);

        visualizerView = findViewById(R.id.pvv);
        codeText = findViewById(R.id.panoramaCode);


        visualizerView.getIbPanoramaViewBack().setOnClickListener(this);
        // Only RELEASE touches are handled, and all that happens is reading their timestamp.
        visualizerView.getPanoramaArrowManager().setEventListener(new TimedTouchListener()
        {
            @Override
            public void onTimedTouch(TimedTouch touch)
            {
               switch (touch.getAction())
               {
                   case RELEASE:
                       touch.getTimestamp();
                       break;
               }
            }
        });

        float[] model = new float[16];
        Matrix.setIdentityM(model, 0);
        // A rotation of -90 degrees about X maps z onto y, so p1 = (0,0,1,1) becomes about
        // (0,1,0,1) in pRes.
        Matrix.rotateM(model, 0, -90, 1, 0, 0);

        float[] p1 = {0.0f, 0.0f, 1.0f, 1.0f};
        float[] pRes = new float[4];
        Matrix.multiplyMV(pRes,0, model, 0, p1, 0);

    }



    @Override
    public void onDestroy()
    {
        super.onDestroy();

        visualizerView.shutdownRenderer();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        visualizerView.registerEvents();
    }

    @Override
    public void onStop()
    {
        super.onStop();

        visualizerView.unregisterEvents();
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.change_pano:

                // Wraps to the first panorama: with three panoramas, index 2 becomes 3, which
                // equals the size and resets to 0.
                panoramaIndex++;
                if (panoramas.size() == panoramaIndex)
                    panoramaIndex = 0;

                codeText.setText(panoramas.get(panoramaIndex).getPanoId());
                break;
            case R.id.ib_panorama_view_back:
                onBackPressed();
                break;
        }
    }
}
