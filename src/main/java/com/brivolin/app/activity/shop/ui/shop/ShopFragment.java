/*
 * Shows the shop as a tab bar over two child fragments, one for subscriptions and one for credits,
 * while a BillingTypeViewModel holds the selected billing type. onCreateView binds the tab bar and
 * looks up both child fragments from the layout. onActivityCreated runs after it and connects the
 * tabs to the model. A tab tap sends its position to the model, and the model's selected-type
 * LiveData drives showTab, which shows one child and hides the other.
 */
package com.brivolin.app.activity.shop.ui.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.brivolin.app.R;

import app.billing.viewmodel.BillingTypes;
import app.billing.viewmodel.BillingTypeViewModel;

public class ShopFragment extends Fragment {

    /**
     * Kept so onDestroyView can detach the same listener instance it added.
     */
    @Nullable
    public TabLayout.OnTabSelectedListener mTabSelectedListener;

    @BindView(R.id.tb_shop)
    public TabLayout tabLayout;

    public BillingTypeViewModel model;

    public SubscriptionFragment subscriptionFragment;

    public CreditFragment creditFragment;

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the selected type survives configuration changes for as long
        // as the fragment lives.
        model = ViewModelProviders.of(this).get(BillingTypeViewModel.class);
        mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ShopFragment.this.model.selectType(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(mTabSelectedListener);
        // With the fragment as owner, a type the model already holds is delivered when the
        // fragment starts, so the matching child appears before any tab tap.
        model.getSelectedType().observe(this, this::showTab);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_fragment, container, false);
        ButterKnife.bind(this, view);
        subscriptionFragment = (SubscriptionFragment) getChildFragmentManager().findFragmentById(R.id.f_subscription);
        creditFragment = (CreditFragment) getChildFragmentManager().findFragmentById(R.id.f_credit);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
    }

    public void showTab(BillingTypes.BillingType type) {
        // Only these two types change visibility, and both child fragments must be present in
        // shop_fragment for the calls below to work.
        switch (type) {
            case Subscription:
                creditFragment.hide();
                subscriptionFragment.show();
                break;
            case Credit:
                subscriptionFragment.hide();
                creditFragment.show();
                break;
        }
    }
}
