/*
 * Shows a looping logo fade while working out which screen to open after launch. onCreate injects
 * the repositories and records any data URI from the launching intent. It then decides whether
 * this is the first launch and either forwards a "link" extra to an ACTION_VIEW intent or runs
 * checkLoginStatus. That check chains callbacks: load the cached user, refresh its tokens, save,
 * fetch the agency profile, save again, then navigateNext. Failures open one shared MaterialDialog
 * offering offline use, retry or login. navigateNext chooses the welcome slides, login or the tour
 * list, and launchDelayed opens it after 1.5 seconds and sets navigated, which stops the fade
 * loop.
 */
package com.brivolin.app.activity.splash_screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;
import com.brivolin.app.activity.authentication.login.LoginActivity;
import com.brivolin.app.activity.slides.welcome.WelcomeSlidesActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.services.app_integrity.AppIntegrityService;
import com.brivolin.app.services.tour_demo_creator.SyraNexCreatorService;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.panorama.model5.User;
import app.model.tour.changes.OAuthTokens;
import app.api.request2.AgencyProfile;
import app.di.provider.ProviderPair;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;
import app.core.InstanceIdRegistrar;
import app.account.mapping.AccountUtils;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.prefs.PreferenceStore;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import javax.inject.Inject;

/**
 * Shows the animated pin while the stored login is checked, then opens the next screen.
 */
public class SplashScreenActivity extends AppCompatActivity {

    public ImageView logoImage;
    /**
     * Set to true only in launchDelayed when the next activity starts; the fade loop checks it
     * before each new cycle.
     */
    public boolean navigated = false;
    public MaterialDialog dialog;
    /**
     * Marks a dialog that onPause dismissed, so onResume reshows only dialogs that were visible
     * when the activity paused.
     */
    private boolean dialogHiddenOnPause = false;
    /**
     * True only on the launch that consumes the first-launch flag; it skips the integrity check
     * and sends navigation to the welcome slides.
     */
    public boolean showWelcome = false;
    /**
     * Set by readDeepLink when the launching intent carries a data URI; navigateNext then opens
     * the login screen instead of the tour list.
     */
    public boolean openedFromLink = false;

    @Inject
    public TourRepositoryBundle tourRepository;
    @Inject
    public UserRepository userRepository;
    @Inject
    public ProviderPair providerPair;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // With readAgain false, the defaults from this XML are written only if they have not been
        // applied before, so values the user already changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.pref_graphic_settings, false);
        // Injection must come before readDeepLink, because handleDeepLink uses the injected
        // providerPair.
        dagger.android.AndroidInjection.inject(this);

        readDeepLink();

        setContentView(R.layout.activity_splash_screen);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        logoImage = (ImageView) findViewById(R.id.pin_1);

        startLogoFade();

        // The flag is cleared at once. showWelcome is therefore true only on this one launch, even
        // if the welcome slides are never reached.
        PreferenceStore preferenceStore = new PreferenceStore(this, "viewmake-welcome");
        if (preferenceStore.isFirstTimeLaunch()) {
            preferenceStore.setFirstTimeLaunch(false);
            showWelcome = true;
        }
        // From the second launch on; on the first, nothing is stale yet.
        if (!showWelcome) checkAppIntegrity();

