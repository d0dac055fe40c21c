/*
 * Lets the signed-in user edit their profile: it loads the current user from the cache, fills the
 * form, and on button press validates the form and sends the changes to the remote service. The
 * flow runs in a fixed order: the cache callback calls initProfileFields, which builds the shared
 * fields map, and then setupListeners, which reads that map. submitModification reads fields, the
 * province lists and selectedProvince. On success it updates the cached user and leaves the
 * screen. The province spinner is filled and submitted only when the profile's country equals the
 * Italy country-code string.
 */
package com.brivolin.app.activity.settings.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivolin.app.R;
import app.panorama.model5.User;
import app.api.request2.AgencyProfile;
import app.user.repo.UserRepository;
import app.account.mapping.AccountUtils;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import com.brivolin.app.utils.sign_up.EditTextSignUp;
import com.brivolin.app.utils.sign_up.SpinnerSignUp;
import app.form.FormField;
import app.form.DropdownAdapter;
import app.form.FormValidator;

import dagger.android.AndroidInjection;
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements OnItemSelectedListener so the province spinner reports its choice here;
 * onItemSelected turns the spinner position into an index into provinceCodes.
 */
public class AccountModifyProfileActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    @Inject
    public UserRepository profileService;
    /**
     * Read as a list parallel to provinceCodes: the spinner shows a name, and the name's index
     * picks the code that is submitted.
     */
    public List<String> provinceNames;
    public List<String> provinceCodes;
    public Button modifyButton;
    public User userProfile;
    /**
     * Maps form keys to their widgets; submitModification and FormValidator look up values by
     * these keys, and "provincia" exists only for Italy.
     */
    public HashMap<String,FormField> fields;
    public boolean isItaly;
    /**
     * Holds two meanings over time: initProfileFields stores a spinner position (code index plus
     * one for the hint), while onItemSelected stores a code index, with -1 meaning the hint is
     * chosen.
     */
    public int selectedProvince;
    public final String countrySelector = "country_selector";
    public final String provinceSelector = "provincia_selector";
    public final String modificationInProgress = "modification_in_progress";
    public final String modificationCompleted = "modification_completed";
    /**
     * Guards attachListeners so repeated calls do not stack duplicate text watchers or click
     * listeners.
     */
    public boolean listenersAttached = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before profileService is dereferenced a few lines below.
        AndroidInjection.inject(this);

        //Load the layout of the current activity
        setContentView(R.layout.activity_account_modify_profile);

        modifyButton = (Button) findViewById(R.id.btn_modify_account);

        /**Retrieve the profile data**/
        profileService.getUserCache().loadCurrent( new ResultCallback<User>()
        {
            @Override
            public void onSuccess( final User profile)
            {
                userProfile = profile;

                // Must run before setupListeners, which iterates the fields map built here.
                initProfileFields();

                setupListeners();
            }

            // On error nothing is filled in and no click listener is attached, so the modify
            // button does nothing.
            @Override
            public void onError(final ErrorCode error)
            {

            }
        });


    }


    private void initProfileFields()
    {
        // Loads the province lists before they are searched below.
        loadProvinces();

        //If the country code corresponds to italy set the flag
        if(userProfile.getCountry().equals(getString(R.string.country_name_code_italy)))
        {
            isItaly = true;

            if( userProfile.getProvince() != null)
            {
                // Example: if the profile's province code sits at index 4, this gives 5, the
                // spinner position after the hint; a code not in the list gives -1 + 1 = 0, the
                // hint.
                selectedProvince = provinceCodes.indexOf( userProfile.getProvince() );
                selectedProvince += 1;
            }
        }


        final EditTextSignUp et_page_modify_profile_name           = (EditTextSignUp)findViewById( R.id.et_account_modify_name );
        final EditTextSignUp et_page_modify_profile_surname        = (EditTextSignUp)findViewById( R.id.et_account_modify_surname );
        final EditTextSignUp et_page_modify_profile_agency_name    = (EditTextSignUp)findViewById( R.id.et_account_modify_agency );
        final EditTextSignUp et_page_modify_profile_web_site       = (EditTextSignUp)findViewById( R.id.et_account_modify_web_site );
        final EditTextSignUp et_page_modify_profile_city           = (EditTextSignUp)findViewById( R.id.et_account_modify_city );
        final EditTextSignUp et_page_modify_profile_postal_code    = (EditTextSignUp)findViewById( R.id.et_account_modify_postal_code );
        final EditTextSignUp et_page_modify_profile_address        = (EditTextSignUp)findViewById( R.id.et_account_modify_address );
        final EditTextSignUp et_page_modify_profile_house_number   = (EditTextSignUp)findViewById( R.id.et_account_modify_house_number );
        final EditTextSignUp et_page_modify_profile_phone_number   = (EditTextSignUp)findViewById( R.id.et_account_modify_phone_number );
        final SpinnerSignUp  sp_page_modify_profile_province       = (SpinnerSignUp) findViewById( R.id.sp_account_modify_provincia );

        //Fill all fields with current account information
        et_page_modify_profile_name.setText( userProfile.getName() );
        et_page_modify_profile_surname.setText( userProfile.getSurname() );
        et_page_modify_profile_agency_name.setText( userProfile.getAgency() );
        et_page_modify_profile_web_site.setText( userProfile.getWebsite() );

        if( isItaly )
        {

            //List for handling items
            List<String> province = new ArrayList<String>();

            //First item at position zero is the hint
            province.add( getString( R.string.modify_billing_information_province_selector_title ) );

            //Subsequent items are the items in the list of province
            province.addAll( this.provinceNames);

            // The adapter list has the hint at position 0, so every spinner position is one more
            // than the matching index in provinceNames and provinceCodes.
            ArrayAdapter<String> provinceAdapter = new DropdownAdapter( AccountModifyProfileActivity.this , R.layout.sign_up_spinner_item, province );


            provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            sp_page_modify_profile_province.setAdapter( provinceAdapter );
            sp_page_modify_profile_province.setSelection( selectedProvince );
            // The listener is set after setSelection; onItemSelected later converts the position
            // back with minus one.
            sp_page_modify_profile_province.setOnItemSelectedListener( this );
        }

        et_page_modify_profile_city.setText( userProfile.getCity() );
        et_page_modify_profile_postal_code.setText( userProfile.getPostalCode() );
        et_page_modify_profile_address.setText( userProfile.getAddress() );
        et_page_modify_profile_house_number.setText( userProfile.getHouseNumber() );
        et_page_modify_profile_phone_number.setText( userProfile.getPhone() );


        if( isItaly )
        {
            sp_page_modify_profile_province.setVisibility( View.VISIBLE );
        }

        // An anonymous HashMap subclass whose initializer reads isItaly at construction time, so
        // the "provincia" entry reflects the country known when this runs.
        fields = new HashMap<String,FormField>()
        {
            {
                put( "nome" , et_page_modify_profile_name );
                put( "cognome" , et_page_modify_profile_surname );
                put( "agenzia" , et_page_modify_profile_agency_name );
                put( "sitoweb" , et_page_modify_profile_web_site );

                /**
                 * Append province only if the country is Italy
                 */
                if( isItaly )
                {
                    put( "provincia" , sp_page_modify_profile_province );
                }

                put( "citta" , et_page_modify_profile_city );
                put( "cap"   , et_page_modify_profile_postal_code  );
                put( "indirizzo" , et_page_modify_profile_address );
                put( "nc" , et_page_modify_profile_house_number );
                put( "telefono" , et_page_modify_profile_phone_number );

            }
        };

        /**
         * If the country is not Italy hide the province spinner
         */
        if( !isItaly )
        {
            sp_page_modify_profile_province.setVisibility( View.GONE );
        }

    }


    private void loadProvinces()
    {
        // Loads each list only once, so later calls reuse the same lists and the indexes stay
        // consistent.
        if( provinceNames == null)
        {
            provinceNames= FormValidator.getInstance().getProvinceNames(this.getApplicationContext() );
        }

        if( provinceCodes == null)
        {
            provinceCodes= FormValidator.getInstance().getProvinceCodes(this.getApplicationContext() );
        }
    }

    private void setupListeners()
    {

        attachListeners();

    }

    private void attachListeners() {

        /**
         * Enable activity global listener only one time.
         */
        if (!listenersAttached) {
            //Fields listener
            for (FormField view : fields.values()) {
                // Only text fields get a watcher; the province spinner has no error-clearing
                // listener.
                if (view instanceof EditTextSignUp) {
                    final EditTextSignUp editText = (EditTextSignUp) view;
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(final CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(final Editable s) {
                            /**
                             * If edit text has value reset the error.
                             */
                            if (editText.getText().toString().length() > 0) {
                                editText.setError(null);
                            }
                        }
                    });

                }
            }

            modifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v)
                {
                    // Prevents submitting before the cached profile has loaded.
                    if ( userProfile != null)
                    {
                       submitModification();
                    }
                }
            });

            listenersAttached = true;
        }

    }



    /**
     * Validates the form, builds the request map from the field values, and sends it while a
     * blocking progress dialog is shown.
     */
    private void submitModification()
    {
        /**Required fields with their error messages**/
        String [][] required_fields =
                {
                        { "nome",         getResources().getString( R.string.sign_up_name_error ), String.valueOf(3)},
                        { "cognome",      getResources().getString( R.string.sign_up_surname_error ), String.valueOf(3)}
                };


        HashMap<String, String> result = new HashMap<String, String>();

        boolean is_valid = true;

        // Uses &= so one failed check keeps is_valid false, while later checks still run and can
        // mark their own fields.
        is_valid &= FormValidator.getInstance().requireMinLength( required_fields , fields, result);

        // The cast holds because "sitoweb" is always put in fields as an EditTextSignUp.
        EditTextSignUp web_site = (EditTextSignUp)fields.get( "sitoweb" );

        // The website is optional: it is checked only when non-empty, otherwise its empty value is
        // just copied into the result.
        if( web_site.getValue().length() > 0)
        {
            String [] required_web_site = {"sitoweb",getResources().getString(R.string.sign_up_web_site_error )};

            is_valid &= FormValidator.getInstance().validateWebsite( required_web_site , fields, result);
        }

        else
        {
            FormValidator.getInstance().collectValues( new String[]{"sitoweb"}  , fields, result);
        }

        // Any "provincia" value copied here is replaced below by the province code when a province
        // is chosen.
        FormValidator.getInstance().collectValues( new String[]{"agenzia","provincia","citta","indirizzo","cap","nc","telefono"} , fields, result);

        /**
         * If there is a province add it in result
         */
       SpinnerSignUp sp_province = (SpinnerSignUp)fields.get( "provincia" );

        // sp_province is null outside Italy, and selectedProvince is -1 when the hint is chosen.
        // Example: spinner position 3 gives selectedProvince 2, and provinceCodes.get(2) is sent.
        if (sp_province != null && selectedProvince >= 0)
        {
            result.put("provincia", provinceCodes.get(selectedProvince));
        }

        if( isItaly )
        {
            // "nazione" is added only for Italy; otherwise the request map has no country entry.
            result.put( "nazione", userProfile.getCountry() );
        }

        /**Send the modification only if the fields are valid**/
        if( is_valid )
        {


            // The dialog cannot be cancelled by the user, so every callback path below has to
            // dismiss it.
            final MaterialDialog dialog = new MaterialDialog.Builder( AccountModifyProfileActivity.this)
                    .title( getResources().getString( R.string.material_dialog_wait) )
                    .content( getResources().getString( R.string.activity_user_account_modification_status ))
                    .progress( true, 0)
                    .progressIndeterminateStyle(true)
                    .cancelable(false)
                    .build();

            dialog.show();

          // The request is built from the result map with AccountUtils.toLoginResponse; the
          // response comes back as an AgencyProfile.
          profileService.getUserRemote().modifyProfile(AccountUtils.toLoginResponse( result), new ResultCallback<AgencyProfile>() {
                @Override
                public void onSuccess(final AgencyProfile profile) {

                    try
                    {


                        // Copies the server's response into the in-memory userProfile, then stores
                        // that same object in the cache.
                        AccountUtils.applyProfile( userProfile, profile );

                        profileService.getUserCache().updateUser( userProfile, new ResultCallback<User>() {
                            @Override
                            public void onSuccess(final User profile)
                            {
                                dialog.dismiss();
                                // The screen is left before the toast is shown; the toast is
                                // raised with the activity as its context.
                                AccountModifyProfileActivity.this.onBackPressed();
                                Toasty.success( AccountModifyProfileActivity.this, getString( R.string.activity_user_account_modification_completed_message) , Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(final ErrorCode error)
                            {
                                dialog.dismiss();
                                Toasty.error( AccountModifyProfileActivity.this, getString( R.string.general_strings_unkown_error ), Toast.LENGTH_LONG ).show();
                            }
                        } );
                    }
                    catch (Exception ex )
                    {
                        // An exception while applying or caching only closes the dialog, so no
                        // message is shown to the user.
                        dialog.dismiss();
                    }

                }

                @Override
                public void onError(ErrorCode error) {

                    dialog.dismiss();

                    // A connection timeout gets the network error message; any other error code
                    // gets the generic message.
                    String message = error == ErrorCode.ERROR_CONNECTION_TIMED_OUT ? getString( R.string.general_strings_network_error) : getString( R.string.general_strings_unkown_error );

                    Toasty.error(AccountModifyProfileActivity.this, message , Toast.LENGTH_LONG ).show();
                }
            });
        }
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selections are told apart by view id, so only the province spinner updates state here.
        switch (parent.getId())
        {
            case R.id.sp_account_modify_provincia:
            {

                selectedProvince = position;
                // Removes the hint offset: position 0 becomes -1, which submitModification skips.
                selectedProvince -= 1;
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
