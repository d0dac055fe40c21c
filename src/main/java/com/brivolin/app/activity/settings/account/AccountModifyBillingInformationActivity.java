/*
 * Lets the user view and edit invoice billing details, but shows the form only after three loads
 * finish: the remote billing info, the localized country map and the bundled province lists. The
 * first two start once the cached user loads. A shared counter, loadStep, tracks these loads, and
 * the spinners and fields are filled only when it reaches LOAD_STEPS. Spinner choices are mirrored
 * into index fields through onItemSelected, and choosing Italy reveals the province, PEC and SDI
 * inputs. On submit the form is checked through FormValidator, copied into billingInfo and sent
 * with saveBillingInfo, which is told whether the record is new.
 */
package com.brivolin.app.activity.settings.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;
import com.brivolin.app.utils.sign_up.EditTextSignUp;
import com.brivolin.app.utils.sign_up.SpinnerSignUp;

import app.panorama.model5.User;
import app.api.request2.InvoiceCustomer;
import app.di.provider.ProviderPair;
import app.user.repo.UserRepository;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.MapSplitter;
import app.form.DropdownAdapter;
import app.form.FormField;
import app.form.FormValidator;
import app.account.mapping.AccountUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountModifyBillingInformationActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Filled by AndroidInjection in onCreate; its repository supplies the country map in the
     * device language.
     */
    @javax.inject.Inject
    public ProviderPair countryService;
    /**
     * Also injected; gives the user cache for the current profile and the remote calls that fetch
     * and save billing info.
     */
    @javax.inject.Inject
    public UserRepository apiClient;

    public SpinnerSignUp nationSpinner;
    public SpinnerSignUp provinciaSpinner;
    public EditTextSignUp fiscalCodeInput;
    public EditTextSignUp pivaInput;
    public EditTextSignUp emailInput;
    public EditTextSignUp businessNameInput;
    public EditTextSignUp postalCodeInput;
    public EditTextSignUp cityInput;
    public EditTextSignUp addressInput;
    public EditTextSignUp pecInput;
    public EditTextSignUp sdiCodeInput;

    public RadioButton privateRadio;
    public RadioButton agencyRadio;
    public Button modifyButton;

    public MaterialDialog progressDialog;

    /**
     * Cached user, also the source of a fresh billing record when the server has none.
     */
    public User profile;
    /**
     * Record shown in the form, either fetched from the server or built from profile;
     * readFormIntoBillingInfo overwrites it in place before saving.
     */
    public InvoiceCustomer billingInfo;
    /**
     * Maps the keys that submitForm passes to FormValidator onto their input views, spinners
     * included.
     */
    public HashMap<String, FormField> formFields;
    /**
     * Split from the country map as parallel lists, so the code at index i belongs to the name at
     * index i; the names fill the nation spinner after its placeholder.
     */
    public List<String> countryCodes;
    public List<String> countryNames;
    /**
     * Province lists from FormValidator, used the same way for the province spinner.
     */
    public List<String> provinceCodes;
    public List<String> provinceNames;

    /**
     * Tells saveBillingInfo whether to create a record (true when the server reported no billing
     * info) or update one.
     */
    public boolean isNewBillingInfo;
    /**
     * Set by updateItalySection; decides whether province, PEC and SDI are validated and saved.
     */
    public boolean isItaly;
    /**
     * Indexes into the code lists, one less than the spinner position because position 0 is the
     * placeholder; -1 means the placeholder is chosen or a saved code was not found.
     */
    public int selectedCountryIndex, selectedProvinceIndex;

    /**
     * Counts finished loads: billing info, countries and province lists; reset in onCreate.
     */
    public int loadStep = 0;
    // Billing info, countries and provinces must all be loaded before the form is filled
    public static final int LOAD_STEPS = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the callbacks below use apiClient and countryService, which it fills.
        dagger.android.AndroidInjection.inject(this);
        setContentView(R.layout.activity_account_modify_billing_information);

        nationSpinner = findViewById(R.id.sp_billing_infos_nation);
        provinciaSpinner = findViewById(R.id.sp_billing_infos_provincia);
        fiscalCodeInput = findViewById(R.id.et_billing_infos_fiscal_code);
        pivaInput = findViewById(R.id.et_billing_infos_piva);
        emailInput = findViewById(R.id.et_billing_infos_email);
        businessNameInput = findViewById(R.id.et_billing_infos_business_name);
        postalCodeInput = findViewById(R.id.et_billing_infos_postal_code);
        cityInput = findViewById(R.id.et_billing_infos_city);
        addressInput = findViewById(R.id.et_billing_infos_address);
        pecInput = findViewById(R.id.et_billing_infos_pec);
        sdiCodeInput = findViewById(R.id.et_billing_infos_sdi_code);

        privateRadio = findViewById(R.id.radio_btn_private);
        agencyRadio = findViewById(R.id.radio_btn_agency);
        modifyButton = findViewById(R.id.btn_modify_billing_info);

        // Both spinners report to this activity; onItemSelected tells them apart by view id.
        nationSpinner.setOnItemSelectedListener(this);
        provinciaSpinner.setOnItemSelectedListener(this);

        loadStep = 0;

        // The map must exist before registerFormFields and attachListeners read it.
        formFields = new HashMap<>();
        registerFormFields();
        attachListeners();

        // The dialog cannot be cancelled and stays up until advanceLoading completes or the screen
        // closes.
        showLoading();

        apiClient.getUserCache().loadCurrent(new ResultCallback<User>() {
            @Override
            public void onSuccess(User data) {
                profile = data;
                // Billing info and countries load side by side, and each success calls
                // advanceLoading, so either may finish last.
                apiClient.getUserRemote().fetchBillingInfo(new ResultCallback<InvoiceCustomer>() {
                    @Override
                    public void onSuccess(InvoiceCustomer data) {
                        billingInfo = data;
                        isNewBillingInfo = false;
                        advanceLoading();
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        // A missing record is not treated as a failure: a new one is built from
                        // the profile and will be created on save.
                        if (errorCode == ErrorCode.ERROR_NO_BILLING_INFO) {
                            billingInfo = AccountUtils.toUserRequest(profile);
                            isNewBillingInfo = true;
                            advanceLoading();
                        } else if (errorCode == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                            Toasty.error(AccountModifyBillingInformationActivity.this, getString(R.string.general_strings_network_error), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            onBackPressed();
                        }
                    }
                });

                // Country names are requested in the device language.
                countryService.getRepository().loadCountries(getResources().getConfiguration().locale.getLanguage(), new ResultCallback<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(HashMap<String, String> data) {
                        Pair<List<String>, List<String>> result = MapSplitter.splitKeysAndValues(data);
                        countryCodes = result.first;
                        countryNames = result.second;
                        advanceLoading();
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                    }
                });

                // Province lists load synchronously here and bump loadStep directly, without the
                // completion check, so the form is filled by whichever of the two callbacks brings
                // loadStep to three.
                loadCountryLists();
            }

            @Override
            public void onError(ErrorCode errorCode) {
            }
        });
    }

    /**
     * Called once per finished load; only the call that brings loadStep to LOAD_STEPS builds the
     * spinners, fills the fields and closes the dialog. The indexes are looked up first because
     * populateFields selects spinner positions from them.
     */
    private void advanceLoading() {
        loadStep++;
        if (loadStep == LOAD_STEPS) {
            // indexOf gives -1 for a code that is absent from the list, and populateFields turns
            // that into placeholder position 0.
            selectedCountryIndex = countryCodes.indexOf(billingInfo.getCountry());
            selectedProvinceIndex = provinceCodes.indexOf(billingInfo.getProvince());
            List<String> nations = new ArrayList<>();
            // The selector title goes in at position 0 as the placeholder, moving every country
            // down one place; requireNotDefault later treats that title as no selection.
            nations.add(getString(R.string.modify_billing_information_country_selector_title));
            nations.addAll(countryNames);
            ArrayAdapter<String> nationDataAdapter = new DropdownAdapter(this, R.layout.sign_up_spinner_item, nations);
            nationDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            nationSpinner.setAdapter(nationDataAdapter);

            List<String> provincias = new ArrayList<>();
            provincias.add(getString(R.string.modify_billing_information_province_selector_title));
            provincias.addAll(provinceNames);
            ArrayAdapter<String> provinciaDataAdapter = new DropdownAdapter(this, R.layout.sign_up_spinner_item, provincias);
            provinciaDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            provinciaSpinner.setAdapter(provinciaDataAdapter);

            populateFields();

            progressDialog.dismiss();
        }
    }

    /**
     * Shows or hides the Italy-only inputs from selectedCountryIndex. With -1 (placeholder chosen)
     * isItaly keeps its last value, so visibility stays as it was.
     */
    private void updateItalySection() {
        if (selectedCountryIndex > -1) {
            // Compares the selected code, not the shown name, with the Italy code from resources.
            if (countryCodes.get(selectedCountryIndex).equals(getString(R.string.country_name_code_italy))) {
                provinciaSpinner.setVisibility(View.VISIBLE);
                pecInput.setVisibility(View.VISIBLE);
                sdiCodeInput.setVisibility(View.VISIBLE);
                isItaly = true;
            } else {
                isItaly = false;
            }
        }

        if (!isItaly) {
            provinciaSpinner.setVisibility(View.GONE);
            pecInput.setVisibility(View.GONE);
            sdiCodeInput.setVisibility(View.GONE);
        }
    }

    /**
     * Province data comes from FormValidator using this context, not from the network.
     */
    private void loadCountryLists() {
        provinceNames = FormValidator.getInstance().getProvinceNames(this);
        provinceCodes = FormValidator.getInstance().getProvinceCodes(this);
        loadStep++;
    }

    /**
     * Keys are the names submitForm passes to FormValidator; the spinners sit in the same map so
     * the selection checks can find them.
     */
    private void registerFormFields() {
        formFields.put("codiceFiscale", fiscalCodeInput);
        formFields.put("", pivaInput);
        formFields.put("email", emailInput);
        formFields.put("ragioneSociale", businessNameInput);

        formFields.put("nazione", nationSpinner);
        formFields.put("provincia", provinciaSpinner);

        formFields.put("cap", postalCodeInput);
        formFields.put("citta", cityInput);
        formFields.put("indirizzo", addressInput);

        formFields.put("", pecInput);
        formFields.put("", sdiCodeInput);
    }

    /**
     * Adds an error-clearing watcher to each text input in formFields (spinners fail the
     * instanceof test and are skipped), then wires the save button.
     */
    private void attachListeners() {
        for (final FormField field : formFields.values()) {
            if (field instanceof EditTextSignUp) {
                final EditTextSignUp input = (EditTextSignUp) field;
                input.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        // Only non-empty text clears the error; emptying the field sets no error,
                        // which comes back only on the next submit.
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
        }

        modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
    }

    /**
     * Copies every input into billingInfo. It runs only after validation, which ensures
     * selectedCountryIndex is not -1 because the nation must not be the placeholder.
     */
    private void readFormIntoBillingInfo() {
        billingInfo.setFiscalCode(fiscalCodeInput.getValue());
        billingInfo.setVatNumber(pivaInput.getValue());
        billingInfo.setEmail(emailInput.getValue());
        billingInfo.setCompanyName(businessNameInput.getValue());
        billingInfo.setPostalCode(postalCodeInput.getValue());
        billingInfo.setCity(cityInput.getValue());
        billingInfo.setAddress(addressInput.getValue());
        billingInfo.setPrivateCustomer(privateRadio.isChecked());

        billingInfo.setCountry(countryCodes.get(selectedCountryIndex));

        // Province, PEC and SDI are sent only for Italy; for other countries they are set to null
        // so earlier Italian values are not saved.
        if (isItaly) {
            billingInfo.setProvince(provinceCodes.get(selectedProvinceIndex));
            billingInfo.setCertifiedEmail(pecInput.getValue());
            billingInfo.setRecipientCode(sdiCodeInput.getValue());
        } else {
            billingInfo.setProvince(null);
            billingInfo.setCertifiedEmail(null);
            billingInfo.setRecipientCode(null);
        }
    }

    /**
     * Builds the dialog once and reuses it; with autoDismiss off and cancelable false it closes
     * only through an explicit dismiss.
     */
    private void showLoading() {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.material_dialog_loading_title))
                    .cancelable(false)
                    .autoDismiss(false)
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .build();
        }

        progressDialog.show();
    }

    /**
     * updateItalySection runs first so visibility matches the saved country. A null PEC or SDI is
     * shown as empty text.
     */
    private void populateFields() {
        updateItalySection();
        fiscalCodeInput.setText(billingInfo.getFiscalCode());
        pivaInput.setText(billingInfo.getVatNumber());
        emailInput.setText(billingInfo.getEmail());

        businessNameInput.setText(billingInfo.getCompanyName());
        postalCodeInput.setText(billingInfo.getPostalCode());
        cityInput.setText(billingInfo.getCity());
        addressInput.setText(billingInfo.getAddress());
        pecInput.setText(billingInfo.getCertifiedEmail() != null ? billingInfo.getCertifiedEmail() : "");
        sdiCodeInput.setText(billingInfo.getRecipientCode() != null ? billingInfo.getRecipientCode() : "");

        if (billingInfo.isPrivateCustomer()) {
            privateRadio.setChecked(true);
        } else {
            agencyRadio.setChecked(true);
        }

        // Adding one skips the placeholder: a saved code at index 4 selects position 5, and an
        // unknown code (-1) selects position 0. Selection changes reach onItemSelected, which
        // subtracts one again.
        nationSpinner.setSelection(selectedCountryIndex + 1);
        provinciaSpinner.setSelection(selectedProvinceIndex + 1);
    }

    /**
     * Combines all checks with &=, which still calls each validator after an earlier one fails.
     * Only when every check passes is the record copied and saved.
     */
    private void submitForm() {
        // Validate the form
        // First required fields


        String[][] requiredFields = {
                {"ragioneSociale", getString(R.string.modify_billing_information_business_name_error)},
                {"cap", getString(R.string.modify_billing_information_postal_code_error)},
                {"citta", getString(R.string.modify_billing_information_city_error)},
                {"indirizzo", getString(R.string.modify_billing_information_address_error)},
        };

        String firstSet = "";
        String secondField = "";
        String secondSet = "";

        // The customer type picks the second required entry: the fiscal code with its message for
        // a private customer, otherwise the VAT-number message.
        if (privateRadio.isChecked()) {
            secondField = getString(R.string.modify_billing_information_fiscal_code_error);
            firstSet = "codiceFiscale";
            secondSet = "";
        } else {
            secondField = getString(R.string.modify_billing_information_p_iva_error);
        }


        formFields.get("").setError(null);
        String[][] nations = {
                {firstSet, secondField}
        };
        HashMap<String, String> fields = new HashMap<>();
        boolean isFormValid = true;

        // Each row pairs a formFields key with the error message to show, and fields gathers the
        // entered values by key.
        isFormValid &= FormValidator.getInstance().requireNonEmpty(requiredFields, formFields, fields);
        isFormValid &= FormValidator.getInstance().requireNonEmpty(nations, formFields, fields);

        FormValidator.getInstance().collectValues(new String[]{secondSet}, formFields, fields);
        // Validate Email
        isFormValid &= FormValidator.getInstance().validateEmail(new String[]{"email", getString(R.string.sign_up_email_error)}, formFields, fields);

        // A nation must be selected
        String[][] requiredSelectionFields = {
                {"nazione", getString(R.string.sign_up_country_error),
                        getString(R.string.modify_billing_information_country_selector_title)},
        };

        // Each row adds the placeholder title as the text that counts as no selection.
        isFormValid &= FormValidator.getInstance().requireNotDefault(requiredSelectionFields, formFields, fields);

        // A province is required for Italy, while the two optional inputs below are checked only
        // when filled in.
        if (isItaly) {
            String[][] requiredSelectionItalyFields = {
                    {"provincia", getString(R.string.sign_up_italy_provincia_error),
                            getString(R.string.modify_billing_information_province_selector_title)},
            };

            isFormValid &= FormValidator.getInstance().requireNotDefault(requiredSelectionItalyFields, formFields, fields);

            if (formFields.get("").getValue().length() > 0) {
                isFormValid &= FormValidator.getInstance().validateEmail(new String[]{"", getString(R.string.sign_up_email_error)}, formFields, fields);
            }

            final String ITALY_FISCAL_CODE_FIELD = "";
            if (formFields.get(ITALY_FISCAL_CODE_FIELD).getValue().length() > 0) {
                isFormValid &= FormValidator.getInstance().validateFiscalCode(new String[]{ITALY_FISCAL_CODE_FIELD, getString(R.string.sign_up_alphanumeric_error)}, formFields, fields);
            }
        }


        // CALL API
        if (isFormValid) {
            // The loading dialog is reused while saving.
            showLoading();
            // The form is copied into billingInfo only after validation, so a failed check leaves
            // the record unchanged.
            readFormIntoBillingInfo();
            apiClient.getUserRemote().saveBillingInfo(billingInfo, isNewBillingInfo, new ResultCallback<InvoiceCustomer>() {
                @Override
                public void onSuccess(InvoiceCustomer data) {
                    // After a successful save the record exists, so any later save is an update.
                    isNewBillingInfo = false;
                    progressDialog.dismiss();
                    onBackPressed();
                    Toasty.success(AccountModifyBillingInformationActivity.this, getString(R.string.modify_billing_information_values_setted), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    progressDialog.dismiss();
                    String message = getString(R.string.general_strings_unkown_error);
                    // Only a timeout gets its own message; the form stays open for another try.
                    if (errorCode == ErrorCode.ERROR_CONNECTION_TIMED_OUT) {
                        message = getString(R.string.general_strings_network_error);
                    }

                    Toasty.error(AccountModifyBillingInformationActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toasty.error(this, getString(R.string.modify_billing_information_form_error), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Position 0 is the placeholder, so the decrement turns it into -1 and lines up the other
     * positions with the code lists.
     */
    @Override
    public void onItemSelected(AdapterView<?> spinner, View view, int position, long id) {
        position--;
        switch (spinner.getId()) {
            case R.id.sp_billing_infos_nation:
                selectedCountryIndex = position;
                // A country change updates the Italy section at once.
                updateItalySection();
                break;
            case R.id.sp_billing_infos_provincia:
                selectedProvinceIndex = position;
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
