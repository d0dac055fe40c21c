/*
 * Shows two buttons that each open a web link taken from string resources, one for buying credits
 * and one for subscriptions. onCreateView inflates the layout and fills the button fields through
 * ButterKnife. This must happen before onActivityCreated attaches the click listeners, because
 * those fields are null until bound. Each listener passes its link to openLink.
 */
package com.brivolin.app.activity.costs_and_functionalities.ui.costsandfunctionalities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivolin.app.R;

import app.ui.viewmodel.EmptyViewModel;

public class CostsAndFunctionalitiesFragment extends Fragment {
    public EmptyViewModel viewModel;

    @BindView(R.id.btn_purchase_credits)
    public Button purchaseCreditsBtn;

    @BindView(R.id.btn_purchase_subscriptions)
    public Button purchaseSubscriptionsBtn;

    public static CostsAndFunctionalitiesFragment newInstance() {
        return new CostsAndFunctionalitiesFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(EmptyViewModel.class);
        purchaseCreditsBtn.setOnClickListener(v -> {
            openLink(getString(R.string.purchase_credits_link));
        });
        purchaseSubscriptionsBtn.setOnClickListener(v -> {
            openLink(getString(R.string.purchase_subscriptions_link));
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View fragmentRoot = inflater.inflate(R.layout.costs_and_functionalities_fragment, container, false);
        // ButterKnife.bind looks up each @BindView id inside fragmentRoot and assigns the matching
        // Button field.
        ButterKnife.bind(this, fragmentRoot);
        return fragmentRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds an ACTION_VIEW intent for the parsed URI and lets the system pick an app that can
     * display it. For an http link this is usually a browser.
     */
    private void openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

}
