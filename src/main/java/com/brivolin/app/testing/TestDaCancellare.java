/*
 * A test menu whose buttons open other test screens and act on tourService, a User. onCreate
 * starts MyGPSTestActivity and calls finish(), but the rest of onCreate still runs and sets up
 * touch and item-click handling on the tour list. onClick acts only when tourService is non-null.
 * observeTours swaps in a new observer on the tourList LiveData that rebuilds the list adapter on
 * each change.
 */
package com.brivolin.app.testing;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.brivolin.app.R;
import com.brivolin.app.activity.authentication.login.LoginActivity;
import com.brivolin.app.activity.payment.PaypalTestActivity;
import com.brivolin.app.sphere_view.render.test.CanvasTestActivity;

import f.w.a.adapter.SecondaryItemAdapter;
import app.panorama.model5.Tour;
import app.panorama.model5.User;

import java.util.List;

public class TestDaCancellare extends AppCompatActivity implements View.OnClickListener
{
    public User tourService;
    public LiveData<List<Tour>> tourList;
    public Observer<List<Tour>> tourObserver;

    private void loadLocalTours()
    {
        observeTours(false);
    }

    /**
     * Replaces the stored access token with a fixed string.
     */
    private void invalidateAccessToken()
    {
        tourService.setAccessToken("DIO CANE");
    }

    /**
     * Replaces the stored refresh token with a fixed string.
     */
    private void invalidateRefreshToken()
    {
        tourService.setRefreshToken("DIO PORCO");
    }

    private void refreshAccessToken()
    {
    }

    private void loadRemoteTours()
    {
    }

    private void observeTours(boolean fromRemote)
    {
        ListView list = this.findViewById(R.id.lv_tours);
        // Removing the previous observer first keeps repeated loads from stacking observers and
        // rebuilding the adapter more than once per change.
        if (this.tourObserver != null && this.tourList != null)
            tourList.removeObserver(tourObserver);

        tourObserver = new Observer<List<Tour>>()
        {
            @Override
            public void onChanged(@Nullable List<Tour> tours)
            {
                // A new adapter is built for each emitted list, and the @Nullable on tours means
                // it may be handed null.
                SecondaryItemAdapter adapter = new SecondaryItemAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, tours);
                list.setAdapter(adapter);
            }
        };

        // With the activity as LifecycleOwner, changes are delivered only while it is started, and
        // the observer is removed when it is destroyed.
        tourList.observe(this, tourObserver);
    }

    private void addTour()
    {
        ((EditText)findViewById(R.id.tour_name)).getText().toString();
    }

    private void openLogin()
    {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    private void showAccount()
    {
        // Shows whatever toString of the account object returns.
        Toast.makeText(this, tourService.toString(), Toast.LENGTH_SHORT).show();
    }

    private void openCanvasTest()
    {
        Intent intent = new Intent(this, CanvasTestActivity.class);
        startActivity(intent);
    }

    /**
     * Every button is ignored while tourService is null.
     */
    public void onClick(View v)
    {
        if (tourService != null)
        {
            switch (v.getId())
            {
                case R.id.get_local_tour_list:

                    loadLocalTours();

                    break;
                case R.id.get_remote_tour_list:

                    loadRemoteTours();

                    break;
                case R.id.add_tour:

                    addTour();

                    break;
                case R.id.show_account:

                    showAccount();

                    break;
                case R.id.btn_visualizer_view:
                {
                    // The braces limit this intent to its case so the intent declared later in the
                    // same switch doesn't clash with it.
                    Intent intent = new Intent(this.getApplicationContext(), PanoramaVisualizerViewTestActivity.class);
                    startActivity(intent);
                }
                    break;
                case R.id.btn_canvas_test:

                    openCanvasTest();

                    break;
                case R.id.log_out:

                    logOut();

                    break;
                case R.id.animation_test:

                    Intent intent = new Intent(getApplicationContext(), com.brivolin.app.testing.AnimationTestActivity.class);
                    startActivity(intent);

                    break;
                case R.id.paypal:
                    startActivity(new Intent(getApplicationContext(), PaypalTestActivity.class));
                    break;

                case R.id.invalidate_access_token:
                    invalidateAccessToken();
                    break;

                case R.id.invalidate_refresh_token:
                    invalidateRefreshToken();
                    break;

                case R.id.refresh_access_token:
                    refreshAccessToken();
                    break;

            }
        }
    }

    public void logOut()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_da_cancellare);

        // finish() doesn't end onCreate, so the list setup below still runs before the activity
        // closes.
        Intent intent = new Intent(this, MyGPSTestActivity.class);
        startActivity(intent);

        finish();

        ListView listView = findViewById(R.id.lv_tours);
        // Asking the parent not to intercept lets the list keep its own gestures inside a
        // scrolling parent; returning false still passes the event on to the ListView's normal
        // handling.
        listView.setOnTouchListener(new ListView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterview, View v, int position, long id)
            {
                // Shows the tapped item's toString as a short toast.
                Toast.makeText(TestDaCancellare.this, adapterview.getItemAtPosition(position).toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
