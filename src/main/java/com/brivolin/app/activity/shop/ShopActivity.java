/*
 * Hosts the shop screen: start launches it from the given Context, and onCreate inflates the
 * container layout and places a single ShopFragment into it, with commitNow applying that
 * transaction before onCreate returns.
 */
package com.brivolin.app.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;
import com.brivolin.app.activity.shop.ui.shop.ShopFragment;

/**
 * Activity che ospita lo shop.
 * @see com.brivolin.app.activity.shop.ui.shop.ShopFragment
 */
public class ShopActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShopActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the earlier one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ShopFragment.newInstance())
                    .commitNow();
        }
    }
}
