/*
 * Collects registration data for Gson: name parts, password, email, country and province strings,
 * plus two acceptance flags. The flags are primitive booleans, so absent keys deserialize as
 * false, and a new instance starts with both flags unaccepted.
 */
package app.api.request2;

import com.google.gson.annotations.SerializedName;

public class UserRegistration
{
    /**
     * The Java field names differ from the JSON keys, so the annotation values, not the field
     * names, decide the wire format.
     */
    @SerializedName( value = "nome" )
    public String firstName;

    @SerializedName( value = "cognome" )
    public String lastName;

    @SerializedName( value = "password" )
    public String password;

    @SerializedName( value = "email" )
    public String email;

    @SerializedName( value = "nazione" )
    public String country;

    @SerializedName( value = "provincia" )
    public String province;

    /**
     * Key privacyConditionAccepted; false by default, and nothing in this class requires it to be
     * true.
     */
    @SerializedName( value = "privacyConditionAccepted" )
    public boolean privacyAccepted;

    /**
     * Key termsAndConditionAccepted; it has the same false default as the privacy flag, and this
     * class does not require it to be true either.
     */
    @SerializedName( value = "termsAndConditionAccepted" )
    public boolean termsAccepted;


    public String getCountry()
    {
        return country;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getPassword()
    {
        return password;
    }

    public String getProvince()
    {
        return province;
    }

    public boolean isPrivacyAccepted()
    {
        return privacyAccepted;
    }

    public boolean isTermsAccepted()
    {
        return termsAccepted;
    }

    /**
     * Builds a one-line description; the labels for the province and the two flags use the JSON
     * key names rather than the Java field names.
     */
    @Override
    public String toString()
    {
        return "UserRegistration{" +
            "firstName='" + firstName + '\'' +
            ", lastName='" + lastName + '\'' +
            ", password='" + password + '\'' +
            ", email='" + email + '\'' +
            ", country='" + country + '\'' +
            ", provincia='" + province + '\'' +
            ", privacyConditionAccepted=" + privacyAccepted +
            ", termsAndConditionAccepted=" + termsAccepted +
            '}';
    }

    public void setCountry( String country )
    {
        this.country = country;
    }

    public void setEmail( String email )
    {
        this.email = email;
    }

    public void setFirstName( String firstName )
    {
        this.firstName = firstName;
    }

    public void setLastName( String lastName )
    {
        this.lastName = lastName;
    }

    public void setPassword( String password )
    {
        this.password = password;
    }

    public void setProvince( String province )
    {
        this.province = province;
    }

    /**
     * Setters store values as given; none of them checks the email format or the password
     * strength.
     */
    public void setPrivacyAccepted( boolean privacyAccepted )
    {
        this.privacyAccepted = privacyAccepted;
    }

    public void setTermsAccepted( boolean termsAccepted )
    {
        this.termsAccepted = termsAccepted;
    }
}
