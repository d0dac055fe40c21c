/*
 * Changes the user's password. After the cached user loads, the three password inputs are
 * collected into a keyed map and the save button is wired. Submitting checks the old password and
 * the new pair through FormValidator, moves the new password to newPasswordKey and sends the
 * collected values with modifyPassword. A progress dialog covers the request; the screen closes on
 * success or shows an error toast.
 */
package com.brivolin.app.activity.settings.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;
import com.brivolin.app.utils.sign_up.EditTextSignUp;

import app.panorama.model5.User;
import app.user.repo.UserRepository;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.form.FormField;
import app.form.FormValidator;
import app.account.mapping.AccountUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import es.dmoral.toasty.Toasty;

import java.util.HashMap;

public class AccountModifyPasswordActivity extends AppCompatActivity {

    /**
     * Key under which the new password is sent, while the validator collects it under "password".
     */
    public final String newPasswordKey = "newPassword";
    public Button modifyButton;

    public HashMap<String, FormField> passwordFields;

    @javax.inject.Inject
    public UserRepository apiClient;

    public User profile;
    /**
     * Stops a second watcher being added to each input if attachListeners runs again.
     */
    public boolean listenersAttached = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dagger.android.AndroidInjection.inject(this);
        setContentView(R.layout.activity_account_modify_password);
        modifyButton = findViewById(R.id.btn_modify_password);

        // Fields and the button are wired only after the profile loads, so until then the button
        // has no listener.
        apiClient.getUserCache().loadCurrent(new ResultCallback<User>() {
            @Override
            public void onSuccess(User data) {
                profile = data;
                initPasswordFields();
                attachListeners();
            }

            @Override
            public void onError(ErrorCode errorCode) {

            }
        });
    }

    private void initPasswordFields() {
        // Keys match those passed to FormValidator in submitPasswordChange.
        passwordFields = new HashMap<String, FormField>() {{
            put("oldPassword", findEditTextById(R.id.et_old_password));
            put("password", findEditTextById(R.id.et_new_password));
            put("etRepeatPassword", findEditTextById(R.id.et_repeat_new_password));
        }};

    }

    private EditTextSignUp findEditTextById(int fieldId) {
        return findViewById(fieldId);
    }

    private void attachListeners() {
        if (!listenersAttached) {
            // The cast holds because initPasswordFields puts only EditTextSignUp views in the map.
            for (final FormField field : passwordFields.values()) {
                final EditTextSignUp input = (EditTextSignUp) field;
                input.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        if (input.getText().toString().length() > 0) {
                            input.setError(null);
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }
                });
            }
            listenersAttached = true;
        }

        modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until the profile is known.
                if (profile != null) {
                    submitPasswordChange();
                }
            }
        });
    }

    private void submitPasswordChange() {
        HashMap<String, String> fields = new HashMap<>();
        boolean isFormValid = true;

        // Both checks run even if the first fails, because &= still evaluates its right side.
        isFormValid &= FormValidator.getInstance().requireNonEmpty(new String[][]{
                {"oldPassword", getResources().getString(R.string.activity_user_account_modify_password_old_password_error)},
        }, passwordFields, fields);

        isFormValid &= FormValidator.getInstance().validatePasswords(new String[][]{
                {"password", getResources().getString(R.string.sign_up_password_error)},
                {"etRepeatPassword", getResources().getString(R.string.sign_up_repeat_password_error)},
        }, passwordFields, fields);

        if (isFormValid) {

            // Moves the value collected under "password" to newPasswordKey, the key sent with the
            // request.
            fields.put(newPasswordKey, fields.remove("password"));

            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.material_dialog_wait))
                    .content((CharSequence) getResources().getString(R.string.activity_user_account_modify_password_in_progress))
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .cancelable(false)
                    .build();
            dialog.show();

            // fields now holds the collected values, passed through
            // AccountUtils.toRegisterResponse.
            apiClient.getUserRemote().modifyPassword(AccountUtils.toRegisterResponse(fields), new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    dialog.dismiss();
                    onBackPressed();
                    Toasty.success(AccountModifyPasswordActivity.this,
                            getString(R.string.activity_user_account_modify_password_completed_message),
                            Toast.LENGTH_SHORT
                    ).show();
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    dialog.dismiss();

                    String message = getString(R.string.material_dialog_unknown_error);
                    // A wrong old password and a timeout get their own messages and other errors
                    // use the unknown-error text; the screen stays open for another try.
                    if (errorCode == ErrorCode.ERROR_MODIFY_PASSWORD_WRONG_PASSWORD) {
                        message = getString(R.string.activity_user_account_modify_password_wrong_old_password);
                    } else if (errorCode == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                        message = getString(R.string.general_strings_network_error);
                    }

                    Toasty.error(AccountModifyPasswordActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
