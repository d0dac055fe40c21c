/*
 * Inflates the credits section and binds it with ButterKnife; its purchase button opens the
 * address from a string resource in whatever app handles viewing it. show and hide toggle the root
 * view and do nothing while no view exists.
 */
package com.brivolin.app.activity.shop.ui.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivolin.app.R;

/**
 * Shop section for credits: its button opens the credits page.
 */
public class CreditFragment extends Fragment {

    public ConstraintLayout clCredits;
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_credit, container, false);
        // The Unbinder is kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, root);
        root.findViewById(R.id.btn_purchase_credits).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.purchase_credits_link)))));
        return root;
    }

    public void show() {
        if (getView() != null) getView().setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (getView() != null) getView().setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released with the view; a recreated view binds again in onCreateView.
        unbinder.unbind();
    }
}
