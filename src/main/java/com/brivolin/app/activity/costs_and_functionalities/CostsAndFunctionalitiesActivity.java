/*
 * Hosts the costs and functionalities screen: start launches it from any context, and onCreate
 * sets the layout, title and up arrow, then puts a CostsAndFunctionalitiesFragment in the
 * container view.
 */
package com.brivolin.app.activity.costs_and_functionalities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;
import com.brivolin.app.activity.costs_and_functionalities.ui.costsandfunctionalities.CostsAndFunctionalitiesFragment;

public class CostsAndFunctionalitiesActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, CostsAndFunctionalitiesActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.costs_and_functionalities_activity);
        setTitle(getString(R.string.costs_and_functionalities_activity_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one. commitNow runs the transaction before onCreate
        // returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, CostsAndFunctionalitiesFragment.newInstance())
                    .commitNow();
        }
    }

}
