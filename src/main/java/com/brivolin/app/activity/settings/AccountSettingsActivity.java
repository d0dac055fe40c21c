/*
 * Shows the account settings screen as a PreferenceFragment placed in the activity's content view.
 * Both classes get their dependencies from Dagger: the activity serves as the fragment injector,
 * and the fragment injects itself in onAttach. Each of the four entries is given an Intent for its
 * screen, so tapping one starts that activity without a click handler. The profile entry's summary
 * is filled with the current user's email once the user cache answers.
 */
package com.brivolin.app.activity.settings;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.brivolin.app.R;
import com.brivolin.app.activity.purchase_history.PurchaseHistoryActivity;
import com.brivolin.app.activity.settings.account.AccountModifyBillingInformationActivity;
import com.brivolin.app.activity.settings.account.AccountModifyPasswordActivity;
import com.brivolin.app.activity.settings.account.AccountModifyProfileActivity;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.model5.User;
import app.settings.di.AppCompatPreferenceActivity;
import app.user.repo.UserRepository;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;

import javax.inject.Inject;

/**
 * Account settings: opens the profile, password, billing and purchase history screens.
 */
public class AccountSettingsActivity extends AppCompatPreferenceActivity implements HasFragmentInjector {

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so fragmentInjector is set before any fragment the
        // framework restores asks for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setTitle(R.string.nav_menu_account_settings);
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new AccountPreferenceFragment())
                .commit();
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public boolean isValidFragment(String fragmentName) {
        // Only this fragment class may be loaded by name; every other name is refused.
        return AccountPreferenceFragment.class.getName().equals(fragmentName);
    }

    /**
     * The account preferences; each entry starts its screen, and the profile entry shows the
     * signed-in user's email.
     */
    public static class AccountPreferenceFragment extends PreferenceFragment {

        @Inject
        public UserRepository userRepository;

        @Override
        public void onAttach(Context context) {
            // Injected before super.onAttach, so userRepository is set by the time onCreate uses
            // it.
            AndroidInjection.inject(this);
            super.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_account_settings);
            bindScreen(getString(R.string.pref_account_profile_key), AccountModifyProfileActivity.class);
            bindScreen(getString(R.string.pref_account_password_key), AccountModifyPasswordActivity.class);
            bindScreen(getString(R.string.pref_account_billing_key), AccountModifyBillingInformationActivity.class);
            bindScreen(getString(R.string.pref_account_purchases_key), PurchaseHistoryActivity.class);

            // The lookup is asynchronous; the summary is set only if a user comes back and the
            // profile entry exists, and a failure leaves it unchanged.
            userRepository.getUserCache().loadCurrent(new ResultCallback<User>() {
                @Override
                public void onSuccess(User user) {
                    Preference profile = findPreference(getString(R.string.pref_account_profile_key));
                    if (user != null && profile != null) profile.setSummary(user.getEmail());
                }

                @Override
                public void onError(ErrorCode error) {
                }
            });
        }

        private void bindScreen(String key, Class<?> screen) {
            Preference preference = findPreference(key);
            // findPreference returns null for a key absent from the XML, so every key passed here
            // must exist in pref_account_settings.
            preference.setIntent(new Intent(getActivity(), screen));
        }
    }
}
