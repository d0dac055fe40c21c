/*
 * Login screen. It first checks the email format and password length locally. It then chains
 * asynchronous calls through the injected repository: remote login for tokens, caching a new user
 * that holds those tokens, registering the instance id token, fetching the profile and updating
 * the cached user. Only after all of these succeed does it open the tour list and finish. Any
 * failure in the chain re-enables the controls and shows an error toast, and a failure of the
 * login call itself also sets field errors or shows a dialog chosen by its error code. The error
 * flags let the text watchers clear a field's error on the next edit.
 */
package com.brivolin.app.activity.authentication.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivolin.app.R;
import com.brivolin.app.activity.authentication.register.SignUpActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import app.panorama.model5.User;
import app.api.request2.AgencyProfile;
import app.model.tour.changes.OAuthTokens;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.account.mapping.AccountUtils;
import app.core.InstanceIdRegistrar;
import app.user.repo.UserRepository;
import com.brivolin.app.dialog.auth.password.ForgotPasswordDialog;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class LoginActivity extends AppCompatActivity {

    public EditText emailField;
    public EditText passwordField;

    public Button loginButton;

    public LinearLayout forgotPasswordLayout;

    public ConstraintLayout loadingLayout;

    //  Error flags
    public boolean emailError = false;
    public boolean passwordError = false;

    /**
     * Set only when the server rejects the credentials. On the next attemptLogin, a field that
     * passes the local check has its server-set error cleared, then this flag is reset to false.
     */
    public boolean validationTriggered = false;
    public TextView signUpText;

    @Inject
    public UserRepository authService;

    /**
     * Each dialog is built on first use and reused afterwards. None can be cancelled, so only the
     * close button dismisses it.
     */
    public MaterialDialog wrongCredentialsDialog;
    public MaterialDialog connectionTimeoutDialog;
    public MaterialDialog internalErrorDialog;


    /**
     * These dialogs are shown from network callbacks, which can arrive after the activity is gone,
     * so show is skipped once the activity is destroyed.
     */
    private void showWrongCredentialsDialog() {
        if (wrongCredentialsDialog == null) {
            this.wrongCredentialsDialog = new MaterialDialog.Builder(this)
                    .title(R.string.material_dialog_error_title)
                    .content(R.string.wrong_credentials)
                    .cancelable(false)
                    .positiveText(getString(R.string.material_dialog_close))
                    .build();
        }

        if(!isDestroyed()){
            wrongCredentialsDialog.show();
        }
    }


    /**
     * Same lazy build-then-show pattern, for a connection timeout.
     */
    private void showConnectionTimeoutDialog() {
        if (connectionTimeoutDialog == null) {
            this.connectionTimeoutDialog = new MaterialDialog.Builder(this)
                    .title(R.string.material_dialog_error_title)
                    .content(R.string.connection_timed_out)
                    .cancelable(false)
                    .positiveText(getString(R.string.material_dialog_close))
                    .build();
        }

        if(!isDestroyed()){
            connectionTimeoutDialog.show();
        }
    }

    /**
     * Same pattern, for an undefined error.
     */
    private void showInternalErrorDialog() {
        if (internalErrorDialog == null) {
            this.internalErrorDialog = new MaterialDialog.Builder(this)
                    .title(R.string.material_dialog_error_title)
                    .content(R.string.internal_error)
                    .cancelable(false)
                    .positiveText(R.string.material_dialog_close)
                    .build();
        }

        if(!isDestroyed()){
            internalErrorDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills authService, which the forgot-password and login listeners below depend
        // on.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_login_page);

        loginButton = findViewById(R.id.btn_login);

        loadingLayout = findViewById(R.id.cl_loading);

        emailField = findViewById(R.id.et_email);
        passwordField = findViewById(R.id.et_password);
        signUpText = findViewById(R.id.tv_sign_in_now);

        forgotPasswordLayout = findViewById(R.id.ll_forgot_psw);

        signUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                startActivity(intent);
            }
        });

        forgotPasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the same repository instance so its requests go through the
                // injected services.
                new ForgotPasswordDialog(LoginActivity.this, authService).create().show();
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });

        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clears the field's error on the first keystroke after it was flagged, so a
                // correction is not blocked by a stale error on the next attempt.
                if (emailError) {
                    emailField.setError(null);
                    emailError = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (passwordError) {
                    passwordField.setError(null);
                    passwordError = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Each field is judged independently so both errors can show at once. The network chain starts
     * only when neither flag remains set.
     */
    public void attemptLogin() {

        final String email = emailField.getText().toString();
        final String password = passwordField.getText().toString();

        // An empty field fails at the isEmpty check before the pattern is tried.
        if (!isValidEmail(email)) {
            emailField.setError(getString(R.string.email_error_format));
            emailError = true;
        } else if (validationTriggered) {
            emailField.setError(null);
            emailError = false;
        }

        // For example, "ab" (length 2) is flagged as too short, while "abc" (length 3) passes.
        if (password.length() < 3) {
            passwordField.setError(getString(R.string.password_error_too_short));
            passwordError = true;
        } else if (validationTriggered) {
            passwordField.setError(null);
            passwordError = false;
        }

        // Reset so the server-set errors are cleared by the local checks on at most one attempt.
        validationTriggered = false;

        if (emailError || passwordError) {
            return;
        }

        // Disables every control while the chain runs, so a second tap cannot start a parallel
        // login. Each terminal callback below turns loading off again.
        applyLoadingState(true);

        authService.getUserRemote().login(email, password, new ResultCallback<OAuthTokens>() {
            @Override
            public void onSuccess(final OAuthTokens result) {
                // Save tokens in a new user, in order to be used for the calls below
                final User user = new User();
                // Holds only the email and tokens at this point. The profile is added after the
                // fetch below.
                user.setEmail(email);
                AccountUtils.applyTokens(result, user);

                // Fetch user
                authService.getUserCache().saveUser(user, new ResultCallback<User>() {
                    // This parameter shadows the outer user. The registration, profile fetch and
                    // update that follow work on the instance the cache returned.
                    @Override
                    public void onSuccess(final User user) {
                        // After user fetch succeeds successfully, register with instance id
                        InstanceIdRegistrar.registerToken(authService, true);

                        // Then fetch profile
                        authService.getUserRemote().fetchInformation(new ResultCallback<AgencyProfile>() {
                            @Override
                            public void onSuccess(AgencyProfile result) {
                                // Copies the fetched profile onto the cached user, which
                                // updateUser then persists.
                                AccountUtils.applyProfile(user, result);

                                authService.getUserCache().updateUser(user, new ResultCallback<User>() {
                                    @Override
                                    public void onSuccess(User result) {
                                        // finish removes the login screen, so Back from the tour
                                        // list does not return here.
                                        setLoading(LoginActivity.this, false);
                                        Toasty.success(getApplicationContext(), getString(R.string.toast_login_success), 0).show();
                                        Intent intent = new Intent(LoginActivity.this, ViewTourListActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onError(ErrorCode errorCode) {
                                        // Failures after the login call set no field errors and
                                        // show no dialog; they show only the toast.
                                        setLoading(LoginActivity.this, false);
                                        Toasty.error(getApplicationContext(), getString(R.string.toast_login_fail), 0).show();
                                    }
                                });
                            }

                            @Override
                            public void onError(ErrorCode errorCode) {
                                setLoading(LoginActivity.this, false);
                                Toasty.error(getApplicationContext(), getString(R.string.toast_login_fail), 0).show();
                            }
                        });
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        setLoading(LoginActivity.this, false);
                        Toasty.error(getApplicationContext(), getString(R.string.toast_login_fail), 0).show();
                    }
                });
            }

            @Override
            public void onError(ErrorCode errorCode) {

                // Loading is cleared and the toast is shown before the switch, so every error code
                // gets at least that feedback.
                setLoading(LoginActivity.this, false);
                Toasty.error(getApplicationContext(), getString(R.string.toast_login_fail), 0).show();
                switch (errorCode) {
                    case LOGIN_ERROR_WRONG_CREDENTIALS:
                        // A rejection flags both fields, since the server does not say which one
                        // is wrong. validationTriggered lets the next attempt clear whichever
                        // field now passes locally.
                        validationTriggered = true;
                        emailField.setError(getString(R.string.login_email_error_wrong));
                        passwordField.setError(getString(R.string.login_password_error_wrong));
                        emailError = true;
                        passwordError = true;
                        promptWrongCredentials(LoginActivity.this);
                        break;
                    case ERROR_UNDEFINED:
                        promptInternalError(LoginActivity.this);
                        break;
                    case ERROR_CONNECTION_TIMED_OUT:
                        // Error codes not listed here get only the toast shown above.
                        promptConnectionTimeout(LoginActivity.this);
                }
            }
        });

    }

    /**
     * INVISIBLE keeps the loading layout's space in the layout, so the surrounding views do not
     * move when loading ends.
     */
    private void applyLoadingState(boolean loading) {
        if (loading) {
            loadingLayout.setVisibility(View.VISIBLE);
            emailField.setEnabled(false);
            passwordField.setEnabled(false);
            loginButton.setEnabled(false);
            signUpText.setEnabled(false);
            forgotPasswordLayout.setEnabled(false);
        } else {
            loadingLayout.setVisibility(View.INVISIBLE);
            emailField.setEnabled(true);
            passwordField.setEnabled(true);
            loginButton.setEnabled(true);
            signUpText.setEnabled(true);
            forgotPasswordLayout.setEnabled(true);
        }
    }


    // Returns whether email has a valid format
    public boolean isValidEmail(String email) {
        // TextUtils.isEmpty returns true for null as well as "", so the matcher never sees null.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    /**
     * These static helpers let the anonymous callbacks reach private members through
     * LoginActivity.this.
     */
    public static void promptWrongCredentials(LoginActivity activity) {
        activity.showWrongCredentialsDialog();
    }

    public static void promptConnectionTimeout(LoginActivity activity) {
        activity.showConnectionTimeoutDialog();
    }

    public static void promptInternalError(LoginActivity activity) {
        activity.showInternalErrorDialog();
    }

    /**
     * Returns the value it stored, so a call can be used inline.
     */
    public static boolean setEmailError(LoginActivity activity, boolean errorState) {
        activity.emailError = errorState;
        return errorState;
    }

    public static boolean setPasswordError(LoginActivity activity, boolean errorState) {
        activity.passwordError = errorState;
        return errorState;
    }

    /**
     * This is the path the network callbacks use to restore or lock the controls.
     */
    public static void setLoading(LoginActivity activity, boolean loading) {
        activity.applyLoadingState(loading);
    }

    public static boolean setValidationTriggered(LoginActivity activity, boolean validationTriggered) {
        activity.validationTriggered = validationTriggered;
        return validationTriggered;
    }

    public static EditText getEmailField(LoginActivity activity) {
        return activity.emailField;
    }

    public static boolean getEmailError(LoginActivity activity) {
        return activity.emailError;
    }

    public static EditText getPasswordField(LoginActivity activity) {
        return activity.passwordField;
    }

    public static boolean getPasswordError(LoginActivity activity) {
        return activity.passwordError;
    }
}
