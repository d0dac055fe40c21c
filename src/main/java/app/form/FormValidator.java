/*
 * Validates form fields looked up by key in a map of FormField, writing each field's text into a
 * result map and calling setError on each field that fails. The checks take small string arrays:
 * index 0 is the field key and 1 the error message, and for some checks 2 holds a minimum length
 * or a default value. Each check returns true only when all of its fields pass, so a caller can
 * run several and combine the results. It also returns country and province lists read from
 * string-array resources.
 */
package app.form;

import android.content.Context;
import android.util.Patterns;

import com.brivolin.app.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FormValidator
{
    public final static int    FIELD_COUNT  = 3;
    public static final String NOME            = "nome";
    public static final String COGNOME         = "cognome";
    public static final String EMAIL           = "email";
    public static final String AGENZIA         = "agenzia";
    public static final String SITOWEB         = "sitoweb";
    public static final String NAZIONE         = "nazione";
    public static final String PROVINCIA       = "provincia";
    public static final String CITTA           = "citta";
    public static final String CAP             = "cap";
    public static final String INDIRIZZO       = "indirizzo";
    public static final String NC              = "nc";
    public static final String TELEFONO        = "telefono";
    public static final String OLD_PASSWORD    = "oldPassword";
    public static final String PASSWORD        = "password";
    public static final String ET_REPEAT_PASSWORD = "etRepeatPassword";
    public static final String PEC             = "pec";
    public static final String SDI             = "sdi";
    public static final String CODICE_FISCALE  = "codiceFiscale";
    public static final String P_IVA           = "pIva";
    public static final String RAGIONE_SOCIALE = "ragioneSociale";

    /**
     * The class keeps no instance state, so this one shared instance can serve every form.
     */
    public final static FormValidator INSTANCE     = new FormValidator();

    public static FormValidator getInstance() {
        return INSTANCE;
    }

    public void collectValues(String[] names, HashMap<String, FormField> map,
                              HashMap<String, String> result) {
        for (String name : names) {
            FormField field = map.get(name);
            // A key missing from the map yields an empty string instead of a lookup on a missing
            // field.
            result.put(name, field == null ? "" : field.getValue());
        }
    }

    public boolean validateEmail(String[] form, HashMap<String, FormField> map,
                                 HashMap<String, String> result) {

        String email = null;
        boolean hasError = false;

        FormField field = map.get(form[0]);

        email = field.getValue();
        // The value is recorded before the check, so the result map holds what was typed even when
        // it fails.
        result.put(form[0], email);

        // The whole value must match Android's EMAIL_ADDRESS pattern; an empty string fails.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            field.setError(form[1]);
            hasError = true;
        }

        return !hasError;
    }

    public boolean requireNonEmpty(String[][] form, HashMap<String, FormField> map,
                                   HashMap<String, String> result) {
        boolean hasError = false;

        // Every row is checked without stopping at the first failure, so all empty fields get
        // their error in one pass.
        for (String[] row : form) {

            FormField field = map.get(row[0]);
            String value = field.getValue();

            // Only a zero-length value fails; a value of spaces passes.
            if (value.length() <= 0) {
                field.setError(row[1]);
                hasError = true;
            }

            result.put(row[0], value);
        }

        return !hasError;
    }

    public boolean requireMinLength(String[][] form, HashMap<String, FormField> map,
                                    HashMap<String, String> result) {
        boolean hasError = false;

        for (String[] row : form) {

            FormField field = map.get(row[0]);
            String value = field.getValue();

            // row[2] is parsed as the minimum length: with "6", a 5-character value fails and a
            // 6-character one passes. A non-numeric row[2] throws NumberFormatException.
            if (value.length() < Integer.parseInt(row[2])) {
                field.setError(row[1]);
                hasError = true;
            }

            result.put(row[0], value);
        }

        return !hasError;
    }

    public boolean validatePasswords(String[][] form, HashMap<String, FormField> map,
                                    HashMap<String, String> result) {
        boolean hasError = false, repeatCount = false;

        // form[0] names the password field and form[1] the field repeating it.
        FormField field = map.get(form[0][0]);
        FormField repeatField = map.get(form[1][0]);

        // The repeat field is compared only once the password reaches 8 characters, so each call
        // sets at most one of the two errors.
        if (field.getValue().length() < 8) {
            field.setError(form[0][1]);
            hasError = true;
        } else {

            if (!field.getValue().equals(repeatField.getValue())) {
                repeatField.setError(form[1][1]);
                repeatCount = true;
            }
        }

        // Only the password value goes into the result map; the repeated value does not.
        result.put(form[0][0], field.getValue());

        return !hasError && !repeatCount;
    }

    public boolean requireNotDefault(String[][] form, HashMap<String, FormField> map,
                                     HashMap<String, String> result) {
        boolean hasError = false;

        for (String[] row : form) {

            FormField field = map.get(row[0]);
            String value = field.getValue();

            // Fails on an empty value or on one equal to the default text given in row[2].
            if (value.length() == 0 || value.equals(row[2])) {
                field.setError(row[1]);
                hasError = true;
            }

            result.put(row[0], value);
        }

        return !hasError;
    }

    public boolean validateWebsite(String[] form, HashMap<String, FormField> map,
                                   HashMap<String, String> result) {
        boolean hasError = false;

        FormField field = map.get(form[0]);
        String value = field.getValue();
        result.put(form[0], value);

        String urlPattern = "^(http:\\/\\/|https:\\/\\/)(www\\.)?[a-zA-Z0-9]+([.-][a-zA-Z0-9]+)*\\.[a-zA-Z]+(\\/.*)?$";
        if (!value.matches(urlPattern)) {
            field.setError(form[1]);
            hasError = true;
        }

        return !hasError;

    }

    public boolean validateFiscalCode(String[] form, HashMap<String, FormField> map,
                                      HashMap<String, String> result) {
        boolean hasError = false;

        FormField field = map.get(form[0]);
        String value = field.getValue();
        result.put(form[0], value);

        // The whole value must be exactly seven ASCII letters or digits: AB12345 passes, while six
        // or eight characters fail.
        String fiscalCodePattern = "[a-zA-Z0-9]{7}";
        if (!value.matches(fiscalCodePattern)) {
            field.setError(form[1]);
            hasError = true;
        }

        return !hasError;

    }

    public List<String> getCountryCodes(Context context) {
        // Arrays.asList returns a fixed-size list backed by the resource array, so callers cannot
        // add or remove entries.
        return Arrays.asList(context.getResources().getStringArray(R.array.countries_code));
    }

    public List<String> getProvinceNames(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.province_name));
    }

    public List<String> getProvinceCodes(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.province_code));
    }

    public List<String> getCountryNames(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.countries_name));
    }

}
