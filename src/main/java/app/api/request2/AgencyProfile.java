/*
 * Holds a profile as Gson maps it to and from JSON: name, email, agency name, website, address
 * parts, phone, an available credit count and street view publishing settings. Most fields are
 * strings that stay null when their key is absent. The street view settings mix types: two boxed
 * Booleans that can be null, one primitive boolean that defaults to false, and a list of strings.
 */
package app.api.request2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgencyProfile
{
    /**
     * Each JSON key comes from its SerializedName value, so renaming a Java field leaves the JSON
     * unchanged, while changing the annotation value changes it.
     */
    @SerializedName( value = "firstname" )
    public String firstName;

    @SerializedName( value = "lastname" )
    public String lastName;

    @SerializedName( value = "email" )
    public String email;

    @SerializedName( value = "agency" )
    public String agencyName;

    @SerializedName( value = "website" )
    public String website;

    @SerializedName( value = "country" )
    public String country;

    @SerializedName( value = "address" )
    public String address;

    @SerializedName( value = "zipCode" )
    public String zipCode;

    @SerializedName( value = "province" )
    public String province;

    /**
     * Street number, zip code and phone are kept as strings, so leading zeros and separators pass
     * through unchanged.
     */
    @SerializedName( value = "streetNumber" )
    public String streetNumber;

    @SerializedName( value = "city" )
    public String city;

    @SerializedName( value = "phone" )
    public String phone;

    /**
     * Key numeroCreditiDisponibili; a primitive int, so it reads 0 both when the key is absent and
     * when the JSON holds 0.
     */
    @SerializedName( value = "numeroCreditiDisponibili" )
    public int availableCredits;

    /**
     * Boxed Boolean: null means the key was absent, so callers of getStreetViewPublish must check
     * for null before unboxing.
     */
    @SerializedName( value = "streetViewPublish" )
    public Boolean streetViewPublish;

    /**
     * Also boxed, so null, true and false are three distinct states.
     */
    @SerializedName( value = "hasFreeStreetViewAccess" )
    public Boolean freeStreetViewAccess;

    /**
     * Unlike the two fields above, this one is primitive, so an absent key and false look the
     * same.
     */
    @SerializedName( value = "isFreeStreetViewPeriod" )
    public boolean freeStreetViewPeriod;

    /**
     * Filled by Gson or by direct field access; null when the key is absent.
     */
    @SerializedName( value = "freeStreetViewPublishPermissions" )
    public List< String > freeStreetViewPermissions;

    public String getAddress()
    {
        return address;
    }

    public String getAgencyName()
    {
        return agencyName;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public void setEmail( String email )
    {
        this.email = email;
    }

    public String getEmail()
    {
        return email;
    }

    public void setFirstName( String firstName )
    {
        this.firstName = firstName;
    }

    public String getStreetNumber()
    {
        return streetNumber;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setProvince( String province )
    {
        this.province = province;
    }

    public void setLastName( String lastName )
    {
        this.lastName = lastName;
    }

    public void setWebsite( String website )
    {
        this.website = website;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getWebsite()
    {
        return website;
    }

    /**
     * Returns the boxed value as is; unboxing a null result throws NullPointerException.
     */
    public Boolean getStreetViewPublish()
    {
        return streetViewPublish;
    }

    public Boolean getFreeStreetViewAccess()
    {
        return freeStreetViewAccess;
    }

    public boolean isFreeStreetViewPeriod()
    {
        return freeStreetViewPeriod;
    }

    public void setAddress( String address )
    {
        this.address = address;
    }

    public void setAgencyName( String agencyName )
    {
        this.agencyName = agencyName;
    }

    public void setCity( String city )
    {
        this.city = city;
    }

    public void setCountry( String country )
    {
        this.country = country;
    }

    public int getAvailableCredits()
    {
        return availableCredits;
    }

    public void setStreetNumber( String streetNumber )
    {
        this.streetNumber = streetNumber;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * profile.
     */
    public List< String > getFreeStreetViewPermissions()
    {
        return freeStreetViewPermissions;
    }

    public void setPhone( String phone )
    {
        this.phone = phone;
    }

    public void setZipCode( String zipCode )
    {
        this.zipCode = zipCode;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getZipCode()
    {
        return zipCode;
    }

    public String getProvince()
    {
        return province;
    }

    /**
     * Accepts any int, including negatives; no range is enforced.
     */
    public void setAvailableCredits( int availableCredits )
    {
        this.availableCredits = availableCredits;
    }

    public void setFreeStreetViewAccess( Boolean freeStreetViewAccess )
    {
        this.freeStreetViewAccess = freeStreetViewAccess;
    }

    public void setStreetViewPublish( Boolean streetViewPublish )
    {
        this.streetViewPublish = streetViewPublish;
    }

    public void setFreeStreetViewPeriod( boolean freeStreetViewPeriod )
    {
        this.freeStreetViewPeriod = freeStreetViewPeriod;
    }
}
