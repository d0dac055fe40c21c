/*
 * Runs the sign-up screen: it collects name, email, password, country and, for Italy only,
 * province, and then submits a registration request. onCreate shows a blocking progress dialog,
 * loads the province lists, binds the views and listeners, and then asks the locale provider for
 * the countries. Only when they arrive are the two spinners filled and the dialog dismissed.
 * Spinner selections are stored as indices into parallel code and name lists. The country choice
 * also toggles the province spinner and isItalySelected. The button runs validateAndRegister,
 * which validates through FormValidator, adds codes and consent flags, and sends the request;
 * success leads to the login screen.
 */
package com.brivolin.app.activity.authentication.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brivolin.app.R;
import com.brivolin.app.activity.authentication.login.LoginActivity;
import com.brivolin.app.utils.sign_up.EditTextSignUp;
import com.brivolin.app.utils.sign_up.SpinnerSignUp;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.MapSplitter;
import app.form.DropdownAdapter;
import app.form.FormField;
import app.form.FormValidator;
import app.account.mapping.AccountUtils;
import app.model.register.RegisterUserSpecBuilderImpl;
import app.api2.FlowRunner;
import app.api.request2.AgencyProfile;
import app.api.request2.UserRegistration;
import app.di.provider.ProviderPair;
import app.user.repo.UserRepository;
import dagger.android.AndroidInjection;
import es.dmoral.toasty.Toasty;
import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignUpActivity extends AppCompatActivity implements  AdapterView.OnItemSelectedListener {

    public static final String NATION_DIALOG_TAG = "DIALOG_NATION";
    public static final String PROVINCE_DIALOG_TAG = "DIALOG_PROVINCIA";

    public final String dialogSuccessTag = "dialog_success";
    public final String dialogErrorTag = "dialog_error";
    public final String dialogWaitingTag = "dialog_waiting";

    /**
     * Maps the form keys ("nome", "email", "provincia" and the rest) to their views; the same keys
     * are handed to FormValidator and end up in the request map.
     */
    public HashMap<String, FormField> fieldsByName;
    public CheckBox termsCheckBox, privacyCheckBox;
    /**
     * Guards initListeners so the text watchers are attached only once, even if it is called
     * again.
     */
    public boolean fieldsInitialized = false;

    public MaterialDialog progressDialog;
    public Button signUpButton;
    /**
     * countryCodes and countries share indices, as do provinceCodes and provinces: a code is found
     * by using the index of its display name.
     */
    public List<String> provinces, countries, countryCodes, provinceCodes;
    /**
     * Zero-based list indices derived from spinner positions; they become -1 while a spinner shows
     * its placeholder.
     */
    public int nationIndex, provinceIndex;
    /**
     * True only when the selected country's code equals the Italy code resource; it decides both
     * whether the province is validated and whether a province code is sent.
     */
    public boolean isItalySelected = false;

    @Inject public UserRepository authRepository;
    @Inject public FlowRunner flowRunner;
    @Inject public ProviderPair localeRepository;

    static {
        // Set the compatibility mode for the vector drawables.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); // supports vector graphics
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_sign_up);

        // The dialog stays up until the country callback dismisses it, on either success or error.
        showLoadingDialog();

        // Order matters: setupSpinners later reads provinces, and initListeners needs fieldsByName
        // and signUpButton from initViews.
        loadLocationData();
        initViews();
        initListeners();

        // Retrieve the list of countries for the current language.
        String locale = getResources().getConfiguration().locale.getLanguage();
        // The request uses only the language part of the locale, such as "it"; the callback runs
        // later, so the spinners stay empty until then.
        localeRepository.getRepository().loadCountries(locale, new ResultCallback<HashMap<String, String>>() {

            @Override
            public void onSuccess(HashMap<String, String> map) {
                // The map keys become countryCodes and the values become countries; later code
                // relies on both lists keeping matching positions.
                Pair<List<String>, List<String>> pair = MapSplitter.splitKeysAndValues(map);
                countryCodes = pair.first;
                countries = pair.second;
                // The spinners are built only here, because setupSpinners needs countries to be
                // loaded.
                setupSpinners();
                progressDialog.dismiss();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                progressDialog.dismiss();
                Toasty.error(SignUpActivity.this, getString(R.string.general_strings_network_error), Toast.LENGTH_LONG).show();
                // On a network failure the screen is left, since a country cannot be chosen
                // without the list.
                onBackPressed();
            }
        });
    }

    /**
     * Each spinner gets a placeholder title at position 0 ahead of the real entries, so spinner
     * position p maps to list index p - 1; for example, position 3 shows countries.get(2). Both
     * spinners report to this activity's onItemSelected.
     */
    private void setupSpinners() {

        // Countries spinner.
        List<String> countriesToDisplay = new ArrayList<>();
        // This title string is also the "default" value that requireNotDefault rejects for
        // "nazione" in validateAndRegister.
        countriesToDisplay.add(getString(R.string.modify_billing_information_country_selector_title));
        countriesToDisplay.addAll(countries);
        ArrayAdapter<String> adapter = new DropdownAdapter(this, R.layout.sign_up_spinner_item, countriesToDisplay);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((SpinnerSignUp) fieldsByName.get("nazione")).setAdapter(adapter);
        ((SpinnerSignUp) fieldsByName.get("nazione")).setOnItemSelectedListener(this);

        // Provinces spinner.
        List<String> provincesToDisplay = new ArrayList<>();
        provincesToDisplay.add(getString(R.string.modify_billing_information_province_selector_title));
        provincesToDisplay.addAll(provinces);
        ArrayAdapter<String> adapterProvince = new DropdownAdapter(this, R.layout.sign_up_spinner_item, provincesToDisplay);
        adapterProvince.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((SpinnerSignUp) fieldsByName.get("provincia")).setAdapter(adapterProvince);
        ((SpinnerSignUp) fieldsByName.get("provincia")).setOnItemSelectedListener(this);
    }

    /**
     * Reads nationIndex, so it must run after that index is updated and only while it is 0 or
     * more; onItemSelected guards this with position > 0.
     */
    private void updateProvinceVisibility() {
        Spinner spinner = ((SpinnerSignUp) fieldsByName.get("provincia"));
        // Compares codes rather than display names, so the check holds in any UI language.
        if (countryCodes.get(nationIndex).equals(getString(R.string.country_name_code_italy))) {
            spinner.setVisibility(View.VISIBLE);
            isItalySelected = true;
        } else {
            spinner.setVisibility(View.GONE);
            isItalySelected = false;
        }
    }

    private void loadLocationData() {
        // Null checks keep lists that are already loaded and avoid fetching them twice.
        if (provinces == null)
            provinces = FormValidator.getInstance().getProvinceNames(getApplicationContext());

        if(provinceCodes == null)
            provinceCodes = FormValidator.getInstance().getProvinceCodes(getApplicationContext());
    }

    private void initFields() {
        // Builds the map as an anonymous HashMap subclass; the casts fail with ClassCastException
        // if a layout id points to another view type.
        fieldsByName = new HashMap<String, FormField>() {{
            put("nome", (EditTextSignUp) findViewById(R.id.et_sign_up_name));
            put("cognome", (EditTextSignUp) findViewById(R.id.et_sign_up_surname));
            put("email", (EditTextSignUp) findViewById(R.id.et_sign_up_email));
            put("nazione", (SpinnerSignUp) findViewById(R.id.sp_sign_up_nation));
            put("provincia", (SpinnerSignUp) findViewById(R.id.sp_sign_up_province));
            put("password", (EditTextSignUp) findViewById(R.id.et_sign_up_password));
            // The key differs in style from the others but must match the "etRepeatPassword" row
            // passed to validatePasswords.
            put("etRepeatPassword", (EditTextSignUp) findViewById(R.id.et_sign_up_repeat_password));
        }};
    }

    private void initViews() {
        initFields();

        termsCheckBox = (CheckBox) findViewById(R.id.checkbox_sign_in_terms);
        privacyCheckBox = (CheckBox) findViewById(R.id.checkbox_privacy);

        TextView tos_link = (TextView) findViewById(R.id.terms_link);
        tos_link.setClickable(true);
        // LinkMovementMethod lets the links inside the text respond to taps.
        tos_link.setMovementMethod(LinkMovementMethod.getInstance());

        TextView privacy_link = (TextView) findViewById(R.id.privacy_link);
        privacy_link.setClickable(true);
        privacy_link.setMovementMethod(LinkMovementMethod.getInstance());

        signUpButton = (Button) findViewById(R.id.btn_sign_in);
    }

    private void initListeners() {

        if (!fieldsInitialized) {
            for (FormField field : fieldsByName.values()) {
                // Only text fields get watchers; the two spinners are skipped.
                if (field instanceof EditTextSignUp) {
                    final EditTextSignUp editText = (EditTextSignUp) field;
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Clears a shown validation error as soon as the field has any text;
                            // emptying the field again adds no error until the next validation.
                            if (editText.getText().toString().length() > 0)
                                editText.setError(null);
                        }
                    });
                }
            }
            fieldsInitialized = true;
        }

        // Set on every call, so a later call replaces the previous listener rather than adding
        // one.
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateAndRegister();
            }
        });

    }

    private void showLoadingDialog() {
        // Reuses the dialog if one was already built, so repeated calls show the same instance.
        if (progressDialog == null)
            progressDialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.material_dialog_loading_title))
                    .cancelable(false)
                    .autoDismiss(false)
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .build();
        progressDialog.show();
    }

    /// REQUEST CREATION ///

    private void validateAndRegister() {

        // Form validation
        boolean valid = true;

        // Name, surname
        String[][] namesWithError = new String[][]{
                {"nome", getResources().getString(R.string.sign_up_name_error), String.valueOf(3)},
                {"cognome", getResources().getString(R.string.sign_up_surname_error), String.valueOf(3)}
        };
        // Each rule row holds a field key and an error message, plus a minimum length of 3 for the
        // names. The map is passed to every validator call and then extended below to form the
        // request. If both boxes are checked but a field is invalid, only the field errors appear;
        // if either box is unchecked, the terms toast appears whatever the field state.
        final HashMap<String, String> fields = new HashMap<>();
        // &= always evaluates the right side, so every check runs even after one fails and all
        // invalid fields show their errors at once.
        valid &= FormValidator.getInstance().requireMinLength(namesWithError, fieldsByName, fields);

        // Email
        String[] emailWithError = new String[]{
                "email",
                getResources().getString(R.string.sign_up_email_error)
        };
        valid &= FormValidator.getInstance().validateEmail(emailWithError, fieldsByName, fields);

        // Password, repeat password (same validation)
        String[][] passwordWithError = new String[][]{
                {"password", getResources().getString(R.string.sign_up_password_error)},
                {"etRepeatPassword", getResources().getString(R.string.sign_up_repeat_password_error)}
        };
        // Both password fields are validated together in one call.
        valid &= FormValidator.getInstance().validatePasswords(passwordWithError, fieldsByName, fields);

        // Nation.
        valid &= FormValidator.getInstance().requireNotDefault(new String[][]{
                {"nazione", getString(R.string.sign_up_country_error), getString(R.string.modify_billing_information_country_selector_title)}
        }, fieldsByName, fields);

        // Provincia.
        if (isItalySelected) {
            // The province is checked only for Italy, so its hidden spinner cannot block other
            // countries.
            valid &= FormValidator.getInstance().requireNotDefault(new String[][]{
                    {"provincia", getString(R.string.sign_up_italy_provincia_error), getString(R.string.modify_billing_information_province_selector_title)}
            }, fieldsByName, fields);
        }

        // If the form is valid, we can proceed and check for T&C.
        if (valid && termsCheckBox.isChecked() && privacyCheckBox.isChecked()) {

            // Send the request to the server.
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.material_dialog_wait))
                    .content(getResources().getString(R.string.sign_up_registration_in_progress))
                    .cancelable(false)
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .build();

            // Non-cancelable; both request callbacks dismiss it.
            dialog.show();

            // Stores the country code in place of anything the validator put under "nazione",
            // using the same index as the displayed name.
            fields.put("nazione", countryCodes.get(nationIndex));
            // Non-Italian sign-ups send a null province.
            fields.put("provincia", isItalySelected ? provinceCodes.get(provinceIndex) : null);
            // Reached only when both boxes are checked, so both flags are always "true" here.
            fields.put("termsAndConditionAccepted", String.valueOf(termsCheckBox.isChecked()));
            fields.put("privacyConditionAccepted", String.valueOf(privacyCheckBox.isChecked()));

            // Turns the flat string map into the UserRegistration request body.
            UserRegistration registration = AccountUtils.toProfileResponse(fields);
            authRepository.getUserRemote().register(registration, new ResultCallback<AgencyProfile>() {
                @Override
                public void onSuccess(AgencyProfile profile) {
                    dialog.dismiss();
                    // The flow event is sent only after a successful registration.
                    sendSignUpEvent();

                    new MaterialDialog.Builder(SignUpActivity.this)
                            .title(R.string.sign_up_registration_completed_title)
                            .content(R.string.sign_up_registration_completed_message)
                            .autoDismiss(false)
                            .cancelable(false)
                            .positiveText(R.string.material_dialog_close)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Opening login and finishing this activity removes the
                                    // sign-up screen from the back stack.
                                    Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .build()
                            .show();
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    dialog.dismiss();
                    String errorMsg;

                    // Only a duplicate email and a timeout get specific messages; every other code
                    // falls back to a generic one. The form stays filled so the user can retry.
                    if (errorCode == ErrorCode.ERROR_REGISTER_EMAIL_ALREADY_REGISTERED)
                        errorMsg = getResources().getString(R.string.sign_up_email_duplicate_error);
                    else if (errorCode == ErrorCode.ERROR_CONNECTION_TIMED_OUT)
                        errorMsg = getResources().getString(R.string.connection_timed_out);
                    else
                        errorMsg = getResources().getString(R.string.sign_up_undefined_error);

                    Toasty.error(SignUpActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                }
            });
        } else if (!termsCheckBox.isChecked() || !privacyCheckBox.isChecked()) {
            // Need to approve TnC and privacy.
            Toasty.error(SignUpActivity.this, getString(R.string.sign_up_check_terms), Toast.LENGTH_LONG).show();
        }
    }

    private void sendSignUpEvent() {
        flowRunner.run(new RegisterUserSpecBuilderImpl().build());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        int pos;
        // Both spinners share this listener, so the view id tells which one changed.
        switch (parent.getId()) {
            case R.id.sp_sign_up_nation:

                // Position 0 is the placeholder title, so the list index is one less.
                pos = position;
                // Undoes the placeholder offset: position 0 gives -1, and position 1 gives 0, the
                // first country.
                nationIndex = pos - 1;
                // Selecting the placeholder leaves the province visibility and isItalySelected as
                // they were.
                if (position > 0)
                    updateProvinceVisibility();
                break;

            case R.id.sp_sign_up_province:

                // Position 0 is the placeholder title, so the list index is one less.
                pos = position;
                // The value is -1 on the placeholder; when Italy is selected, validation rejects
                // that state before the index is used.
                provinceIndex =  pos - 1;
                break;

            default:
                break;
        }
    }

    /**
     * Required by the interface; no action is needed when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