        // Runs last, after showWelcome and openedFromLink are set, because the navigation it
        // triggers reads both.
        handleLaunchIntent();
    }

    /**
     * Fades the logo to full opacity over 1500 ms, then to 0.1 over another 1500 ms, then calls
     * itself again from the end listener. Each 3-second cycle starts a new animation instead of
     * recursing on the stack, and the loop stops at the first cycle end after navigated becomes
     * true.
     */
    private void startLogoFade() {
        ViewPropertyAnimator animator = logoImage.animate();
        animator.alpha(1.0f);
        animator.setDuration(1500);
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewPropertyAnimator innerAnimator = logoImage.animate();
                innerAnimator.alpha(0.1f);
                innerAnimator.setDuration(1500);
                innerAnimator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator innerAnimation) {
                        if (!navigated)
                            startLogoFade();
                    }
                });
            }
        });
    }

    private void handleLaunchIntent() {
        if (getIntent().getExtras() != null) {
            // A "link" extra is opened with a generic ACTION_VIEW intent and this screen finishes.
            // This path skips the login check and navigateNext, so neither the welcome slides nor
            // token registration happen.
            String link = getIntent().getExtras().getString("link");
            if (link != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                startActivity(intent);
                finish();
            } else {
                checkLoginStatus();
            }
        } else {
            checkLoginStatus();
        }
    }

    private void checkLoginStatus() {
        // A cached user whose id is 0 counts as logged out and goes straight to
        // navigateNext(false). A failure to load the cache falls back to the demo login.
        userRepository.getUserCache().loadCurrent(new ResultCallback<User>() {
            @Override
            public void onSuccess(final User user) {
                //check login
                if (user.getId() != 0) {
                    userRepository.getUserRemote().refreshAccessToken(user, new ResultCallback<OAuthTokens>() {
                        @Override
                        public void onSuccess(OAuthTokens result) {
                            // Tokens are written into the user and saved before the profile fetch,
                            // so the refreshed tokens are stored even if that fetch fails.
                            AccountUtils.applyTokens(result, user);
                            userRepository.getUserCache().saveUser(user, new ResultCallback<User>() {
                                @Override
                                public void onSuccess(User result) {
                                    userRepository.getUserRemote().fetchInformation(new ResultCallback<AgencyProfile>() {
                                        @Override
                                        public void onSuccess(AgencyProfile result) {
                                            AccountUtils.applyProfile(user, result);
                                            userRepository.getUserCache().saveUser(user, new ResultCallback<User>() {
                                                @Override
                                                public void onSuccess(User result) {
                                                    // This is the only path that passes true, meaning
                                                    // the token refresh, the profile fetch and both
                                                    // saves all succeeded.
                                                    navigateNext(true);
                                                }

                                                @Override
                                                public void onError(ErrorCode errorCode) {

                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(ErrorCode errorCode) {
                                            showConnectionError(false);
                                        }
                                    });
                                }

                                @Override
                                public void onError(ErrorCode errorCode) {
                                    showConnectionError(false);
                                }
                            });
                        }

                        @Override
                        public void onError(ErrorCode errorCode) {
                            // Only an expired login gets the dialog that offers going to the login
                            // screen; every other error code gets the retry dialog.
                            switch (errorCode) {
                                case ACCESS_TOKEN_ERROR_LOGIN_EXPIRED:
                                    showConnectionError(true);
                                    break;
                                default:
                                    showConnectionError(false);
                                    break;
                            }
                        }
                    });

                } else {
                    navigateNext(false);
                }

            }

            @Override
            public void onError(ErrorCode errorCode) {
                // When no cached user can be loaded, a demo login is attempted; on success the app
                // continues as logged out, and on failure it shows the retry dialog.
                AccountUtils.loginDemo(userRepository, new ResultCallback<User>() {
                    @Override
                    public void onSuccess(User result) {
                        navigateNext(false);
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        showConnectionError(false);
                    }
                });
            }
        });

    }

    /**
     * Any exception from starting the service is sent to Crashlytics and swallowed, so onCreate
     * goes on to handleLaunchIntent either way.
     */
    private void checkAppIntegrity() {
        try {
            AppIntegrityService.start(this);
        } catch (Exception exp) {
            FirebaseCrashlytics.getInstance().recordException(exp);
        }
    }

    private void readDeepLink() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            openedFromLink = true;
            // The data URI is passed on right away; handleLaunchIntent reads only the "link"
            // extra, not this URI.
            handleDeepLink(intent.getData());
        }
    }

    private void showConnectionError(boolean isUserLoginExpired) {
        // The dialog is built only once. The argument of the first call decides its text and
        // negative button, and later calls reshow that same dialog whatever flag they pass.
        if (dialog == null) {
            // Cannot be cancelled by Back or an outside tap, so the user must pick offline mode,
            // which continues as logged out, or the second action added below.
            dialog = new MaterialDialog.Builder(this)
                    .title(R.string.material_dialog_connection_error)
                    .cancelable(false)
                    .positiveText(R.string.material_dialog_open_offline)
                    .positiveColor(getResources().getColor(R.color.colorAccent))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                               @Override
                               public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                   navigateNext(false);
                               }
                           }
                    ).build();

            if (isUserLoginExpired) {
                // Builds again from the same builder, so the title and offline button set above
                // are kept and the content and negative action are added.
                dialog = dialog.getBuilder()
                        .content(R.string.splash_screen_connection_error_with_login)
                        .negativeText(getString(R.string.general_strings_login).toUpperCase())
                        .negativeColor(getResources().getColor(R.color.colorAccent))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                               @Override
                               public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                   launchDelayed(LoginActivity.class);
                               }
                           }
                        ).build();
            } else {
                dialog = dialog.getBuilder()
                        .content(R.string.splash_screen_connection_error_with_retry)
                        .negativeText(R.string.general_strings_retry)
                        .negativeColor(getResources().getColor(R.color.colorAccent))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                               @Override
                               public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                   // Retry runs the whole token, profile and save chain again from
                                   // the cached user.
                                   checkLoginStatus();
                               }
                           }
                        ).build();
            }
        }
        // Skips showing once the activity is destroyed, since a dialog cannot be shown on the
        // window of a destroyed activity.
        if (!this.isDestroyed())
            dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed here and shown again in onResume. The same dialog object is reused if a later
        // error shows it again.
        if (dialog != null)
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialogHiddenOnPause = true;
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before showing, so a later resume without a new pause does not show
        // the dialog again.
        if (dialogHiddenOnPause && dialog != null && !this.isDestroyed()) {
            dialogHiddenOnPause = false;
            dialog.show();
        }
    }

    private void handleDeepLink(Uri deepLink) {
        // Sends the whole URI string, as received, to the repository.
        providerPair.getRepository().markRegistrationComplete(deepLink.toString());
    }

    /**
     * Wraps the intent in a Single that waits 1500 ms on a new thread and delivers it on the main
     * thread, where navigated is set before the activity starts and this one finishes. Errors are
     * ignored.
     */
    private void launchDelayed(@NonNull final Class nextActivity) {


        Single.just(new Intent(SplashScreenActivity.this, nextActivity))
                .delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new SingleObserver<Intent>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                            }

                            @Override
                            public void onSuccess(Intent intent) {
                                navigated = true;
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }
                        }
                );
    }

    /**
     * athleteUpdateSucceed is passed on to token registration. On a non-first launch opened from a
     * link, the token is registered and the login screen follows. On the first launch, no token is
     * registered; the tour demo service is started and the welcome slides open.
     */
    private void navigateNext(boolean athleteUpdateSucceed) {
        if (!showWelcome) {
            InstanceIdRegistrar.registerToken(userRepository, athleteUpdateSucceed);
            if (openedFromLink) {
                launchDelayed(LoginActivity.class);
            } else {
                launchDelayed(ViewTourListActivity.class);
            }
        } else {
            SyraNexCreatorService.start(getApplicationContext());
            launchDelayed(WelcomeSlidesActivity.class);
        }
    }


}
